/*
 * Converts listing-detail load-time milestones into tracking events measured against the current
 * load-time session from the shared session holder. Each milestone becomes a matching tracking
 * action carrying the session id and listing vertical. Timed milestones also carry the elapsed
 * time since the session's tap origin. Content loaded and flow failed end the session, so a new
 * session must be started in the holder before later milestones produce events.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import android.os.SystemClock
import com.belvelix.foundation.analytics.loadtime.LdpLoadTimeSessionHolder
import com.obdato.component.listing_detail_webview.domain.model.observability.LdpLoadTimeMilestone
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import javax.inject.Inject

class RecordLdpLoadTimeMilestoneUseCaseImpl @Inject constructor(
    private val sessionHolder: LdpLoadTimeSessionHolder
) : RecordLdpLoadTimeMilestoneUseCase {

    override fun recordMilestone(milestone: LdpLoadTimeMilestone): TrackingEvent? {
        // With no active session nothing is recorded and null is returned, including for any
        // milestone that arrives after a terminal one has cleared the holder.
        val session = sessionHolder.current() ?: return null
        // The elapsed time only makes sense if tapOriginMs was taken from the same elapsedRealtime
        // clock; for example, an origin of 1000 and a current reading of 1450 give 450 ms.
        val elapsedMs = SystemClock.elapsedRealtime() - session.tapOriginMs

        // The when is used as a value and has no else branch, so adding a milestone type forces a
        // new branch here. FlowFailed reports its reason instead of an elapsed time.
        val action = when (milestone) {
            LdpLoadTimeMilestone.GetHomeCompleted ->
                TrackingAction.LoadTimeGetHomeCompleted(
                    elapsedMs = elapsedMs,
                    sessionId = session.sessionId,
                    listingVertical = session.listingVertical
                )

            LdpLoadTimeMilestone.HostViewAppeared ->
                TrackingAction.LoadTimeHostViewAppeared(
                    elapsedMs = elapsedMs,
                    sessionId = session.sessionId,
                    listingVertical = session.listingVertical
                )

            LdpLoadTimeMilestone.ContentLoaded ->
                TrackingAction.LoadTimeContentLoaded(
                    elapsedMs = elapsedMs,
                    sessionId = session.sessionId,
                    listingVertical = session.listingVertical
                )

            is LdpLoadTimeMilestone.FlowFailed ->
                TrackingAction.LoadTimeFlowFailed(
                    sessionId = session.sessionId,
                    reason = milestone.reason,
                    listingVertical = session.listingVertical
                )
        }

        // Terminal milestones end the load-time session
        if (milestone is LdpLoadTimeMilestone.ContentLoaded
            || milestone is LdpLoadTimeMilestone.FlowFailed
        ) {
            // Clearing happens after the action is built, so the terminal event still uses the
            // session's id and vertical.
            sessionHolder.clear()
        }

        // Only the event is returned; publishing it is left to the caller.
        return TrackingEvent(action)
    }
}
