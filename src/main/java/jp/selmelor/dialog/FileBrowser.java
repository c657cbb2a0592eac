/*
 * Lists a directory's entries as maps for a two-column list. columnKeys and columnIds are parallel
 * arrays that pair the ICON and NAME keys with android.R.id.icon and android.R.id.text1. Each map
 * also carries its File under FILE. With ALL, directories come first and files follow, each group
 * in the order listFiles returns it.
 */
package jp.selmelor.dialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.selmelor.alertwindowchecker.R;

public final class FileBrowser {

    public enum Column {
        ICON, NAME, FILE;
    }

    /**
     * The FILE key is left out, so only the icon and name are bound to views.
     */
    public static final String[] columnKeys = new String[]{ Column.ICON.toString(), Column.NAME.toString() };
    public static final int[] columnIds = new int[]{ android.R.id.icon, android.R.id.text1 };

    public enum FileFilter { ALL, DIRECTORY, FILE; }

    public static List<Map<String, ?>> listEntries(File directory, FileFilter filter) {
        List<Map<String, ?>> list = new ArrayList<>();
        // A null directory yields an empty list rather than an exception.
        if(directory == null) return list;
        if(FileFilter.ALL.equals(filter) || FileFilter.DIRECTORY.equals(filter)) {
            // listFiles returns null when the path is not a directory or cannot be read, and then
            // the group is skipped.
            File[] entries = directory.listFiles();
            if(entries != null)
                for(File entry : entries)
                    if(entry.canRead() && entry.canWrite() && entry.isDirectory()) {
                        Map<String, Object> map = new HashMap<>();
                        // The icon is stored as a drawable resource id.
                        map.put(Column.ICON.toString(), R.drawable.ic_folder);
                        map.put(Column.NAME.toString(), entry.getName());
                        map.put(Column.FILE.toString(), entry);
                        list.add(map);
                    }
        }
        if(FileFilter.ALL.equals(filter) || FileFilter.FILE.equals(filter)) {
            // The directory is listed a second time, so files reflect its contents at that moment.
            File[] entries = directory.listFiles();
            if(entries != null)
                for(File entry : entries)
                    if(entry.canRead() && entry.isFile()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put(Column.ICON.toString(), R.drawable.ic_insert_drive_file);
                        map.put(Column.NAME.toString(), entry.getName());
                        map.put(Column.FILE.toString(), entry);
                        list.add(map);
                    }
        }
        return list;
    }
}
