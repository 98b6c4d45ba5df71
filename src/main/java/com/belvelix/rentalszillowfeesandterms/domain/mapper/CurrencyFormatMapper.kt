package com.belvelix.rentalszillowfeesandterms.domain.mapper

/**
 * Formats a price amount as a currency string.
 *
 * Example:
 * ```
 * val formatted = mapper.formatCurrency(1000.0)
 * // output: "$1,000.00"
 * ```
 */
interface CurrencyFormatMapper {
    /**
     * Null means no amount to show, both as input and as result.
     */
    fun formatCurrency(amount: Double?): String?
}
