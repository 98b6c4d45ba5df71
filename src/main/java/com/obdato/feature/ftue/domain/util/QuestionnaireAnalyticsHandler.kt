/*
 * Declares the one entry point through which questionnaire analytics actions are reported.
 */
package com.obdato.feature.ftue.domain.util

import com.obdato.feature.ftue.domain.model.QuestionnaireAnalyticsActions

interface QuestionnaireAnalyticsHandler {
    fun handleAnalyticAction(analyticAction: QuestionnaireAnalyticsActions)
}
