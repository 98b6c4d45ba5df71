/*
 * A claimed property's link and id, both nullable.
 */
package com.obdato.functional.claimhome.domain.model

data class ClaimedProperty(
    val href: String?,
    val propertyId: String?
)
