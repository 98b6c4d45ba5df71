/*
 * Gson-mapped experiment config whose massListingCount defaults to 2.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.google.gson.annotations.SerializedName

data class MassLeadExperimentConfig(
    @SerializedName("massListingCount")
    val massListingCount: Int = 2,
)
