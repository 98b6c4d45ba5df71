/*
 * Exposes the Apollo ObjectType descriptor named "ForYouNewsArticle" through its companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouNewsArticle {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouNewsArticle").build()
  }
}
