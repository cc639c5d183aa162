/*
 * Stand-in for the VI API fault of the same name, which no registry serves.
 * Its SOAP fault code is its class's own name in the urn:vim25 namespace.
 */
package com.vmware.vim.vi4;

public class NoPermission extends RuntimeFault {

	private static final long serialVersionUID = 1L;

	public NoPermission(String reason) {
		super(reason);
	}
}
