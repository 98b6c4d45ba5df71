/*
 * Carries no fields, and its companion holds the GraphQL object type named RmnNote.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("UNCHECKED_CAST")
class RmnNote {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNote").build()
  }
}
