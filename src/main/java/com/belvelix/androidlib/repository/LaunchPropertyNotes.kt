/*
 * Action carrying a listing's ids, status, address, price, image and a deeplink flag.
 */
package com.belvelix.androidlib.repository

data class LaunchPropertyNotes(
    val propertyId: String,
    val listingId: String,
    val propertyStatus: String,
    val address: String,
    val price: String,
    val imageUrl: String,
    val isFromDeeplink: Boolean
) : EventAction()
