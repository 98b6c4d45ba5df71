/*
 * Exposes one shared Apollo schema descriptor for this GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class PostSubmitResponsePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("PostSubmitResponsePayload").build()
  }
}
