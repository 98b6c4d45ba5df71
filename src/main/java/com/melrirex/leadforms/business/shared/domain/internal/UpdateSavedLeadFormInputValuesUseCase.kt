/*
 * Single-method contract that receives the name, email and phone from a lead form.
 */
package com.melrirex.leadforms.business.shared.domain.internal

fun interface UpdateSavedLeadFormInputValuesUseCase {
    fun invoke(name: String, email: String, phone: String)
}
