/*
 * A button whose pressed state turns on only after allowPress() has armed it. Each accepted
 * setPressed call disarms it, so one allowPress grants one press.
 */
package com.belvelix.realtor.view;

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
        // Releasing always passes through; pressing passes only when armed.
        if((allowPress && pressed) || !pressed) {
            super.setPressed(pressed);
            allowPress = false;
        }
    }
}
