/*
 * Supplies one shared ObjectType descriptor for this result, built when the companion initializes.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class UpnestAutomatchAgentsResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpnestAutomatchAgentsResult").build()
  }
}
