/*
 * Holds a nullable date, source and price, all private, with no accessors.
 */
package com.belvelix.ldplib.domain.model

import java.util.Date

class SoldHistoryModel(
    private val date: Date?,
    private val source: String?,
    private val price: Float?,
)
