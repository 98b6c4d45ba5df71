/*
 * Exposes only a schema descriptor named ZipHotnessInfo; instances carry no data.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ZipHotnessInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ZipHotnessInfo").build()
  }
}
