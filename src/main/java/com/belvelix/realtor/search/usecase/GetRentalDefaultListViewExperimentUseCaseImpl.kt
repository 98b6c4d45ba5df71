/*
 * Decides whether rentals open in LIST or MAP view, using the experiment stored under
 * AND_RENTALS_SRP_DEFAULT_LIST_VIEW. It reads the raw experiment data and decodes it into
 * SrpDefaultViewData. It records an exposure only when both exist and settings marks the user as
 * new. It then maps the decoded defaultView to a view type, falling back to MAP.
 */
package com.belvelix.realtor.search.usecase

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.data.models.SrpDefaultViewData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.DefaultViewTypes
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor_core.settings.Settings
import javax.inject.Inject

class GetRentalDefaultListViewExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val settings: Settings
) : GetRentalDefaultListViewExperimentUseCase {

    override fun invoke(): DefaultViewTypes {
        val experimentKey = RentalsFeatureKeys.AND_RENTALS_SRP_DEFAULT_LIST_VIEW

        val experimentData =
            experimentationManager.getExperimentData(experimentKey)
        // Decoding is given the experimentData fetched above. A null result here means neither
        // exposure nor LIST below.
        val decodedVariables =
            experimentationManager.getDecodedVariables(
                experimentKey,
                experimentData,
                SrpDefaultViewData::class.java
            )

        // Exposure is only tracked for new users
        if (experimentData != null && decodedVariables != null && settings.isNewUser) {
            trackExpExposureUseCase.invoke(experimentData)
        }

        // Null data, failed decoding, or a defaultView that does not equal LIST's type string all
        // yield MAP.
        return if (decodedVariables?.defaultView == DefaultViewTypes.LIST.type) {
            DefaultViewTypes.LIST
        } else {
            DefaultViewTypes.MAP
        }
    }
}
