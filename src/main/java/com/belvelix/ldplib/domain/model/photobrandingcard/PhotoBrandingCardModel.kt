/*
 * Holds agent, office and listing flags for the photo branding card, along with an optional
 * seller/buyer attribution and a last sold date.
 */
package com.belvelix.ldplib.domain.model.photobrandingcard

import com.belvelix.ldplib.domain.model.photobrandingcard.sellers.SellersTopAttributionModel
import java.util.Date

/**
 * hasDisplayableInfo checks only agent name, office name, agent photo URL, phone and slogan.
 * Email, office phone, the flags and the attribution never make it true, so a card with only those
 * returns false.
 */
data class PhotoBrandingCardModel(
    val agentName: String?,
    val officeName: String?,
    val slogan: String?,
    val accentColor: String?,
    val phone: String?,
    val agentPhotoUrl: String?,
    val shouldListedByBeShown: Boolean,
    val id: String?,
    val agentEmail: String?,
    val type: String?,
    val officePhone: String?,
    val isCrmls: Boolean,
    val isExp: Boolean,
    val rmnListingAttribution: Boolean,
    val isPDP: Boolean,
    val isForSale: Boolean,
    val isOffmarket: Boolean,
    val isRSP: Boolean,
    val sellersTopAttributionModel : SellersTopAttributionModel?,
    val isBuilder: Boolean,
    val lastSoldDate: Date?,
) {
    /**
     * Returns true if any of the Photo Branding Card information is displayable
     */
    fun hasDisplayableInfo() = agentName != null
            || officeName != null
            || agentPhotoUrl != null
            || phone != null
            || slogan != null
}
