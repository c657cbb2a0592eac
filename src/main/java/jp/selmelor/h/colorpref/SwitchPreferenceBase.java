/*
 * Checkbox preference whose constructor swaps its widget to the preference_switch layout; being
 * abstract, it is used only through subclasses.
 */
package jp.selmelor.h.colorpref;

import android.content.Context;
import android.util.AttributeSet;

import jp.selmelor.R;
import jp.selmelor.preference.CheckBoxPreference;

public abstract class SwitchPreferenceBase extends CheckBoxPreference {

    public SwitchPreferenceBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_switch);
    }
}
