package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView

import com.obdato.functional.agent.presentation.model.CondensedAttributionUiData

/**
 * Factory for setting up ComposeView components for condensed attribution.
 */
object CondensedAttributionFactory {
    /**
     * Sets the CondensedAttributionWrapper composable as the content of the given ComposeView.
     *
     * @param composeView The view whose content is set.
     * @param data The data for displaying agent/broker attribution.
     * @param onPhoneClick Callback when a phone number is clicked.
     * @param onOfficeUrlClick Callback when the office name is clicked.
     * @return The given ComposeView containing the CondensedAttributionWrapper composable.
     */
    @JvmStatic
    fun create(
        composeView: ComposeView,
        data: CondensedAttributionUiData,
        onPhoneClick: (String) -> Unit,
        onOfficeUrlClick: (String) -> Unit,
    ): ComposeView {
        // setContent replaces whatever the view showed before. Calling create again on the same
        // view swaps in the new data and callbacks.
        composeView.setContent {
            CondensedAttributionWrapper(
                data = data,
                onPhoneClick = onPhoneClick,
                onOfficeClick = onOfficeUrlClick,
            )
        }
        // The same view that was passed in is returned, so Java callers of this static method can
        // chain the call or add the view directly.
        return composeView
    }
}
