/*
 * Pairs a tour-request entry point with a flag that marks it as a message card.
 */
package com.quararo.rentalrequesttour.presentation.model

import com.quararo.rentalrequesttour.presentation.vm.RequestATourEntryPoint

data class RentalRequestTourEntryPointModel(
    val isMessageCard: Boolean,
    val entryPoint: RequestATourEntryPoint
)
