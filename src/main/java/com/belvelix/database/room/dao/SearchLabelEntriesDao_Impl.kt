/*
 * Implements the search-label-entry DAO on a Room database. Two insert adapters bind an entry's
 * id, search row id, label id and timestamps into an INSERT. The query methods prepare SQL on a
 * connection, bind arguments by 1-based index, step the statement and close it in finally. Each
 * insert and query method runs through performBlocking: writes use a writable connection inside a
 * transaction, and reads use a read-only connection outside one. Timestamps pass between Date and
 * nullable epoch longs through DateConverter in both directions.
 */
package com.belvelix.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.belvelix.database.room.converter.DateConverter
import com.belvelix.database.room.table.SearchLabelEntriesRoomModel
import com.belvelix.realtor_core.javalib.utils.Proc
import java.util.Date
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "SUSPICIOUS_VARIABLE")
class SearchLabelEntriesDao_Impl(
  __db: RoomDatabase
) : SearchLabelEntriesDao() {
  private val __db: RoomDatabase

  /**
   * Adapter whose INSERT OR ABORT makes the statement fail when the row conflicts with an existing
   * one.
   */
  private val __insertAdapterOfSearchLabelEntriesRoomModel: EntityInsertAdapter<SearchLabelEntriesRoomModel>

  /**
   * Adapter whose INSERT OR IGNORE skips a conflicting row instead of failing; insertEntry uses
   * this one.
   */
  private val __insertAdapterOfSearchLabelEntriesRoomModel_1: EntityInsertAdapter<SearchLabelEntriesRoomModel>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchLabelEntriesRoomModel = object :
        EntityInsertAdapter<SearchLabelEntriesRoomModel>() {
      // nullif(?, 0) turns an id of 0 into NULL so the table can assign the key; an entity with id
      // 0 is inserted with NULL, while id 7 is inserted as 7.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `search_label_entries` (`id`,`search_row_id`,`label_id`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchLabelEntriesRoomModel) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.searchRowId)
        statement.bindLong(3, entity.labelId)
        // A null converted timestamp is bound as SQL NULL; otherwise the epoch long goes into
        // parameter 4, and the same applies to updated_at at 5.
        val _tmpCreatedAt: Long? = DateConverter.toTimestamp(entity.createdAt)
        if (_tmpCreatedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpCreatedAt)
        }
        val _tmpUpdatedAt: Long? = DateConverter.toTimestamp(entity.updatedAt)
        if (_tmpUpdatedAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpUpdatedAt)
        }
      }
    }
    this.__insertAdapterOfSearchLabelEntriesRoomModel_1 = object :
        EntityInsertAdapter<SearchLabelEntriesRoomModel>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `search_label_entries` (`id`,`search_row_id`,`label_id`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchLabelEntriesRoomModel) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.searchRowId)
        statement.bindLong(3, entity.labelId)
        val _tmpCreatedAt: Long? = DateConverter.toTimestamp(entity.createdAt)
        if (_tmpCreatedAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpCreatedAt)
        }
        val _tmpUpdatedAt: Long? = DateConverter.toTimestamp(entity.updatedAt)
        if (_tmpUpdatedAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpUpdatedAt)
        }
      }
    }
  }

  /**
   * Runs the inherited runForId inside one write transaction, so its statements commit or roll
   * back together.
   */
  public override fun runForId(proc: Proc<*>?): Long = performBlocking(__db, false, true, { _ -> super@SearchLabelEntriesDao_Impl.runForId(proc) })

  /**
   * Returns the new row id, or -1 when the IGNORE rule skips a conflicting row.
   */
  public override fun insertEntry(model: SearchLabelEntriesRoomModel?): Long = performBlocking(__db, false, true, { _connection ->
      __insertAdapterOfSearchLabelEntriesRoomModel_1.insertAndReturnId(_connection, model)})

  public override fun deleteEntries(
    labelId: Int,
    searchRowId: LongArray?,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM search_label_entries WHERE search_row_id IN (")
    // A null array still gets one placeholder, which is bound to NULL below, and IN (NULL) matches
    // no row.
    val _inputSize: Int = if (searchRowId == null) 1 else searchRowId.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND label_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (searchRowId == null) {
          _stmt.bindNull(1)
        } else {
          var _argIndex: Int = 1
          for (_item: Long in searchRowId) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
          }
        }
        // The label id follows every row-id placeholder: with 3 row ids the SQL ends IN (?,?,?)
        // AND label_id = ? and the label binds at index 4, while a null array puts it at index 2.
        val _argIndex: Int = _inputSize + 1
        _stmt.bindLong(_argIndex, labelId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getEntry(labelId: Long, searchRoomModelId: Long): SearchLabelEntriesRoomModel? {
    // The first placeholder takes the search row id and the second the label id, the reverse of
    // the parameter order.
    val _sql: String = "SELECT * FROM search_label_entries WHERE search_label_entries.search_row_id = ? AND search_label_entries.label_id = ? LIMIT 1"
    return performBlocking(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, searchRoomModelId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, labelId)
        // Column positions are resolved by name before stepping, and a missing column throws
        // rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSearchRowId: Int = getColumnIndexOrThrow(_stmt, "search_row_id")
        val _columnIndexOfLabelId: Int = getColumnIndexOrThrow(_stmt, "label_id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // LIMIT 1 lets at most one step succeed, and no matching row yields null.
        var _result: SearchLabelEntriesRoomModel?
        if (_stmt.step()) {
          _result = SearchLabelEntriesRoomModel()
          _result.id = _stmt.getLong(_columnIndexOfId)
          _result.searchRowId = _stmt.getLong(_columnIndexOfSearchRowId)
          _result.labelId = _stmt.getLong(_columnIndexOfLabelId)
          val _tmpCreatedAt: Date
          // A NULL column reaches DateConverter as null rather than being read as 0.
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DateConverter.toDate(_tmp)
          _result.createdAt = _tmpCreatedAt
          val _tmpUpdatedAt: Date
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = DateConverter.toDate(_tmp_1)
          _result.updatedAt = _tmpUpdatedAt
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getLabelIndexes(memberId: String?, savedSearchLabelId: Int): IntArray {
    // The join keeps only entries whose search row belongs to the given member.
    val _sql: String = "SELECT search_row_id FROM search_label_entries INNER JOIN searches ON searches.id = search_label_entries.search_row_id WHERE search_label_entries.label_id = ? AND searches.member_id = ?;"
    return performBlocking(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, savedSearchLabelId.toLong())
        _argIndex = 2
        // A null member id binds NULL, and member_id = NULL is never true, so the array comes back
        // empty.
        if (memberId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, memberId)
        }
        val _result: MutableList<Int> = ArrayList<Int>()
        while (_stmt.step()) {
          val _item: Int
          // The row id is narrowed with toInt, so only ids within Int range come back unchanged.
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result.toIntArray()
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * No type converters have to be supplied for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
