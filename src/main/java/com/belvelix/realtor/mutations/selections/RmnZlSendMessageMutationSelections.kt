/*
 * Describes the message-sending mutation: rmn_zl_send_message takes its input argument from the
 * variable input and reads only a success flag.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.RmnSendMessageResponse

object RmnZlSendMessageMutationSelections {
  private val __rmn_zl_send_message = listOf(
      CompiledField.Builder(
        name = "success",
        type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * Unlike the two tour mutations, the root type here has no notNull. The whole result may be
   * null, while success is required whenever the object is present.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "rmn_zl_send_message",
        type = RmnSendMessageResponse.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__rmn_zl_send_message)
        .build()
  )
}
