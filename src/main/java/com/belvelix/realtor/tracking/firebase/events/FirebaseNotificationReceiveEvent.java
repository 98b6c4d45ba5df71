/*
 * Firebase event for a received notification. It reuses the tap event's alert-count bundle, but it
 * has no tap location, and its name carries no location suffix.
 */
package com.belvelix.realtor.tracking.firebase.events;

import com.belvelix.javalib.model.domain.notification.PropertyNotifications;

public class FirebaseNotificationReceiveEvent extends FirebaseNotificationTapEvent {

    public FirebaseNotificationReceiveEvent(int alertCount,
                                            PropertyNotifications.Notification.Type type) {
        // A receipt has no tap location, so null is passed here, and the getName override below
        // never reads it.
        super(null, alertCount, type);
    }

    @Override
    public String getName() {

        switch (getNotificationType()) {
            case NEW_LISTING:
                return "notif_receive_" + NotifTypeShort.NEW;
            case PRICE_DECREASE:
                return "notif_receive_" + NotifTypeShort.PRICE;
            default:
                return "notif_receive";
        }
    }
}
