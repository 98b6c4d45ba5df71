/*
 * Moves a version 2 database to version 3 by rebuilding map_options_config with its primaryKey
 * column renamed to id, then runs the spec's post-migrate hook.
 */
package com.belvelix.functional.rdc_map.data.local.room.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class MapDatabase_AutoMigration_2_3_Impl : Migration {
  private val callback: AutoMigrationSpec = MapDatabase.AutoMigration2to3()

  public constructor() : super(2, 3)

  public override fun migrate(connection: SQLiteConnection) {
    // Rows are copied into a new table that has the new layout, and only then is the old table
    // dropped and the copy renamed. The old table must still exist while its rows are selected.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_map_options_config` (`id` TEXT NOT NULL, `mapOptionsConfig` TEXT NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("INSERT INTO `_new_map_options_config` (`id`,`mapOptionsConfig`) SELECT `primaryKey`,`mapOptionsConfig` FROM `map_options_config`")
    connection.execSQL("DROP TABLE `map_options_config`")
    connection.execSQL("ALTER TABLE `_new_map_options_config` RENAME TO `map_options_config`")
    callback.onPostMigrate(connection)
  }
}
