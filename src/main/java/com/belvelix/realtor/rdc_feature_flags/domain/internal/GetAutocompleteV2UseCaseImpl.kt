/*
 * Exposes the full ExperimentData for the fuzzy autocomplete key rather than a boolean, so callers
 * can inspect more than the on/off state.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetAutocompleteV2UseCase
import javax.inject.Inject

class GetAutocompleteV2UseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetAutocompleteV2UseCase {
    /**
     * Passes the manager's nullable result through unchanged, so callers must handle null.
     */
    override fun invoke(): ExperimentData? {
        return experimentationManager.getExperimentData(SearchDiscoverFeatureKeys.GBS2508_FUZZY_AUTOCOMPLETE_SEARCH)
    }
}
