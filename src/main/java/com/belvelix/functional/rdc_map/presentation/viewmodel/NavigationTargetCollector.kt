/*
 * Receives search navigation targets and passes the data of map-options parameters to the view
 * model; targets with any other parameter type are dropped with no effect.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.presentation.navigation.MapOptionsNavigationParameters
import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the navigation target flow collection.
 */
private class NavigationTargetCollector(
    private val model: LayerMapViewModel
) : FlowCollector<SearchNavigationTarget> {

    override suspend fun emit(searchNavigationTarget: SearchNavigationTarget) {
        val parameters = searchNavigationTarget.parameters
        // The type check smart-casts parameters so that its data can be read below.
        if (parameters is MapOptionsNavigationParameters) {
            model.setNavigationParameters(parameters.data)
        }
    }
}
