/*
 * Describes a selector-impression event for the Firebase consumer by name alone; getBundle always
 * returns null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;

public class SelectorImpressionEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "sel_impr";

    public static enum SelectorImpressionValue {
        NOTIF_FREQ;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    private SelectorImpressionValue mValue;

    public SelectorImpressionEvent(SelectorImpressionValue value) {
        mValue = value;
    }

    @Override
    public String getName() {
        // The enum's lowercased constant name is appended, so NOTIF_FREQ gives
        // sel_impr_notif_freq, and a null value gives sel_impr_null.
        return EVENT_BASE_NAME + "_" + mValue;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
