package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetSchoolsQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ReplaceArrayOfWithLiteral",
  "LiteralAsArgument",
)
/**
 * One adapter object per selection set; each reads and writes only the fields listed in its own
 * RESPONSE_NAMES.
 */
object GetSchoolsQuery_ResponseAdapter {
  object Data : Adapter<GetSchoolsQuery.Data> {
    /**
     * Each position in this list is the number matched in fromJson's when branches, so reordering
     * or inserting a name means renumbering those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "schools",
      "districts",
    )

    /**
     * A field that never appears stays null. If a name appears twice, the later value replaces the
     * earlier one, because each branch just reassigns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Data {
      var schools: GetSchoolsQuery.Schools? = null
      var districts: GetSchoolsQuery.Districts? = null
      // The loop runs until the reader yields a number outside the listed indices, which falls
      // through to the break.
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> schools = Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Schools)).fromJson(reader, customScalarAdapters)
          1 -> districts = Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Districts)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Data(
        schools = schools,
        districts = districts,
      )
    }

    /**
     * Keys are written in the fixed order of this method, whatever order they were read in. Only
     * name and value pairs are written here; this method opens and closes no object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Data) {
      writer.v0("schools")
      Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Schools)).toJson(writer, customScalarAdapters, value.schools)
      writer.v0("districts")
      Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Districts)).toJson(writer, customScalarAdapters, value.districts)
    }
  }

  /**
   * The inner "schools" here is a nested list field, distinct from the top-level "schools" key
   * handled by Data.
   */
  object Schools : Adapter<GetSchoolsQuery.Schools> {
    val RESPONSE_NAMES: List<String> = listOf(
      "total",
      "schools",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Schools {
      var total: Int? = null
      var schools: List<GetSchoolsQuery.School?>? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> total = Adapters.k.fromJson(reader, customScalarAdapters)
          // The list element type is nullable, so a list may hold null entries next to School
          // values.
          1 -> schools = Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.School)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Schools(
        total = total,
        schools = schools,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Schools) {
      writer.v0("total")
      Adapters.k.toJson(writer, customScalarAdapters, value.total)
      writer.v0("schools")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.School)))).toJson(writer, customScalarAdapters, value.schools)
    }
  }

  /**
   * This is the largest selection set: 20 names, indices 0 to 19, matched one to one by the when
   * branches below.
   */
  object School : Adapter<GetSchoolsQuery.School> {
    /**
     * Example of the mapping: "id" is position 8 here, so branch 8 fills id, and "boundary_json"
     * is position 19.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "assigned",
      "coordinate",
      "distance_in_miles",
      "district",
      "education_levels",
      "funding_type",
      "grades",
      "greatschools_id",
      "id",
      "name",
      "nces_code",
      "parent_rating",
      "rating",
      "student_count",
      "phone",
      "website",
      "student_teacher_ratio",
      "location",
      "boundary",
      "boundary_json",
    )

    /**
     * Every local starts as null so that a field left out of the response stays null in the
     * result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.School {
      var assigned: Boolean? = null
      var coordinate: GetSchoolsQuery.Coordinate? = null
      var distance_in_miles: Double? = null
      var district: GetSchoolsQuery.District? = null
      var education_levels: List<String?>? = null
      var funding_type: String? = null
      var grades: List<String?>? = null
      var greatschools_id: String? = null
      var id: String? = null
      var name: String? = null
      var nces_code: String? = null
      var parent_rating: Int? = null
      var rating: Int? = null
      var student_count: Int? = null
      var phone: String? = null
      var website: String? = null
      var student_teacher_ratio: Double? = null
      var location: GetSchoolsQuery.Location? = null
      var boundary: String? = null
      var boundary_json: Any? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> assigned = Adapters.l.fromJson(reader, customScalarAdapters)
          1 -> coordinate = Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Coordinate)).fromJson(reader, customScalarAdapters)
          2 -> distance_in_miles = Adapters.j_2.fromJson(reader, customScalarAdapters)
          3 -> district = Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.District)).fromJson(reader, customScalarAdapters)
          4 -> education_levels = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
          5 -> funding_type = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> grades = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
          7 -> greatschools_id = Adapters.i.fromJson(reader, customScalarAdapters)
          8 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          9 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          10 -> nces_code = Adapters.i.fromJson(reader, customScalarAdapters)
          11 -> parent_rating = Adapters.k.fromJson(reader, customScalarAdapters)
          12 -> rating = Adapters.k.fromJson(reader, customScalarAdapters)
          13 -> student_count = Adapters.k.fromJson(reader, customScalarAdapters)
          14 -> phone = Adapters.i.fromJson(reader, customScalarAdapters)
          15 -> website = Adapters.i.fromJson(reader, customScalarAdapters)
          16 -> student_teacher_ratio = Adapters.j_2.fromJson(reader, customScalarAdapters)
          17 -> location = Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Location)).fromJson(reader, customScalarAdapters)
          18 -> boundary = Adapters.i.fromJson(reader, customScalarAdapters)
          // boundary_json is the only field kept as Any?, so callers must check its runtime type
          // before use; boundary is a plain String.
          19 -> boundary_json = Adapters.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the one required field: if the response omitted it or gave null, id!! throws a
      // NullPointerException and no School is built.
      return GetSchoolsQuery.School(
        assigned = assigned,
        coordinate = coordinate,
        distance_in_miles = distance_in_miles,
        district = district,
        education_levels = education_levels,
        funding_type = funding_type,
        grades = grades,
        greatschools_id = greatschools_id,
        id = id!!,
        name = name,
        nces_code = nces_code,
        parent_rating = parent_rating,
        rating = rating,
        student_count = student_count,
        phone = phone,
        website = website,
        student_teacher_ratio = student_teacher_ratio,
        location = location,
        boundary = boundary,
        boundary_json = boundary_json,
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, ending with boundary_json.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.School) {
      writer.v0("assigned")
      Adapters.l.toJson(writer, customScalarAdapters, value.assigned)
      writer.v0("coordinate")
      Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Coordinate)).toJson(writer, customScalarAdapters, value.coordinate)
      writer.v0("distance_in_miles")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.distance_in_miles)
      writer.v0("district")
      Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.District)).toJson(writer, customScalarAdapters, value.district)
      writer.v0("education_levels")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.education_levels)
      writer.v0("funding_type")
      Adapters.i.toJson(writer, customScalarAdapters, value.funding_type)
      writer.v0("grades")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.grades)
      writer.v0("greatschools_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.greatschools_id)
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("nces_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.nces_code)
      writer.v0("parent_rating")
      Adapters.k.toJson(writer, customScalarAdapters, value.parent_rating)
      writer.v0("rating")
      Adapters.k.toJson(writer, customScalarAdapters, value.rating)
      writer.v0("student_count")
      Adapters.k.toJson(writer, customScalarAdapters, value.student_count)
      writer.v0("phone")
      Adapters.i.toJson(writer, customScalarAdapters, value.phone)
      writer.v0("website")
      Adapters.i.toJson(writer, customScalarAdapters, value.website)
      writer.v0("student_teacher_ratio")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.student_teacher_ratio)
      writer.v0("location")
      Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Location)).toJson(writer, customScalarAdapters, value.location)
      writer.v0("boundary")
      Adapters.i.toJson(writer, customScalarAdapters, value.boundary)
      writer.v0("boundary_json")
      Adapters.m.toJson(writer, customScalarAdapters, value.boundary_json)
    }
  }

  /**
   * Coordinate and Coordinate1 have the same two fields, but they are separate types, so each
   * adapter accepts only its own.
   */
  object Coordinate : Adapter<GetSchoolsQuery.Coordinate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Coordinate {
      var lat: Double? = null
      var lon: Double? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> lat = Adapters.j_2.fromJson(reader, customScalarAdapters)
          1 -> lon = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Coordinate(
        lat = lat,
        lon = lon,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Coordinate) {
      writer.v0("lat")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lat)
      writer.v0("lon")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * This District is the one nested inside a School and holds only id and name; the fuller
   * district record is District1.
   */
  object District : Adapter<GetSchoolsQuery.District> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.District {
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in School, a missing or null id makes id!! throw instead of returning a District.
      return GetSchoolsQuery.District(
        id = id!!,
        name = name,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.District) {
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * The order here is street then city, the reverse of Location1, so these indices must not be
   * copied between the two adapters.
   */
  object Location : Adapter<GetSchoolsQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "postal_code",
      "state",
      "county",
      "street",
      "city",
    )

    /**
     * Here "city" maps to index 4 and "street" to index 3; in Location1 those numbers are swapped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Location {
      var postal_code: String? = null
      var state: String? = null
      var county: String? = null
      var street: String? = null
      var city: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> postal_code = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> state = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> county = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> street = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> city = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Location(
        postal_code = postal_code,
        state = state,
        county = county,
        street = street,
        city = city,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Location) {
      writer.v0("postal_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.postal_code)
      writer.v0("state")
      Adapters.i.toJson(writer, customScalarAdapters, value.state)
      writer.v0("county")
      Adapters.i.toJson(writer, customScalarAdapters, value.county)
      writer.v0("street")
      Adapters.i.toJson(writer, customScalarAdapters, value.street)
      writer.v0("city")
      Adapters.i.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Districts mirrors Schools: an Int total plus a list whose entries may be null.
   */
  object Districts : Adapter<GetSchoolsQuery.Districts> {
    val RESPONSE_NAMES: List<String> = listOf(
      "total",
      "districts",
    )

    /**
     * total is read independently of the list, so nothing here checks that it matches the number
     * of entries in districts.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Districts {
      var total: Int? = null
      var districts: List<GetSchoolsQuery.District1?>? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> total = Adapters.k.fromJson(reader, customScalarAdapters)
          1 -> districts = Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.District1)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Districts(
        total = total,
        districts = districts,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Districts) {
      writer.v0("total")
      Adapters.k.toJson(writer, customScalarAdapters, value.total)
      writer.v0("districts")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.District1)))).toJson(writer, customScalarAdapters, value.districts)
    }
  }

  /**
   * District1 is the district record inside the districts list, with counts, coordinate and
   * location that the smaller District lacks.
   */
  object District1 : Adapter<GetSchoolsQuery.District1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "rating",
      "name",
      "nces_code",
      "greatschools_id",
      "school_count",
      "student_count",
      "id",
      "coordinate",
      "location",
    )

    /**
     * The nine names map to indices 0 to 8. id is position 6, so a branch added ahead of it would
     * shift the number that fills id.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.District1 {
      var rating: Int? = null
      var name: String? = null
      var nces_code: String? = null
      var greatschools_id: String? = null
      var school_count: Int? = null
      var student_count: Int? = null
      var id: String? = null
      var coordinate: GetSchoolsQuery.Coordinate1? = null
      var location: GetSchoolsQuery.Location1? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> rating = Adapters.k.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> nces_code = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> greatschools_id = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> school_count = Adapters.k.fromJson(reader, customScalarAdapters)
          5 -> student_count = Adapters.k.fromJson(reader, customScalarAdapters)
          6 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          7 -> coordinate = Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Coordinate1)).fromJson(reader, customScalarAdapters)
          8 -> location = Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Location1)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null id throws at id!!, which fails the whole list read rather than leaving a
      // null entry.
      return GetSchoolsQuery.District1(
        rating = rating,
        name = name,
        nces_code = nces_code,
        greatschools_id = greatschools_id,
        school_count = school_count,
        student_count = student_count,
        id = id!!,
        coordinate = coordinate,
        location = location,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.District1) {
      writer.v0("rating")
      Adapters.k.toJson(writer, customScalarAdapters, value.rating)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("nces_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.nces_code)
      writer.v0("greatschools_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.greatschools_id)
      writer.v0("school_count")
      Adapters.k.toJson(writer, customScalarAdapters, value.school_count)
      writer.v0("student_count")
      Adapters.k.toJson(writer, customScalarAdapters, value.student_count)
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("coordinate")
      Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Coordinate1)).toJson(writer, customScalarAdapters, value.coordinate)
      writer.v0("location")
      Adapters.b(Adapters.d(GetSchoolsQuery_ResponseAdapter.Location1)).toJson(writer, customScalarAdapters, value.location)
    }
  }

  /**
   * Same fields and number types as Coordinate, but it is built for District1's coordinate.
   */
  object Coordinate1 : Adapter<GetSchoolsQuery.Coordinate1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Coordinate1 {
      var lat: Double? = null
      var lon: Double? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> lat = Adapters.j_2.fromJson(reader, customScalarAdapters)
          1 -> lon = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Coordinate1(
        lat = lat,
        lon = lon,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Coordinate1) {
      writer.v0("lat")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lat)
      writer.v0("lon")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * Location1 holds the same five fields as Location, but city comes before street.
   */
  object Location1 : Adapter<GetSchoolsQuery.Location1> {
    /**
     * Example: "city" is position 3 here, while in Location it is 4.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "postal_code",
      "state",
      "county",
      "city",
      "street",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery.Location1 {
      var postal_code: String? = null
      var state: String? = null
      var county: String? = null
      var city: String? = null
      var street: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> postal_code = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> state = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> county = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> city = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> street = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSchoolsQuery.Location1(
        postal_code = postal_code,
        state = state,
        county = county,
        city = city,
        street = street,
      )
    }

    /**
     * The write order follows this list, so city comes out before street, unlike Location.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery.Location1) {
      writer.v0("postal_code")
      Adapters.i.toJson(writer, customScalarAdapters, value.postal_code)
      writer.v0("state")
      Adapters.i.toJson(writer, customScalarAdapters, value.state)
      writer.v0("county")
      Adapters.i.toJson(writer, customScalarAdapters, value.county)
      writer.v0("city")
      Adapters.i.toJson(writer, customScalarAdapters, value.city)
      writer.v0("street")
      Adapters.i.toJson(writer, customScalarAdapters, value.street)
    }
  }
}
