/*
 * Holds the address, image URL and price text that LeadFormTopSection shows; each field defaults
 * to an empty string.
 */
package com.belvelix.realtor.common.ui.components.leadForm

data class LeadFormTopSectionModel(
    val address: String = "",
    val imageUrl: String = "",
    val price: String = ""
)
