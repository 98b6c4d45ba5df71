/*
 * Holds the tour date text and the base string for test tags.
 */
package com.melrirex.leadforms.rentalscheduletour.domain.model

data class RentalScheduleTourLeadFormData(
    val tourDate: String,
    val testTagBase: String
)
