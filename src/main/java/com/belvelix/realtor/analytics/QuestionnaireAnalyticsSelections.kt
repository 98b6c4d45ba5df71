/*
 * Selection events for questionnaire steps; each subtype fixes its own tracking Action and carries
 * only the selection string that the handler forwards.
 */
package com.belvelix.realtor.analytics

import com.belvelix.realtor_core.network.tracking.enums.Action

sealed class QuestionnaireAnalyticsSelections (override val action: Action, open val selections: String) : QuestionnaireAnalyticsActions(action) {


    /**
     * The buy/rent/sell step reports under QUESTIONNAIRE_ONE_SELECTIONS, not an FTUE action.
     */
    data class QuestionnaireBuyRentSellSelections(override val selections: String) : QuestionnaireAnalyticsSelections(Action.QUESTIONNAIRE_ONE_SELECTIONS, selections)


    data class QuestionnairePropertyTypesSelections(override val selections: String) : QuestionnaireAnalyticsSelections(Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SELECTIONS, selections)

    data class QuestionnaireBedAndBathsSelections(override val selections: String) : QuestionnaireAnalyticsSelections(Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_SELECTIONS, selections)

}
