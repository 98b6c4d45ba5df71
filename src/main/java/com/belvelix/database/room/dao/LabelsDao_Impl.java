/*
 * Maps rows of the labels table to and from LabelsRoomModel on top of a RoomDatabase. The
 * constructor builds an insert adapter that binds a model's id, name and internal flag to three
 * placeholders. findByName runs a blocking read and returns one row whose name matches, or null
 * when none does.
 */
package com.belvelix.database.room.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.belvelix.database.room.table.LabelsRoomModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelsDao_Impl extends LabelsDao {
  private final RoomDatabase __db;

  // Bind positions 1 to 3 must follow the column order id, name, internal in the query from
  // createQuery.
  private final EntityInsertAdapter<LabelsRoomModel> __insertAdapter;

  public LabelsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<LabelsRoomModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LabelsRoomModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        final int _tmp = entity.isInternal() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and INSERT OR ABORT stops the statement and
        // undoes its changes on a constraint conflict.
        return "INSERT OR ABORT INTO `labels` (`id`,`name`,`internal`) VALUES (nullif(?, 0),?,?)";
      }
    };
  }

  @Nullable
  @Override
  public LabelsRoomModel findByName(@Nullable final String name) {
    // Runs the lambda read-only and outside a transaction, blocking the caller until the row is
    // mapped.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM labels WHERE labels.name = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null name binds NULL, and name = NULL is never true in SQL, so such a call finds no
        // row and returns null.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        // Columns are looked up by name, so a result that lacks any of them throws here before any
        // row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfInternal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internal");
        final LabelsRoomModel _result;
        // LIMIT 1 keeps a single row when several labels share a name.
        if (_stmt.step()) {
          _result = new LabelsRoomModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final Boolean _tmpInternal;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfInternal)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfInternal));
          }
          // Any nonzero value reads as true: a stored 2 gives true, 0 gives false, and NULL stays
          // null.
          _tmpInternal = _tmp == null ? null : _tmp != 0;
          _result.setInternal(_tmpInternal);
        } else {
          _result = null;
        }
        return _result;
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
