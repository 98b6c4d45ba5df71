package com.belvelix.ldplib.model

import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.realtor.common.ui.components.uimodels.BuilderPromotionUiModel
import com.belvelix.realtor_core.javalib.model.SpotOfferData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import java.util.Date

/**
 * The top of the listing detail page: the listing's price, rooms, age and time on the market, its
 * last sale and best estimate, the builder's promotion, the lead form of the request-a-tour row and
 * the owner's spot offer, which arrives after the listing (hence var).
 */
data class TopSectionCardModel(
    val propertyIndex: PropertyIndex,
    val addressLine: String?,
    val isRental: Boolean,
    val isLowerRatEnabled: Boolean,
    val leadFormCardModel: LeadFormCardModel,
    val price: Int,
    val beds: Int,
    val baths: String,
    val yearBuilt: Int,
    val daysOnMls: Int,
    val soldDate: Date?,
    val lastSoldPrice: Double,
    val bestEstimateValue: Double,
    val bestEstimateType: String?,
    val builderPromotion: BuilderPromotionUiModel?,
    var spotOfferData: SpotOfferData? = null
)
