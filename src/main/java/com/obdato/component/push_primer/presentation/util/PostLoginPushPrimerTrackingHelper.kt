/*
 * Sends analytics events for the post-login push primer, one method per user-visible moment: the
 * modal shown, the system prompt shown, a permission result, the enable tap, the maybe-later tap
 * and closing the modal. Each method builds a new AnalyticEventBuilder, sets an action and
 * tracking parameters, and sends it at once. Every method takes a nullable source, and a null
 * source sends empty strings for the page name and site section.
 */
package com.obdato.component.push_primer.presentation.util

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.push_primer.PostLoginPushPrimerSource
import javax.inject.Inject

/**
 * The class has no constructor dependencies, so injection can create it freely; it keeps no state
 * between calls.
 */
class PostLoginPushPrimerTrackingHelper @Inject constructor() {

    fun trackModalImpression(source: PostLoginPushPrimerSource?) {
        // For example, a null source gives a map of pageName to an empty string, and the event is
        // still sent.
        val trackingParams = mapOf("pageName" to source?.pageName.orEmpty())

        AnalyticEventBuilder()
            .setAction(Action.POST_LOGIN_PUSH_PRIMER_MODAL_IMPRESSION)
            .setModalName(ACTION_MODAL_NAME)
            .setTrackingParams(trackingParams)
            .send()
    }

    /**
     * Unlike the modal events, this one carries a site section and component type and name
     * parameters, not a modal name.
     */
    fun trackImpression(source: PostLoginPushPrimerSource?) {
        AnalyticEventBuilder().setAction(Action.POST_LOGIN_PUSH_PRIMER_COMPONENT_IMPRESSION)
            .setSiteSection(source?.siteSection.orEmpty())
            .setTrackingParams(
                mapOf(
                    "pageName" to source?.pageName.orEmpty(),
                    "component.type" to "permissions_prompt",
                    "component.name" to "push_notifications_permissions_prompt"
                )
            )
            .send()
    }

    /**
     * The granted flag becomes the permission parameter: true is sent as "authorized" and false as
     * "denied".
     */
    fun trackSetPermissions(source: PostLoginPushPrimerSource?, granted: Boolean) {
        AnalyticEventBuilder()
            .setAction(Action.POST_LOGIN_PUSH_PRIMER_SET_PERMISSIONS)
            .setSiteSection(source?.siteSection.orEmpty())
            .setTrackingParams(
                mapOf(
                    "pageName" to source?.pageName.orEmpty(),
                    "permissionType" to PERMISSION_TYPE,
                    "permissions.pushNotificationPermission" to if (granted) "authorized" else "denied"
                )
            )
            .send()
    }

    /**
     * The link name is built from the modal name, giving
     * "post_login_push_primer:enable_notifications".
     */
    fun trackEnableClicked(source: PostLoginPushPrimerSource?) {
        AnalyticEventBuilder()
            .setAction(Action.POST_LOGIN_PUSH_PRIMER_ENABLE_CLICKED)
            .setModalName(ACTION_MODAL_NAME)
            .setLinkName("$ACTION_MODAL_NAME:enable_notifications")
            .setTrackingParams(mapOf("pageName" to source?.pageName.orEmpty()))
            .send()
    }

    /**
     * This mirrors the enable event, with "post_login_push_primer:maybe_later" as its link name.
     */
    fun trackMaybeLaterClicked(source: PostLoginPushPrimerSource?) {
        AnalyticEventBuilder()
            .setAction(Action.POST_LOGIN_PUSH_PRIMER_MAYBE_LATER_CLICKED)
            .setModalName(ACTION_MODAL_NAME)
            .setLinkName("$ACTION_MODAL_NAME:maybe_later")
            .setTrackingParams(mapOf("pageName" to source?.pageName.orEmpty()))
            .send()
    }

    /**
     * A close carries the modal name but no link name, which keeps it apart from the two button
     * taps.
     */
    fun trackModalClose(source: PostLoginPushPrimerSource?) {
        AnalyticEventBuilder()
            .setAction(Action.POST_LOGIN_PUSH_PRIMER_MODAL_CLOSE)
            .setModalName(ACTION_MODAL_NAME)
            .setTrackingParams(mapOf("pageName" to source?.pageName.orEmpty()))
            .send()
    }

    companion object {
        /**
         * These values are shared by several events, so changing them changes how all of those
         * events are reported.
         */
        private const val ACTION_MODAL_NAME = "post_login_push_primer"
        private const val PERMISSION_TYPE = "push_notification_permission"
    }
}
