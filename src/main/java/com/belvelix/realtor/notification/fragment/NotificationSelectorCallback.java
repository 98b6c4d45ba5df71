/*
 * Handles the user's choice in the notification-frequency selector dialog. It takes the first
 * selected item as a NotificationFrequency, reports it to Omniture and Firebase, and writes it
 * into the current member's notification settings row. Choosing disabled also dismisses the
 * member's stored notifications, cancels the scheduled GCM check and removes all shown
 * notifications.
 */
package com.belvelix.realtor.notification.fragment;

import android.content.Context;
import android.util.Log;

import com.belvelix.androidlib.dialog.SelectorDialogFragment;
import com.belvelix.database.NotificationDatabase;
import com.belvelix.database.table.NotificationSettingsRow;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.hammerlytics.consumers.firebase.events.NotificationFrequencySetEvent;
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency;
import com.belvelix.javalib.model.domain.enums.SelectorEnum;
import com.belvelix.realtor.notification.service.NotificationUpdateIntentService;
import com.belvelix.realtor.notification.service.RealtorGcmListenerService;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.tracking.Omniture;

import java.util.List;

public class NotificationSelectorCallback implements SelectorDialogFragment.ISelectorCallback {
    private static final String logTag = NotificationSelectorCallback.class.getSimpleName();
    private Context context;

    public NotificationSelectorCallback(Context context) {
        this.context = context;
    }


    @Override
    public void onSelected(Class<? extends SelectorEnum> enumClass, List<SelectorEnum> selectorList) {
        // Checks the first constant before any selection is read; the checks below then reject a
        // null or empty selection list with a log entry only.
        if (enumClass.getEnumConstants()[0] == null) {
            Log.e(logTag, "Search filter contains no enum elements");
        } else if (selectorList == null || selectorList.size() < 1) {
            Log.e(logTag, "No selection");
        } else {
            // Only the head of the list is used. The cast throws ClassCastException if the dialog
            // was built from another SelectorEnum type.
            NotificationFrequency desiredFrequency = (NotificationFrequency) selectorList.get(0);
            if (desiredFrequency == null) {
                Log.e(logTag, "Null selection");
            } else {
                // Stays null for any constant the switch does not cover, so no Firebase event is
                // sent, but the frequency is still saved below.
                NotificationFrequencySetEvent event = null;
                switch (desiredFrequency) {
                    case immediate:
                        Omniture.trackAction(Omniture.AppAction.NOTIF_SETTINGS_FREQ_IMMEDIATE, null);
                        event = new NotificationFrequencySetEvent(NotificationFrequencySetEvent.NotificationFrequency.IMMEDIATE);
                        break;
                    case once_a_day:
                        Omniture.trackAction(Omniture.AppAction.NOTIF_SETTINGS_FREQ_ONCE_A_DAY, null);
                        event = new NotificationFrequencySetEvent(NotificationFrequencySetEvent.NotificationFrequency.ONCE_A_DAY);
                        break;
                    case disabled:
                        Omniture.trackAction(Omniture.AppAction.NOTIF_SETTINGS_FREQ_DISABLED, null);
                        event = new NotificationFrequencySetEvent(NotificationFrequencySetEvent.NotificationFrequency.DISABLED);
                        break;
                }
                if (event != null) {
                    FirebaseManager.sendFirebaseEvent(context, event);
                }
                NotificationSettingsRow settings = NotificationDatabase.getOrCreateSettings(CurrentUserStore.getInstance().getMemberId());
                // The stored string is what NotificationUpdateIntentService later parses with
                // NotificationFrequency.fromValue.
                settings.notificationFrequency = desiredFrequency.toString();
                NotificationDatabase.saveSettings(settings);

                // The disabled value is saved before this cleanup. cancelPendingTasks also clears
                // the member's scheduled flag, so a later push can schedule a check again once the
                // frequency is re-enabled.
                if (desiredFrequency == NotificationFrequency.disabled) {
                    NotificationDatabase.dismissNotificationsFor(CurrentUserStore.getInstance().getMemberId());
                    RealtorGcmListenerService.cancelPendingTasks(context);
                    NotificationUpdateIntentService.dismissAll(context);
                }
            }
        }
    }
}
