/*
 * Appends a claimSource query parameter to a URL, joining with "&" if a query already exists.
 */
package com.obdato.functional.claimhome.domain.extension

internal fun String.appendClaimSource(claimSource: String?): String {
    if (claimSource.isNullOrBlank()) return this
    val separator = if (contains("?")) "&" else "?"
    return "$this${separator}claimSource=$claimSource"
}
