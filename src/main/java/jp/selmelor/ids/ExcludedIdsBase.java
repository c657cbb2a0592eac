package jp.selmelor.ids;

import jp.selmelor.res.ResourceIds;

public final class ExcludedIdsBase {

    /**
     * The class whose ids every app leaves out of its own id set.
     */
    public static Object getIds() {
        return ResourceIds.PlayServicesStrings.class;
    }
}
