/*
 * Defines the DiscoverFeed GraphQL query as an Apollo Query and the tree of immutable data classes
 * its response is parsed into. A caller builds DiscoverFeedQuery with one criteria value; Apollo
 * then calls serializeVariables to write it, sends the document or id, and parses the reply
 * through the adapter from adapter() into Data. The feed's six sections (new listings, open
 * houses, price cuts, market trends, neighborhoods, news) each map to a nested class. Almost every
 * field is nullable, so consumers must handle absent sections, lists and list items.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.AddressDetails
import com.belvelix.realtor.fragment.HomeDescription
import com.belvelix.realtor.queries.adapter.DiscoverFeedQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.DiscoverFeedQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.DiscoverFeedQuerySelections
import com.belvelix.realtor.type.ForYouSearchLocationFallbackCriteria
import java.util.Date

/**
 * The single variable is non-null, matching the ForYouSearchLocationFallbackCriteria! declaration
 * in the document; as a data class, two queries with equal criteria are equal.
 */
data class DiscoverFeedQuery(
  val query: ForYouSearchLocationFallbackCriteria
) : Query<DiscoverFeedQuery.Data> {
  /**
   * Returns the opaque OPERATION_ID, which identifies this operation to Apollo apart from its
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the query property as the $query variable by delegating to the variables adapter, which
   * receives this whole instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DiscoverFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = DiscoverFeedQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under a root field named data of the schema's Query type; Apollo
   * walks this for normalized cache reads and writes, so it must stay in step with the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.belvelix.realtor.type.Query.type).selections(DiscoverFeedQuerySelections.__root).build()

  /**
   * Null here means the server returned no feed at all for the given criteria.
   */
  data class Data(
    val for_you_feeds_location_fallback: For_you_feeds_location_fallback?
  ) : Query.Data

  data class For_you_feeds_location_fallback(
    val new_listings: New_listings?,
    val open_houses: Open_houses?,
    val price_reduced: Price_reduced?,
    val market_trends: Market_trends?,
    val neighborhoods: Neighborhoods?,
    val news_articles: News_articles?
  )

  data class New_listings(
    val results: List<Result?>?
  )

  /**
   * __typename and property_id are the only non-null scalars; addressDetails and homeDescription
   * carry the AddressDetails and HomeDescription fragments spread into each result, and
   * last_update_date appears once even though the document selects it twice.
   */
  data class Result(
    val __typename: String,
    val property_id: String,
    val listing_id: String?,
    val status: String?,
    val href: String?,
    val list_price: Double?,
    val list_date: Date?,
    val last_update_date: Date?,
    val primary_photo: Primary_photo?,
    val last_status_change_date: Date?,
    val addressDetails: AddressDetails,
    val homeDescription: HomeDescription
  )

  data class Primary_photo(
    val href: String?
  )

  data class Open_houses(
    val results: List<Result1?>?
  )

  /**
   * Same shape as Result plus a nested open_houses list; numbered class names keep same-named
   * selections under different parents apart.
   */
  data class Result1(
    val __typename: String,
    val property_id: String,
    val listing_id: String?,
    val status: String?,
    val href: String?,
    val list_price: Double?,
    val list_date: Date?,
    val last_update_date: Date?,
    val primary_photo: Primary_photo1?,
    val open_houses: List<Open_house?>?,
    val addressDetails: AddressDetails,
    val homeDescription: HomeDescription
  )

  data class Primary_photo1(
    val href: String?
  )

  data class Open_house(
    val start_date: Date?,
    val end_date: Date?,
    val description: String?,
    val time_zone: String?,
    val dst: Boolean?
  )

  data class Price_reduced(
    val consumer_criteria: Consumer_criteria?,
    val dominant_zip: Dominant_zip?,
    val results: List<Result2?>?
  )

  /**
   * Each range class holds optional bounds, so either max or min may be null independently.
   */
  data class Consumer_criteria(
    val baths: Baths?,
    val beds: Beds?,
    val list_price: List_price?,
    val sqft: Sqft?
  )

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

  /**
   * Adds price_reduced_amount and price_reduced_date to the common listing fields.
   */
  data class Result2(
    val __typename: String,
    val property_id: String,
    val listing_id: String?,
    val status: String?,
    val href: String?,
    val list_price: Double?,
    val list_date: Date?,
    val last_update_date: Date?,
    val price_reduced_amount: Double?,
    val price_reduced_date: Date?,
    val primary_photo: Primary_photo2?,
    val addressDetails: AddressDetails,
    val homeDescription: HomeDescription
  )

  data class Primary_photo2(
    val href: String?
  )

  data class Market_trends(
    val home_median_listing_price: Double?,
    val snippet: String?,
    val historical_trends: List<Historical_trend?>?
  )

  data class Historical_trend(
    val home_median_listing_price: Double?,
    val month: Int?,
    val year: Int?
  )

  data class Neighborhoods(
    val results: List<Result3?>?
  )

  /**
   * boundary is typed Any?, so callers must check its runtime type before using it.
   */
  data class Result3(
    val boundary: Any?,
    val city: String?,
    val for_sale_count: Int?,
    val home_median_days_on_market: Int?,
    val home_median_listing_price: Double?,
    val neighborhood: String?,
    val schools: Schools?,
    val state_code: String?
  )

  data class Schools(
    val count: Int?,
    val rating_max: Int?,
    val rating_min: Int?
  )

  data class News_articles(
    val articles: List<Article?>?
  )

  /**
   * Unlike listing dates, pub_date stays a raw String and is not parsed.
   */
  data class Article(
    val id: String?,
    val image: String?,
    val ios_link: String?,
    val pub_date: String?,
    val title: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "67de4cabd95208115c8525dc56f22351c2c91717017bcf82e46b68c887408962"

    // The text lists every field the data classes hold and appends both fragment definitions so it
    // is self-contained; editing it requires matching changes in the data classes, response
    // adapter and selections.
    val OPERATION_DOCUMENT: String
      get() = "query DiscoverFeed(\$query: ForYouSearchLocationFallbackCriteria!) { for_you_feeds_location_fallback(query: \$query) { new_listings { results { __typename property_id listing_id status href list_price list_date last_update_date primary_photo { href } ...AddressDetails ...HomeDescription last_update_date last_status_change_date } } open_houses { results { __typename property_id listing_id status href list_price list_date last_update_date primary_photo { href } ...AddressDetails ...HomeDescription open_houses { start_date end_date description time_zone dst } last_update_date } } price_reduced { consumer_criteria { baths { max min } beds { max min } list_price { max min } sqft { max min } } dominant_zip { city state county } results { __typename property_id listing_id status href list_price list_date last_update_date price_reduced_amount price_reduced_date primary_photo { href } ...AddressDetails ...HomeDescription last_update_date } } market_trends { home_median_listing_price snippet historical_trends { home_median_listing_price month year } } neighborhoods { results { boundary city for_sale_count home_median_days_on_market home_median_listing_price neighborhood schools { count rating_max rating_min } state_code } } news_articles { articles { id image ios_link pub_date title } } } }  fragment AddressDetails on SearchHome { location { address { city country line postal_code state_code state } } }  fragment HomeDescription on SearchHome { description { baths_consolidated beds lot_sqft sqft } }"

    // Returned by name() and must equal the operation name declared in the document.
    const val OPERATION_NAME: String = "DiscoverFeed"
  }
}
