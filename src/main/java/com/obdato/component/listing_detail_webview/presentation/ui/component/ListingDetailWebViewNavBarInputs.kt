/*
 * Declares the read-only state the nav bar reads on each composition: window insets, per-button
 * inputs, style config and two flags. showActionButtons gates the whole right-hand button group,
 * and isReportMenuOpen alone controls the dropdown.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.foundation.layout.WindowInsets

import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonInputs
import com.belvelix.realtor.common.ui.components.LdpSaveButtonInputs
import com.belvelix.realtor.common.ui.components.LdpShareButtonInputs

interface ListingDetailWebViewNavBarInputs {
    val windowInsets: WindowInsets
    val moreOptionsButtonInputs: LdpMoreOptionsButtonInputs
    val showActionButtons: Boolean
    val isReportMenuOpen: Boolean
    val saveButtonInputs: LdpSaveButtonInputs
    val shareButtonInputs: LdpShareButtonInputs
    val hideButtonInputs: LdpHideButtonInputs
    val styleConfig: ListingDetailWebViewNavBarStyleConfig
}
