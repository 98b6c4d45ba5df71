/*
 * Receives push messages, shows a notification for each one, and turns the JSON in its "extra"
 * field into a Dispatcher task. onMessage logs the payload, posts a notification whose tap
 * broadcasts the same extras to NotificationReceiver, and dispatches with newMsg true. A tap
 * dispatches again with newMsg false. Registration callbacks keep the current registration id in a
 * static field and tell PushController to update or unregister.
 */
package com.belvelix.realtorlib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.google.android.gcm.GCMBaseIntentService;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.notification.BringAppForegroundActivity;
import com.belvelix.realtorlib.notification.Dispatcher;
import com.belvelix.realtorlib.notification.PushController;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class GCMIntentService extends GCMBaseIntentService {

    final static String LOG_TAG = GCMIntentService.class.getSimpleName();

    /**
     * Used and then incremented as the notify id, so each message gets its own notification
     * instead of replacing the last one.
     */
    private static int currentNotificationSequenceNumber = 0;

    /**
     * Volatile so that readers on other threads see the id most recently written by the
     * registration callbacks.
     */
    private static volatile String gRegId;

    /**
     * Passed to listing detail tasks as the referral suffix for opens that come from a push.
     */
    public static String OMNITURE_REFERRAL = "?ref=push_notification";

    public static String getGcmSenderId() {
        return RealtorBaseApplication.getInstance().getResources().getString(R.string.gcm_sender_id);
    }

    public static String getRegistrationId() {
        return gRegId;
    }

    public static void setRegistrationId(String regId) {
        gRegId = regId;
    }

    public GCMIntentService() {
        // The sender id is read from resources because the base constructor needs it.
        super(getGcmSenderId());
    }

    @Override
    protected void onError(Context context, String errorId) {
        RealtorLog.d(LOG_TAG, "registration error:  " + errorId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // called when a new message is received
        Bundle bundle = intent.getExtras();
        logIntentPayload("onMessage", bundle);
        createNotification(context, intent);
        dispatch(intent, context, true);
    }

    static void logIntentPayload(String methodName, Bundle bundle) {
        // The payload string is built only when logging is enabled for this class.
        if (RealtorLog.isClassLogEnabled(LOG_TAG)) {
            String payload = "";
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    payload += key + ":" + bundle.get(key) + ";";
                }
            }
            RealtorLog.d(LOG_TAG, methodName + "=" + payload);
        }

    }

    private static void createNotification(Context context, Intent gcmMessegeIntent) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        if (gcmMessegeIntent.getExtras() != null) {
            intent.putExtras(gcmMessegeIntent.getExtras());
        }
        // A distinct request code per notification stops Android from reusing an earlier
        // PendingIntent that carries older extras.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent pIntent = PendingIntent.getBroadcast(context, requestID, intent, 0);

        String alert = gcmMessegeIntent.getStringExtra("alert");

        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(alert)
                .setTicker(alert)
                .setSmallIcon(R.drawable.app_icon).setContentIntent(pIntent)
                .getNotification();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(currentNotificationSequenceNumber++, notification);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        RealtorLog.d(LOG_TAG, "onRegistered with reg id = " + registrationId);
        // The new id is stored before PushController is told to update.
        setRegistrationId(registrationId);
        PushController.getInstance().update();
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        RealtorLog.d(LOG_TAG, "onUnregistered for reg id = " + registrationId);
        // PushController unregisters before the stored id is cleared.
        PushController.getInstance().unregisterCurrent();
        setRegistrationId(null);
    }

    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            logIntentPayload("NotificationReceiver.onReceive", intent.getExtras());
            // newMsg false lets a tapped task be queued and the app be brought forward, instead of
            // running only an in-place update.
            dispatch(intent, context, false);
        }
    }

    static void dispatch(Intent intent, Context context, boolean newMsg) {
        Dispatcher.Task task = null;
        String act = null;
        String acExtra = intent.getStringExtra("extra");
        StrictJsonObject acExtraJson = new StrictJsonObject();
        // With a missing or invalid extra, act stays null and the JSON stays empty, so the final
        // else picks UpdateConnection.
        if (Strings.isNonEmpty(acExtra)) {
            try {
                acExtraJson = new StrictJsonObject(acExtra);
                act = acExtraJson.optString("act", null);
            } catch (JsonException e) {
                RealtorLog.e(LOG_TAG, "ACS extra is not valid json:" + acExtra, e);
            }
        }

        try {
            if ("invite".equalsIgnoreCase(act)) {
                String guid = "";
                task = new Dispatcher.InviteGuidTask(guid);
            } else if ("suggest".equalsIgnoreCase(act)) {
                // A non-numeric id makes parseLong throw; the catch below leaves task null, so the
                // message is dropped.
                long id = Long.parseLong(acExtraJson.optString("id"));
                RealtorLog.d(LOG_TAG, "extra id = " + id);
                task = new Dispatcher.AgentSuggestedListTask(id);
            } else if ("request".equalsIgnoreCase(act)) {
                long id = Long.parseLong(acExtraJson.optString("id"));
                RealtorLog.d(LOG_TAG, "extra id = " + id);
                task = new Dispatcher.RequestedShowingListTask(id);
            } else if ("comment".equalsIgnoreCase(act)) {
                long id = Long.parseLong(acExtraJson.optString("id"));
                long masterListingId = Long.parseLong(acExtraJson.optString("listing_id"));
                RealtorLog.d(LOG_TAG, "extra id = " + id + ", listing_id = " + masterListingId);
                task = new Dispatcher.ListingDetailsPageTask(masterListingId, id, OMNITURE_REFERRAL);
            } else if ("listing_alert".equalsIgnoreCase(act)) {
                String ids = acExtraJson.optString("listing_id");
                String strMasterListingId;
                // A bracketed list yields its first entry, e.g. "[123,456]" gives "123" and
                // "[789]" gives "789"; any other text is parsed as it stands.
                if (!Strings.isEmptyOrWhiteSpace(ids) && ids.startsWith("[") && ids.endsWith("]")) {
                    int commaInx = ids.indexOf(",");
                    if (commaInx == -1) {
                        strMasterListingId = ids.substring(1, ids.length() - 1);
                    } else {
                        strMasterListingId = ids.substring(1, commaInx);
                    }
                } else {
                    strMasterListingId = ids;
                }
                RealtorLog.d(LOG_TAG, "extra listing_id = " + ids + ", parsed id = " + strMasterListingId);
                task = new Dispatcher.ListingDetailsPageTask(Long.parseLong(strMasterListingId), 0L, OMNITURE_REFERRAL);
                if (!newMsg) {
                    ActivityLifecycleHandler.isAppVisible();
                }
            } else if ("accept".equalsIgnoreCase(act)) {
                task = new Dispatcher.UpdateMemberService();
            } else {
                task = new Dispatcher.UpdateConnection();
            }
        } catch (NumberFormatException e) {
            //ignore
        }

        if (task != null) {
            // New messages and update-only tasks run update only while the app is visible and
            // never launch an activity; taps on other tasks go to the Dispatcher queue instead.
            if (newMsg || task.updateOnly()) {
                if (ActivityLifecycleHandler.isAppVisible()) {
                    task.update();
                } else {
                    RealtorLog.d(LOG_TAG, "ignore update notification because the app is not visible");
                }
            } else if (Dispatcher.getInstance().addTask(task)) {
                task.update();
                // This branch is reached only with newMsg false, from
                // NotificationReceiver.onReceive on the main thread, so the Handler binds to the
                // main looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(BringAppForegroundActivity.intentForScheduleNextTask());
                    }
                });
            }
        }
    }
}
