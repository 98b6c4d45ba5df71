/*
 * Holds the same listing details as the dialog arguments, but with a non-null property index, plus
 * an optional default message and a property status value.
 */
package com.dorroro.toll_free_number.domain.model

import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

internal data class NewHomesTollFreeNumberInitializationData(
    val propertyIndex: PropertyIndex,
    val heroImageUrl: String,
    val price: String,
    val address: String,
    val salesOfficePhone: String,
    val leadFormCardModel: LeadFormCardModel?,
    val defaultMessage: String?,
    val propertyStatusSub: String
)
