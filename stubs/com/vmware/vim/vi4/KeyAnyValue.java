/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class KeyAnyValue implements java.io.Serializable {

	private String key;
	private Object value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
