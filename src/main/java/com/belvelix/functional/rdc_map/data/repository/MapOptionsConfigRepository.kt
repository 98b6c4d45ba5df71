/*
 * Declares fetching a map options configuration by string id, returned as a Result.
 */
package com.belvelix.functional.rdc_map.data.repository

import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig

interface MapOptionsConfigRepository {
    suspend fun getLatestConfig(id: String): Result<MapOptionsConfig>
}
