/*
 * Static date helpers grouped by task: testing for an empty date, creating dates, changing a date
 * in place, parsing strings, formatting to strings, relative age and same-day checks. Parsing and
 * formatting share SimpleDateFormat instances that DateFormatters keeps per thread through
 * ThreadLocal. This matters because SimpleDateFormat is not thread-safe. Zoned patterns are pinned
 * to UTC, while the display patterns follow the default zone. Every DateToString method returns ""
 * for an empty date instead of formatting it.
 */
package com.belvelix.javalib.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static class EmptyDate {
        /**
         * The epoch instant counts as empty too, so 1970-01-01T00:00:00Z formats as "" everywhere
         * in DateToString.
         */
        public static boolean isEmpty(Date date) {
            return date == null || date.getTime() == 0;
        }
    }

    public static class CreateDate {
        public static Date now() {
            return new Date();
        }

        public static TimeZone utcTimeZone() {
            return TimeZone.getTimeZone("UTC");
        }

        /**
         * The fresh Date is truncated in place to local midnight in the default zone.
         */
        public static Date today() {
            Date date = now();
            AlterDate.truncateToDay(date);
            return date;
        }
    }

    public static class AlterDate {
        /**
         * Mutates the given Date; callers needing the original must pass a copy, as
         * randomTimeOnDay does.
         */
        public static void truncateToDay(Date date) {
            setHourOfDay(date, 0);
        }

        /**
         * Uses the default zone's calendar; for example 14:37:12.500 with hourOfDay 9 becomes
         * 09:00:00.000 on the same day.
         */
        public static void setHourOfDay(Date date, int hourOfDay) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // The result is written back into the caller's Date object rather than returned.
            date.setTime(calendar.getTimeInMillis());
        }

        public static Date randomTimeOnDay(Date date) {
            // Copy first, so the argument is left unchanged by the truncation.
            Date startOfDay = new Date(date.getTime());
            truncateToDay(startOfDay);
            // Local midnight of the following day, so msInDate below is the real length of the day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startOfDay);
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            // Usually 86,400,000 ms; it is 23 or 25 hours on a day when daylight saving time
            // changes.
            long msInDate = calendar.getTimeInMillis() - startOfDay.getTime();

            // now() only supplies a Date object, whose time is replaced next; the int cast cannot
            // overflow, since a day's milliseconds stay far below the int maximum.
            Date randomlyChosenDate = CreateDate.now();
            // msInDate * Math.random() stays below msInDate, so the offset runs from 0 up to but
            // not including the next midnight.
            randomlyChosenDate.setTime((int)(msInDate * Math.random()) + startOfDay.getTime());

            return randomlyChosenDate;
        }
    }

    public static class StringToDate {
        /**
         * Tries five patterns in turn and keeps the first that parses; an input matching none
         * gives null rather than an exception.
         */
        public static Date parseDate(String dateString) {
            if (dateString == null || dateString.trim().length() == 0) {
                return null;
            }
            Date date = null;
            try {
                // DateFormat.parse(String) may stop before the end of the text, so the zoneless
                // pattern must come last. Placed earlier, it would accept
                // "2014-05-08T13:05:00+0200" and drop the offset. Here that string matches first
                // and yields 11:05 UTC.
                date = DateFormatters.isoOffsetFormatter.get().parse(dateString);
            }
            catch (ParseException ignored) {}

            if (date == null) {
                try {
                    date = DateFormatters.isoQuotedZFormatter.get().parse(dateString);
                }
                catch (ParseException ignored) {}
            }

            if (date == null) {
                try {
                    date = DateFormatters.isoMillisOffsetFormatter.get().parse(dateString);
                }
                catch (ParseException ignored) {}
            }

            if (date == null) {
                try {
                    date = DateFormatters.isoMillisQuotedZFormatter.get().parse(dateString);
                }
                catch (ParseException ignored) {}
            }

            if (date == null) {
                try {
                    // Reached for a string with no zone, such as "2014-05-08T13:05:00", which this
                    // formatter reads as UTC.
                    date = DateFormatters.isoDateTimeFormatter.get().parse(dateString);
                }
                catch (ParseException ignored) {}
            }

            return date;
        }

        @Deprecated
        public static Date parseDateLegacy(String dateString) {
            if (dateString == null || dateString.trim().length() == 0) {
                return null;
            }
            Date date = null;
            try {
                // Same pattern as the last step of parseDate, but it reads the time in the
                // device's default zone instead of UTC.
                date = DateFormatters.isoDateTimeDefaultZoneFormatter.get().parse(dateString);
            }
            catch (ParseException ignored) {}

            return date;
        }

        public static String currentTimezoneOffset() {
            // The "Z" pattern in the default zone yields a sign and four digits, such as "-0800"
            // or "+0530".
            String timezoneOffset = DateFormatters.utcOffsetFormatter.get().format(new Date(System.currentTimeMillis()));

            // Turn -2200 into -22.00
            if (timezoneOffset != null && timezoneOffset.length() == 5) {
                timezoneOffset = timezoneOffset.substring(0, 3) + "." + timezoneOffset.substring(3, 5);

                // -08.00 into -8.00, -13.00 stays -13.00
                int timezoneHours = Integer.parseInt(timezoneOffset.substring(1, 3));
                if (timezoneHours < 10) {
                    timezoneOffset = timezoneOffset.substring(0, 1) + timezoneHours + timezoneOffset.substring(3, 6);
                }

                // strip 00's
                timezoneOffset = timezoneOffset.replace(".00", "");

                // strip "+" if present
                if (timezoneOffset.startsWith("+")) {
                    timezoneOffset = timezoneOffset.substring(1);
                }
            }

            // Worked results: "+0530" becomes "5.30" (the digits after the dot are minutes),
            // "+0000" becomes "0", and output that is not 5 characters long is returned unchanged.
            return timezoneOffset;
        }
    }

    public static class DateToString {
        /**
         * Always UTC with a literal Z and no milliseconds, for example 2014-05-08T13:05:00Z.
         */
        public static String formatUtcIso(Date date) {
            return EmptyDate.isEmpty(date)? "" : DateFormatters.isoQuotedZNoMillisFormatter.get().format(date);
        }

        public static String formatMediumDate(Date date) {
            return EmptyDate.isEmpty(date)? "" : DateFormatters.mediumDateFormatter.get().format(date);
        }

        public static String formatShortMonthDay(Date date) {
            return EmptyDate.isEmpty(date)? "" : DateFormatters.shortMonthDayFormatter.get().format(date);
        }

        public static String formatShortMonthDayInZone(Date date, TimeZone timezone) {
            if (EmptyDate.isEmpty(date)) {
                return "";
            }
            // The per-thread formatter is also used by formatShortMonthDay in the default zone, so
            // a clone takes the zone instead of the shared instance.
            DateFormat formatter = (DateFormat) DateFormatters.shortMonthDayFormatter.get().clone();
            formatter.setTimeZone(timezone);
            return formatter.format(date);
        }

        public static String formatMonthDay(Date date) {
            return EmptyDate.isEmpty(date)? "" : DateFormatters.monthDayFormatter.get().format(date);
        }

        public static String formatDayOfMonthInZone(Date date, TimeZone timezone) {
            if (EmptyDate.isEmpty(date)) {
                return "";
            }
            // Only this method uses dayOfMonthFormatter, and it sets the zone before every format,
            // so no clone is taken.
            DateFormat formatter = DateFormatters.dayOfMonthFormatter.get();
            formatter.setTimeZone(timezone);
            return formatter.format(date);
        }

        public static String formatSlashDate(Date date) {
            return EmptyDate.isEmpty(date)? "" : DateFormatters.slashDateFormatter.get().format(date);
        }

        public static String formatWeekdayInZone(Date date, TimeZone timezone) {
            if (EmptyDate.isEmpty(date)) {
                return "";
            }
            // As with the day-of-month formatter, this is the only user of weekdayFormatter and
            // always sets the zone first.
            DateFormat formatter = DateFormatters.weekdayFormatter.get();
            formatter.setTimeZone(timezone);
            return formatter.format(date);
        }

        public static String formatTime(Date date, boolean is12hFormat) {
            // Formats in the default zone, as 1:05 PM or 13:05.
            return EmptyDate.isEmpty(date)? "" : (is12hFormat?
                    DateFormatters.time12hFormatter.get() : DateFormatters.time24hFormatter.get()).format(date);
        }

        public static String formatTimeInZone(Date date, TimeZone timezone, boolean is12hFormat) {
            if (EmptyDate.isEmpty(date)) {
                return "";
            }
            // Cloned because formatTime shares these formatters and expects the default zone.
            DateFormat formatter = (DateFormat) (is12hFormat? DateFormatters.time12hFormatter.get() : DateFormatters.time24hFormatter.get()).clone();
            formatter.setTimeZone(timezone);
            return formatter.format(date);
        }
    }

    public static class TimeCalc {
        /**
         * Both times are floored to whole minutes before subtracting; a null date throws a
         * NullPointerException.
         */
        public static String timeAgo(Date date) throws ParseException {
            long theirMinutes = date.getTime() / 60000;
            long ourMinutes = System.currentTimeMillis() / 60000;
            long ageMinutes = ourMinutes - theirMinutes;

            if (ageMinutes < 60) {
                // A future date gives a negative age, which is clamped to "0 minutes ago".
                return formatAgo(Math.max(0, ageMinutes), "minute");

            }
            else if (ageMinutes < 24 * 60) {
                // Integer division rounds down: 90 minutes reads "1 hour ago", and 3000 minutes
                // falls to the next branch as "2 days ago".
                return formatAgo(ageMinutes / 60, "hour");
            }
            else {
                return formatAgo(ageMinutes / (24 * 60), "day");
            }
        }

        private static String formatAgo(long n, String unit) {
            // Only exactly 1 stays singular, so 0 reads "0 minutes ago".
            return n + " " + unit + (n == 1 ? "" : "s") + " ago";
        }
    }

    public static class Compare {
        public static boolean isSameDayAsToday(Date date) {
            return Compare.isSameDay(date, new Date());
        }

        /**
         * Both dates are read as calendar days in the default zone, so two instants can match in
         * one zone and differ in another.
         */
        public static boolean isSameDay(Date date1, Date date2) {

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);

            // Year and day-of-year together identify a day; comparing day-of-year alone would
            // match the same date in different years.
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        }
    }

    /**
     * Each ThreadLocal builds its formatter lazily, the first time a given thread calls get(), and
     * that thread then keeps reusing it.
     */
    private static class DateFormatters {
        /**
         * Parsing takes the zone from the string's offset; the UTC setting decides the zone only
         * when formatting.
         */
        private static final ThreadLocal<DateFormat> isoOffsetFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoOffsetFormat();
            }

            protected DateFormat createIsoOffsetFormat() {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                f.setTimeZone(CreateDate.utcTimeZone());
                return f;
            }
        };

        private static final ThreadLocal<DateFormat> isoQuotedZFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoQuotedZFormat();
            }

            protected DateFormat createIsoQuotedZFormat() {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                f.setTimeZone(CreateDate.utcTimeZone());
                return f;
            }
        };

        private static final ThreadLocal<DateFormat> isoMillisOffsetFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoMillisOffsetFormat();
            }

            protected DateFormat createIsoMillisOffsetFormat() {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
                f.setTimeZone(CreateDate.utcTimeZone());
                return f;
            }
        };

        private static final ThreadLocal<DateFormat> isoMillisQuotedZFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoMillisQuotedZFormat();
            }

            protected DateFormat createIsoMillisQuotedZFormat() {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                f.setTimeZone(CreateDate.utcTimeZone());
                return f;
            }
        };

        /**
         * Strings with no zone parsed through this formatter are read as UTC.
         */
        private static final ThreadLocal<DateFormat> isoDateTimeFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoDateTimeFormat();
            }

            protected DateFormat createIsoDateTimeFormat() {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                f.setTimeZone(CreateDate.utcTimeZone());
                return f;
            }
        };

        private static final ThreadLocal<DateFormat> isoDateTimeDefaultZoneFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoDateTimeDefaultZoneFormat();
            }

            protected DateFormat createIsoDateTimeDefaultZoneFormat() {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                // Unlike isoDateTimeFormatter, this reads zoneless strings in the default zone as
                // it stands when the thread first creates the formatter.
                f.setTimeZone(TimeZone.getDefault());
                return f;
            }
        };

        private static final ThreadLocal<DateFormat> isoQuotedZNoMillisFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoQuotedZNoMillisFormat();
            }

            protected DateFormat createIsoQuotedZNoMillisFormat() {
                // Same pattern and zone as isoQuotedZFormatter, but kept in a separate instance
                // for formatting.
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                f.setTimeZone(CreateDate.utcTimeZone());
                return f;
            }
        };

        private static final ThreadLocal<DateFormat> utcOffsetFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createUtcOffsetFormat();
            }

            protected DateFormat createUtcOffsetFormat() {
                SimpleDateFormat f = new SimpleDateFormat("Z", Locale.US);
                // The offset printed is the default zone's offset at the formatted instant, so it
                // follows daylight saving time.
                f.setTimeZone(TimeZone.getDefault());
                return f;
            }
        };

        private static final ThreadLocal<DateFormat> mediumDateFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createMediumDateFormat();
            }

            // No zone is set, so display formatters like this one use the default zone.
            protected DateFormat createMediumDateFormat() {
                // "May 8, 2014"
                return new SimpleDateFormat("MMM d, yyyy", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> slashDateFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createSlashDateFormat();
            }

            protected DateFormat createSlashDateFormat() {
                // 05/08/2014
                return new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> isoDateFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createIsoDateFormat();
            }

            protected DateFormat createIsoDateFormat() {
                // 2014-05-08
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> shortMonthDayFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createShortMonthDayFormat();
            }

            protected DateFormat createShortMonthDayFormat() {
                // May 8
                return new SimpleDateFormat("MMM d", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> monthDayFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createMonthDayFormat();
            }

            protected DateFormat createMonthDayFormat() {
                // 05/08
                return new SimpleDateFormat("MM/dd", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> dayOfMonthFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createDayOfMonthFormat();
            }

            protected DateFormat createDayOfMonthFormat() {
                // 5
                return new SimpleDateFormat("d", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> weekdayFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createWeekdayFormat();
            }

            protected DateFormat createWeekdayFormat() {
                // Tue
                return new SimpleDateFormat("EEE", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> time12hFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createTime12hFormat();
            }

            protected DateFormat createTime12hFormat() {
                // 1:05 PM
                return new SimpleDateFormat("h:mm a", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> time24hFormatter = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return createTime24hFormat();
            }

            protected DateFormat createTime24hFormat() {
                // 13:05
                return new SimpleDateFormat("HH:mm", Locale.US);
            }
        };
    }
}
