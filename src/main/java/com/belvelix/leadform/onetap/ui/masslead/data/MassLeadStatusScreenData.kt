/*
 * Bundles a mass lead status model with its screen source, layout modifier, click callbacks and
 * retrying flag.
 */
package com.belvelix.leadform.onetap.ui.masslead.data

import androidx.compose.ui.Modifier
import com.belvelix.leadform.onetap.OneTapScreenSource

/**
 * Every callback defaults to a no-op, so callers supply only the handlers they need.
 */
data class MassLeadStatusScreenData(
    val model: MassLeadStatusModel = MassLeadStatusModel(),
    val source: OneTapScreenSource = OneTapScreenSource.LeadForm,
    val modifier: Modifier = Modifier,
    val onCloseClick: () -> Unit = {},
    val onAddressClick: (String) -> Unit = {},
    val onTryAgainClick: () -> Unit = {},
    val onRetryClick: () -> Unit = {},
    val onMovingQuoteClick: () -> Unit = {},
    val isRetrying: Boolean = false,
)
