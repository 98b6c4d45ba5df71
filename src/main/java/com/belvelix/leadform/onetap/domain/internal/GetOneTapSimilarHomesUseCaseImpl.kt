/*
 * Fetches similar homes for a one-tap lead form by one of two paths. When the MFH feature flag is
 * on and the model's property type is apartment, it calls the MFH SRP use case. If city and state
 * are known, it also attaches a copy of the lead form model carrying expanded-radius text.
 * Otherwise it queries the repository by property index and home status.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.onetap.SimilarHomesRepository
import com.belvelix.leadform.onetap.data.OneTapSimilarHomesQueryResult
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor_core.domain.model.Result
import com.belvelix.realtor_core.domain.model.map
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel

internal class GetOneTapSimilarHomesUseCaseImpl(
    private val similarHomesRepository: SimilarHomesRepository,
    private val getMfhSrpSimilarHomesUseCase: GetMfhSrpSimilarHomesUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : GetOneTapSimilarHomesUseCase {
    override suspend fun invoke(
        propertyIndex: String,
        homeStatus: HomeStatus?,
        leadFormModel: OneTapLeadFormModel?,
    ): Result<OneTapSimilarHomesQueryResult> {
        val isMfhFfEnabled = getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_MFH)
        // The match ignores case, so "Apartment" also counts, and a null model or null property
        // type gives false.
        val isApartment =
            leadFormModel
                ?.propertyType
                ?.lowercase() == PROPERTY_TYPE_APARTMENT
        // The explicit null check lets leadFormModel be used as non-null in the branch below.
        val shouldUseMfhFlow = isMfhFfEnabled && isApartment && leadFormModel != null

        return if (shouldUseMfhFlow) {
            val mfhResult = getMfhSrpSimilarHomesUseCase(leadFormModel)
            mfhResult.map { mfhModels ->
                // Describes the expanded search radius when city and state are known
                val radiusText =
                    if (leadFormModel.city != null &&
                        leadFormModel.stateCode != null
                    ) {
                        // With city Austin and state TX, this yields "Within 20 miles of Austin,
                        // TX".
                        RADIUS_TEXT_FORMAT.format(EXPANDED_RADIUS_MILES, leadFormModel.city, leadFormModel.stateCode)
                    } else {
                        null
                    }
                // If either city or state is missing, expandedSearchModel is null even though MFH
                // homes are still returned.
                val updatedLeadFormModel = radiusText?.let { leadFormModel.copy(radiusText = it) }
                OneTapSimilarHomesQueryResult(
                    similarHomes = mfhModels,
                    expandedSearchModel = updatedLeadFormModel,
                )
            }
        } else {
            // This path ignores leadFormModel and sets only similarHomes.
            similarHomesRepository.getSimilarHomes(propertyIndex, homeStatus).map { similarHomes ->
                OneTapSimilarHomesQueryResult(similarHomes = similarHomes)
            }
        }
    }

    private companion object {
        const val PROPERTY_TYPE_APARTMENT = "apartment"
        const val EXPANDED_RADIUS_MILES = 20
        const val RADIUS_TEXT_FORMAT = "Within %d miles of %s, %s"
    }
}
