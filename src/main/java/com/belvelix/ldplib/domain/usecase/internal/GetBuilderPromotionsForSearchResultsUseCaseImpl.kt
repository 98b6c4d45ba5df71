/*
 * Fetches builder promotions for search results only while the granular promotion flag is on. The
 * mapper builds a request from the results, the repository runs it, and the mapper converts the
 * response into the domain model. With the flag off, no request is sent, and callers get a failed
 * Result holding an IllegalStateException. They should therefore treat failure as covering both a
 * disabled feature and a network or mapping error.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.data.mapper.BuilderPromotionsDataModelMapper
import com.belvelix.ldplib.domain.usecase.GetBuilderPromotionsForSearchResultsUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase

internal class GetBuilderPromotionsForSearchResultsUseCaseImpl(
    private val listingDetailRepository: ListingDetailRepository,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : GetBuilderPromotionsForSearchResultsUseCase {
    override suspend fun fetchBuilderPromotions(
        results: List<ListingDetailModel?>
    ): Result<BuilderPromotionsModelV2> {
        val isFeatureFlagEnabled = getFeatureFlagEnabledUseCase.invoke(
            FeatureKey.GNL2505_GRANULAR_PROMO,
            defaultValue = false
        )

        return if (isFeatureFlagEnabled) {
            val request = BuilderPromotionsDataModelMapper.buildRequest(results)
            // mapCatching passes a repository failure through unchanged. Any exception thrown by
            // mapResponse becomes a failed Result instead of escaping the suspend call.
            listingDetailRepository.getBuilderPromotions(request).mapCatching { response ->
                BuilderPromotionsDataModelMapper.mapResponse(response)
            }
        } else {
            Result.failure(IllegalStateException("Feature GNL2505_GRANULAR_PROMO is disabled"))
        }
    }
}
