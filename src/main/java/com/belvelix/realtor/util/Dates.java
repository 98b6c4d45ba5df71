package com.belvelix.realtor.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers of the app's older listing and search screens: raw (server) date strings in and
 * out, display forms, and null-safe comparison.
 */
public class Dates {
    private static final long MIN_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MIN_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    // Raw dates from the server carry no offset and are Pacific daylight time.
    private static final String PDT_OFFSET = "-0700";

    private static final ThreadLocal<DateFormat> RAW_FORMAT = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> RAW_PDT_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT" + PDT_OFFSET));
            return format;
        }
    };

    private static final ThreadLocal<DateFormat> RAW_Z_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> DATE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MMM d, yyyy", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> SHORT_DATE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("EEE M/d", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> TIME_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("h:mm a", Locale.US);
        }
    };

    private static final ThreadLocal<DecimalFormat> SECOND_FORMAT = new ThreadLocal<DecimalFormat>() {
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
        }
    };

    /**
     * Marker for a date that failed to parse; test it with isEmpty.
     */
    private static class EmptyDate extends Date {
        private static final long serialVersionUID = 1L;

        EmptyDate() {
            super(0);
        }
    }

    public static boolean isEmpty(final Date date) {
        return date == null || date instanceof EmptyDate;
    }

    /**
     * Reads a raw date string as Pacific daylight time; a string that does not parse gives an
     * empty date.
     */
    public static Date parseInPdt(final String rawDateStr) {
        try {
            return RAW_Z_FORMAT.get().parse(rawDateStr + PDT_OFFSET);
        } catch (ParseException e) {
            return new EmptyDate();
        }
    }

    /**
     * Reads a raw date string in the local time zone; a string that does not parse gives an empty
     * date.
     */
    public static Date parseRaw(final String rawDateStr) {
        if (rawDateStr == null) {
            return new EmptyDate();
        }
        try {
            return RAW_FORMAT.get().parse(rawDateStr);
        } catch (ParseException e) {
            return new EmptyDate();
        }
    }

    /**
     * The raw form that parseInPdt reads back.
     */
    public static String asRawString(final Date date) {
        return isEmpty(date) ? "" : RAW_PDT_FORMAT.get().format(date);
    }

    public static String asDateString(final Date date) {
        return isEmpty(date) ? "" : DATE_FORMAT.get().format(date);
    }

    public static String asRawDateString(final Date date) {
        return isEmpty(date) ? "" : SHORT_DATE_FORMAT.get().format(date);
    }

    public static String asRawTimeString(final Date date) {
        return isEmpty(date) ? "" : TIME_FORMAT.get().format(date);
    }

    /**
     * The time of a raw date string, e.g. "2012-09-12T13:05:00" gives "1:05 PM"; null when the
     * string is not a raw date.
     */
    public static String asRawTimeString(final String rawDateStr) {
        Date date = parseRaw(rawDateStr);
        return isEmpty(date) ? null : asRawTimeString(date);
    }

    /**
     * Orders dates with null (and empty) dates first.
     */
    public static int compare(final Date date1, final Date date2) {
        if (isEmpty(date1)) {
            return isEmpty(date2) ? 0 : -1;
        }
        if (isEmpty(date2)) {
            return 1;
        }
        return date1.compareTo(date2);
    }

    /**
     * The gap between the two dates as a count and unit, e.g. "5 minutes", "2 hours" or
     * "3 days". Minutes run up to 90 and hours up to 24; a gap under a minute shows as 1 minute.
     */
    public static String displayableTimeBetween(final Date date1, final Date date2) {
        long diff = Math.abs(date2.getTime() - date1.getTime());
        long result = diff / MIN_MILLIS;
        String unit = "minute";
        if (result > 90) {
            result = diff / HOUR_MILLIS;
            unit = "hour";
            if (result > 24) {
                result = diff / DAY_MILLIS;
                unit = "day";
            }
        }
        if (result == 0) {
            result = 1;
        }
        return result + " " + unit + (result == 1 ? "" : "s");
    }

    /**
     * Milliseconds as seconds with six decimals, e.g. 1500 gives "1.500000".
     */
    public static String formattedSeconds(final long timeMillis) {
        return SECOND_FORMAT.get().format((double) timeMillis / 1000d);
    }
}
