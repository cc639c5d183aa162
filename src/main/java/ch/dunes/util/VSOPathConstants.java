package ch.dunes.util;

/**
 * Paths of the installation.
 */
public class VSOPathConstants {

	/**
	 * The system property naming the installation root.
	 */
	public static final String INSTALL_PATH_PROPERTY = "vso.install.path";

	/**
	 * @return the installation root, the working folder when the property is not set
	 */
	public static String getInstallPath() {
		return System.getProperty(INSTALL_PATH_PROPERTY, System.getProperty("user.dir"));
	}
}
