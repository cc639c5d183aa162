/*
 * Queries a vCenter server over the vSphere web service API for the license assigned to it,
 * running the query on a separate thread so the caller can give up after a fixed timeout. The
 * static helpers start one tester per call, poll until the thread ends or the timeout passes, and
 * then read the status, license type or description that run left in the tester's fields. run
 * fetches the service content, rejects non-vCenter endpoints, and logs in. It then reads the
 * license assignment manager through the property collector, builds a text summary, and picks
 * SERVER or PLAYER from the feature availability. Expected failures become a status text; any
 * other exception is stored for testLicense to rethrow.
 */
package com.vmware.vmo.webservice.licensecheck;

import ch.dunes.model.annotation.VSOServerType;
import ch.dunes.util.LicenseException;

import com.vmware.vim.vi4.DynamicProperty;
import com.vmware.vim.vi4.InvalidLogin;
import com.vmware.vim.vi4.KeyAnyValue;
import com.vmware.vim.vi4.LicenseAssignmentManagerEntityFeaturePair;
import com.vmware.vim.vi4.LicenseAssignmentManagerFeatureLicenseAvailability;
import com.vmware.vim.vi4.LicenseAssignmentManagerLicenseAssignment;
import com.vmware.vim.vi4.ManagedObjectReference;
import com.vmware.vim.vi4.NoPermission;
import com.vmware.vim.vi4.ObjectContent;
import com.vmware.vim.vi4.ObjectSpec;
import com.vmware.vim.vi4.PropertyFilterSpec;
import com.vmware.vim.vi4.PropertySpec;
import com.vmware.vim.vi4.RuntimeFault;
import com.vmware.vim.vi4.ServiceContent;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.net.ssl.SSLHandshakeException;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.AxisProperties;
import org.apache.log4j.Logger;

/**
 * Verifies a VC server for license matching Orchestrator.
 * 
 * @see LicenseHelper
 * 
 */
public class LicenseTester extends Thread {
	protected static final Logger log = Logger.getLogger(LicenseTester.class);
	private String url;
	private String username;
	private String password;
	/**
	 * Null means the test passed. Otherwise it holds a readable reason set by one of run's catch
	 * blocks.
	 */
	private String status;
	private String feature;
	private String licenseType;
	/**
	 * Set only by run's general catch; testLicense turns it into a LicenseException.
	 */
	private Exception exception;
	private String description;
	
	/**
	 * The timeout for connecting to the server.
	 */
	public static final int CONNECTION_TIMEOUT_SECONDS = 20;

	static {
		// Runs once when the class is first loaded, so Axis builds its secure sockets with
		// LicenseCustomSSLSocketFactory before any tester connects.
		AxisProperties
				.setProperty("axis.socketSecureFactory",
						"com.vmware.vmo.vi4.axis.ssl.LicenseCustomSSLSocketFactory");
	}

	/**
	 * @param url the url to the VC server
	 * @param username 
	 * @param password the password must be the decrypted password from config
	 * @param feature - name of the license server type feature to query. "woe" for Orchestrator
	 * @see ch.dunes.util.EncryptHelper
	 */
	public LicenseTester(String url, String username, String password,
			String feature) {
		this.url = url;
		this.username = username;
		this.password = password;
		this.feature = feature;
	}

	public void run() {
		URL connectionUrl;

		CheckVcLicense checkVcLicense;
		ServiceContent _sic;

		try {
			connectionUrl = new URL(url);
			// These assignments make both variables definitely assigned for the finally block,
			// which tests them even if the CheckVcLicense constructor throws.
			checkVcLicense = null;
			_sic = null;
		} catch (MalformedURLException e) {
			setStatus("Malformed URL, '" + url + "'");
			return;
		}

		try {
			checkVcLicense = new CheckVcLicense(connectionUrl);

			/*
			 * Retrieve service instance
			 */
			ManagedObjectReference _svcRef = new ManagedObjectReference();
			// ServiceInstance is the fixed root object of the vSphere API, and its content yields
			// the session, license and property collector references used below.
			_svcRef.setType("ServiceInstance");
			_svcRef.set_value("ServiceInstance");
			_sic = checkVcLicense.retrieveServiceContent(_svcRef);
			
			// only a Virtual Center server may hold the license
			String apiType = _sic.getAbout().getApiType();
			// The comparison ignores case, and a null API type is let through. Any other value
			// ends the run with this message as the status.
			if (apiType != null && !apiType.equalsIgnoreCase("VirtualCenter")) {
				throw new LicenseException("Only Virtual Center allowed as license server");
			}

			/*
			 * Login the selected user via session manager
			 */
			checkVcLicense.login(_sic.getSessionManager(), username, password,
					null);

			log.info("LicenseTester [" + username + "] --> Login successful");
			
			// The instance UUID serves as the entity ID both for the assigned-license query and
			// for the feature availability pair.
			String entityId = _sic.getAbout().getInstanceUuid();

			// Builds a filter on the LicenseManager that asks only for its
			// licenseAssignmentManager property. skip=false keeps the object itself, and all=false
			// limits the result to the listed path.
			PropertyFilterSpec pfs = new PropertyFilterSpec();
			ObjectSpec os = new ObjectSpec();
			os.setObj(_sic.getLicenseManager());
			os.setSkip(false);
			pfs.setObjectSet(new ObjectSpec[] { os });

			PropertySpec ps = new PropertySpec();
			ps.setType("LicenseManager");
			ps.setPathSet(new String[] { "licenseAssignmentManager" });
			ps.setAll(false);
			pfs.setPropSet(new PropertySpec[] { ps });

			ObjectContent[] ocs = checkVcLicense.retrieveProperties(
					_sic.getPropertyCollector(),
					new PropertyFilterSpec[] { pfs });

			// A null result skips every step below, so status, type and description all stay null
			// and test reports success.
			if (ocs != null) {
				// Only one object and one property were requested, so index 0 of each is the
				// licenseAssignmentManager reference.
				DynamicProperty[] dynamicProperty = ocs[0].getPropSet();

				ManagedObjectReference licenseAssignmentManager = (ManagedObjectReference) dynamicProperty[0]
						.getVal();
				// Only the first assignment returned for this entity is used for the summary and
				// the expiry check.
				LicenseAssignmentManagerLicenseAssignment[] licenseAssignment = checkVcLicense
						.queryAssignedLicenses(licenseAssignmentManager,
								entityId);

				StringBuffer info = new StringBuffer("Serial number : "
						+ licenseAssignment[0].getAssignedLicense()
								.getLicenseKey());
				info.append("\nLicense edition : "
						+ licenseAssignment[0].getAssignedLicense().getName());

				KeyAnyValue[] kav = licenseAssignment[0].getAssignedLicense()
						.getProperties();
				GregorianCalendar expirationDate = null;
				boolean licenseExpired = false;
				// An expirationHours value of 0 marks the license expired, and expirationDate is
				// kept for the summary. For example, properties {expirationHours=0,
				// expirationDate=d} give an expired license whose summary shows d.
				for (int i = 0; i < kav.length; i++) {
					if (kav[i].getKey().equals("expirationHours")
							&& ((Long) kav[i].getValue()).longValue() == 0)
						licenseExpired = true;
					if (kav[i].getKey().equals("expirationDate")) {
						expirationDate = (GregorianCalendar) kav[i].getValue();
					}
				}
				// A license with no expirationDate property is reported as permanent.
				if (expirationDate == null) {
					info.append("\nExpiration : Permanent license");
				} else {
					info.append("\nExpiration : "
							+ expirationDate.getTime().toString());
				}

				LicenseAssignmentManagerEntityFeaturePair featurePair = new LicenseAssignmentManagerEntityFeaturePair();
				featurePair.setEntityId(entityId);
				featurePair.setFeature(feature);
				LicenseAssignmentManagerFeatureLicenseAvailability[] licenseAvailability = checkVcLicense
						.isFeatureAvailable(licenseAssignmentManager,
								new LicenseAssignmentManagerEntityFeaturePair[] { featurePair });

				// One pair was sent, so the first availability entry is its answer.
				if (licenseAvailability[0].isLicensed()) {
					setLicenseType(VSOServerType.SERVER.getDisplayName());
					log.info("This vCenter server is licensed for vCenter Orchestrator Server");
				} else {
					setLicenseType(VSOServerType.PLAYER.getDisplayName());
					log.info("This vCenter server is licensed for vCenter Orchestrator Player");
				}

				info.append("\nvCenter Orchestrator mode : " + getLicenseType());

				setDescription(info.toString());

				// This is thrown after the type and description are set, so getLicenseDesc still
				// returns the summary while test returns "License expired" through the
				// LicenseException catch.
				if (licenseExpired) {
					throw new LicenseException("License expired");
				}

			}

		} catch (NoPermission e) {
			setStatus("No permission, '" + e.getFaultReason() + "'");
			return;
		} catch (InvalidLogin e) {
			setStatus("Login failed, '" + e.getFaultReason() + "'");
			return;
		} catch (RuntimeFault e) {
			setStatus("Runtime exception, '" + e.getFaultReason() + "'");
			return;
		} catch (AxisFault e) {
			// Axis wraps transport errors, so the cause tells a certificate failure or an unknown
			// host apart from other connection errors.
			Throwable cause = e.getCause();
			if (cause instanceof SSLHandshakeException) {
				setStatus("SSL exception, 'SSL certificate is missing for this host'");
				return;
			}
			if (cause instanceof UnknownHostException) {
				setStatus("Unknown host: " + connectionUrl.getHost());
				return;
			}

			setStatus("Error connecting to: " + connectionUrl);
			log.error("LicenseTester  Axis fault " + e.getFaultReason());
			return;
		} catch (RemoteException e) {
			setStatus("Remote exception, '" + e.getMessage() + "'");
			return;
		} catch (ServiceException e) {
			setStatus("Unknown exception, '" + e.getMessage() + "'");
			return;
		} catch (LicenseException e) {
			setStatus(e.getMessage());
			return;
		} catch (Exception e) {
			// testLicense reports an unexpected exception as a LicenseException
			setException(e);
		} finally {
			// Logout is tried whenever the service content was retrieved, even after a failed
			// login or a return in a catch block. Any logout error is only logged.
			if (checkVcLicense != null && _sic != null) {
				try {
					checkVcLicense.logout(_sic.getSessionManager());
				} catch (Exception e) {
					log.error("LicenseTester [" + this + "] --> ", e);
				}
			}
		}
	}

	/**
	 * Tests the license and returns the resulting status.
	 * 
	 * @param url the url to the VC server
	 * @param username
	 * @param password the password must be the decrypted password from config
	 * @param feature - name of the license server type feature to query. "woe" for Orchestrator
	 * @return the license status remarks - null if the test succeeded
	 */
	public static String test(String url, String username, String password, String feature) throws LicenseException {
	
		// Returns null when the license checks out.
		return testLicense(url, username, password, feature).getStatus();		
	}

	/**
	 * Each helper starts its own tester, so asking for type and description means two separate
	 * logins.
	 */
	public static String getLicenseType(String url, String username, String password, String feature) throws LicenseException {
		
		return testLicense(url, username, password, feature).getLicenseType();	
		
	}

	public static String getLicenseDesc(String url, String username, String password, String feature) throws LicenseException {
		
		return testLicense(url, username, password, feature).getDescription();
	
	}
	/**
	 * Runs a tester thread and waits for it to finish, giving up after
	 * {@link #CONNECTION_TIMEOUT_SECONDS} seconds.
	 * 
	 * @param url
	 * @param username
	 * @param password
	 * @param feature
	 * @throws LicenseException
	 *             on timeout, interruption or an exception of the tester
	 */
	private static LicenseTester testLicense(String url, String username, String password, String feature) throws LicenseException {
		// A new thread per call, because a Thread can be started only once.
		LicenseTester licenseTester = new LicenseTester(url, username, password, feature);
		licenseTester.start();
	
		Date startDate = new Date();
		try {
			// The check runs about once per second. For example, a tester that ends after 2.3 s is
			// noticed after the sleep that ends near 3 s. The timeout fires once 20 × 1000 = 20000
			// ms have passed.
			while (licenseTester.getState() != State.TERMINATED) {
				// timeout in ms
				if ((new Date()).getTime() - startDate.getTime() >= CONNECTION_TIMEOUT_SECONDS * 1000) {
					// This asks the tester to stop; the method does not wait for it before
					// throwing.
					licenseTester.interrupt();
					throw new LicenseException("Timeout while trying to contact the host");
				}
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			// Reached when the calling thread, not the tester, is interrupted during the sleep.
			throw new LicenseException("LicenseTester test interrupted");
		}
		// Status failures are not thrown here; callers read them through getStatus.
		if (licenseTester.getException() != null) {
			throw new LicenseException("License Tester exception "+ licenseTester.getException().getMessage());
		}
		return licenseTester;
	}


	/**
	 * Synchronized because the status is written on the tester thread and read by the caller.
	 */
	public synchronized String getStatus() {
		return status;
	}

	public synchronized void setStatus(String status) {
		this.status = status;
	}

	public String getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
