/*
 * Shared analytics strings; the three status values are the only results experienceTypeBuilder
 * returns.
 */
package com.belvelix.searchresults.utils

const val FOR_SALE = "for_sale"

const val FOR_RENT = "for_rent"

const val NOT_FOR_SALE = "not_for_sale"

const val SRP_MAP = "srp_map"

const val VIEW_LISTING = "view_listing_"

const val CARD = "card"
