/*
 * Decides from UI state whether ChatKit init may be dispatched, and whether a received WebView
 * generation differs from the known one.
 */
package com.obdato.component.realanswers.domain.usecase

import com.obdato.component.realanswers.presentation.vm.RealAnswersUiState
import javax.inject.Inject

class ChatKitReadyGateUseCaseImpl @Inject constructor() : ChatKitReadyGateUseCase {
    override fun isReady(state: RealAnswersUiState): Boolean {
        val webView = state.webViewSync
        return state.isDrawerVisible &&
            webView.isPageLoaded &&
            webView.isChatKitReady &&
            !webView.hasDispatchedInit
    }

    override fun isGenerationChanged(
        currentGeneration: String?,
        receivedGeneration: String
    ): Boolean {
        // No known generation means no change: null to "b" is false, while "a" to "b" is true.
        if (currentGeneration == null) return false
        return currentGeneration != receivedGeneration
    }
}
