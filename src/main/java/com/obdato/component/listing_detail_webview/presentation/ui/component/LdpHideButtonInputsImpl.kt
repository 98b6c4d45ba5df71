/*
 * Chooses the hide button's appearance from a single isHidden flag, with tint and sizes shared by
 * both states.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

class LdpHideButtonInputsImpl(
    val isHidden: Boolean = false,
    override val enabled: Boolean = true
) : LdpHideButtonInputs {

    /**
     * A new config is built on every read, but as a data class two reads still compare equal. For
     * example, isHidden = true gives the unhide icon, "Unhide listing" and
     * ldp_navbar_unhidelisting_button, while the default false gives the hide variants.
     */
    override val stateConfig: HideButtonStateConfig
        get() = if (isHidden) {
            HideButtonStateConfig(
                iconRes = LdpHideButtonStyleConfig.unhideIconRes,
                contentDescription = "Unhide listing",
                testTag = "ldp_navbar_unhidelisting_button",
                iconTint = LdpHideButtonStyleConfig.iconTint,
                iconSize = LdpHideButtonStyleConfig.iconSize,
                buttonSize = LdpHideButtonStyleConfig.buttonSize
            )
        } else {
            HideButtonStateConfig(
                iconRes = LdpHideButtonStyleConfig.hideIconRes,
                contentDescription = "Hide listing",
                testTag = "ldp_navbar_hidelisting_button",
                iconTint = LdpHideButtonStyleConfig.iconTint,
                iconSize = LdpHideButtonStyleConfig.iconSize,
                buttonSize = LdpHideButtonStyleConfig.buttonSize
            )
        }
}
