/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class PropertyFilterSpec implements java.io.Serializable {

	private PropertySpec[] propSet;
	private ObjectSpec[] objectSet;

	public PropertySpec[] getPropSet() {
		return propSet;
	}

	public void setPropSet(PropertySpec[] propSet) {
		this.propSet = propSet;
	}

	public ObjectSpec[] getObjectSet() {
		return objectSet;
	}

	public void setObjectSet(ObjectSpec[] objectSet) {
		this.objectSet = objectSet;
	}
}
