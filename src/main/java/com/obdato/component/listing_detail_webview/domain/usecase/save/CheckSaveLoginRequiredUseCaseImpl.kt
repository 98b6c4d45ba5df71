/*
 * Decides whether saving a listing needs login first: true only when the saved-listing
 * registration gate is on and the user store reports no active user.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

class CheckSaveLoginRequiredUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
) : CheckSaveLoginRequiredUseCase {

    override fun invoke(): Boolean {
        val shouldRequireLoginToSaveListing = getRegistrationGateForSavedListingUseCase()
        val isActiveUser = userStore.isActiveUser
        // For example, gate true with no active user gives true, and any active user gives false.
        return shouldRequireLoginToSaveListing && !isActiveUser
    }
}
