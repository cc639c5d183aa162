/*
 * Runs LicenseHelper end to end against the SOAP server that VcServerStandIn starts once for the
 * whole class. That server accepts the user admin with the password secret. Each test lays out a
 * fresh install through install and builds a helper for it. The tests compare the exact
 * LicenseException message for each failure path, and they check the reported server types and the
 * description text.
 */
package com.vmware.vmo.webservice.licensecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ch.dunes.model.license.ILicenseHelper;
import ch.dunes.model.license.LicenseConfigFile;
import ch.dunes.util.EncryptHelper;
import ch.dunes.util.LicenseException;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import vcstandin.VcServerStandIn;

/**
 * The license check as the host program joins it (example/LicenseCheckExample.java), against
 * the VC server stand-in.
 */
public class LicenseHelperTest {

	private static SimpleAxisServer server;
	private static String url;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startStandIn() throws Exception {
		// The port is chosen before the server starts, so the same number can go into the https
		// URL that every license file holds.
		int port = freePort();
		server = VcServerStandIn.start(port, "admin", "secret");
		url = "https://localhost:" + port + "/sdk";
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop();
	}

	@Test
	public void checkLicenseRefusesTheExpiredLicense() throws Exception {
		// Even with the right password and a trusted certificate, checkLicense fails, because the
		// license this server reports is expired.
		assertFailure("License expired", install(url, "secret", true));
	}

	@Test
	public void licensedServerTypeIsPlayer() throws Exception {
		assertEquals(Collections.singleton("Player"),
				install(url, "secret", true).getLicensedServerTypes());
	}

	@Test
	public void descriptionTellsSerialEditionExpirationAndMode() throws Exception {
		String description = install(url, "secret", true).getLicenseDescription();
		// The expiration line follows the layout of Date.toString: a three-letter day, a
		// three-letter month, a two-digit day, an eight-character time, a zone and a four-digit
		// year.
		assertTrue(description, description.matches("Serial number : VCSTANDIN-\\w+\n"
				+ "License edition : VC Server Stand-in Edition\n"
				+ "Expiration : \\w{3} \\w{3} \\d\\d [\\d:]{8} \\S+ \\d{4}\n"
				+ "vCenter Orchestrator mode : Player"));
	}

	@Test
	public void errorPathsOfTheTester() throws Exception {
		assertFailure("Login failed, 'Cannot complete login due to an incorrect user name or password.'",
				install(url, "wrong", true));
		// 127.0.0.1 rather than localhost: a TLS session cached for localhost would be resumed
		// without the certificate being checked again
		assertFailure("SSL exception, 'SSL certificate is missing for this host'",
				install(url.replace("localhost", "127.0.0.1"), "secret", false));
		// freePort closes its socket, so nothing listens on this port and the connection is
		// refused.
		String refused = "https://localhost:" + freePort() + "/sdk";
		assertFailure("Error connecting to: " + refused, install(refused, "secret", true));
		// Names under the reserved .invalid domain never resolve, so this always reaches the
		// unknown-host path.
		assertFailure("Unknown host: no-such-host.invalid",
				install("https://no-such-host.invalid/sdk", "secret", true));
		assertFailure("Malformed URL, 'localhost:sdk'", install("localhost:sdk", "secret", true));

		// A new empty folder has no license file, so the helper fails when it tries to read one.
		String empty = folder.newFolder().getPath();
		System.setProperty("vso.install.path", empty);
		assertFailure("Unable to read " + empty + "/app-server/server/vmo/conf/license.xml",
				new LicenseHelper());
	}

	/**
	 * Lays out a new install with the license file, and the stand-in's certificate in its trust
	 * store when asked, and returns the license helper of that install.
	 */
	private ILicenseHelper install(String url, String password, boolean trusted) throws Exception {
		File installPath = folder.newFolder();
		// This is set before the helper is made, because VSOPathConstants reads this property
		// afresh each time it is asked.
		System.setProperty("vso.install.path", installPath.getPath());
		File licenseFile = new File(new LicenseConfigFile(installPath.getPath()).getLicenseFilePath());
		licenseFile.getParentFile().mkdirs();
		// The password goes in encrypted, as the loader expects the stored form.
		new LicenseXmlWriter(url, "admin", EncryptHelper.encrypt(password)).saveToFile(licenseFile);
		if (trusted) {
			// The trust store lands in the same conf folder as license.xml, which is the path
			// JSSECACertsTrustManager reads. Without it, the server's certificate is refused.
			Files.copy(Paths.get("stubs/vcstandin/jssecacerts"),
					new File(licenseFile.getParentFile(), "jssecacerts").toPath());
		}
		return new LicenseHelper();
	}

	private static void assertFailure(String expected, ILicenseHelper licenseHelper) {
		try {
			licenseHelper.checkLicense();
			fail("no LicenseException");
		} catch (LicenseException e) {
			assertEquals(expected, e.getMessage());
		}
	}

	private static int freePort() throws Exception {
		// Port 0 lets the system pick an unused port, which stays readable after the socket is
		// closed.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return socket.getLocalPort();
	}
}
