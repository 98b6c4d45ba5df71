/*
 * Stand-in for the app's county-to-market mapper, which names the media market (DMA) of a county
 * by its FIPS code for ad targeting: the tree holds no such table, so no county has a market here
 * and the ad request goes without one.
 */
package com.belvelix.ldplib.ad

object DmaMapper {

    fun getDma(countyFips: String): String? = null
}
