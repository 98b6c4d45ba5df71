/*
 * Turns questionnaire analytics events into legacy AnalyticEventBuilder calls, using the event's
 * subtype to pick which extra field to set. The public handler routes selection events with their
 * selection string, page-load events with only the action, and click events with a link name. A
 * new builder is created and sent for every tracked call. Events matching none of the three types
 * send nothing.
 */
package com.belvelix.realtor.analytics

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

class QuestionnaireAnalyticsHandlerImpl @Inject constructor() : QuestionnaireAnalyticsHandler {

    /**
     * Click events add the link name next to the action.
     */
    private fun trackClickAnalytics(action: Action, linkName: String) {
        AnalyticEventBuilder()
                .setAction(action)
                .setLinkName(linkName)
                .send()
    }

    private fun trackPageLoadAnalytics(action: Action) {
        AnalyticEventBuilder()
                .setAction(action)
                .send()
    }

    /**
     * Selections arrive as one preformatted string, passed through unchanged.
     */
    private fun trackSelectionAnalytics(action: Action, selections: String) {
        AnalyticEventBuilder()
                .setAction(action)
                .setSelectionList(selections)
                .send()
    }


    override fun handleQuestionnaireAnalytics(analyticAction: QuestionnaireAnalyticsActions)  {
        // The first matching branch wins, so a type matching several branches takes the earliest.
        when(analyticAction) {
            is QuestionnaireAnalyticsSelections -> {
                trackSelectionAnalytics(analyticAction.action, analyticAction.selections)
            }
            is QuestionnairePageLoadAnalytics -> {
                trackPageLoadAnalytics(analyticAction.action)
            }
            is QuestionnaireAnalyticsClickActions -> {
                trackClickAnalytics(analyticAction.action, analyticAction.linkName)

            }
        }
    }
}
