/*
 * Stores and reads rows of the rmn_next_step_interactions table on top of a RoomDatabase. The
 * constructor builds three adapters that share one binding of the model. nextStep goes to
 * relationship_id and interactionType to tile_id, and both dates pass through
 * DateConverter.toEpochMillis into epoch-millisecond columns. findByRelationshipAndTile reverses
 * that mapping for a row that matches both keys. insert writes through the replace adapter, so an
 * entity that carries an existing id overwrites that row. Each query runs blocking on the calling
 * thread via DBUtil.performBlocking.
 */
package com.belvelix.database.room.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.belvelix.database.room.converter.DateConverter;
import com.belvelix.database.room.table.RmnNextStepInteractionModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RmnNextStepInteractionDao_Impl extends RmnNextStepInteractionDao {
  private final RoomDatabase __db;

  // The three adapters must bind the same five values in the same order, because their queries
  // list the same columns. Changing one mapping means changing all three, and the reads in
  // findByRelationshipAndTile too.
  private final EntityInsertAdapter<RmnNextStepInteractionModel> __insertAdapter;

  private final EntityInsertAdapter<RmnNextStepInteractionModel> __replaceAdapter;

  private final EntityDeleteOrUpdateAdapter<RmnNextStepInteractionModel> __updateAdapter;

  public RmnNextStepInteractionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<RmnNextStepInteractionModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RmnNextStepInteractionModel entity) {
        // The id is bound as given, with no nullif, so a model without an interactionId inserts
        // NULL into id.
        if (entity.getInteractionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getInteractionId());
        }
        if (entity.getNextStep() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNextStep());
        }
        if (entity.getInteractionType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getInteractionType());
        }
        // Dates are stored as the Long returned by DateConverter, and a null result is bound as
        // NULL.
        final Long _tmp = DateConverter.toEpochMillis(entity.getCreatedDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = DateConverter.toEpochMillis(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT stops the statement and undoes its changes when a constraint, such as a
        // duplicate id, is hit.
        return "INSERT OR ABORT INTO `rmn_next_step_interactions` (`id`,`relationship_id`,`tile_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
      }
    };
    this.__replaceAdapter = new EntityInsertAdapter<RmnNextStepInteractionModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RmnNextStepInteractionModel entity) {
        if (entity.getInteractionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getInteractionId());
        }
        if (entity.getNextStep() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNextStep());
        }
        if (entity.getInteractionType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getInteractionType());
        }
        final Long _tmp = DateConverter.toEpochMillis(entity.getCreatedDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = DateConverter.toEpochMillis(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE instead deletes any row that conflicts on a unique constraint and then
        // inserts this one. Re-inserting a model whose id already exists therefore replaces that
        // row's values.
        return "INSERT OR REPLACE INTO `rmn_next_step_interactions` (`id`,`relationship_id`,`tile_id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?)";
      }
    };
    // The update adapter binds the same five SET values and then binds the id again at position 6
    // for the WHERE clause, so the row is matched by its current id.
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<RmnNextStepInteractionModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RmnNextStepInteractionModel entity) {
        if (entity.getInteractionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getInteractionId());
        }
        if (entity.getNextStep() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNextStep());
        }
        if (entity.getInteractionType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getInteractionType());
        }
        final Long _tmp = DateConverter.toEpochMillis(entity.getCreatedDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = DateConverter.toEpochMillis(entity.getUpdatedDate());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // Position 6 feeds WHERE `id` = ?, and a null interactionId binds NULL there, which
        // matches no row.
        if (entity.getInteractionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getInteractionId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `rmn_next_step_interactions` SET `id` = ?,`relationship_id` = ?,`tile_id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }
    };
  }

  @Nullable
  @Override
  public RmnNextStepInteractionModel findByRelationshipAndTile(
      @NonNull final String relationshipId, @NonNull final String interactionType) {
    // Runs read-only and outside a transaction; the finally block closes the statement even if
    // mapping throws.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM rmn_next_step_interactions WHERE relationship_id = ? AND tile_id = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // @NonNull is not checked at run time, so a null argument still binds NULL. Because
        // relationship_id = NULL matches no row, the result is null.
        if (relationshipId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, relationshipId);
        }
        _argIndex = 2;
        if (interactionType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, interactionType);
        }
        // Each column is found by name, and getColumnIndexOrThrow throws if the result lacks it.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRelationshipId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationship_id");
        final int _columnIndexOfTileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tile_id");
        final int _columnIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final RmnNextStepInteractionModel _result;
        if (_stmt.step()) {
          _result = new RmnNextStepInteractionModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setInteractionId(_tmpId);
          final String _tmpRelationshipId;
          if (_stmt.isNull(_columnIndexOfRelationshipId)) {
            _tmpRelationshipId = null;
          } else {
            _tmpRelationshipId = _stmt.getText(_columnIndexOfRelationshipId);
          }
          // Column names differ from model names: relationship_id fills nextStep and tile_id fills
          // interactionType.
          _result.setNextStep(_tmpRelationshipId);
          final String _tmpTileId;
          if (_stmt.isNull(_columnIndexOfTileId)) {
            _tmpTileId = null;
          } else {
            _tmpTileId = _stmt.getText(_columnIndexOfTileId);
          }
          _result.setInteractionType(_tmpTileId);
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfCreatedDate)) {
            _tmp = null;
          } else {
            // Dates come back as nullable epoch milliseconds and are turned into Date by
            // DateConverter.fromEpochMillis.
            _tmp = _stmt.getLong(_columnIndexOfCreatedDate);
          }
          final Date _tmpCreatedDate;
          _tmpCreatedDate = DateConverter.fromEpochMillis(_tmp);
          _result.setCreatedDate(_tmpCreatedDate);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfUpdatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedDate);
          }
          final Date _tmpUpdatedDate;
          _tmpUpdatedDate = DateConverter.fromEpochMillis(_tmp_1);
          _result.setUpdatedDate(_tmpUpdatedDate);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long insert(@NonNull final RmnNextStepInteractionModel interaction) {
    // Runs writable and inside a transaction, through the replace adapter. recordInteraction in
    // the data source can therefore pass a found row with a new updatedDate and have it rewritten
    // under its id. The result is the row id reported for the insert, unboxed by the cast.
    return (long) DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __replaceAdapter.insertAndReturnId(_connection, interaction);
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
