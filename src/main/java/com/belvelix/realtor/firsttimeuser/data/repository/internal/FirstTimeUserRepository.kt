/*
 * Writes questionnaire answers into the user store as a boolean flag for each option key.
 */
package com.belvelix.realtor.firsttimeuser.data.repository.internal

import com.belvelix.realtor.firsttimeuser.checkboxoptions.IQuestionnaireOption
import com.belvelix.realtor.firsttimeuser.checkboxoptions.NoOptionSelected
import com.belvelix.realtor.firsttimeuser.data.repository.IFirstTimeUserRepository
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

class FirstTimeUserRepository @Inject constructor(
    private val userStore: IUserStore
) : IFirstTimeUserRepository {
    override fun saveUserSelections(list: ArrayList<IQuestionnaireOption>) {
        // Each listed option is stored as true, because contains is always true for an element of
        // the same list. Keys that are not in the list are not written.
        list.forEach { iQuestionnaireOption ->
            userStore.setUserSelectedQuestionnaireOptions(
                iQuestionnaireOption.key,
                list.contains(iQuestionnaireOption)
            )
        }
    }

    override fun saveUserNoOptionSelected(list: ArrayList<IQuestionnaireOption>) {
        // Expects a non-empty list whose first element is NoOptionSelected. An empty list throws
        // IndexOutOfBoundsException, and any other first element fails the cast.
        val option = list[0]
        userStore.setUserSelectedQuestionnaireOptions(
            (option as NoOptionSelected).key,
            list.contains(option)
        )
    }
}
