/*
 * Answers license questions for the rest of the server by reading the stored license settings and
 * asking the vCenter server that holds the license. Each public method gets the loader from the
 * shared LicenseConfigFile, decrypts the stored password with EncryptHelper, and passes the URL,
 * username and plain password to a LicenseTester static method. Each of those calls opens its own
 * connection on a new tester thread. An IOException while reading the settings is logged and
 * rethrown as a LicenseException that names the license file path.
 */
package com.vmware.vmo.webservice.licensecheck;

import ch.dunes.model.license.ILicenseHelper;
import ch.dunes.model.license.LicenseConfigFile;
import ch.dunes.model.license.LicenseXmlLoader;
import ch.dunes.util.EncryptHelper;
import ch.dunes.util.LicenseException;
import ch.dunes.util.VSOPathConstants;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Checks the license configured in the license configuration file against
 * the VC server holding the license.
 */
public class LicenseHelper implements ILicenseHelper {

	private Logger log = Logger.getLogger(LicenseHelper.class);
	
	private final static String LICENSE_CONFIG_PATH = "app-server/server/vmo/conf/license.xml";

	/**
	 * Set once by either constructor; every method asks it for the loader at call time.
	 */
	private final LicenseConfigFile licenseConfigFile;

	/**
	 * @param vcoInstallPath root path of the installion
	 */
	public LicenseHelper(String vcoInstallPath) {
		licenseConfigFile = new LicenseConfigFile(vcoInstallPath);
	}

	/**
	 * Uses the default license path
	 */
	public LicenseHelper() {
		// Uses the installation root from VSOPathConstants in place of a caller-given path.
		licenseConfigFile = new LicenseConfigFile(VSOPathConstants.getInstallPath());
	}

	/* (non-Javadoc)
	 * @see ch.dunes.model.license.ILicenseHelper#checkLicense()
	 */
	public void checkLicense() throws LicenseException {

		// Stays null when the check is skipped, so no exception is thrown in that case.
		String licenseError = null;
		try {
			LicenseXmlLoader licenseXmlLoader = licenseConfigFile.getLicenseXmlLoader();
			// When the vcLicense flag is false, no server is contacted and the license counts as
			// valid.
			if (licenseXmlLoader.vcLicense) {
				// Returns null on success or a status text on failure. A LicenseException from a
				// timeout or an unexpected tester error passes through, because only IOException
				// is caught here.
				licenseError = LicenseTester.test(licenseXmlLoader.getUrl(),
						licenseXmlLoader.getUsername(),
						EncryptHelper.decrypt(licenseXmlLoader.getPassword()),
						"woe");
			}
		} catch (IOException e) {
			log.fatal("Unable to retrieve license configuration", e);
			// This single catch also covers FileNotFoundException, so a missing file is reported
			// here as "Unable to read".
			throw new LicenseException("Unable to read " + licenseConfigFile.getLicenseFilePath());
		}

		if (licenseError != null) {
			throw new LicenseException(licenseError);
		}
	}

	/* (non-Javadoc)
	 * @see ch.dunes.model.license.ILicenseHelper#getLicensedServerTypes()
	 */
	public Set<String> getLicensedServerTypes() throws LicenseException {
		// Holds at most one entry. If the tester stopped with a status before choosing a type,
		// that entry is null.
		Set<String> serverTypes = new HashSet<String>();
		try {
			LicenseXmlLoader licenseXmlLoader = licenseConfigFile.getLicenseXmlLoader();
			// Unlike checkLicense, this does not look at the vcLicense flag and always contacts
			// the server.
			String licenseType = LicenseTester.getLicenseType(licenseXmlLoader.getUrl(),
					licenseXmlLoader.getUsername(),
					EncryptHelper.decrypt(licenseXmlLoader.getPassword()),
					"woe");
			serverTypes.add(licenseType);
		} catch (FileNotFoundException e) {
			log.fatal("Unable to retrieve license configuration", e);
			throw new LicenseException("Unable to find " + licenseConfigFile.getLicenseFilePath());
		} catch (IOException e) {
			log.fatal("Unable to retrieve license configuration", e);
			throw new LicenseException("Unable to read " + licenseConfigFile.getLicenseFilePath());
		}
		return serverTypes;
	}

	/* (non-Javadoc)
	 * @see ch.dunes.model.license.ILicenseHelper#getLicenseDescription()
	 */
	public String getLicenseDescription() throws LicenseException {
		try {
			LicenseXmlLoader licenseXmlLoader = licenseConfigFile.getLicenseXmlLoader();
			// Returns null when the tester stopped before it built the description.
			return LicenseTester.getLicenseDesc(licenseXmlLoader.getUrl(),
					licenseXmlLoader.getUsername(),
					EncryptHelper.decrypt(licenseXmlLoader.getPassword()),
					"woe");
		} catch (FileNotFoundException e) {
			log.fatal("Unable to retrieve license configuration", e);
			throw new LicenseException("Unable to find " + licenseConfigFile.getLicenseFilePath());
		} catch (IOException e) {
			log.fatal("Unable to retrieve license configuration", e);
			throw new LicenseException("Unable to read " + licenseConfigFile.getLicenseFilePath());
		}
	}
}
