/*
 * Lists the class names of the four preference fragments that the settings screen may show.
 */
package jp.selmelor.whitelist;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import jp.selmelor.fragment.AppearancePreferenceFragment;
import jp.selmelor.fragment.InformationPreferenceFragment;
import jp.selmelor.fragment.ManagementPreferenceFragment;
import jp.selmelor.fragment.PermissionPreferenceFragment;

public final class FragmentWhitelist {

    /**
     * The class names of the fragments that the settings screen may open.
     */
    public static List<String> getWhitelist(final Context context) {
        // Arrays.asList gives a fixed-size list, so add and remove on the result throw
        // UnsupportedOperationException; the order is appearance, information, management,
        // permission.
        return Arrays.asList(
                AppearancePreferenceFragment.class.getName(),
                InformationPreferenceFragment.class.getName(),
                ManagementPreferenceFragment.class.getName(),
                PermissionPreferenceFragment.class.getName());
    }
}
