package com.obdato.component.listing_detail_webview.domain.usecase.experiment

import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData

/**
 * Tracks an experiment exposure event for the LDP WebView.
 *
 * Implementations must handle the case where the experiment data
 * cannot be resolved without throwing.
 */
interface TrackLdpWebViewExposureUseCase {
    /**
     * Records an experiment exposure for the LDP WebView identified by [launchData].
     *
     * @param launchData Launch parameters that identify the listing used for
     *   vertical resolution and experiment matching.
     */
    fun trackExposure(launchData: WebViewLaunchData)
}
