/*
 * Holds the saved name, phone and email values that seed the opt-in form, plus a test tag prefix.
 */
package com.melrirex.leadforms.rentalapplications.optIn.domain.model

import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel

data class RentalApplicationOptInLeadFormData (
    val savedLeadFormInputValuesModel: SavedLeadFormInputValuesModel = SavedLeadFormInputValuesModel(),
    val testTagBase: String = ""
)
