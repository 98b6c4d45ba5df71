/*
 * Sends lead-form analytics events, each built by setting an action and one text field on an
 * AnalyticEventBuilder and then calling send. Only the module impression keeps state, in a
 * per-instance flag; every other event is a stateless companion function. The texts join a
 * placement with a ymal_ index using colons.
 */
package com.belvelix.leadform.onetap

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

class MassLeadTracker @Inject constructor() {
    /**
     * Set before the event is built and never reset, so every later call on this instance returns
     * early, whatever count or placement it passes.
     */
    private var isModuleImpressionTracked = false

    /**
     * Each function takes an optional builder; when none is passed, a new AnalyticEventBuilder is
     * created for that call.
     */
    fun trackModuleImpression(
        count: Int,
        leadPlacement: String,
        builder: AnalyticEventBuilder = AnalyticEventBuilder(),
    ) {
        if (isModuleImpressionTracked) return // Track module impression only once
        isModuleImpressionTracked = true

        builder.setAction(Action.ONE_TAP_LEAD_FORM_MODULE_IMPRESSION)
            .setDynamicModules("${leadPlacement}:${yamlEventName(count)}")
            .send()
    }

    companion object {
        fun trackSendYamlButtonClick(
            count: Int,
            leadPlacement: String,
            builder: AnalyticEventBuilder = AnalyticEventBuilder(),
        ) {
            // For placement srp and count 2 the link name is srp:ymal_2:send, the same text the
            // success modal sends as its trigger.
            builder.setAction(Action.MASS_LEAD_SEND_BUTTON_CLICK)
                .setLinkName(buildSendTrigger(leadPlacement, count))
                .send()
        }

        fun trackViewHomesClick(
            leadPlacement: String,
            builder: AnalyticEventBuilder = AnalyticEventBuilder(),
        ) {
            builder.setAction(Action.MASS_LEAD_VIEW_HOMES_CLICK)
                .setLinkName("$leadPlacement:$VIEW_MORE_HOMES")
                .send()
        }

        fun trackSuccessModalImpression(
            count: Int,
            leadPlacement: String,
            builder: AnalyticEventBuilder = AnalyticEventBuilder(),
        ) {
            builder.setAction(Action.ONE_TAP_LEAD_FORM_MODAL_IMPRESSION)
                .setModalName(MODAL_NAME_SUCCESS)
                .setModalTrigger(buildSendTrigger(leadPlacement, count))
                .send()
        }

        fun trackSuccessModalLinkClick(
            pageName: String,
            builder: AnalyticEventBuilder = AnalyticEventBuilder(),
        ) {
            // Unlike the other link names, this one carries no placement or index, e.g.
            // home:ymal:ldp_link.
            builder.setAction(Action.MASS_LEAD_PROPERTY_LINK_CLICK)
                .setLinkName("$pageName:$YMAL:$LDP_LINK")
                .send()
        }

        fun trackRentalLead(
            position: Int,
            originalLeadPlacement: String,
            builder: AnalyticEventBuilder = AnalyticEventBuilder(),
        ) {
            // The index goes into the lead placement field here, e.g. ldp with position 0 gives
            // ldp:ymal_0.
            builder
                .setAction(Action.MASS_LEAD_RENTAL_LEAD)
                .setLeadPlacement("$originalLeadPlacement:${yamlEventName(position)}")
                .send()
        }

        fun trackCheckboxToggle(
            position: Int,
            isChecked: Boolean,
            leadPlacement: String,
            builder: AnalyticEventBuilder = AnalyticEventBuilder(),
        ) {
            // For example, srp, position 1 and isChecked false give srp:ymal_1:uncheck.
            val checkState = if (isChecked) ACTION_CHECK else ACTION_UNCHECK
            builder
                .setAction(Action.MASS_LEAD_CHECKBOX_CLICK)
                .setLinkName("$leadPlacement:${yamlEventName(position)}:$checkState")
                .send()
        }

        private const val MODAL_NAME_SUCCESS = "ymal_rental_lead_success"
        private const val LDP_LINK = "ldp_link"
        private const val YMAL = "ymal"
        private const val ACTION_SEND = "send"
        private const val ACTION_CHECK = "check"
        private const val ACTION_UNCHECK = "uncheck"
        private const val VIEW_MORE_HOMES = "view_more_homes"
        private const val YMAL_NUMBER = "ymal_"

        private fun buildSendTrigger(leadPlacement: String, count: Int): String {
            return "$leadPlacement:${yamlEventName(count)}:$ACTION_SEND"
        }

        /**
         * The index is appended unchanged, so 0 gives ymal_0.
         */
        internal fun yamlEventName(index: Int) = "$YMAL_NUMBER$index"
    }
}
