/*
 * Describes a sliding-menu tap event for the Firebase consumer by name alone; getBundle always
 * returns null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import java.util.Locale;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;

public class SlidingMenuTapEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "menu";

    public static enum SlidingMenuValue {
        NOTIFICATIONS;

        @Override
        public String toString() {
            // Locale.ROOT keeps the lowercased name the same whatever the device's locale.
            return super.toString().toLowerCase(Locale.ROOT);
        }
    }

    private SlidingMenuValue mValue;

    public SlidingMenuTapEvent(SlidingMenuValue value) {
        mValue = value;
    }

    @Override
    public String getName() {
        // NOTIFICATIONS gives menu_notifications.
        return EVENT_BASE_NAME + "_" + mValue;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
