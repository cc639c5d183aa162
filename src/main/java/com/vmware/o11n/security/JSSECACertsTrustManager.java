package com.vmware.o11n.security;

import ch.dunes.util.VSOPathConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates of the installation's trust store, and no others.
 * The store is read at each check, so that a certificate added to it is
 * trusted without a restart.
 */
public class JSSECACertsTrustManager implements X509TrustManager {

	private static final String TRUST_STORE_PATH = "app-server/server/vmo/conf/jssecacerts";
	private static final char[] TRUST_STORE_PASSWORD = "changeit".toCharArray();

	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		getTrustManager().checkClientTrusted(chain, authType);
	}

	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		getTrustManager().checkServerTrusted(chain, authType);
	}

	public X509Certificate[] getAcceptedIssuers() {
		try {
			return getTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			return new X509Certificate[0];
		}
	}

	// the JDK's PKIX trust manager over the trust store as it is now
	private X509TrustManager getTrustManager() throws CertificateException {
		File file = new File(VSOPathConstants.getInstallPath(), TRUST_STORE_PATH);
		try {
			KeyStore trustStore = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(file);
			try {
				trustStore.load(in, TRUST_STORE_PASSWORD);
			} finally {
				in.close();
			}
			TrustManagerFactory factory = TrustManagerFactory.getInstance("PKIX");
			factory.init(trustStore);
			TrustManager[] managers = factory.getTrustManagers();
			for (int i = 0; i < managers.length; i++) {
				if (managers[i] instanceof X509TrustManager) {
					return (X509TrustManager) managers[i];
				}
			}
			throw new CertificateException("No X509 trust manager for " + file);
		} catch (CertificateException e) {
			throw e;
		} catch (Exception e) {
			throw new CertificateException("Unable to read the trust store " + file, e);
		}
	}
}
