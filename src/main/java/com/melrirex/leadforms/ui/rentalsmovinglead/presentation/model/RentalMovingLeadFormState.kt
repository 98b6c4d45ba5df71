/*
 * Represents a lead form as Ready or Submitted, each carrying typed data; sealing makes when
 * checks exhaustive.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.presentation.model

sealed interface RentalMovingLeadFormState<out T> {
    val data: T
    data class Ready<T>(override val data: T) : RentalMovingLeadFormState<T>
    data class Submitted<T>(override val data: T) : RentalMovingLeadFormState<T>
}
