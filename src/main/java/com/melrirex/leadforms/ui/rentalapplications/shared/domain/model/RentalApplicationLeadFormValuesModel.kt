/*
 * Holds the entered lead form values, with every field defaulting to empty, or to null where
 * nullable.
 */
package com.melrirex.leadforms.ui.rentalapplications.shared.domain.model

data class RentalApplicationLeadFormValuesModel(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val message: String? = null,
    val dateSelectedInUtcMillis: Long? = null,
    val dateSelectedYearMonthDay: String = "",
    val tcpaLanguage: String = "",
    val advertiserName: String = ""
)
