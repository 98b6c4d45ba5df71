package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.FloorplanKind
import com.belvelix.realtor.type.adapter.CONSUMER_ADVERTISER_TYPE_ResponseAdapter
import com.belvelix.realtor.type.adapter.FloorplanKind_ResponseAdapter

/**
 * Each nested object converts one selection of GetListingDetailQuery between JSON and its matching
 * class. fromJson and toJson in the same object must use the same adapter chain for each field, or
 * a written value will not read back the same way.
 */
object GetListingDetailQuery_ResponseAdapter {

  /**
   * Every field is optional here. A floorplan read from a response with none of these keys still
   * builds, with all six properties null.
   */
  object Community_rental_floorplan : Adapter<GetListingDetailQuery.Community_rental_floorplan> {
    val RESPONSE_NAMES: List<String> = listOf("list_price", "availability", "floorplan_id", "floorplan_description", "photos", "floorplan_units")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Community_rental_floorplan {
      var list_price: Double? = null
      var availability: GetListingDetailQuery.Availability1? = null
      var floorplan_id: String? = null
      var floorplan_description: GetListingDetailQuery.Floorplan_description? = null
      var photos: List<GetListingDetailQuery.Photo8?>? = null
      var floorplan_units: List<GetListingDetailQuery.Floorplan_unit?>? = null
      // Branch numbers follow the order of RESPONSE_NAMES: 0 is "list_price" and 5 is
      // "floorplan_units". Reordering or inserting a name means renumbering the branches too. Any
      // other result ends the loop.
      while(true) {
        // If the same key appears twice, the later value overwrites the earlier one, because each
        // branch simply reassigns its variable.
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> list_price = Adapters.j_2.fromJson(reader, customScalarAdapters)
          1 -> availability = Adapters.b(Adapters.d(Availability1, false, 1, null)).fromJson(reader, customScalarAdapters)
          2 -> floorplan_id = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> floorplan_description = Adapters.b(Adapters.d(Floorplan_description, false, 1, null)).fromJson(reader, customScalarAdapters)
          // The declared type allows both a null list and null entries inside it, so callers must
          // handle each level separately.
          4 -> photos = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo8, false, 1, null)))).fromJson(reader, customScalarAdapters)
          5 -> floorplan_units = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Floorplan_unit, false, 1, null)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys that never arrived keep their initial null, so an absent field and an explicit null
      // both end up as null here.
      return GetListingDetailQuery.Community_rental_floorplan(
        list_price = list_price,
        availability = availability,
        floorplan_id = floorplan_id,
        floorplan_description = floorplan_description,
        photos = photos,
        floorplan_units = floorplan_units
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and each property is passed on even
     * when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Community_rental_floorplan) {
      writer.v0("list_price")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.list_price)

      writer.v0("availability")
      Adapters.b(Adapters.d(Availability1, false, 1, null)).toJson(writer, customScalarAdapters, value.availability)

      writer.v0("floorplan_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.floorplan_id)

      writer.v0("floorplan_description")
      Adapters.b(Adapters.d(Floorplan_description, false, 1, null)).toJson(writer, customScalarAdapters, value.floorplan_description)

      writer.v0("photos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo8, false, 1, null)))).toJson(writer, customScalarAdapters, value.photos)

      writer.v0("floorplan_units")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Floorplan_unit, false, 1, null)))).toJson(writer, customScalarAdapters, value.floorplan_units)
    }
  }

  object Community_video : Adapter<GetListingDetailQuery.Community_video> {
    val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Community_video {
      var href: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "href" still produces a Community_video, with href null.
      return GetListingDetailQuery.Community_video(
        href = href
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Community_video) {
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * Shares the advertiser type adapter with Consumer_advertiser1 but reads a smaller field set
   * into a different class, so the two results are not interchangeable.
   */
  object Consumer_advertiser : Adapter<GetListingDetailQuery.Consumer_advertiser> {
    val RESPONSE_NAMES: List<String> = listOf("type", "name", "hours", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Consumer_advertiser {
      var type: CONSUMER_ADVERTISER_TYPE? = null
      var name: String? = null
      var hours: String? = null
      var address: GetListingDetailQuery.Address1? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> type = Adapters.b(CONSUMER_ADVERTISER_TYPE_ResponseAdapter).fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> hours = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> address = Adapters.b(Adapters.d(Address1, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Consumer_advertiser(
        type = type,
        name = name,
        hours = hours,
        address = address
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Consumer_advertiser) {
      writer.v0("type")
      Adapters.b(CONSUMER_ADVERTISER_TYPE_ResponseAdapter).toJson(writer, customScalarAdapters, value.type)

      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)

      writer.v0("hours")
      Adapters.i.toJson(writer, customScalarAdapters, value.hours)

      writer.v0("address")
      Adapters.b(Adapters.d(Address1, false, 1, null)).toJson(writer, customScalarAdapters, value.address)
    }
  }

  object Consumer_advertiser1 : Adapter<GetListingDetailQuery.Consumer_advertiser1> {
    /**
     * The ten names map to branches 0 through 9, with "type" at position 5 and "photo" at 7.
     * Inserting a name before them shifts every later branch number.
     */
    val RESPONSE_NAMES: List<String> = listOf("advertiser_id", "office_id", "agent_id", "name", "phone", "type", "href", "photo", "show_realtor_logo", "hours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Consumer_advertiser1 {
      var advertiser_id: String? = null
      var office_id: String? = null
      var agent_id: String? = null
      var name: String? = null
      var phone: String? = null
      var type: CONSUMER_ADVERTISER_TYPE? = null
      var href: String? = null
      var photo: GetListingDetailQuery.Photo2? = null
      var show_realtor_logo: Boolean? = null
      var hours: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> advertiser_id = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> office_id = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> agent_id = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> phone = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> type = Adapters.b(CONSUMER_ADVERTISER_TYPE_ResponseAdapter).fromJson(reader, customScalarAdapters)
          6 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          7 -> photo = Adapters.b(Adapters.d(Photo2, false, 1, null)).fromJson(reader, customScalarAdapters)
          // show_realtor_logo stays null when the key is absent, so callers cannot read absence as
          // false.
          8 -> show_realtor_logo = Adapters.l.fromJson(reader, customScalarAdapters)
          9 -> hours = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Consumer_advertiser1(
        advertiser_id = advertiser_id,
        office_id = office_id,
        agent_id = agent_id,
        name = name,
        phone = phone,
        type = type,
        href = href,
        photo = photo,
        show_realtor_logo = show_realtor_logo,
        hours = hours
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Consumer_advertiser1) {
      writer.v0("advertiser_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.advertiser_id)

      writer.v0("office_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.office_id)

      writer.v0("agent_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.agent_id)

      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)

      writer.v0("phone")
      Adapters.i.toJson(writer, customScalarAdapters, value.phone)

      writer.v0("type")
      Adapters.b(CONSUMER_ADVERTISER_TYPE_ResponseAdapter).toJson(writer, customScalarAdapters, value.type)

      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)

      writer.v0("photo")
      Adapters.b(Adapters.d(Photo2, false, 1, null)).toJson(writer, customScalarAdapters, value.photo)

      writer.v0("show_realtor_logo")
      Adapters.l.toJson(writer, customScalarAdapters, value.show_realtor_logo)

      writer.v0("hours")
      Adapters.i.toJson(writer, customScalarAdapters, value.hours)
    }
  }

  /**
   * Both lat and lon are nullable, so a missing coordinate arrives as null rather than 0.0. A
   * point with only one of the two set is also possible.
   */
  object Coordinate : Adapter<GetListingDetailQuery.Coordinate> {
    val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Coordinate {
      var lat: Double? = null
      var lon: Double? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> lat = Adapters.j_2.fromJson(reader, customScalarAdapters)
          1 -> lon = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Coordinate is built even when the loop read nothing, giving both values as null.
      return GetListingDetailQuery.Coordinate(
        lat = lat,
        lon = lon
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Coordinate) {
      writer.v0("lat")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lat)

      writer.v0("lon")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  object Copyrightnotice : Adapter<GetListingDetailQuery.Copyrightnotice> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Copyrightnotice {
      var text: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> text = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Copyrightnotice(
        text = text
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Copyrightnotice) {
      writer.v0("text")
      Adapters.i.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object County : Adapter<GetListingDetailQuery.County> {
    val RESPONSE_NAMES: List<String> = listOf("fips_code", "geo_statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.County {
      var fips_code: String? = null
      var geo_statistics: GetListingDetailQuery.Geo_statistics1? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> fips_code = Adapters.i.fromJson(reader, customScalarAdapters)
          // Unlike the other nested objects here, which use the d(..., false, 1, null) form, this
          // one is wrapped with a c call taking true. toJson repeats the same chain so both
          // directions agree.
          1 -> geo_statistics = Adapters.b(Adapters.c(Geo_statistics1, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.County(
        fips_code = fips_code,
        geo_statistics = geo_statistics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.County) {
      writer.v0("fips_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.fips_code)

      writer.v0("geo_statistics")
      Adapters.b(Adapters.c(Geo_statistics1, true)).toJson(writer, customScalarAdapters, value.geo_statistics)
    }
  }

  /**
   * The type key goes through FloorplanKind_ResponseAdapter. href and thumbnail_url are read
   * independently, so either may be present without the other.
   */
  object Cubicasa_floorplan : Adapter<GetListingDetailQuery.Cubicasa_floorplan> {
    val RESPONSE_NAMES: List<String> = listOf("href", "type", "thumbnail_url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Cubicasa_floorplan {
      var href: String? = null
      var type: FloorplanKind? = null
      var thumbnail_url: String? = null
      while(true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.b(FloorplanKind_ResponseAdapter).fromJson(reader, customScalarAdapters)
          2 -> thumbnail_url = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Cubicasa_floorplan(
        href = href,
        type = type,
        thumbnail_url = thumbnail_url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Cubicasa_floorplan) {
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)

      writer.v0("type")
      Adapters.b(FloorplanKind_ResponseAdapter).toJson(writer, customScalarAdapters, value.type)

      writer.v0("thumbnail_url")
      Adapters.i.toJson(writer, customScalarAdapters, value.thumbnail_url)
    }
  }
}
