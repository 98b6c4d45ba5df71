/*
 * Describes the selection tree for creating a feedback link: the root field builds its input
 * argument as an object literal whose property_id entry comes from the variable property_id. It
 * reads back the link's id, dates and the nested home's href. Child lists sit above the fields
 * that nest them because object initializers run in order.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.FeedbackLink
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome

object GetFeedbackLinkCreateMutationSelections {
  /**
   * Only href is fetched from the home, and it may be null.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "href",
      type = GraphQLString.type
    )
    .build(),
  )

  private val __feedback_link_create: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "updated_date",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "home",
      type = SearchHome.type
    )
    .selections(__home)
    .build(),
  )

  /**
   * Here input is not one variable: the map forms a GraphQL input object whose only entry,
   * property_id, is bound to a variable of the same name that the operation must declare.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "feedback_link_create",
      type = FeedbackLink.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf<String, Any>(
          "property_id" to CompiledVariable("property_id")
        )
      )
      .build()
    ))
    .selections(__feedback_link_create)
    .build(),
  )
}
