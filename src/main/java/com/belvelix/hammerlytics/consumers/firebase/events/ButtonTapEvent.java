/*
 * Describes a button-tap event for the Firebase consumer by name alone; getBundle always returns
 * null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;

public class ButtonTapEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "btn";

    public static enum ButtonTapValue {
        NOTIF_SETTINGS;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    private ButtonTapValue mValue;

    public ButtonTapEvent(ButtonTapValue value) {
        mValue = value;
    }

    @Override
    public String getName() {
        // The enum's lowercased constant name is appended, so NOTIF_SETTINGS gives
        // btn_notif_settings, and a null value gives btn_null.
        return EVENT_BASE_NAME + "_" + mValue;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
