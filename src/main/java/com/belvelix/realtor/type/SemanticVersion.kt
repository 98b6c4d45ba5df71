/*
 * Declares the GraphQL custom scalar SemanticVersion, mapped to the Kotlin type kotlin.Any.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class SemanticVersion {
	companion object {
		val type: CustomScalarType = CustomScalarType("SemanticVersion", "kotlin.Any")
	}
}
