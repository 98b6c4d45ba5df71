/*
 * Describes the selection tree for reading the consumer's hidden properties. Each one yields its
 * id, creation date, status and home, and the home's detail fields come from a shared fragment
 * selection. The lists are declared child-first, since the object's properties initialize in
 * order. __root, the only public list, reaches the rest through nested selections.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.PropertyCellDetailSelections
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HiddenProperty
import com.belvelix.realtor.type.HiddenPropertyStatus
import com.belvelix.realtor.type.SearchHome

public object GetHiddenListingsQuerySelections {
  /**
   * __typename is requested non-null so that each home's type can be matched against the
   * fragment's type condition. The PropertyCellDetailSelections fields apply only when that type
   * is SearchHome.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchHome",
      possibleTypes = listOf("SearchHome")
    ).selections(PropertyCellDetailSelections.__root)
    .build()
  )

  /**
   * The home field is aliased, so its value arrives under the response key property_home while its
   * schema field name stays home.
   */
  private val __hidden_properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type 
    ).build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type 
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = HiddenPropertyStatus.type 
    ).build(),
    CompiledField.Builder(
      name = "home",
      type = SearchHome.type 
    ).alias("property_home").selections(__home)
    .build()
  )

  /**
   * Typed as a non-null list of non-null HiddenProperty objects, so neither the list nor any entry
   * is expected to be null.
   */
  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hidden_properties",
      type = HiddenProperty.type.notNull().list().notNull()
    ).selections(__hidden_properties)
    .build()
  )

  /**
   * consumer takes no arguments and is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type 
    ).selections(__consumer)
    .build()
  )
}
