/*
 * Pairs nullable sold-buyer and sold-seller advertisers with an isApplicable flag, which takeIfRsp
 * does not read.
 */
package com.belvelix.ldplib.domain.model.photobrandingcard.sellers

import com.belvelix.realtor_core.javalib.model.domain.AdvertiserModel

data class SellersTopAttributionModel(
    val isApplicable: Boolean,
    val soldBuyer: AdvertiserModel?,
    val soldSeller: AdvertiserModel?,
)
