package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * This version requires the user select one of the checkbox options.
 */
public class CheckboxSelectionRequiredButtonList extends CheckboxButtonList {
    public CheckboxSelectionRequiredButtonList(Context context) {
        super(context);
    }

    public CheckboxSelectionRequiredButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void handleButtonChecked(CompoundButton buttonView) {
        // Re-checking fires the change listener again with isChecked true, so the select listener
        // reports this button once more.
        if (hasSelection() == false) {
            buttonView.setChecked(true); // Re-check the last unchecked button
        }
    }
}
