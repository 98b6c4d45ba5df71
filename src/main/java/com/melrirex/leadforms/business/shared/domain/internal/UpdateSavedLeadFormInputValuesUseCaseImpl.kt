/*
 * Passes name, email and phone unchanged to the user store's updateLeadFormInformation, with no
 * checks of its own.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

internal class UpdateSavedLeadFormInputValuesUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
) : UpdateSavedLeadFormInputValuesUseCase {

    override fun invoke(name: String, email: String, phone: String) {
        userStore.updateLeadFormInformation(name, email, phone)
    }
}
