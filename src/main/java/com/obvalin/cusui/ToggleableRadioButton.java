package com.obvalin.cusui;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioButton that a second tap unchecks. Inside a RadioGroup the group is cleared, so its listener
 * receives -1.
 */
public class ToggleableRadioButton extends RadioButton {

    public ToggleableRadioButton(Context context) {
        super(context);
    }

    @Override
    public void toggle() {
        if (isChecked()) {
            if (getParent() instanceof RadioGroup) {
                ((RadioGroup) getParent()).clearCheck();
            } else {
                setChecked(false);
            }
        } else {
            super.toggle();
        }
    }
}
