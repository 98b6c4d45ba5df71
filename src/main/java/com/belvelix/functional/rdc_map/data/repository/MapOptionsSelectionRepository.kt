/*
 * Declares reads and saves of school and map option selections keyed by a string id, with each
 * read returning a Result that holds a nullable model.
 */
package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel

interface MapOptionsSelectionRepository {
    suspend fun getSchoolOptionsSelectionById(id: String): Result<SchoolOptionsSelectionModel?>
    suspend fun saveSchoolOptionsSelection(schoolOptionsSelectionModel: SchoolOptionsSelectionModel)
    suspend fun getMapOptionsSelectionById(id: String): Result<MapOptionsSelectionModel?>
    suspend fun saveMapOptionsSelection(mapOptionsSelectionModel: MapOptionsSelectionModel)
}
