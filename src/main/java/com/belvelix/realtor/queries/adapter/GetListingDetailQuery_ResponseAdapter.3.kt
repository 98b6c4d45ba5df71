package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Holds one adapter per nested type of GetListingDetailQuery. Each converts between that type and
 * its JSON object using the field names listed in its RESPONSE_NAMES.
 */
public object GetListingDetailQuery_ResponseAdapter {
  public object Broker : Adapter<GetListingDetailQuery.Broker> {
    /**
     * The position of each name is the index that fromJson's when branches match on. Reordering
     * this list without renumbering the branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Broker {
      // Fields start as null. A key that never matches leaves its field null in the result, so an
      // absent field and an explicit null look the same to callers.
      var fulfillmentId: String? = null
      var name: String? = null
      while (true) {
        // Any result outside 0..1 ends the loop. Each match reassigns its variable, so a name seen
        // twice keeps the later value.
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> fulfillmentId = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Built only after the loop ends, so field order in the input does not matter.
      return GetListingDetailQuery.Broker(
          fulfillment_id = fulfillmentId,
          name = name
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Broker,
    ) {
      // Keys are written in RESPONSE_NAMES order. Every field is written, including null ones.
      writer.v0("fulfillment_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same field names and shape as Broker, but a separate type. A change to one adapter does not
   * carry over to the other.
   */
  public object Broker1 : Adapter<GetListingDetailQuery.Broker1> {
    public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Broker1 {
      var fulfillmentId: String? = null
      var name: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> fulfillmentId = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingDetailQuery.Broker1(
          fulfillment_id = fulfillmentId,
          name = name
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Broker1,
    ) {
      writer.v0("fulfillment_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Shares the field names of Broker and Broker1 but maps to its own type.
   */
  public object Builder : Adapter<GetListingDetailQuery.Builder> {
    public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Builder {
      var fulfillmentId: String? = null
      var name: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> fulfillmentId = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingDetailQuery.Builder(
          fulfillment_id = fulfillmentId,
          name = name
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Builder,
    ) {
      writer.v0("fulfillment_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  public object Builder1 : Adapter<GetListingDetailQuery.Builder1> {
    /**
     * Uses builder_id, while Builder and Builder2 use fulfillment_id. Keep the key that belongs to
     * this type.
     */
    public val RESPONSE_NAMES: List<String> = listOf("builder_id", "name", "href", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Builder1 {
      var builderId: String? = null
      var name: String? = null
      var href: String? = null
      var logo: GetListingDetailQuery.Logo? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> builderId = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          // Here logo is a nested object read through the Logo adapter, unlike Builder2, where
          // logo is a plain String.
          3 -> logo = Adapters.b(Adapters.d(Logo, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingDetailQuery.Builder1(
          builder_id = builderId,
          name = name,
          href = href,
          logo = logo
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Builder1,
    ) {
      writer.v0("builder_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.builder_id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("logo")
      Adapters.b(Adapters.d(Logo, false)).toJson(writer, customScalarAdapters, value.logo)
    }
  }

  public object Builder2 : Adapter<GetListingDetailQuery.Builder2> {
    public val RESPONSE_NAMES: List<String> = listOf("fulfillment_id", "name", "href", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Builder2 {
      var fulfillmentId: String? = null
      var name: String? = null
      var href: String? = null
      // Typed String, not GetListingDetailQuery.Logo. It must stay in step with Builder2's logo
      // property type.
      var logo: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> fulfillmentId = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          // Reads logo with the same adapter as the other String fields, which differs from
          // Builder1's object adapter.
          3 -> logo = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingDetailQuery.Builder2(
          fulfillment_id = fulfillmentId,
          name = name,
          href = href,
          logo = logo
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Builder2,
    ) {
      writer.v0("fulfillment_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.fulfillment_id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("logo")
      Adapters.i.toJson(writer, customScalarAdapters, value.logo)
    }
  }

  public object Building_permits_history : Adapter<GetListingDetailQuery.Building_permits_history> {
    /**
     * Seven names map to indices 0..6 in the when below. The effective date at index 5 is the only
     * field not read as a String.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "project_name",
      "permit_type_of_work",
      "permit_project_type_1",
      "permit_project_type_2",
      "permit_project_type_3",
      "permit_effective_date",
      "permit_status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Building_permits_history {
      var projectName: String? = null
      var permitTypeOfWork: String? = null
      var permitProjectType1: String? = null
      var permitProjectType2: String? = null
      var permitProjectType3: String? = null
      // Typed java.util.Date because the DateTime scalar is looked up as Date.
      var permitEffectiveDate: Date? = null
      var permitStatus: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> projectName = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> permitTypeOfWork = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> permitProjectType1 = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> permitProjectType2 = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> permitProjectType3 = Adapters.i.fromJson(reader, customScalarAdapters)
          // The DateTime adapter comes from customScalarAdapters at call time. Whatever is
          // registered for DateTime.type must yield java.util.Date, or the assignment here fails.
          5 -> permitEffectiveDate = Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).fromJson(reader, customScalarAdapters)
          6 -> permitStatus = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingDetailQuery.Building_permits_history(
          project_name = projectName,
          permit_type_of_work = permitTypeOfWork,
          permit_project_type_1 = permitProjectType1,
          permit_project_type_2 = permitProjectType2,
          permit_project_type_3 = permitProjectType3,
          permit_effective_date = permitEffectiveDate,
          permit_status = permitStatus
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Building_permits_history,
    ) {
      writer.v0("project_name")
      Adapters.i.toJson(writer, customScalarAdapters, value.project_name)
      writer.v0("permit_type_of_work")
      Adapters.i.toJson(writer, customScalarAdapters, value.permit_type_of_work)
      writer.v0("permit_project_type_1")
      Adapters.i.toJson(writer, customScalarAdapters, value.permit_project_type_1)
      writer.v0("permit_project_type_2")
      Adapters.i.toJson(writer, customScalarAdapters, value.permit_project_type_2)
      writer.v0("permit_project_type_3")
      Adapters.i.toJson(writer, customScalarAdapters, value.permit_project_type_3)
      writer.v0("permit_effective_date")
      // Writes with the same DateTime lookup as fromJson, so both directions depend on one
      // registration.
      Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).toJson(writer, customScalarAdapters,
          value.permit_effective_date)
      writer.v0("permit_status")
      Adapters.i.toJson(writer, customScalarAdapters, value.permit_status)
    }
  }

  public object Buyer : Adapter<GetListingDetailQuery.Buyer> {
    /**
     * Indices 3 and 4 are nested objects (photo, office). The rest are Strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "href", "state_license", "photo",
        "office")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Buyer {
      var name: String? = null
      var href: String? = null
      var stateLicense: String? = null
      var photo: GetListingDetailQuery.Photo? = null
      var office: GetListingDetailQuery.Office? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> stateLicense = Adapters.i.fromJson(reader, customScalarAdapters)
          // Photo and Office use Adapters.d with false, the same call pattern as Builder1's logo.
          3 -> photo = Adapters.b(Adapters.d(Photo, false)).fromJson(reader, customScalarAdapters)
          4 -> office = Adapters.b(Adapters.d(Office, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingDetailQuery.Buyer(
          name = name,
          href = href,
          state_license = stateLicense,
          photo = photo,
          office = office
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Buyer,
    ) {
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("state_license")
      Adapters.i.toJson(writer, customScalarAdapters, value.state_license)
      writer.v0("photo")
      Adapters.b(Adapters.d(Photo, false)).toJson(writer, customScalarAdapters, value.photo)
      writer.v0("office")
      Adapters.b(Adapters.d(Office, false)).toJson(writer, customScalarAdapters, value.office)
    }
  }

  public object City : Adapter<GetListingDetailQuery.City> {
    public val RESPONSE_NAMES: List<String> = listOf("geo_statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.City {
      var geoStatistics: GetListingDetailQuery.Geo_statistics? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          // Unlike the other nested fields, this one goes through Adapters.c with true. The
          // matching call in toJson must keep the same arguments.
          0 -> geoStatistics =
              Adapters.b(Adapters.c(Geo_statistics, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetListingDetailQuery.City(
          geo_statistics = geoStatistics
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.City,
    ) {
      writer.v0("geo_statistics")
      // Mirrors the read at index 0, so a value written here reads back through the same adapter
      // chain.
      Adapters.b(Adapters.c(Geo_statistics, true)).toJson(writer, customScalarAdapters,
          value.geo_statistics)
    }
  }
}
