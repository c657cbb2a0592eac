package jp.selmelor.alertwindowchecker.util;

/**
 * Declares no members. The numbered classes are the startup dialog listeners.
 */
public final class StartupDialogs {}
