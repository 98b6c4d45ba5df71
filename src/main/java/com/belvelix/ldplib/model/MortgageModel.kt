/*
 * Groups a mortgage estimate with interest rates; the rates link and maintenance fee may be null.
 */
package com.belvelix.ldplib.model

import com.belvelix.ldplib.domain.model.EstimateModel
import com.belvelix.ldplib.domain.model.RateResponseDomainModel

data class MortgageModel(
    val estimate: EstimateModel,
    val interestRates: RateResponseDomainModel,
    val ratesUrl: String?,
    val maintenanceFee: String?
)
