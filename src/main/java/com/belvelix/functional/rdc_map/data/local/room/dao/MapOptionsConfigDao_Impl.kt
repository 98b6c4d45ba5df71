/*
 * Implements MapOptionsConfigDao against a RoomDatabase. The insert adapter is built once in the
 * constructor and writes the id as text and the config as a JSON string from
 * MapOptionsConfigTypeConverter, binding SQL NULL when the converter returns null. findById binds
 * the id, reads at most one row and turns its JSON back into a MapOptionsConfig through the same
 * converter, so both directions must agree on the JSON form.
 */
package com.belvelix.functional.rdc_map.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.belvelix.functional.rdc_map.data.local.room.converter.MapOptionsConfigTypeConverter
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsConfigModel
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MapOptionsConfigDao_Impl(
  __db: RoomDatabase,
) : MapOptionsConfigDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMapOptionsConfigModel: EntityInsertAdapter<MapOptionsConfigModel>
  init {
    this.__db = __db
    // Statement parameters are 1-based: parameter 1 is id and 2 is mapOptionsConfig, matching the
    // column list in the query.
    this.__insertAdapterOfMapOptionsConfigModel = object : EntityInsertAdapter<MapOptionsConfigModel>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `map_options_config` (`id`,`mapOptionsConfig`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MapOptionsConfigModel) {
        statement.bindText(1, entity.id)
        val _tmp: String? = MapOptionsConfigTypeConverter.toJsonString(entity.mapOptionsConfig)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true); an
   * existing id is overwritten by INSERT OR REPLACE.
   */
  public override suspend fun insert(mapOptionsConfigModel: MapOptionsConfigModel): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMapOptionsConfigModel.insert(_connection, mapOptionsConfigModel)
  }

  public override suspend fun findById(id: String): MapOptionsConfigModel? {
    val _sql: String = "SELECT * FROM map_options_config WHERE id = ?"
    // Uses a read-only connection without a transaction; the statement is closed in finally even
    // when reading or converting throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMapOptionsConfig: Int = getColumnIndexOrThrow(_stmt, "mapOptionsConfig")
        val _result: MapOptionsConfigModel?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMapOptionsConfig: MapOptionsConfig?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMapOptionsConfig)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMapOptionsConfig)
          }
          _tmpMapOptionsConfig = MapOptionsConfigTypeConverter.fromJsonString(_tmp)
          // A stored NULL, or JSON the converter turns into null, throws IllegalStateException
          // rather than yielding a model.
          if (_tmpMapOptionsConfig == null) {
            error("Expected NON-NULL 'com.belvelix.functional.rdc_map.`data`.model.MapOptionsConfig', but it was NULL.")
          }
          _result = MapOptionsConfigModel(
            id = _tmpId,
            mapOptionsConfig = _tmpMapOptionsConfig,
          )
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
    /**
     * Returns an empty list because the converter object is called directly, so no converter
     * instance has to be registered for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
