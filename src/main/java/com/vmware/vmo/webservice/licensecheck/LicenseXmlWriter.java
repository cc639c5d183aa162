package com.vmware.vmo.webservice.licensecheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Writes the xml file necessary to manage and verify the user's
 * license according to running mode.
 * 
 * @see ch.dunes.model.license.LicenseXmlLoader
 * 
 */
public class LicenseXmlWriter {
	private String xml; // the full content of the file
	/**
	 * The three-argument constructor leaves this true. Changing the field after construction does
	 * not affect the already built XML.
	 */
	public boolean vcLicense = true; // flag indicating if the mode is based on
										// vc license
	private String url; // url to VC server holding the license
	private String username; // username to VC server holding the license
	private String password; // encrypted password to VC
								// server holding the license

	/**
	 * Writes the xmll based on necessary elements
	 * 
	 * @param url
	 * @param username
	 * @param password
	 *            must be encrypted through util helper
	 * @see ch.dunes.util.EncryptHelper
	 */
	public LicenseXmlWriter(String url, String username, String password) {
		this.url = url;
		this.username = username;
		this.password = password;
		// The XML is built once here. Later reads and saves return this same string.
		generateXml();
	}

	/**
	 * Writes the xmll based on necessary elements
	 * 
	 * @param vcLicense
	 *            flag indicating if the mode is based on vc license
	 * @param url
	 * @param username
	 * @param password
	 *            must be encrypted through util helper
	 * @see ch.dunes.util.EncryptHelper
	 */
	public LicenseXmlWriter(boolean vcLicense, String url, String username,
			String password) {
		this.vcLicense = vcLicense;
		this.url = url;
		this.username = username;
		this.password = password;
		generateXml();
	}

	/**
	 * @return the prepared string containing the content of the license file
	 */
	public String getXmlString() {
		return xml;
	}

	private void generateXml() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n");
		buffer.append("<licenses-file>\n");
		generateLicenseXml(buffer);
		buffer.append("</licenses-file>");
		xml = buffer.toString();
	}

	private void generateLicenseXml(StringBuffer buffer) {
		buffer.append("\t<license>\n");
		buffer.append("\t\t<vc-license>" + vcLicense + "</vc-license>\n");

		// Null values are left out rather than written as empty elements.
		if (url != null) {
			buffer.append("\t\t<url>" + escapeXml(url) + "</url>\n");
		}

		if (username != null) {
			buffer.append("\t\t<administrator-username>" + escapeXml(username)
					+ "</administrator-username>\n");
		}

		if (password != null) {
			buffer.append("\t\t<administrator-password>" + escapeXml(password)
					+ "</administrator-password>\n");
		}

		buffer.append("\t</license>\n");
	}

	// escapes the XML special characters of an element value
	private static String escapeXml(String value) {
		// Replaces the five XML special characters, for example "a<b&c" becomes "a&lt;b&amp;c". A
		// null value is not accepted, so callers check for null first.
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Saves the license content to passed outream and closes it.
	 * 
	 * @see #saveToOpenStream(OutputStream)
	 * 
	 * @param outStream
	 */
	public void saveToStream(OutputStream outStream)
			throws UnsupportedEncodingException, IOException {
		// Encoded as UTF-8 to match the encoding named in the XML declaration.
		try {
			outStream.write(xml.getBytes("UTF-8"));
			outStream.flush();
		} finally {
			outStream.close();
		}
	}

	/**
	 * Saves the license content to passed outream. The openStream must be
	 * closed after saving.
	 * 
	 * @see #saveToStream(OutputStream) (closes outstream)
	 * 
	 * @param outStream
	 */
	public void saveToOpenStream(OutputStream outStream)
			throws UnsupportedEncodingException, IOException {
		// The caller keeps ownership of the stream and must flush and close it.
		outStream.write(xml.getBytes("UTF-8"));
	}

	/**
	 * Will save the license information to license xml file.
	 * 
	 * @param f
	 *            the file to which information is stored in utf-8
	 */
	public void saveToFile(File f) throws UnsupportedEncodingException,
			IOException {
		// An existing file is truncated, and saveToStream closes the stream after writing.
		FileOutputStream outStream = new FileOutputStream(f);
		saveToStream(outStream);
	}
}
