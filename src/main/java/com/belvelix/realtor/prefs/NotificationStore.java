/*
 * Keeps the signed-in member's notifications as a cached stored object, merges newly fetched ones
 * into it and removes those no longer tied to an active saved search. startSync runs one fetch
 * followed by one prune on a background thread, and does so only once until clearSyncStarted
 * resets the flag. A fetch asks the notification service for the time window from the last
 * recorded sync to now, moves the sync time forward only when the response carries listings,
 * merges the results by notification id, sorts them, caps the list at 500 and writes it back. The
 * static updating flag is true while such a fetch runs, and notifyChanged fires at every exit
 * after the early checks.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.javalib.model.domain.Notification;
import com.belvelix.javalib.model.domain.NotificationList;
import com.belvelix.javalib.model.responses.NotificationResponse;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.service.PropertyService;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationStore extends PreferenceStore<NotificationStore> {
    private static final String TAG = NotificationStore.class.getSimpleName();

    static boolean updating;
    /**
     * Static, so it guards against a second sync thread for the whole process.
     */
    private static boolean syncStarted = false;
    NotificationList notifications;
    SharedPreferences preferences;

    private NotificationStore() {
        super("NotificationStore");

        preferences = SharedPreferencesFactory.getPreferences(SharedPreferencesFactory.Type.NOTIFICATIONS);
        setCachingEnabled(true);
    }

    private static NotificationStore instance;

    public static synchronized NotificationStore getInstance() {
        if (instance == null) {
            instance = new NotificationStore();
        }
        return instance;
    }

    private static String formatTimestamp(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timestamp));

        // Year-to-seconds UTC text with a literal Z; the US locale keeps the digits unlocalized.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(cal.getTime());
    }

    public void startSync() {
        if (!syncStarted) {
            syncStarted = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NotificationStore.this.fetchNotifications();
                    NotificationStore.this.removeUnmatchedNotifications();
                }
            }).start();
        }
    }

    //Never returns null
    public NotificationList getNotificationList() {
        // Loaded from storage only the first time; later calls return the same in-memory list.
        if (notifications == null) {
            notifications = readObject(NotificationList.class);
        }
        if (notifications == null) {
            notifications = new NotificationList();
        }
        return notifications;
    }

    /*
     * Removes notifications whose saved search ids no longer match any active saved search
     */
    public void removeUnmatchedNotifications() {
        List<String> activeSavedSearches = SavedSearchManager.getSavedSearchIds();
        List<Notification> removeList = new ArrayList<Notification>();

        // Loads the stored list when nothing is cached yet, so the loop below always has a list.
        if (notifications == null) {
            getNotificationList();
        }

        // A notification stays if any one of its saved search ids is still active; one with no ids
        // at all is removed.
        for (Notification notification : notifications) {
            boolean found = false;
            for (String savedSearchId : notification.savedSearchIds) {
                if (activeSavedSearches.contains(savedSearchId)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                removeList.add(notification);
            }
        }

        // Removing after the loop keeps the list unchanged while the for-each loop walks it.
        notifications.removeAll(removeList);
        writeObject(notifications);
    }

    public void fetchNotifications() {
        // These early returns happen before updating is set, so no change notification is sent for
        // them.
        if (!SettingStore.getInstance().isNotificationSyncEnabled()) {
            return;
        }

        String memberId = CurrentUserStore.getInstance().getMemberId();
        if (Strings.isBlank(memberId)) {
            return;
        }
        updating = true;
        NotificationResponse result = null;

        // The request window runs from the last successful sync to this moment, both sent as UTC
        // text.
        long lastSyncTime = SettingStore.getInstance().getLastNotificationSyncTime();
        long currentTimeMillis = System.currentTimeMillis();
        String lastSyncString = formatTimestamp(lastSyncTime);
        String currentTimeString = formatTimestamp(currentTimeMillis);
        String appName = AppConfig.getAppName();
        String consumer = AppConfig.getConsumer();

        try {
            Call<NotificationResponse> request = MainApplication
                    .getServices().notificationService.getNotifications(
                            consumer, "", appName, memberId, lastSyncString,
                            currentTimeString
                    );

            Response<NotificationResponse> response = request.execute();

            result = response.body();
        } catch (IOException e) {
            updating = false;
            notifyChanged(this);
            return;
        }

        if (result != null && result.listings != null) {
            // The time taken before the request, not after it, becomes the start of the next
            // window.
            SettingStore.getInstance().setLastNotificationSyncTime(currentTimeMillis);

            // Makes sure notifications holds the stored list before the merge below changes it.
            getNotificationList();

            NotificationList fetchedNotifications = result.toNotificationList();

            new PropertyService.MapSearchOutput(null, (List) fetchedNotifications).formatAndFilterListings(MainApplication.getAppContext());

            // An empty fetch writes nothing, even though the sync time has already moved forward.
            if (fetchedNotifications.size() > 0) {
                for (Notification fetchedNotification : fetchedNotifications) {
                    // Only the first saved search id of each fetched notification is merged.
                    // A notification with no saved search id is skipped.
                    if (fetchedNotification.savedSearchIds.isEmpty()) {
                        continue;
                    }
                    String fetchedSavedSearchId = fetchedNotification.savedSearchIds.get(0);

                    // Ids are compared ignoring case.
                    int i = indexOfNotification(notifications, fetchedNotification.notificationId);
                    if (i == -1) {
                        notifications.add(fetchedNotification);
                    } else {
                        // An existing notification only gains the fetched saved search id if it
                        // lacks it; the fetched copy's other fields are not used.
                        Notification savedNotification = notifications.get(i);
                        if (savedNotification != null && !savedNotification.savedSearchIds
                                .contains(fetchedSavedSearchId)) {
                            savedNotification.savedSearchIds.add(fetchedSavedSearchId);
                        }
                    }
                }

                Collections.sort(notifications);
                // Trimming after sorting means the entries that sort last are the ones dropped.
                trimNotifications();
                writeObject(notifications);
            }
        }
        updating = false;
        notifyChanged(this);
    }

    /**
     * Removes entries from the end one by one; a list of 520 loses its last 20.
     */
    private void trimNotifications() {
        int maxNotifications = 500;
        if (notifications.size() > maxNotifications) {
            int remove = notifications.size() - maxNotifications;
            for (int i = 0; i < remove; ++i) {
                notifications.remove(notifications.size() - 1);
            }
        }
    }

    /**
     * Returns the index of the first entry whose notificationId equals the given id ignoring case,
     * or -1 when none does.
     */
    private static int indexOfNotification(NotificationList notifications, String listingId) {
        for (int i = 0; i < notifications.size(); i++) {
            if (notifications.get(i).notificationId.equalsIgnoreCase(listingId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Allows a later startSync call to start another sync thread.
     */
    public void clearSyncStarted() {
        syncStarted = false;
    }
}
