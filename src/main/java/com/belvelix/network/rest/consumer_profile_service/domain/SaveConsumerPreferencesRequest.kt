/*
 * Request body whose snake_case JSON keys are set by each annotation, with the nested
 * ConsumerPreferences written under mobile_consumer_preferences. Every field is private, so the
 * object is filled once through its constructor and then only serialized. The timestamp is a plain
 * string, so the caller supplies its format.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveConsumerPreferencesRequest(
    @SerializedName("app_version")
    private val appVersion: String,
    @SerializedName("member_id")
    private val memberId: String,
    @SerializedName("mobile_consumer_preferences")
    private val mobileConsumerConsumerPreferences: ConsumerPreferences,
    @SerializedName("platform")
    private val platform: String,
    @SerializedName("source")
    private val source: String,
    @SerializedName("timestamp")
    private val timestamp: String,
    @SerializedName("visitor_id")
    private val visitorId: String
) : Serializable
