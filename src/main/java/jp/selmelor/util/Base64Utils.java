/*
 * Decodes Base64 text into a string using Android's Base64 decoder.
 */
package jp.selmelor.util;

import android.util.Base64;

public final class Base64Utils {

	public static String decodeBase64(final String encodedString) {
		// Decoded bytes use the platform default charset; bad padding throws
		// IllegalArgumentException.
		return new String(Base64.decode(encodedString, Base64.DEFAULT));
	}

}
