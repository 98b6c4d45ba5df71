/*
 * Holds optional yes/no flags that Gson reads from JSON, each bound to a snake_case key by
 * @SerializedName.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

/**
 * Each flag is a nullable Boolean, so a key that is absent or null stays null, which is distinct
 * from false.
 */
data class ListingStatusData(
    @SerializedName("open_house")
    val openHouse: Boolean?,
    @SerializedName("virtual_tour")
    val virtualTour: Boolean?,
    @SerializedName("foreclosures")
    val foreclosures: Boolean?,
    @SerializedName("hide_pending")
    val hidePending: Boolean?,
    @SerializedName("hide_contingent")
    val hideContingent: Boolean?,
    @SerializedName("new_construction")
    val newConstruction: Boolean?,
    @SerializedName("existing_homes")
    val existingHomes: Boolean?,
    @SerializedName("fifty_five_plus")
    val fiftyFivePlus: Boolean?,
    @SerializedName("hide_fifty_five_plus")
    val hideFiftyFivePlus: Boolean?,
    @SerializedName("three_d_tour")
    val threeDTour: Boolean?,
)
