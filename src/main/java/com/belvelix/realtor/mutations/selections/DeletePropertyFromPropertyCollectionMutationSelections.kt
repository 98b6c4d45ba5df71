/*
 * Describes the selection tree for removing a property from a property collection. The root field
 * takes its input argument from the variable input. It returns a nullable PropertyCollection
 * object rather than only a flag, with the collection's saved property ids, id, deleted flag, name
 * and dates.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PropertyCollection

object DeletePropertyFromPropertyCollectionMutationSelections {
  /**
   * saved_property_ids is a non-null list of non-null strings, so no ids comes back as an empty
   * list, never null or with null entries; id, deleted and collection_name are non-null, while
   * both dates may be null.
   */
  private val __property_collection_property_delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saved_property_ids",
      type = GraphQLString.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "collection_name",
      type = GraphQLString.type.notNull()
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
  )

  /**
   * Unlike the other delete selections, this root returns the full collection type with six
   * fields, taken from the list declared above it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_collection_property_delete",
      type = PropertyCollection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__property_collection_property_delete)
    .build(),
  )
}
