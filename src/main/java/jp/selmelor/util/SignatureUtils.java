package jp.selmelor.util;

import android.util.Base64;

import java.util.Set;

public final class SignatureUtils {

    /**
     * True when the set holds at least one hash and each is a Base64 SHA-1 digest (20 bytes).
     */
    public static boolean isValid(final Set<String> hashes) {
        if (hashes == null || hashes.isEmpty()) return false;
        for (final String hash : hashes) {
            try {
                if (Base64.decode(hash, Base64.DEFAULT).length != 20) return false;
            } catch (final IllegalArgumentException e) {
                return false;
            }
        }
        return true;
    }
}
