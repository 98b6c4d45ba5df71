/*
 * Declares the two suspend operations on the map_options_config table: saving a config row and
 * loading one by id.
 */
package com.belvelix.functional.rdc_map.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsConfigModel

/**
 * Provides database operations for [MapOptionsConfigModel].
 */
@Dao
interface MapOptionsConfigDao {

    /**
     * A row with an existing id is replaced rather than rejected.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insert(mapOptionsConfigModel: MapOptionsConfigModel)

    @Query("SELECT * FROM map_options_config WHERE id = :id")
    suspend fun findById(id: String): MapOptionsConfigModel?
}
