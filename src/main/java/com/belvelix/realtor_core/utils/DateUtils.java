/*
 * Collects static helpers for building, shifting, comparing, formatting and parsing java.util.Date
 * values, grouped into nested classes. CreateDate, AlterDate and TimeCalc do calendar arithmetic
 * in the JVM default zone, and TimeCalc calls the other two to snap dates to local midnight before
 * it counts days. DateToString and StringToDate never build formatters themselves: they fetch a
 * per-thread SimpleDateFormat from the private DateFormatters holder, so all calls on one thread
 * share one formatter per pattern. Formatting treats null and the epoch instant as empty and
 * yields an empty string, while parsing swallows ParseException and yields null.
 */
package com.belvelix.realtor_core.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 *
 * This class consolidates basic date and time format utils for components to reuse.
 * All DateFormatter variables are ThreadLocal since format processes will be handled by different threads.
 * Remember to call setTimeZone to ensure currect timezone is used.
 *
 * Remember to use Locale.US
 *
 */

public class DateUtils {

    // Maps US timezone abbreviations to their region ids
    public static Map<String, String> TIMEZONE_ID = new HashMap<String, String>() {
        {
            // Standard and daylight abbreviations of one region map to the same id, so a lookup
            // gives the same zone whichever half of the year the abbreviation names; a key not
            // listed here gives null from get.
            put("EST", "America/New_York");
            put("EDT", "America/New_York");
            put("CST", "America/Chicago");
            put("CDT", "America/Chicago");
            put("MST", "America/Denver");
            put("MDT", "America/Denver");
            put("PST", "America/Los_Angeles");
            put("PST-1", "America/Los_Angeles");
            put("PST-2", "America/Los_Angeles");
            put("PDT", "America/Los_Angeles");
        }
    };

    /**
     * Months are compared as plain numbers with no wrap-around, so a December-to-January pair
     * (month 12, nextMonth 1) is false here and is covered by isNextMonthFirstMonthOfTheNextYear
     * instead; for example year 7, nextYear 7, month 4, nextMonth 5 gives true.
     */
    public static boolean isMonthNextMonthOfTheSameYear(int nextYear, int year, int nextMonth, int month) {
        return nextYear == year && nextMonth == month + 1;
    }

    /**
     * Covers only the year rollover, and because it requires month 12 and nextMonth 1 it expects
     * months numbered 1 to 12, not Calendar's 0-based MONTH values; year 7, nextYear 8, month 12,
     * nextMonth 1 gives true.
     */
    public static boolean isNextMonthFirstMonthOfTheNextYear(int nextYear, int year, int nextMonth, int month) {
        return nextYear == year + 1 && nextMonth == 1 && month == 12;
    }

    /**
     * Counts whole days between a date and today and renders how long ago a date was, relying on
     * CreateDate and AlterDate to move both ends to local midnight.
     */
    public static class TimeCalc {

        /**
         * SHORT joins the unit to the number with no space and no plural, so 5 and "m" give "5m
         * ago"; every other size puts a space in and adds "s" unless the count is 1, so 5 and
         * "min" give "5 mins ago" while 1 and "hour" give "1 hour ago".
         */
        private static String formatTimeAgo(final long elapsed, final String timeUnit, final UnitSize unitSize) {
            final String timeVal = timeUnit.toString();
            String timeAgo = "";
            if (unitSize == UnitSize.SHORT) {
                timeAgo = elapsed + timeVal + " ago";
            } else {
                timeAgo = elapsed + " " + timeVal + (elapsed == 1 ? "" : "s") + " ago";
            }
            return timeAgo;
        }

        /**
         * Both today and the argument are moved to local midnight and then turned into whole days
         * since the epoch by integer division, so their difference counts calendar days:
         * yesterday's local midnight is 86,400,000 ms before today's and yields 1. The argument
         * itself is overwritten with its own local midnight, so a caller that still needs its time
         * of day must pass a copy.
         */
        public static long getDaysSince(final Date date) {
            final long nowMillis = CreateDate.getMidnightMorningLocalTimeZone().getTime();
            final long nowDays = nowMillis / TimeConstants.DAY_MILLIS;
            AlterDate.setMidnightMorningLocalTimeZone(date);
            final long  targetDaysMillis = date.getTime();
            final long targetDays = targetDaysMillis / TimeConstants.DAY_MILLIS;
            return nowDays - targetDays;
        }

        /**
         * Same day arithmetic as getDaysSince with the subtraction reversed, so a future date
         * gives a positive count and a past one a negative count; the passed Date is likewise
         * reset to local midnight.
         */
        public static long getDaysUntil(final Date date) {
            final long nowMillis = CreateDate.getMidnightMorningLocalTimeZone().getTime();
            final long nowDays = nowMillis / TimeConstants.DAY_MILLIS;
            AlterDate.setMidnightMorningLocalTimeZone(date);
            final long  targetDaysMillis = date.getTime();
            final long targetDays = targetDaysMillis / TimeConstants.DAY_MILLIS;
            return targetDays - nowDays;
        }

        /**
         * Defaults to the LONG wording, such as "3 hours ago".
         */
        public static String getElapsedTimeStr(final Date date) {
            return getElapsedTimeStr(date, UnitSize.LONG);
        }

        /**
         * Truncates the gap to now into whole minutes and reports it in the largest unit that
         * fits, always rounding down: 90 minutes is under 1440, so it becomes 90 / 60 = 1 and
         * reads "1 hour ago" (LONG), "1 hr ago" (MEDIUM) or "1h ago" (SHORT); 3000 minutes becomes
         * 3000 / 1440 = 2 and reads "2 days ago".
         */
        public static String getElapsedTimeStr(final Date date, final UnitSize unitSize)  {

            if (date == null) {
                return null;
            }
            String dateStr = null;
            final long curTime = System.currentTimeMillis();
            final long dateTime = date.getTime();
            // Integer division drops partial minutes, so a date less than a minute old, or any
            // date in the future, leaves this at 0 or below.
            final long elapsedTimeInMinutes = ((curTime - dateTime) / TimeConstants.MIN_MILLIS);
            String timeUnits[];
            // Each array is ordered day, hour, minute, which is why the branches below read index
            // 0 for days, 1 for hours and 2 for minutes.
            String longUnits[] = new String[] {"day", "hour", "minute"};
            String mediumUnits[] = new String[] {"day", "hr", "min"};
            String shortUnits[] = new String[] {"d", "h", "m"};
            if (unitSize == UnitSize.LONG) {
                timeUnits = longUnits;
            } else if (unitSize == UnitSize.MEDIUM) {
                timeUnits = mediumUnits;
            } else {
                timeUnits = shortUnits;
            }
            // A minute count of 0 or less skips every branch, so the method returns null rather
            // than an empty string.
            if (elapsedTimeInMinutes > 0) {
                if (elapsedTimeInMinutes < TimeConstants.HOUR_MINS) {
                    dateStr = formatTimeAgo(elapsedTimeInMinutes, timeUnits[2], unitSize);
                } else if (elapsedTimeInMinutes < TimeConstants.DAY_MINS) {
                    final long hours = elapsedTimeInMinutes / TimeConstants.HOUR_MINS;
                    dateStr = formatTimeAgo(hours, timeUnits[1], unitSize);
                } else {
                    final long days = elapsedTimeInMinutes / TimeConstants.DAY_MINS;
                    dateStr = formatTimeAgo(days, timeUnits[0], unitSize);
                }
            }
            return dateStr;
        }

    }




    // ************************************************************************************************ Create Dates
    public static class CreateDate {

        /**
         * Reads year, month and day in the default zone and writes them into a fresh default-zone
         * calendar. That calendar starts at the current instant, so hour, minute, second and
         * millisecond are zeroed afterwards to land on local midnight of the source's date.
         */
        public static Calendar convertYearMonthDayOnly(final Date date) {
            final Calendar cSrc = Calendar.getInstance();
            cSrc.setTime(date);
            final Calendar cTgt = Calendar.getInstance();
            convertYearMonthDayOnly(cSrc, cTgt);
            cTgt.set(Calendar.HOUR_OF_DAY, 0);
            cTgt.set(Calendar.MINUTE, 0);
            cTgt.set(Calendar.SECOND, 0);
            cTgt.set(Calendar.MILLISECOND, 0);
            return cTgt;
        }

        /**
         * The source's calendar date as seen in the default zone is copied onto a UTC calendar, so
         * the result names the same calendar date but in UTC. Only the date fields are set, so the
         * time-of-day fields keep the UTC time the target calendar had when it was created.
         */
        public static Calendar convertYearMonthDayOnlyFromLocaleToUTC(final Date date) {
            final Calendar cSrc = Calendar.getInstance();
            cSrc.setTime(date);
            final Calendar cTgt = Calendar.getInstance(getUtcTimeZone());
            convertYearMonthDayOnly(cSrc, cTgt);
            return cTgt;
        }

        /**
         * Mirror of convertYearMonthDayOnlyFromLocaleToUTC: the date is read in UTC and written
         * into a default-zone calendar, again leaving the time-of-day fields at their values from
         * creation.
         */
        public static Calendar convertYearMonthDayOnlyFromUTCToLocal(final Date date) {
            final Calendar cSrc = Calendar.getInstance(getUtcTimeZone());
            cSrc.setTime(date);
            final Calendar cTgt = Calendar.getInstance();
            convertYearMonthDayOnly(cSrc, cTgt);
            return cTgt;
        }

        /**
         * Creates a new Date for now and then moves that object to local midnight, so each call
         * returns its own instance that the caller may change.
         */
        public static Date getMidnightMorningLocalTimeZone() {
            final Date morningDate = getNow();
            AlterDate.setMidnightMorningLocalTimeZone(morningDate);
            return morningDate;
        }

        public static Date getNow() {
            return new Date();
        }

        private static int getRandomHourOfDay(final int hourOfDay) {
            return (int) (Math.random() * (hourOfDay + 1));
        }

        /**
         * Picks an instant between local midnight today and now, both ends included: Math.random()
         * lies in [0, 1), so multiplying by the gap plus one and truncating gives an offset from 0
         * up to the gap. The gap is at most about a day, roughly 86,400,000 ms, well under
         * Integer.MAX_VALUE, so the int cast keeps the value.
         */
        public static Date getRandomMidnightToNowLocalTimezone() {
            final Date midnight = CreateDate.getMidnightMorningLocalTimeZone();
            final Date now = CreateDate.getNow();
            final long diffInMillis = now.getTime() - midnight.getTime();
            final Date randomDate = new Date();
            randomDate.setTime(midnight.getTime() + (int) (Math.random() * ((diffInMillis + 1))));
            return randomDate;
        }

        /**
         * TimeZone.getTimeZone is called on each use; the UTC formatters below fetch it once, when
         * a thread first uses them.
         */
        public static TimeZone getUtcTimeZone() {
            return TimeZone.getTimeZone("UTC");
        }

        /**
         * The day count is widened to long before multiplying; in int arithmetic 30 days would be
         * 2,592,000,000 ms, past Integer.MAX_VALUE. The instant is then snapped to local midnight,
         * so the result is the start of that day, not exactly that many times 24 hours before now.
         */
        public static  Date getXDaysAgo(final int days) {
            final Date xDaysAgo = new Date(System.currentTimeMillis() - ((long) days * TimeConstants.DAY_MILLIS));
            AlterDate.setMidnightMorningLocalTimeZone(xDaysAgo);
            return xDaysAgo;
        }

        /**
         * Unlike getXDaysAgo the result keeps its time of day; the long cast again keeps large
         * minute counts from overflowing int.
         */
        public static  Date getXMinutesAgo(final int minutes) {
            return new Date(System.currentTimeMillis() - ((long) minutes * TimeConstants.MIN_MILLIS));
        }

        // Copies year, month and day of month from the source calendar to the target calendar
        private static void convertYearMonthDayOnly(final Calendar cSrc, final Calendar cTgt) {
            // Calendar.set(year, month, day) leaves the target's other fields, including time of
            // day, as they were; MONTH is passed through in Calendar's own 0-based numbering, so
            // both calendars agree on it.
            final int year = cSrc.get(Calendar.YEAR);
            final int month = cSrc.get(Calendar.MONTH);
            final int day = cSrc.get(Calendar.DAY_OF_MONTH);
            cTgt.set(year, month, day);
        }
    }


    // ************************************************************************************************ Alter Dates
    public static class AlterDate {

        /**
         * Changes the passed Date in place: the hour is set in the default zone, minutes and
         * smaller fields are cleared, and the calendar's millis are written back with setTime, so
         * the caller's own object carries the new time.
         */
        public static void setHourLocalTimeZone(final Date date, final int hourOfDay) {
            final Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            date.setTime(c.getTimeInMillis());
        }

        /**
         * Hour 0 through setHourLocalTimeZone, so the Date is rewritten to the start of its day in
         * the default zone.
         */
        public static void setMidnightMorningLocalTimeZone(final Date date) {
            final int hourOfDay = 0;
            setHourLocalTimeZone(date, hourOfDay);
        }

        /**
         * Works on a copy and leaves the argument unchanged. The copy is snapped to local
         * midnight, the span to the next midnight is always DAY_MILLIS, and a random offset from 0
         * to 86,400,000 ms inclusive is added, so the result can fall on the following midnight
         * itself.
         */
        public static Date setRandomTimeOfDayLocalTimezone(final Date date) {
            final Date startDate = new Date(date.getTime());
            setMidnightMorningLocalTimeZone(startDate);
            final Date endDate = new Date();
            endDate.setTime(startDate.getTime() + TimeConstants.DAY_MILLIS);
            final long startRange = endDate.getTime() - startDate.getTime();
            final Date randomTimeOfDay = new Date();
            randomTimeOfDay.setTime(startDate.getTime() + (int) (Math.random() * ((startRange + 1))));
            return randomTimeOfDay;
        }

        public static void setTimeZone(Calendar cal, TimeZone timeZone){
        }

    }

    // ************************************************************************************************* Empty Dates
    public static class EmptyDate {

        /**
         * Millisecond 0 is the marker that isEmptyDate recognizes, so a date built here formats as
         * an empty string in every DateToString method.
         */
        public static Date getEmptyDate() {
            return new Date(0L);
        }

        /**
         * Null and the epoch are both treated as empty, so a real instant at millisecond 0 counts
         * as empty too.
         */
        public static boolean isEmptyDate(final Date date) {
            return (date == null) || (date.getTime() == 0L);
        }
    }

    // ****************************************************************************** date & time to string Formats
    public static class DateToString {

        /**
         * Formats only the day of month, 1 to 31 with no leading zero; getMonthWithDaySuffix
         * parses this output to pick its suffix.
         */
        public static String getCustomTimeZoneDayNumberStr(final Date date, final TimeZone timeZone) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) ((DateFormat) DateFormatters.getDateFormatLocalTimezoneDayNumber().get()).clone();
                // setTimeZone changes a copy of this thread's day-number formatter, so later
                // getLocalTimeZoneDayNumberStr calls on the same thread keep their own zone.
                // A null zone keeps the zone of the shared formatter.
                if (timeZone != null) df.setTimeZone(timeZone);
                return df.format(date);
            } else
                return "";
        }

        /**
         * Full weekday name such as "Monday"; a null zone leaves whatever zone this thread's
         * formatter already has.
         */
        public static String getCustomTimeZoneDaynameFullStr(final Date date, final TimeZone timeZone) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneDaynameFull().get();
                if (timeZone != null) df.setTimeZone(timeZone);
                return df.format(date);
            } else
                return "";
        }

        /**
         * Three-letter weekday such as "Mon"; a null zone leaves whatever zone this thread's
         * formatter already has.
         */
        public static String getCustomTimeZoneDaynameStr(final Date date, final TimeZone timeZone) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneDayname().get();
                if (timeZone != null) df.setTimeZone(timeZone);
                return df.format(date);
            } else
                return "";
        }

        public static String getCustomTimeZoneMonthDayAbbreviatedStr(final Date date, final TimeZone timeZone) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) ((DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayAbbreviated().get()).clone();
                // setTimeZone changes a copy of the formatter shared with
                // getLocalTimeZoneMonthDayAbbreviatedStr, so that method keeps its own zone.
                if (timeZone != null) df.setTimeZone(timeZone);
                return df.format(date);
            } else
                return "";
        }

        public static String getCustomTimeZoneMonthDaySlashStr(final Date date, final TimeZone timeZone) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) ((DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDaySlash().get()).clone();
                // setTimeZone changes a copy of the formatter shared with
                // getLocalTimeZoneMonthDaySlashStr, so that method keeps its own zone.
                if (timeZone != null) df.setTimeZone(timeZone);
                return df.format(date);
            } else
                return "";
        }

        /**
         * Full month name such as "March"; a null zone keeps the formatter's current zone.
         */
        public static String getCustomTimeZoneMonthNameFullStr(final Date date, final TimeZone timeZone) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthNameFull().get();
                if (timeZone != null) df.setTimeZone(timeZone);
                return df.format(date);
            } else
                return "";
        }

        /**
         * The 12-hour pattern prints no space before the AM/PM marker, so 15:05 gives "3:05PM",
         * while the 24-hour pattern gives "15:05".
         */
        public static String getCustomTimeZoneTimeStr(final Date date, final TimeZone timeZone, boolean use12HourStyle) {
            if (!EmptyDate.isEmptyDate(date)) {
                DateFormat df;
                if (use12HourStyle) {
                    df = (DateFormat) DateFormatters.getTimeFormatLocalTimezone12HoursNoSpace().get();
                } else {
                    df = (DateFormat) ((DateFormat) DateFormatters.getTimeFormatLocalTimezone24Hours().get()).clone();
                }
                // The 24-hour formatter is shared with getLocalTimeZoneTimeStr, so the zone is set on
                // a copy of it and that method keeps its own zone.
                if (timeZone != null) df.setTimeZone(timeZone);
                return df.format(date);
            } else
                return "";
        }

        /**
         * Removes every ":00" from the formatted time, so "3:00PM" becomes "3PM" and "15:00"
         * becomes "15". An empty date gives "", which the replace leaves as it is.
         */
        public static String getCustomTimeZoneTimeStrTrimmed(final Date date, final TimeZone timeZone, boolean use12HourStyle) {
            return getCustomTimeZoneTimeStr(date, timeZone, use12HourStyle).replace(":00", "");
        }

        /**
         * Seconds precision in the layout yyyy-MM-dd'T'HH:mm:ss with a trailing literal Z,
         * rendered in UTC.
         */
        public static String getIso8601UtcTimezoneDateStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getTimestampFormatIso8601UtcTimezone().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Same layout as getIso8601UtcTimezoneDateStr with three millisecond digits before the Z.
         * It shares its formatter with parseIso8601TimeZoneFromDateStr, so what this writes that
         * method reads back.
         */
        public static String getIso8601UtcTimezoneDateStrMillis(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getTimestampDecodeMillisLiteralZ().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Only the date part comes from the instant; "T00:00:00Z" is literal text. The formatter
         * has no zone set, so the date is taken in the default zone that was in force when the
         * thread first used it.
         */
        public static String getIso8601UtcTimezoneMidnightDateStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getTimestampFormatIso8601UtcTimezoneMidnight().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Uses this thread's day-number formatter directly; getCustomTimeZoneDayNumberStr only
         * changes clones of it, so the zone here stays the one the formatter was built with.
         */
        public static String getLocalTimeZoneDayNumberStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneDayNumber().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Formats a local timestamp with no zone designator, in the default zone this thread's
         * formatter was built with.
         */
        @Deprecated
        public static String getLocalTimeZoneMissingTimeDate(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getTimestampDecodeLocalMissingTimezone().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Abbreviated month and unpadded day, such as "Mar 5".
         */
        public static String getLocalTimeZoneMonthDayAbbreviatedStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayAbbreviated().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Two-digit year in the layout MM/dd/yy.
         */
        public static String getLocalTimeZoneMonthDayShortYearSlashesStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayShortYearSlashes().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * M/d drops leading zeros, so the fifth day of March reads "3/5" instead of "03/05".
         */
        public static String getLocalTimeZoneMonthDaySlashNoLeadingZerosStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDaySlashNoLeadingZeros().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Zero-padded MM/dd; getCustomTimeZoneMonthDaySlashStr clones this same formatter when it
         * needs another zone.
         */
        public static String getLocalTimeZoneMonthDaySlashStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDaySlash().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * MM-dd-yyyy in the default zone; getUTCTimeZoneMonthDayYearDashesStr prints the same
         * pattern in UTC, and the two can differ by a day near midnight.
         */
        public static String getLocalTimeZoneMonthDayYearDashesStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayYearDashes().get();
                return df.format(date);
            } else
                return "";
        }

        public static String getLocalTimeZoneMonthDayYearSlashesStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayYearSlashes().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Layout "MMM d, yyyy"; parseUtcTimeZoneDateStr tries this same formatter last, so this
         * output can be parsed back.
         */
        public static String getLocalTimeZoneMonthDayYearVerboseDateStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayYearVerbose().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Full month name followed by the four-digit year.
         */
        public static String getLocalTimeZoneMonthFullYearStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthNameFullYear().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Unlike getCustomTimeZoneTimeStr, the 12-hour form here has a space before the AM/PM
         * marker, such as "3:05 PM"; both forms use the zone the formatters carry on this thread.
         */
        public static String getLocalTimeZoneTimeStr(final Date date, boolean use12HourStyle) {
            if (!EmptyDate.isEmptyDate(date)) {
                if (use12HourStyle) {
                    return ((DateFormat) DateFormatters.getTimeFormatLocalTimezone12Hours().get()).format(date);
                }
                return ((DateFormat) DateFormatters.getTimeFormatLocalTimezone24Hours().get()).format(date);
            }
            return "";
        }

        /**
         * yyyy-MM-dd in the default zone; parseYearMonthDayOnlyDateStr reads with the same
         * formatter.
         */
        public static String getLocalTimeZoneYearMonthDayDashesStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneYearMonthDayDashes().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * The day number is computed in the requested zone first, so the suffix matches the day
         * that will be printed. day % 10 chooses st, nd, rd or th, and days 11 to 13 are forced to
         * th afterwards: 22 gives 2 and "nd", 31 gives 1 and "st", and 12 also gives 2 but is then
         * overridden to "th".
         */
        public static String getMonthWithDaySuffix(final Date date, final TimeZone timeZone) {

            if (!EmptyDate.isEmptyDate(date)) {
                DateFormat df = null;
                final String dayOfMonth = getCustomTimeZoneDayNumberStr(date, timeZone);
                // The "d" pattern in Locale.US prints digits only, so the text always parses as an
                // int here.
                final int   day         = Integer.valueOf(dayOfMonth);
                switch (day % 10) {
                    case 1:
                        df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayAbbreviatedSt().get();
                        break;
                    case 2:
                        df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayAbbreviatedNd().get();
                        break;
                    case 3:
                        df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayAbbreviatedRd().get();
                        break;
                    default:
                        df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayAbbreviatedTh().get();
                }
                if ((day >= 11) && (day <= 13)) {
                    df = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayAbbreviatedTh().get();
                }

                if (timeZone != null)
                    df.setTimeZone(timeZone);
                return df.format(date);

            } else {
                return "";
            }
        }

        /**
         * MM-dd-yyyy rendered in UTC whatever the default zone is.
         */
        public static String getUTCTimeZoneMonthDayYearDashesStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getDateFormatUtcTimezoneMonthDayYearDashes().get();
                return df.format(date);
            } else
                return "";
        }

        /**
         * Compact UTC stamp yyyyMMddHHmmss with no separators, fourteen digits long.
         */
        public static String getUtcTimezoneShortDateStr(final Date date) {
            if (!EmptyDate.isEmptyDate(date)) {
                final DateFormat df = (DateFormat) DateFormatters.getTimestampFormatUtcTimezoneShort().get();
                return df.format(date);
            } else
                return "";
        }

    }

    public static class Compare {

        /**
         * Compares against a new Date for now, so the answer depends on what the JVM default zone
         * considers today.
         */
        public static boolean isCurrentDayLocalTimeZone(final Date compareDate) {
            Date today = new Date();
            return isSameDayLocalTimeZone(compareDate, today);
        }

        /**
         * Equal YEAR and DAY_OF_YEAR in the default zone identify one calendar day, so two
         * instants an hour apart that straddle local midnight count as different days.
         */
        public static boolean isSameDayLocalTimeZone(final Date date1, final Date date2) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        }
    }

    // ****************************************************************************** string to date & time Parsers
    public static class StringToDate {


        /**
         * Formats now with pattern "Z", which gives the default zone's offset as a sign and four
         * digits, then rewrites it as hours: "-0800" becomes "-08.00", then "-8.00", then "-8";
         * "+0530" keeps its fraction and ends as "5.30"; "+1000" ends as "10". Output that is not
         * five characters long is returned unchanged.
         */
        public static String getEdwTimezone() {
            String tzStr = ((DateFormat) DateFormatters.getTimestampFormatUtcTimezoneOnly().get()).format(new Date(System.currentTimeMillis()));
            if (tzStr != null && tzStr.length() == 5) {
                tzStr = tzStr.substring(0, 3) + "." + tzStr.substring(3, 5);//insert the decimal point.
                int tz = (Integer.parseInt(tzStr.substring(1, 3)));//parsing out hours and removing leading zeros
                if (tz < 10) {//remove leading zeros again
                    tzStr = tzStr.substring(0, 1) + tz + tzStr.substring(3, 6);//replace the hour with non leading zero version
                }
                tzStr = tzStr.replace(".00", "");//change 0200 to 2, -0800 to -8 , etc.
                if (tzStr.startsWith("+")) {//removing the + sign when the timezone is after GMT
                    tzStr = tzStr.substring(1);
                }
            }
            return tzStr;
        }

        /**
         * Accepts only the millisecond form with a literal Z, read as UTC; null, blank or
         * unparseable text gives null.
         */
        public static Date parseIso8601TimeZoneFromDateStr(final String timestamp) {
            if (timestamp != null && timestamp.trim().length() != 0) {
                try {
                    return ((DateFormat) DateFormatters.getTimestampDecodeMillisLiteralZ().get()).parse(timestamp);
                } catch (java.text.ParseException e) {
                }
            }
            return null;
        }

        /**
         * Reads with the yyyy-MM-dd formatter, so only a date is parsed, in the default zone;
         * DateFormat.parse ignores any text after the matched date.
         */
        @Deprecated
        public static Date parseLocalTimeZoneMissingTimeZoneDateStr(final String timestamp) {
            if (timestamp != null && timestamp.trim().length() != 0) {
                try {
                    return ((DateFormat) DateFormatters.getDateFormatLocalTimezoneYearMonthDayDashes().get()).parse(timestamp);
                } catch (java.text.ParseException e) {
                }
            }
            return null;
        }

        /**
         * Tries six patterns in a fixed order and returns the first that parses: numeric offset,
         * literal Z, millis with offset, millis with literal Z, no zone read as UTC, then "MMM d,
         * yyyy" in the default zone. DateFormat.parse(String) needs a match only at the start of
         * the text, so an earlier pattern wins whenever it fits a prefix, and reordering the
         * attempts can change results. Text that ends right after the seconds fails the first four
         * and is read by the fifth as UTC.
         */
        public static Date parseUtcTimeZoneDateStr(final String timestamp) {
            if (timestamp != null && timestamp.trim().length() != 0) {
                try {
                    return ((DateFormat) DateFormatters.getTimestampDecode().get()).parse(timestamp);
                } catch (final java.text.ParseException e) {
                }
                try {
                    return ((DateFormat) DateFormatters.getTimestampDecodeLiteralZ().get()).parse(timestamp);
                } catch (final java.text.ParseException e2) {
                }
                try {
                    return ((DateFormat) DateFormatters.getTimestampDecodeMillis().get()).parse(timestamp);
                } catch (final java.text.ParseException e3) {
                }
                try {
                    return ((DateFormat) DateFormatters.getTimestampDecodeMillisLiteralZ().get()).parse(timestamp);
                } catch (final java.text.ParseException e4) {
                }
                try {
                    return ((DateFormat) DateFormatters.getTimestampDecodeUtcMissingTimezone().get()).parse(timestamp);
                } catch (final java.text.ParseException e5) {
                }
                try {
                    return ((DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayYearVerbose().get()).parse(timestamp);
                } catch (final java.text.ParseException e6) {
                }
            }
            return null;
        }

        /**
         * Unlike the other parsers there is no null or blank check before parsing; unparseable
         * text still gives null. Shares the yyyy-MM-dd formatter with
         * getLocalTimeZoneYearMonthDayDashesStr.
         */
        public static Date parseYearMonthDayOnlyDateStr(final String timestamp) {
            try {
                final DateFormat format = (DateFormat) DateFormatters.getDateFormatLocalTimezoneYearMonthDayDashes().get();
                return format.parse(timestamp);
            } catch (java.text.ParseException e) {
            }
            return null;
        }

        /**
         * The pattern is MM_dd_yyyy, month first, read in the default zone.
         */
        public static Date parseYearMonthDayOnlyUnderlinesDateStr(final String timestamp) {
            try {
                final DateFormat format = (DateFormat) DateFormatters.getDateFormatLocalTimezoneMonthDayYearUnderlines().get();
                return format.parse(timestamp);
            } catch (java.text.ParseException e) {
            }
            return null;
        }




    }

    /**
     * Selects the wording in getElapsedTimeStr: LONG and MEDIUM differ only in unit names, while
     * SHORT also drops the space and the plural.
     */
    public enum UnitSize {LONG, MEDIUM, SHORT}

    /**
     * Fixed-length units: DAY_MILLIS is 24 × 60 × 60 × 1000 = 86,400,000 and DAY_MINS is 24 × 60 =
     * 1440, and TimeCalc divides by these to turn minutes or millis into hours and days.
     */
    public class TimeConstants {

        public static final long DAY_HOURS = 24L;
        public static final long DAY_MILLIS = 86400000L;
        public static final long DAY_MINS = 1440L;
        public static final long HOUR_MINS = 60L;
        public static final long MIN_MILLIS = 60000L;
        public static final long WEEK_DAYS = 7L;
        public static final long TWO_WEEK_DAYS = 14L;
        public static final long YEAR_DAYS = 365L;
    }


    /**
     * Holds one ThreadLocal per pattern: the first get() on a thread runs initialValue and builds
     * that thread's SimpleDateFormat, and later calls on the same thread reuse it. Patterns
     * without an explicit zone take the JVM default zone at that moment, so a later change to the
     * default does not reach formatters already built.
     */
    private static class DateFormatters {

        /**
         * Pattern "Z" with the default zone prints only the offset, such as "-0800", which
         * getEdwTimezone reshapes.
         */
        private static final ThreadLocal<DateFormat> TIMESTAMP_FORMAT_UTC_TIMZEONE_ONLY = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("Z", Locale.US);
                df.setTimeZone(TimeZone.getDefault());
                return df;
            }
        };

        private static final ThreadLocal<DateFormat> TIMESTAMP_FORMAT_UTC_TIMEZONE_SHORT = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        private static final ThreadLocal<DateFormat> TIMESTAMP_FORMAT_ISO8601_UTC_TIMEZONE_MIDNIGHT = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> TIMESTAMP_FORMAT_ISO8601_UTC_TIMEZONE = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        /**
         * The Z field takes a numeric offset such as -0800 after the seconds; a parsed offset
         * decides the instant, while the UTC zone set here is the one used when formatting.
         */
        private static final ThreadLocal<DateFormat> TIMESTAMP_DECODE = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        /**
         * Same layout with Z as quoted literal text, so the trailing letter is only matched, not
         * read as a zone, and the time is taken as UTC from the formatter's own zone.
         */
        private static final ThreadLocal<DateFormat> TIMESTAMP_DECODE_LITERAL_Z = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        private static final ThreadLocal<DateFormat> TIMESTAMP_DECODE_MILLIS = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        /**
         * Shared by getIso8601UtcTimezoneDateStrMillis, parseIso8601TimeZoneFromDateStr and
         * parseUtcTimeZoneDateStr; three millisecond digits, literal Z, UTC.
         */
        private static final ThreadLocal<DateFormat> TIMESTAMP_DECODE_MILLIS_LITERAL_Z = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        //Sample:  2012-03-23T23:36:55
        private static final ThreadLocal<DateFormat> TIMESTAMP_DECODE_UTC_MISSING_TIMEZONE = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                // Same pattern as TIMESTAMP_DECODE_LOCAL_MISSING_TIMEZONE; only the zone differs,
                // UTC here and the default zone there.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        //Sample:  2012-03-23T23:36:55
        private static final ThreadLocal<DateFormat> TIMESTAMP_DECODE_LOCAL_MISSING_TIMEZONE = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                df.setTimeZone(TimeZone.getDefault());
                return df;
            }
        };


        /**
         * The only date-only formatter pinned to UTC; the other date-only patterns below use the
         * default zone.
         */
        private static final ThreadLocal<DateFormat> DATE_FORMAT_UTC_TIMEZONE_MONTH_DAY_YEAR_DASHES = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                DateFormat df = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                df.setTimeZone(CreateDate.getUtcTimeZone());
                return df;
            }
        };

        /**
         * No zone is set, so the thread's default zone at creation applies; this formatter both
         * formats and parses yyyy-MM-dd.
         */
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_YEAR_MONTH_DAY_DASHES = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_DASHES = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            }
        };
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_SLASHES = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            }
        };
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_UNDERLINES = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MM_dd_yyyy", Locale.US);
            }
        };
        /**
         * Pattern "MMM d"; the four suffix variants below add a quoted literal after the day for
         * getMonthWithDaySuffix.
         */
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMM d", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_ST = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMM d'st'", Locale.US);
            }
        };
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_ND = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMM d'nd'", Locale.US);
            }
        };
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_RD = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMM d'rd'", Locale.US);
            }
        };
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_TH = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMM d'th'", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_SLASH = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MM/dd", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_SHORT_YEAR_SLASHES = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MM/dd/yy", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_NAME_FULL = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMMM", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_VERBOSE = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMM d, yyyy", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_NAME_FULL_YEAR = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("MMMM yyyy", Locale.US);
            }
        };

        /**
         * A single "d" prints the day without padding, 1 to 31.
         */
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_DAY_NUMER = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("d", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> TIME_FORMAT_LOCAL_TIMEZONE_12_HOURS = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("h:mm a", Locale.US);
            }
        };

        /**
         * The 12-hour pattern without the space before the marker; only getCustomTimeZoneTimeStr
         * uses it.
         */
        private static final ThreadLocal<DateFormat> TIME_FORMAT_LOCAL_TIMEZONE_12_HOURS_NO_SPACE = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("h:mma", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> TIME_FORMAT_LOCAL_TIMEZONE_24_HOURS = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("HH:mm", Locale.US);
            }
        };


        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_SLASH_NO_LEADING_ZEROS = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("M/d", Locale.US);
            }
        };

        /**
         * EEE gives a three-letter weekday and EEEE below gives the full name, both in Locale.US.
         */
        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_DAYNAME = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("EEE", Locale.US);
            }
        };

        private static final ThreadLocal<DateFormat> DATE_FORMAT_LOCAL_TIMEZONE_DAYNAME_FULL = new ThreadLocal<DateFormat>() {
            @Override
            protected DateFormat initialValue() {
                return new SimpleDateFormat("EEEE", Locale.US);
            }
        };

        /**
         * These getters return the raw ThreadLocal type, so every caller casts get() to
         * DateFormat; each returns the same static holder on every call.
         */
        static ThreadLocal getDateFormatLocalTimezoneDayname() {
            return DATE_FORMAT_LOCAL_TIMEZONE_DAYNAME;
        }

        static ThreadLocal getDateFormatLocalTimezoneDaynameFull() {
            return DATE_FORMAT_LOCAL_TIMEZONE_DAYNAME_FULL;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthNameFullYear() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_NAME_FULL_YEAR;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthNameFull() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_NAME_FULL;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayYearVerbose() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_VERBOSE;
        }

        static ThreadLocal getTimeFormatLocalTimezone12Hours() {
            return TIME_FORMAT_LOCAL_TIMEZONE_12_HOURS;
        }

        static ThreadLocal getTimeFormatLocalTimezone12HoursNoSpace() {
            return TIME_FORMAT_LOCAL_TIMEZONE_12_HOURS_NO_SPACE;
        }

        static ThreadLocal getTimeFormatLocalTimezone24Hours() {
            return TIME_FORMAT_LOCAL_TIMEZONE_24_HOURS;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDaySlash() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_SLASH;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayShortYearSlashes() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_SHORT_YEAR_SLASHES;
        }

        static ThreadLocal getDateFormatLocalTimezoneDayNumber() {
            return DATE_FORMAT_LOCAL_TIMEZONE_DAY_NUMER;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayAbbreviated() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayAbbreviatedTh() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_TH;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayAbbreviatedRd() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_RD;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayAbbreviatedNd() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_ND;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayAbbreviatedSt() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_ABBREVIATED_ST;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDaySlashNoLeadingZeros() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_SLASH_NO_LEADING_ZEROS;
        }

        static ThreadLocal getDateFormatLocalTimezoneYearMonthDayDashes() {
            return DATE_FORMAT_LOCAL_TIMEZONE_YEAR_MONTH_DAY_DASHES;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayYearUnderlines() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_UNDERLINES;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayYearSlashes() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_SLASHES;
        }

        static ThreadLocal getDateFormatLocalTimezoneMonthDayYearDashes() {
            return DATE_FORMAT_LOCAL_TIMEZONE_MONTH_DAY_YEAR_DASHES;
        }

        static ThreadLocal getTimestampDecode() {
            return TIMESTAMP_DECODE;
        }

        static ThreadLocal getTimestampDecodeMillis() {
            return TIMESTAMP_DECODE_MILLIS;
        }

        static ThreadLocal getTimestampFormatUtcTimezoneShort() {
            return TIMESTAMP_FORMAT_UTC_TIMEZONE_SHORT;
        }

        static ThreadLocal getTimestampFormatIso8601UtcTimezone() {
            return TIMESTAMP_FORMAT_ISO8601_UTC_TIMEZONE;
        }

        static ThreadLocal getTimestampDecodeLiteralZ() {
            return TIMESTAMP_DECODE_LITERAL_Z;
        }

        static ThreadLocal getTimestampDecodeUtcMissingTimezone() {
            return TIMESTAMP_DECODE_UTC_MISSING_TIMEZONE;
        }

        static ThreadLocal getTimestampDecodeMillisLiteralZ() {
            return TIMESTAMP_DECODE_MILLIS_LITERAL_Z;
        }

        static ThreadLocal getTimestampFormatIso8601UtcTimezoneMidnight() {
            return TIMESTAMP_FORMAT_ISO8601_UTC_TIMEZONE_MIDNIGHT;
        }

        static ThreadLocal getTimestampFormatUtcTimezoneOnly() {
            return TIMESTAMP_FORMAT_UTC_TIMZEONE_ONLY;
        }

        static ThreadLocal getTimestampDecodeLocalMissingTimezone() {
            return TIMESTAMP_DECODE_LOCAL_MISSING_TIMEZONE;
        }

        static ThreadLocal getDateFormatUtcTimezoneMonthDayYearDashes() {
            return DATE_FORMAT_UTC_TIMEZONE_MONTH_DAY_YEAR_DASHES;
        }
    }


}
