/*
 * Carries what the undefined-type form shows: saved inputs, listing address, chosen date and a
 * test tag base.
 */
package com.melrirex.leadforms.rentalapplications.undefined.domain.model

import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel

/**
 * The chosen date is held twice, as UTC epoch millis and as a year-month-day string. Every field
 * has a default, so a bare constructor call works.
 */
data class RentalApplicationUndefinedLeadFormData(
    val savedLeadFormInputValuesModel: SavedLeadFormInputValuesModel = SavedLeadFormInputValuesModel(),
    val listingAddress: String = "",
    val dateSelectedInUtcMillis: Long = 0L,
    val dateSelectedYearMonthDay: String = "",
    val testTagBase: String = ""
)
