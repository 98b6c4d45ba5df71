package com.belvelix.leadform.onetap.ui.data

import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.ui.OneTapActions

/**
 * Actions bundle for mass lead submission screen.
 * Groups all navigation and interaction callbacks in one place.
 *
 * @param oneTapActions Shared one-tap callbacks
 * @param onSubmitClick Callback when user clicks submit button with selected properties
 * @param onTryAgainClick Callback when user clicks try again
 * @param onRetryClick Callback when user clicks retry
 * @param onAddressClick Callback when user clicks an address
 */
data class MassLeadSubmissionActions(
    val oneTapActions: OneTapActions = OneTapActions(),
    val onSubmitClick: (List<OneTapSimilarHomeModel>) -> Unit = {},
    val onTryAgainClick: () -> Unit = {},
    val onRetryClick: () -> Unit = {},
    val onAddressClick: (String) -> Unit = {}
)
