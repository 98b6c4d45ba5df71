/*
 * Implements SchoolOptionsSelectionDao on a RoomDatabase. Each row holds the id as text, the
 * rating as an integer and the selections map as JSON text from MapTypeConverter. insert reuses
 * one adapter created at construction. findById binds the id, reads at most one row and rebuilds
 * the model, leaving selections null when the column is NULL.
 */
package com.belvelix.functional.rdc_map.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.belvelix.functional.rdc_map.data.local.room.converter.MapTypeConverter
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SchoolOptionsSelectionDao_Impl(
  __db: RoomDatabase,
) : SchoolOptionsSelectionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSchoolOptionsSelectionModel: EntityInsertAdapter<SchoolOptionsSelectionModel>
  init {
    this.__db = __db
    this.__insertAdapterOfSchoolOptionsSelectionModel = object : EntityInsertAdapter<SchoolOptionsSelectionModel>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `school_options_selection` (`id`,`rating`,`selections`) VALUES (?,?,?)"

      // Parameters follow the query's column order: 1 id, 2 rating, 3 selections. Example: rating
      // 4 with selections {a=false} binds 4L and {"a":false}.
      protected override fun bind(statement: SQLiteStatement, entity: SchoolOptionsSelectionModel) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.rating.toLong())
        val _tmp: String? = MapTypeConverter.toJsonString(entity.selections)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
      }
    }
  }

  /**
   * Runs in a transaction on a writable connection; INSERT OR REPLACE overwrites a row with a
   * duplicate id.
   */
  public override suspend fun insert(schoolOptionsSelectionModel: SchoolOptionsSelectionModel): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSchoolOptionsSelectionModel.insert(_connection, schoolOptionsSelectionModel)
  }

  public override suspend fun findById(id: String): SchoolOptionsSelectionModel? {
    val _sql: String = "SELECT * FROM school_options_selection WHERE id = ?"
    // Uses a read-only connection with no transaction; the finally block closes the statement on
    // every path.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfSelections: Int = getColumnIndexOrThrow(_stmt, "selections")
        val _result: SchoolOptionsSelectionModel?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRating: Int
          // SQLite returns the integer as a Long, and toInt keeps its low 32 bits. The round trip
          // is therefore exact for any rating written by insert, because insert widened an Int.
          _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
          val _tmpSelections: Map<String, Boolean>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSelections)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSelections)
          }
          _tmpSelections = MapTypeConverter.fromJsonString(_tmp)
          _result = SchoolOptionsSelectionModel(_tmpId,_tmpRating,_tmpSelections)
        } else {
          // No matching row yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
