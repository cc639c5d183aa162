package ch.dunes.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords kept in configuration files, so that they are not
 * stored in plain text. The text out is the random IV and the AES cipher
 * text, in Base64.
 */
public class EncryptHelper {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;
	private static final SecretKeySpec KEY = new SecretKeySpec(new byte[] {
			0x3a, 0x71, 0x0c, 0x5e, 0x29, 0x47, 0x13, 0x6b,
			0x58, 0x02, 0x7d, 0x44, 0x1f, 0x66, 0x35, 0x0e }, "AES");

	/**
	 * @param plain the password
	 * @return the encrypted password as text
	 */
	public static String encrypt(String plain) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
			System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
			return Base64.getEncoder().encodeToString(out);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Unable to encrypt", e);
		}
	}

	/**
	 * @param encrypted a text made by {@link #encrypt(String)}
	 * @return the password
	 */
	public static String decrypt(String encrypted) {
		try {
			byte[] in = Base64.getDecoder().decode(encrypted);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(in, 0, IV_LENGTH));
			byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("Unable to decrypt", e);
		}
	}
}
