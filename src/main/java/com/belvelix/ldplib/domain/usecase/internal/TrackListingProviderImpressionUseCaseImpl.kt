/*
 * Sends one analytics event marking that the for-sale listing provider section came into view,
 * tagged with a fixed dynamic-module string.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.usecase.TrackListingProviderImpressionUseCase
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

class TrackListingProviderImpressionUseCaseImpl : TrackListingProviderImpressionUseCase {
    override fun invoke() {
        AnalyticEventBuilder()
            .setAction(Action.FOR_SALE_LDP_LISTING_PROVIDER_IMPRESSION)
            .setDynamicModules(FOR_SALE_LDP_LISTING_PROVIDER_IN_VIEW)
            .send()
    }

    private companion object {
        /**
         * This is the colon-separated path sent as the dynamic module, and changing it changes
         * what analytics records.
         */
        private const val FOR_SALE_LDP_LISTING_PROVIDER_IN_VIEW = "for_sale:ldp:listing_provider:in_view"
    }
}
