package com.belvelix.leadform.rentspecials.ui.model

import com.belvelix.ldplib.domain.model.LeadFormCardModel

/**
 * UI model for Rent Specials Lead Form
 */
data class RentSpecialsUiModel(

    // Lead form card model from domain layer
    val leadFormCardModel: LeadFormCardModel? = null,

    // Property details
    val imageUrl: String = "",
    val price: String = "",
    val bedrooms: String = "",
    val bathrooms: String = "",
    val sqft: String = "",
    val lotSize: String = "",
    val address: String = "",

    // Promotion details
    val rewardText: String = "",
    val termsAndConditions: String = "",
    val leasingOffice: String = "",
    val leasingPhone: String = "",
    val openUntil: String = "",
)
