/*
 * Loads one more page of search results and turns it into the merged list, an end-of-results flag
 * and property cards for the results page. paginate derives the offset from everything loaded so
 * far, rewrites the search manager's current input into a page request, and emits one success or
 * failure Result. On success, buildPageLoaded appends the page and rebuilds cards for the full
 * list. Callers pass the returned mergedAppended back as previouslyAppended on the next call.
 */
package com.obdato.feature.search.domain.usecase

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.search.presentation.model.pagination.PaginateSrpListResult
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.usecase.GetNextSearchPageUseCase
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaginateSrpListUseCaseImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val searchManager: SearchManager,
    private val getNextSearchPageUseCase: GetNextSearchPageUseCase,
    private val propertyCardUseCaseWrapper: PropertyCardUseCaseWrapper
) : PaginateSrpListUseCase {

    /**
     * flowOn runs the request and card building on the IO dispatcher; the flow is cold, so each
     * collection issues a new request.
     */
    override fun paginate(
        initial: SearchResult,
        previouslyAppended: List<SearchProperty>,
        eventResultState: PropertyCardEventResultState,
        isUserConnectedToRmnAgent: Boolean
    ): Flow<Result<PaginateSrpListResult>> = flow {
        // The offset counts every property already loaded: 50 initial plus 50 appended gives an
        // offset of 100, with a limit of PAGE_SIZE.
        val loadedCount = initial.results.size + previouslyAppended.size
        // The value is read when the flow is collected, so the request uses whatever filters the
        // manager holds at that moment.
        val pageInput = searchManager.state.value
            .withLoadedCount(loadedCount)

        getNextSearchPageUseCase
            .getNextSearchPage(pageInput)
            .onSuccess { resultPage ->
                emit(
                    Result.success(
                        buildPageLoaded(
                            page = resultPage,
                            initial = initial,
                            previouslyAppended = previouslyAppended,
                            eventResultState = eventResultState,
                            isUserConnectedToRmnAgent = isUserConnectedToRmnAgent
                        )
                    )
                )
            }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Failures are logged and delivered as a failed Result instead of being thrown, so
                // the collector sees no exception except cancellation.
                RealtorLog.logException(
                    throwable = throwable,
                    action = Action.SEARCH_PAGINATION_FAILED,
                    group = DevAnalyticGroup.SEARCH
                )
                emit(Result.failure(throwable))
            }
    }.flowOn(dispatcher)

    /**
     * Paging relies on offset and limit alone. Each request asks for PAGE_SIZE items.
     */
    private fun SearchInput.withLoadedCount(loadedCount: Int) = copy(
        limit = PAGE_SIZE,
        offset = loadedCount
    )

    private suspend fun buildPageLoaded(
        page: SearchResult,
        initial: SearchResult,
        previouslyAppended: List<SearchProperty>,
        eventResultState: PropertyCardEventResultState,
        isUserConnectedToRmnAgent: Boolean
    ): PaginateSrpListResult {
        val updatedAppended = previouslyAppended + page.results
        val totalLoadedAfterAppend = initial.results.size + updatedAppended.size
        // Paging stops when the server total is reached or a page comes back empty. With a total
        // of 120, 50 initial and 70 appended, 120 < 120 is false, so the end is reached. An empty
        // page ends paging even if the total claims more.
        val hasMore = totalLoadedAfterAppend < initial.total && page.results.isNotEmpty()

        // Cards are built for the whole list, not only the new page.
        val propertyCards = propertyCardUseCaseWrapper.createPropertyCardModel(
            searchProperties = initial.results + updatedAppended,
            propertyCardStyle = PropertyCardStyle.ROUNDED_CORNER_IMAGE,
            eventResultState = eventResultState,
            isUserConnectedToRmnAgent = isUserConnectedToRmnAgent
        )

        return PaginateSrpListResult(
            mergedAppended = updatedAppended,
            isEndOfResults = !hasMore,
            cards = propertyCards
        )
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
