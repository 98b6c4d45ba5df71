/*
 * Declares a callable contract that yields the saved lead form name, phone and email as one model.
 */
package com.melrirex.leadforms.shared.domain.usecase

import com.melrirex.leadforms.shared.domain.model.SavedLeadFormInputValuesModel

interface GetSavedLeadFormInputValuesUseCase {
    
    operator fun invoke() : SavedLeadFormInputValuesModel
}
