/*
 * Describes the response shape of a commute time lookup for one home, nested as home, then
 * commute_time, then duration, then its text. Arguments are not literals but references to
 * operation variables that are resolved when the query runs. The lists are declared leaf first
 * because object properties initialize in declaration order, and __root, the only public list,
 * needs all the others.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.CommuteTime
import com.belvelix.realtor.type.CommuteTimeValue
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home

object GetCommuteTimeQuerySelections {
  private val __duration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    )
    .build()
  )

  private val __commute_time: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = CommuteTimeValue.type
    )
    .selections(__duration)
    .build()
  )

  /**
   * The input argument is a nested object: destinationAddress goes under destination.address,
   * while transportationType and withTraffic sit at its top level.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "commute_time",
      type = CommuteTime.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "input",
          value = mapOf<String, Any?>(
            "destination" to mapOf<String, Any?>(
              "address" to CompiledVariable("destinationAddress")
            ),
            "transportation_type" to CompiledVariable("transportationType"),
            "with_traffic" to CompiledVariable("withTraffic")
          )
        )
        .build()
      )
    )
    .selections(__commute_time)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "property_id",
          value = CompiledVariable("propertyId")
        )
        .build()
      )
    )
    .selections(__home)
    .build()
  )
}
