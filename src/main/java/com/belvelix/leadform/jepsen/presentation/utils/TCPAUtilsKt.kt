/*
 * Holds shared string constants: party ids and names, and the link words that the TCPAUtils
 * builders insert with xAddClickableText. JvmName gives Java callers the class name TCPAUtilsKt.
 */
@file:JvmName("TCPAUtilsKt")

package com.belvelix.leadform.jepsen.presentation.utils

const val REALTOR_DOT_COM = "listings.example"

const val REALTOR_MOVE_SALES_INC_PARTY_ID = "999"
const val REALTOR_MOVE_SALES_INC_MRC_PARTY_ID = "888"
const val REALTOR_MOVE_SALES_INC_PARTY_FULLNAME = "listings.example (Listings Group, LLC)"
const val VETERANS_UNITED_PARTY_ID = "4099311"
const val VETERANS_UNITED_PARTY_FULLNAME = "Partner Lender"
const val VETERANS_UNITED_REALTY = "Partner Lender Realty"

const val TERMS_OF_USE = "Terms of Use"
const val PRIVACY_POLICY = "Privacy Policy"
const val PRIVACY_NOTICE = "Privacy Notice"
const val OTHERS = "others"
