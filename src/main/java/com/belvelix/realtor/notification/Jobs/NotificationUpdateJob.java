package com.belvelix.realtor.notification.Jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belvelix.realtor.main.MainApplication;

/**
 * Updates the listing notifications posted in the status bar, off the main thread. Each stack
 * of listing notifications is posted under its group id: a group whose notifications were
 * deleted has its posted notification removed, and a dismiss request removes them all.
 * The app's worker factory has no entry for this worker, so WorkManager builds it itself.
 */
public class NotificationUpdateJob extends Worker
{
    public static final  String NOTIFICATION_UPDATE_JOB_TAG = "NOTIFICATION_UPDATE_JOB_TAG";
    private static final String GROUP_ID                    = "group_id";
    private static final String DISMISS                     = "dismiss";

    public NotificationUpdateJob(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    /**
     * Removes every notification the app has posted. Stored notifications are not touched.
     */
    public static void dismissNotification()
    {
        enqueue(new Data.Builder().putBoolean(DISMISS, true).build());
    }

    /**
     * Removes the posted notification of the group; a null group id changes nothing.
     */
    public static void updateNotificationGroup(Integer groupId)
    {
        if (groupId != null)
        {
            enqueue(new Data.Builder().putInt(GROUP_ID, groupId).build());
        }
    }

    private static void enqueue(Data inputData)
    {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationUpdateJob.class)
                .addTag(NOTIFICATION_UPDATE_JOB_TAG)
                .setInputData(inputData)
                .build();
        WorkManager.getInstance(MainApplication.getInstance()).enqueue(request);
    }

    @NonNull
    @Override
    public Result doWork()
    {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // A dismiss request wins over any group id.
        if (getInputData().getBoolean(DISMISS, false))
        {
            notificationManager.cancelAll();
        }
        else if (getInputData().hasKeyWithValueOfType(GROUP_ID, Integer.class))
        {
            notificationManager.cancel(getInputData().getInt(GROUP_ID, 0));
        }
        return Result.success();
    }
}
