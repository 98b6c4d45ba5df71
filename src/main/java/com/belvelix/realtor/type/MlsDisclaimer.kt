/*
 * Carries the GraphQL name MlsDisclaimer as an ObjectType built without extra builder options.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * MLS specific disclaimer
 */
class MlsDisclaimer {
  companion object {
    val type: ObjectType = ObjectType.Builder("MlsDisclaimer").build()
  }
}
