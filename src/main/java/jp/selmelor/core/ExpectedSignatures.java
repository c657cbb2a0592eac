package jp.selmelor.core;

import java.util.Collections;
import java.util.Set;

/**
 * Signing-certificate hashes that this build accepts. This source holds none, so the start check
 * passes only through the store installer.
 */
public final class ExpectedSignatures {

    public static final Set<String> hashes = Collections.emptySet();
}
