/*
 * Turns a stream of autocomplete suggestion batches into grouped sections. Each mapping is wrapped
 * in a Success or Failure result, so mapper exceptions reach collectors as values instead of
 * ending the flow.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.domain.internal.mapper.AutoCompleteSectionMapper
import com.obdato.functional.search_business.domain.model.AutoCompleteSuggestionSectionResult
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestions
import com.obdato.functional.search_business.domain.usecase.AutoCompleteSectionUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class AutoCompleteSectionUseCaseImpl @Inject constructor(
    private val mapper: AutoCompleteSectionMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AutoCompleteSectionUseCase {

    override fun groupSuggestionSections(
        suggestions: Flow<LocationAutoCompleteSuggestions>,
        isShowPostalAndPlacesTypeName: Boolean
    ): Flow<AutoCompleteSuggestionSectionResult> {
        return suggestions
            .filter { it.suggestions.isNotEmpty() }
            .mapLatest {
                try {
                    val sections =
                        mapper.toSections(it, isShowPostalAndPlacesTypeName)
                    AutoCompleteSuggestionSectionResult.Success(sections)
                } catch (e: Exception) {
                    AutoCompleteSuggestionSectionResult.Failure(e)
                }
            }
            .flowOn(dispatcher)
    }
}
