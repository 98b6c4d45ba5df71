package com.obdato.component.listing_detail_webview.domain.model

import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.AnalyticsEvent

/**
 * What the web listing page asked for, once a url or bridge message has been parsed, validated
 * and mapped.
 */
sealed class ProcessWebEventResult {
    data class NavigateToNativeFeature(val navigationEvent: DomainNavigationEvent) : ProcessWebEventResult()

    data class OpenBrowser(val url: String) : ProcessWebEventResult()

    data class OpenCustomTab(val url: String) : ProcessWebEventResult()

    data class TrackAnalytics(val analyticsEvent: AnalyticsEvent) : ProcessWebEventResult()

    data object NotHandled : ProcessWebEventResult()
}
