/*
 * Builds one shared ObjectType descriptor named SearchPromotionNextPagePayload, created with its
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class SearchPromotionNextPagePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchPromotionNextPagePayload").build()
  }
}
