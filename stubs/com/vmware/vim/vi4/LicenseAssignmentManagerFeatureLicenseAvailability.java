/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class LicenseAssignmentManagerFeatureLicenseAvailability implements java.io.Serializable {

	private boolean licensed;

	public boolean isLicensed() {
		return licensed;
	}

	public void setLicensed(boolean licensed) {
		this.licensed = licensed;
	}
}
