/*
 * Exposes the GraphQL object type CommunityRentalFloorplan as a companion-level ObjectType for
 * schema lookups.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class CommunityRentalFloorplan {
  companion object {
    val type: ObjectType = ObjectType.Builder("CommunityRentalFloorplan")
        .build()
  }
}
