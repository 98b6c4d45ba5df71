package com.belvelix.realtor_core.domain.service

import kotlinx.coroutines.flow.StateFlow

/**
 * Shares whether the search results page shows the map (true) or the list (false).
 */
interface SrpViewModeProvider {
    val viewModeFlow: StateFlow<Boolean>

    fun setMapMode(isMap: Boolean)
}
