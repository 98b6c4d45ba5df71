/*
 * Brace-wrapped tokens that getMedianPriceString replaces inside a template with location,
 * formatted median price and transaction type.
 */
@file:JvmName("FtueMedianPriceFormatterKt")

package com.belvelix.realtor.firsttimeuser

const val PRICE_RANGE_LOCATION: String = "{PRICE_RANGE_LOCATION}"

const val PRICE_RANGE_MEDIAN_PRICE: String = "{PRICE_RANGE_MEDIAN_PRICE}"

const val PRICE_RANGE_TRANSACTION_TYPE: String = "{PRICE_RANGE_TRANSACTION_TYPE}"
