/*
 * Converts the two GraphQL result row types for claimed properties into the domain
 * ClaimedProperty. Each method copies href and property_id unchanged, nulls included.
 */
package com.obdato.functional.claimhome.domain.mapper

import com.belvelix.realtor.mutations.AddClaimedPropertyMutation
import com.belvelix.realtor.queries.GetClaimedPropertiesQuery
import com.obdato.functional.claimhome.domain.model.ClaimedProperty
import javax.inject.Inject

class ClaimedPropertyMapper @Inject constructor() {

    /**
     * Builds the domain model from the mutation's returned claimed property, so a fresh claim has
     * the same shape as listed claims.
     */
    fun fromMutation(claimedProperty: AddClaimedPropertyMutation.Claimed_property): ClaimedProperty {
        return ClaimedProperty(
            href = claimedProperty.href,
            propertyId = claimedProperty.property_id
        )
    }

    /**
     * Builds the domain model from one row of the claimed-properties query list.
     */
    fun fromQuery(claimedProperty: GetClaimedPropertiesQuery.Claimed_properties_list): ClaimedProperty {
        return ClaimedProperty(
            href = claimedProperty.href,
            propertyId = claimedProperty.property_id
        )
    }
}
