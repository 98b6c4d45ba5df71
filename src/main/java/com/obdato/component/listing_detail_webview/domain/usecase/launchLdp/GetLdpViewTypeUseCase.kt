package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams
import kotlinx.coroutines.flow.Flow

/**
 * A null emission means the listing does not open in the web view, so callers must check it.
 */
interface GetLdpViewTypeUseCase {
    suspend fun resolveViewType(
        webViewTypeParams: WebViewTypeParams
    ): Flow<WebViewLaunchData?>
}
