/*
 * Merges search results, the current search input and the page view mode into one stream of
 * payloads for the results page. Each combined emission takes a usable result out of the results
 * state and maps it together with the other two values. It yields null when there is no result or
 * when mapping throws. The stream is debounced and deduplicated, so a burst of upstream changes
 * produces one payload.
 */
package com.obdato.feature.search.domain.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.realanswers.domain.model.SrpPayload
import com.obdato.feature.search.domain.mapper.SrpPayloadMapper
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.model.SearchResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveSrpContextUseCaseImpl @Inject constructor(
    private val searchManager: SearchManager,
    private val srpPayloadMapper: SrpPayloadMapper,
    private val viewModeSource: SrpViewModeSource,
) : ObserveSrpContextUseCase {

    /**
     * combine waits until all three sources have emitted once, then recomputes whenever any of
     * them changes.
     */
    override operator fun invoke(): Flow<SrpPayload?> =
        combine(
            searchManager.results,
            searchManager.state,
            viewModeSource.observeViewMode(),
        ) { searchResult, searchInput, viewMode ->
            searchResult.extractSearchResult()?.let { result ->
                try {
                    srpPayloadMapper.toSrpPayload(
                        searchInput = searchInput,
                        result = result,
                        viewMode = viewMode,
                    )
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not swallowed by the general
                    // catch below.
                    throw e
                } catch (e: Exception) {
                    RealtorLog.logException(e, Action.REALANSWERS_SRP_PAYLOAD_ERROR, DevAnalyticGroup.REALANSWERS)
                    null
                }
            }
        }
            .debounce(DEBOUNCE_MS)
            .distinctUntilChanged()

    /**
     * A failed state still yields its recovered result; any other state gives null, so the stream
     * emits null for it.
     */
    private fun SearchManagerState.extractSearchResult(): SearchResult? = when (this) {
        is SearchManagerState.Success -> latest
        is SearchManagerState.Failure -> recovered
        else -> null
    }

    companion object {
        private const val DEBOUNCE_MS = 200L
    }
}
