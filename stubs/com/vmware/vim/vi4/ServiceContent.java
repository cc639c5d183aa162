/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class ServiceContent implements java.io.Serializable {

	private AboutInfo about;
	private ManagedObjectReference sessionManager;
	private ManagedObjectReference licenseManager;
	private ManagedObjectReference propertyCollector;

	public AboutInfo getAbout() {
		return about;
	}

	public void setAbout(AboutInfo about) {
		this.about = about;
	}

	public ManagedObjectReference getSessionManager() {
		return sessionManager;
	}

	public void setSessionManager(ManagedObjectReference sessionManager) {
		this.sessionManager = sessionManager;
	}

	public ManagedObjectReference getLicenseManager() {
		return licenseManager;
	}

	public void setLicenseManager(ManagedObjectReference licenseManager) {
		this.licenseManager = licenseManager;
	}

	public ManagedObjectReference getPropertyCollector() {
		return propertyCollector;
	}

	public void setPropertyCollector(ManagedObjectReference propertyCollector) {
		this.propertyCollector = propertyCollector;
	}
}
