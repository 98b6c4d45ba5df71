/*
 * Exposes the GraphQL object type ClaimedPropertyCreateResult as a companion-level ObjectType for
 * schema lookups.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ClaimedPropertyCreateResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClaimedPropertyCreateResult")
        .build()
  }
}
