/*
 * A button that, once BaseApplication reports preferences, replaces its inflated text by reading
 * the android:text resource id from the layout attributes and resolving it through
 * ResourceStrings.getString.
 */
package jp.selmelor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.AttributeReader;

public class Button extends AppCompatButton {
    public Button(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (BaseApplication.hasPreferences() && getText() != null) {
            setText(ResourceStrings.getString(
                    AttributeReader.readResourceId(context, attrs, android.R.attr.text)));
        }
    }
}
