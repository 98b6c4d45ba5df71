/*
 * Outcomes of lead input validation: all fields valid, an email or phone error carrying a string
 * resource id for its message, or cleared.
 */
package com.belvelix.leadform.scheduletour

import androidx.annotation.StringRes

sealed class LeadInputErrorState {
    object AllFieldsValid : LeadInputErrorState()
    data class EmailError(@StringRes val errorMessageResId: Int) : LeadInputErrorState()
    data class PhoneError(@StringRes val errorMessageResId: Int) : LeadInputErrorState()
    object LeadInputErrorCleared : LeadInputErrorState()
}
