/*
 * Keeps the page type and experience type in mutable fields and derives a lowercase criteria key
 * from them. Only setExperienceType pushes a new key into the state flow. A page type change
 * therefore shows up in the flow only on the next experience change, though getCriteriaKey reads
 * it at once.
 */
package com.belvelix.functional.rdc_map.domain.manager

import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapExperienceTypeState
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MapCriteriaManagerImpl : MapCriteriaManager {

    private var pageType: MapPageType = MapPageType.SRP

    private var experienceType: MapExperienceType = MapExperienceType.FOR_SALE

    /**
     * This initializer calls getCriteriaKey, so both fields above must stay declared before it;
     * the starting key is "srp-for_sale".
     */
    private val _state = MutableStateFlow<MapExperienceTypeState>(
        MapExperienceTypeState.OnMapExperienceTypeChange(getCriteriaKey())
    )
    /**
     * Example: page type SRP with FOR_RENT gives "srp-for_rent".
     */
    override fun getCriteriaKey() = "${pageType.name.lowercase()}-${experienceType.name.lowercase()}"

    override val experienceTypeName: String
        get() = when (experienceType) {
            MapExperienceType.FOR_SALE -> "FOR_SALE".lowercase()
            MapExperienceType.FOR_RENT -> "FOR_RENT".lowercase()
            else -> "NOT_FOR_SALE".lowercase()
        }
    override fun setPageType(mapPageType: MapPageType) {
        pageType = mapPageType
    }

    override val experienceState = _state.asStateFlow()

    override suspend fun setExperienceType(mapExperienceType: MapExperienceType) {
        experienceType = mapExperienceType
        _state.emit(MapExperienceTypeState.OnMapExperienceTypeChange(getCriteriaKey()))
    }
}
