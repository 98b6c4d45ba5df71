/*
 * Handles a notification broadcast that carries listing ids. When ids are present, it deletes
 * their stored notifications and posts a count-changed message on the default EventBus. Only for
 * the tapped action does it also pass the ids, the saved search id and the notification type to
 * the injected notifications manager to open a screen. The tap location is lock screen or top
 * drawer, depending on the keyguard state when the broadcast arrives. A dismissal gets the cleanup
 * and the message but no launch.
 */
package com.belvelix.realtor.notification.broadcastreceiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvelix.database.INotificationDatabase;
import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.realtor.delegation.INotificationsManager;
import com.belvelix.realtor_core.javalib.model.domain.notification.NotificationTapEvent;
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "NotificationBroadcastReceiver";
    public static final String ACTION_NOTIFICATION_TAPPED = "com.belvelix.realtor.NOTIFICATION_TAPPED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "com.belvelix.realtor.NOTIFICATION_DISMISSED";

    /**
     * Set by the injection call at the top of onReceive, which must run before launchActivity is
     * used.
     */
    @Inject
    INotificationsManager mNotificationsManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.c(this, context);
        ArrayList<String> listingIds = intent.getStringArrayListExtra("listing_alert_array");
        String searchId = intent.getStringExtra("saved_search_id");
        PropertyNotifications.Notification.Type type = (PropertyNotifications.Notification.Type) intent.getSerializableExtra("property_notification_type");

        // A null or empty id list returns before any database change or event, so an intent
        // without the extra is ignored for both actions.
        if (listingIds == null || listingIds.size() == 0) {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Read before launching; true maps to LOCK_SCREEN and false to TOP_DRAWER below.
        boolean isLocked = keyguardManager.inKeyguardRestrictedInputMode();

        //remove notifications from Database
        NotificationRoomDataSource.getInstance().removeNotifications(listingIds);

        // Posted for both the tapped and the dismissed action, after the removal call.
        EventBus.getDefault().post(new INotificationDatabase.NotificationCountChangedMessage());
        if (ACTION_NOTIFICATION_TAPPED.equals(intent.getAction())) {
            // CLEAR_TOP lets an existing instance of the target activity be reused instead of
            // stacking another copy.
            mNotificationsManager.launchActivity(context, listingIds, searchId, isLocked
                    ? NotificationTapEvent.NotificationTapLocation.LOCK_SCREEN
                    : NotificationTapEvent.NotificationTapLocation.TOP_DRAWER, type, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
