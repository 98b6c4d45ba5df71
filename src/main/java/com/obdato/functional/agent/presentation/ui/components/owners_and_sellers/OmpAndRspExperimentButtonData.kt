/*
 * Supplies prebuilt button models for four experiment variants: two dual-action Omp ones and two
 * single-action Rsp ones, which differ only in a text resource. Each variant's default value is
 * built by a private companion factory when the variant is constructed without arguments. The dual
 * factory fixes the primary label, both events and the red filled colors and takes the secondary
 * label. The single factory takes the label and applies a white container with buttonPrimary text
 * and border.
 */
package com.obdato.functional.agent.presentation.ui.components.owners_and_sellers

import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.rdc_agent.R

/**
 * Sealed, so a `when` over these variants must handle all four.
 */
sealed class OmpAndRspExperimentButtonData {
    data class OmpV1(
        val buttonData: RmnCtaUiObject.Button.DualActionButton = createDualActionButton(R.string.omp_rsp_experiment_text_v1)
    ) : OmpAndRspExperimentButtonData()

    data class OmpV2(
        val buttonData: RmnCtaUiObject.Button.DualActionButton = createDualActionButton(R.string.omp_rsp_experiment_text_v2)
    ) : OmpAndRspExperimentButtonData()

    /**
     * Uses the same v1 text as OmpV1, but here as the only, primary label rather than as a
     * secondary one.
     */
    data class RspV1(
        val buttonData: RmnCtaUiObject.Button.SingleActionButton = createSingleActionButton(R.string.omp_rsp_experiment_text_v1)
    ) : OmpAndRspExperimentButtonData()

    data class RspV2(
        val buttonData: RmnCtaUiObject.Button.SingleActionButton = createSingleActionButton(R.string.omp_rsp_experiment_text_v2)
    ) : OmpAndRspExperimentButtonData()

    companion object {
        private fun createDualActionButton(secondaryText: Int): RmnCtaUiObject.Button.DualActionButton {
            val primaryText = R.string.omp_experiment_primary_text
            val primaryEvent = RmnCtaUiEvent.ForSale.PostConnected.Primary
            val secondaryEvent = RmnCtaUiEvent.ForSale.PostConnected.Secondary
            // Test tags come from each event's toString(), so changing an event's string form
            // changes the tags that tests look up.
            val primaryTestTag = primaryEvent.toString()
            val secondaryTestTag = secondaryEvent.toString()
            val primaryContainerColor = red600
            val primaryTextColor = white
            val primaryBorderColor = red600
            // Symmetric sizing is fixed here, so both Omp variants share it.
            val size = RmnCtaUiObject.Button.DualButtonSize.Symmetric

            return RmnCtaUiObject.Button.DualActionButton(
                primaryText = primaryText,
                primaryEvent = primaryEvent,
                primaryTestTag = primaryTestTag,
                primaryContainerColor = primaryContainerColor,
                primaryTextColor = primaryTextColor,
                primaryBorderColor = primaryBorderColor,
                secondaryText = secondaryText,
                secondaryEvent = secondaryEvent,
                secondaryTestTag = secondaryTestTag,
                size = size
            )
        }

        private fun createSingleActionButton(primaryText: Int): RmnCtaUiObject.Button.SingleActionButton {
            // The single button sends the post-connected Secondary event, the same event as the
            // dual button's secondary action, not the Primary one.
            val secondaryEvent = RmnCtaUiEvent.ForSale.PostConnected.Secondary

            return RmnCtaUiObject.Button.SingleActionButton(
                primaryText = primaryText,
                primaryEvent = secondaryEvent,
                primaryTestTag = secondaryEvent.toString(),
                primaryContainerColor = white,
                primaryTextColor = buttonPrimary,
                primaryBorderColor = buttonPrimary
            )
        }
    }
}
