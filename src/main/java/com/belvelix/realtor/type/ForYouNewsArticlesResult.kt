/*
 * Exposes the Apollo ObjectType descriptor named "ForYouNewsArticlesResult" through its companion
 * object, built once.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouNewsArticlesResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouNewsArticlesResult").build()
  }
}
