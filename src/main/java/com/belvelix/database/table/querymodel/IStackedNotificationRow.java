/*
 * Declares a read view of a grouped notification row that combines notification state with listing
 * details such as address, price, photo and status.
 */
package com.belvelix.database.table.querymodel;

import java.util.Date;

public interface IStackedNotificationRow {
    Long getNotificationId();
    Date getCreatedDate();
    boolean isRead();
    /**
     * setRead is the only setter, so the read flag is the only state a caller can change here.
     */
    void setRead(boolean read);
    Integer getGroupId();
    Integer getCount();
    boolean isPriceReduced();
    boolean isPending();
    boolean isContingent();
    boolean isSold();
    boolean isNew();
    /**
     * Group id, count and rank are Integer and may be null, while getPosition returns a primitive
     * int.
     */
    Integer getRank();
    boolean isArchived();
    boolean isDismissed();
    int getPosition();
    Long getAlertId();
    String getListingKey();
    String getAddress();
    String getCity();
    String getStateCode();
    String getHeadline();
    String getSubtitle();
    String getPrice();
    String getPhotoUrl();
    boolean isFavorite();
    String getPropStatus();
    String getStatus();
}
