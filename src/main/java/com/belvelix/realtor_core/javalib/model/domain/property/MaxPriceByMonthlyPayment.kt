/*
 * Immutable, serializable result of an affordability calculation from a monthly payment, with
 * nullable integer amounts, a loan type and Double rates.
 */
package com.belvelix.realtor_core.javalib.model.domain.property

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy use all thirteen constructor values.
 */
data class MaxPriceByMonthlyPayment(val monthly_payment: Int?,
                                    val home_price: Int?,
                                    val loan_amount: Int?,
                                    val down_payment: Int?,
                                    val down_payment_percent: Int?,
                                    val principal_and_interest: Int?,
                                    val property_tax: Int?,
                                    val home_insurance: Int?,
                                    val pmi_payment: Int?,
                                    val loan_type: String?,
                                    val loan_rate: Double?,
                                    val property_tax_rate: Double?,
                                    val insurance_rate: Double?): Serializable
