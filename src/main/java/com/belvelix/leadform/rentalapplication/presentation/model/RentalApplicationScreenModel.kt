/*
 * Holds one of three rental application lead form data types: opt-in, opt-out or undefined. This
 * lets a screen keep any of them under one sealed type. Each variant builds default data when none
 * is passed.
 */
package com.belvelix.leadform.rentalapplication.presentation.model

import com.melrirex.leadforms.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData
import com.melrirex.leadforms.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData
import com.melrirex.leadforms.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormData

/**
 * Because the class is sealed, when-expressions over it, such as xToLeadFormType, must handle
 * every variant.
 */
sealed class RentalApplicationScreenModel {
    class OptInModel(
        val data: RentalApplicationOptInLeadFormData = RentalApplicationOptInLeadFormData(),
    ) : RentalApplicationScreenModel()

    class OptOutModel(
        val data: RentalApplicationOptOutLeadFormData = RentalApplicationOptOutLeadFormData(),
    ) : RentalApplicationScreenModel()

    class UndefinedModel(
        val data: RentalApplicationUndefinedLeadFormData = RentalApplicationUndefinedLeadFormData(),
    ) : RentalApplicationScreenModel()
}
