/*
 * Bundles a property's address, price and image URL as required strings.
 */
package com.belvelix.realtor.functional.navigation.models.commentparams

class RmnPropertyInfoParams(
    val address  :String,
    val price :String,
    val imageUrl : String)
