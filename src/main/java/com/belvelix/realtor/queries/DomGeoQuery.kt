/*
 * Defines an Apollo GraphQL query that sends one location-fallback criteria variable and reads
 * back price-reduced search ranges plus a dominant zip's city, state and county. The Query
 * overrides supply the operation name, id and text. Writing the variable and parsing the response
 * are handed to separate adapter objects. rootField ties the response to the selection set rooted
 * at the schema's Query type. The nested data classes follow the document's selection nesting, and
 * every response field is nullable.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.DomGeoQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.DomGeoQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.DomGeoQuerySelections
import com.belvelix.realtor.type.ForYouSearchLocationFallbackCriteria

data class DomGeoQuery(
    val query: ForYouSearchLocationFallbackCriteria
) : Query<DomGeoQuery.Data> {

    companion object {
        const val OPERATION_NAME: String = "DomGeo"
        const val OPERATION_ID: String = "f9fcf26fd9ca0165042175f0fbabb87558a75aa8df74cd381f301be3cae1829e"
        /**
         * Built by a getter on each access; each ${"$"} template inserts a literal dollar sign, so
         * $query reaches the GraphQL text instead of being read as a Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query DomGeo(${"$"}query: ForYouSearchLocationFallbackCriteria!) { for_you_feeds_location_fallback(query: ${"$"}query) { price_reduced { consumer_criteria { baths { max min } beds { max min } list_price { max min } sqft { max min } } dominant_zip { city state county } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the field-level adapter so that the response's data object is read as a JSON
     * object into Data.
     */
    override fun adapter(): Adapter<Data> = DomGeoQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
    ).selections(DomGeoQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // Writes the query property as the $query variable, which the document declares non-null
      // with !, matching the non-nullable constructor property.
      DomGeoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val for_you_feeds_location_fallback: For_you_feeds_location_fallback?
    ) : Query.Data

    data class For_you_feeds_location_fallback(
        val price_reduced: Price_reduced?
    )

    data class Price_reduced(
        val consumer_criteria: Consumer_criteria?,
        val dominant_zip: Dominant_zip?
    )

    data class Consumer_criteria(
        val baths: Baths?,
        val beds: Beds?,
        val list_price: List_price?,
        val sqft: Sqft?
    )

    /**
     * Like the other range classes, Baths keeps max and min as separate nullable Ints, so either
     * bound can be missing from the response on its own.
     */
    data class Baths(
        val max: Int?,
        val min: Int?
    )

    data class Beds(
        val max: Int?,
        val min: Int?
    )

    data class List_price(
        val max: Int?,
        val min: Int?
    )

    data class Sqft(
        val max: Int?,
        val min: Int?
    )

    data class Dominant_zip(
        val city: String?,
        val state: String?,
        val county: String?
    )
}
