/*
 * Describes the two footer button layouts for the owner and seller screens as a sealed pair, so a
 * caller picks a variant and the footer factory can switch on it exhaustively. Each variant builds
 * its button model in a default constructor argument through the private companion builders, which
 * fix the event, test tag and colours. In both layouts the claim-home action fires
 * ForSale.Secondary, while only the dual layout's red primary button fires ForSale.Primary.
 */
package com.obdato.functional.agent.presentation.ui.components.owners_and_sellers

import androidx.annotation.StringRes
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.rdc_agent.R

internal sealed class OmpAndRspButtonData {
    /**
     * Because buttonData defaults from auxiliaryButton, changing the auxiliary text relabels only
     * the red primary button. If buttonData is passed explicitly, auxiliaryButton no longer
     * affects the layout but still counts in equality.
     */
    data class Omp(
        @StringRes val auxiliaryButton: Int = R.string.contact_agent,
        val buttonData: RmnCtaUiObject.Button.DualActionButton =
            createDualActionButton(auxiliaryButton, R.string.claim_home),
    ) : OmpAndRspButtonData()

    data class Rsp(
        val buttonData: RmnCtaUiObject.Button.SingleActionButton =
            createSingleActionButton(R.string.claim_home),
    ) : OmpAndRspButtonData()

    companion object {
        private fun createDualActionButton(
            @StringRes primaryText: Int,
            @StringRes secondaryText: Int,
        ): RmnCtaUiObject.Button.DualActionButton =
            RmnCtaUiObject.Button.DualActionButton(
                primaryText = primaryText,
                primaryEvent = RmnCtaUiEvent.ForSale.Primary,
                primaryTestTag = RmnCtaUiEvent.ForSale.Primary.toString(),
                primaryContainerColor = red600,
                primaryTextColor = white,
                primaryBorderColor = red600,
                secondaryText = secondaryText,
                secondaryEvent = RmnCtaUiEvent.ForSale.Secondary,
                secondaryTestTag = RmnCtaUiEvent.ForSale.Secondary.toString(),
                buttonSize = RmnCtaUiObject.Button.DualButtonSize.Symmetric,
            )

        /**
         * Uses ForSale.Secondary, not Primary, so a lone claim-home button reaches the same
         * handler as the dual layout's second button.
         */
        private fun createSingleActionButton(
            @StringRes primaryText: Int,
        ): RmnCtaUiObject.Button.SingleActionButton =
            RmnCtaUiObject.Button.SingleActionButton(
                primaryText = primaryText,
                primaryEvent = RmnCtaUiEvent.ForSale.Secondary,
                primaryTestTag = RmnCtaUiEvent.ForSale.Secondary.toString(),
                primaryTextColor = white,
                primaryContainerColor = buttonPrimary,
                primaryBorderColor = buttonPrimary,
            )
    }
}
