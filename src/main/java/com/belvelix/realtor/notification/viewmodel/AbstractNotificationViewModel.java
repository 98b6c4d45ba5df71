/*
 * Wraps one stacked notification row and turns its raw columns into display values for a
 * notification list. Subclasses add the type and the title, and the base class serves
 * descriptions, address, price, counts and ids, all read live from the shared row. A row with
 * count 1 is shown as a single property with price and address, and any other count is shown as a
 * city and state summary. The comma-joined ids in the row's headline drive getNotificationIds,
 * which getRealtyEntity uses for a database lookup.
 */
package com.belvelix.realtor.notification.viewmodel;

import android.content.Context;

import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.database.table.querymodel.IStackedNotificationRow;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public abstract class AbstractNotificationViewModel {
    private static final String TAG = AbstractNotificationViewModel.class.getSimpleName();

    /**
     * Every getter reads this row directly, so changes to the row show up on the next call.
     */
    IStackedNotificationRow stackedNotification;

    public AbstractNotificationViewModel(IStackedNotificationRow stackedNotification) {
        this.stackedNotification = stackedNotification;
    }

    public Date getLatestCreatedAtDate() {
        return stackedNotification.getCreatedDate();
    }

    public abstract PropertyNotifications.Notification.Type getType();

    public abstract String getTitle(Context context);

    /**
     * Joins price and address, with a line break for the most recent item and a space otherwise;
     * for example, price "$300,000", address "null, Austin TX" and isMostRecent true give
     * "$300,000\nAustin TX".
     */
    private String getBasicDescription(boolean isMostRecent) {
        String address = stackedNotification.getAddress();
        String price = stackedNotification.getPrice();
        String separator = " ";
        // The limit of 2 splits only on the first space, so the second part keeps the rest of the
        // address intact.
        String[] addressInParts = address.split(" ", 2);
        // A leading "null" token means the street part is missing; drop it
        if (addressInParts[0].equals("null") || addressInParts[0].equals("null,")) {
            return price + (isMostRecent ? "\n" : separator) + addressInParts[1];
        } else if (Strings.isNonEmpty(price) && Strings.isNonEmpty(address)) {
            return price + (isMostRecent ? "\n" : separator) + address;
        }

        // If either price or address fails Strings.isNonEmpty, the two are joined with no
        // separator, so an empty price yields the address alone.
        return price + address;
    }

    public String getDescription(boolean isMostRecent) {
        if (isSingleNotification()) {
            return getBasicDescription(isMostRecent);
        } else {
            // A stacked entry shows only the location, joined by a comma with no space, such as
            // "Austin,TX".
            return stackedNotification.getCity() + "," + stackedNotification.getStateCode();
        }
    }

    public String getPrice() {
        return stackedNotification.getPrice();
    }

    public String getAddress() {
        String[] addressInParts = stackedNotification.getAddress().split(" ", 2);
        if (addressInParts[0].equals("null") || addressInParts[0].equals("null,")) {
            return addressInParts[1];
        } else {
            return stackedNotification.getAddress();
        }
    }

    public String getCity() {
        return stackedNotification.getCity();
    }

    public String getStateCode() {
        return stackedNotification.getStateCode();
    }

    public Integer getPriceChange() {
        return stackedNotification.getRank();
    }

    public String getPhoto1Url() {
        return stackedNotification.getSubtitle();
    }

    public String getPhoto2Url() {
        return stackedNotification.getStatus();
    }

    public Integer getExistingNotificationGroupId() {
        return stackedNotification.getGroupId();
    }

    public int getNotificationCount() {
        return stackedNotification.getCount();
    }

    /**
     * Count minus position; for example, a count of 5 with position 2 gives 3.
     */
    public int getUnassignedGroupIdCount() {
        return stackedNotification.getCount() - stackedNotification.getPosition();
    }

    /**
     * Any count other than 1 makes the row a stacked entry, which changes both the description and
     * the subclass titles.
     */
    public boolean isSingleNotification() {
        return stackedNotification.getCount() == 1;
    }

    public String getConcatIds() {
        return stackedNotification.getHeadline();
    }

    public void setViewedNotification(boolean isViewed) {
        stackedNotification.setRead(isViewed);
    }

    public Boolean isViewed() {
        return stackedNotification.isDismissed();
    }

    public PropertyStatus getPropStatus() {
        // Enum.valueOf needs the stored text to match a constant name exactly, or it throws
        // IllegalArgumentException.
        return PropertyStatus.valueOf(stackedNotification.getPropStatus());
    }

    public RealtyEntity getRealtyEntity() {
        NotificationRoomDataSource dataSource = NotificationRoomDataSource.getInstance();
        // Uses only the first id from the headline, so a stacked row resolves to the entity of its
        // first notification.
        String id = getNotificationIds().get(0);
        return dataSource.getRealtyEntity(id);
    }

    /**
     * Returns a list of the property id associated with each stacked notification
     *
     * @return list of ids or null if there are none
     */
    public ArrayList<String> getNotificationIds() {
        String concatenatedIds = getConcatIds();

        if (Strings.isNullOrEmpty(concatenatedIds)) {
            return null;
        }

        // Wrapping in a new ArrayList gives a list that can be resized, unlike the fixed-size list
        // from Arrays.asList; "a,b" yields ["a", "b"].
        return new ArrayList<>(Arrays.asList(concatenatedIds.split(",")));
    }
}
