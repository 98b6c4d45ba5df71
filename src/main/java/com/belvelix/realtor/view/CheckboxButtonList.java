/*
 * Checkbox version of the button list; its rows come from checkbox_list_row. The check hook does
 * nothing, so any number of boxes can be checked, none included.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.belvelix.realtor.R;

public class CheckboxButtonList extends AbstractButtonList {
    public CheckboxButtonList(Context context) {
        super(context);
    }

    public CheckboxButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void handleButtonChecked(CompoundButton button) {
    }

    @Override
    protected int getRowLayoutResId() {
        return R.layout.checkbox_list_row;
    }
}
