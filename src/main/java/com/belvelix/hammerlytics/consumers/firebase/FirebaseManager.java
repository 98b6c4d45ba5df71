package com.belvelix.hammerlytics.consumers.firebase;

import android.content.Context;
import android.os.SystemClock;

import androidx.core.app.NotificationManagerCompat;

import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends events and user properties to Firebase Analytics, and keeps the start times of the traces
 * started by name.
 */
public final class FirebaseManager {

    private static final Map<String, Long> TRACE_START_TIMES = new ConcurrentHashMap<>();

    private FirebaseManager() {
    }

    public static void sendFirebaseEvent(Context context, AbstractFirebaseEvent event) {
        FirebaseAnalytics.getInstance(context).logEvent(event.getName(), event.getBundle());
    }

    public static void setUserProperty(Context context, String name, String value) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
    }

    /**
     * Notifications turned off in the system settings outrank the app's own setting, which
     * outranks its frequency.
     */
    public static void setNotificationSettingsPreferenceUserProperty(Context context,
            NotificationFrequency frequency, boolean notificationEnabled) {
        String value;
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            value = FirebaseUserProperties.SYSTEM_LEVEL_NOTIFICATIONS_DISABLED;
        } else if (!notificationEnabled) {
            value = FirebaseUserProperties.APP_LEVEL_NOTIFICATIONS_DISABLED;
        } else if (frequency == NotificationFrequency.daily) {
            value = FirebaseUserProperties.APP_LEVEL_NOTIFICATIONS_FREQ_ONCE_A_DAY;
        } else {
            value = FirebaseUserProperties.APP_LEVEL_NOTIFICATION_FREQ_AS_THEY_COME;
        }
        setUserProperty(context, FirebaseUserProperties.NOTIFICATION_SETTINGS_PREFERENCE, value);
    }

    /**
     * Starting a trace again under the same name restarts its clock.
     */
    public static void startTrace(String traceName) {
        TRACE_START_TIMES.put(traceName, SystemClock.elapsedRealtime());
    }
}
