/*
 * Stand-in for a VC (Virtual Center) server, which is not here. It serves the SOAP
 * operations that the licence check calls, over HTTPS on a loopback port, with Axis's
 * SimpleAxisServer and the deployment in vc-standin.wsdd beside this file. As a licence
 * server it always refuses: its one licence expired when it started, and no feature is
 * licensed.
 *
 * Run from the project's root: java -cp "target/classes:target/lib/*" vcstandin.VcServerStandIn PORT USER PASSWORD
 */
package vcstandin;

import com.vmware.vim.vi4.AboutInfo;
import com.vmware.vim.vi4.DynamicProperty;
import com.vmware.vim.vi4.InvalidLogin;
import com.vmware.vim.vi4.KeyAnyValue;
import com.vmware.vim.vi4.LicenseAssignmentManagerEntityFeaturePair;
import com.vmware.vim.vi4.LicenseAssignmentManagerFeatureLicenseAvailability;
import com.vmware.vim.vi4.LicenseAssignmentManagerLicenseAssignment;
import com.vmware.vim.vi4.LicenseManagerLicenseInfo;
import com.vmware.vim.vi4.ManagedObjectReference;
import com.vmware.vim.vi4.NoPermission;
import com.vmware.vim.vi4.ObjectContent;
import com.vmware.vim.vi4.ObjectSpec;
import com.vmware.vim.vi4.PropertyFilterSpec;
import com.vmware.vim.vi4.PropertySpec;
import com.vmware.vim.vi4.RuntimeFault;
import com.vmware.vim.vi4.ServiceContent;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.session.Session;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * The service methods are named after the SOAP operations they answer. Axis keeps one engine
 * for all SimpleAxisServers of a JVM, so the state is the class's own: a later start replaces
 * it.
 */
public class VcServerStandIn {

	private static final String KEY_STORE = "stubs/vcstandin/vc-standin.p12";
	private static final String DEPLOYMENT = "stubs/vcstandin/vc-standin.wsdd";
	private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();
	private static final String LOGGED_IN = "loggedIn";

	private static String userName;
	private static String password;
	private static String instanceUuid;
	private static GregorianCalendar started;

	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("Usage: VcServerStandIn PORT USER PASSWORD");
			System.exit(2);
		}
		start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("VC server stand-in at https://localhost:" + args[0] + "/sdk");
	}

	/**
	 * Starts serving on the loopback port, accepting the given user name and password.
	 */
	public static SimpleAxisServer start(int port, String user, String pass) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(KEY_STORE);
		try {
			keyStore.load(in, KEY_STORE_PASSWORD);
		} finally {
			in.close();
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory
				.getDefaultAlgorithm());
		keyManagers.init(keyStore, KEY_STORE_PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);

		userName = user;
		password = pass;
		instanceUuid = UUID.randomUUID().toString();
		started = new GregorianCalendar();

		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(new FileInputStream(DEPLOYMENT)));
		server.setServerSocket(context.getServerSocketFactory().createServerSocket(port, 50,
				InetAddress.getLoopbackAddress()));
		server.start();
		return server;
	}

	public ServiceContent RetrieveServiceContent(ManagedObjectReference _this) {
		AboutInfo about = new AboutInfo();
		about.setApiType("VirtualCenter");
		about.setInstanceUuid(instanceUuid);
		ServiceContent content = new ServiceContent();
		content.setAbout(about);
		content.setSessionManager(reference("SessionManager"));
		content.setLicenseManager(reference("LicenseManager"));
		content.setPropertyCollector(reference("PropertyCollector"));
		return content;
	}

	/**
	 * Login here returns nothing and ignores the locale, unlike the VI API, where Login answers
	 * with the new UserSession.
	 */
	public void Login(ManagedObjectReference _this, String userName, String password,
			String locale) throws InvalidLogin {
		if (!VcServerStandIn.userName.equals(userName)
				|| !VcServerStandIn.password.equals(password)) {
			throw new InvalidLogin("Cannot complete login due to an incorrect user name or password.");
		}
		getSession().set(LOGGED_IN, Boolean.TRUE);
	}

	public void Logout(ManagedObjectReference _this) {
		getSession().remove(LOGGED_IN);
	}

	/**
	 * Answers the requested paths of each requested object. The only property held is
	 * LicenseManager's licenseAssignmentManager.
	 */
	public ObjectContent[] RetrieveProperties(ManagedObjectReference _this,
			PropertyFilterSpec[] specSet) throws RuntimeFault {
		checkLoggedIn();
		List<ObjectContent> contents = new ArrayList<ObjectContent>();
		for (int i = 0; i < specSet.length; i++) {
			ObjectSpec[] objects = specSet[i].getObjectSet();
			PropertySpec[] propertySpecs = specSet[i].getPropSet();
			// Each ObjectSpec's skip flag and each PropertySpec's all flag are ignored here, so
			// only the listed paths of the listed objects are answered. In the VI API, a skipped
			// object's properties are left out, and all set to true asks for every property of the
			// type.
			for (int j = 0; j < objects.length; j++) {
				ManagedObjectReference obj = objects[j].getObj();
				List<DynamicProperty> properties = new ArrayList<DynamicProperty>();
				for (int k = 0; k < propertySpecs.length; k++) {
					if (!propertySpecs[k].getType().equals(obj.getType())) {
						continue;
					}
					String[] paths = propertySpecs[k].getPathSet();
					for (int l = 0; l < paths.length; l++) {
						DynamicProperty property = new DynamicProperty();
						property.setName(paths[l]);
						property.setVal(getProperty(obj, paths[l]));
						properties.add(property);
					}
				}
				ObjectContent content = new ObjectContent();
				content.setObj(obj);
				content.setPropSet(properties.toArray(new DynamicProperty[properties.size()]));
				contents.add(content);
			}
		}
		return contents.toArray(new ObjectContent[contents.size()]);
	}

	/**
	 * One expired licence, assigned to this server's own instance.
	 */
	public LicenseAssignmentManagerLicenseAssignment[] QueryAssignedLicenses(
			ManagedObjectReference _this, String entityId) throws RuntimeFault {
		checkLoggedIn();
		if (!instanceUuid.equals(entityId)) {
			return new LicenseAssignmentManagerLicenseAssignment[0];
		}
		LicenseManagerLicenseInfo license = new LicenseManagerLicenseInfo();
		license.setLicenseKey("VCSTANDIN-" + instanceUuid.substring(0, 8).toUpperCase());
		license.setName("VC Server Stand-in Edition");
		license.setProperties(new KeyAnyValue[] { keyValue("expirationHours", Long.valueOf(0)),
				keyValue("expirationDate", started) });
		LicenseAssignmentManagerLicenseAssignment assignment = new LicenseAssignmentManagerLicenseAssignment();
		assignment.setAssignedLicense(license);
		return new LicenseAssignmentManagerLicenseAssignment[] { assignment };
	}

	/**
	 * No feature is licensed.
	 */
	public LicenseAssignmentManagerFeatureLicenseAvailability[] IsFeatureAvailable(
			ManagedObjectReference _this, LicenseAssignmentManagerEntityFeaturePair[] pairs)
			throws RuntimeFault {
		checkLoggedIn();
		LicenseAssignmentManagerFeatureLicenseAvailability[] availability = new LicenseAssignmentManagerFeatureLicenseAvailability[pairs.length];
		for (int i = 0; i < pairs.length; i++) {
			availability[i] = new LicenseAssignmentManagerFeatureLicenseAvailability();
			availability[i].setLicensed(false);
		}
		return availability;
	}

	private static Object getProperty(ManagedObjectReference obj, String path) throws RuntimeFault {
		if (obj.get_value().equals("LicenseManager") && path.equals("licenseAssignmentManager")) {
			return reference("LicenseAssignmentManager");
		}
		// An unknown path gives a plain RuntimeFault in this stub, where the VI API reports an
		// InvalidProperty fault.
		throw new RuntimeFault("No property '" + path + "' on " + obj.get_value());
	}

	private static Session getSession() {
		return MessageContext.getCurrentContext().getSession();
	}

	private static void checkLoggedIn() throws NoPermission {
		// A call made before Login gives NoPermission in this stub, while the VI API answers a
		// session that has not logged in with NotAuthenticated.
		if (getSession().get(LOGGED_IN) == null) {
			throw new NoPermission("Permission to perform this operation was denied.");
		}
	}

	private static ManagedObjectReference reference(String name) {
		ManagedObjectReference reference = new ManagedObjectReference();
		reference.setType(name);
		reference.set_value(name);
		return reference;
	}

	private static KeyAnyValue keyValue(String key, Object value) {
		KeyAnyValue keyValue = new KeyAnyValue();
		keyValue.setKey(key);
		keyValue.setValue(value);
		return keyValue;
	}
}
