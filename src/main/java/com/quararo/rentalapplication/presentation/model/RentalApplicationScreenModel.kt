/*
 * Chooses which lead form variant the rental application screen shows: undefined, opt-in or
 * opt-out. Each subclass carries that variant's form data.
 */
package com.quararo.rentalapplication.presentation.model

import com.melrirex.leadforms.ui.rentalapplications.optIn.domain.model.RentalApplicationOptInLeadFormData
import com.melrirex.leadforms.ui.rentalapplications.optOut.domain.model.RentalApplicationOptOutLeadFormData
import com.melrirex.leadforms.ui.rentalapplications.undefined.domain.model.RentalApplicationUndefinedLeadFormData

sealed class RentalApplicationScreenModel {

    /**
     * Only this variant can be built without arguments, using default form data. These are plain
     * classes, so two instances compare equal only if they are the same object.
     */
    class UndefinedModel(
        val data: RentalApplicationUndefinedLeadFormData = RentalApplicationUndefinedLeadFormData(),
    ) : RentalApplicationScreenModel()

    class OptInModel(
        val data: RentalApplicationOptInLeadFormData,
    ) : RentalApplicationScreenModel()

    class OptOutModel(
        val data: RentalApplicationOptOutLeadFormData,
    ) : RentalApplicationScreenModel()
}
