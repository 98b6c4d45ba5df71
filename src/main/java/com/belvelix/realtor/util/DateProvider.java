package com.belvelix.realtor.util;

import java.util.Calendar;
import java.util.Date;

/**
 * The current time, injected so that callers can be given another clock.
 */
public class DateProvider {

    public Date now() {
        return new Date();
    }

    /**
     * Calendar days between the local midnight of date and that of today: 0 for earlier today,
     * 1 for yesterday, negative for a future date.
     */
    public long daysSince(Date date) {
        Calendar then = atMidnight(date);
        Calendar today = atMidnight(now());
        long days = 0;
        while (then.before(today)) {
            then.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        while (then.after(today)) {
            then.add(Calendar.DAY_OF_MONTH, -1);
            days--;
        }
        return days;
    }

    private static Calendar atMidnight(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
