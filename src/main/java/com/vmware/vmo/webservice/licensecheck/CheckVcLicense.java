/*
 * Wraps one Axis call in typed methods for the VC SDK operations a license check needs: reading
 * the service content, logging in and out, reading properties, and querying assigned licenses and
 * feature availability. The constructor maps each bean type to its name in urn:vim25 so that
 * arguments and answers can be serialized. Each public method then hands its operation name and
 * arguments to invoke. invoke sends them on the shared call and either converts the answer or
 * turns a known fault code into its own exception class. Calls made after login on the same
 * instance travel in the HTTP session that login opened.
 */
package com.vmware.vmo.webservice.licensecheck;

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

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * The SOAP client of the VC server's license queries, as LicenseTester
 * drives it. All calls go through one Axis call, which keeps the HTTP
 * session that the login opens.
 * 
 * @see LicenseTester
 */
public class CheckVcLicense {

	/**
	 * The operation names in invoke and the type names in the constructor both use this namespace.
	 */
	private static final String NAMESPACE = "urn:vim25";

	/**
	 * The types sent and received, each mapped as a bean to its simple name in the namespace.
	 */
	private static final Class[] BEAN_TYPES = { AboutInfo.class, DynamicProperty.class,
			KeyAnyValue.class, LicenseAssignmentManagerEntityFeaturePair.class,
			LicenseAssignmentManagerFeatureLicenseAvailability.class,
			LicenseAssignmentManagerLicenseAssignment.class, LicenseManagerLicenseInfo.class,
			ManagedObjectReference.class, ObjectContent.class, ObjectSpec.class,
			PropertyFilterSpec.class, PropertySpec.class, ServiceContent.class };

	/**
	 * Each instance builds its own Service and call, so the session that login opens belongs to
	 * that instance alone.
	 */
	private final Call call;

	/**
	 * @param url the url to the VC server's SDK
	 */
	public CheckVcLicense(URL url) throws ServiceException {
		Service service = new Service();
		// Makes Axis keep the session cookies between invocations, so calls after login are made
		// as the logged-in user.
		service.setMaintainSession(true);
		// The cast to the Axis Call is needed for registerTypeMapping, which the plain
		// javax.xml.rpc call type does not offer.
		call = (Call) service.createCall();
		call.setTargetEndpointAddress(url);
		for (int i = 0; i < BEAN_TYPES.length; i++) {
			// For example, ServiceContent.class is mapped to the type ServiceContent in urn:vim25,
			// with a bean serializer and a bean deserializer built for that pair.
			QName xmlType = new QName(NAMESPACE, BEAN_TYPES[i].getSimpleName());
			call.registerTypeMapping(BEAN_TYPES[i], xmlType,
					new BeanSerializerFactory(BEAN_TYPES[i], xmlType),
					new BeanDeserializerFactory(BEAN_TYPES[i], xmlType));
		}
	}

	public ServiceContent retrieveServiceContent(ManagedObjectReference _this)
			throws RemoteException {
		return (ServiceContent) invoke("RetrieveServiceContent", new Object[] { _this },
				ServiceContent.class);
	}

	public void login(ManagedObjectReference _this, String userName, String password,
			String locale) throws RemoteException {
		// Passing a null return type means the answer is returned unconverted, and this method
		// drops it. A refused login comes back as InvalidLogin through invoke.
		invoke("Login", new Object[] { _this, userName, password, locale }, null);
	}

	public ObjectContent[] retrieveProperties(ManagedObjectReference _this,
			PropertyFilterSpec[] specSet) throws RemoteException {
		// JavaUtils.convert turns whatever array or collection Axis deserialized into
		// ObjectContent[], so that the cast holds.
		return (ObjectContent[]) invoke("RetrieveProperties", new Object[] { _this, specSet },
				ObjectContent[].class);
	}

	public LicenseAssignmentManagerLicenseAssignment[] queryAssignedLicenses(
			ManagedObjectReference _this, String entityId) throws RemoteException {
		return (LicenseAssignmentManagerLicenseAssignment[]) invoke("QueryAssignedLicenses",
				new Object[] { _this, entityId }, LicenseAssignmentManagerLicenseAssignment[].class);
	}

	public LicenseAssignmentManagerFeatureLicenseAvailability[] isFeatureAvailable(
			ManagedObjectReference _this, LicenseAssignmentManagerEntityFeaturePair[] pairs)
			throws RemoteException {
		return (LicenseAssignmentManagerFeatureLicenseAvailability[]) invoke("IsFeatureAvailable",
				new Object[] { _this, pairs },
				LicenseAssignmentManagerFeatureLicenseAvailability[].class);
	}

	public void logout(ManagedObjectReference _this) throws RemoteException {
		invoke("Logout", new Object[] { _this }, null);
	}

	/**
	 * Calls the operation and converts its answer to the given type. A fault whose code names
	 * InvalidLogin, NoPermission or RuntimeFault is thrown as that class.
	 */
	private Object invoke(String operation, Object[] params, Class returnType)
			throws RemoteException {
		Object result;
		try {
			result = call.invoke(new QName(NAMESPACE, operation), params);
		} catch (AxisFault e) {
			// Only the local part is compared, so a fault code in any namespace with one of these
			// names is mapped.
			String code = e.getFaultCode().getLocalPart();
			if (code.equals("InvalidLogin")) {
				throw new InvalidLogin(e.getFaultString());
			}
			if (code.equals("NoPermission")) {
				throw new NoPermission(e.getFaultString());
			}
			if (code.equals("RuntimeFault")) {
				throw new RuntimeFault(e.getFaultString());
			}
			// A fault with any other code is rethrown unchanged as the AxisFault.
			throw e;
		}
		// When the return type is null, the raw result is returned, which may be null for
		// operations that answer nothing.
		return returnType == null ? result : JavaUtils.convert(result, returnType);
	}
}
