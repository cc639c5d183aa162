/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class LicenseManagerLicenseInfo implements java.io.Serializable {

	private String licenseKey;
	private String name;
	private KeyAnyValue[] properties;

	public String getLicenseKey() {
		return licenseKey;
	}

	public void setLicenseKey(String licenseKey) {
		this.licenseKey = licenseKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public KeyAnyValue[] getProperties() {
		return properties;
	}

	public void setProperties(KeyAnyValue[] properties) {
		this.properties = properties;
	}
}
