/*
 * Reads the photo-carousel configuration for the search results page from the experimentation
 * manager, decoding the variables of one feature key into SrpPhotoCarouselModel.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.common.ui.components.uimodels.SrpPhotoCarouselModel
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.obdato.functional.search_business.domain.usecase.GetSrpPhotoCarouselUseCase
import javax.inject.Inject

class GetSrpPhotoCarouselUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetSrpPhotoCarouselUseCase {

    /**
     * When decoding yields null, a default-constructed model is returned, so callers never receive
     * null.
     */
    override fun invoke(): SrpPhotoCarouselModel = experimentationManager.getDecodedVariables(
        featureKey = SearchDiscoverFeatureKeys.GAS2510_LIST_SRP_PHOTO_CAROUSEL,
        clazz = SrpPhotoCarouselModel::class.java
    ) ?: SrpPhotoCarouselModel()
}
