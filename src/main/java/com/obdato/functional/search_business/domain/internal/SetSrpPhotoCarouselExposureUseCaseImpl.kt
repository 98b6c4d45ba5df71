/*
 * Reports exposure to the list photo carousel experiment by looking up its data in the
 * experimentation manager and handing that data to the exposure tracker. A SingleFlipSwitch held
 * by the instance gates the work, so the lookup runs only when its tryFlip returns true.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.androidlib.util.SingleFlipSwitch
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.obdato.functional.search_business.domain.usecase.SetSrpPhotoCarouselExposureUseCase
import javax.inject.Inject

class SetSrpPhotoCarouselExposureUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
) : SetSrpPhotoCarouselExposureUseCase {

    /**
     * Per-instance state, so separate instances of this use case are gated independently.
     */
    private val trackedExperiments = SingleFlipSwitch()

    override operator fun invoke() {
        // tryFlip is called before the experiment lookup, so its outcome does not depend on
        // whether any experiment data exists.
        if (!trackedExperiments.tryFlip()) {
            return
        }
        // When no experiment data is returned, nothing is tracked.
        experimentationManager.getExperimentData(
            SearchDiscoverFeatureKeys.GAS2510_LIST_SRP_PHOTO_CAROUSEL,
        )?.let {
            trackExpExposureUseCase(it)
        }
    }
}
