/*
 * Declares one static Property per column of NotificationSettingsRow, each typed like its matching
 * field; converter is an anonymous subclass with no overrides.
 */
package com.belvelix.database.table;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class NotificationSettingsRow_Table {
    public static final BaseContentProvider.PropertyConverter converter = new BaseContentProvider.PropertyConverter() {};
    public static final Property<Long> idProperty = new Property<>(NotificationSettingsRow.class, "id");
    public static final Property<String> memberIdProperty = new Property<>(NotificationSettingsRow.class, "member_id");
    /**
     * Column names here differ from the field names: lastCheckDate maps to
     * last_notification_check_date and mostRecentDate to most_recent_notification_date.
     */
    public static final Property<Date>
            lastCheckDateProperty =
            new Property<>(NotificationSettingsRow.class, "last_notification_check_date");
    public static final Property<Date>
            mostRecentDateProperty =
            new Property<>(NotificationSettingsRow.class, "most_recent_notification_date");
    public static final Property<String>
            notificationFrequencyProperty =
            new Property<>(NotificationSettingsRow.class, "notification_frequency");
}
