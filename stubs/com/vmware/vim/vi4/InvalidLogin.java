/*
 * Stand-in for the VI API fault of the same name, which no registry serves.
 * Its SOAP fault code is its class's own name in the urn:vim25 namespace.
 */
package com.vmware.vim.vi4;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;

public class InvalidLogin extends AxisFault {

	private static final long serialVersionUID = 1L;

	public InvalidLogin(String reason) {
		super(reason);
		setFaultCode(new QName("urn:vim25", getClass().getSimpleName()));
	}
}
