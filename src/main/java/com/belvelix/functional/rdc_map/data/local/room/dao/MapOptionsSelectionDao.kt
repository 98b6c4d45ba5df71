/*
 * Declares the suspend save and load-by-id operations for the map_options_selection table, which
 * holds a string-to-boolean selection map per id.
 */
package com.belvelix.functional.rdc_map.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel

/**
 * Provides database operations for [MapOptionsSelectionModel].
 */
@Dao
interface MapOptionsSelectionDao {

    /**
     * Replaces any existing row with the same id.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insert(mapOptionsSelectionModel: MapOptionsSelectionModel)

    @Query("SELECT * FROM map_options_selection WHERE id = :id")
    suspend fun findById(id: String): MapOptionsSelectionModel?
}
