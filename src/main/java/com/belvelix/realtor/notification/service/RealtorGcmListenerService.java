package com.belvelix.realtor.notification.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.database.NotificationDatabase;
import com.belvelix.database.table.NotificationSettingsRow;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency;
import com.belvelix.javalib.model.domain.notification.NotificationPing;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.notification.manager.NotificationsManager;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.obdato.android.lib.R;

import java.util.Calendar;
import java.util.Date;

public class RealtorGcmListenerService extends GcmListenerService {
    private static final String logTag = RealtorGcmListenerService.class.getSimpleName();
    /**
     * These are read once, when the class loads. The delays are in seconds.
     */
    private static final int baseDelay = EnvironmentStore.getInstance().getIntForEnvironment(R.array.gcm_notifications_base_delay);
    private static final int jitterRange = EnvironmentStore.getInstance().getIntForEnvironment(R.array.gcm_notifications_jitter_range);

    @Override
    public void onCreate() {
        super.onCreate();

        EnvironmentStore.initialize(getResources(), 2131231067);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.d(logTag, "RECEIVED " + data);
        if (data != null) {
            // Messages tagged "_ab" are only logged. They never schedule a check or send tracking.
            String abTag = (String) data.get("_ab");
            if (abTag != null && abTag.equals("true")) {
                RealtorLog.info(logTag, "Received Appboy push notification : " + data);
            } else {
                // If sent by MAPI there is a data string whose content varies
                // depending on whether this is a silent push notification
                String dataString = data.getString("data");
                // Messages without "content-available" return before the tracking calls below, so
                // they are not counted as received.
                if (dataString == null || !dataString.contains("content-available")) {
                    // silent push is not contained in the data string
                    return;
                }
                // parse the data into a NotificationPing
                if (NotificationPing.parse(dataString).isCheckRequired()) {
                    // Tracking below is sent for every content-available message, whether or not a
                    // check was scheduled.
                    scheduleNotificationCheck();
                }
                MainApplication.tracker.send(new HitBuilders.EventBuilder().a("Traffic Source")
                        .b("Notification").c("Notification Received").a());
                AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder();
                analyticEventBuilder.setAction(Action.PUSH_NOTIFICATION_RECEIVED).put(Action.Extras.LABEL, "Notification Received").send();
            }
        }
    }

    /**
     * The flag is cleared so that a later ping can schedule a new check.
     */
    public static void cancelPendingTasks(Context context) {
        GcmNetworkManager.getInstance(context).cancelTask(NotificationsManager.class.getSimpleName(), GetNotificationsGcmTaskService.class);
        NotificationDatabase.updateNotificationFlag(CurrentUserStore.getInstance().getMemberId(), false);
    }

    private void scheduleNotificationCheck() {
        // Check if we've already scheduled a task
        if(NotificationDatabase.isNotificationFlagged(CurrentUserStore.getInstance().getMemberId())) {
            return;
        }

        // Get the preferred frequency
        NotificationSettingsRow settings = NotificationDatabase.getOrCreateSettings(CurrentUserStore.getInstance().getMemberId());
        NotificationFrequency frequency = NotificationFrequency.fromValue(settings.notificationFrequency);

        // If the user has disabled notifications, don't react to GCM at all
        if (frequency == NotificationFrequency.disabled) {
            RealtorLog.info(logTag, "Notifications disabled");
            return;
        }

        // Initialize windowStart (delay from now to start of window) and windowEnd (delay from now to end
        // of window)
        long windowStart = 0;
        long windowEnd = baseDelay;
        // If this is a once a day notification preference, check if it's the right time of day
        if (frequency == NotificationFrequency.once_a_day) {
            // Check if the last notification we received was today
            if (settings.lastCheckDate != null) {
                RealtorLog.info(logTag, "Notifications last checked: " + settings.lastCheckDate);
                if (DateUtils.Compare.isSameDayAsToday(settings.lastCheckDate)) {
                    RealtorLog.info(logTag, "Notifs already checked today");
                    return;
                }
            }

            Calendar currentTime = Calendar.getInstance();
            // Check if it's the right time of day (before 6pm) - dailyGoalTime
            if (currentTime.get(Calendar.HOUR_OF_DAY) < 18) {
                // Set windowStart to the difference between dailyGoalTime and the current time
                Date dailyGoalTime = DateUtils.CreateDate.now();
                DateUtils.AlterDate.setHourOfDay(dailyGoalTime, 18);
                // The millisecond difference is divided down to seconds. For example, a goal 3
                // hours away gives 10,800,000 / 1000 = 10,800 s, plus jitter.
                windowStart = (dailyGoalTime.getTime() - currentTime.getTimeInMillis()) / 1000 + randomJitter();
                windowEnd += windowStart;
            }
        } else {
            // schedule GCM delay based on the base with randomized jitter added.
            windowStart = randomJitter();
            windowEnd += windowStart;
        }

        RealtorLog.info(logTag, "Checking for notifications in " + windowStart + " seconds");

        // Launch the oneoff task getting notifications
        GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(MainApplication.getInstance().getApplicationContext());
        OneoffTask taskRequest = new OneoffTask.Builder()
                .setService(GetNotificationsGcmTaskService.class)
                .setTag("NOTIF_TASK_TAG")
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .setTag(NotificationsManager.class.getSimpleName())
                .setUpdateCurrent(true)
                .setExecutionWindow(windowStart, windowEnd)
                .build();
        gcmNetworkManager.schedule(taskRequest);
        // Flag GCM has been scheduled so we don't fire a ton of tasks
        NotificationDatabase.updateNotificationFlag(CurrentUserStore.getInstance().getMemberId(), true);
    }

    //Gets a random jitter between 0 and jitterRange seconds
    private static int randomJitter() {
        // Math.random() is below 1, and the int cast truncates, so the result is 0 to jitterRange
        // inclusive. For example, jitterRange 60 gives 0..60.
        return (int) (Math.random() * (jitterRange + 1));
    }
}
