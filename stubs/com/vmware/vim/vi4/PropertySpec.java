/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class PropertySpec implements java.io.Serializable {

	private String type;
	private String[] pathSet;
	private boolean all;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getPathSet() {
		return pathSet;
	}

	public void setPathSet(String[] pathSet) {
		this.pathSet = pathSet;
	}

	public boolean isAll() {
		return all;
	}

	public void setAll(boolean all) {
		this.all = all;
	}
}
