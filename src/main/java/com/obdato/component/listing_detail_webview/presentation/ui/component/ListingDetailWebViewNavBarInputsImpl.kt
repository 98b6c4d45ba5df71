/*
 * Provides a data-class implementation of the nav bar inputs in which every property has a
 * default. A caller can build it with no arguments and override only what it needs through named
 * arguments or copy().
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.foundation.layout.WindowInsets

import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonInputs
import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonInputsImpl
import com.belvelix.realtor.common.ui.components.LdpSaveButtonInputs
import com.belvelix.realtor.common.ui.components.LdpSaveButtonInputsImpl
import com.belvelix.realtor.common.ui.components.LdpShareButtonInputs
import com.belvelix.realtor.common.ui.components.LdpShareButtonInputsImpl

/**
 * With all defaults, the bar shows only the close button and the report menu is closed. The insets
 * are zero on all four sides, so the bar adds no system-bar padding unless real insets are passed.
 */
data class ListingDetailWebViewNavBarInputsImpl(
    override val showActionButtons: Boolean = false,
    override val saveButtonInputs: LdpSaveButtonInputs = LdpSaveButtonInputsImpl(),
    override val shareButtonInputs: LdpShareButtonInputs = LdpShareButtonInputsImpl(),
    override val hideButtonInputs: LdpHideButtonInputs = LdpHideButtonInputsImpl(),
    override val moreOptionsButtonInputs: LdpMoreOptionsButtonInputs = LdpMoreOptionsButtonInputsImpl(),
    override val styleConfig: ListingDetailWebViewNavBarStyleConfig = ListingDetailWebViewNavBarStyleConfig(),
    override val isReportMenuOpen: Boolean = false,
    override val windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0)
) : ListingDetailWebViewNavBarInputs
