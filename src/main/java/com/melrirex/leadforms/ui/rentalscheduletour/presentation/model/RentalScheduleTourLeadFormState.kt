package com.melrirex.leadforms.ui.rentalscheduletour.presentation.model

import com.melrirex.leadforms.ui.rentalscheduletour.domain.model.RentalScheduleTourLeadFormData

/**
 * State of the rental schedule-tour lead form; Success carries the form's data.
 */
sealed interface RentalScheduleTourLeadFormState {
    data class Success(val data: RentalScheduleTourLeadFormData) : RentalScheduleTourLeadFormState
}
