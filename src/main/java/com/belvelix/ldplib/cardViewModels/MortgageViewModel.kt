/*
 * Pairs an EstimateModel with an optional label; only estimate and label are exposed as
 * properties.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.domain.model.EstimateModel

class MortgageViewModel(
    val estimate: EstimateModel,
    rateText: String?,
    val label: String?
)
