/*
 * Groups the one-tap lead form's UI callbacks into one value passed down to composables. Every
 * callback defaults to a no-op, so callers set only those they handle.
 */
package com.belvelix.leadform.onetap.ui

import com.belvelix.leadform.onetap.OneTapScreenSource
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.OneTapViewState

/**
 * Card and send callbacks get the tapped similar home and an Int passed along with it.
 */
data class OneTapActions(
    val onMovingQuoteClick: () -> Unit = {},
    val onCloseClick: () -> Unit = {},
    val onCardClick: (OneTapSimilarHomeModel, Int) -> Unit = { _, _ -> },
    val onSendClick: (OneTapSimilarHomeModel, Int) -> Unit = { _, _ -> },
    val onModuleImpression: (OneTapViewState, OneTapScreenSource) -> Unit = { _, _ -> },
    val onPrivacyNoticeClick: () -> Unit = { },
    val onTermsOfUseClick: () -> Unit = { },
)
