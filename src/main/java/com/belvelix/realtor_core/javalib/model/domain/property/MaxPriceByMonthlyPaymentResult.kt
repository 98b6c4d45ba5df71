/*
 * Middle wrapper whose nullable payload holds the affordability values.
 */
package com.belvelix.realtor_core.javalib.model.domain.property

import java.io.Serializable

data class MaxPriceByMonthlyPaymentResult(val payload: MaxPriceByMonthlyPayment?): Serializable
