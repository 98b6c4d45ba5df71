/*
 * Builds the open-house card state from one listing-detail result. fromListingDetail copies flags
 * that come from extension functions and turns the raw open-house entries into OpenHouse values
 * through buildOpenHouses. Three derived properties combine the stored flags: two are getters
 * worked out again on each read, and isTourOrLeadFormAvailable is computed once at construction.
 * equals, hashCode and toString cover only the thirteen constructor properties, because the
 * derived ones follow from them.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.ldplib.canopyV1AndSmartMlsComingSoon
import com.belvelix.ldplib.isComingSoon
import com.belvelix.ldplib.isFlipTheMarketEnabled
import com.belvelix.ldplib.isLeadFormVisible
import com.belvelix.ldplib.isNewHomesMlsLinkEligible
import com.belvelix.ldplib.isNewPlan
import com.belvelix.ldplib.isNewPlanSpecHome
import com.belvelix.ldplib.isPostConnectionExperienceEligible
import com.belvelix.ldplib.isRental
import com.belvelix.ldplib.propertyIndex
import com.belvelix.ldplib.propertyStatus
import com.belvelix.ldplib.shouldShowScheduleTour
import com.belvelix.ldplib.model.OpenHouse
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.util.TimeZone

class OpenHouseCardModel(
    val openHouses: List<OpenHouse>,
    val propertyStatus: PropertyStatus?,
    val isPostConnectionExperienceEligible: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val isLeadFormVisible: Boolean,
    val isComingSoon: Boolean,
    val isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val isRental: Boolean,
    val propertyIndex: PropertyIndex?,
    val showScheduleTour: Boolean,
    val isNewHomesMlsLinkEligible: Boolean,
    val isCanopyV1AndSmartMlsComingSoon: Boolean
) {

    /**
     * True only when the status is for_sale and the listing is not a new plan. A for_sale new plan
     * gives false, and so does a null status.
     */
    val isForSaleNotNewPlan: Boolean
        get() = propertyStatus == PropertyStatus.for_sale && !isNewPlan

    val hasOpenHouses: Boolean
        get() = openHouses.isNotEmpty()

    /**
     * Stored once, when the object is built. It needs either a tour or a lead form, and also
     * either not coming soon or the canopy flag. For example, showScheduleTour true with
     * isComingSoon true and the canopy flag false gives false; with the canopy flag true it gives
     * true.
     */
    val isTourOrLeadFormAvailable: Boolean =
        (showScheduleTour || isLeadFormVisible) && (!isComingSoon || isCanopyV1AndSmartMlsComingSoon)

    companion object {
        fun fromListingDetail(listingDetail: GetListingDetailQuery.Home): OpenHouseCardModel {
            return OpenHouseCardModel(
                openHouses = buildOpenHouses(listingDetail),
                propertyStatus = listingDetail.propertyStatus(),
                isPostConnectionExperienceEligible = listingDetail.isPostConnectionExperienceEligible(),
                isFlipTheMarketEnabled = listingDetail.isFlipTheMarketEnabled(),
                isLeadFormVisible = listingDetail.isLeadFormVisible(),
                isComingSoon = listingDetail.isComingSoon(),
                isNewPlan = listingDetail.isNewPlan(),
                isNewPlanSpecHome = listingDetail.isNewPlanSpecHome(),
                isRental = listingDetail.isRental(),
                propertyIndex = listingDetail.propertyIndex(),
                showScheduleTour = listingDetail.shouldShowScheduleTour(showTourVariant = true),
                isNewHomesMlsLinkEligible = listingDetail.isNewHomesMlsLinkEligible(),
                isCanopyV1AndSmartMlsComingSoon = listingDetail.canopyV1AndSmartMlsComingSoon()
            )
        }

        // A null list becomes an empty list. Each entry, even a null one, maps to an OpenHouse, so
        // the output size matches the source size. A null entry gives null start and end dates.
        fun buildOpenHouses(listingDetail: GetListingDetailQuery.Home): List<OpenHouse> {
            return listingDetail.open_houses?.map { openHouse ->
                OpenHouse(
                    TimeZone = TimeZone.getTimeZone("UTC"),
                    startDate = openHouse?.start_date,
                    endDate = openHouse?.end_date
                )
            }.orEmpty()
        }
    }

    /**
     * Compares the thirteen constructor properties. openHouses is compared with list equality,
     * which is element by element and depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenHouseCardModel) return false

        if (openHouses != other.openHouses) return false
        if (propertyStatus != other.propertyStatus) return false
        if (isPostConnectionExperienceEligible != other.isPostConnectionExperienceEligible) return false
        if (isFlipTheMarketEnabled != other.isFlipTheMarketEnabled) return false
        if (isLeadFormVisible != other.isLeadFormVisible) return false
        if (isComingSoon != other.isComingSoon) return false
        if (isNewPlan != other.isNewPlan) return false
        if (isNewPlanSpecHome != other.isNewPlanSpecHome) return false
        if (isRental != other.isRental) return false
        if (propertyIndex != other.propertyIndex) return false
        if (showScheduleTour != other.showScheduleTour) return false
        if (isNewHomesMlsLinkEligible != other.isNewHomesMlsLinkEligible) return false
        if (isCanopyV1AndSmartMlsComingSoon != other.isCanopyV1AndSmartMlsComingSoon) return false

        return true
    }

    /**
     * Hashes the same thirteen properties in the same order as equals, and a null adds 0. It must
     * change together with equals.
     */
    override fun hashCode(): Int {
        var result = openHouses.hashCode()
        result = 31 * result + (propertyStatus?.hashCode() ?: 0)
        result = 31 * result + isPostConnectionExperienceEligible.hashCode()
        result = 31 * result + isFlipTheMarketEnabled.hashCode()
        result = 31 * result + isLeadFormVisible.hashCode()
        result = 31 * result + isComingSoon.hashCode()
        result = 31 * result + isNewPlan.hashCode()
        result = 31 * result + isNewPlanSpecHome.hashCode()
        result = 31 * result + isRental.hashCode()
        result = 31 * result + (propertyIndex?.hashCode() ?: 0)
        result = 31 * result + showScheduleTour.hashCode()
        result = 31 * result + isNewHomesMlsLinkEligible.hashCode()
        result = 31 * result + isCanopyV1AndSmartMlsComingSoon.hashCode()
        return result
    }

    /**
     * Lists only the constructor properties; the three derived flags are not printed.
     */
    override fun toString(): String {
        return "OpenHouseCardModel(" +
            "openHouses=$openHouses, " +
            "propertyStatus=$propertyStatus, " +
            "isPostConnectionExperienceEligible=$isPostConnectionExperienceEligible, " +
            "isFlipTheMarketEnabled=$isFlipTheMarketEnabled, " +
            "isLeadFormVisible=$isLeadFormVisible, " +
            "isComingSoon=$isComingSoon, " +
            "isNewPlan=$isNewPlan, " +
            "isNewPlanSpecHome=$isNewPlanSpecHome, " +
            "isRental=$isRental, " +
            "propertyIndex=$propertyIndex, " +
            "showScheduleTour=$showScheduleTour, " +
            "isNewHomesMlsLinkEligible=$isNewHomesMlsLinkEligible, " +
            "isCanopyV1AndSmartMlsComingSoon=$isCanopyV1AndSmartMlsComingSoon" +
            ")"
    }
}
