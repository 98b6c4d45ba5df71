/*
 * Declares the suspend save and load-by-id operations for school_options_selection, whose rows
 * carry an integer rating besides the selection map.
 */
package com.belvelix.functional.rdc_map.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel

/**
 * Provides database operations for [SchoolOptionsSelectionModel].
 */
@Dao
interface SchoolOptionsSelectionDao {

    /**
     * An existing row with the same id is replaced.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insert(schoolOptionsSelectionModel: SchoolOptionsSelectionModel)

    @Query("SELECT * FROM school_options_selection WHERE id = :id")
    suspend fun findById(id: String): SchoolOptionsSelectionModel?
}
