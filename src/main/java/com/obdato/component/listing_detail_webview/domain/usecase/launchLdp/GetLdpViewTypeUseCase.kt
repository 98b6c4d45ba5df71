package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.obdato.component.listing_detail_webview.domain.model.WebViewTypeParams

/**
 * The result is untyped and may be null, so callers must check it.
 */
interface GetLdpViewTypeUseCase {
    suspend fun resolveViewType(
        webViewTypeParams: WebViewTypeParams
    ): Any?
}
