/*
 * Events for a question flow: questions loaded with their options, the option list replaced or one
 * index changed, errors shown or cleared, and a required selection.
 */
package com.obdato.feature.ftue.presentation.model.states

import com.obdato.feature.ftue.data.model.FtueQuestionScreen
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionOption

sealed class QuestionState {
  data object SelectionRequired : QuestionState()
  data object ErrorCleared : QuestionState()
  data object ErrorLoadingQuestions : QuestionState()
  data class QuestionsLoaded(val questionScreen: FtueQuestionScreen, val options: List<FtueSelectionQuestionOption>) : QuestionState()
  data class OptionsUpdated(val options: List<FtueSelectionQuestionOption>) : QuestionState()
  /**
   * Carries only a position, so the receiver reads the option from a list it already holds.
   */
  data class OptionAtIndexUpdated(val index: Int) : QuestionState()

  data class PriceRangeError(val msg: String) : QuestionState()
  data class BuyRentSellError(val msg: String) : QuestionState()


}
