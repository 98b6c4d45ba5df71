package com.belvelix.realtor.notification.Jobs;

import androidx.work.WorkManager;

import com.belvelix.realtor.main.MainApplication;

/**
 * The background fetch of the member's listing notifications, run as work under one tag.
 * Turning push notifications off cancels it.
 */
public final class FetchNotificationsJob
{
    public static final String NOTIFICATION_FETCH_JOB_TAG = "NOTIFICATION_FETCH_JOB_TAG";

    private FetchNotificationsJob()
    {
    }

    /**
     * Cancels every pending or periodic fetch enqueued under the tag; work already finished is
     * not touched.
     */
    public static void cancelNotificationFetchJob()
    {
        WorkManager.getInstance(MainApplication.getInstance()).cancelAllWorkByTag(NOTIFICATION_FETCH_JOB_TAG);
    }
}
