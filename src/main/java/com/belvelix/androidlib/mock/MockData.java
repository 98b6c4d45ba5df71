package com.belvelix.androidlib.mock;

import com.belvelix.ldplib.model.OpenHouse;

import java.util.Date;
import java.util.TimeZone;

public abstract class MockData {
    
    /**
     * Start and end are both "now", so the open house lasts zero time in the device's default time
     * zone.
     */
    public static OpenHouse createOpenHouse() {
        TimeZone timeZone = TimeZone.getDefault();
        final Date startDate = new Date();
        final Date endDate = new Date();
        OpenHouse openHouse = new OpenHouse(timeZone, startDate, endDate);
        return openHouse;
    }
}
