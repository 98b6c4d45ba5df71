/*
 * Lists the question kinds a flow can hold. Gson reads and writes each constant by the lowercase
 * string in its SerializedName, not by the constant's own name.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * Possible question types which can be in the flow.
 */
enum class FtueQuestionType {
    @SerializedName("buy_rent_sell") BUY_RENT_SELL,
    @SerializedName("location") LOCATION,
    @SerializedName("property_type") PROPERTY_TYPE,
    @SerializedName("bed_baths") BED_BATH,
    @SerializedName("price_range") PRICE_RANGE,
    @SerializedName("claim_home") CLAIM_HOME,
    @SerializedName("notification_primer") NOTIFICATION_PRIMER,
}
