/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class LicenseAssignmentManagerLicenseAssignment implements java.io.Serializable {

	private LicenseManagerLicenseInfo assignedLicense;

	public LicenseManagerLicenseInfo getAssignedLicense() {
		return assignedLicense;
	}

	public void setAssignedLicense(LicenseManagerLicenseInfo assignedLicense) {
		this.assignedLicense = assignedLicense;
	}
}
