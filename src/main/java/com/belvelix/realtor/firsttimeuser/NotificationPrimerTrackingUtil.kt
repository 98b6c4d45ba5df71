/*
 * Sends analytics events for the notification primer and for the OS notification permission
 * dialog. Every event starts from getBaseAnalyticEventBuilder, which sets the action and site
 * section on a new AnalyticEventBuilder. The click helpers then add position and click action,
 * plus page type in one overload, before calling send(). The primer impression also marks the
 * primer as seen through the injected braze delegate.
 */
package com.belvelix.realtor.firsttimeuser

import com.belvelix.androidlib.delegation.IRealtorBraze
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

class NotificationPrimerTrackingUtil @Inject constructor(private val braze: IRealtorBraze) {
    companion object {
        const val NOTIFICATION_PRIMER: String = "notification_primer"
        const val NOTIFICATION_PERMISSION: String = "notification_permission"
        /**
         * Resolves to "notification_primer:notification_permission".
         */
        const val NOTIFICATION_PRIMER_PERMISSION = "$NOTIFICATION_PRIMER:$NOTIFICATION_PERMISSION"
    }

    /**
     * Used by the notify-me and skip clicks: its pageType argument becomes the site section, and
     * no page type is set.
     */
    private fun trackClickEvent(action: Action, pageType: String, position: String, clickAction: String) {
        getBaseAnalyticEventBuilder(action, pageType)
            .setPosition(position)
            .setClickAction(clickAction)
            .send()
    }

    /**
     * Used by the OS dialog allow and don't-allow clicks, which pass
     * NOTIFICATION_PRIMER_PERMISSION as page type and the modal position.
     */
    private fun trackClickEvent(action: Action, siteSection: String, pageType: String, position: String, clickAction: String) {
        getBaseAnalyticEventBuilder(action, siteSection)
            .setPageType(pageType)
            .setPosition(position)
            .setClickAction(clickAction)
            .send()
    }

    private fun getBaseAnalyticEventBuilder(action: Action, siteSection: String): AnalyticEventBuilder {
        return AnalyticEventBuilder()
            .setAction(action)
            .setSiteSection(siteSection)
    }

    fun trackAllowNotificationClick(siteSection: String) {
        trackClickEvent(Action.OS_NOTIFICATION_PERMISSION_DIALOG_ALLOW_CLICKED, siteSection, NOTIFICATION_PRIMER_PERMISSION, ClickPosition.MODAL.position, ClickAction.ALLOW.action)
    }

    fun trackDontAllowNotificationClick(siteSection: String) {
        trackClickEvent(Action.OS_NOTIFICATION_PERMISSION_DIALOG_DONT_ALLOW_CLICKED, siteSection, NOTIFICATION_PRIMER_PERMISSION, ClickPosition.MODAL.position, ClickAction.DONT_ALLOW.action)
    }

    fun trackNotificationPrimerViewed(siteSection: String) {
        // Runs on every impression, before the event is sent.
        braze.setHasSeenNotificationPrimer()
        getBaseAnalyticEventBuilder(Action.NOTIFICATION_PRIMER_IMPRESSION, siteSection).send()
    }

    fun trackNotifyMeClick(siteSection: String, position: String) {
        trackClickEvent(Action.NOTIFICATION_PRIMER_NOTIFY_ME_CLICKED, siteSection, position, ClickAction.GET_NOTIFICATIONS.action)
    }

    fun trackOSNotificationPermissionDialogImpression(siteSection: String) {
        // A non-empty site section is joined with a colon. For example, "for_sale" gives the modal
        // name "for_sale:notification_primer:notification_permission" and the trigger
        // "for_sale:notification_primer", while an empty site section leaves the bare constants.
        val modalPrefix = if (siteSection.isEmpty()) "" else ":"
        getBaseAnalyticEventBuilder(Action.OS_NOTIFICATION_PERMISSION_DIALOG_IMPRESSION, siteSection)
            .setModalName("$siteSection$modalPrefix$NOTIFICATION_PRIMER_PERMISSION")
            .setModalTrigger("$siteSection$modalPrefix$NOTIFICATION_PRIMER")
            .send()
    }

    fun trackSkipNotifyClick(siteSection: String, position: String) {
        trackClickEvent(Action.NOTIFICATION_PRIMER_SKIP_NOTIFY_CLICKED, siteSection, position, ClickAction.REMIND_ME_LATER.action)
    }
}
