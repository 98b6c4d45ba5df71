/*
 * Carries the tour date shown and the base for test tags.
 */
package com.melrirex.leadforms.ui.rentalscheduletour.domain.model

data class RentalScheduleTourLeadFormData(
    val tourDate: String,
    val testTagBase: String,
)
