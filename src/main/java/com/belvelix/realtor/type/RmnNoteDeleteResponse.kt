/*
 * Gives note delete results a GraphQL object type descriptor, and instances carry no fields.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Result for note delete operations
 */
@Suppress("UNCHECKED_CAST")
class RmnNoteDeleteResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("RmnNoteDeleteResponse").build()
  }
}
