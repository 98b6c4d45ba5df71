/*
 * Registers the GraphQL object type SpotOfferComponentContent by name, with no fields declared.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SpotOfferComponentContent {
	companion object {
		val type: ObjectType = ObjectType.Builder("SpotOfferComponentContent").build()
	}
}
