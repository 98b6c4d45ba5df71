/*
 * Pairs an optional rental application link with a flag that enables it.
 */
package com.belvelix.ldplib.model

data class RentalAvailApplicationModel(
    val applicationUrl: String?,
    val isAvailApplicationEnabled: Boolean
)
