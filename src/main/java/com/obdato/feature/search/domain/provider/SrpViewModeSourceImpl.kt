/*
 * Turns the injected provider's map flag into page view modes, true becoming MAP and false LIST,
 * for callers of observeViewMode.
 */
package com.obdato.feature.search.domain.provider

import com.belvelix.realtor_core.domain.service.SrpViewModeProvider
import com.obdato.feature.search.domain.usecase.SrpViewModeSource
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SrpViewModeSourceImpl @Inject constructor(
    provider: SrpViewModeProvider,
) : SrpViewModeSource {
    /**
     * The mapped flow is cold, so each collector starts its own collection of the provider flow.
     */
    private val viewModes: Flow<SearchResultsPageViewMode> =
        provider.viewModeFlow.map { isMap ->
            if (isMap) SearchResultsPageViewMode.MAP else SearchResultsPageViewMode.LIST
        }

    override fun observeViewMode(): Flow<SearchResultsPageViewMode> = viewModes
}
