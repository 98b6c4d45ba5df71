/*
 * Contract that decides, from launch data, whether a listing detail page should open on the web.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData

interface DestinationLdpShouldBeWebUseCase {
    fun shouldBeWeb(launchData: WebViewLaunchData): Boolean
}
