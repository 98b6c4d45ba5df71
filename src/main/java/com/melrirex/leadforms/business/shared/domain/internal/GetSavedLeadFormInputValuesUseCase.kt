/*
 * Declares an invokable use case that returns saved lead form values.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.melrirex.leadforms.business.shared.data.internal.model.SavedLeadFormInputValuesModel

interface GetSavedLeadFormInputValuesUseCase {

    operator fun invoke(): SavedLeadFormInputValuesModel

}
