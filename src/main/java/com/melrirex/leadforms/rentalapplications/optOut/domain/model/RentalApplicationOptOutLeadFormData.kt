/*
 * Holds the opt-out form's values with a default for every field, so it can be built with no
 * arguments; nothing here keeps the two date fields in step.
 */
package com.melrirex.leadforms.rentalapplications.optOut.domain.model

import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel

data class RentalApplicationOptOutLeadFormData(
    val savedLeadFormInputValuesModel: SavedLeadFormInputValuesModel = SavedLeadFormInputValuesModel(),
    val listingAddress: String = "",
    val dateSelectedInUtcMillis: Long = 0L,
    val dateSelectedYearMonthDay: String = "",
    val testTagBase: String = "",
)
