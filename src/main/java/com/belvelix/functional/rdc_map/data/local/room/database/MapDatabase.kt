/*
 * Declares the Room database that holds three tables, one for each entity class, and converts
 * column values that are not plain types through MapTypeConverter. Callers reach each table only
 * through the abstract DAO accessors, which the concrete subclass implements. Schema version 3 is
 * reached from version 2 by an automatic migration, which the nested spec describes.
 */
package com.belvelix.functional.rdc_map.data.local.room.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameColumn
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import com.belvelix.functional.rdc_map.data.local.room.converter.MapTypeConverter
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsConfigDao
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.dao.SchoolOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsConfigModel
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel

/**
 * The entity list, the version and the migration list must agree with the tables and the version
 * used when the database is opened and validated.
 */
@Database(
    entities = [MapOptionsSelectionModel::class, SchoolOptionsSelectionModel::class, MapOptionsConfigModel::class],
    version = 3, // increase this by 1 whenever you make changes to entities
    autoMigrations = [
        AutoMigration(from = 2, to = 3, spec = MapDatabase.AutoMigration2to3::class)
    ]
)
@TypeConverters(MapTypeConverter::class)
abstract class MapDatabase : RoomDatabase() {

    abstract fun mapOptionsSelectionDao(): MapOptionsSelectionDao

    abstract fun schoolOptionsSelectionDao(): SchoolOptionsSelectionDao

    abstract fun mapOptionsConfigDao(): MapOptionsConfigDao

    /**
     * Tells the 2-to-3 migration that the id column of map_options_config is the former primaryKey
     * column, so existing rows are copied under the new name instead of the column being dropped
     * and added again.
     */
    @RenameColumn(tableName = "map_options_config", fromColumnName = "primaryKey", toColumnName = "id")
    class AutoMigration2to3 : AutoMigrationSpec

    companion object {
        const val DATABASE_VERSION = 8
    }
}
