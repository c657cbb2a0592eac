package jp.selmelor.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.selmelor.alertwindowchecker.R;
import jp.selmelor.util2.PermissionUtil;

/**
 * A dialog that lists a folder, folders first, opens a folder on a tap and hands a tapped file to
 * its listener.
 */
public final class FileChooser {

    public interface FileChooserListener {

        /**
         * @return false when the chooser can't be shown for want of the storage permission
         */
        boolean showStorageChooser();

        void onFileSelected(File file);

        /**
         * The storage permission was granted on request, so the chooser can open now.
         */
        default void onPermissionGranted() {
            showStorageChooser();
        }
    }

    /**
     * @return false, showing nothing, without the storage permission
     */
    public static boolean show(final Context context, final int titleId, final File root, final File start,
                               final FileChooserListener listener) {
        if (!PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) return false;

        final List<Map<String, ?>> entries = new ArrayList<>();
        final SimpleAdapter adapter = new SimpleAdapter(context, entries, android.R.layout.activity_list_item,
                FileBrowser.columnKeys, FileBrowser.columnIds);
        final DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(titleId);
        builder.setAdapter(adapter, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final File file = (File) entries.get(position).get(FileBrowser.Column.FILE.toString());
                if (file.isDirectory()) {
                    list(entries, adapter, root, file);
                } else {
                    builder.dialog.dismiss();
                    listener.onFileSelected(file);
                }
            }
        });
        list(entries, adapter, root, start);
        DialogShower.show(builder);
        return true;
    }

    /**
     * Below the root, the first row leads up to the parent folder.
     */
    private static void list(final List<Map<String, ?>> entries, final SimpleAdapter adapter, final File root, final File directory) {
        entries.clear();
        if (!directory.equals(root) && directory.getParentFile() != null) {
            final Map<String, Object> parent = new HashMap<>();
            parent.put(FileBrowser.Column.ICON.toString(), R.drawable.ic_folder);
            parent.put(FileBrowser.Column.NAME.toString(), "..");
            parent.put(FileBrowser.Column.FILE.toString(), directory.getParentFile());
            entries.add(parent);
        }
        entries.addAll(FileBrowser.listEntries(directory, FileBrowser.FileFilter.ALL));
        adapter.notifyDataSetChanged();
    }
}
