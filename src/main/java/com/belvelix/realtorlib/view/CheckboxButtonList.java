package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.belvelix.realtorlib.R;

/**
 * Multiple selection list whose rows use checkboxes. Any number of rows may be checked at a
 * time, and select events are fired any time a button is checked.
 *
 * To use this class in xml add the following to your layout:
 *
 * &lt;com.belvelix.realtorlib.view.CheckboxButtonList
 * android:layout_width="fill_parent" android:layout_height="wrap_content"/&gt;
 */
public class CheckboxButtonList extends AbstractButtonList {

    public CheckboxButtonList(Context context) {
        super(context);
    }

    public CheckboxButtonList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checkboxes are independent, so checking one leaves the others alone.
     */
    @Override
    protected void handleButtonChecked(CompoundButton buttonView) {
    }

    @Override
    protected int getRowLayoutResId() {
        return R.layout.checkbox_list_row;
    }
}
