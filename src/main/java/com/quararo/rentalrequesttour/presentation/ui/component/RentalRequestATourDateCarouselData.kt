/*
 * Holds what the tour-request carousel needs: the property index and address, the date cards to
 * show, an optional lead-form model, and the entry point used for tracking and the dialog.
 */
package com.quararo.rentalrequesttour.presentation.ui.component

import com.quararo.rentalrequesttour.presentation.vm.RequestATourEntryPoint
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.realtor.common.ui.components.dates.DateCarouselDates
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

data class RentalRequestATourDateCarouselData(
    val propertyIndex: PropertyIndex?,
    val address: String,
    val dates: List<DateCarouselDates>,
    val leadFormCardModel: LeadFormCardModel?,
    val entryPoint: RequestATourEntryPoint
)
