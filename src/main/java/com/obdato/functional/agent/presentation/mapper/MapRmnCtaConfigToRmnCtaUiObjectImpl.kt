/*
 * Turns a domain call-to-action configuration and an optional agent profile into the UI object a
 * screen renders. mapCtaConfig picks the button variant from config.button. It resolves the
 * variant's color scheme through buttonColors and each optional icon through iconResourceId, then
 * wraps the button with the property status and a profile. Both helpers use exhaustive when
 * branches, so a new ColorScheme, Icon or IconStyle value will not compile until it is mapped
 * here. No state is kept between calls.
 */
package com.obdato.functional.agent.presentation.mapper

import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.Black
import com.belvelix.realtor.common.ui.components.theme.Red600
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.functional.agent.domain.mapper.MapRmnCtaConfigToRmnCtaUiObject
import com.obdato.functional.agent.domain.model.RmnCtaConfig
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.sampleAgentProfile
import com.obdato.functional.rdc_agent.R
import javax.inject.Inject

internal class MapRmnCtaConfigToRmnCtaUiObjectImpl @Inject constructor() : MapRmnCtaConfigToRmnCtaUiObject {

    /**
     * Groups the three colors that one color scheme fixes for a button, so each scheme is resolved
     * in one place.
     */
    private data class ButtonColors(
        val containerColor: Color,
        val textColor: Color,
        val borderColor: Color
    )

    /**
     * Primary yields a filled Red600 button with White text, while Outlined yields a White fill
     * with Black text and a Black border.
     */
    private fun buttonColors(scheme: RmnCtaConfig.ColorScheme): ButtonColors {
        return when (scheme) {
            RmnCtaConfig.ColorScheme.Primary -> ButtonColors(
                containerColor = Red600,
                textColor = White,
                borderColor = Red600
            )
            RmnCtaConfig.ColorScheme.Outlined -> ButtonColors(
                containerColor = White,
                textColor = Black,
                borderColor = Black
            )
        }
    }

    /**
     * The drawable depends on both the icon and its style, e.g. Chat with Monochrome yields
     * ic_chat_monochrome.
     */
    private fun iconResourceId(icon: RmnCtaConfig.Icon, iconStyle: RmnCtaConfig.IconStyle): Int {
        return when (icon) {
            RmnCtaConfig.Icon.Calendar -> when (iconStyle) {
                RmnCtaConfig.IconStyle.Default -> R.drawable.ic_calendar
                RmnCtaConfig.IconStyle.Monochrome -> R.drawable.ic_calendar_monochrome
            }
            RmnCtaConfig.Icon.Chat -> when (iconStyle) {
                RmnCtaConfig.IconStyle.Default -> R.drawable.ic_chat
                RmnCtaConfig.IconStyle.Monochrome -> R.drawable.ic_chat_monochrome
            }
        }
    }

    override fun mapCtaConfig(config: RmnCtaConfig, agentProfile: AgentProfile?): RmnCtaUiObject {
        // A null profile is replaced by the sample profile, so the result always carries a
        // non-null profile.
        val profile = agentProfile ?: sampleAgentProfile()
        val status = config.propertyStatus

        val button: RmnCtaUiObject.Button = when (val buttonType = config.button) {
            RmnCtaConfig.Button.None -> RmnCtaUiObject.Button.Hidden

            is RmnCtaConfig.Button.Single -> {
                val colors = buttonColors(buttonType.colorScheme)
                // A null icon stays null, and iconResourceId runs only when an icon is set.
                RmnCtaUiObject.Button.SingleActionButton(
                    primaryText = buttonType.text,
                    primaryEvent = buttonType.event,
                    primaryTestTag = buttonType.testTag,
                    primaryIcon = buttonType.icon?.let { iconResourceId(it, buttonType.iconStyle) },
                    primaryContainerColor = colors.containerColor,
                    primaryTextColor = colors.textColor,
                    primaryBorderColor = colors.borderColor
                )
            }

            is RmnCtaConfig.Button.Dual -> {
                // Only the primary action takes colors from the scheme; the secondary action is
                // built from its text, event, test tag and icon alone.
                val colors = buttonColors(buttonType.colorScheme)
                RmnCtaUiObject.Button.DualActionButton(
                    primaryText = buttonType.primaryText,
                    primaryEvent = buttonType.primaryEvent,
                    primaryTestTag = buttonType.primaryTestTag,
                    primaryIcon = buttonType.primaryIcon
                        ?.let { iconResourceId(it, buttonType.primaryIconStyle) },
                    primaryContainerColor = colors.containerColor,
                    primaryTextColor = colors.textColor,
                    primaryBorderColor = colors.borderColor,
                    secondaryText = buttonType.secondaryText,
                    secondaryEvent = buttonType.secondaryEvent,
                    secondaryTestTag = buttonType.secondaryTestTag,
                    secondaryIcon = buttonType.secondaryIcon
                        ?.let { iconResourceId(it, buttonType.secondaryIconStyle) }
                )
            }
        }

        // propertyType receives the config's property status unchanged.
        return RmnCtaUiObject(
            propertyType = status,
            agentProfile = profile,
            button = button
        )
    }
}
