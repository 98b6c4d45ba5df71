/*
 * Turns domain SearchFilters into the ordered list of AI search chips. It returns null when the AI
 * search flag is off, when the filters are null, or when no chip results. The applied-filters
 * mapper supplies the general filters. Property-type and keyword results are stripped from its
 * output because those sections are rebuilt straight from commonFilters and the AI unmatched
 * terms. The sections are then joined in a fixed order.
 */
package com.obdato.feature.search.presentation.model.mapper

import com.obdato.feature.search.domain.mapper.quickfilters.FiltersMappersResult
import com.obdato.feature.search.domain.mapper.quickfilters.SearchFiltersToAppliedFiltersMapper
import com.obdato.feature.search.presentation.model.searchFilters.AiSearchFilterUiModel
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.usecase.ai_search.GetAiSearchFeatureFlagUseCase
import javax.inject.Inject

class AiSearchFiltersUiModelMapper @Inject constructor(
    private val aiSearchFeatureFlagUseCase: GetAiSearchFeatureFlagUseCase,
    private val appliedFiltersMapper: SearchFiltersToAppliedFiltersMapper
) {

    /**
     * The flag is checked first, so when the feature is off the method returns null without
     * reading searchFilters.
     */
    fun mapFilters(searchFilters: SearchFilters?): List<AiSearchFilterUiModel>? = if (!aiSearchFeatureFlagUseCase() || searchFilters == null) {
        null
    } else {
        val audios = appliedFiltersMapper.buildAppliedFilters(searchFilters).toMutableList()
        // PropertyType and Keyword results are removed from the working list and not used
        // afterwards. This keeps them from showing twice beside the chips built from commonFilters
        // below.
        val propertyTypes = audios.filter { it is FiltersMappersResult.PropertyType || it is FiltersMappersResult.Keyword }
        audios.removeAll(propertyTypes)

        // Each remaining result becomes a resource-backed chip, with its params spread as format
        // arguments.
        val globalFilters = audios
            .map { fromResource(it.stringResource, *it.params.toTypedArray()) }
            .ifEmpty { null }

        // Server keys go through the PropertyType mapping, and keys that map to Empty drop out.
        // The surviving chips use their resource with no format arguments.
        val propertyTypesFilters = searchFilters
            .commonFilters
            ?.propertyType
            ?.map { it.serverKey }
            ?.toFilterResults()
            ?.map { fromResource(it.stringResource) }
            ?.ifEmpty { null }

        val unmatchedTerms = searchFilters
            .aiFilters
            ?.unmatchedTerms
            ?.map { fromSearchTerm(it) }
            ?.ifEmpty { null }

        val keywords = searchFilters
            .commonFilters
            ?.keywords
            ?.map { fromText(it) }
            ?.ifEmpty { null }

        // in search - we show them in order

        mutableListOf<AiSearchFilterUiModel>().apply {
            // The order of these addAll calls sets the display order. A null section is skipped,
            // and the whole result is null when every section is null.
            globalFilters?.let { addAll(it) }
            propertyTypesFilters?.let { addAll(it) }
            keywords?.let { addAll(it) }
            unmatchedTerms?.let { addAll(it) }
        }.ifEmpty { null }
    }
}
