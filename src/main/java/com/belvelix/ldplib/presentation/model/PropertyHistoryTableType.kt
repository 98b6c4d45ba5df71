/*
 * Names the three property history tables: price, tax and permit.
 */
package com.belvelix.ldplib.presentation.model

enum class PropertyHistoryTableType {
    PRICE_HISTORY, TAX_HISTORY, PERMIT_HISTORY
}
