/*
 * Gson model mapping snake_case JSON keys to primer texts, a Bullet list and a ValueProp. Every
 * field is nullable and defaults to null, so callers must handle any missing piece.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

import com.google.gson.annotations.SerializedName

data class NotificationPrimerConfig(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("continue_button_text")
    val continueButtonText: String? = null,
    @SerializedName("skip_button_text")
    val skipButtonText: String? = null,
    @SerializedName("bullets")
    val bullets: List<Bullet>? = null,
    @SerializedName("value_prop")
    val valueProp: ValueProp? = null,
)
