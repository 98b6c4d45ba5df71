/*
 * Supplies the concrete database. It creates the three tables in a new file, checks that each
 * table's columns match its entity, and hands out one DAO per table, each built on first request.
 * When the database opens, the delegate from createOpenDelegate creates, drops, prepares for
 * migration or validates the tables, and createAutoMigrations supplies the single 2-to-3 step. The
 * same table names appear in the CREATE statements, the validation, the invalidation tracker and
 * clearAllTables. A renamed table therefore has to change in every one of those places.
 */
package com.belvelix.functional.rdc_map.data.local.room.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsConfigDao
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsConfigDao_Impl
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsSelectionDao_Impl
import com.belvelix.functional.rdc_map.data.local.room.dao.SchoolOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.dao.SchoolOptionsSelectionDao_Impl
import kotlin.reflect.KClass

public class MapDatabase_Impl : MapDatabase() {
  /**
   * A DAO is built only on first use and then reused for the life of this database object. By
   * default lazy builds it once even if several threads ask at the same time. The two fields below
   * work the same way.
   */
  private val mapOptionsSelectionDao = lazy { MapOptionsSelectionDao_Impl(this) }

  private val schoolOptionsSelectionDao = lazy { SchoolOptionsSelectionDao_Impl(this) }

  private val mapOptionsConfigDao = lazy { MapOptionsConfigDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 3 here must match the @Database version. The first string is the same value that
    // createAllTables writes to room_master_table, and Room compares the stored value with it when
    // the file is opened.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "40adfaf12d221a721097569e2bdff8e3", "5e5ce10f07e295976c7ae6c5c70bff4f") {
      // Nullable entity fields (selections) get TEXT columns without NOT NULL. The rating and
      // mapOptionsConfig columns are NOT NULL to match their non-null Kotlin types. IF NOT EXISTS
      // keeps a repeated call from failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `map_options_selection` (`id` TEXT NOT NULL, `selections` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `school_options_selection` (`id` TEXT NOT NULL, `rating` INTEGER NOT NULL, `selections` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `map_options_config` (`id` TEXT NOT NULL, `mapOptionsConfig` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The schema hash lives in one row with a fixed id. INSERT OR REPLACE overwrites any
        // earlier value instead of adding a second row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40adfaf12d221a721097569e2bdff8e3')")
      }

      // Drops only the three entity tables and leaves room_master_table in place. When the
      // database is recreated from scratch, createAllTables then rebuilds them.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `map_options_selection`")
        connection.execSQL("DROP TABLE IF EXISTS `school_options_selection`")
        connection.execSQL("DROP TABLE IF EXISTS `map_options_config`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on the opened connection, which lets observers of these tables be
      // told about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Removes any full-text-search sync triggers before a migration runs. The shadow-table map
      // below is empty, so there is normally nothing to remove.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected layout of each table from its entity and compares it with what
      // TableInfo.read finds in the file. Tables are checked in order, and the check returns at
      // the first mismatch. In each Column, the boolean means NOT NULL, and the number is the
      // column's position in the primary key: 1 for id, 0 for other columns.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsMapOptionsSelection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMapOptionsSelection.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapOptionsSelection.put("selections", TableInfo.Column("selections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMapOptionsSelection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMapOptionsSelection: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMapOptionsSelection: TableInfo = TableInfo("map_options_selection", _columnsMapOptionsSelection, _foreignKeysMapOptionsSelection, _indicesMapOptionsSelection)
        val _existingMapOptionsSelection: TableInfo = TableInfo.read(connection, "map_options_selection")
        // On a mismatch, the failed result's message shows the expected layout and then the found
        // layout. For example, a file whose map_options_config still has primaryKey instead of id
        // passes this check and fails at the third table.
        if (!_infoMapOptionsSelection.equals(_existingMapOptionsSelection)) {
          return ValidationResult(false, """
              map_options_selection(com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel).
               Expected:
              """.trimIndent() + "\n" + _infoMapOptionsSelection + "\n" +
              """
               Found:
              """.trimIndent() + "\n" + _existingMapOptionsSelection)
        }
        val _columnsSchoolOptionsSelection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSchoolOptionsSelection.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchoolOptionsSelection.put("rating", TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSchoolOptionsSelection.put("selections", TableInfo.Column("selections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSchoolOptionsSelection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSchoolOptionsSelection: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSchoolOptionsSelection: TableInfo = TableInfo("school_options_selection", _columnsSchoolOptionsSelection, _foreignKeysSchoolOptionsSelection, _indicesSchoolOptionsSelection)
        val _existingSchoolOptionsSelection: TableInfo = TableInfo.read(connection, "school_options_selection")
        if (!_infoSchoolOptionsSelection.equals(_existingSchoolOptionsSelection)) {
          return ValidationResult(false, """
              school_options_selection(com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel).
               Expected:
              """.trimIndent() + "\n" + _infoSchoolOptionsSelection + "\n" +
              """
               Found:
              """.trimIndent() + "\n" + _existingSchoolOptionsSelection)
        }
        val _columnsMapOptionsConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // This column is NOT NULL because MapOptionsConfigModel.mapOptionsConfig is non-null. A
        // nullable column in the file would fail validation.
        _columnsMapOptionsConfig.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapOptionsConfig.put("mapOptionsConfig", TableInfo.Column("mapOptionsConfig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMapOptionsConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMapOptionsConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMapOptionsConfig: TableInfo = TableInfo("map_options_config", _columnsMapOptionsConfig, _foreignKeysMapOptionsConfig, _indicesMapOptionsConfig)
        val _existingMapOptionsConfig: TableInfo = TableInfo.read(connection, "map_options_config")
        if (!_infoMapOptionsConfig.equals(_existingMapOptionsConfig)) {
          return ValidationResult(false, """
              map_options_config(com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsConfigModel).
               Expected:
              """.trimIndent() + "\n" + _infoMapOptionsConfig + "\n" +
              """
               Found:
              """.trimIndent() + "\n" + _existingMapOptionsConfig)
        }
        // Reached only when all three tables match.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no shadow or view tables. The three names are the
    // tables whose writes are tracked, so a new entity table must be added here or its observers
    // will not hear of its changes.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "map_options_selection", "school_options_selection", "map_options_config")
  }

  /**
   * Ignores the supplied spec instances and returns the single 2-to-3 migration, which builds its
   * own AutoMigration2to3 spec.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(MapDatabase_AutoMigration_2_3_Impl())
    return _autoMigrations
  }

  /**
   * Empty because AutoMigration2to3 is built with no arguments, so no instance has to be supplied
   * from outside.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room knows
   * which converters each DAO relies on.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(MapOptionsSelectionDao::class, MapOptionsSelectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SchoolOptionsSelectionDao::class, SchoolOptionsSelectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MapOptionsConfigDao::class, MapOptionsConfigDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Deletes every row in the three tables but keeps the tables themselves. The false argument says
   * that none of them has foreign keys.
   */
  public override fun clearAllTables() {
    super.performClear(false, "map_options_selection", "school_options_selection", "map_options_config")
  }

  /**
   * Each accessor returns the single lazily built DAO for its table.
   */
  public override fun mapOptionsConfigDao(): MapOptionsConfigDao = mapOptionsConfigDao.value

  public override fun mapOptionsSelectionDao(): MapOptionsSelectionDao = mapOptionsSelectionDao.value

  public override fun schoolOptionsSelectionDao(): SchoolOptionsSelectionDao = schoolOptionsSelectionDao.value
}
