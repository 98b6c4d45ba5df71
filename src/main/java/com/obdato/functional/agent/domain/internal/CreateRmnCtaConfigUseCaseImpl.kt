/*
 * Builds one RmnCtaConfig per call. A when picks the button shape in precedence order, and every
 * test tag is built from an srp or ldp prefix.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.domain.model.RmnCtaConfig
import com.obdato.functional.agent.domain.usecase.CreateRmnCtaConfigUseCase
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent
import com.obdato.functional.rdc_agent.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Chooses the RMN call-to-action buttons from the builder flag, the property status and whether a
 * tour is already requested. The builder flag wins over any status; off-market and recently-sold
 * homes get chat alone; every other status gets the tour button beside chat. A requested tour turns
 * the tour button into an outlined "Tour requested" one whose tap asks to cancel it.
 */
class CreateRmnCtaConfigUseCaseImpl @Inject constructor() : CreateRmnCtaConfigUseCase {

    /**
     * isFromSrp changes only the test tag prefix and, in the default branch, the label:
     * request_tour when true, schedule_tour when false.
     */
    override fun createRmnCtaConfig(
        propertyStatus: PropertyStatus,
        isBuilder: Boolean,
        isFromSrp: Boolean,
        hasTourRequested: Boolean
    ): Flow<RmnCtaConfig> {
        // The prefix for every test tag. For example, true gives "srp_chat_bottom_cta" and false
        // gives "ldp_chat_bottom_cta".
        val prefix = if (isFromSrp) "srp" else "ldp"
        // Branches are checked top to bottom. hasTourRequested therefore matters only for
        // non-builder homes whose status is neither off_market nor recently_sold; a builder home
        // with a requested tour still gets the contact-builder button.
        val button = when {
            isBuilder -> RmnCtaConfig.Button.Single(
                text = R.string.contact_builder,
                event = RmnCtaUiEvent.Builder.Primary,
                testTag = "${prefix}_contact_builder_bottom_cta"
            )
            propertyStatus == PropertyStatus.off_market -> chatButton(RmnCtaUiEvent.OffMarket.Primary, prefix)
            propertyStatus == PropertyStatus.recently_sold -> chatButton(RmnCtaUiEvent.RecentlySold.Primary, prefix)
            // The outlined scheme and monochrome icons on both halves set this state apart. The
            // chat half keeps the same ForSale.Secondary event and chat tag as the default branch.
            hasTourRequested -> RmnCtaConfig.Button.Dual(
                primaryText = R.string.tour_requested,
                primaryEvent = RmnCtaUiEvent.CancelTourRequest,
                primaryTestTag = "${prefix}_tour_requested_bottom_cta",
                primaryIcon = RmnCtaConfig.Icon.Calendar,
                secondaryText = R.string.chat,
                secondaryEvent = RmnCtaUiEvent.ForSale.Secondary,
                secondaryTestTag = "${prefix}_chat_bottom_cta",
                secondaryIcon = RmnCtaConfig.Icon.Chat,
                colorScheme = RmnCtaConfig.ColorScheme.Outlined,
                primaryIconStyle = RmnCtaConfig.IconStyle.Monochrome,
                secondaryIconStyle = RmnCtaConfig.IconStyle.Monochrome
            )
            else -> RmnCtaConfig.Button.Dual(
                primaryText = if (isFromSrp) R.string.request_tour else R.string.schedule_tour,
                primaryEvent = RmnCtaUiEvent.ForSale.Primary,
                primaryTestTag = "${prefix}_schedule_tour_bottom_cta",
                primaryIcon = RmnCtaConfig.Icon.Calendar,
                secondaryText = R.string.chat,
                secondaryEvent = RmnCtaUiEvent.ForSale.Secondary,
                secondaryTestTag = "${prefix}_chat_bottom_cta",
                secondaryIcon = RmnCtaConfig.Icon.Chat,
                secondaryIconStyle = RmnCtaConfig.IconStyle.Monochrome
            )
        }
        // flowOf emits this single config and completes. The inputs are read once, so a change of
        // status or tour state needs a new call.
        return flowOf(RmnCtaConfig(propertyStatus = propertyStatus, button = button))
    }

    /**
     * Single chat button shared by off-market and recently-sold homes. Only the event differs
     * between the two, and the tag is always <prefix>_chat_bottom_cta.
     */
    private fun chatButton(event: RmnCtaUiEvent, prefix: String) = RmnCtaConfig.Button.Single(
        text = R.string.chat,
        event = event,
        testTag = "${prefix}_chat_bottom_cta",
        icon = RmnCtaConfig.Icon.Chat
    )
}
