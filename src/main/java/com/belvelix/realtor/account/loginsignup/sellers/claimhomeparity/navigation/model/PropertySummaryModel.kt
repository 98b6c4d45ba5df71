/*
 * Holds one property's display text and an optional sold date, and implements java.io.Serializable
 * so instances can go through Java serialization.
 */
package com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.navigation.model

import java.io.Serializable

/**
 * Price, beds and baths are kept as Strings rather than numbers, and soldDate is the only field
 * that may be null.
 */
data class PropertySummaryModel(
    val id: String,
    val price: String,
    val photoURL : String,
    val bedsLabel : String,
    val beds: String,
    val bathsLabel: String,
    val baths : String,
    val address : String,
    val textBadge: String,
    val soldDate : String?
) : Serializable
