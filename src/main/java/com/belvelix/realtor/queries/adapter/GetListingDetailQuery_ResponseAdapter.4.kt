package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery

// Adapters that read and write GetListingDetailQuery response types as JSON.
class GetListingDetailQuery_ResponseAdapter {
  /**
   * Adapter for a community with twelve fields; only property_id must be present.
   */
  object Community : Adapter<GetListingDetailQuery.Community> {
    val RESPONSE_NAMES: List<String> = listOf("advertisers", "property_id",
        "listing_id", "videos", "details", "description", "href", "builder",
        "consumer_advertisers", "promotions", "list_price_min", "community_location")

    /**
     * Branches may be taken in any order. If one is taken twice, the later value replaces the
     * earlier.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Community {
      // Both the list and its entries are nullable, so callers must handle null at each level. The
      // same holds for videos, details, consumer_advertisers and promotions.
      var advertisers: List<GetListingDetailQuery.Advertiser?>? = null
      var property_id: String? = null
      var listing_id: String? = null
      var videos: List<GetListingDetailQuery.Video?>? = null
      var details: List<GetListingDetailQuery.Detail?>? = null
      var description: GetListingDetailQuery.Description1? = null
      var href: String? = null
      var builder: GetListingDetailQuery.Builder1? = null
      var consumer_advertisers: List<GetListingDetailQuery.Consumer_advertiser?>? = null
      var promotions: List<GetListingDetailQuery.Promotion?>? = null
      var list_price_min: Double? = null
      var community_location: GetListingDetailQuery.Community_location? = null
      // Any result without a branch ends the loop. Fields not reached by then keep their null
      // default.
      while(true) {
        // Each branch number is the position of its name in RESPONSE_NAMES. Inserting, removing or
        // reordering a name there means renumbering these branches and reordering the writes in
        // toJson.
        when(reader.O0(RESPONSE_NAMES)) {
          0 ->
            advertisers =
                Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Advertiser)))).fromJson(reader, customScalarAdapters)
          1 ->
            property_id = Adapters.a.fromJson(reader, customScalarAdapters)
          2 ->
            listing_id = Adapters.i.fromJson(reader, customScalarAdapters)
          3 ->
            videos =
                Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Video)))).fromJson(reader, customScalarAdapters)
          4 ->
            details =
                Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Detail)))).fromJson(reader, customScalarAdapters)
          5 ->
            description =
                Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Description1)).fromJson(reader, customScalarAdapters)
          6 ->
            href = Adapters.i.fromJson(reader, customScalarAdapters)
          7 ->
            builder =
                Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Builder1)).fromJson(reader, customScalarAdapters)
          8 ->
            consumer_advertisers =
                Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Consumer_advertiser)))).fromJson(reader,
                customScalarAdapters)
          9 ->
            promotions =
                Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Promotion)))).fromJson(reader, customScalarAdapters)
          10 ->
            list_price_min = Adapters.j_2.fromJson(reader, customScalarAdapters)
          11 ->
            community_location = Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_location)).fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      // property_id is the only required field. If no property_id value was read, or it was read
      // as null, the !! throws a NullPointerException and no Community is built. Every other field
      // may stay null.
      return GetListingDetailQuery.Community(
        advertisers = advertisers,
        property_id = property_id!!,
        listing_id = listing_id,
        videos = videos,
        details = details,
        description = description,
        href = href,
        builder = builder,
        consumer_advertisers = consumer_advertisers,
        promotions = promotions,
        list_price_min = list_price_min,
        community_location = community_location
      )
    }

    /**
     * Every field is passed on each call, null or not, in RESPONSE_NAMES order. Each field uses
     * the same adapter chain as in fromJson, and the two must be kept in step.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Community
    ) {
      writer.v0("advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Advertiser)))).toJson(writer, customScalarAdapters,
          value.advertisers)
      writer.v0("property_id")
      Adapters.a.toJson(writer, customScalarAdapters, value.property_id)
      writer.v0("listing_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.listing_id)
      writer.v0("videos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Video)))).toJson(writer, customScalarAdapters,
          value.videos)
      writer.v0("details")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Detail)))).toJson(writer, customScalarAdapters,
          value.details)
      writer.v0("description")
      Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Description1)).toJson(writer, customScalarAdapters, value.description)
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("builder")
      Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Builder1)).toJson(writer, customScalarAdapters, value.builder)
      writer.v0("consumer_advertisers")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Consumer_advertiser)))).toJson(writer,
          customScalarAdapters, value.consumer_advertisers)
      writer.v0("promotions")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Promotion)))).toJson(writer, customScalarAdapters,
          value.promotions)
      writer.v0("list_price_min")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.list_price_min)
      writer.v0("community_location")
      Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_location)).toJson(writer, customScalarAdapters,
          value.community_location)
    }
  }

  /**
   * Adapter for a community address. All six fields are optional, so an object with none of them
   * yields a Community_address whose fields are all null.
   */
  object Community_address : Adapter<GetListingDetailQuery.Community_address> {
    val RESPONSE_NAMES: List<String> = listOf("line", "city", "postal_code", "state_code",
        "state", "country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Community_address {
      var line: String? = null
      var city: String? = null
      var postal_code: String? = null
      var state_code: String? = null
      var state: String? = null
      var country: String? = null
      while(true) {
        when(reader.O0(RESPONSE_NAMES)) {
          0 ->
            line = Adapters.i.fromJson(reader, customScalarAdapters)
          1 ->
            city = Adapters.i.fromJson(reader, customScalarAdapters)
          2 ->
            postal_code = Adapters.i.fromJson(reader, customScalarAdapters)
          3 ->
            state_code = Adapters.i.fromJson(reader, customScalarAdapters)
          4 ->
            state = Adapters.i.fromJson(reader, customScalarAdapters)
          5 ->
            country = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Community_address(
        line = line,
        city = city,
        postal_code = postal_code,
        state_code = state_code,
        state = state,
        country = country
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Community_address
    ) {
      writer.v0("line")
      Adapters.i.toJson(writer, customScalarAdapters, value.line)
      writer.v0("city")
      Adapters.i.toJson(writer, customScalarAdapters, value.city)
      writer.v0("postal_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.postal_code)
      writer.v0("state_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.state_code)
      writer.v0("state")
      Adapters.i.toJson(writer, customScalarAdapters, value.state)
      writer.v0("country")
      Adapters.i.toJson(writer, customScalarAdapters, value.country)
    }
  }

  /**
   * Adapter for a community advertiser. It wraps one optional office object, which is null when
   * the field is never read.
   */
  object Community_advertiser : Adapter<GetListingDetailQuery.Community_advertiser> {
    val RESPONSE_NAMES: List<String> = listOf("community_advertisers_office")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Community_advertiser {
      var community_advertisers_office: GetListingDetailQuery.Community_advertisers_office? = null
      while(true) {
        when(reader.O0(RESPONSE_NAMES)) {
          0 ->
            community_advertisers_office =
                Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_advertisers_office)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Community_advertiser(
        community_advertisers_office = community_advertisers_office
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Community_advertiser
    ) {
      writer.v0("community_advertisers_office")
      Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_advertisers_office)).toJson(writer, customScalarAdapters,
          value.community_advertisers_office)
    }
  }

  /**
   * hours is typed Any? and has no structure in this class. Callers must cast it before use.
   */
  object Community_advertisers_office : Adapter<GetListingDetailQuery.Community_advertisers_office> {
    val RESPONSE_NAMES: List<String> = listOf("hours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Community_advertisers_office {
      var hours: Any? = null
      while(true) {
        when(reader.O0(RESPONSE_NAMES)) {
          0 -> hours = Adapters.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Community_advertisers_office(
        hours = hours
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Community_advertisers_office
    ) {
      writer.v0("hours")
      Adapters.m.toJson(writer, customScalarAdapters, value.hours)
    }
  }

  /**
   * Both parts of the location are optional. community_neighborhoods is a nullable list whose
   * entries may also be null.
   */
  object Community_location : Adapter<GetListingDetailQuery.Community_location> {
    val RESPONSE_NAMES: List<String> = listOf("community_address",
        "community_neighborhoods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Community_location {
      var community_address: GetListingDetailQuery.Community_address? = null
      var community_neighborhoods: List<GetListingDetailQuery.Community_neighborhood?>? = null
      while(true) {
        when(reader.O0(RESPONSE_NAMES)) {
          0 ->
            community_address = Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_address)).fromJson(reader, customScalarAdapters)
          1 ->
            community_neighborhoods =
                Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_neighborhood)))).fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Community_location(
        community_address = community_address,
        community_neighborhoods = community_neighborhoods
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Community_location
    ) {
      writer.v0("community_address")
      Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_address)).toJson(writer, customScalarAdapters,
          value.community_address)
      writer.v0("community_neighborhoods")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetListingDetailQuery_ResponseAdapter.Community_neighborhood)))).toJson(writer,
          customScalarAdapters, value.community_neighborhoods)
    }
  }

  /**
   * Adapter for a neighborhood with a single optional name.
   */
  object Community_neighborhood : Adapter<GetListingDetailQuery.Community_neighborhood> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Community_neighborhood {
      var name: String? = null
      while(true) {
        when(reader.O0(RESPONSE_NAMES)) {
          0 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Community_neighborhood(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Community_neighborhood
    ) {
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for a community promotion. All four string fields are optional and are read and
   * written through the same adapter.
   */
  object Community_promotion : Adapter<GetListingDetailQuery.Community_promotion> {
    val RESPONSE_NAMES: List<String> = listOf("headline", "description", "href",
        "promotion_type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Community_promotion {
      var headline: String? = null
      var description: String? = null
      var href: String? = null
      var promotion_type: String? = null
      while(true) {
        when(reader.O0(RESPONSE_NAMES)) {
          0 ->
            headline = Adapters.i.fromJson(reader, customScalarAdapters)
          1 ->
            description = Adapters.i.fromJson(reader, customScalarAdapters)
          2 ->
            href = Adapters.i.fromJson(reader, customScalarAdapters)
          3 ->
            promotion_type = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Community_promotion(
        headline = headline,
        description = description,
        href = href,
        promotion_type = promotion_type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Community_promotion
    ) {
      writer.v0("headline")
      Adapters.i.toJson(writer, customScalarAdapters, value.headline)
      writer.v0("description")
      Adapters.i.toJson(writer, customScalarAdapters, value.description)
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("promotion_type")
      Adapters.i.toJson(writer, customScalarAdapters, value.promotion_type)
    }
  }
}
