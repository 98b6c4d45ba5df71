/*
 * Turns each questionnaire analytics action into one legacy analytics event and sends it at once.
 * handleAnalyticAction checks the action's runtime type and passes it to a matching private
 * helper. That helper builds an event with the action plus, by type, a selection list, a link name
 * or nothing more. The handler holds no state, so calls need no set order.
 */
package com.obdato.feature.ftue.domain.util

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.ftue.domain.model.QuestionnaireAnalyticsActions
import com.obdato.feature.ftue.domain.model.QuestionnaireAnalyticsClickActions
import com.obdato.feature.ftue.domain.model.QuestionnaireAnalyticsSelections
import com.obdato.feature.ftue.domain.model.QuestionnairePageLoadAnalytics
import javax.inject.Inject

public class QuestionnaireAnalyticsHandlerImpl @Inject constructor() : QuestionnaireAnalyticsHandler {
    /**
     * Each helper starts a new builder, so fields set for one event never carry into the next.
     */
    private fun sendActionWithLink(action: Action, linkName: String) =
        AnalyticEventBuilder().setAction(action).setLinkName(linkName).send()

    private fun sendAction(action: Action) =
        AnalyticEventBuilder().setAction(action).send()

    private fun sendActionWithSelections(action: Action, selections: String) =
        AnalyticEventBuilder().setAction(action).setSelectionList(selections).send()

    override fun handleAnalyticAction(analyticAction: QuestionnaireAnalyticsActions) {
        // Branches match by subtype with is, so an action that is none of these three types sends
        // nothing.
        when (analyticAction) {
            is QuestionnaireAnalyticsSelections -> {
                sendActionWithSelections(
                    analyticAction.action,
                    analyticAction.selections
                )
            }

            is QuestionnairePageLoadAnalytics -> {
                sendAction(analyticAction.action)
            }

            is QuestionnaireAnalyticsClickActions -> {
                sendActionWithLink(
                    analyticAction.action,
                    analyticAction.linkName
                )
            }
        }
    }
}
