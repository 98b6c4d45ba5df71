/*
 * Collects what the nav bar calls back into. onBackClick comes from the close button,
 * onReportProblemClick from the menu item, and onReportMenuToggle from menu dismissal. The button
 * output objects pass unchanged to each child button.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonOutputs
import com.belvelix.realtor.common.ui.components.LdpSaveButtonOutputs
import com.belvelix.realtor.common.ui.components.LdpShareButtonOutputs

interface ListingDetailWebViewNavBarOutputs {
    val onBackClick: () -> Unit
    val hideButtonOutputs: LdpHideButtonOutputs
    val shareButtonOutputs: LdpShareButtonOutputs
    val saveButtonOutputs: LdpSaveButtonOutputs
    val onReportProblemClick: () -> Unit
    val moreOptionsButtonOutputs: LdpMoreOptionsButtonOutputs
    val onReportMenuToggle: (expanded: Boolean) -> Unit
}
