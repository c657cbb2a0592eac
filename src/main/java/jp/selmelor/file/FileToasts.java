/*
 * Shows a toast for the result of a save or delete and returns that result, so callers can report
 * and return it in one step.
 */
package jp.selmelor.file;

import java.io.File;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.widget.Toasts;

public final class FileToasts {
    public static boolean showSaveResultToast(final boolean result, final boolean longDuration) {
        Toasts.showToastResource(result ? R.string.toast_save : R.string.toast_save_failed,
                longDuration);
        return result;
    }

    public static boolean showSavePathToast(final File file) {
        // The file is checked on disk: if it is there, a toast shows its path and the method
        // returns true; if not, the long save-failed toast shows and it returns false.
        if (file.exists()) {
            Toasts.showFormattedToast(R.string.toast_save_path, file.getPath());
            return true;
        } else {
            Toasts.showToastResource(R.string.toast_save_failed, true);
            return false;
        }
    }

    public static boolean showDeleteResultToast(final boolean result) {
        // Delete results always use the short duration, while saves let the caller choose.
        Toasts.showToastResource(result ? R.string.toast_delete : R.string.toast_delete_failed,
                false);
        return result;
    }
}
