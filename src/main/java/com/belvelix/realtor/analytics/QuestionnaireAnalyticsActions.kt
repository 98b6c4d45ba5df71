/*
 * Sealed root for questionnaire analytics events, each carrying its tracking Action.
 */
package com.belvelix.realtor.analytics

import com.belvelix.realtor_core.network.tracking.enums.Action

sealed class QuestionnaireAnalyticsActions (open val action: Action) {

}
