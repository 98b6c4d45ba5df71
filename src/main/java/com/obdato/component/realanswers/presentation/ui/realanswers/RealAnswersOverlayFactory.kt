package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.obdato.component.realanswers.domain.model.LdpPayload
import com.obdato.component.realanswers.domain.model.PropertyAddressInput

import kotlinx.coroutines.flow.StateFlow

/**
 * Sets RealAnswers overlay content on a [ComposeView] hosted by a view-based screen.
 */
object RealAnswersOverlayFactory {

    /**
     * Sets the LDP overlay as the content of [composeView], driven by the property context flow.
     */
    @JvmStatic
    fun createLdpOverlay(
        composeView: ComposeView,
        contextFlow: StateFlow<LdpContext?>
    ): ComposeView {
        // Collection follows the lifecycle found on the view, so the flow is collected only while
        // that lifecycle is at least STARTED.
        composeView.setContent {
            val ctx by contextFlow.collectAsStateWithLifecycle()
            // A null context passes null to the overlay, which then hides it and sends no page
            // context.
            RealAnswersLdpOverlay(ctx?.createOrNull())
        }
        return composeView
    }

    private fun LdpContext.createOrNull() =
        LdpPayload.create(
            address = PropertyAddressInput(
                addressLine = addressLine,
                city = city,
                stateCode = stateCode,
                postalCode = postalCode,
            ),
            propertyId = propertyId,
            listPrice = listPrice,
        )
}
