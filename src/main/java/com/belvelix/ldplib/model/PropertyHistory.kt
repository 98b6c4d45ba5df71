/*
 * Records one dated event in a property's history, with price, price change and size.
 */
package com.belvelix.ldplib.model

import java.util.Date

data class PropertyHistory(
    val price: Int,
    val priceChange: Int,
    val date: Date,
    val eventName: String?,
    val dataSourceName: String?,
    val source: String?,
    val sqft: Int
)
