/*
 * Declares a suspending exposure-tracking call whose experiment data argument may be null.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData

interface SearchAlgoExposureUseCase {

    suspend fun trackExposure(searchAlgoExperimentData: ExperimentData?)
}
