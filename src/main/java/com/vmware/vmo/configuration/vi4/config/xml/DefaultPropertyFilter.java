package com.vmware.vmo.configuration.vi4.config.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DefaultPropertyFilter complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;complexType name="DefaultPropertyFilter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="vim-class-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="property-name" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefaultPropertyFilter", propOrder = {
		"vimClassName", "propertyName"
})
public class DefaultPropertyFilter {

	// Hyphenated XML element names are mapped to these fields by the name attribute. propOrder
	// fixes the order the fields are written in.
	@XmlElement(name = "vim-class-name")
	protected String vimClassName;
	// Holds one entry per property-name element. The field stays null until the getter is first
	// called.
	@XmlElement(name = "property-name")
	protected List<String> propertyName;

	/**
	 * Gets the value of the vimClassName property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getVimClassName() {
		return vimClassName;
	}

	/**
	 * Sets the value of the vimClassName property.
	 * 
	 * @param value allowed object is
	 *            {@link String }
	 * 
	 */
	public void setVimClassName(String value) {
		this.vimClassName = value;
	}

	/**
	 * Gets the value of the propertyName property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the propertyName property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getPropertyName().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link String }
	 * 
	 * 
	 */
	public List<String> getPropertyName() {
		// The list is created on first access, so callers never see null, even when the XML had no
		// property-name elements.
		if (propertyName == null) {
			propertyName = new ArrayList<String>();
		}
		return this.propertyName;
	}
}
