/*
 * Single-method callable interface taking lead data, so a lambda can implement it.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel

fun interface SaveUserDataUseCase {
    operator fun invoke(leadDataModel: LeadDataModel)
}
