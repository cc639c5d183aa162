/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class DynamicProperty implements java.io.Serializable {

	private String name;
	private Object val;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getVal() {
		return val;
	}

	public void setVal(Object val) {
		this.val = val;
	}
}
