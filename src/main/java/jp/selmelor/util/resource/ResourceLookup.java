package jp.selmelor.util.resource;

import android.content.res.Resources;

/**
 * Resource types by name, and the framework's internal view ids that its dialogs use.
 */
public final class ResourceLookup {

    public enum types { string }

    public enum InternalIds { title_template, alertTitle }

    public static int resolve(final InternalIds id) {
        return Resources.getSystem().getIdentifier(id.name(), "id", "android");
    }
}
