/*
 * Builds open-house fixtures for two different OpenHouse models, both stamped with the device's
 * default time zone and the current time.
 */
package com.belvelix.androidlib.mock;

import com.belvelix.ldplib.model.OpenHouse;

import java.util.Date;
import java.util.TimeZone;

public abstract class MockData {
    
    public static OpenHouse createOpenHouse() {
        TimeZone timeZone = TimeZone.getDefault();
        // Start and end are separate Date objects taken a moment apart, so they can differ by a
        // millisecond.
        final Date startDate = new Date();
        final Date endDate = new Date();
        return new OpenHouse(timeZone, startDate, endDate);
    }

    /**
     * The same zero-length open house in the listing model that OpenHouseView shows.
     */
    public static com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse getOpenHouse() {
        final Date now = new Date();
        return new com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse(now, now, TimeZone.getDefault(), null);
    }
}
