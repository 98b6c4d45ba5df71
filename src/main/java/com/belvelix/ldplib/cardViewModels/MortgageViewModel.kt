package com.belvelix.ldplib.cardViewModels

/**
 * rateText is a plain constructor parameter, not a property, so it cannot be read back from the
 * instance.
 */
class MortgageViewModel(
    val estimate: EstimateViewModel,
    rateText: String?,
    val label: String?
)
