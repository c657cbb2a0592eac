package jp.selmelor.ui;

import android.content.Intent;
import android.view.Menu;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.alertwindowchecker.activity.ManualActivity;
import jp.selmelor.h.app.BaseApplication;

public final class MenuHelper {

    /**
     * Adds the items that the app's screens share; each opens its screen through the item's intent.
     */
    public static void addMenuItems(final Menu menu) {
        menu.add(R.string.manual).setIntent(new Intent(BaseApplication.getContext(), ManualActivity.class));
    }
}
