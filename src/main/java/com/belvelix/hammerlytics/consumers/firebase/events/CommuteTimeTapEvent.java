/*
 * Describes a commute-time event for the Firebase consumer by name alone; getBundle always returns
 * null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;

public class CommuteTimeTapEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "commute_time";

    public static enum CommuteTime {
        BUTTON_TAP;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    private CommuteTime mValue;

    public CommuteTimeTapEvent(CommuteTime value) {
        mValue = value;
    }

    @Override
    public String getName() {
        // The enum's lowercased constant name is appended, so BUTTON_TAP gives
        // commute_time_button_tap.
        return EVENT_BASE_NAME + "_" + mValue;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
