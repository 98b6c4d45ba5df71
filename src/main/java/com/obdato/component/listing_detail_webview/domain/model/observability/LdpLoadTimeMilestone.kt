/*
 * Defines a closed set of four milestones; three are singletons and FlowFailed alone carries a
 * reason string.
 */
package com.obdato.component.listing_detail_webview.domain.model.observability

sealed class LdpLoadTimeMilestone {
    data object GetHomeCompleted : LdpLoadTimeMilestone()
    data object HostViewAppeared : LdpLoadTimeMilestone()
    data object ContentLoaded : LdpLoadTimeMilestone()
    data class FlowFailed(val reason: String) : LdpLoadTimeMilestone()
}
