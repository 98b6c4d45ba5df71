package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Each nested adapter reads one object's fields and writes them back. The caller opens and closes
 * the enclosing JSON object, for example through obj(), so these methods only see the fields.
 */
object GetListingDetailQuery_ResponseAdapter {
  object Photo4 : Adapter<GetListingDetailQuery.Photo4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Photo4 {
      var href: String? = null
      // selectName returns the position of the next field name in RESPONSE_NAMES. Any other result
      // leaves the loop, so a field that never appears keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key appears twice, the later value overwrites the earlier one.
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Photo4(
        href = href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Photo4
    ) {
      // toJson always writes every field, writing an explicit null where a value is missing. The
      // names and their order must match RESPONSE_NAMES so that what is written can be read back.
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }

    /**
     * A name's position in this list is the number tested in fromJson. Reordering or inserting a
     * name without renumbering the when branches sends values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("href")
  }

  object Photo5 : Adapter<GetListingDetailQuery.Photo5> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Photo5 {
      var href: String? = null
      var type: String? = null
      var tags: List<GetListingDetailQuery.Tag?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both layers are nullable. The whole list may be null, and so may any entry in it, for
          // example [null, {...}]. obj() handles the object braces for each Tag.
          2 -> tags = Tag.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Photo5(
        href = href,
        type = type,
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Photo5
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("tags")
      Tag.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.tags)
    }

    val RESPONSE_NAMES: List<String> = listOf("href", "type", "tags")
  }

  object Photo6 : Adapter<GetListingDetailQuery.Photo6> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Photo6 {
      var href: String? = null
      var type: String? = null
      var tags: List<GetListingDetailQuery.Tag1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is the same shape as Photo5, except the entries are parsed as Tag1.
          2 -> tags = Tag1.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Photo6(
        href = href,
        type = type,
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Photo6
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("tags")
      Tag1.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.tags)
    }

    val RESPONSE_NAMES: List<String> = listOf("href", "type", "tags")
  }

  object Photo7 : Adapter<GetListingDetailQuery.Photo7> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Photo7 {
      var href: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Photo7(
        href = href,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Photo7
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES: List<String> = listOf("href", "type")
  }

  object Photo8 : Adapter<GetListingDetailQuery.Photo8> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Photo8 {
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Photo8(
        href = href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Photo8
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }

    val RESPONSE_NAMES: List<String> = listOf("href")
  }

  object Photo9 : Adapter<GetListingDetailQuery.Photo9> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Photo9 {
      // href is required here. StringAdapter rejects a JSON null, and the !! below throws
      // NullPointerException if the key never arrives.
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other photo adapters, this one does not use NullableStringAdapter.
          0 -> href = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Construction fails at this point rather than producing a Photo9 without an href.
      return GetListingDetailQuery.Photo9(
        href = href!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Photo9
    ) {
      writer.name("href")
      // value.href is non-null, so an empty string is written as it is and never as null.
      StringAdapter.toJson(writer, customScalarAdapters, value.href)
    }

    val RESPONSE_NAMES: List<String> = listOf("href")
  }

  object Products : Adapter<GetListingDetailQuery.Products> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Products {
      var products: List<String?>? = null
      var is_promoted_listing: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null products field stays null and is not turned into an empty list. Null entries
          // inside the list are kept in their positions.
          0 -> products = NullableStringAdapter.list().nullable()
              .fromJson(reader, customScalarAdapters)
          // A missing or null flag stays null, so callers must treat null as distinct from false.
          1 -> is_promoted_listing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Products(
        products = products,
        is_promoted_listing = is_promoted_listing
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Products
    ) {
      writer.name("products")
      NullableStringAdapter.list().nullable()
          .toJson(writer, customScalarAdapters, value.products)
      writer.name("is_promoted_listing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_promoted_listing)
    }

    val RESPONSE_NAMES: List<String> = listOf("products", "is_promoted_listing")
  }

  object Promotion : Adapter<GetListingDetailQuery.Promotion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Promotion {
      var headline: String? = null
      var description: String? = null
      var href: String? = null
      var promotion_type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> promotion_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Promotion(
        headline = headline,
        description = description,
        href = href,
        promotion_type = promotion_type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Promotion
    ) {
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("promotion_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promotion_type)
    }

    val RESPONSE_NAMES: List<String> = listOf("headline", "description", "href",
        "promotion_type")
  }

  object Property_history : Adapter<GetListingDetailQuery.Property_history> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Property_history {
      // All six fields are optional. Any of them may be absent from the response and remain null.
      var date: Date? = null
      var event_name: String? = null
      var price: Double? = null
      var price_change: Double? = null
      var source_name: String? = null
      var listing: GetListingDetailQuery.Listing? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The date goes through whatever adapter is registered in customScalarAdapters for
          // DateTime.type. Reading and writing this field depends on that registration being
          // present.
          0 -> date =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> event_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> price_change = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> source_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Listing is a nested object that may be null. Its own adapter reads its fields between
          // the braces opened by obj().
          5 -> listing = Listing.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // Returning from inside the else branch has the same effect as the break used
            // elsewhere. It ends the loop once no further listed name is selected.
            return GetListingDetailQuery.Property_history(
              date = date,
              event_name = event_name,
              price = price,
              price_change = price_change,
              source_name = source_name,
              listing = listing
            )
          }
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Property_history
    ) {
      writer.name("date")
      // This must use the same DateTime adapter as fromJson, or a written date will not parse back
      // to the same Date.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable()
          .toJson(writer, customScalarAdapters, value.date)
      writer.name("event_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.event_name)
      writer.name("price")
      // Prices pass through as Double without rounding or unit handling. A null price is written
      // as null, not as 0.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("price_change")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_change)
      writer.name("source_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source_name)
      writer.name("listing")
      Listing.obj().nullable().toJson(writer, customScalarAdapters, value.listing)
    }

    val RESPONSE_NAMES: List<String> = listOf("date", "event_name", "price", "price_change",
        "source_name", "listing")
  }

  object Provider_url : Adapter<GetListingDetailQuery.Provider_url> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Provider_url {
      var href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Provider_url(
        href = href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Provider_url
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }

    val RESPONSE_NAMES: List<String> = listOf("href")
  }

  object Ready_connect_mortgage : Adapter<GetListingDetailQuery.Ready_connect_mortgage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Ready_connect_mortgage {
      var show_contact_a_lender: Boolean? = null
      var show_veterans_united: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each flag is read independently. One may be null while the other is true or false.
          0 -> show_contact_a_lender = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> show_veterans_united = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Ready_connect_mortgage(
        show_contact_a_lender = show_contact_a_lender,
        show_veterans_united = show_veterans_united
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Ready_connect_mortgage
    ) {
      writer.name("show_contact_a_lender")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_contact_a_lender)
      writer.name("show_veterans_united")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.show_veterans_united)
    }

    /**
     * These names are matched exactly against the response keys, including case and underscores.
     */
    val RESPONSE_NAMES: List<String> = listOf("show_contact_a_lender",
        "show_veterans_united")
  }
}
