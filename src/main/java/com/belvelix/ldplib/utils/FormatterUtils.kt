package com.belvelix.ldplib.utils

import java.text.NumberFormat
import java.util.Locale

/** Number formats shared by the listing detail cards. */
object FormatterUtils {

    /** A dollar amount without cents, "$1,500" for 1499.6; empty when there is no amount. */
    @JvmStatic
    fun formatAmount(amount: Float?): String {
        if (amount == null) return ""
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        format.maximumFractionDigits = 0
        return format.format(amount)
    }

    /** A percentage value with at most one decimal, without the sign: "4.5" for 4.53. */
    @JvmStatic
    fun percentFormat(): NumberFormat {
        val format = NumberFormat.getNumberInstance(Locale.US)
        format.maximumFractionDigits = 1
        return format
    }

    /** A web address with its scheme: "https://" is put before one that has none; null stays null. */
    @JvmStatic
    fun formatUrl(url: String?): String? = when {
        url.isNullOrBlank() -> url
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true) -> url
        else -> "https://$url"
    }
}
