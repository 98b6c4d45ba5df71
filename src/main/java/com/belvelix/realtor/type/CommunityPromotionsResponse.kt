/*
 * Exposes the GraphQL object type CommunityPromotionsResponse as a companion-level ObjectType for
 * schema lookups.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class CommunityPromotionsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommunityPromotionsResponse")
        .build()
  }
}
