package com.vmware.vmo.configuration.vi4.config.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the generated package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package com.vmware.vmo.configuration.vi4.config.xml
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link VirtualCenterHost.SharedLoginMode }
	 * 
	 */
	public VirtualCenterHost.SharedLoginMode createVirtualCenterHostSharedLoginMode() {
		// JAXB finds this @XmlRegistry class to create instances. Each method only calls the
		// no-argument constructor and sets no fields.
		return new VirtualCenterHost.SharedLoginMode();
	}

	/**
	 * Create an instance of {@link VirtualInfrastructureHost }
	 * 
	 */
	public VirtualInfrastructureHost createVirtualInfrastructureHost() {
		// The new host's enabled flag starts as false because it is a primitive boolean. Its
		// string fields start as null.
		return new VirtualInfrastructureHost();
	}

	/**
	 * Create an instance of {@link VirtualInfrastructureHosts }
	 * 
	 */
	public VirtualInfrastructureHosts createVirtualInfrastructureHosts() {
		// This type is the virtual-infrastructure-hosts root element, so it is the object handed
		// to the marshaller.
		return new VirtualInfrastructureHosts();
	}

	/**
	 * Create an instance of {@link EsxHost.SharedLoginMode }
	 * 
	 */
	public EsxHost.SharedLoginMode createEsxHostSharedLoginMode() {
		return new EsxHost.SharedLoginMode();
	}

	/**
	 * Create an instance of {@link DefaultPropertyFilter }
	 * 
	 */
	public DefaultPropertyFilter createDefaultPropertyFilter() {
		// The new filter has a null class name and an empty property list, which is created on
		// first access.
		return new DefaultPropertyFilter();
	}

	/**
	 * Create an instance of {@link VirtualCenterHost }
	 * 
	 */
	public VirtualCenterHost createVirtualCenterHost() {
		return new VirtualCenterHost();
	}

	/**
	 * Create an instance of {@link EsxHost }
	 * 
	 */
	public EsxHost createEsxHost() {
		return new EsxHost();
	}

}
