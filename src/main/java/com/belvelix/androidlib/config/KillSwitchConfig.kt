/*
 * Holds kill-switch settings that Gson reads from JSON, with each property bound to the snake_case
 * key in its SerializedName annotation.
 */
package com.belvelix.androidlib.config

import com.google.gson.annotations.SerializedName

/**
 * Every value is a String, including the versions and the day count, so any numeric comparison
 * needs parsing first.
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
