package ch.dunes.model.license;

import ch.dunes.util.LicenseException;

import java.util.Set;

/**
 * What the server asks of its license.
 */
public interface ILicenseHelper {

	/**
	 * @throws LicenseException when the license is not valid
	 */
	public void checkLicense() throws LicenseException;

	/**
	 * @return the display names of the server types the license allows
	 */
	public Set<String> getLicensedServerTypes() throws LicenseException;

	/**
	 * @return a text describing the license
	 */
	public String getLicenseDescription() throws LicenseException;
}
