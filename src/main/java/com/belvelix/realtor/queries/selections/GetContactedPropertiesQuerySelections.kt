/*
 * Describes the same contacted properties shape as GetConsumerContactedPropertiesQuerySelections,
 * but reached through the user root field instead of consumer. Each contacted property carries its
 * ID, a non-null list of contact dates and an optional home that reuses
 * PropertyCellDetailSelections.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.ContactedProperty
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.User

object GetContactedPropertiesQuerySelections {
  /**
   * __typename is requested alongside the SearchHome fragment so the fragment's fields apply only
   * when the returned type matches.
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
   * The aliased home field is read under the response key property_home, so changing the alias
   * changes where its data is found.
   */
  private val __contacted_properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "contacted_dates",
      type = DateTime.type.notNull().list().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "home",
      type = SearchHome.type
    )
    .alias("property_home")
    .selections(__home)
    .build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contacted_properties",
      type = ContactedProperty.type.notNull().list().notNull()
    )
    .selections(__contacted_properties)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .selections(__user)
    .build()
  )
}
