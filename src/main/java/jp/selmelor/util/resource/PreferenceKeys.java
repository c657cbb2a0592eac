package jp.selmelor.util.resource;

import android.content.Context;

import jp.selmelor.h.app.BaseApplication;

public final class PreferenceKeys {

    /**
     * The app's resource id of that name and type, or 0 when there is none.
     */
    public static int getInt(final String name, final ResourceLookup.types type) {
        final Context context = BaseApplication.getContext();
        return context.getResources().getIdentifier(name, type.name(), context.getPackageName());
    }
}
