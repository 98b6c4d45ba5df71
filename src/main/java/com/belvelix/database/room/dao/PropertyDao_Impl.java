/*
 * Implements PropertyDao's writes to property_row and property_label_entries over Room's driver
 * API; each data method runs as one blocking write transaction. An insert adapter writes a whole
 * property, and two small helpers bind a nullable Long or String as NULL when it is absent.
 * insertPropertyLabels links labels to stored rows through property_id, and clearCache removes
 * rows that neither notification_row nor property_label_entries refers to.
 */
package com.belvelix.database.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.belvelix.database.room.constants.Label;
import com.belvelix.database.room.table.PropertyRoomModel;

import java.util.Collections;
import java.util.List;

/**
 * The property_row table as Migrations leaves it; a property's columns are the ones
 * DatabaseModelsConverter fills, read back by NotificationDao_Impl in the same pairing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PropertyDao_Impl extends PropertyDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a conflicting stored row is replaced; insertAndReturnId then gives
  // the id of the written row.
  private final EntityInsertAdapter<PropertyRoomModel> __insertAdapterOfPropertyRoomModel;

  public PropertyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPropertyRoomModel = new EntityInsertAdapter<PropertyRoomModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `property_row` (`id`,`listing_id`,`property_id`,`address`,`address_with_neighborhood`,`lat`,`lon`,`prop_status`,`prop_type`,`price_raw`,`beds`,`baths_full`,`baths_half`,`lot_size`,`sqft_raw`,`photo`,`href`,`agent_name`,`office_name`,`price`,`city`,`state_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PropertyRoomModel entity) {
        // Indices 1 to 22 follow createQuery's column list one for one, with id taking rowId.
        bindLong(statement, 1, entity.rowId);
        bindLong(statement, 2, entity.listingId);
        bindText(statement, 3, entity.mlsListingId);
        bindText(statement, 4, entity.address);
        bindText(statement, 5, entity.fullAddress);
        // The null check is needed because bindDouble takes a primitive, and unboxing a null
        // Double would throw.
        if (entity.latitude == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.latitude);
        }
        if (entity.longitude == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.longitude);
        }
        bindText(statement, 8, entity.listingStatus);
        bindText(statement, 9, entity.propertyTypeName);
        bindLong(statement, 10, entity.getPriceValue());
        // Integer fields widen to Long, keeping null as null so that bindLong writes NULL.
        bindLong(statement, 11, entity.beds == null ? null : entity.beds.longValue());
        bindLong(statement, 12, entity.bathCount == null ? null : entity.bathCount.longValue());
        bindLong(statement, 13, entity.halfBathCount == null ? null : entity.halfBathCount.longValue());
        bindText(statement, 14, entity.getLotSize());
        bindLong(statement, 15, entity.sqft == null ? null : entity.sqft.longValue());
        bindText(statement, 16, entity.getPhotoUrl());
        bindText(statement, 17, entity.propertyUrl);
        bindText(statement, 18, entity.getAgentName());
        bindText(statement, 19, entity.getOfficeName());
        // The price, city and state code that a notification's row shows.
        bindText(statement, 20, entity.getPriceValue() == null ? null : entity.getPriceValue().toString());
        bindText(statement, 21, entity.city);
        bindText(statement, 22, entity.getState());
      }
    };
  }

  // Binds NULL for a null value, since unboxing it for statement.bindLong would throw.
  private static void bindLong(final SQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindText(final SQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  @Override
  public void deleteAll() {
    // Removes every property row. The statement is stepped once and closed even if stepping
    // throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM property_row");
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long insertProperty(final PropertyRoomModel property) {
    // The cast unboxes the id that insertAndReturnId returns.
    return (long) DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfPropertyRoomModel.insertAndReturnId(_connection, property);
    });
  }

  /**
   * Gives each stored row of the property (by its property_id) an entry for each label.
   */
  @Override
  public void insertPropertyLabels(final String propertyId, final List labelList) {
    // Each label adds one entry per property_row row with this property_id, all inside one
    // transaction. With no matching row nothing is inserted, and a null propertyId matches no row
    // because `= NULL` is never true. created_at and updated_at are SQLite's current time in
    // seconds since the epoch.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "INSERT INTO property_label_entries (property_row_id,label_id,created_at,updated_at) SELECT id, ?, strftime('%s', 'now'), strftime('%s', 'now') FROM property_row WHERE property_id = ?";
      for (final Object _label : labelList) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
          // Each element is cast to Label, so a list holding anything else throws
          // ClassCastException out of the transaction and nothing commits; an empty list inserts
          // nothing.
          _stmt.bindLong(1, ((Label) _label).getId());
          bindText(_stmt, 2, propertyId);
          _stmt.step();
        } finally {
          _stmt.close();
        }
      }
      return null;
    });
  }

  /**
   * Drops the property rows that neither a notification nor a label entry points at.
   */
  @Override
  void clearCache() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The IS NOT NULL filter matters: if that subquery returned a NULL, `id NOT IN (...)` would
      // be NULL for every row and nothing would be deleted.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM property_row WHERE id NOT IN (SELECT property_row_id FROM notification_row WHERE property_row_id IS NOT NULL) AND id NOT IN (SELECT property_row_id FROM property_label_entries)");
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
