/*
 * Declares the storage operations for one member's notification data, keyed by member id: reading,
 * saving and deleting notification settings, listing stacked notification rows filtered by read
 * and hidden flags and optionally grouped, and deleting notifications or marking them read.
 */
package com.belvelix.database;

import androidx.annotation.NonNull;

import com.belvelix.database.table.INotificationSettingsRow;
import com.belvelix.database.table.querymodel.IStackedNotificationRow;

import java.util.List;

public interface INotificationDatabase {
    /**
     * Declared never to return null, so callers need no null check even for a member with no saved
     * settings.
     */
    @NonNull
    INotificationSettingsRow getNotificationSettings(@NonNull String memberId);
    void saveNotificationSettings(INotificationSettingsRow notificationSettingsRow);
    void deleteNotificationSettings(@NonNull String memberId);
    List<IStackedNotificationRow> getStackedNotifications(@NonNull String memberId, boolean includeRead, boolean includeHidden, boolean grouped);
    void deleteNotifications(@NonNull String memberId);
    void markNotificationsRead(@NonNull String memberId);
}
