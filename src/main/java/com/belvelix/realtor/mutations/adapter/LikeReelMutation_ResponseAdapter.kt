/*
 * Converts the like_reel mutation's JSON response into LikeReelMutation objects and back, with one
 * adapter for each nesting level. Data reads the top-level like_reel key and passes its nested
 * object to Like_reel through obj(). Like_reel reads the liked flag and the like_count integer.
 * Each reader builds its result only after its field loop ends, so keys may arrive in any order.
 * Writing walks the same tree downward.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.LikeReelMutation

public object LikeReelMutation_ResponseAdapter {
  public object Data : Adapter<LikeReelMutation.Data> {
    /**
     * A position in this list is the number selectName returns, and the when branches below match
     * on that number.
     */
    public val RESPONSE_NAMES: List<String> = listOf("like_reel")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeReelMutation.Data {
      var _like_reel: LikeReelMutation.Like_reel? = null
      // The loop keeps matching keys until selectName yields a number with no branch. A key that
      // repeats overwrites the value read earlier.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _like_reel = LikeReelMutation_ResponseAdapter.Like_reel.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if like_reel never appeared, so a response without that key fails here
      // instead of giving a partial Data.
      return LikeReelMutation.Data(
        like_reel = _like_reel!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeReelMutation.Data,
    ) {
      writer.name("like_reel")
      LikeReelMutation_ResponseAdapter.Like_reel.obj().toJson(writer, customScalarAdapters, value.like_reel)
    }
  }

  public object Like_reel : Adapter<LikeReelMutation.Like_reel> {
    public val RESPONSE_NAMES: List<String> = listOf("liked", "like_count")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeReelMutation.Like_reel {
      var _liked: Boolean? = null
      var _like_count: Int? = null
      // For {"like_count": 12, "liked": true}, selectName gives 1 and then 0, which yields
      // liked=true and like_count=12.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _liked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _like_count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either key is missing, its !! throws.
      return LikeReelMutation.Like_reel(
        liked = _liked!!,
        like_count = _like_count!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeReelMutation.Like_reel,
    ) {
      writer.name("liked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.liked)

      writer.name("like_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.like_count)
    }
  }
}
