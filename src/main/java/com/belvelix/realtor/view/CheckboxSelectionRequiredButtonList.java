/*
 * Checkbox list that always keeps at least one box checked.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CheckboxSelectionRequiredButtonList extends CheckboxButtonList {
    public CheckboxSelectionRequiredButtonList(Context context) {
        super(context);
    }

    public CheckboxSelectionRequiredButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * If unchecking a box leaves nothing selected, the box is checked again; that nested change
     * then reports the box to the select listener.
     */
    @Override
    protected void handleButtonChecked(CompoundButton button) {
        if (!hasSelection()) {
            button.setChecked(true);
        }
    }
}
