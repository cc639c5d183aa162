package ch.dunes.util;

/**
 * Thrown when the license can't be read, verified or is not valid.
 */
public class LicenseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message the reason, shown to the user
	 */
	public LicenseException(String message) {
		super(message);
	}
}
