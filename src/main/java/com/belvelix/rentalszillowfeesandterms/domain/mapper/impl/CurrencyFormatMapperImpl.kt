/*
 * Formats an amount as US-locale currency text, so 1000.0 becomes "$1,000.00". It returns null for
 * a null or a zero amount.
 */
package com.belvelix.rentalszillowfeesandterms.domain.mapper.impl

import com.belvelix.rentalszillowfeesandterms.domain.mapper.CurrencyFormatMapper
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class CurrencyFormatMapperImpl @Inject constructor() : CurrencyFormatMapper {
    override fun formatCurrency(amount: Double?): String? {
        return amount?.takeIf { it != 0.0 }?.let {
            NumberFormat.getCurrencyInstance(Locale.US).format(it)
        }
    }
}
