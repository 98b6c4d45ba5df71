/*
 * Chooses the bottom call-to-action for a listing detail page from three inputs: connection state,
 * builder flag and property status. createButtonConfig routes to a pre-connected or post-connected
 * config builder. Each is a when-chain that returns a ButtonConfig of string, icon, event and
 * test-tag resources. createButton then turns that config into a single-action or dual-action
 * button and wraps it with the property status and an agent profile. The class holds no state, so
 * calls may come in any order.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.usecase.CreateRMNLdpButtonConfigUseCase
import com.obdato.functional.agent.presentation.model.ButtonConfig
import com.obdato.functional.agent.presentation.model.LDPButtonForRMNUIObject
import com.obdato.functional.agent.presentation.model.agentProfile
import com.obdato.functional.agent.presentation.model.events.LDPButtonUIEvent
import com.obdato.functional.rdc_agent.R

class CreateRMNLdpButtonConfigUseCaseImpl : CreateRMNLdpButtonConfigUseCase {

    /**
     * Builder listings win over status because the isBuilder branch is tested first. The statuses
     * for_sale, off_market, recently_sold and ready_to_build get the add-agent prompt, and every
     * other status falls to the notes prompt. Both non-builder branches emit the same ForSale
     * pre-connected event, so only the text and test tag tell them apart.
     */
    private fun preConnectedConfig(isBuilder: Boolean, propertyStatus: PropertyStatus): ButtonConfig {
        return when {
            isBuilder -> ButtonConfig(
                primaryText = R.string.contact_builder,
                primaryEvent = LDPButtonUIEvent.Builder.PreConnected,
                primaryTestTag = "ldp_contact_builder_bottom_cta"
            )
            propertyStatus in listOf(
                PropertyStatus.for_sale,
                PropertyStatus.off_market,
                PropertyStatus.recently_sold,
                PropertyStatus.ready_to_build
            ) -> ButtonConfig(
                primaryText = R.string.agent_connection_add_agent_cta_title,
                primaryEvent = LDPButtonUIEvent.ForSale.PreConnected,
                primaryTestTag = "agent_connection_add_agent_cta_title"
            )
            else -> ButtonConfig(
                primaryText = R.string.agent_connection_add_notes_cta_title,
                primaryEvent = LDPButtonUIEvent.ForSale.PreConnected,
                primaryTestTag = "agent_connection_add_notes_cta_title"
            )
        }
    }

    /**
     * Maps a connected user's context to actions, and as in the pre-connected case, isBuilder is
     * checked before status. Example: with isBuilder false and status recently_sold, the code
     * skips the builder branch, the for-sale list and off_market. It then yields a full-width
     * comment button carrying the RecentlySold event.
     */
    private fun postConnectedConfig(isBuilder: Boolean, propertyStatus: PropertyStatus): ButtonConfig {
        return when {
            isBuilder -> ButtonConfig(
                primaryText = R.string.contact_builder,
                primaryEvent = LDPButtonUIEvent.Builder.PostConnected.Primary,
                primaryTestTag = "ldp_contact_builder_bottom_cta"
            )
            // Only this branch supplies secondary values, so it is the only path in this class
            // that createButton turns into a dual-action button.
            propertyStatus in listOf(
                PropertyStatus.for_sale,
                PropertyStatus.ready_to_build
            ) -> ButtonConfig(
                primaryText = R.string.schedule_tour,
                primaryEvent = LDPButtonUIEvent.ForSale.PostConnected.Primary,
                primaryTestTag = "ldp_schedule_tour_bottom_cta",
                primaryIcon = R.drawable.ic_schedule_tour,
                secondaryText = R.string.comment,
                secondaryEvent = LDPButtonUIEvent.ForSale.PostConnected.Secondary,
                secondaryTestTag = "ldp_comment_bottom_cta",
                secondaryIcon = R.drawable.ic_comment
            )
            propertyStatus == PropertyStatus.off_market -> ButtonConfig(
                primaryText = R.string.comment,
                primaryEvent = LDPButtonUIEvent.OffMarket.PostConnected.Primary,
                primaryTestTag = "ldp_comment_bottom_cta",
                primaryIcon = R.drawable.ic_comment_full_width,
                isFullWidth = true
            )
            propertyStatus == PropertyStatus.recently_sold -> ButtonConfig(
                primaryText = R.string.comment,
                primaryEvent = LDPButtonUIEvent.RecentlySold.PostConnected.Primary,
                primaryTestTag = "ldp_comment_bottom_cta",
                primaryIcon = R.drawable.ic_comment_full_width,
                isFullWidth = true
            )
            else -> ButtonConfig(
                primaryText = R.string.agent_connection_add_notes_cta_title,
                primaryEvent = LDPButtonUIEvent.ForSale.PostConnected.Primary,
                primaryTestTag = "agent_connection_add_notes_cta_title"
            )
        }
    }

    /**
     * A dual button needs both secondaryText and secondaryEvent to be non-null. If either is
     * missing, the secondary fields are dropped and a single button is built from the primary
     * fields only. A missing secondary test tag alone does not prevent the dual button; it is
     * replaced by a fallback.
     */
    private fun createButton(propertyStatus: PropertyStatus, buttonConfig: ButtonConfig): LDPButtonForRMNUIObject {
        val button = when {
            buttonConfig.secondaryText != null && buttonConfig.secondaryEvent != null -> {
                LDPButtonForRMNUIObject.Button.DualActionButton(
                    primaryText = buttonConfig.primaryText,
                    primaryEvent = buttonConfig.primaryEvent,
                    primaryTestTag = buttonConfig.primaryTestTag,
                    primaryIcon = buttonConfig.primaryIcon,
                    secondaryText = buttonConfig.secondaryText,
                    secondaryEvent = buttonConfig.secondaryEvent,
                    secondaryTestTag = buttonConfig.secondaryTestTag ?: "",
                    secondaryIcon = buttonConfig.secondaryIcon,
                )
            }
            else -> {
                LDPButtonForRMNUIObject.Button.SingleActionButton(
                    primaryButtonText = buttonConfig.primaryText,
                    primaryEvent = buttonConfig.primaryEvent,
                    primaryTestTag = buttonConfig.primaryTestTag,
                    primaryIcon = buttonConfig.primaryIcon
                )
            }
        }

        return LDPButtonForRMNUIObject(
            propertyStatus = propertyStatus,
            agentProfile = agentProfile(),
            buttonUiEvent = button
        )
    }

    private fun buildPreConnectedButton(propertyStatus: PropertyStatus, isBuilder: Boolean): LDPButtonForRMNUIObject {
        val config = preConnectedConfig(isBuilder, propertyStatus)
        return createButton(propertyStatus, config)
    }

    private fun buildPostConnectedButton(propertyStatus: PropertyStatus, isBuilder: Boolean): LDPButtonForRMNUIObject {
        val config = postConnectedConfig(isBuilder, propertyStatus)
        return createButton(propertyStatus, config)
    }

    /**
     * Example: with isConnected false, isBuilder false and status for_sale, the call goes through
     * buildPreConnectedButton and yields a single add-agent button. With isConnected true, the
     * same input yields the schedule-tour plus comment dual button.
     */
    override fun createButtonConfig(
        propertyStatus: PropertyStatus,
        isConnected: Boolean,
        isBuilder: Boolean
    ): LDPButtonForRMNUIObject = if (isConnected) {
        buildPostConnectedButton(propertyStatus, isBuilder)
    } else {
        buildPreConnectedButton(propertyStatus, isBuilder)
    }
}
