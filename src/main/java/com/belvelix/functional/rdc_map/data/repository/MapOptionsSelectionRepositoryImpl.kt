/*
 * Backs the selection repository with two Room DAOs, one for each selection kind. Reads wrap the
 * DAO result in a Result, while saves call insert directly.
 */
package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.functional.rdc_map.data.exception.MapOptionsException
import com.belvelix.functional.rdc_map.data.local.room.dao.MapOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.dao.SchoolOptionsSelectionDao
import com.belvelix.functional.rdc_map.data.local.room.entity.MapOptionsSelectionModel
import com.belvelix.functional.rdc_map.data.local.room.entity.SchoolOptionsSelectionModel
import javax.inject.Inject

class MapOptionsSelectionRepositoryImpl @Inject constructor(
    private val mapOptionsSelectionDao: MapOptionsSelectionDao,
    private val schoolOptionsSelectionDao: SchoolOptionsSelectionDao,
) : MapOptionsSelectionRepository {
    override suspend fun getSchoolOptionsSelectionById(id: String): Result<SchoolOptionsSelectionModel?> {
        return try {
            // A null from findById is still a success, so callers tell "nothing saved" apart from
            // a read failure by the null value.
            Result.success(schoolOptionsSelectionDao.findById(id = id))
        } catch (e: Exception) {
            // Only the message text is passed on: a null message becomes the string "null", and
            // the original exception is not handed to MapOptionsException here.
            Result.failure(MapOptionsException(e.message.toString()))
        }
    }

    override suspend fun saveSchoolOptionsSelection(schoolOptionsSelectionModel: SchoolOptionsSelectionModel) {
        // This call has no try, so any exception from the insert reaches the caller, unlike the
        // reads.
        schoolOptionsSelectionDao.insert(schoolOptionsSelectionModel)
    }

    override suspend fun getMapOptionsSelectionById(id: String): Result<MapOptionsSelectionModel?> {
        return try {
            Result.success(mapOptionsSelectionDao.findById(id = id))
        } catch (e: Exception) {
            Result.failure(MapOptionsException(e.message.toString()))
        }
    }

    override suspend fun saveMapOptionsSelection(mapOptionsSelectionModel: MapOptionsSelectionModel) {
        mapOptionsSelectionDao.insert(mapOptionsSelectionModel)
    }
}
