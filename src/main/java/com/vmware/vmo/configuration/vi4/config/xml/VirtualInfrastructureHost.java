package com.vmware.vmo.configuration.vi4.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualInfrastructureHost complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;complexType name="VirtualInfrastructureHost">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="url" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="administrator-username" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="administrator-password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualInfrastructureHost", propOrder = {
		"enabled", "url", "administratorUsername", "administratorPassword"
})
public class VirtualInfrastructureHost {

	// The field is a primitive typed to JAXB as Boolean. A missing enabled element leaves it
	// false, and the getter can never return null.
	@XmlElement(type = Boolean.class)
	protected boolean enabled;
	// With field access and no annotation, the element name is the field name "url".
	protected String url;
	// Each hyphenated element name must match the schema fragment above, or the value is silently
	// ignored when reading.
	@XmlElement(name = "administrator-username")
	protected String administratorUsername;
	// The setter stores the value unchanged. Callers that need an encrypted password must encrypt
	// it before setting it here.
	@XmlElement(name = "administrator-password")
	protected String administratorPassword;

	/**
	 * Gets the value of the enabled property.
	 * 
	 * @return possible object is
	 *         {@link Boolean }
	 * 
	 */
	public boolean isEnabled() {
		// Returns false for an instance that was never set or was read from XML without an enabled
		// element.
		return enabled;
	}

	/**
	 * Sets the value of the enabled property.
	 * 
	 * @param value allowed object is
	 *            {@link Boolean }
	 * 
	 */
	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	/**
	 * Gets the value of the url property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setUrl(String value) {
		this.url = value;
	}

	/**
	 * Gets the value of the administratorUsername property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getAdministratorUsername() {
		return administratorUsername;
	}

	/**
	 * Sets the value of the administratorUsername property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setAdministratorUsername(String value) {
		this.administratorUsername = value;
	}

	/**
	 * Gets the value of the administratorPassword property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getAdministratorPassword() {
		return administratorPassword;
	}

	/**
	 * Sets the value of the administratorPassword property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setAdministratorPassword(String value) {
		this.administratorPassword = value;
	}

}
