/*
 * Exposes one Apollo ObjectType descriptor named HomePhotoCategories, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class HomePhotoCategories {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "HomePhotoCategories").build()
  }
}
