package com.belvelix.database.room.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Dates are stored as epoch milliseconds; a null passes through as null in both directions.
 * The DAOs call it under several names, all with the same behaviour.
 */
public abstract class DateConverter {

  @TypeConverter
  public static Long dateToTimestamp(Date date) {
    return date == null ? null : date.getTime();
  }

  @TypeConverter
  public static Date fromTimestamp(Long value) {
    return value == null ? null : new Date(value);
  }

  public static Long toTimestamp(Date date) {
    return dateToTimestamp(date);
  }

  public static Date toDate(Long value) {
    return fromTimestamp(value);
  }

  public static Long toEpochMillis(Date date) {
    return dateToTimestamp(date);
  }

  public static Date fromEpochMillis(Long value) {
    return fromTimestamp(value);
  }
}
