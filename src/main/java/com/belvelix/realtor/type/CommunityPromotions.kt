/*
 * Exposes the GraphQL object type CommunityPromotions as a companion-level ObjectType descriptor.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class CommunityPromotions {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommunityPromotions")
        .build()
  }
}
