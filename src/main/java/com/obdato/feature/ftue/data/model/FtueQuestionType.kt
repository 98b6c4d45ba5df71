/*
 * Lists the questionnaire screen kinds, and Gson reads and writes each constant by its lowercase
 * serialized name instead of the constant name.
 */
package com.obdato.feature.ftue.data.model

import com.google.gson.annotations.SerializedName

/**
 * All supported FTUE question screens types.
 */
enum class FtueQuestionType {
    @SerializedName("buy_rent_sell")
    BUY_RENT_SELL,
    @SerializedName("location")
    LOCATION,
    @SerializedName("property_type")
    PROPERTY_TYPE,
    @SerializedName("bed_baths")
    BED_BATH,
    @SerializedName("price_range")
    PRICE_RANGE,
    @SerializedName("claim_home")
    CLAIM_HOME,
    @SerializedName("notification_primer")
    NOTIFICATION_PRIMER
}
