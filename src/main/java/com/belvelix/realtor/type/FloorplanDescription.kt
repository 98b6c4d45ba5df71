/*
 * Exposes the Apollo ObjectType descriptor named "FloorplanDescription" through its companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class FloorplanDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FloorplanDescription").build()
  }
}
