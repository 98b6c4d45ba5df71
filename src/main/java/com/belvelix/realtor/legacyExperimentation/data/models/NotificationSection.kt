/*
 * Gson-mapped wrapper that reads a JSON "sections" array into a list of Section entries.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class NotificationSection(
    @SerializedName("sections")
    val sections: List<Section>
)
