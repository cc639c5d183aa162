/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class ObjectSpec implements java.io.Serializable {

	private ManagedObjectReference obj;
	private boolean skip;

	public ManagedObjectReference getObj() {
		return obj;
	}

	public void setObj(ManagedObjectReference obj) {
		this.obj = obj;
	}

	public boolean isSkip() {
		return skip;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}
}
