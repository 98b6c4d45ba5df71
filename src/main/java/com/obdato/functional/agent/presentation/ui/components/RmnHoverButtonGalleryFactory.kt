package com.obdato.functional.agent.presentation.ui.components

import android.view.View
import androidx.compose.ui.platform.ComposeView

/**
 * Configures a ComposeView in the property gallery to show or hide the hover button.
 */
object RmnHoverButtonGalleryFactory {
    /**
     * Sets up a ComposeView to display or hide the hover button.
     *
     * @param composeView The ComposeView to configure
     * @param showButton Whether the button is shown
     * @param propertyId The property ID
     */
    @JvmStatic
    fun setup(
        composeView: ComposeView,
        showButton: Boolean,
        propertyId: String?,
    ) {
        // GONE removes the view from layout, so a hidden button takes no space.
        composeView.visibility = if (showButton) View.VISIBLE else View.GONE

        // Content set by an earlier call is left in place and is only hidden.
        if (!showButton) {
            // Nothing to render when the button is hidden
            return
        }

        // Show the hover button for this property
        composeView.setContent {
            // photoHref is null, so the view model is keyed by propertyId alone.
            RmnHoverButtonContainer(
                showButton = true,
                propertyId = propertyId,
                photoHref = null,
            )
        }
    }
}
