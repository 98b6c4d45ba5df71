/*
 * Lists the events a question screen can receive: loaded content, load errors, price-range errors,
 * error clearing, option updates and a missing selection.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel

import com.belvelix.realtor.experimentation.data.FtueQuestionScreen
import com.belvelix.realtor.experimentation.data.FtueSelectionQuestionOption

sealed class QuestionState {
    data class QuestionsLoaded(
        val questionScreen: FtueQuestionScreen,
        val options: List<FtueSelectionQuestionOption>
    ) : QuestionState()

    object ErrorLoadingQuestions : QuestionState()

    object ErrorCleared : QuestionState()

    data class PriceRangeError(val msg: String) : QuestionState()

    data class OptionsUpdated(val options: List<FtueSelectionQuestionOption>) : QuestionState()

    /**
     * Carries only the position of the changed option, so the receiver must already hold the
     * option list.
     */
    data class OptionAtIndexUpdated(val index: Int) : QuestionState()

    object SelectionRequired : QuestionState()
}
