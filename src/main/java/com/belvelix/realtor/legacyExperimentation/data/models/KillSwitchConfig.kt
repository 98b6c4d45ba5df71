/*
 * Maps a kill-switch JSON object onto Kotlin fields through Gson, with each snake_case key bound
 * by its SerializedName annotation.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * All values, even versions, SDK level and day count, stay Strings; nothing here parses them.
 */
data class KillSwitchConfig(
    @SerializedName("url")
    val url: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("kill_versions")
    val killVersions: String,
    @SerializedName("min_version")
    val minVersion: String,
    @SerializedName("latest_version")
    val latestVersion: String,
    @SerializedName("latest_version_min_sdk")
    val latestVersionMinSdk: String,
    @SerializedName("days_between_displaying_alert")
    val daysBetweenDisplayingAlert: String,
    @SerializedName("button_1")
    val button1: String,
    @SerializedName("button_2")
    val button2: String
)
