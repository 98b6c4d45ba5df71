package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetListingDetailQuery

class GetListingDetailQuery_ResponseAdapter {
  /**
   * Reads and writes the nearby_schools selection. The other objects in this class follow the same
   * pattern, one per nested type of GetListingDetailQuery.
   */
  object Nearby_schools : Adapter<GetListingDetailQuery.Nearby_schools> {
    /**
     * Key order here sets the index each name gets from selectName below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "schools"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Nearby_schools {
      // A key the response leaves out keeps this null rather than failing. If a key repeats, the
      // last value read wins.
      var _schools: List<GetListingDetailQuery.School?>? = null
      while(true) {
        // selectName returns the position of the matched key in RESPONSE_NAMES, so each branch
        // number must stay in step with that list. Reordering the list alone would put values into
        // the wrong fields. It returns -1 once the object has no more keys, which the else branch
        // turns into the end of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) hands School a buffered copy of each element, so its fields can be read
          // whatever order the server sends them in. The wrapper chain reads inside out: a
          // nullable School, in a list, which may itself be null, matching List<School?>?. Moving
          // a nullable() would change which level accepts JSON null.
          0 -> _schools = School.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result is built only after the whole object has been consumed, so a half-read object
      // is never returned.
      return GetListingDetailQuery.Nearby_schools(
        schools = _schools
      )
    }
  
    /**
     * The write order mirrors RESPONSE_NAMES, so JSON written here and read back through fromJson
     * hits the branches in sequence.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Nearby_schools,
    ) {
      // Only field names and values are written here; the obj() wrapper around this adapter opens
      // and closes the surrounding object. Every field is written, null ones as JSON null, so the
      // output always carries all keys in RESPONSE_NAMES order.
      writer.name("schools")
      School.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.schools)
    }
  }

  object Neighborhood : Adapter<GetListingDetailQuery.Neighborhood> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "geo_statistics"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Neighborhood {
      var _name: String? = null
      var _geo_statistics: GetListingDetailQuery.Geo_statistics2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Geo_statistics2 also gets a buffered reader through obj(true), unlike the unbuffered
          // obj() used for Noise_category, Phone, Address and the other nested types in this
          // class.
          1 -> _geo_statistics = Geo_statistics2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Neighborhood(
        name = _name,
        geo_statistics = _geo_statistics
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Neighborhood,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("geo_statistics")
      Geo_statistics2.obj(true).nullable().toJson(writer, customScalarAdapters, value.geo_statistics)
    }
  }

  object Noise : Adapter<GetListingDetailQuery.Noise> {
    val RESPONSE_NAMES: List<String> = listOf(
      "score",
      "noise_categories"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Noise {
      var _score: Double? = null
      // A null noise_categories means the key was missing or null, while an empty list means the
      // server sent [].
      var _noise_categories: List<GetListingDetailQuery.Noise_category?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // score is parsed as a Double, so an integer score such as 7 comes back as 7.0.
          0 -> _score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _noise_categories = Noise_category.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Noise(
        score = _score,
        noise_categories = _noise_categories
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Noise,
    ) {
      writer.name("score")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("noise_categories")
      Noise_category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.noise_categories)
    }
  }

  object Noise_category : Adapter<GetListingDetailQuery.Noise_category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "text"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Noise_category {
      var _type: String? = null
      var _text: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Noise_category(
        type = _type,
        text = _text
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Noise_category,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Office : Adapter<GetListingDetailQuery.Office> {
    val RESPONSE_NAMES: List<String> = listOf(
      "fulfillment_id",
      "name",
      "email",
      "href",
      "phones",
      "photo"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Office {
      var _fulfillment_id: String? = null
      var _name: String? = null
      var _email: String? = null
      var _href: String? = null
      var _phones: List<GetListingDetailQuery.Phone?>? = null
      var _photo: GetListingDetailQuery.Photo1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each phones list in this class has its own element adapter (Phone, Phone1, Phone2,
          // Phone4), matching the element type declared on that field.
          4 -> _phones = Phone.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _photo = Photo1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Office(
        fulfillment_id = _fulfillment_id,
        name = _name,
        email = _email,
        href = _href,
        phones = _phones,
        photo = _photo
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Office,
    ) {
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("phones")
      Phone.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("photo")
      Photo1.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
    }
  }

  object Office1 : Adapter<GetListingDetailQuery.Office1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "hours",
      "address",
      "phones",
      "out_of_community"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Office1 {
      var _name: String? = null
      // Any? is kept as-is on the way back out, so whatever structure was read for hours is
      // written again unchanged.
      var _hours: Any? = null
      var _address: GetListingDetailQuery.Address? = null
      var _phones: List<GetListingDetailQuery.Phone1?>? = null
      var _out_of_community: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // hours is read as an untyped value. A JSON object or array arrives as a map or list,
          // and a number or string as is, so callers must check its shape before use.
          1 -> _hours = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _phones = Phone1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // An absent or null out_of_community stays null, which is not the same as false.
          4 -> _out_of_community = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Office1(
        name = _name,
        hours = _hours,
        address = _address,
        phones = _phones,
        out_of_community = _out_of_community
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Office1,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("hours")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.hours)
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("phones")
      Phone1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("out_of_community")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.out_of_community)
    }
  }

  /**
   * Office2 reads photo, phones and address through Photo3, Phone4 and Address3, not the Photo1,
   * Phone and Address adapters that Office and Office1 use. The numbered types are distinct
   * classes with their own fields, so swapping one adapter for another would not compile.
   */
  object Office2 : Adapter<GetListingDetailQuery.Office2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "fulfillment_id",
      "name",
      "href",
      "photo",
      "email",
      "phones",
      "address"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Office2 {
      var _fulfillment_id: String? = null
      var _name: String? = null
      var _href: String? = null
      var _photo: GetListingDetailQuery.Photo3? = null
      var _email: String? = null
      var _phones: List<GetListingDetailQuery.Phone4?>? = null
      var _address: GetListingDetailQuery.Address3? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fulfillment_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _photo = Photo3.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _phones = Phone4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _address = Address3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Office2(
        fulfillment_id = _fulfillment_id,
        name = _name,
        href = _href,
        photo = _photo,
        email = _email,
        phones = _phones,
        address = _address
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Office2,
    ) {
      writer.name("fulfillment_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("photo")
      Photo3.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phones")
      Phone4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("address")
      Address3.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  object One_time_fee : Adapter<GetListingDetailQuery.One_time_fee> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description",
      "display_amount"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.One_time_fee {
      var _description: String? = null
      var _display_amount: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _display_amount = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.One_time_fee(
        description = _description,
        display_amount = _display_amount
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.One_time_fee,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("display_amount")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_amount)
    }
  }

  object Opcity_lead_attributes : Adapter<GetListingDetailQuery.Opcity_lead_attributes> {
    val RESPONSE_NAMES: List<String> = listOf(
      "flip_the_market_enabled",
      "cashback_enabled",
      "phones"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Opcity_lead_attributes {
      var _flip_the_market_enabled: Boolean? = null
      var _cashback_enabled: Boolean? = null
      var _phones: List<GetListingDetailQuery.Phone2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _flip_the_market_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cashback_enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _phones = Phone2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Opcity_lead_attributes(
        flip_the_market_enabled = _flip_the_market_enabled,
        cashback_enabled = _cashback_enabled,
        phones = _phones
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Opcity_lead_attributes,
    ) {
      writer.name("flip_the_market_enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flip_the_market_enabled)
      writer.name("cashback_enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cashback_enabled)
      writer.name("phones")
      Phone2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.phones)
    }
  }
}
