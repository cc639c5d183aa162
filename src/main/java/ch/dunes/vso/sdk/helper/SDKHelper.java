package ch.dunes.vso.sdk.helper;

import java.io.File;

/**
 * Locates the files of the plugins in the server home.
 */
public class SDKHelper {

	/**
	 * The system property naming the server home.
	 */
	public static final String SERVER_HOME_PROPERTY = "jboss.server.home.dir";

	/**
	 * @param pluginName
	 * @return the path of the plugin's configuration file, whose folder is made when missing
	 */
	public static String getConfigurationPathForPluginName(String pluginName) {
		File folder = new File(System.getProperty(SERVER_HOME_PROPERTY), "conf/plugins");
		folder.mkdirs();
		return new File(folder, pluginName + ".xml").getPath();
	}
}
