/*
 * Contract for turning a load-time milestone into a tracking event, or null when none is produced.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import com.obdato.component.listing_detail_webview.domain.model.observability.LdpLoadTimeMilestone
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent

interface RecordLdpLoadTimeMilestoneUseCase {
    fun recordMilestone(milestone: LdpLoadTimeMilestone): TrackingEvent?
}
