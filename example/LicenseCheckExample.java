import ch.dunes.model.license.ILicenseHelper;
import ch.dunes.model.license.LicenseConfigFile;
import ch.dunes.util.EncryptHelper;
import ch.dunes.util.LicenseException;
import ch.dunes.util.VSOPathConstants;

import com.vmware.vmo.webservice.licensecheck.LicenseHelper;
import com.vmware.vmo.webservice.licensecheck.LicenseXmlWriter;

import java.io.File;

/**
 * Does the part of the server program that loads LicenseHelper: writes the
 * license file of the installation that vso.install.path names, then checks
 * the license against the VC server it names.
 * 
 * Usage: java -cp "target/classes:target/lib/*" -Dvso.install.path=DIR
 * example/LicenseCheckExample.java URL USER PASSWORD
 */
public class LicenseCheckExample {

	public static void main(String[] args) throws Exception {
		File licenseFile = new File(new LicenseConfigFile(VSOPathConstants.getInstallPath())
				.getLicenseFilePath());
		licenseFile.getParentFile().mkdirs();
		new LicenseXmlWriter(args[0], args[1], EncryptHelper.encrypt(args[2])).saveToFile(licenseFile);

		ILicenseHelper licenseHelper = new LicenseHelper();
		try {
			licenseHelper.checkLicense();
			System.out.println("checkLicense: the license is valid");
		} catch (LicenseException e) {
			System.out.println("checkLicense: " + e.getMessage());
		}
		try {
			System.out.println("getLicensedServerTypes: " + licenseHelper.getLicensedServerTypes());
		} catch (LicenseException e) {
			System.out.println("getLicensedServerTypes: " + e.getMessage());
		}
		try {
			System.out.println("getLicenseDescription:\n" + licenseHelper.getLicenseDescription());
		} catch (LicenseException e) {
			System.out.println("getLicenseDescription: " + e.getMessage());
		}
	}
}
