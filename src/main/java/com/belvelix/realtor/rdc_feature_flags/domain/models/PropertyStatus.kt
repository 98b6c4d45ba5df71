/*
 * Closed set of singleton property statuses, so a when expression over PropertyStatus can be
 * checked for exhaustiveness.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

sealed class PropertyStatus {
    data object ForSale : PropertyStatus()
    data object Rental : PropertyStatus()
    data object Sellers : PropertyStatus()
    data object Unknown : PropertyStatus()
    data object isNewHomes : PropertyStatus()
}
