/*
 * Implements OpenHouseDao over a RoomDatabase. The interface declares no methods, so the class
 * only keeps the database and an insert adapter for the open_house table, plus a static report
 * that it requires no type converters.
 */
package com.belvelix.database.room.dao;

import androidx.annotation.NonNull;
import java.util.Objects;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.belvelix.database.room.table.OpenHouseRoomModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenHouseDao_Impl implements OpenHouseDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<OpenHouseRoomModel> __insertAdapter;

  public OpenHouseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<OpenHouseRoomModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OpenHouseRoomModel entity) {
        Objects.requireNonNull(entity);
        // Binding an open house is not supported; it always fails
        throw new NullPointerException();
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The six placeholders follow the column order, and nullif(?, 0) stores an id of 0 as
        // NULL.
        return "INSERT OR ABORT INTO `open_house` (`id`,`property_id`,`start_date`,`end_date`,`time_zone`,`dst`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
