/*
 * Pairs a tax amount with its year, kept as text, and its assessment.
 */
package com.belvelix.ldplib.data.model

import com.belvelix.ldplib.model.Assessment

data class TaxHistoryDataModel(
    val tax: Long,
    val year: String,
    val assessment: Assessment,
)
