/*
 * Stand-in for the VI API client type of the same name, which no registry serves:
 * a plain bean with the properties this project calls.
 */
package com.vmware.vim.vi4;

public class ManagedObjectReference implements java.io.Serializable {

	private String type;
	private String _value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}
}
