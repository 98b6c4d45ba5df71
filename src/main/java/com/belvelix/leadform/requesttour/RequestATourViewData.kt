/*
 * Holds the address, price and formatted image URL the form displays.
 */
package com.belvelix.leadform.requesttour

data class RequestATourViewData(
    val address: String,
    val price: String,
    val photoUrl: String
)
