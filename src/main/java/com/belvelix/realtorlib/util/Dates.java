/*
 * Parses timestamp strings into Date values and turns dates and durations into display text, using
 * per-thread date formats and text read from the application's string resources. A failed parse
 * returns an EmptyDate marker (epoch zero) instead of throwing. Each as...String method that takes
 * a Date checks for that marker and returns an empty string, so parse results can be passed
 * straight to formatting. Time-of-day output follows the system 12/24-hour setting. The static
 * fields read resources through RealtorBaseApplication.getInstance(), so the application instance
 * must exist before any member of the class is first used.
 */
package com.belvelix.realtorlib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Dates {
    /**
     * Unit lengths in milliseconds. Each builds on a long, so the products are computed in long
     * arithmetic. YEAR_MILLIS is a fixed 365 days with no leap-year adjustment.
     */
    private static final long MIN_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MIN_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long WEEK_MILLIS = 7 * DAY_MILLIS;
    private static final long YEAR_MILLIS = 365 * DAY_MILLIS;
    /**
     * Held statically for the life of the process, because the resource strings below and the
     * later format calls all read from it.
     */
    private static final Context ctxt = RealtorBaseApplication.getInstance();

    /**
     * These strings are read once, when the class is initialized, so a later locale change is not
     * reflected in them.
     */
    private static final String UNIT_MINUTE = ctxt.getString(R.string.date_time_minute);
    private static final String UNIT_HOUR = ctxt.getString(R.string.date_time_hour);
    private static final String UNIT_DAY = ctxt.getString(R.string.date_time_day);
    private static final String DEFAULT_TIME = ctxt.getString(R.string.date_time_default_time);
    private static final String AM = ctxt.getString(R.string.date_time_ante_meridiem);
    private static final String PM = ctxt.getString(R.string.date_time_post_meridiem);

    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe, so each thread gets its
     * own instance from initialValue rather than sharing one. Locale.US keeps digits and month and
     * day names fixed whatever the device locale is.
     */
    private static final ThreadLocal<DateFormat> JSON_DATE_X_FORMAT = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
        }
    };

    // 2012-09-12T13:27:54-0700
    private static final ThreadLocal<DateFormat> JSON_DATE_Z_FORMAT = new ThreadLocal<DateFormat>() {
        // The Z pattern letter parses and prints numeric offsets of the form -0700, so offset
        // strings with a colon or a bare trailing Z do not match it directly.
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> JSON_DATE_FORMAT = new ThreadLocal<DateFormat>() {
        // This pattern has no offset, so both parsing and formatting use the JVM default time
        // zone.
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> DISPLAY_TIME_12_FORMAT = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("h:mm a", Locale.US); // 11:27 PM
        }
    };

    private static final ThreadLocal<DateFormat> DISPLAY_TIME_24_FORMAT = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", Locale.US); // 11:27
        }
    };

    private static final ThreadLocal<DateFormat> DISPLAY_MONTH_DAY_YEAR_FORMAT = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MMM d, yyyy", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> DISPLAY_SHORT_MONTH_DAY_FORMAT = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MMM. d", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> DISPLAY_MONTH_DAY_YEAR_FORMAT_BACKSLASH = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        }
    };

    private static final ThreadLocal<DateFormat> DISPLAY_WEEK_MONTH_DAY_FORMAT = new ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("EEE M/d", Locale.US);
        }
    };

    /**
     * Prints six fractional digits, and its US symbols keep the decimal separator a dot, for
     * example 1500 ms becomes 1.500000.
     */
    private static final ThreadLocal<DecimalFormat> SECOND_FORMAT = new ThreadLocal<DecimalFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DecimalFormat initialValue() {
            return new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
        }
    };
    
    private static final ThreadLocal<DateFormat> TIMEZONE_FORMAT = new ThreadLocal<DateFormat>() {
        // Formats only the default zone's offset, as a sign followed by four digits, for example
        // -0700 or +0530.
        @SuppressLint("SimpleDateFormat")
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("Z", Locale.US);
        }
    };

    /**
     * The calendar takes the default time zone, so the result is the instant of local midnight on
     * the date's local calendar day, not UTC midnight.
     */
    public static long atMidnight(final Date date) {
        GregorianCalendar midnightDate = new GregorianCalendar();
        midnightDate.setTime(date);
        midnightDate.set(Calendar.HOUR_OF_DAY, 0);
        midnightDate.set(Calendar.MINUTE, 0);
        midnightDate.set(Calendar.SECOND, 0);
        midnightDate.set(Calendar.MILLISECOND, 0);
        return midnightDate.getTimeInMillis();
    }

    public static long midnightToday() {
        return atMidnight(now());
    }

    public static Date now() {
        return new Date();
    }

    /**
     * Both inputs are local midnights. Adding each instant's own zone offset aligns them to whole
     * UTC days, so integer division by DAY_MILLIS gives calendar day numbers, and a
     * daylight-saving day still counts as one. For example, yesterday at 23:00 gives 1 and today
     * gives 0. A future date gives a negative count.
     */
    public static long daysSince(Date date) {
        final long nowMillis = midnightToday();
        final long startMillis = atMidnight(date);
        final TimeZone zone = TimeZone.getDefault();
        long day_now = (nowMillis + zone.getOffset(nowMillis)) / DAY_MILLIS;
        long day_date = (startMillis + zone.getOffset(startMillis)) / DAY_MILLIS;
        return day_now - day_date;
    }

    /**
     * A distinct subclass with time zero marks a failed parse. Callers test the type, so a plain
     * new Date(0) is not considered empty.
     */
    private static class EmptyDate extends Date {
        private static final long serialVersionUID = 1L;

        public EmptyDate() {
            super(0);
        }
    }

    /**
     * Accepts null as well as the EmptyDate marker.
     */
    public static boolean isEmpty(final Date date) {
        return date == null || date instanceof EmptyDate;
    }

    public static Date parseInPdt(final String rawDateStr) {
        Date date = null;
        try {
            // The fixed suffix makes the string parse as being at offset -0700. A null argument
            // becomes the text null-0700, which fails to parse and so yields EmptyDate.
            date = JSON_DATE_Z_FORMAT.get().parse(rawDateStr + "-0700");
        } catch (ParseException e) {
            date = new EmptyDate();
        }
        return date;
    }

    public static Date parseInGmt(final String rawDateStr) {
        Date date = null;

        try {
            String dateStr = rawDateStr;
            // A trailing Z is rewritten as +0000 because the Z pattern letter needs a numeric
            // offset, for example 2012-09-12T20:27:54Z becomes 2012-09-12T20:27:54+0000.
            if (dateStr.endsWith("Z")) {
                dateStr = dateStr.substring(0, dateStr.length() - 1) + "+0000";
            }
            date = JSON_DATE_Z_FORMAT.get().parse(dateStr);
        } catch (ParseException e) {
            date = new EmptyDate();
        }
        return date;
    }

    public static Date parseLocal(final String dateStr) {
        Date date = null;

        try {
            // Input that parses only partly still fails, because DateFormat.parse throws
            // ParseException when it cannot read the text from the start.
            date = JSON_DATE_FORMAT.get().parse(dateStr);
        } catch (ParseException e) {
            date = new EmptyDate();
        }
        return date;
    }

    public static String asMonthDayYearString(Date date) {
        // Only the EmptyDate marker is turned into an empty string here, and a null argument is
        // passed on to the formatter.
        return !(date instanceof EmptyDate) ? DISPLAY_MONTH_DAY_YEAR_FORMAT.get().format(date) : "";
    }

    public static String asShortMonthDayString(Date date) {
        return !(date instanceof EmptyDate) ? DISPLAY_SHORT_MONTH_DAY_FORMAT.get().format(date) : "";
    }

    public static String asMonthDayYearStringBackSlash(Date date) {
        return !(date instanceof EmptyDate) ? DISPLAY_MONTH_DAY_YEAR_FORMAT_BACKSLASH.get().format(date) : "";
    }

    public static String asWeekMonthDayString(Date date) {
        return !(date instanceof EmptyDate) ? DISPLAY_WEEK_MONTH_DAY_FORMAT.get().format(date) : "";
    }

    public static String asLocalString(Date date) {
        return !(date instanceof EmptyDate) ? JSON_DATE_FORMAT.get().format(date) : "";
    }

    public static String asGmtString(Date date) {
        return !(date instanceof EmptyDate) ? JSON_DATE_Z_FORMAT.get().format(date) : "";
    }

    public static String asTimeString(Date date) {
        final String s;
        if (!(date instanceof EmptyDate)) {
            boolean use12Hour;
            // The system setting defaults to 12 when it is not set, and any stored value other
            // than 12 selects the 24-hour pattern.
            int timeFormat = Settings.System.getInt(
                    RealtorBaseApplication.getInstance().getContentResolver(),
                    Settings.System.TIME_12_24, 12);

            use12Hour = timeFormat == 12;
            s = use12Hour ? DISPLAY_TIME_12_FORMAT.get().format(date) : DISPLAY_TIME_24_FORMAT.get().format(date);
        } else {
            s = "";
        }
        return s;
    }

    public static String asTime12String(String date) {
        String s = null;
        // The whole string must match, so the text has to end exactly in THH:mm:ss. Anything with
        // an offset or fraction after the seconds does not match, and the method then returns
        // null.
        Pattern p = Pattern.compile(".*T([0-9][0-9]):([0-9][0-9]):[0-9][0-9]");
        Matcher m = p.matcher(date);
        if (m.matches()) {
            String hour = m.group(1);
            String minute = m.group(2);
            int hourInt = Integer.parseInt(hour);

            boolean use12hour = Settings.System.getInt(
                    RealtorBaseApplication.getInstance().getContentResolver(),
                    Settings.System.TIME_12_24, 12) == 12;

            if(use12hour) {
                String ampm = AM;

                // The mapping is: 0 becomes 12 AM, 1 through 11 stay AM, 12 stays 12 PM, 13
                // through 23 become 1 through 11 PM, and 24 becomes 12 AM. The hour is passed as
                // an int with no leading zero, while the minute stays as its two-digit text.
                if (hourInt == 24) {
                    hourInt = 12;
                    ampm = AM;
                } else if (hourInt > 12) {
                    hourInt -= 12;
                    ampm = PM;
                } else if (hourInt == 12) {
                    ampm = PM;
                } else if (hourInt == 0) {
                    hourInt = 12;
                    ampm = AM;
                }
                s = ctxt.getString(R.string.date_time_time_format12, hourInt, minute, ampm);
            } else {
                s = ctxt.getString(R.string.date_time_time_format24, hourInt, minute);
            }
        }
        return s;
    }

    public static String formatTimeBetween(Date date1, Date date2) {
        String s;

        // Only EmptyDate arguments are treated as unknown and produce the default text, and the
        // order of the two dates does not matter because the difference is absolute.
        if ((date1 instanceof EmptyDate) || (date2 instanceof EmptyDate)) {
            s = DEFAULT_TIME;
        } else {
            long mdiff = Math.abs(date2.getTime() - date1.getTime());
            long result = mdiff / MIN_MILLIS;
            String unit = UNIT_MINUTE;
            // Minutes are kept up to 90, then hours up to 24, then days. Integer division
            // truncates, for example 100 minutes gives 1 hour and 49 hours gives 2 days.
            if (result > 90) {
                result = mdiff / HOUR_MILLIS;
                unit = UNIT_HOUR;
                if (result > 24) {
                    result = mdiff / DAY_MILLIS;
                    unit = UNIT_DAY;
                }
            }
            // A gap under one minute would give 0, so it is shown as 1 instead.
            if (result == 0) {
                result = 1;
            }

            // The count chooses the plural form and is also the first format argument, with the
            // unit text as the second.
            s = ctxt.getResources().getQuantityString(R.plurals.date_time_format, (int)result, result,
                    unit);
        }
        return s;
    }

    public static String formatTimeAgo(Date date1) {
        Date now = now();
        // The difference is absolute, so a date in the future is described the same way as one in
        // the past.
        long mdiff = Math.abs(date1.getTime() - now.getTime());
        int number;
        String unit;

        // Each quotient is a long division, so it is already truncated before Math.round. For
        // example, 13 days is at least a week and gives 1w, and 59 seconds gives 0m.
        if (mdiff >= YEAR_MILLIS) {
            number = Math.round(mdiff / YEAR_MILLIS);
            unit = "y";
        } else if (mdiff >= WEEK_MILLIS) {
            number = Math.round(mdiff / WEEK_MILLIS);
            unit = "w";
        } else if (mdiff >= DAY_MILLIS) {
            number = Math.round(mdiff / DAY_MILLIS);
            unit = "d";
        } else if (mdiff >= HOUR_MILLIS) {
            number = Math.round(mdiff / HOUR_MILLIS);
            unit = "h";
        } else {
            number = Math.round(mdiff / MIN_MILLIS);
            unit = "m";
        }
        return "" + number + unit;
    }

    public static String formatSecond(long timeMillis) {
        // The millisecond count is converted to double before dividing, so fractions of a second
        // are kept.
        double timeSecond = (double)timeMillis / (double)1000;
        return SECOND_FORMAT.get().format(timeSecond);
    }

    public static String formattedTimeZone(boolean isEdw){
        Format format = TIMEZONE_FORMAT.get();
        String result;

        // The offset is the one in effect now in the default zone, so it can change when daylight
        // saving time starts or ends.
        result = format.format(new Date(System.currentTimeMillis()));

        if(isEdw){
            if(result != null && result.length() == 5){
                // Turns +hhmm into +hh.mm, then drops a leading hour zero, a ".00" and a leading plus sign.
                result = result.substring(0, 3) + "." + result.substring(3,5);
                // Worked examples: -0700 becomes -07.00, then -7.00, then -7. +0530 becomes
                // +05.30, then +5.30, then 5.30. +1000 becomes +10.00, then +10, then 10.
                int first2 = Integer.parseInt(result.substring(1, 3));

                if(first2 < 10){
                    result = result.substring(0, 1) + first2  + result.substring(3, 6);
                }
                result = result.replace(".00", "");
                if(result.startsWith("+")){
                    result = result.substring(1);
                }
            }
        }
        return result;
    }

    public static Date parseInGmtSafe(String dateStr) {
        // Blank input, as judged by Strings.isEmptyOrWhiteSpace, gives null instead of EmptyDate,
        // so callers here must test for both.
        return Strings.isEmptyOrWhiteSpace(dateStr) ? null : parseInGmt(dateStr);
    }

    public static Date parseLocalSafe(String dateStr) { return Strings.isEmptyOrWhiteSpace(dateStr) ? null :parseLocal(dateStr); }
}
