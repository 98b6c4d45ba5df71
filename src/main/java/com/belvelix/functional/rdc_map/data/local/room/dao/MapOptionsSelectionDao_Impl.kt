/*
 * Implements MapOptionsSelectionDao on a RoomDatabase, storing each Map<String, Boolean> of
 * selections as JSON text through MapTypeConverter. The insert adapter is built once at
 * construction and reused for every insert. findById reads at most one row and converts the JSON
 * back. Unlike the config DAO, a NULL selections column is returned as a model with null
 * selections instead of raising an error.
 */
package com.belvelix.functional.rdc_map.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.belvelix.functional.rdc_map.data.local.room.converter.MapTypeConverter
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MapOptionsSelectionDao_Impl(
  __db: RoomDatabase,
) : MapOptionsSelectionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMapOptionsSelectionModel: EntityInsertAdapter<MapOptionsSelectionModel>
  init {
    this.__db = __db
    this.__insertAdapterOfMapOptionsSelectionModel = object : EntityInsertAdapter<MapOptionsSelectionModel>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `map_options_selection` (`id`,`selections`) VALUES (?,?)"

      // Example: id "a" with selections {x=true} binds "a" to parameter 1 and {"x":true} to
      // parameter 2; null selections bind SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: MapOptionsSelectionModel) {
        statement.bindText(1, entity.id)
        val _tmp: String? = MapTypeConverter.toJsonString(entity.selections)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction; a duplicate id replaces the old row.
   */
  public override suspend fun insert(mapOptionsSelectionModel: MapOptionsSelectionModel): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMapOptionsSelectionModel.insert(_connection, mapOptionsSelectionModel)
  }

  public override suspend fun findById(id: String): MapOptionsSelectionModel? {
    val _sql: String = "SELECT * FROM map_options_selection WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Throws if the result lacks the named column, so a renamed column fails here rather than
        // reading the wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSelections: Int = getColumnIndexOrThrow(_stmt, "selections")
        val _result: MapOptionsSelectionModel?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSelections: Map<String, Boolean>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSelections)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSelections)
          }
          // A NULL column gives null text, which the converter passes through as null selections,
          // and that null goes into the model unchanged.
          _tmpSelections = MapTypeConverter.fromJsonString(_tmp)
          _result = MapOptionsSelectionModel(_tmpId,_tmpSelections)
        } else {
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
