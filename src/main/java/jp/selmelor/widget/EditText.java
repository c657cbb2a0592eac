/*
 * A text field that, once BaseApplication reports preferences, replaces its inflated hint with the
 * string ResourceStrings gives for the android:hint resource id; setError(int) resolves error ids
 * the same way.
 */
package jp.selmelor.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import jp.selmelor.h.app.BaseApplication;
import jp.selmelor.util.ResourceStrings;
import jp.selmelor.util.resource.AttributeReader;

public class EditText extends AppCompatEditText {
    public EditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (BaseApplication.hasPreferences() && getHint() != null) {
            setHint(ResourceStrings.getString(
                    AttributeReader.readResourceId(context, attrs, android.R.attr.hint)));
        }
    }

    public void setError(final int resId) {
        setError(ResourceStrings.getString(resId));
    }
}
