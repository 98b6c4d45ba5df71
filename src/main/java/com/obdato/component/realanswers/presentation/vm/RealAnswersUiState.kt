/*
 * Immutable snapshot of the RealAnswers screen published through the view model's state flow; the
 * defaults describe a disabled, hidden, unauthenticated start with an Unknown page and nothing
 * pending.
 */
package com.obdato.component.realanswers.presentation.vm

import com.obdato.component.realanswers.domain.model.RealAnswersPageName
import com.obdato.component.realanswers.domain.model.RealAnswersPagePayload

data class RealAnswersUiState(
    val isEnabled: Boolean = false,
    val isDrawerVisible: Boolean = false,
    val pageName: RealAnswersPageName = RealAnswersPageName.Unknown,
    val pagePayload: RealAnswersPagePayload? = null,
    val visitorId: String? = null,
    val threadId: String = "",
    val authState: AuthState = AuthState.Pending,
    val pendingNavigationUrls: List<String> = emptyList(),
    val fabBottomOffsetDp: Float = 78f,
    val pendingCommands: List<WebViewCommand> = emptyList(),
    val focusGeneration: Int = 0,
    val showFabAura: Boolean = true,
    val webViewSync: WebViewSyncState = WebViewSyncState()
)
