/*
 * Checks that a license file written by LicenseXmlWriter reads back through LicenseConfigFile and
 * LicenseXmlLoader unchanged. The URL and user name carry ampersands, angle brackets, quotes and
 * backslashes, which must survive the round trip. A second write to the same file must replace the
 * first.
 */
package com.vmware.vmo.webservice.licensecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.dunes.model.license.LicenseConfigFile;
import ch.dunes.model.license.LicenseXmlLoader;
import ch.dunes.util.EncryptHelper;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseXmlWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void licenseFileReadsBackAsWritten() throws Exception {
		LicenseConfigFile configFile = new LicenseConfigFile(folder.getRoot().getPath());
		File file = new File(configFile.getLicenseFilePath());
		file.getParentFile().mkdirs();
		String password = EncryptHelper.encrypt("p&ss");

		// The three-argument writer sets vc-license to true, as the next assertion checks.
		new LicenseXmlWriter("https://vc/sdk?a=1&b=<2>", "dom\\\"o'ne\"", password).saveToFile(file);
		LicenseXmlLoader loader = configFile.getLicenseXmlLoader();
		assertTrue(loader.vcLicense);
		assertEquals("https://vc/sdk?a=1&b=<2>", loader.getUrl());
		assertEquals("dom\\\"o'ne\"", loader.getUsername());
		// The password is compared in its stored, encrypted form; the loader does not decrypt it.
		assertEquals(password, loader.getPassword());

		// Writing again to the same path must overwrite the file, so the loader sees vc-license
		// false and the new URL.
		new LicenseXmlWriter(false, "https://other/sdk", "root", password).saveToFile(file);
		loader = configFile.getLicenseXmlLoader();
		assertFalse(loader.vcLicense);
		assertEquals("https://other/sdk", loader.getUrl());
	}
}
