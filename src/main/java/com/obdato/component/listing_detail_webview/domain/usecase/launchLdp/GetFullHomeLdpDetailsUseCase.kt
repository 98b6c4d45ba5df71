package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams
import kotlinx.coroutines.flow.Flow

/**
 * An abstraction for retrieving Full HomeDetails for a listing
 */
interface GetFullHomeLdpDetailsUseCase {
    /**
     * Emits the listing's web-view launch data, or null when it has none.
     */
    operator fun invoke(params: WebViewTypeParams): Flow<WebViewLaunchData?>
}
