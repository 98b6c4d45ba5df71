/*
 * Adapts a notification tap event to the Firebase event interface. The event name is built from
 * the notification type and the tap location, and the bundle carries only the alert count under
 * the key "value".
 */
package com.belvelix.realtor.tracking.firebase.events;

import android.os.Bundle;

import com.belvelix.hammerlytics.consumers.firebase.AbstractFirebaseEvent;
import com.belvelix.javalib.model.domain.notification.PropertyNotifications;
import com.belvelix.realtor.tracking.events.NotificationTapEvent;

import java.util.Locale;

public class FirebaseNotificationTapEvent extends NotificationTapEvent
        implements AbstractFirebaseEvent {

    protected enum NotifTypeShort {
        NEW, PRICE;

        @Override
        public String toString() {
            // Locale.ROOT keeps the lower-casing independent of the device locale, so NEW renders
            // as "new", giving names such as "notif_tap_new".
            return super.toString().toLowerCase(Locale.ROOT);
        }
    }

    public FirebaseNotificationTapEvent(NotificationTapLocation notificationTapLocation,
                                        int alertsCount,
                                        PropertyNotifications.Notification.Type type) {
        super(notificationTapLocation, alertsCount, type);
    }

    @Override
    public String getName() {

        String baseName;
        switch (getNotificationType()) {
            case NEW_LISTING:
                baseName = "notif_tap_" + NotifTypeShort.NEW;
                break;
            case PRICE_DECREASE:
                baseName = "notif_tap_" + NotifTypeShort.PRICE;
                break;
            default:
                baseName = "notif_tap";
                break;
        }
        // The location is appended to every name. For example, a price decrease tap gives
        // "notif_tap_price_" followed by the location's string, and any type other than the two
        // above gives "notif_tap_" followed by the location.
        return baseName + "_" + getTapLocation();
    }

    @Override
    public Bundle getBundle() {

        Bundle bundle = new Bundle();
        // Only the alert count is reported; the notification type is conveyed through the event
        // name instead.
        bundle.putInt("value", getAlertCount());

        return bundle;
    }
}
