/*
 * Describes the LikeReel GraphQL mutation for Apollo Kotlin, which sends a reel id and reads back
 * the reel's like flag and like count. The runtime serializes reelId through serializeVariables
 * and sends document() or id(). It then decodes the reply through adapter() into Data. Unlike most
 * generated types, both like_reel and its fields are non-null here.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.LikeReelMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.LikeReelMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.LikeReelMutationSelections

/**
 * Like a reel. Returns the updated like state.
 */
data class LikeReelMutation(
  val reelId: String,
) : Mutation<LikeReelMutation.Data> {
  override fun adapter(): Adapter<Data> = LikeReelMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    // The selections must describe the same fields as OPERATION_DOCUMENT, liked and like_count
    // under like_reel.
    return CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Mutation.type,
    ).selections(LikeReelMutationSelections.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // reelId is written as the $reelId variable, which is declared ID! and therefore required.
    LikeReelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val like_reel: Like_reel,
  ) : Mutation.Data

  data class Like_reel(
    val liked: Boolean,
    val like_count: Int,
  )

  companion object {
    const val OPERATION_ID: String = "c6fc4c4a23cdb4fcec373caf0cc2a43f7eca65b5c1550efe32da1dc4b6503bd0"

    val OPERATION_DOCUMENT: String
      get() {
        // The operation variable $reelId feeds the field argument reel_id, and the escaped $ stays
        // literal in the Kotlin string.
        return "mutation LikeReel(\$reelId: ID!) { like_reel(reel_id: \$reelId) { liked like_count } }"
      }

    const val OPERATION_NAME: String = "LikeReel"
  }
}
