/*
 * A check box that, once BaseApplication reports preferences, replaces its inflated label by
 * reading the android:text resource id from the layout attributes and resolving it through
 * ResourceStrings.getString.
 */
package jp.selmelor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.AttributeReader;

public class CheckBox extends AppCompatCheckBox {
    public CheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (BaseApplication.hasPreferences() && getText() != null) {
            setText(ResourceStrings.getString(
                    AttributeReader.readResourceId(context, attrs, android.R.attr.text)));
        }
    }
}
