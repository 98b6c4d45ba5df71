/*
 * Describes the selection tree for deleting saved searches: the root field takes its input
 * argument from a variable named mutation and returns two ID lists, one named for deleted searches
 * and one for unsuccessful ones.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.DeleteSavedSearch
import com.belvelix.realtor.type.GraphQLID

object DeleteSavedSearchMutationSelections {
  /**
   * Both lists and their elements are nullable, so either list may be null or hold null entries,
   * and callers must handle each case.
   */
  private val __user_saved_search_delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleted_saved_searches",
      type = GraphQLID.type.list()
    )
    .build(),
    CompiledField.Builder(
      name = "unsuccessful_deleted_saved_searches",
      type = GraphQLID.type.list()
    )
    .build(),
  )

  /**
   * The operation must declare its variable as mutation, matching the name given to
   * CompiledVariable here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_saved_search_delete",
      type = DeleteSavedSearch.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("mutation")
      )
      .build()
    ))
    .selections(__user_saved_search_delete)
    .build(),
  )
}
