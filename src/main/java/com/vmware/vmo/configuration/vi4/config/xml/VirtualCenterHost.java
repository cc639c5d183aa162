package com.vmware.vmo.configuration.vi4.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualCenterHost complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;complexType name="VirtualCenterHost">
 *   &lt;complexContent>
 *     &lt;extension base="{}VirtualInfrastructureHost">
 *       &lt;sequence>
 *         &lt;element name="shared-login-mode">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="username" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualCenterHost", propOrder = {
		"sharedLoginMode"
})
public class VirtualCenterHost extends VirtualInfrastructureHost {

	@XmlElement(name = "shared-login-mode")
	protected VirtualCenterHost.SharedLoginMode sharedLoginMode;

	/**
	 * Gets the value of the sharedLoginMode property.
	 * 
	 * @return possible object is
	 *         {@link VirtualCenterHost.SharedLoginMode }
	 * 
	 */
	public VirtualCenterHost.SharedLoginMode getSharedLoginMode() {
		return sharedLoginMode;
	}

	/**
	 * Sets the value of the sharedLoginMode property.
	 * 
	 * @param value allowed object is
	 *            {@link VirtualCenterHost.SharedLoginMode }
	 * 
	 */
	public void setSharedLoginMode(VirtualCenterHost.SharedLoginMode value) {
		this.sharedLoginMode = value;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"username", "password"
	})
	public static class SharedLoginMode {

		protected String username;
		protected String password;

		/**
		 * Gets the value of the username property.
		 * 
		 * @return possible object is
		 *         {@link String }
		 * 
		 */
		public String getUsername() {
			return username;
		}

		/**
		 * Sets the value of the username property.
		 * 
		 * @param value allowed object is
		 *            {@link String }
		 * 
		 */
		public void setUsername(String value) {
			this.username = value;
		}

		/**
		 * Gets the value of the password property.
		 * 
		 * @return possible object is
		 *         {@link String }
		 * 
		 */
		public String getPassword() {
			return password;
		}

		/**
		 * Sets the value of the password property.
		 * 
		 * @param value allowed object is
		 *            {@link String }
		 * 
		 */
		public void setPassword(String value) {
			this.password = value;
		}
	}
}
