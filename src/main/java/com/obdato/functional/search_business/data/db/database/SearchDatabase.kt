/*
 * Declares the Room database that holds SearchRecordEntity rows in a single table. It registers
 * the type converters that turn the entity's non-primitive fields into column values, and it
 * exposes the DAO used for reads and writes.
 */
package com.obdato.functional.search_business.data.db.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obdato.functional.search_business.data.db.converter.DateTypeConverter
import com.obdato.functional.search_business.data.db.converter.LatLongTypeConverter
import com.obdato.functional.search_business.data.db.converter.ListLatLongTypeConverter
import com.obdato.functional.search_business.data.db.converter.ListSearchPropertyStatusFilterOptionConverter
import com.obdato.functional.search_business.data.db.converter.ListSearchSortOptionConverter
import com.obdato.functional.search_business.data.db.converter.ListStringTypeConverter
import com.obdato.functional.search_business.data.db.converter.MoveInDateModelTypeConverter
import com.obdato.functional.search_business.data.db.dao.SearchRecordDao
import com.obdato.functional.search_business.data.db.entity.SearchRecordEntity

@Database(
    entities = [SearchRecordEntity::class],
    version = 8,
    exportSchema = false
)
/**
 * Room picks a converter method by its parameter and return types for every entity field it cannot
 * store directly. Here each class supplies one method for each direction.
 */
@TypeConverters(
    DateTypeConverter::class,
    MoveInDateModelTypeConverter::class,
    ListStringTypeConverter::class,
    ListSearchPropertyStatusFilterOptionConverter::class,
    LatLongTypeConverter::class,
    ListLatLongTypeConverter::class,
    ListSearchSortOptionConverter::class
)
internal abstract class SearchDatabase: RoomDatabase() {
    abstract fun searchRecordDao(): SearchRecordDao

    companion object
}
