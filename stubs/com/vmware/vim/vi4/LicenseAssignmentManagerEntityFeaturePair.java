/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class LicenseAssignmentManagerEntityFeaturePair implements java.io.Serializable {

	private String entityId;
	private String feature;

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}
}
