/*
 * Holds the claimed-property count and the list of claimed properties.
 */
package com.belvelix.myhome.domain.model

import com.obdato.functional.claimhome.domain.model.ClaimedProperty

data class ClaimedHomesDomainModel(
    val total: Int,
    val claimedPropertiesList: List<ClaimedProperty>
)
