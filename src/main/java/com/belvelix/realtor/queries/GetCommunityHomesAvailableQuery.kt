/*
 * Defines an Apollo GraphQL query that fetches one home by its property id, together with its
 * advertisers, builder, promotions, primary photo, source and two unit lists: ready-to-build plan
 * homes and for-sale spec homes, each limited to 50 by the query text. Apollo calls id, document
 * and name to identify the operation, serializeVariables to write propertyId, and adapter to parse
 * the JSON reply into the nested data classes, starting at Data. rootField gives the same
 * selection tree as compiled metadata, so it must match the document text. Each nested class
 * mirrors one selection set, so fields that look alike get separate types.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetCommunityHomesAvailableQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetCommunityHomesAvailableQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetCommunityHomesAvailableQuerySelections
import java.util.Date

/**
 * propertyId is nullable to match the optional $propertyId ID variable declared in the document.
 */
data class GetCommunityHomesAvailableQuery(
  val propertyId: String?
) : Query<GetCommunityHomesAvailableQuery.Data> {
  /**
   * Returns the fixed hash constant, which Apollo can send instead of the full document when
   * persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this query to the variables adapter, which writes propertyId as the operation's
   * variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetCommunityHomesAvailableQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so that it reads the JSON object holding the response
   * data.
   */
  override fun adapter(): Adapter<Data> = GetCommunityHomesAvailableQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field typed as the schema's Query type, with the generated __root
   * selections beneath it.
   */
  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
	  "data",
	  com.belvelix.realtor.type.Query.type).selections(GetCommunityHomesAvailableQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "5d385e8b77191c0d184fdcbdbe74b7ecb16e6acba808ddc9924e3d73626e92b9"

    // A getter, so the string is rebuilt on each read; ${'$'} puts a literal dollar sign into the
    // text instead of starting a Kotlin template. The aliases plan_homes_available and
    // spec_homes_available both select units, one with status ready_to_build and one with status
    // for_sale, and these alias names become the field names in Home.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetCommunityHomesAvailable(${'$'}propertyId: ID) { home(property_id: ${'$'}propertyId) { property_id advertisers { office { out_of_community hours } builder { logo(https: true) } } builder { builder_id href logo { href } name source_builder_id } promotions { description headline } primary_photo(https: true) { type description href tags { label probability } } source { id name type } plan_homes_available: units(status: ready_to_build, limit: 50) { property_id listing_id primary list_price href status list_date matterport plan_id permalink price_per_sqft primary_photo(https: true) { type description href tags { label probability } } photos(https: true) { title description href type tags(version: v3) { label probability } } description { baths baths_full_calc baths_partial_calc baths_consolidated beds sqft type stories garage name } location { address { line } } } spec_homes_available: units(status: for_sale, limit: 50) { flags { is_pending is_contingent is_foreclosure is_coming_soon } property_id listing_id primary list_price href status list_date matterport plan_id permalink price_per_sqft primary_photo(https: true) { type description href tags { label probability } } description { baths baths_full_calc baths_partial_calc beds sqft type stories garage name } location { address { line city state_code postal_code } } } } }"

    // Must equal the operation name in the document text, GetCommunityHomesAvailable.
    const val OPERATION_NAME: String = "GetCommunityHomesAvailable"
  }

  /**
   * property_id is the only non-null field here; each list may be null and may hold null entries,
   * so callers need to check both.
   */
  data class Home(
    val property_id: kotlin.String,
    val advertisers: kotlin.collections.List<Advertiser?>?,
    val builder: BuilderInfo?,
    val promotions: kotlin.collections.List<Promotion?>?,
    val primary_photo: Primary_photo?,
    val source: Source?,
    val plan_homes_available: kotlin.collections.List<Plan_homes_available?>?,
    val spec_homes_available: kotlin.collections.List<Spec_homes_available?>?,
  )

  /**
   * Home-level photo; plan units use Primary_photo1 and spec units use Primary_photo2, and each
   * points to its own tag type.
   */
  data class Primary_photo(
    val type: kotlin.String?,
    val description: kotlin.String?,
    val href: kotlin.String?,
    val tags: kotlin.collections.List<Tag?>?,
  )

  data class Tag(
    val label: kotlin.String?,
    val probability: kotlin.Double?,
  )

  /**
   * Only plan units select photos; spec units carry a primary photo alone.
   */
  data class Photo(
    val title: kotlin.String?,
    val description: kotlin.String?,
    val href: kotlin.String?,
    val type: kotlin.String?,
    val tags: kotlin.collections.List<Tag2?>?,
  )

  data class Location(
    val address: Address?,
  )

  data class Address(
    val line: kotlin.String?,
  )

  /**
   * Used for plan units; Description1 for spec units has the same fields except
   * baths_consolidated.
   */
  data class Description(
    val baths: kotlin.Double?,
    val baths_full_calc: kotlin.Int?,
    val baths_partial_calc: kotlin.Int?,
    val baths_consolidated: kotlin.String?,
    val beds: kotlin.Int?,
    val sqft: kotlin.Double?,
    val type: kotlin.String?,
    val stories: kotlin.Int?,
    val garage: kotlin.Int?,
    val name: kotlin.String?,
  )

  data class Tag1(
    val label: kotlin.String?,
    val probability: kotlin.Double?,
  )

  /**
   * list_date is a java.util.Date, so the response's date value has to be converted while parsing,
   * not read as a plain string.
   */
  data class Plan_homes_available(
    val property_id: kotlin.String,
    val listing_id: kotlin.String?,
    val primary: kotlin.Boolean?,
    val list_price: kotlin.Double?,
    val href: kotlin.String?,
    val status: kotlin.String?,
    val list_date: Date?,
    val matterport: kotlin.Boolean?,
    val plan_id: kotlin.String?,
    val permalink: kotlin.String?,
    val price_per_sqft: kotlin.Double?,
    val primary_photo: Primary_photo1?,
    val photos: kotlin.collections.List<Photo?>?,
    val description: Description?,
    val location: Location?,
  )

  /**
   * hours is typed Any?, so callers must check its runtime type before using it.
   */
  data class Office(
    val out_of_community: kotlin.Boolean?,
    val hours: Any?,
  )

  data class Source(
    val id: kotlin.String?,
    val name: kotlin.String?,
    val type: kotlin.String?,
  )

  data class Tag3(
    val label: kotlin.String?,
    val probability: kotlin.Double?,
  )

  data class Logo(
    val href: kotlin.String?,
  )

  /**
   * Tag, Tag1, Tag2 and Tag3 have the same shape but are separate types, one for each
   * selection. Tag2 comes from tags(version: v3).
   */
  data class Tag2(
    val label: kotlin.String?,
    val probability: kotlin.Double?,
  )

  data class Advertiser(
    val office: Office?,
    val builder: Builder?,
  )

  /**
   * home is nullable, so a reply whose home is null still parses into a Data.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data

  data class Primary_photo1(
    val type: kotlin.String?,
    val description: kotlin.String?,
    val href: kotlin.String?,
    val tags: kotlin.collections.List<Tag1?>?,
  )

  /**
   * Builder of the home itself, where logo is an object with an href; Builder below comes from
   * advertisers and holds logo as a plain string.
   */
  data class BuilderInfo(
    val builder_id: kotlin.String?,
    val href: kotlin.String?,
    val logo: Logo?,
    val name: kotlin.String?,
    val source_builder_id: kotlin.String?,
  )

  data class Builder(
    val logo: kotlin.String?,
  )

  /**
   * Spec units also select city, state_code and postal_code, while plan units get only the address
   * line.
   */
  data class Address1(
    val line: kotlin.String?,
    val city: kotlin.String?,
    val state_code: kotlin.String?,
    val postal_code: kotlin.String?,
  )

  /**
   * Same fields as Plan_homes_available minus photos, plus flags, which only spec units select.
   */
  data class Spec_homes_available(
    val flags: Flags?,
    val property_id: kotlin.String,
    val listing_id: kotlin.String?,
    val primary: kotlin.Boolean?,
    val list_price: kotlin.Double?,
    val href: kotlin.String?,
    val status: kotlin.String?,
    val list_date: Date?,
    val matterport: kotlin.Boolean?,
    val plan_id: kotlin.String?,
    val permalink: kotlin.String?,
    val price_per_sqft: kotlin.Double?,
    val primary_photo: Primary_photo2?,
    val description: Description1?,
    val location: Location1?,
  )

  data class Flags(
    val is_pending: kotlin.Boolean?,
    val is_contingent: kotlin.Boolean?,
    val is_foreclosure: kotlin.Boolean?,
    val is_coming_soon: kotlin.Boolean?,
  )

  data class Promotion(
    val description: kotlin.String?,
    val headline: kotlin.String?,
  )

  data class Primary_photo2(
    val type: kotlin.String?,
    val description: kotlin.String?,
    val href: kotlin.String?,
    val tags: kotlin.collections.List<Tag3?>?,
  )

  data class Description1(
    val baths: kotlin.Double?,
    val baths_full_calc: kotlin.Int?,
    val baths_partial_calc: kotlin.Int?,
    val beds: kotlin.Int?,
    val sqft: kotlin.Double?,
    val type: kotlin.String?,
    val stories: kotlin.Int?,
    val garage: kotlin.Int?,
    val name: kotlin.String?,
  )

  data class Location1(
    val address: Address1?,
  )
}
