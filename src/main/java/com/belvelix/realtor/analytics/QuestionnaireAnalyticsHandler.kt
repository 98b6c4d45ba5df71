/*
 * Contract for sending one questionnaire analytics event to tracking.
 */
package com.belvelix.realtor.analytics

interface QuestionnaireAnalyticsHandler {
    fun handleQuestionnaireAnalytics(analyticAction: QuestionnaireAnalyticsActions)
}
