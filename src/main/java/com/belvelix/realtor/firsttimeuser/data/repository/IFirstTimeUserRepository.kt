/*
 * Contract for saving questionnaire selections, or the single no-selection marker, for the current
 * user.
 */
package com.belvelix.realtor.firsttimeuser.data.repository

import com.belvelix.realtor.firsttimeuser.checkboxoptions.IQuestionnaireOption

interface IFirstTimeUserRepository {
    fun saveUserSelections(list: ArrayList<IQuestionnaireOption>)
    fun saveUserNoOptionSelected(list: ArrayList<IQuestionnaireOption>)
}
