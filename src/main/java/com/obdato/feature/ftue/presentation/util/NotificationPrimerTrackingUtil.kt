/*
 * Sends analytics for the notification primer screen and the OS notification permission dialog by
 * two routes. Opt-in, opt-out and denial results go to RDCTrackerManager as custom NOTIFICATION
 * events for New Relic, each tagged with the flow name and the Braze device ID read at call time.
 * Screen and dialog interactions go through an AnalyticEventBuilder from buildEventBuilder. Per
 * event, the builder adds a position, click action, page type or modal fields before send.
 * trackImpression also marks the primer as seen in Braze, so it changes state as well as logging.
 * The class holds no mutable fields of its own.
 */
package com.obdato.feature.ftue.presentation.util

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

class NotificationPrimerTrackingUtil @Inject constructor(
    private val trackerManager: RDCTrackerManager,
    private val braze: IRealtorBraze
) {

    /**
     * Common base for every builder-route event: only the action and site section are set here,
     * and each caller adds its own fields and calls send.
     */
    private fun buildEventBuilder(action: Action, siteSection: String) =
        AnalyticEventBuilder()
            .setAction(action)
            .setSiteSection(siteSection)

    /**
     * Used for the primer's own buttons, which carry a caller-given position and a fixed click
     * action but no page type.
     */
    private fun sendWithPosition(action: Action, siteSection: String, position: String, clickAction: String) {
        buildEventBuilder(action, siteSection)
            .setPosition(position)
            .setClickAction(clickAction)
            .send()
    }

    /**
     * Used for the OS permission dialog clicks, which also carry a page type naming the permission
     * step.
     */
    private fun sendWithPageType(action: Action, siteSection: String, pageType: String, position: String, clickAction: String) {
        buildEventBuilder(action, siteSection)
            .setPageType(pageType)
            .setPosition(position)
            .setClickAction(clickAction)
            .send()
    }

    // Push notification opt-in / opt-out tracking via RDCTrackerManager directly
    internal fun trackOptedIn(optInFlow: String, newNotificationFrequency: String) {
        // Only the opt-in event carries a "frequency" attribute; opt-out and denial send just the
        // flow and device ID.
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.PUSH_NOTIFICATION_OPTED_IN,
                attributes = mapOf(
                    "flow" to optInFlow,
                    "frequency" to newNotificationFrequency,
                    "deviceId" to braze.getBrazeDeviceId()
                ),
                group = DevAnalyticGroup.NOTIFICATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    internal fun trackOptedOut(optInFlow: String) {
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.PUSH_NOTIFICATION_OPTED_OUT,
                attributes = mapOf(
                    "flow" to optInFlow,
                    "deviceId" to braze.getBrazeDeviceId()
                ),
                group = DevAnalyticGroup.NOTIFICATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    internal fun trackDenied(optInFlow: String) {
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.PUSH_NOTIFICATION_DENIED,
                attributes = mapOf(
                    "flow" to optInFlow,
                    "deviceId" to braze.getBrazeDeviceId()
                ),
                group = DevAnalyticGroup.NOTIFICATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    // Permission dialog tracking via AnalyticEventBuilder
    internal fun trackPermissionAllowed(siteSection: String) {
        // The page type string matches the suffix used for the modal name in
        // trackPermissionDialogImpression, so dialog clicks and the dialog impression share that
        // name.
        sendWithPageType(
            action = Action.OS_NOTIFICATION_PERMISSION_DIALOG_ALLOW_CLICKED,
            siteSection = siteSection,
            pageType = "notification_primer:notification_permission",
            position = ClickPosition.MODAL.value,
            clickAction = ClickAction.ALLOW.value
        )
    }

    internal fun trackPermissionDenied(siteSection: String) {
        sendWithPageType(
            action = Action.OS_NOTIFICATION_PERMISSION_DIALOG_DONT_ALLOW_CLICKED,
            siteSection = siteSection,
            pageType = "notification_primer:notification_permission",
            position = ClickPosition.MODAL.value,
            clickAction = ClickAction.DONT_ALLOW.value
        )

    }

    internal fun trackImpression(siteSection: String) {
        // Marks the primer as seen in Braze before sending the impression event, so each
        // impression call also updates that flag.
        braze.setHasSeenNotificationPrimer()
        buildEventBuilder(Action.NOTIFICATION_PRIMER_IMPRESSION, siteSection).send()
    }

    internal fun trackNotifyMeClicked(siteSection: String, position: String) {
        sendWithPosition(
            action = Action.NOTIFICATION_PRIMER_NOTIFY_ME_CLICKED,
            siteSection = siteSection,
            position = position,
            clickAction = ClickAction.GET_NOTIFICATIONS.value
        )
    }

    internal fun trackPermissionDialogImpression(siteSection: String) {
        // The site section and a colon are prefixed only when the section is non-empty. With "srp"
        // the modal name is "srp:notification_primer:notification_permission". With "" it is
        // "notification_primer:notification_permission", avoiding a leading colon.
        buildEventBuilder(Action.OS_NOTIFICATION_PERMISSION_DIALOG_IMPRESSION, siteSection)
            .setModalName("$siteSection${if (siteSection.isEmpty()) "" else ":"}notification_primer:notification_permission")
            .setModalTrigger("$siteSection${if (siteSection.isEmpty()) "" else ":"}notification_primer")
            .send()

    }

    internal fun trackSkipNotifyClicked(siteSection: String, position: String) {
        // Skipping is logged with the REMIND_ME_LATER click action, not a refusal, even though the
        // view model also logs it as a denial.
        sendWithPosition(
            action = Action.NOTIFICATION_PRIMER_SKIP_NOTIFY_CLICKED,
            siteSection = siteSection,
            position = position,
            clickAction = ClickAction.REMIND_ME_LATER.value
        )
    }

    companion object

}
