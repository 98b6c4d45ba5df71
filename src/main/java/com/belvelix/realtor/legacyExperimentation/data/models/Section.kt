/*
 * Gson-mapped pair of a title and a section string, read from the "title" and "section" keys.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

/**
 * NotificationSection collects instances of this class from its "sections" array.
 */
data class Section(
    @SerializedName("title")
    val title: String,
    @SerializedName("section")
    val section: String
)
