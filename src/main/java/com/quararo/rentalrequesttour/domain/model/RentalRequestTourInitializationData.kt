/*
 * Carries what a rental tour request form starts from: the property, its address, an optional
 * date, lead card, entry point and default message.
 */
package com.quararo.rentalrequesttour.domain.model

import com.quararo.rentalrequesttour.presentation.vm.RequestATourEntryPoint
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.time.LocalDateTime

data class RentalRequestTourInitializationData(
    val propertyIndex: PropertyIndex,
    val address: String,
    val date: LocalDateTime?,
    val leadFormCardModel: LeadFormCardModel?,
    val entryPoint: RequestATourEntryPoint,
    val defaultMessage: String?
)
