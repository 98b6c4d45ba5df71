/*
 * Contract for shared map state: observable listing ids and experience type, setters for both plus
 * page type, and string keys derived from page and experience type; isRental reports whether the
 * current experience is renting.
 */
package com.belvelix.functional.rdc_map.domain.manager

import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapExperienceTypeState
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import kotlinx.coroutines.flow.StateFlow

interface MapStateManager {
    fun observeListingIds(): StateFlow<List<String>>

    suspend fun setListingIds(ids: List<String>)

    suspend fun setExperienceType(mapExperienceType: MapExperienceType)

    fun setPageType(mapPageType: MapPageType)

    fun getExperienceTypeName(): String

    fun observeExperienceType(): StateFlow<MapExperienceTypeState>

    fun getPageExperienceKey(): String

    fun getPageMapKey(): String

    fun isRental(): Boolean
}
