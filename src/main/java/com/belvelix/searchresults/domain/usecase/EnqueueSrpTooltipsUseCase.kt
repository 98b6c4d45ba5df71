package com.belvelix.searchresults.domain.usecase

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.searchresults.domain.model.ClaimHomeTooltip
import com.belvelix.searchresults.domain.model.SaveSearchTooltip
import javax.inject.Inject

private const val TAG = "EnqueueSrpTooltips"

/**
 * UseCase for enqueuing tooltips for display in SRP.
 *
 * Orchestrates which tooltips should be shown based on:
 * - FTUE completion status
 * - Whether user has seen SRP tooltips before
 * - Whether the claim home tooltip should be shown
 */
class EnqueueSrpTooltipsUseCase @Inject constructor(
    private val marketingService: MarketingService,
    private val settings: ISettings
) {

    operator fun invoke() {
        RealtorLog.d(
            TAG,
            "invoke: hasSeenSrpFtueTooltip=${settings.hasSeenSrpFtueTooltip()}, hasSeenFtue=${settings.hasSeenFtue()}, shouldShowClaimHome=${settings.shouldShowClaimHomeTooltip()}"
        )

        // Checked first: once the tooltips have been enqueued, later calls add nothing.
        if (settings.hasSeenSrpFtueTooltip()) {
            RealtorLog.d(TAG, "Skipping: already seen SRP FTUE tooltip")
            return
        }

        // Returns without setting the seen flag, so a call after FTUE completes can still enqueue.
        if (!settings.hasSeenFtue()) {
            RealtorLog.d(TAG, "Skipping: FTUE not completed")
            // User must complete FTUE first
            return
        }

        // Build list of tooltips to enqueue
        val tooltips = buildList {
            // Save search goes first, so it is the first tooltip the observer emits.
            add(SaveSearchTooltip())
            // Claim home tooltip
            if (settings.shouldShowClaimHomeTooltip()) {
                add(ClaimHomeTooltip())
                RealtorLog.d(TAG, "ClaimHomeTooltip added to queue")
            } else {
                RealtorLog.d(TAG, "ClaimHomeTooltip NOT added: shouldShowClaimHomeTooltip=false")
            }
        }

        RealtorLog.d(TAG, "Enqueuing ${tooltips.size} tooltips: ${tooltips.map { it.promotableId }}")
        // The seen flag is set only after this call, so a throw here leaves it unset.
        marketingService.addTooltips(tooltips)

        // Mark as seen so we don't show again
        settings.setHasSeenSrpFtueTooltip()
    }
}
