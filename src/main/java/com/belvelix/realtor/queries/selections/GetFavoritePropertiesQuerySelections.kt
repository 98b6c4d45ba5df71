/*
 * Describes the response shape of the consumer's saved properties, capped by the limit variable.
 * The path runs from consumer to a nullable saved_properties list object, then to its non-null
 * saved_properties array, then to each saved property with its home and the people who saved it.
 * Both levels use the field name saved_properties, so the inner list is named __saved_properties1
 * to keep the property names apart. The lists are declared leaf first because object properties
 * initialize in declaration order.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.Collaborator
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SavedPropertiesList
import com.belvelix.realtor.type.SavedProperty
import com.belvelix.realtor.type.SearchHome

object GetFavoritePropertiesQuerySelections {
  /**
   * __typename is paired with the shared SearchHome fragment so the fragment applies only when the
   * home is a SearchHome.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf("SearchHome")
    )
    .selections(PropertyCellDetailSelections.__root)
    .build()
  )

  /**
   * Each collaborator who saved the property, with nullable name parts and a CollaboratorRoleType
   * role.
   */
  private val __saved_by: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "first_name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "last_name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "role",
      type = CollaboratorRoleType.type
    )
    .build()
  )

  /**
   * id and property_id are non-null, while deleted and both dates may be null. The home is read
   * under the alias property_home, and saved_by is a nullable list with nullable entries.
   */
  private val __saved_properties1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type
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
    .alias("property_home")
    .selections(__home)
    .build(),
    CompiledField.Builder(
      name = "saved_by",
      type = Collaborator.type.list()
    )
    .selections(__saved_by)
    .build()
  )

  private val __saved_properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saved_properties",
      type = SavedProperty.type.notNull().list().notNull()
    )
    .selections(__saved_properties1)
    .build()
  )

  /**
   * The outer saved_properties takes its limit argument from the limit variable and is itself
   * nullable, while the array inside it is non-null with non-null items.
   */
  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "saved_properties",
      type = SavedPropertiesList.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        )
        .build()
      )
    )
    .selections(__saved_properties)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type
    )
    .selections(__consumer)
    .build()
  )
}
