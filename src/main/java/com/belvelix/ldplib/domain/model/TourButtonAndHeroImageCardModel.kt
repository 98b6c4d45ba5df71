/*
 * Bundles the listing facts that the tour-button and hero-image card needs: photos, gallery model,
 * status and type flags, tour URLs, rental contact details and coordinates. The extension
 * isEligibleForHeroImage reads the new-plan flags, propertyStatus and the coordinates from it.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor_core.javalib.model.domain.enums.InternetListingServiceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer

/**
 * latitude and longitude are nullable, and the hero-image check treats null or 0.0 as missing.
 */
data class TourButtonAndHeroImageCardModel(
    val propertyIndex: PropertyIndex?,
    val photos: List<Link>,
    val propertyType: PropertyType,
    val categoryCount: Int,
    val isForSale: Boolean,
    val galleryCardModel: GalleryCardModel,
    val propertyStatus: PropertyStatus,
    val virtualTourUrl: String?,
    val internetListingServiceType: InternetListingServiceType?,
    val isRental: Boolean,
    val hasThreeDTours: Boolean,
    val threeDTourUrl: String?,
    val hasPremiumPMCSection: Boolean,
    val pmcOfficeName: String,
    val rentalContactInfoContainer: RentalContactInfoContainer?,
    val isSold: Boolean,
    val isNewConstruction: Boolean,
    val isNewPlan: Boolean,
    val isNewPlanSpecHome: Boolean,
    val isFlyAroundAvailable: Boolean,
    val hasSuppressFlyaround: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val cubicasaFloorplan: CubicasaFloorplan?
)
