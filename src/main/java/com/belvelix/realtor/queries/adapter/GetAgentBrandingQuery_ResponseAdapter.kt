/*
 * Reads and writes the JSON response of the agent branding query, turning it into the nested
 * GetAgentBrandingQuery model objects and back. Each nested object has its own adapter, and the
 * adapters call each other from the top down: Data, then Agent_branding, then Branding, which
 * hands off to Office, Ratings_reviews, Listing_stats (with Combined_annual and
 * Recently_sold_annual) and Avatar. Every fromJson fills local variables as field names come in
 * and builds the model once the object has no more listed names. Each toJson writes the fields in
 * a fixed order. The obj() wrapper handles the opening and closing braces for nested objects.
 * URL-typed fields go through the custom scalar adapter registered in customScalarAdapters.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetAgentBrandingQuery
import java.net.URL

/**
 * Silences lint warnings about the naming and shape used throughout, such as underscore-prefixed
 * locals, snake_case object names and explicit type arguments.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "UNCHECKED_CAST", "IMPLICIT_NULLABLE_USAGE_IN_RETURN_TYPE", "REDUNDANT_ELSE_IN_WHEN")
public object GetAgentBrandingQuery_ResponseAdapter {
  public object Data : Adapter<GetAgentBrandingQuery.Data> {
    /**
     * The position of each name in this list is the number that selectName returns, so the when
     * branches below must stay in step with this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("agent_branding")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Data {
      // Starts as null so that a response with no agent_branding field can be detected when the
      // result is built.
      var _agent_branding: GetAgentBrandingQuery.Agent_branding? = null

      // Reads names until selectName gives back a value with no branch of its own; that value ends
      // the loop through the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _agent_branding = Agent_branding.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Requires the field: if "agent_branding" never appeared, or if its reader returned null,
      // the !! throws a NullPointerException instead of building Data.
      return GetAgentBrandingQuery.Data(
        agent_branding = _agent_branding!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Data
    ) {
      // Writes only a name and its value and does not open an object itself; the caller or an
      // obj() wrapper supplies the surrounding braces.
      writer.name("agent_branding")
      Agent_branding.obj().toJson(writer, customScalarAdapters,
          value.agent_branding)
    }
  }

  public object Agent_branding : Adapter<GetAgentBrandingQuery.Agent_branding> {
    public val RESPONSE_NAMES: List<String> = listOf("branding")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Agent_branding {
      var _branding: GetAgentBrandingQuery.Branding? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _branding = Branding.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same non-null rule applies here: a JSON object like {} with no "branding" key fails at
      // this !!.
      return GetAgentBrandingQuery.Agent_branding(
        branding = _branding!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Agent_branding
    ) {
      writer.name("branding")
      Branding.obj().toJson(writer, customScalarAdapters, value.branding)
    }
  }

  public object Branding : Adapter<GetAgentBrandingQuery.Branding> {
    /**
     * There are seven names, mapped to branches 0 through 6 in this order, so adding a field means
     * adding both a name here and a matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fullname", "office", "ratings_reviews",
        "listing_stats", "avatar", "profile_url", "has_rps")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Branding {
      var _fullname: String? = null
      var _office: GetAgentBrandingQuery.Office? = null
      var _ratings_reviews: GetAgentBrandingQuery.Ratings_reviews? = null
      var _listing_stats: GetAgentBrandingQuery.Listing_stats? = null
      var _avatar: GetAgentBrandingQuery.Avatar? = null
      var _profile_url: URL? = null
      var _has_rps: Boolean? = null

      // A field that never appears keeps its null start value. If a name appears twice, the later
      // value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fullname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets a JSON null become a null Office instead of being handed
          // to the object reader.
          1 -> _office = Office.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _ratings_reviews =
              Ratings_reviews.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _listing_stats =
              Listing_stats.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          // profile_url is the custom URL scalar. Parsing into java.net.URL depends on the adapter
          // found in customScalarAdapters for com.belvelix.realtor.type.URL.type, so reading and
          // writing both need it.
          5 -> _profile_url =
              customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _has_rps = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field here is nullable, so an empty JSON object still yields a Branding with all
      // seven properties null.
      return GetAgentBrandingQuery.Branding(
        fullname = _fullname,
        office = _office,
        ratings_reviews = _ratings_reviews,
        listing_stats = _listing_stats,
        avatar = _avatar,
        profile_url = _profile_url,
        has_rps = _has_rps
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Branding
    ) {
      // Writes all seven names every time; a null property comes out as an explicit JSON null, not
      // as a left-out key.
      writer.name("fullname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullname)

      writer.name("office")
      Office.obj().nullable().toJson(writer, customScalarAdapters, value.office)

      writer.name("ratings_reviews")
      Ratings_reviews.obj().nullable().toJson(writer, customScalarAdapters,
          value.ratings_reviews)

      writer.name("listing_stats")
      Listing_stats.obj().nullable().toJson(writer, customScalarAdapters,
          value.listing_stats)

      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)

      writer.name("profile_url")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer, customScalarAdapters,
          value.profile_url)

      writer.name("has_rps")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.has_rps)
    }
  }

  public object Office : Adapter<GetAgentBrandingQuery.Office> {
    /**
     * A JSON object like {"name":"Acme"} with no "logo" key gives Office(name = "Acme", logo =
     * null).
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "logo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Office {
      var _name: String? = null
      var _logo: URL? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same URL custom scalar lookup as profile_url, so decoding a logo fails if
          // that scalar has no registered adapter.
          1 -> _logo =
              customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetAgentBrandingQuery.Office(
        name = _name,
        logo = _logo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Office
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("logo")
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer, customScalarAdapters,
          value.logo)
    }
  }

  public object Ratings_reviews : Adapter<GetAgentBrandingQuery.Ratings_reviews> {
    public val RESPONSE_NAMES: List<String> = listOf("average_rating", "stars_count",
        "reviews_count")

    /**
     * Unlike its two sibling fields, reviews_count is required. Both the reading and the writing
     * of it depend on that.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Ratings_reviews {
      var _average_rating: Double? = null
      var _stars_count: Double? = null
      var _reviews_count: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _average_rating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stars_count = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter is not nullable, so a JSON null for reviews_count is rejected here rather
          // than stored as null.
          2 -> _reviews_count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"average_rating":4.5,"reviews_count":12} gives average_rating 4.5,
      // stars_count null and reviews_count 12. If reviews_count is left out, the !! throws.
      return GetAgentBrandingQuery.Ratings_reviews(
        average_rating = _average_rating,
        stars_count = _stars_count,
        reviews_count = _reviews_count!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Ratings_reviews
    ) {
      writer.name("average_rating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.average_rating)

      writer.name("stars_count")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stars_count)

      writer.name("reviews_count")
      // Writes the number directly with no null branch, which matches the non-null reviews_count
      // property.
      IntAdapter.toJson(writer, customScalarAdapters, value.reviews_count)
    }
  }

  public object Listing_stats : Adapter<GetAgentBrandingQuery.Listing_stats> {
    /**
     * Both fields are nested objects that may be null, so an entry such as
     * {"combined_annual":null} reads as a null Combined_annual.
     */
    public val RESPONSE_NAMES: List<String> = listOf("combined_annual", "recently_sold_annual")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Listing_stats {
      var _combined_annual: GetAgentBrandingQuery.Combined_annual? = null
      var _recently_sold_annual: GetAgentBrandingQuery.Recently_sold_annual? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _combined_annual =
              Combined_annual.obj().nullable().fromJson(reader, customScalarAdapters)
          // Recently_sold_annual is read through obj(), so its own fromJson sees only the fields
          // inside the braces.
          1 -> _recently_sold_annual =
              Recently_sold_annual.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAgentBrandingQuery.Listing_stats(
        combined_annual = _combined_annual,
        recently_sold_annual = _recently_sold_annual
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Listing_stats
    ) {
      writer.name("combined_annual")
      Combined_annual.obj().nullable().toJson(writer, customScalarAdapters,
          value.combined_annual)

      writer.name("recently_sold_annual")
      Recently_sold_annual.obj().nullable().toJson(writer, customScalarAdapters,
          value.recently_sold_annual)
    }
  }

  public object Combined_annual : Adapter<GetAgentBrandingQuery.Combined_annual> {
    /**
     * Both values are strings exactly as the response gives them, read with no number parsing.
     */
    public val RESPONSE_NAMES: List<String> = listOf("max_formatted", "min_formatted")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Combined_annual {
      var _max_formatted: String? = null
      var _min_formatted: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _max_formatted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _min_formatted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAgentBrandingQuery.Combined_annual(
        max_formatted = _max_formatted,
        min_formatted = _min_formatted
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Combined_annual
    ) {
      writer.name("max_formatted")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.max_formatted)

      writer.name("min_formatted")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.min_formatted)
    }
  }

  public object Recently_sold_annual : Adapter<GetAgentBrandingQuery.Recently_sold_annual> {
    public val RESPONSE_NAMES: List<String> = listOf("count")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Recently_sold_annual {
      var _count: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the nullable Int reader, so a missing or null count becomes null here, unlike the
          // required reviews_count.
          0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetAgentBrandingQuery.Recently_sold_annual(
        count = _count
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Recently_sold_annual
    ) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  public object Avatar : Adapter<GetAgentBrandingQuery.Avatar> {
    /**
     * Both fields are optional. The initials are a plain string, while the url goes through the
     * URL custom scalar.
     */
    public val RESPONSE_NAMES: List<String> = listOf("initials", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAgentBrandingQuery.Avatar {
      var _initials: String? = null
      var _url: URL? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _initials = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Looks the URL adapter up in customScalarAdapters on each read and wraps it in
          // nullable() so that a JSON null stays null.
          1 -> _url =
              customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetAgentBrandingQuery.Avatar(
        initials = _initials,
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAgentBrandingQuery.Avatar
    ) {
      writer.name("initials")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.initials)

      writer.name("url")
      // Writing a non-null url needs the same registered URL adapter as reading it; a null url is
      // written as JSON null by the nullable wrapper.
      customScalarAdapters.responseAdapterFor<URL>(com.belvelix.realtor.type.URL.type).nullable().toJson(writer, customScalarAdapters,
          value.url)
    }
  }
}
