/*
 * List of radio buttons whose one-checked-at-a-time rule is kept in code: rows come from
 * getRowLayoutResId, and each check change handed to handleButtonChecked unchecks the rest.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.belvelix.realtorlib.R;

import java.util.Set;

/**
 * A list of radio buttons.
 * 
 */
public class RadioButtonList extends AbstractButtonList {

    public RadioButtonList(Context context) {
        super(context);
    }

    public RadioButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getRowLayoutResId() {
        return R.layout.radio_list_row;
    }

    /**
     * Manages mutually exclusive selection manually: checking a button unchecks all others.
     */
    @Override
    protected void handleButtonChecked(CompoundButton buttonView) {
        // Unchecked buttons are ignored, so the setChecked(false) calls below start no further
        // unchecking.
        if (buttonView.isChecked()) {
            Set<CompoundButton> buttons = buttonToResId.keySet();
            for (CompoundButton button : buttons) {
                // Buttons are matched by tag, not identity, so every button needs a non-null tag,
                // and buttons sharing the checked one's tag stay checked.
                if (!button.getTag().equals(buttonView.getTag())) {
                    button.setChecked(false);
                }
            }
        }
    }

}
