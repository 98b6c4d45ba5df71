/*
 * Stores the bottom navigation entries as lists of feature ids and exposes them as a flow. There
 * are two fixed five-item lists. setRmnEnabled copies one of them into currentItems. observeItems
 * then wraps whatever currentItems holds at that moment in a flow that emits one value.
 */
package com.obdato.home.data.internal

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.home.data.HomeBottomNavRepository
import com.obdato.home.data.model.BottomNavItemData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HomeBottomNavRepositoryImpl @Inject constructor() : HomeBottomNavRepository {

    private var currentItems: List<BottomNavItemData> = emptyList()

    /**
     * Chosen when the flag is true. Both lists begin with SEARCH and end with MORE_MENU, and
     * differ only in the middle three entries.
     */
    private val rmnItems =
        listOf(
            BottomNavItemData(featureId = HomeBottomNavFeatureType.SEARCH.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.COLLECTIONS.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.CHAT.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.HUB.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.MORE_MENU.id),
        )

    private val defaultItems =
        listOf(
            BottomNavItemData(featureId = HomeBottomNavFeatureType.SEARCH.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.MY_LISTINGS.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.DISCOVER_FEED.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.MY_HOME.id),
            BottomNavItemData(featureId = HomeBottomNavFeatureType.MORE_MENU.id),
        )

    /**
     * currentItems is read when this is called, not when the flow is collected, so setRmnEnabled
     * must run first; before that, the flow emits an empty list.
     */
    override fun observeItems(): Flow<List<BottomNavItemData>> = flowOf(currentItems)

    fun setRmnEnabled(isRmnEnabled: Boolean) {
        currentItems = if (isRmnEnabled) rmnItems else defaultItems
    }
}
