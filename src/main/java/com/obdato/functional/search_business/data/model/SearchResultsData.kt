package com.obdato.functional.search_business.data.model

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

/**
 * Experiment defaults to null.
 */
data class SearchResultsData(
    val count: Int,
    val total: Int,
    val results: List<SearchResultData>,
    val boundary: SearchBoundaryData?,
    val experiment: ExperimentData? = null,
)
