/*
 * Holds the map's page type, experience type and visible listing ids in memory and exposes ids and
 * experience type through StateFlows. Setting the experience type rebuilds the page-experience key
 * and pushes it to observers, while the page type is a plain field read whenever a key is built.
 * It starts as SRP and for sale with no listing ids.
 */
package com.belvelix.functional.rdc_map.domain.manager

import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapExperienceTypeState
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One for the whole app, so the map state that one screen sets is what the others read.
 */
@Singleton
internal class MapStateManagerImpl @Inject constructor() : MapStateManager {

    private var pageType: MapPageType = MapPageType.SRP
    private var experienceType = MapExperienceType.FOR_SALE

    private val listingIdsFlow = MutableStateFlow<List<String>>(emptyList())
    private val listingIds = listingIdsFlow.asStateFlow()

    /**
     * Seeded with the starting key, so early collectors get "srp-for_sale". pageType and
     * experienceType must stay declared above this, because the initializer reads them during
     * construction.
     */
    private val experienceTypeStateFlow =
        MutableStateFlow<MapExperienceTypeState>(
            MapExperienceTypeState.OnMapExperienceTypeChange(
                getPageExperienceKey()
            )
        )
    private val experienceTypeState = experienceTypeStateFlow.asStateFlow()

    override fun observeListingIds(): StateFlow<List<String>> {
        return listingIds
    }

    override suspend fun setListingIds(ids: List<String>) {
        // StateFlow drops a list equal to the current one, so sending the same ids again does not
        // notify collectors.
        listingIdsFlow.emit(ids)
    }

    override suspend fun setExperienceType(mapExperienceType: MapExperienceType) {
        experienceType = mapExperienceType
        experienceTypeStateFlow.emit(
            MapExperienceTypeState.OnMapExperienceTypeChange(
                getPageExperienceKey()
            )
        )
    }

    override fun getPageMapKey(): String {
        return "${pageType.name.lowercase()}_map"
    }

    /**
     * Emits nothing; the new page name shows up only in keys read afterwards or in the next
     * experience-type emission.
     */
    override fun setPageType(mapPageType: MapPageType) {
        pageType = mapPageType
    }

    override fun getExperienceTypeName(): String {
        // Any type other than for sale or for rent is reported as not for sale
        return when (experienceType) {
            MapExperienceType.FOR_SALE -> MapExperienceType.FOR_SALE.name.lowercase()
            MapExperienceType.FOR_RENT -> MapExperienceType.FOR_RENT.name.lowercase()
            else -> "NOT_FOR_SALE".lowercase()
        }
    }

    override fun observeExperienceType(): StateFlow<MapExperienceTypeState> {
        return experienceTypeState
    }

    override fun getPageExperienceKey(): String {
        return "${pageType.name.lowercase()}-${experienceType.name.lowercase()}"
    }

    override fun isRental(): Boolean {
        return experienceType == MapExperienceType.FOR_RENT
    }
}
