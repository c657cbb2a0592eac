package jp.selmelor.util.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import jp.selmelor.util.ResourceStrings;

/**
 * Reads one attribute of an inflated element as it stands in the XML.
 */
public final class AttributeReader {

    public static int readResourceId(final Context context, final AttributeSet attrs, final int attr) {
        final TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return array.getResourceId(0, 0);
        } finally {
            array.recycle();
        }
    }

    /**
     * A string resource is read through ResourceStrings, a literal is returned as it is.
     */
    public static CharSequence readText(final Context context, final AttributeSet attrs, final int attr) {
        final TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            final int id = array.getResourceId(0, 0);
            return id != 0 ? ResourceStrings.getString(id) : array.getText(0);
        } finally {
            array.recycle();
        }
    }
}
