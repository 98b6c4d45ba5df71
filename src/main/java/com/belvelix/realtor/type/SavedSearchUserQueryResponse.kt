/*
 * Exposes the SavedSearchUserQueryResponse GraphQL object type as one Apollo ObjectType held on
 * the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Saved Search User Query Response
 */
class SavedSearchUserQueryResponse {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("SavedSearchUserQueryResponse").build()
  }
}
