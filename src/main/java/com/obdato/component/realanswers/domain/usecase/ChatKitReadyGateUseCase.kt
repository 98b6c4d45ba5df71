package com.obdato.component.realanswers.domain.usecase

import com.obdato.component.realanswers.presentation.vm.RealAnswersUiState

/**
 * Use case to gate ChatKit readiness before dispatching events.
 * Ensures dispatch occurs only once unless the generation changes.
 */
interface ChatKitReadyGateUseCase {
    /** True when ready = isDrawerVisible && isPageLoaded && isChatKitReady && !hasDispatchedInit */
    fun isReady(state: RealAnswersUiState): Boolean

    /** Whether webViewGeneration changed from [currentGeneration] to the received [receivedGeneration]. */
    fun isGenerationChanged(
        currentGeneration: String?,
        receivedGeneration: String
    ): Boolean
}
