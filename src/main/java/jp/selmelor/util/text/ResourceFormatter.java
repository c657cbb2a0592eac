package jp.selmelor.util.text;

import android.content.Context;
import android.content.res.Resources;

import jp.selmelor.R;
import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;

/**
 * Labels that another app (Settings, SystemUI) shows, so that a hint names them as the user sees
 * them; the app's own string of the same entry name stands in where that app has none.
 */
public final class ResourceFormatter {

    public static String getExternalString(final String entryName, final int packageStringId) {
        final Context context = BaseApplication.getContext();
        final String packageName = context.getString(packageStringId);
        try {
            final Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
            final int id = resources.getIdentifier(entryName, "string", packageName);
            if (id != 0) return resources.getString(id);
        } catch (final Exception ignored) {
        }
        return ResourceStrings.getString(context.getResources().getIdentifier(entryName, "string", context.getPackageName()));
    }

    public static String getSystemUiString(final int id) {
        return getExternalString(BaseApplication.getContext().getResources().getResourceEntryName(id), R.string.package_systemui);
    }
}
