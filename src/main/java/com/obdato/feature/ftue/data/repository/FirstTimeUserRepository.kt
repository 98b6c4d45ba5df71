/*
 * Contract for saving questionnaire choices, with one call for selected options and one for the
 * no-option choice.
 */
package com.obdato.feature.ftue.data.repository

import com.obdato.feature.ftue.data.model.IQuestionnaireOption

interface FirstTimeUserRepository {
  fun setSelectedOptions(list: ArrayList<IQuestionnaireOption>)

  fun setNoOptionSelected(list: ArrayList<IQuestionnaireOption>)
}
