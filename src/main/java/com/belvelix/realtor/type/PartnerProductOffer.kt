package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo schema descriptor for the PartnerProductOffer object type, with no interfaces.
 */
class PartnerProductOffer {
  companion object {
    val type: ObjectType = ObjectType.Builder("PartnerProductOffer")
        .build()
  }
}
