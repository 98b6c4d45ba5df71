/*
 * Writes questionnaire choices to the user store as one boolean entry per option key.
 */
package com.obdato.feature.ftue.data.repository.internal

import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.ftue.data.model.IQuestionnaireOption
import com.obdato.feature.ftue.data.model.NoOptionSelected
import com.obdato.feature.ftue.data.repository.FirstTimeUserRepository
import javax.inject.Inject

class FirstTimeUserRepositoryImpl @Inject constructor(private val userStore: IUserStore) : FirstTimeUserRepository {

  override fun setSelectedOptions(list: ArrayList<IQuestionnaireOption>) {
    // An empty list writes nothing.
    list.forEach { item -> userStore.setUserSelectedQuestionnaireOptions(item.key, list.contains(item)) }
  }

  override fun setNoOptionSelected(list: ArrayList<IQuestionnaireOption>) {
    // Only the first element is used. An empty list throws IndexOutOfBoundsException, and a first
    // element that is not NoOptionSelected throws ClassCastException.
    val item = list[0]
    userStore.setUserSelectedQuestionnaireOptions((item as NoOptionSelected).key, list.contains(item))
  }
}
