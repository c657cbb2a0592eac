/*
 * Gives the base application R.string as its id source and R.xml.appearances as its only
 * preference XML.
 */
package jp.selmelor.alertwindowchecker.app;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.h.app.BaseApplication;

public final class App extends BaseApplication {

    @Override
    protected Object getIdSource() {
        return R.string.class;
    }

    @Override
    protected int[] getDefaultPreferenceXmlIds() {
        return new int[]{R.xml.appearances};
    }
}
