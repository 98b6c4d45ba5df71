/*
 * Models what a question screen can be told: a loaded screen with its options, list or
 * single-option changes, and validation errors along with their clearing.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel.states

import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.FtueSelectionQuestionOption

sealed class QuestionState {
    data class QuestionsLoaded(val questionScreen: FtueQuestionScreen,
                               val options: List<FtueSelectionQuestionOption>) : QuestionState()

    data class OptionsUpdated(val options: List<FtueSelectionQuestionOption>) : QuestionState()

    /**
     * Carries only a position in the options list; the changed option itself is not included.
     */
    data class OptionAtIndexUpdated(val index: Int) : QuestionState()

    object ErrorLoadingQuestions : QuestionState()

    data class BuyRentSellError(val msg: String) : QuestionState()

    data class PriceRangeError(val msg: String) : QuestionState()

    object SelectionRequired: QuestionState()

    object ErrorCleared: QuestionState()
}
