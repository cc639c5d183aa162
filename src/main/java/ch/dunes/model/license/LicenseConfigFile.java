package ch.dunes.model.license;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The license file of an installation.
 * 
 * @see com.vmware.vmo.webservice.licensecheck.LicenseXmlWriter
 */
public class LicenseConfigFile {

	private static final String LICENSE_CONFIG_PATH = "app-server/server/vmo/conf/license.xml";

	private final String licenseFilePath;

	/**
	 * @param installPath root path of the installation
	 */
	public LicenseConfigFile(String installPath) {
		licenseFilePath = new File(installPath, LICENSE_CONFIG_PATH).getPath();
	}

	public String getLicenseFilePath() {
		return licenseFilePath;
	}

	/**
	 * Reads the license file.
	 * 
	 * @throws java.io.FileNotFoundException when there is no license file
	 * @throws IOException when it can't be read or parsed
	 */
	public LicenseXmlLoader getLicenseXmlLoader() throws IOException {
		InputStream in = new FileInputStream(licenseFilePath);
		try {
			return new LicenseXmlLoader(in);
		} finally {
			in.close();
		}
	}
}
