/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class AboutInfo implements java.io.Serializable {

	private String apiType;
	private String instanceUuid;

	public String getApiType() {
		return apiType;
	}

	public void setApiType(String apiType) {
		this.apiType = apiType;
	}

	public String getInstanceUuid() {
		return instanceUuid;
	}

	public void setInstanceUuid(String instanceUuid) {
		this.instanceUuid = instanceUuid;
	}
}
