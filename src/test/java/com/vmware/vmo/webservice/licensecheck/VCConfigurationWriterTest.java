/*
 * Checks that VCConfigurationWriter writes VC.xml into the conf/plugins folder under
 * jboss.server.home.dir. That is the path SDKHelper.getConfigurationPathForPluginName builds for
 * the name VC. The file must hold exactly one VirtualCenterHost entry with the URL, the user name
 * as both the administrator and the shared login, and the password encrypted in both places.
 */
package com.vmware.vmo.webservice.licensecheck;

import static org.junit.Assert.assertEquals;

import ch.dunes.util.EncryptHelper;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class VCConfigurationWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheVirtualCenterHostToThePluginConfiguration() throws Exception {
		// The property has to point at the temporary folder before saving, since the plugin folder
		// is resolved from it.
		System.setProperty("jboss.server.home.dir", folder.getRoot().getPath());
		new VCConfigurationWriter().saveConfiguration(null, "https://localhost:8443/sdk", "admin", "s<cret");

		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(folder.getRoot(), "conf/plugins/VC.xml")).getDocumentElement();
		assertEquals("virtual-infrastructure-hosts", root.getTagName());
		assertEquals("http://plugins.example/vmware3-plugin.xsd",
				root.getAttribute("xsi:noNamespaceSchemaLocation"));
		Element host = (Element) root.getElementsByTagName("virtual-infrastructure-host").item(0);
		// Exactly one host entry is allowed, so a leftover or duplicated entry fails the test.
		assertEquals(1, root.getElementsByTagName("virtual-infrastructure-host").getLength());
		assertEquals("VirtualCenterHost", host.getAttribute("xsi:type"));
		assertEquals("true", text(host, "enabled"));
		assertEquals("https://localhost:8443/sdk", text(host, "url"));
		assertEquals("admin", text(host, "administrator-username"));
		assertEquals("admin", text(host, "username"));
		String encrypted = text(host, "administrator-password");
		// encrypt uses a random IV, so a fresh encryption of s<cret would differ. The test
		// decrypts the stored text instead, which also checks that the angle bracket was escaped.
		assertEquals("s<cret", EncryptHelper.decrypt(encrypted));
		// The shared-login password must be the very same encrypted text as the administrator
		// password.
		assertEquals(encrypted, text(host, "password"));
	}

	private static String text(Element parent, String name) {
		// The first element with that name among the descendants gives the text. A missing element
		// makes item(0) null, which fails the test with a NullPointerException.
		return parent.getElementsByTagName(name).item(0).getTextContent();
	}
}
