/*
 * Holds one static Property per column of `notification_row`, each tied to NotificationRow and
 * named in snake_case. The adapter uses them for ContentValues keys and for the id condition.
 * converter is an anonymous subclass with no overrides.
 */
package com.belvelix.database.table;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Date;

public final class NotificationRow_Table {
    public static final BaseContentProvider.PropertyConverter converter = new BaseContentProvider.PropertyConverter() {};
    
    public static final Property<String> idProperty = new Property<>(NotificationRow.class, "id");
    
    public static final Property<Integer> groupIdProperty = new Property<>(NotificationRow.class, "group_id");
    
    public static final Property<Long> propertyRowIdProperty = new Property<>(NotificationRow.class, "property_row_id");
    
    public static final Property<String> memberIdProperty = new Property<>(NotificationRow.class, "member_id");
    
    public static final Property<String> sourceProperty = new Property<>(NotificationRow.class, "source");
    
    public static final Property<String> sourceIdProperty = new Property<>(NotificationRow.class, "source_id");
    
    public static final Property<String> changeTypeProperty = new Property<>(NotificationRow.class, "change_type");
    
    /**
     * Typed as Date although the column is INTEGER; the adapter converts between the two with its
     * DateConverter.
     */
    public static final Property<Date> createdAtProperty = new Property<>(NotificationRow.class, "created_at");
    
    /**
     * Typed as Boolean, but the column holds 1 or 0.
     */
    public static final Property<Boolean> dismissedProperty = new Property<>(NotificationRow.class, "dismissed");
    
    public static final Property<Boolean>
            notificationTaskActiveProperty =
            new Property<>(NotificationRow.class, "notification_task_active");
}
