package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.ChatSource
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackChatModalImpressionUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

/**
 * Implementation of TrackChatModalImpressionUseCase
 *
 * Builds link name based on source:
 * - SRP: "rmn:srp_list:card:chat"
 * - LDP Persistent Footer: "{prefix}:persistent_footer:chat"
 * - My Listings: "{prefix}"
 */
class TrackChatModalImpressionUseCaseImpl @Inject constructor(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase
) : TrackChatModalImpressionUseCase {

    /**
     * Maps ChatSource to analytics link name
     */
    private fun ChatSource.toLinkName(linkNamePrefix: String): String {
        // This when is used as a value, so it must cover every ChatSource. A new source will not
        // compile until it is mapped here.
        return when (this) {
            // SRP ignores both the context prefix and modalTriggerOverride.
            ChatSource.SRP -> "rmn:srp_list:card:chat"
            ChatSource.LDP_PERSISTENT_FOOTER -> "$linkNamePrefix:persistent_footer:chat"
            ChatSource.MY_LISTINGS -> linkNamePrefix  // Use prefix directly, no ":chat" suffix
        }
    }

    override fun trackChatModalImpression(
        propertyStatus: PropertyStatus?,
        source: ChatSource,
        listingId: String?,
        modalTriggerOverride: String?
    ): Flow<Unit> {
        // Default to FOR_SALE if propertyStatus is null
        val effectivePropertyStatus = propertyStatus ?: PropertyStatus.for_sale

        // A null status falls back to for_sale, so siteSection and pageType always come from some
        // status context.
        return getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(effectivePropertyStatus)
            .flatMapLatest { context ->
                // Use override for linkNamePrefix if provided
                val effectivePrefix = modalTriggerOverride ?: context.linkNamePrefix
                // The override replaces only the prefix, and the context still supplies
                // siteSection and pageType. For example, override "m" with LDP_PERSISTENT_FOOTER
                // gives "m:persistent_footer:chat", sent as the link name.
                val effectiveLinkName = source.toLinkName(effectivePrefix)

                // Fire custom event
                trackRmnAnalyticsUseCase.trackAnalytics(
                    analyticsData = AnalyticsData(
                        linkName = effectiveLinkName,
                        listingId = listingId,
                        action = Action.CHAT_MODAL_IMPRESSION,
                        siteSection = context.siteSection,
                        pageType = context.pageType
                    )
                )
            }
    }
}
