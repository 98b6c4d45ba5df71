/*
 * Describes the response shape of the consumer's contacted properties: consumer, then its
 * contacted properties, each with an ID, contact dates and the home. The home reuses the shared
 * PropertyCellDetailSelections fragment instead of listing its fields here.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.ContactedProperty
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.SearchHome

object GetConsumerContactedPropertiesQuerySelections {
  /**
   * __typename is requested so the runtime can tell whether the home is a SearchHome, and the
   * fragment's fields apply only when it is.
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
   * The home field is aliased, so its data appears under property_home in the response, not under
   * home. contacted_dates is a non-null list of non-null DateTime values.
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

  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contacted_properties",
      type = ContactedProperty.type.notNull().list().notNull()
    )
    .selections(__contacted_properties)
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
