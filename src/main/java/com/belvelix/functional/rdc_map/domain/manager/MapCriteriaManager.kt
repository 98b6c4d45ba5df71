/*
 * Contract for a map's page type and experience type. Changes of experience type are exposed as a
 * StateFlow, and a criteria key identifies the current combination.
 */
package com.belvelix.functional.rdc_map.domain.manager

import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapExperienceTypeState
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import kotlinx.coroutines.flow.StateFlow

interface MapCriteriaManager {

    val experienceTypeName: String

    val experienceState: StateFlow<MapExperienceTypeState>

    fun setPageType(mapPageType: MapPageType)

    suspend fun setExperienceType(mapExperienceType: MapExperienceType)

    fun getCriteriaKey(): String
}
