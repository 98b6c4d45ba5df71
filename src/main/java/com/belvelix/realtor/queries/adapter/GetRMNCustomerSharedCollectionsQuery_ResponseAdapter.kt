/*
 * Converts the JSON response of the shared-collections query to and from its Kotlin model classes,
 * with one adapter object for each nesting level. Data reads rmn_agent_connection. That reads
 * rmn_customer_shared_collections, which reads a list of Result entries. Each Result holds
 * optional Listing entries, and each Listing's Listing1 payload carries a property id and Photo
 * entries. Each fromJson gathers fields into local variables as selectName matches names, then
 * builds the value and forces the required fields with !!. Each toJson writes the same names in a
 * fixed order and hands each value to the nested adapter, whose obj() wrapper opens and closes the
 * JSON object.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRMNCustomerSharedCollectionsQuery

object GetRMNCustomerSharedCollectionsQuery_ResponseAdapter {

  object Data : Adapter<GetRMNCustomerSharedCollectionsQuery.Data> {
    /**
     * The order of this list matters: selectName returns a position in it, and the when branches
     * below match on those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "rmn_agent_connection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNCustomerSharedCollectionsQuery.Data {
      var _rmn_agent_connection: GetRMNCustomerSharedCollectionsQuery.Rmn_agent_connection? = null
      // The loop keeps reading while selectName returns 0, the index of the only known name, and
      // any other result ends it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rmn_agent_connection = Rmn_agent_connection.obj().fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no rmn_agent_connection or it
      // was null, because Data requires a non-null value.
      return GetRMNCustomerSharedCollectionsQuery.Data(
        rmn_agent_connection = _rmn_agent_connection!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNCustomerSharedCollectionsQuery.Data
    ) {
      // The name must be written first, and the adapter call after it writes that name's value, so
      // the two calls must stay together and in this order.
      writer.name("rmn_agent_connection")
          Rmn_agent_connection.obj().toJson(writer, customScalarAdapters, value.rmn_agent_connection)
    }
  }

  object Rmn_agent_connection : Adapter<GetRMNCustomerSharedCollectionsQuery.Rmn_agent_connection>
      {
    val RESPONSE_NAMES: List<String> = listOf(
      "rmn_customer_shared_collections"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNCustomerSharedCollectionsQuery.Rmn_agent_connection {
      // This is declared nullable only so that an absent field can be detected, and the !! in the
      // constructor call below then rejects it.
      var _rmn_customer_shared_collections:
          GetRMNCustomerSharedCollectionsQuery.Rmn_customer_shared_collections? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rmn_customer_shared_collections =
              Rmn_customer_shared_collections.obj().fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      return GetRMNCustomerSharedCollectionsQuery.Rmn_agent_connection(
        rmn_customer_shared_collections = _rmn_customer_shared_collections!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNCustomerSharedCollectionsQuery.Rmn_agent_connection
    ) {
      writer.name("rmn_customer_shared_collections")
          // The nested object goes through obj(), so Rmn_customer_shared_collections.toJson writes
          // only its own fields inside an object that the wrapper opens and closes.
          Rmn_customer_shared_collections.obj().toJson(writer, customScalarAdapters, value.rmn_customer_shared_collections)
    }
  }

  object Rmn_customer_shared_collections :
      Adapter<GetRMNCustomerSharedCollectionsQuery.Rmn_customer_shared_collections> {
    val RESPONSE_NAMES: List<String> = listOf(
      "results"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNCustomerSharedCollectionsQuery.Rmn_customer_shared_collections {
      var _results:
          List<GetRMNCustomerSharedCollectionsQuery.Result>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Results are read as a list with no nullable() layer, so the list and each Result in it
          // are expected to be present objects.
          0 -> _results =
              Result.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without results fails here with a NullPointerException, even though an empty
      // JSON array would pass and give an empty list.
      return GetRMNCustomerSharedCollectionsQuery.Rmn_customer_shared_collections(
        results = _results!!
      )

    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNCustomerSharedCollectionsQuery.Rmn_customer_shared_collections
    ) {
      writer.name("results")
          Result.obj().list().toJson(writer,
          customScalarAdapters, value.results)
    }
  }

  object Result : Adapter<GetRMNCustomerSharedCollectionsQuery.Result> {
    /**
     * Indexes 0 to 3 map to id, name, updated_at and listings. For example, the key "updated_at"
     * gives 2 and is read by NullableAnyAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "updated_at",
      "listings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNCustomerSharedCollectionsQuery.Result {
      var _id: String? = null
      var _name: String? = null
      // With no typed scalar for updated_at, NullableAnyAdapter keeps whatever JSON value arrives
      // (string, number, map or list) as a plain Any?.
      var _updated_at: Any? = null
      var _listings: List<GetRMNCustomerSharedCollectionsQuery.Listing>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _updated_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Listings may be null as a whole. Each element is read through Listing.obj() with no
          // nullable() around it.
          3 -> _listings =
              Listing.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id is required, so name, updated_at and listings stay null when they are missing from
      // the response.
      return GetRMNCustomerSharedCollectionsQuery.Result(
        id = _id!!,
        name = _name,
        updated_at = _updated_at,
        listings = _listings
      )

    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNCustomerSharedCollectionsQuery.Result
    ) {
      // Every field is written even when its value is null, so the output always contains all four
      // keys in this order.
      writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("updated_at")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
      writer.name("listings")
          Listing.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.listings)
    }
  }

  object Listing : Adapter<GetRMNCustomerSharedCollectionsQuery.Listing> {
    val RESPONSE_NAMES: List<String> = listOf(
      "listing"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNCustomerSharedCollectionsQuery.Listing {
      // Listing has a single field, and its value may be a JSON null, which becomes a Listing
      // whose listing is null.
      var _listing: GetRMNCustomerSharedCollectionsQuery.Listing1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _listing = Listing1.obj().nullable().fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      return GetRMNCustomerSharedCollectionsQuery.Listing(
        listing = _listing
      )

    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNCustomerSharedCollectionsQuery.Listing
    ) {
      writer.name("listing")
          Listing1.obj().nullable().toJson(writer, customScalarAdapters, value.listing)
    }
  }

  object Listing1 : Adapter<GetRMNCustomerSharedCollectionsQuery.Listing1> {
    /**
     * Index 0 is property_id and index 1 is photos, and the when below relies on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "property_id",
      "photos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNCustomerSharedCollectionsQuery.Listing1 {
      var _property_id: String? = null
      var _photos: List<GetRMNCustomerSharedCollectionsQuery.Photo>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Property_id is required: if it is missing, the !! in the constructor call below
          // throws.
          0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Photos may be an absent or null list, which leaves _photos null, while each element
          // present is read as a Photo object.
          1 -> _photos =
              Photo.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetRMNCustomerSharedCollectionsQuery.Listing1(
        property_id = _property_id!!,
        photos = _photos
      )

    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNCustomerSharedCollectionsQuery.Listing1
    ) {
      writer.name("property_id")
          StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("photos")
          Photo.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.photos)
    }
  }

  object Photo : Adapter<GetRMNCustomerSharedCollectionsQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "href"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRMNCustomerSharedCollectionsQuery.Photo {
      // An href that is missing or null gives Photo(href = null), and parsing still succeeds.
      var _href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNCustomerSharedCollectionsQuery.Photo(
        href = _href
      )

    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRMNCustomerSharedCollectionsQuery.Photo
    ) {
      // NullableStringAdapter writes an explicit JSON null when href is null, so the "href" key is
      // always written.
      writer.name("href")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }
}
