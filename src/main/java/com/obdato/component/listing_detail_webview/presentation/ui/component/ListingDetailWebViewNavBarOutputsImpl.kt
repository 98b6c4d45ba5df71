package com.obdato.component.listing_detail_webview.presentation.ui.component

import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonOutputs
import com.belvelix.realtor.common.ui.components.LdpMoreOptionsButtonOutputsImpl
import com.belvelix.realtor.common.ui.components.LdpSaveButtonOutputs
import com.belvelix.realtor.common.ui.components.LdpSaveButtonOutputsImpl
import com.belvelix.realtor.common.ui.components.LdpShareButtonOutputs
import com.belvelix.realtor.common.ui.components.LdpShareButtonOutputsImpl

/**
 * Default implementation of [ListingDetailWebViewNavBarOutputs].
 *
 * Button outputs default to the shared LDP button output implementations.
 * Report problem callbacks default to no-ops and can be overridden.
 */
data class ListingDetailWebViewNavBarOutputsImpl(
    override val onBackClick: () -> Unit,
    override val saveButtonOutputs: LdpSaveButtonOutputs = LdpSaveButtonOutputsImpl(),
    override val shareButtonOutputs: LdpShareButtonOutputs = LdpShareButtonOutputsImpl(),
    override val hideButtonOutputs: LdpHideButtonOutputs = LdpHideButtonOutputsImpl(),
    override val moreOptionsButtonOutputs: LdpMoreOptionsButtonOutputs = LdpMoreOptionsButtonOutputsImpl(),
    override val onReportProblemClick: () -> Unit = {},
    override val onReportMenuToggle: (Boolean) -> Unit = {},
) : ListingDetailWebViewNavBarOutputs
