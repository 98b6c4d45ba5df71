/*
 * Describes the reel-like mutation: like_reel takes its reel_id argument from the variable reelId
 * and returns a non-null LikeReelResponse. From it, the like state and the like count are read.
 * Every type along this path is wrapped in notNull, so the shape marks each value as required.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.LikeReelResponse

object LikeReelMutationSelections {
  /**
   * liked and like_count are both required. The argument name reel_id differs from the variable
   * name reelId, so a call with reelId set to 42 is sent as reel_id: $reelId with that value.
   */
  private val __like_reel = listOf(
      CompiledField.Builder(
        name = "liked",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "like_count",
        type = GraphQLInt.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "like_reel",
        type = LikeReelResponse.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "reel_id",
            value = CompiledVariable("reelId")
          ).build()
      )).selections(__like_reel)
        .build()
  )
}
