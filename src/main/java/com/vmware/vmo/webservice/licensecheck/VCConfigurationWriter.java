/*
 * Writes a vCenter plugin configuration that holds one enabled host built from the given URL and
 * credentials. The password is encrypted once and stored both as the administrator password and in
 * the shared-login block. The host is added to a new VirtualInfrastructureHosts root, which JAXB
 * marshals as formatted XML. If the caller passes no stream, a file at the plugin's configuration
 * path is opened and closed here.
 */
package com.vmware.vmo.webservice.licensecheck;

import ch.dunes.util.EncryptHelper;
import ch.dunes.vso.sdk.helper.SDKHelper;

import com.vmware.vmo.configuration.vi4.config.xml.VirtualCenterHost;
import com.vmware.vmo.configuration.vi4.config.xml.VirtualInfrastructureHosts;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class VCConfigurationWriter {

	/**
	 * Passed to SDKHelper to find the configuration file path when no stream is given.
	 */
	public String pluginName = "VC";
	/**
	 * Replaced on each save, so it holds only the hosts written last.
	 */
	protected VirtualInfrastructureHosts hosts;
	
	public void saveConfiguration(OutputStream stream, String url, String username, String password)
		throws IOException {
		
		// Only a stream opened by this method is closed here; a caller's stream stays open.
		boolean closeIt = false;
		
		String encodedPassword = EncryptHelper.encrypt(password);
		
		VirtualCenterHost host = new VirtualCenterHost();
		host.setUrl(url);
		host.setAdministratorUsername(username);
		host.setAdministratorPassword(encodedPassword);
		host.setEnabled(true);
		
		VirtualCenterHost.SharedLoginMode shared = new VirtualCenterHost.SharedLoginMode();
		shared.setUsername(username);
		shared.setPassword(encodedPassword);
		host.setSharedLoginMode(shared);
		
		hosts = new VirtualInfrastructureHosts();
		hosts.getVirtualInfrastructureHost().add(host);
		
		if (stream == null) {
			String path = SDKHelper.getConfigurationPathForPluginName(pluginName);
			stream = new FileOutputStream(path);
			closeIt = true;
		}
		
		try {
			// Building the context from the package name lets JAXB find the ObjectFactory there,
			// using this class's loader.
			JAXBContext jc = JAXBContext.newInstance("com.vmware.vmo.configuration.vi4.config.xml", this.getClass().getClassLoader());
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			m.setProperty(Marshaller.JAXB_NO_NAMESPACE_SCHEMA_LOCATION, "http://plugins.example/vmware3-plugin.xsd");
			m.marshal(this.hosts, stream);
		} catch (final Exception e) {
			// Any context or marshalling failure is printed and rethrown as an IOException that
			// carries the original message.
			String message = "saveConfiguration() --> Unable to parse xml configuration file , error '"+e.getMessage()+"'";
			System.out.println(message);
			throw new IOException(message);
		} finally {
			if (closeIt) {
				stream.close();	
			}
		}
		
	}
	
	public static void main(String[] args) {
		try {
			VCConfigurationWriter writer = new VCConfigurationWriter();
		
			String tempDir = System.getProperty("java.io.tmpdir");
			System.setProperty("jboss.server.home.dir", tempDir);
			
			// A null stream makes saveConfiguration write to the file path returned for the plugin
			// name.
			writer.saveConfiguration(null, "https://203.0.113.48:443/sdk", "root", "PASSWORD_PLACEHOLDER");
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
