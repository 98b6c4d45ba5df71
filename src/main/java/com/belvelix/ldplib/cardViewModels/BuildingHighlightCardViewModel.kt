/*
 * Holds the detail strings of a building listing and reports which of eight fixed feature labels
 * appear in them. Matching is exact and case-sensitive. Two factories build it from a
 * GetListingDetailQuery.Home or from a ListingDetail. Both return null for anything that is not a
 * building, so a model made by either one has isBuilding set to true. hasAnyFeature checks
 * isBuilding, but the single has* checks look only at the strings.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.isBuildingHome
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.building.Building

data class BuildingHighlightCardViewModel(
    private val buildingDetails: List<String>,
    private val isBuilding: Boolean
) {
    private val doormanFeature = "Doorman"
    private val gymFeature = "Gym"
    private val petsFeature = "Pets allowed"
    private val elevatorFeature = "Elevator"
    private val washerDryerFeature = "Washer/Dryer Allowed"
    private val poolFeature = "Swimming Pool"
    private val garageFeature = "Garage Parking"
    private val deckFeature = "Deck"
    /**
     * The list is used only for membership in hasAnyFeature, so its order does not matter.
     */
    private val allFeatures = listOf(
        doormanFeature,
        gymFeature,
        petsFeature,
        elevatorFeature,
        washerDryerFeature,
        poolFeature,
        garageFeature,
        deckFeature
    )
    /**
     * This getter always returns null.
     */
    val buildingId: String?
        get() = null
    /**
     * Example: ["Gym", "Roof deck"] and ["Gym"] give true and ["Roof deck"] gives false, because
     * only the eight known labels count.
     */
    fun hasAnyFeature() = isBuilding && buildingDetails.any { it in allFeatures }
    /**
     * These use exact string equality, so "deck" in lower case does not count as "Deck".
     */
    fun hasDeck() = buildingDetails.contains(deckFeature)
    fun hasDoorman() = buildingDetails.contains(doormanFeature)
    fun hasElevator() = buildingDetails.contains(elevatorFeature)
    fun hasGym() = buildingDetails.contains(gymFeature)
    fun hasWasherDryer() = buildingDetails.contains(washerDryerFeature)
    fun hasGarageParking() = buildingDetails.contains(garageFeature)
    fun hasPetsAllowed() = buildingDetails.contains(petsFeature)
    fun hasPool() = buildingDetails.contains(poolFeature)
    companion object {
        fun fromHome(listingDetail: GetListingDetailQuery.Home): BuildingHighlightCardViewModel? {
            if (!listingDetail.isBuildingHome()) return null
            // This takes the first detail whose category equals "Building", ignoring case. Null
            // entries and null categories are skipped.
            val buildingDetailsData = listingDetail.details()?.find {
                val category: String? = it?.category()
                it != null && category != null &&
                        category.equals("Building", true)
            }
            // A missing Building group or missing text gives an empty list, and then every has*
            // check returns false.
            val details = buildingDetailsData?.text() ?: emptyList()
            return BuildingHighlightCardViewModel(details, listingDetail.isBuildingHome())
        }
        fun fromListingDetail(listingDetail: ListingDetail): BuildingHighlightCardViewModel? {
            if (!listingDetail.isBuilding()) return null
            // The cast throws ClassCastException if a listing reports isBuilding() but is not a
            // Building.
            val buildingListingDetail = listingDetail as Building
            return BuildingHighlightCardViewModel(
                buildingListingDetail.details ?: emptyList(), buildingListingDetail.isBuilding()
            )
        }
    }
}
