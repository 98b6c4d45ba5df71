/*
 * Runs the one-off GCM task that RealtorGcmListenerService schedules after a silent push. It
 * clears the member's scheduled flag, sends a displayed-notification analytic event and asks
 * NotificationsManager to show notifications, reporting success every time.
 */
package com.belvelix.realtor.notification.service;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.database.NotificationDatabase;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.notification.manager.NotificationsManager;
import com.belvelix.realtor.prefs.CurrentUserStore;

public class GetNotificationsGcmTaskService extends GcmTaskService {
    private static final String logTag = GetNotificationsGcmTaskService.class.getSimpleName();


    @Override
    public int onRunTask(TaskParams params) {
        RealtorLog.info(logTag, "Notification ping received");
        // Clearing the flag first lets the next push schedule a new check, because
        // scheduleNotificationCheck returns early while the flag is set.
        NotificationDatabase.updateNotificationFlag(CurrentUserStore.getInstance().getMemberId(), false);
        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder();
        analyticEventBuilder.setAction(Action.LISTING_NOTIFICATION_DISPLAYED).send();
        NotificationsManager.showNotifications(true);
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
