/*
 * Turns the current member's stacked notification rows into system notifications on the
 * IntentService worker thread. A dismiss intent cancels every notification. Any other intent
 * queries the rows and, for each one, builds a view model, sends a receive event, and posts a
 * notification under a group id unless the saved frequency is disabled. It then stores that group
 * id on the row's listings. A group id passed by startForGroup that no longer appears in the query
 * has its notification cancelled. Images are fetched synchronously with Glide, and tap and dismiss
 * broadcasts carry the listing ids.
 */
package com.belvelix.realtor.notification.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.TypedValue;

import com.bumptech.glide.Glide;
import com.belvelix.database.NotificationDatabase;
import com.belvelix.database.dbflowmodified.FlowCursorList;
import com.belvelix.database.querymodel.StackedNotificationRow;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.notification.viewmodel.AbstractNotificationViewModel;
import com.belvelix.realtor.notification.viewmodel.NewListingViewModel;
import com.belvelix.realtor.notification.viewmodel.PriceReducedViewModel;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.tracking.firebase.events.FirebaseNotificationReceiveEvent;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUpdateIntentService extends IntentService {
    private static final String logTag = NotificationUpdateIntentService.class.getSimpleName();
    private static final String serviceName = NotificationUpdateIntentService.class.getSimpleName();
    /**
     * Seeded from the clock truncated to int and incremented for each PendingIntent. This gives
     * every tap and delete intent its own request code, so one notification never reuses another's
     * extras.
     */
    private static final AtomicInteger nextRequestCode = new AtomicInteger((int) System.currentTimeMillis());

    public static void start(Context context) {
        Intent i = new Intent(context, NotificationUpdateIntentService.class);
        context.startService(i);
    }

    /**
     * A null groupId leaves the extra out, which behaves like start: nothing is cancelled at the
     * end of the run.
     */
    public static void startForGroup(Context context, Integer groupId) {
        Intent i = new Intent(context, NotificationUpdateIntentService.class);
        if (groupId != null) {
            i.putExtra("group_id", groupId);
        }
        context.startService(i);
    }

    /**
     * Checked first in onHandleIntent, so no query runs for this request.
     */
    public static void dismissAll(Context context){
        Intent i = new Intent(context, NotificationUpdateIntentService.class);
        i.putExtra("dismiss", true);
        context.startService(i);
    }

    /**
     * Assigned at the start of each onHandleIntent; showNotification relies on it being set there.
     */
    private NotificationManager notificationManager;

    public NotificationUpdateIntentService() {
        super(serviceName);
    }

    /**
     * Queries notifications to show. If the notifications are for a group they replace the old notification
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (intent.getBooleanExtra("dismiss", false)){
            notificationManager.cancelAll();
            return;
        }

        // Null when the extra is absent, as with start or a null groupId.
        Integer groupId = (Integer) intent.getSerializableExtra("group_id");
        FlowCursorList<StackedNotificationRow> results = queryStackedNotifications();
        boolean updatedGroupExists = false;
        try {
            // Read once per run. A disabled frequency still runs the loop, so receive events are
            // sent and group ids are stored, but nothing is posted.
            NotificationFrequency frequency = NotificationFrequency.fromValue(NotificationDatabase.getOrCreateSettings(CurrentUserStore.getInstance().getMemberId()).notificationFrequency);

            for (int i = 0; i < results.getCount(); i++) {
                StackedNotificationRow item = results.getItem(i);
                AbstractNotificationViewModel notificationVM;

                if (item.isNewListing()) {
                    notificationVM = new NewListingViewModel(item);
                } else {
                    notificationVM = new PriceReducedViewModel(item);
                }

                sendReceiveEvent(notificationVM);

                Integer shownGroupId = notificationVM.getGroupId();
                // A row with a null or negative group gets a fresh id. For example, group -1
                // becomes nextGroupId(), which is saved on the listings below so later runs
                // replace the same notification.
                if (shownGroupId == null || shownGroupId < 0) {
                    shownGroupId = NotificationDatabase.nextGroupId();
                } else {
                    // Integer.equals compares values; a null groupId never matches.
                    if (shownGroupId.equals(groupId)) {
                        // We track this so that we know we've see this
                        // notification if and only if it was updated
                        updatedGroupExists = true;
                    }
                }
                if (frequency != NotificationFrequency.disabled) {
                    showNotification(shownGroupId, notificationVM);
                }

                NotificationDatabase.setGroupIdForNotifications(notificationVM.getListingIds(), shownGroupId);
            }
        } finally {
            // Closed in finally so the cursor is released even if building a notification throws.
            results.close();
        }
        // For example, startForGroup(context, 7) with no row left in group 7 ends by cancelling
        // notification 7.
        if (!updatedGroupExists && groupId != null) {
            // We didn't find this group any more in our query,
            // so its notification is cancelled.
            notificationManager.cancel(groupId);
        }
    }

    private void sendReceiveEvent(AbstractNotificationViewModel model) {
        final int eventType = model.getEventType();
        // A zero event type sends no Firebase event.
        if (eventType != 0) {
            FirebaseNotificationReceiveEvent event = new FirebaseNotificationReceiveEvent(eventType, model.getTrackingId());
            FirebaseManager.sendFirebaseEvent(this, event);
        }
    }

    private void showNotification(int groupId, AbstractNotificationViewModel model) {
        Notification notification = buildNotification(model).build();
        // Auto-cancel removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Posting again with an existing group id replaces that notification rather than adding
        // one.
        notificationManager.notify(groupId, notification);
    }

    private FlowCursorList<StackedNotificationRow> queryStackedNotifications() {
        return NotificationDatabase.queryStackedNotifications(CurrentUserStore.getInstance().getMemberId(), false, true, true);
    }

    private NotificationCompat.Builder buildNotification(AbstractNotificationViewModel notification) {
        ArrayList<String> listingIds = notification.getListingIds();
        String savedSearchId = null;
        if (notification instanceof NewListingViewModel){
            savedSearchId = ((NewListingViewModel)notification).getSavedSearchId();
        }

        // The tap and delete intents differ only in action, and each gets its own request code.
        PendingIntent contentIntent = createPendingIntent(this, listingIds, true, savedSearchId);
        PendingIntent deleteIntent = createPendingIntent(this, listingIds, false, savedSearchId);
        Bitmap bigPicture = null;

        Bitmap largePicture = null;
        // The 256dp banner size is converted to pixels. The big picture is loaded at that width
        // and half that height; at density 2.0 this is 512 by 256 pixels.
        int bannerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256, getResources().getDisplayMetrics());
        // The large icon is sized to the platform's large notification icon dimensions.
        int bigIconWidth = (int) getResources().getDimension(android.R.dimen.notification_large_icon_width);
        int bigIconHeight = (int) getResources().getDimension(android.R.dimen.notification_large_icon_height);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(NotificationUpdateIntentService.this)
                .setWhen(notification.getDate().getTime())
                .setTicker(notification.getTitle(this))
                .setContentTitle(notification.getTitle(this))
                .setContentText(notification.getText(false))
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent)
                .setSmallIcon(R.drawable.icon_notification)
                .setColor(getResources().getColor(R.color.primary))
                .setGroup(notification instanceof NewListingViewModel ? "new_listing_alerts" : "price_reduced_alerts");

        String imageUrl = notification.getImageUrl();
        // A blank URL skips both image loads and leaves a text-only notification.
        if (!Strings.isBlank(imageUrl)) {
            try {
                // The large icon loads only when hasImage is true, but the banner below loads
                // whenever the URL is non-blank.
                if (notification.hasImage()) {
                    // load the large icon AKA listing image bitmap to serve as the optional notification adjacent image
                    largePicture = Glide.with(this)
                            .load(ListingImageInfo.fromUrl(imageUrl))
                            .asBitmap()
                            .b()
                            .into(bigIconWidth, bigIconHeight)
                            .get();
                }

                // load the big picture bitmap
                bigPicture = Glide.with(this)
                        .load(ListingImageInfo.fromUrl(imageUrl))
                        .asBitmap()
                        .b()
                        .into(bannerHeight, bannerHeight / 2)
                        .get();
            } catch (InterruptedException | ExecutionException e) {
                // A failed or interrupted load is printed and the notification is still built. A
                // bitmap fetched before the failure is still used, so the large icon can appear
                // without the banner.
                e.printStackTrace();
            }
        }

        if (largePicture != null) {
            builder.setLargeIcon(largePicture);
        }

        // The expanded picture style is applied only when the banner bitmap loaded.
        if (bigPicture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle()
                    .a(bigPicture)
                    .b(notification.getText(false)));
        }

        return builder;
    }

    private PendingIntent createPendingIntent(Context context, ArrayList<String> listingIds, boolean isTapped, String savedSearchId) {
        Intent intent;
        if (isTapped) {
            intent = new Intent("com.belvelix.realtor.NOTIFICATION_TAPPED");
        } else {
            intent = new Intent("com.belvelix.realtor.NOTIFICATION_DISMISSED");
        }
        Bundle bundle = new Bundle();
        // The saved search id is null for anything other than a NewListingViewModel.
        bundle.putStringArrayList("listing_alert_array", listingIds);
        bundle.putString("saved_search_id", savedSearchId);
        intent.putExtras(bundle);

        // Flags of 0 with a unique request code create a new broadcast intent each time.
        return PendingIntent.getBroadcast(context, nextRequestCode.incrementAndGet(), intent, 0);
    }
}
