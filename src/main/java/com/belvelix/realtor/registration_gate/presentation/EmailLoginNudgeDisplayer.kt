package com.belvelix.realtor.registration_gate.presentation

import androidx.lifecycle.LifecycleCoroutineScope
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor.registration_gate.domain.usecase.ClearEmailLoginNudgeFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.ShouldShowEmailLoginNudgeUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

/**
 * Coordinator for the email sign-in nudge. Consults [ShouldShowEmailLoginNudgeUseCase]
 * and enqueues [LoginNudgePromotable] into [MarketingService]'s tooltip queue when it
 * says yes, then clears the pending flag.
 */
@Singleton
class EmailLoginNudgeDisplayer @Inject constructor(
    private val shouldShowEmailLoginNudgeUseCase: ShouldShowEmailLoginNudgeUseCase,
    private val clearEmailLoginNudgeFlagUseCase: ClearEmailLoginNudgeFlagUseCase,
    private val marketingService: MarketingService,
) {
    private companion object {
        const val TAG = "EmailLoginNudgeDisplayer"
    }

    /**
     * If [ShouldShowEmailLoginNudgeUseCase] says yes, enqueues [LoginNudgePromotable]
     * and clears the pending flag. No-ops otherwise.
     */
    suspend fun maybeEnqueue() {
        // A false answer leaves both the queue and the pending flag untouched.
        if (!shouldShowEmailLoginNudgeUseCase()) return

        RealtorLog.d(TAG, "Enqueueing login nudge into MarketingService queue")
        marketingService.addTooltips(listOf(LoginNudgePromotable()))
        // The flag is cleared only after the tooltip has been enqueued. If addTooltips throws,
        // this line is skipped and the nudge stays pending for the next call.
        clearEmailLoginNudgeFlagUseCase()
    }

    /**
     * Launches [maybeEnqueue] in the provided lifecycle scope.
     */
    fun maybeEnqueueFrom(scope: LifecycleCoroutineScope) {
        // The job is bound to the given lifecycle scope, so it can be cancelled before the flag is
        // cleared.
        scope.launch { maybeEnqueue() }
    }
}
