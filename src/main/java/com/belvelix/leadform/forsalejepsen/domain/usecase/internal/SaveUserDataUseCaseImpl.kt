/*
 * Copies the sender's name, email and formatted phone from a lead form model into the user store,
 * one field at a time.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal

import com.belvelix.leadform.forsalejepsen.domain.usecase.SaveUserDataUseCase
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import javax.inject.Inject

class SaveUserDataUseCaseImpl @Inject constructor(val userStore: IUserStore) : SaveUserDataUseCase {
    override fun invoke(leadDataModel: LeadDataModel) {
        // Each field is written only when non-empty, so a blank entry keeps the value already
        // stored instead of clearing it.
        if (Strings.isNonEmpty(leadDataModel.fromName)) {
            userStore.leadFormName = leadDataModel.fromName
        }
        if (Strings.isNonEmpty(leadDataModel.fromEmail)) {
            userStore.leadFormEmail = leadDataModel.fromEmail
        }
        // The phone is stored through a setter method rather than a property, and it receives the
        // already formatted string.
        if(Strings.isNonEmpty(leadDataModel.fromFormattedPhone)) {
            userStore.setPhoneNumberFromLeadForm(leadDataModel.fromFormattedPhone)
        }
    }
}
