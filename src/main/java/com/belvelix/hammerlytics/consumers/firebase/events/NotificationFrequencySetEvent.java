/*
 * Describes a notification-frequency choice for the Firebase consumer by name alone; getBundle
 * always returns null.
 */
package com.belvelix.hammerlytics.consumers.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;

public class NotificationFrequencySetEvent implements AbstractFirebaseEvent {

    private static final String EVENT_BASE_NAME = "notif_freq";

    public static enum NotificationFrequency {
        IMMEDIATE,
        ONCE_A_DAY,
        DISABLED;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    private NotificationFrequency mValue;

    public NotificationFrequencySetEvent(NotificationFrequency frequency) {
        mValue = frequency;
    }

    @Override
    public String getName() {
        // The enum's lowercased constant name is appended, so ONCE_A_DAY gives
        // notif_freq_once_a_day and DISABLED gives notif_freq_disabled.
        return EVENT_BASE_NAME + "_" + mValue;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
