/*
 * Buckets for days on market, each holding a day count. The enum turns an elapsed time or a text
 * value into a bucket, gives a localized label, and builds a UTC ISO 8601 cutoff date string for
 * its day count.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.realtor_core.javalib.exceptions.UnknownDataException;
import com.belvelix.realtor_core.utils.DateUtils;
import com.obdato.android.realtor_core.R;

import java.util.Date;

public enum DaysSinceListingOnMarketFeature implements SelectorEnum, EnumStringer {

  day_0(0),
  day_1(1),
  days_2(2),
  days_7(7),
  days_14(14),
  days_21(21),
  days_30(30);

  private final int mDays;

  DaysSinceListingOnMarketFeature(int days) {
    mDays = days;
  }

  /**
   * Rounds the time since date down to whole days and picks the smallest bucket at or above it: 36
   * hours gives 1 and day_1, 3 days gives days_7, and 31 days or more gives null. A null date also
   * gives null.
   */
  public static DaysSinceListingOnMarketFeature bestGuess(Date date) {

    if (date == null) {
      return null;
    }

    final Date now = new Date();
    long diff = now.getTime() - date.getTime();
    // Integer division drops the remainder at each step, so diffSeconds holds whole elapsed days,
    // not seconds.
    long diffSeconds = diff / 1000 / 60 / 60 / 24;

    if (diffSeconds == 0) {
      return day_0;
    } else if (diffSeconds <= 1) {
      return day_1;
    } else if (diffSeconds <= 2) {
      return days_2;
    } else if (diffSeconds <= 7) {
      return days_7;
    } else if (diffSeconds <= 14) {
      return days_14;
    } else if (diffSeconds <= 21) {
      return days_21;
    } else if (diffSeconds <= 30) {
      return days_30;
    } else {
      // date is older than 30 days
      return null;
    }
  }

  /**
   * Null gives null, and an empty string or any non-numeric text gives day_0. A number must equal
   * a bucket's day count exactly, so "7" gives days_7 but "3" throws UnknownDataException.
   */
  public static DaysSinceListingOnMarketFeature findByValue(String dayString)
      throws UnknownDataException {

    if (dayString == null) {
      return null;
    }

    Integer days;

    try {
      days = Integer.valueOf(dayString);
    } catch (NumberFormatException e) {
      if (dayString.length() > 0) {
        days = 0;
      } else {
        days = null;
      }
    }

    if (days == null) {
      return day_0;
    }

    for (DaysSinceListingOnMarketFeature value : DaysSinceListingOnMarketFeature.values()) {
      if (value.mDays == days) {
        return value;
      }
    }

    throw new UnknownDataException("Unknown days since listing changed value: [" + dayString + "]");
  }

  public int getDays() {
    return mDays;
  }

  @Override
  @NonNull
  public String getString(Context context) {
    // A constant added without a case here falls to default and throws.
    int stringId;
    switch (this) {
      case day_0:
        stringId = R.string.days_on_market_0;
        break;
      case day_1:
        stringId = R.string.days_on_market_1;
        break;
      case days_2:
        stringId = R.string.days_on_market_2;
        break;
      case days_7:
        stringId = R.string.days_on_market_7;
        break;
      case days_14:
        stringId = R.string.days_on_market_14;
        break;
      case days_21:
        stringId = R.string.days_on_market_21;
        break;
      case days_30:
        stringId = R.string.days_on_market_30;
        break;
      default:
        throw new RuntimeException(null, null);
    }
    return context.getString(stringId);
  }

  /**
   * Subtracts getDays() days of milliseconds from the Date returned by
   * DateUtils.CreateDate.getMidnightMorningLocalTimeZone() and formats the result as an ISO 8601
   * UTC string. For days_7 that is 7 × 86,400,000 = 604,800,000 ms earlier.
   */
  public String getUtcTimezoneListingMinDateString() {
    final long numDaysMs = 24 * 60 * 60 * 1000;
    final Date minDate = new Date(
        DateUtils.CreateDate.getMidnightMorningLocalTimeZone().getTime() - (getDays() * numDaysMs));

    return DateUtils.DateToString.getIso8601UtcTimezoneDateStr(minDate);
  }
}
