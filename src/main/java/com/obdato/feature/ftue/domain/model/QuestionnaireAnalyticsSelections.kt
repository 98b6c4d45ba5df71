/*
 * Models the questionnaire's answer selections as analytics events, each carrying the chosen
 * options as one String alongside an Action fixed by its subclass.
 */
package com.obdato.feature.ftue.domain.model

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Selections is a single String, so several chosen options have to be combined into one value
 * before the event is built.
 */
sealed class QuestionnaireAnalyticsSelections(
    override val action: Action,
    internal open val selections: String
) : QuestionnaireAnalyticsActions(action) {

    /**
     * Equality covers only selections; the Action comes from the class, not the constructor.
     */
    data class QuestionnaireBuyRentSellSelections(
        override val selections: String
    ) : QuestionnaireAnalyticsSelections(
        action = Action.QUESTIONNAIRE_ONE_SELECTIONS,
        selections = selections
    )

    data class QuestionnairePropertyTypesSelections(
        override val selections: String
    ) : QuestionnaireAnalyticsSelections(
        action = Action.FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SELECTIONS,
        selections = selections
    )

    data class QuestionnaireBedAndBathsSelections(
        override val selections: String
    ) : QuestionnaireAnalyticsSelections(
        action = Action.FTUE_QUESTIONNAIRE_BEDS_BATHS_SELECTIONS,
        selections = selections
    )
}
