/*
 * Contract for submitting a rent-specials lead. Invoking it with the listing model and form state
 * returns a Flow of submission states for the caller to collect.
 */
package com.belvelix.leadform.rentspecials.domain

import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsSubmissionState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import kotlinx.coroutines.flow.Flow

interface SubmitRentSpecialsLeadUseCase {

    operator fun invoke(
        model: RentSpecialsUiModel,
        formState: RentSpecialsFormState
    ): Flow<RentSpecialsSubmissionState>
}
