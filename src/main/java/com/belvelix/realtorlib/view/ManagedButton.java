/*
 * A button whose pressed state only turns on after allowPress() is called, and only for one press:
 * each accepted setPressed call, release included, clears the permission again, while releases are
 * always applied.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ManagedButton extends Button {

    private boolean allowPress = false;

    public ManagedButton(Context context) {
        super(context);
    }

    public ManagedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void allowPress() {
        allowPress = true;
    }

    @Override
    public void setPressed(boolean pressed) {
        if ((allowPress && pressed) || (!pressed))  {
            super.setPressed(pressed);
            allowPress = false;
        }
    }
}
