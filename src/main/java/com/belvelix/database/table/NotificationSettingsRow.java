/*
 * Plain model of five public fields: a Long id, member id, frequency text and two dates.
 */
package com.belvelix.database.table;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class NotificationSettingsRow extends BaseModel {

    public Long id;

    public String memberId;
    public String notificationFrequency;

    public Date lastCheckDate;
    public Date mostRecentDate;
}
