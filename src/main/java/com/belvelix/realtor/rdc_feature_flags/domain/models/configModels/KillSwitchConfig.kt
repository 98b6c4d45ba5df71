/*
 * Holds kill-switch settings read by Gson, each property bound to the snake_case JSON name in its
 * SerializedName.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models.configModels

import com.google.gson.annotations.SerializedName

/**
 * Every field, versions and day count included, is a raw String, so numeric comparisons need
 * parsing first.
 */
data class KillSwitchConfig(
    @SerializedName("url") val url: String,
    @SerializedName("message") val message: String,
    @SerializedName("kill_versions") val killVersions: String,
    @SerializedName("min_version") val minVersion: String,
    @SerializedName("latest_version") val latestVersion: String,
    @SerializedName("latest_version_min_sdk") val latestVersionMinSdk: String,
    @SerializedName("days_between_displaying_alert") val daysBetweenDisplayingAlert: String,
    @SerializedName("button_1") val button1: String,
    @SerializedName("button_2") val button2: String
)
