package com.vmware.vmo.configuration.vi4.config.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class anonymous complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="virtual-infrastructure-host" type="{}VirtualInfrastructureHost" maxOccurs="unbounded"/>
 *         &lt;element name="default-property-filter" type="{}DefaultPropertyFilter" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"virtualInfrastructureHost", "defaultPropertyFilter"
})
@XmlRootElement(name = "virtual-infrastructure-hosts")
public class VirtualInfrastructureHosts {

	// The schema requires at least one host, but marshalling does not enforce this unless a schema
	// is set. An empty list writes no host elements.
	@XmlElement(name = "virtual-infrastructure-host")
	protected List<VirtualInfrastructureHost> virtualInfrastructureHost;
	// This element is optional in the schema. An empty or never-created list produces no
	// default-property-filter elements.
	@XmlElement(name = "default-property-filter")
	protected List<DefaultPropertyFilter> defaultPropertyFilter;

	/**
	 * Gets the value of the virtualInfrastructureHost property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the virtualInfrastructureHost property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getVirtualInfrastructureHost().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link VirtualInfrastructureHost }
	 * 
	 * 
	 */
	public List<VirtualInfrastructureHost> getVirtualInfrastructureHost() {
		// The list is created on first access so callers can add hosts directly.
		// VCConfigurationWriter adds its single host this way.
		if (virtualInfrastructureHost == null) {
			virtualInfrastructureHost = new ArrayList<VirtualInfrastructureHost>();
		}
		return this.virtualInfrastructureHost;
	}

	/**
	 * Gets the value of the defaultPropertyFilter property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the defaultPropertyFilter property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getDefaultPropertyFilter().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DefaultPropertyFilter }
	 * 
	 * 
	 */
	public List<DefaultPropertyFilter> getDefaultPropertyFilter() {
		// The getter returns the same live list each time, so additions through it are included
		// when this object is marshalled.
		if (defaultPropertyFilter == null) {
			defaultPropertyFilter = new ArrayList<DefaultPropertyFilter>();
		}
		return this.defaultPropertyFilter;
	}
}
