/*
 * Holds the map-or-list flag for the search results page, false at first, as a read-only state
 * flow that setMapMode overwrites.
 */
package com.obdato.feature.search.domain.provider

import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SrpViewModeProviderImpl @Inject constructor() : SrpViewModeProvider {
    private val viewModeState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val viewModeFlow: StateFlow<Boolean> = viewModeState.asStateFlow()

    override fun setMapMode(isMap: Boolean) {
        // Setting an equal value emits nothing, as state flows skip repeats.
        viewModeState.value = isMap
    }
}
