/*
 * Builds prefilled moving-lead form values from the stored user profile, a moving-date string and
 * a feature flag. Missing first name, last name and email become empty strings, and the lead-form
 * phone is passed through xDigitsOnly. An unparseable moving date becomes 0 millis rather than
 * failing.
 */
package com.quararo.rentalmovinglead.domain.usecase

import com.quararo.rentalmovinglead.domain.internal.RentalMovingLeadDefaultValuesModel
import com.belvelix.realtor.common.ui.components.helpers.xDigitsOnly
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.helpers.parseDate
import com.belvelix.realtor_core.settings.UserStore
import javax.inject.Inject

class GetRentalMovingLeadDefaultValuesUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val userStore: UserStore
) : GetRentalMovingLeadDefaultValuesUseCase {
    override fun invoke(movingDate: String): RentalMovingLeadDefaultValuesModel {
        val firstName = userStore.firstName ?: ""
        val lastName = userStore.lastName ?: ""
        val email = userStore.leadFormEmail ?: ""
        val phone = userStore.phoneNumberFromLeadForm.xDigitsOnly()
        // movingDateMillis falls back to 0L when parseDate returns null. hideInputs reads the
        // moving-lead hide-inputs flag again on every call, so a changed flag shows up on the next
        // invocation.
        return RentalMovingLeadDefaultValuesModel(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phone,
            movingDateMillis = parseDate(dateString = movingDate)?.time ?: 0L,
            hideInputs = getFeatureFlagEnabledUseCase.invoke(RentalsFeatureKeys.AND_RENTALS_FF_MOVING_LEAD_HIDE_INPUTS)
        )
    }
}
