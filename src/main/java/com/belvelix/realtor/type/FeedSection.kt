/*
 * Exposes one Apollo InterfaceType descriptor named FeedSection, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.InterfaceType

@Suppress("unused")
class FeedSection {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "FeedSection").build()
  }
}
