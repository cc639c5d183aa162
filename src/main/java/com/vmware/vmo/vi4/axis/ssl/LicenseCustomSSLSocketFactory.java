package com.vmware.vmo.vi4.axis.ssl;

import com.vmware.o11n.security.JSSECACertsTrustManager;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.axis.components.net.JSSESocketFactory;

/**
 * Implements an SSLSocketFactory that uses the custom trust store
 * 
 * @see org.apache.axis.components.net.JSSESocketFactory
 * @see com.vmware.o11n.security.JSSECACertsTrustManager
 *
 */
public class LicenseCustomSSLSocketFactory extends JSSESocketFactory {

	/**
	 * Axis creates this class by name from the axis.socketSecureFactory property, so this
	 * constructor signature must stay as it is.
	 */
	public LicenseCustomSSLSocketFactory(Hashtable attributes) {
		super(attributes);
	}

	/**
	 * Initializes the socket factory with the custom trust manager
	 */

	protected void initFactory() throws IOException {
		try {
			/*
			 * create an SSL context and set our own TrustManager
			 */
			TrustManager[] trusty = new TrustManager[1];
			trusty[0] = new JSSECACertsTrustManager();

			// No key managers are given, so no client certificate is sent. Server certificates are
			// judged only by JSSECACertsTrustManager.
			SSLContext sc = SSLContext.getInstance("SSL");
			sc.init(null, /* no key managers */
			trusty, /* our trust manager */
			new SecureRandom() /* necessary source of randomness */
			);

			sslFactory = sc.getSocketFactory();

		} catch (Exception e) {
			// initFactory may throw only IOException, so every failure is wrapped. Only the
			// message is kept, not the cause.
			throw new IOException("CustomSSLSocketFactory: " + e.getMessage());
		}
	}
}
