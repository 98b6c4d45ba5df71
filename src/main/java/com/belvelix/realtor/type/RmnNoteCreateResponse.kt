/*
 * Gives note create results a GraphQL object type descriptor, and instances carry no fields.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Result for note create operations
 */
@Suppress("UNCHECKED_CAST")
class RmnNoteCreateResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNoteCreateResponse").build()
  }
}
