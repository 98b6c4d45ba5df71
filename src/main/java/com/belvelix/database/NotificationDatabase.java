/*
 * Stores a member's property notifications in the app's DBFlow database and reads them back,
 * together with the member's notification settings. Incoming domain objects are turned into
 * PropertyRow and NotificationRow pairs by the nested converter and written in one transaction by
 * saveNotifications, after trimNotifications has made room under a 100000-row cap. Later reads
 * either map rows back to RealtyEntity or build a grouped SQL query that stacks new-listing
 * notifications by source. Other methods change rows by member id or notification id with bulk
 * update and delete statements.
 */
package com.belvelix.database;

import com.belvelix.database.database.AppDatabase;
import com.belvelix.database.dbflowmodified.FlowCursorList;
import com.belvelix.database.property.DatabaseTime;
import com.belvelix.database.querymodel.CountRow;
import com.belvelix.database.querymodel.CountRow_QueryModel;
import com.belvelix.database.querymodel.StackedNotificationRow;
import com.belvelix.database.querymodel.StackedNotificationRow_QueryModel;
import com.belvelix.database.table.NotificationRow;
import com.belvelix.database.table.NotificationRow_Table;
import com.belvelix.database.table.NotificationSettingsRow;
import com.belvelix.database.table.NotificationSettingsRow_Table;
import com.belvelix.database.table.PropertyRow;
import com.belvelix.database.table.PropertyRow_Table;
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.notification.PropertyNotifications;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationDatabase {
    private static final String logTag = NotificationDatabase.class.getSimpleName();

    /**
     * Copies fields one to one between the domain entities and the table rows, with no validation
     * beyond what the enum lookup below enforces.
     */
    private static class NotificationDatabaseConverter {
        private static RealtyEntity toRealtyEntity(PropertyRow r) {
            RealtyEntity e = new RealtyEntity();
            e.address = r.address;
            // Enum valueOf throws when the stored string is null or not a constant's name, so the
            // round trip depends on the status's toString in toPropertyRow giving a name valueOf
            // accepts.
            e.prop_status = PropertyStatus.valueOf(r.propStatus);
            e.price_raw = r.priceRaw;
            e.sqft_raw = r.sqftRaw;
            e.list_date =  r.listDate;
            e.office_name = r.officeName;
            e.is_showcase = r.isShowcase;
            e.price = r.price;
            e.beds = r.beds;
            e.baths = r.baths;
            e.sqft = r.sqft;
            e.lot_size = r.lotSize;
            e.photo = r.photo;
            e.is_cobroker = r.isCobroker;
            e.short_price = r.shortPrice;
            e.baths_full = r.bathsFull;
            e.property_id = r.propertyId;
            e.listing_id = r.listingId;
            e.photo_count = r.photoCount;
            e.lat = r.lat;
            e.lon = r.lon;
            e.is_new_listing = r.isNewListing;
            return e;
        }

        private static PropertyRow toPropertyRow(RealtyEntity e) {
            PropertyRow r = new PropertyRow();
            r.address = e.address;
            r.propStatus = e.prop_status.toString();
            r.priceRaw = e.price_raw;
            r.sqftRaw = e.sqft_raw;
            r.listDate = e.list_date;
            r.officeName = e.office_name;
            r.isShowcase = e.is_showcase;
            r.price = e.price;
            r.beds = e.beds;
            r.baths = e.baths;
            r.sqft = e.sqft;
            r.lotSize = e.lot_size;
            r.photo = e.photo;
            r.isCobroker = e.is_cobroker;
            r.shortPrice = e.short_price;
            r.bathsFull = e.baths_full;
            r.propertyId = e.property_id;
            r.listingId = e.listing_id;
            r.photoCount = e.photo_count;
            r.lat = e.lat;
            r.lon = e.lon;
            r.isNewListing = e.is_new_listing;
            return r;
        }

        /**
         * Fills only the fields carried by the incoming notification; dismissed, memberId and the
         * property link are set by saveNotifications before the row is written.
         */
        private static NotificationRow toNotificationRow(PropertyNotifications.Notification n) {
            NotificationRow r = new NotificationRow();
            r.id = n.id;
            r.groupId = n.group_id;
            r.source = n.source;
            r.sourceId = n.source_id;
            r.changeType = n.change_type;
            r.createdAt = n.created_at;
            return r;
        }
    }

    // -- Notification settings --

    public static NotificationSettingsRow getOrCreateSettings(String memberId) {
        // Looks up the settings row by member id, so a member has at most the one row this query
        // returns.
        NotificationSettingsRow settings = SQLite.select().from(NotificationSettingsRow.class)
                .where(NotificationSettingsRow_Table.memberId.eq(memberId)).querySingle();

        // A member with no settings row gets a fresh one with once_a_day frequency and their
        // member id, and af is called on it, so callers never receive null.
        if (settings == null) {
            settings = new NotificationSettingsRow();
            settings.frequency = NotificationFrequency.once_a_day.toString();
            settings.memberId = memberId;
            settings.af();
        }

        return settings;
    }

    public static void saveSettings(final NotificationSettingsRow settings) {
        settings.ae();
    }

    public static void clearLastNotified(String memberId) {
        // Going through getOrCreateSettings means clearing also works for a member who had no
        // settings row yet.
        NotificationSettingsRow r = getOrCreateSettings(memberId);
        r.lastNotified = null;
        r.ae();
    }

    public static void clearLastFetched(String memberId) {
        NotificationSettingsRow r = getOrCreateSettings(memberId);
        r.lastFetched = null;
        r.ae();
    }

    // -- Notification fetch --

    public static NotificationRow findNotification(String notificationId) {
        return SQLite.select().from(NotificationRow.class)
                .where(NotificationRow_Table.id.eq(notificationId)).querySingle();
    }

    /**
     * Returns null when the notification id is unknown or when the linked property row from
     * propertyRow.b() is null.
     */
    public static RealtyEntity findRealtyEntity(String notificationId) {
        RealtyEntity e = null;
        NotificationRow nr = findNotification(notificationId);

        if (nr != null) {
            PropertyRow pr = nr.propertyRow.b();

            if (pr != null) {
                e = NotificationDatabaseConverter.toRealtyEntity(pr);
            }
        }

        return e;
    }

    /**
     * Ids without an entity are skipped, so the list can be shorter than the input and its
     * positions need not line up with the ids; order follows the collection's iteration.
     */
    public static List<RealtyEntity> getRealtyEntities(Collection<String> notificationIds) {
        List<RealtyEntity> entities = new ArrayList<>();

        for (String id : notificationIds) {
            RealtyEntity e = findRealtyEntity(id);

            if (e != null) {
                entities.add(e);
            }
        }

        return entities;
    }

    /**
     * Builds, without running it, a grouped query over the member's notifications joined to their
     * property rows, one result row per stack, newest stack first.
     */
    public static FlowCursorList<StackedNotificationRow> queryStackedNotifications(String memberId, boolean groupByDate, boolean excludeDismissed, boolean useLimit) {
        Where where = SQLite.select(
                                    Method.count(NotificationRow_Table.id.withTable()).as(StackedNotificationRow_QueryModel.notificationCount.g()),
                                    Method.b(NotificationRow_Table.id.withTable()).as(StackedNotificationRow_QueryModel.aggregateId.g()),
                                    Method.min(NotificationRow_Table.groupId).as(StackedNotificationRow_QueryModel.groupId.g()),
                                    Method.count(NotificationRow_Table.groupId.withTable()).as(StackedNotificationRow_QueryModel.groupCount.g()),
                                    Method.max(NotificationRow_Table.createdAt).as(StackedNotificationRow_QueryModel.latestCreatedAt.g()),
                                    PropertyRow_Table.propStatus.as(StackedNotificationRow_QueryModel.propStatus.g()),
                                    PropertyRow_Table.price.as(StackedNotificationRow_QueryModel.price.g()),
                                    PropertyRow_Table.address.as(StackedNotificationRow_QueryModel.address.g()),
                                    Method.min(PropertyRow_Table.photo).as(StackedNotificationRow_QueryModel.photo.g()),

                                    // A second photo only when the stack holds more than one distinct photo
                                    SQLite._case(Method.max(PropertyRow_Table.photo)).when(Method.min(PropertyRow_Table.photo)).then(null)
                                            ._else(Method.max(PropertyRow_Table.photo)).end(StackedNotificationRow_QueryModel.alternatePhoto.g()),

                                    NotificationRow_Table.memberId.withTable().as(StackedNotificationRow_QueryModel.memberId.g()),
                                    NotificationRow_Table.source.withTable().as(StackedNotificationRow_QueryModel.source.g()),
                                    NotificationRow_Table.sourceId.withTable().as(StackedNotificationRow_QueryModel.sourceId.g()),
                                    NotificationRow_Table.changeType.withTable().as(StackedNotificationRow_QueryModel.changeType.g()))
                            .from(NotificationRow.class)
                            .join(PropertyRow.class, Join.JoinType.INNER).on(NotificationRow_Table.propertyRow.withTable().eq(PropertyRow_Table.id.withTable()))
                            .where(NotificationRow_Table.memberId.withTable().eq(memberId));

        // Dismissed notifications stay in the stacks unless excludeDismissed is set.
        if (excludeDismissed) {
            where = where.and(NotificationRow_Table.dismissed.eq(false));
        }

        // With groupByDate, rows are first split by a day key made from createdAt with the %Y%m%d
        // pattern, so new listings from one source on two different days form two stacks.
        if (groupByDate) {
            where = where.groupBy(DatabaseTime.format("%Y%m%d", NotificationRow_Table.createdAt));
        }

        // New listings stack by their source, every other notification stands alone
        where = where.groupBy(SQLite._case(NotificationRow_Table.changeType.withTable())
                        .when(PropertyNotifications.Notification.Type.NEW_LISTING.toString())
                        .then(NotificationRow_Table.sourceId.withTable())
                        ._else(NotificationRow_Table.id.withTable())
                        .end((String) null)).orderBy(StackedNotificationRow_QueryModel.latestCreatedAt, false);

        // With useLimit only the 20 newest stacks come back.
        if (useLimit) {
            where = where.limit(20);
        }

        FlowCursorList<StackedNotificationRow> request = new FlowCursorList<>(false, where, StackedNotificationRow.class);

        return request;
    }

    // -- Count --

    public static long countNotifications(String memberId, boolean excludeDismissed) {
        // Counts notification ids for the member; excludeDismissed narrows the count to rows whose
        // dismissed flag is false.
        Where<NotificationRow> where = SQLite.select(Method.count(NotificationRow_Table.id).as(CountRow_QueryModel.count.g()))
                .from(NotificationRow.class)
                .where(NotificationRow_Table.memberId.eq(memberId));

        if (excludeDismissed) {
            where.and(NotificationRow_Table.dismissed.eq(false));
        }

        CountRow r = where.queryCustomSingle(CountRow.class);
        // No result row, or a null count, is reported as 0.
        return ((r != null)&&(r.count != null)) ? r.count : 0;
    }

    /**
     * Returns the newest created_at seen, starting from the passed latest; for example with latest
     * null and notifications created at 9:00 and 10:00 the result is 10:00, and a latest of 11:00
     * would be kept.
     */
    public static Date saveNotifications(String memberId, List<PropertyNotifications.PropertyNotification> incomingNotifications, Date latest) {
        Map<PropertyRow, NotificationRow> incomingRows = new HashMap<>();
        List<String> sourceIds = new ArrayList<>();

        // -- Count and trim --
        int incomingCount = incomingNotifications.size();
        // Trimming runs before, and outside, the write transaction, using the number of incoming
        // notifications to size the space it frees.
        trimNotifications(memberId, incomingCount);

        for (PropertyNotifications.PropertyNotification p : incomingNotifications) {
            PropertyRow propertyRow = NotificationDatabaseConverter.toPropertyRow(p.property);
            propertyRow.memberId = memberId;
            NotificationRow notificationRow = NotificationDatabaseConverter.toNotificationRow(p.notification);
            notificationRow.dismissed = false;
            notificationRow.memberId = memberId;
            // Rows are paired in a HashMap, so the later writes follow the map's iteration order
            // rather than the order of the incoming list.
            incomingRows.put(propertyRow, notificationRow);

            Date candidateLatest = p.notification.created_at;
            latest = ((latest == null)||(candidateLatest.after(latest))) ? candidateLatest : latest;
        }

        // All property and notification rows are written inside one transaction on AppDatabase,
        // with each property row written before the notification that is linked to it.
        FlowManager.c(AppDatabase.class).a(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                for (Map.Entry<PropertyRow, NotificationRow> e : incomingRows.entrySet()) {
                    PropertyRow p = e.getKey();
                    p.a(databaseWrapper);
                    NotificationRow nt = e.getValue();
                    // Links the notification to its property row only after that row has been
                    // written with the same database wrapper.
                    nt.setPropertyRow(p);
                    nt.a(databaseWrapper);
                }
            }
        }).a().b();

        return latest;
    }

    /**
     * Counts every stored notification of the member, dismissed or not, since all of them take
     * space.
     */
    private static void trimNotifications(String memberId, int incomingCount) {
        long existingCount = countNotifications(memberId, false);

        // Keeps room for the incoming notifications below 100000 stored rows
        if (existingCount > (100000 - incomingCount)) {
            // For example with 99960 stored rows and 50 incoming, 99960 exceeds 99950, so the row
            // at offset 99950 in newest-first order supplies the createdAt threshold.
            NotificationRow trimThreshold = findNotificationToTrim(memberId, incomingCount);

            // No threshold row means nothing is deleted; the delete uses the threshold's createdAt
            // and is limited to this member's rows.
            if (trimThreshold != null) {
                SQLite.delete(NotificationRow.class)
                        .where(NotificationRow_Table.createdAt.b(trimThreshold.createdAt))
                        .and(NotificationRow_Table.memberId.eq(memberId))
                        .execute();
            }
        }
    }

    /**
     * Orders the member's notifications newest first and skips 100000 - incomingCount rows,
     * returning the single row at that position or null when there are fewer rows.
     */
    private static NotificationRow findNotificationToTrim(String memberId, int incomingCount) {
        return SQLite.select().from(NotificationRow.class)
                .where(NotificationRow_Table.memberId.eq(memberId))
                .orderBy(NotificationRow_Table.createdAt, false)
                .limit(1)
                .offset(100000 - incomingCount).querySingle();
    }

    /**
     * Each message class extends the one below it, so a removal message is also a change message
     * and a change message is also a count-changed message.
     */
    public static class NotificationsRemovedMessage extends NotificationsChangedMessage {
    }

    public static class NotificationsChangedMessage extends NotificationCountChangedMessage {
    }

    public static class NotificationCountChangedMessage {
    }

    /**
     * Writes the flag onto every notification row of the member; a member with no notifications
     * keeps nothing.
     */
    public static void updateNotificationFlag(String memberId, boolean flag) {
        SQLite.update(NotificationRow.class).set(NotificationRow_Table.notificationTaskActive.eq(flag))
                .where(NotificationRow_Table.memberId.eq(memberId)).execute();
    }

    public static boolean isNotificationFlagged(String memberId) {
        // Reads the flag from a single row of the member, and answers false when the member has no
        // notification rows.
        NotificationRow r = SQLite.select(Method.c, NotificationRow_Table.notificationTaskActive).from(NotificationRow.class)
                .where(NotificationRow_Table.memberId.eq(memberId)).querySingle();
        return (r != null) ? r.notificationTaskActive : false;
    }

    public static void dismissNotificationsFor(String memberId) {
        // A blank member id leaves all rows untouched.
        if (!Strings.isBlank(memberId)) {
            SQLite.update(NotificationRow.class).set(NotificationRow_Table.dismissed.eq(true))
                    .where(NotificationRow_Table.memberId.eq(memberId)).execute();
        }
    }

    public static void dismissNotifications(List<String> notificationIds) {
        // An empty id list skips the update entirely.
        if (notificationIds.size() != 0) {
            SQLite.update(NotificationRow.class).set(NotificationRow_Table.dismissed.eq(true))
                    .where(NotificationRow_Table.id.in(notificationIds)).execute();
        }
    }

    public static void restoreAllNotifications() {
        // Clears the dismissed flag on every notification of every member.
        SQLite.update(NotificationRow.class).set(NotificationRow_Table.dismissed.eq(false)).execute();
    }

    public static void deleteNotificationsFor(String memberId) {
        // Notification rows are removed first and then the member's property rows, both selected
        // by member id.
        SQLite.delete(NotificationRow.class).where(NotificationRow_Table.memberId.eq(memberId)).execute();
        SQLite.delete(PropertyRow.class).where(PropertyRow_Table.memberId.eq(memberId)).execute();
    }

    public static void deleteNotifications(List<String> notificationIds) {
        // An empty id list skips the delete.
        if (notificationIds.size() != 0) {
            SQLite.delete(NotificationRow.class).where(NotificationRow_Table.id.in(notificationIds)).execute();
        }
    }

    public static void setGroupIdForNotifications(List<String> notificationIds, Integer groupId) {
        SQLite.update(NotificationRow.class).set(NotificationRow_Table.groupId.eq(groupId))
                .where(NotificationRow_Table.id.in(notificationIds)).execute();
    }

    public static Integer nextGroupId() {
        // Reads the largest groupId over all notifications of all members.
        NotificationRow r = SQLite.select(Method.c, Method.max(NotificationRow_Table.groupId)).from(NotificationRow.class).querySingle();
        // The next id is one above the largest, for example 8 after 7, and 1 when there are no
        // rows or no row has a groupId.
        return ((r != null) && (r.groupId != null)) ? Integer.valueOf(r.groupId + 1) : Integer.valueOf(1);
    }

    // Deletes the member's notifications whose source id is set but not among the given ones
    public static void deleteNotificationsByChangeType(String memberId, Collection<String> sourceIds) {
        // Notifications with a null sourceId are kept, as are those whose sourceId appears in
        // sourceIds.
        SQLite.delete(NotificationRow.class)
                .where(NotificationRow_Table.memberId.eq(memberId))
                .and(NotificationRow_Table.sourceId.isNotNull())
                .and(NotificationRow_Table.sourceId.notIn(sourceIds)).execute();
    }
}
