/*
 * Exposes only the GraphQL object type descriptor named SavedSearchClientMetaResponse and declares
 * no fields.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SavedSearchClientMetaResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "SavedSearchClientMetaResponse"
    ).build()
  }
}
