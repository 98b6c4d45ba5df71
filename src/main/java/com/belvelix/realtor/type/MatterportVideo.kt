/*
 * Holds a single ObjectType describing the GraphQL type MatterportVideo, with no instance members.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Matterport Video related metadata
 */
class MatterportVideo {
  companion object {
    val type: ObjectType = ObjectType.Builder("MatterportVideo").build()
  }
}
