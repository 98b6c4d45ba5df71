/*
 * Holds an office's name and logo URL, either of which may be null.
 */
package com.belvelix.ldplib.data.model

import java.net.URL

data class OfficeDataModel(
    val name: String?,
    val logo: URL?
)
