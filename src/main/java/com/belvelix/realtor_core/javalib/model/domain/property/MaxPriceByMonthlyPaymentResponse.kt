/*
 * Outer wrapper whose nullable result holds the affordability payload.
 */
package com.belvelix.realtor_core.javalib.model.domain.property

import java.io.Serializable

data class MaxPriceByMonthlyPaymentResponse(val result: MaxPriceByMonthlyPaymentResult?): Serializable
