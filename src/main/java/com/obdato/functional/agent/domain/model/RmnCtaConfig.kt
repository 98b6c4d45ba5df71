package com.obdato.functional.agent.domain.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent

@Stable
data class RmnCtaConfig(
    val propertyStatus: PropertyStatus,
    val button: Button,
) {

    /**
     * The button configuration
     */
    @Stable
    sealed class Button {

        /**
         * No buttons
         */
        @Stable
        data object None : Button()

        /**
         * A single button
         * @param text The button text
         * @param event The event to send when the button is clicked
         * @param testTag The test tag for the button
         * @param colorScheme The color scheme of the button
         * @param iconStyle The icon style of the button
         * @param icon The icon of the button
         */
        @Stable
        data class Single(
            @StringRes val text: Int,
            val event: RmnCtaUiEvent,
            val testTag: String,
            val colorScheme: ColorScheme = ColorScheme.Primary,
            val iconStyle: IconStyle = IconStyle.Default,
            val icon: Icon? = null,
        ) : Button()

        /**
         * Two buttons
         * @param primaryText The primary button text
         * @param secondaryText The secondary button text
         * @param primaryEvent The event to send when the primary button is clicked
         * @param secondaryEvent The event to send when the secondary button is clicked
         * @param primaryTestTag The test tag for the primary button
         * @param secondaryTestTag The test tag for the secondary button
         * @param primaryIcon The icon for the primary button
         * @param secondaryIcon The icon for the secondary button
         * @param colorScheme The color scheme of both buttons
         * @param primaryIconStyle The icon style of the primary button
         * @param secondaryIconStyle The icon style of the secondary button
         */
        @Stable
        data class Dual(
            @StringRes val primaryText: Int,
            val primaryEvent: RmnCtaUiEvent,
            val primaryTestTag: String,
            val primaryIcon: Icon? = null,
            @StringRes val secondaryText: Int,
            val secondaryEvent: RmnCtaUiEvent,
            val secondaryTestTag: String,
            val secondaryIcon: Icon? = null,
            val colorScheme: ColorScheme = ColorScheme.Primary,
            val primaryIconStyle: IconStyle = IconStyle.Default,
            val secondaryIconStyle: IconStyle = IconStyle.Default,
        ) : Button()
    }

    /**
     * Dual holds a single colorScheme shared by both buttons, while icon styles are set per
     * button. Single and Dual both default to Primary.
     */
    enum class ColorScheme {
        Primary,
        Outlined
    }

    /**
     * Icon fields are nullable and default to null, so a button built without one carries no Icon
     * value.
     */
    enum class Icon {
        Calendar,
        Chat,
    }

    /**
     * Chosen per button, so the two buttons of a Dual can differ in icon style even though they
     * share one colour scheme. The default is Default.
     */
    enum class IconStyle {
        Default,
        Monochrome
    }
}
