/*
 * Registers the GraphQL object type SpotOfferComponentTracking by name, with no fields declared.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SpotOfferComponentTracking {
	companion object {
		val type: ObjectType = ObjectType.Builder("SpotOfferComponentTracking").build()
	}
}
