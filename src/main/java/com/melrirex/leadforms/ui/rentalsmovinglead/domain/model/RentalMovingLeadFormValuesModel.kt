/*
 * Carries the values entered in the moving-lead form; empty strings, zero and null mark fields
 * that are not filled in.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.domain.model

import com.belvelix.ldplib.domain.model.LeadFormCardModel

/**
 * The chosen date is stored twice, as UTC millis and as text, and nothing here keeps the two
 * matching.
 */
data class RentalMovingLeadFormValuesModel(
    val name: String = "",
    val lastName: String = "",
    val phone: String = "",
    val email: String = "",
    val zipCode : String = "",
    val bedrooms: List<String> = listOf(),
    val moveSize : Int = 0,
    val bedroomSelected: String = "",
    val dateSelectedInUtcMillis: Long? = null,
    val dateSelectedYearMonthDay: String = "",
    val leadFormCardModel: LeadFormCardModel? = null
)
