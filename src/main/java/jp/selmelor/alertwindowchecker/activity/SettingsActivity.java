package jp.selmelor.alertwindowchecker.activity;

import jp.selmelor.base.activity.HeaderActivity;

/**
 * The settings screen: the headers of R.xml.headers and their fragments.
 */
public final class SettingsActivity extends HeaderActivity {
}
