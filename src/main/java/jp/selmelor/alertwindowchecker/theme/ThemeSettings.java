package jp.selmelor.alertwindowchecker.theme;

import jp.selmelor.theme.Theme;

/**
 * Declares no members, so all behavior comes from Theme.
 */
public final class ThemeSettings extends Theme {}
