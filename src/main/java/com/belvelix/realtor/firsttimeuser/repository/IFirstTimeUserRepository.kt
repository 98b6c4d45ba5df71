/*
 * Saves lists of questionnaire options, with one call for the options the user chose and another
 * for choosing none.
 */
package com.belvelix.realtor.firsttimeuser.repository

import com.belvelix.realtor.firsttimeuser.checkboxoptions.IQuestionnaireOption

import java.util.ArrayList

interface IFirstTimeUserRepository {
    fun saveUserSelections(list: ArrayList<IQuestionnaireOption>)
    fun saveUserNoOptionSelected(list: ArrayList<IQuestionnaireOption>)
}
