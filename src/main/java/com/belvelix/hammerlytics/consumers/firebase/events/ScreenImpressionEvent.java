/*
 * Describes a screen-impression event for the Firebase consumer by name alone; getBundle always
 * returns null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;

public class ScreenImpressionEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "scr_impr";

    public static enum ScreenImpressionValue {
        NOTIFICATIONS;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    private ScreenImpressionValue mValue;

    public ScreenImpressionEvent(ScreenImpressionValue value) {
        mValue = value;
    }

    @Override
    public String getName() {
        // The enum's lowercased constant name is appended, so NOTIFICATIONS gives
        // scr_impr_notifications, and a null value gives scr_impr_null.
        return EVENT_BASE_NAME + "_" + mValue;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
