package ch.dunes.model.license;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the content of a license file, as LicenseXmlWriter writes it.
 * 
 * @see com.vmware.vmo.webservice.licensecheck.LicenseXmlWriter
 */
public class LicenseXmlLoader {

	/**
	 * flag indicating if the mode is based on vc license
	 */
	public boolean vcLicense;
	private String url;
	private String username;
	private String password;

	/**
	 * @param in the license file content, left open
	 * @throws IOException when the content is not a license file
	 */
	public LicenseXmlLoader(InputStream in) throws IOException {
		Element license;
		try {
			license = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement().getElementsByTagName("license").item(0);
		} catch (ParserConfigurationException e) {
			throw new IOException(e.getMessage(), e);
		} catch (SAXException e) {
			throw new IOException(e.getMessage(), e);
		}
		if (license == null) {
			throw new IOException("No license element");
		}
		vcLicense = Boolean.parseBoolean(getText(license, "vc-license"));
		url = getText(license, "url");
		username = getText(license, "administrator-username");
		password = getText(license, "administrator-password");
	}

	// the text of the named child element, null when there is none
	private static String getText(Element license, String name) {
		NodeList nodes = license.getElementsByTagName(name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * @return the password as stored, encrypted
	 * @see ch.dunes.util.EncryptHelper
	 */
	public String getPassword() {
		return password;
	}
}
