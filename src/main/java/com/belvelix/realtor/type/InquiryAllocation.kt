/*
 * Exposes the GraphQL object type named InquiryAllocation as a static ObjectType value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class InquiryAllocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(
    "InquiryAllocation"
    ).build()
  }
}
