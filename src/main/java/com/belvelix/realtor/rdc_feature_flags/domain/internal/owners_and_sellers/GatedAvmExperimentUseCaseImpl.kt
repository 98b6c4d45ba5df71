/*
 * Returns the raw ExperimentData for the gated AVM key instead of a Boolean, leaving callers to
 * read the variation themselves.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SellersFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import javax.inject.Inject

class GatedAvmExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GatedAvmExperimentUseCase {

    /**
     * Whatever getExperimentData returns, including null, is passed straight through, so callers
     * must handle the null case.
     */
    override fun invoke(): ExperimentData? = experimentationManager.getExperimentData(
        SellersFeatureKeys.GSL2605_GATED_AVM
    )
}
