/*
 * Exposes the GraphQL object type CommunityPromotion as a companion-level ObjectType descriptor.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class CommunityPromotion {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommunityPromotion")
        .build()
  }
}
