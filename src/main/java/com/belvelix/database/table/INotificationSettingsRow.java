/*
 * Declares the accessors for a notification settings row: id, member, category, display name,
 * device token, dismissed and sent dates, and separate push, email and SMS flags.
 */
package com.belvelix.database.table;

import java.util.Date;

public interface INotificationSettingsRow {
    void setId(Long id);
    Long getId();
    /**
     * Member id has a getter but no setter here.
     */
    String getMemberId();
    void setCategory(String category);
    String getCategory();
    void setDisplayName(String displayName);
    String getDisplayName();
    void setDismissedDate(Date dismissedDate);
    Date getDismissedDate();
    void setDeviceToken(String deviceToken);
    String getDeviceToken();
    /**
     * The channel flags are Boolean wrappers and can be null, unlike the primitive result of
     * isMuted.
     */
    void setPushEnabled(Boolean pushEnabled);
    Boolean getPushEnabled();
    void setEmailEnabled(Boolean emailEnabled);
    Boolean getEmailEnabled();
    void setSmsEnabled(Boolean smsEnabled);
    Boolean getSmsEnabled();
    void setSentDate(Date sentDate);
    Date getSentDate();
    boolean isMuted();
}
