/*
 * Holds what a call-to-action area needs: a property status, an agent profile and a Button state
 * that is hidden, one action or two actions. Both action variants override every primary field of
 * the sealed base, so code holding a Button can read primary text, event, tag, icon and colors
 * without checking the variant. Hidden reads only the base defaults.
 */
package com.obdato.functional.agent.presentation.model

import androidx.compose.ui.graphics.Color
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent

class RmnCtaUiObject(
    val propertyType: PropertyStatus,
    val agentProfile: AgentProfile,
    val button: Button,
) {
    /**
     * The defaults here (text 0, null event, empty tag, null icon, unspecified colors) are what
     * Hidden exposes. Reads through a Button reference of either action variant return that
     * variant's own overridden values.
     */
    sealed class Button(
        open val primaryText: Int = 0,
        open val primaryEvent: RmnCtaUiEvent? = null,
        open val primaryTestTag: String = "",
        open val primaryIcon: Int? = null,
        open val primaryContainerColor: Color = Color.Unspecified,
        open val primaryTextColor: Color = Color.Unspecified,
        open val primaryBorderColor: Color = Color.Unspecified,
    ) {
        data object Hidden : Button()

        data class SingleActionButton(
            override val primaryText: Int,
            override val primaryEvent: RmnCtaUiEvent,
            override val primaryTestTag: String,
            override val primaryIcon: Int? = null,
            override val primaryContainerColor: Color,
            override val primaryTextColor: Color,
            override val primaryBorderColor: Color,
        ) : Button(
            primaryText,
            primaryEvent,
            primaryTestTag,
            primaryContainerColor = primaryContainerColor,
            primaryTextColor = primaryTextColor,
            primaryBorderColor = primaryBorderColor,
        )

        /**
         * The second action has its own text, event, tag and icon, but no color fields, so only
         * the primary colors exist for this variant.
         */
        data class DualActionButton(
            override val primaryText: Int,
            override val primaryEvent: RmnCtaUiEvent,
            override val primaryTestTag: String,
            override val primaryIcon: Int? = null,
            override val primaryContainerColor: Color,
            override val primaryTextColor: Color,
            override val primaryBorderColor: Color,
            val secondaryText: Int,
            val secondaryEvent: RmnCtaUiEvent,
            val secondaryTestTag: String,
            val secondaryIcon: Int? = null,
            val isLoading: Boolean = false,
            val buttonSize: DualButtonSize = DualButtonSize.Default,
        ) : Button(
            primaryText,
            primaryEvent,
            primaryTestTag,
            primaryContainerColor = primaryContainerColor,
            primaryTextColor = primaryTextColor,
            primaryBorderColor = primaryBorderColor,
        )

        /**
         * Each size carries a Float value: 2f for Default and 1f for Symmetric. DualActionButton
         * uses Default when no size is given.
         */
        enum class DualButtonSize(val value: Float) {
            Default(2f),
            Symmetric(1f),
        }
    }
}
