package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.BrandingType_ResponseAdapter
import java.util.Date

@Suppress("NAME_SHADOWING", "UnusedImport", "unused", "CanBeVal")
public object GetListingDetailQuery_ResponseAdapter {
  public object Agent : Adapter<GetListingDetailQuery.Agent> {

    /**
     * The branches in fromJson number these names by position, from 0 to 6. Reordering or
     * inserting a name without renumbering the matching branch stores values in the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "agent_email", "agent_phone", "agent_name", "office_phone", "office_name", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Agent {
      var id: String? = null
      var agent_email: String? = null
      var agent_phone: String? = null
      var agent_name: String? = null
      var office_phone: String? = null
      var office_name: String? = null
      var type: String? = null
      // Any result outside 0..6 ends the loop. If a key appears twice, the later value overwrites
      // the earlier one, because each branch is a plain assignment.
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> id = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> agent_email = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> agent_phone = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> agent_name = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> office_phone = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> office_name = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All seven fields are nullable here, so a response that has none of these keys still builds
      // an Agent with every field null.
      return GetListingDetailQuery.Agent(
        id = id,
        agent_email = agent_email,
        agent_phone = agent_phone,
        agent_name = agent_name,
        office_phone = office_phone,
        office_name = office_name,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Agent
    ) {
      // The key strings written here match RESPONSE_NAMES exactly. Renaming one on only one side
      // means fromJson no longer picks up that field from what toJson wrote.
      writer.v0("id")
      Adapters.i.toJson(writer, customScalarAdapters, value.id)
      writer.v0("agent_email")
      Adapters.i.toJson(writer, customScalarAdapters, value.agent_email)
      writer.v0("agent_phone")
      Adapters.i.toJson(writer, customScalarAdapters, value.agent_phone)
      writer.v0("agent_name")
      Adapters.i.toJson(writer, customScalarAdapters, value.agent_name)
      writer.v0("office_phone")
      Adapters.i.toJson(writer, customScalarAdapters, value.office_phone)
      writer.v0("office_name")
      Adapters.i.toJson(writer, customScalarAdapters, value.office_name)
      writer.v0("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * All three fields share the Int expression and are nullable, so an absent land value does not
   * stop building or total from being read.
   */
  public object Assessment : Adapter<GetListingDetailQuery.Assessment> {

    public val RESPONSE_NAMES: List<String> = listOf("building", "land", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Assessment {
      var building: Int? = null
      var land: Int? = null
      var total: Int? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> building = Adapters.k.fromJson(reader, customScalarAdapters)
          1 -> land = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> total = Adapters.k.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Assessment(
        building = building,
        land = land,
        total = total
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Assessment
    ) {
      writer.v0("building")
      Adapters.k.toJson(writer, customScalarAdapters, value.building)
      writer.v0("land")
      Adapters.k.toJson(writer, customScalarAdapters, value.land)
      writer.v0("total")
      Adapters.k.toJson(writer, customScalarAdapters, value.total)
    }
  }

  /**
   * photoCount is the one field in this file that is required when the object is built.
   */
  public object Augmented_gallery : Adapter<GetListingDetailQuery.Augmented_gallery> {

    public val RESPONSE_NAMES: List<String> = listOf("category", "detailedText", "photoCount",
        "photos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Augmented_gallery {
      var category: String? = null
      var detailedText: List<GetListingDetailQuery.DetailedText>? = null
      var photoCount: Int? = null
      var photos: List<GetListingDetailQuery.Photo9>? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> category = Adapters.i.fromJson(reader, customScalarAdapters)
          // The same nested expression around DetailedText is used in toJson, so both directions
          // agree on the list shape.
          1 ->
              detailedText =
              Adapters.b(Adapters.a(Adapters.d(DetailedText,
              false))).fromJson(reader, customScalarAdapters)
          2 -> photoCount = Adapters.b.fromJson(reader, customScalarAdapters)
          3 ->
              photos =
              Adapters.b(Adapters.a(Adapters.d(Photo9,
              false))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // photoCount!! throws NullPointerException when the key was absent or its value left the
      // variable null. The other three fields accept null.
      return GetListingDetailQuery.Augmented_gallery(
        category = category,
        detailedText = detailedText,
        photoCount = photoCount!!,
        photos = photos
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Augmented_gallery
    ) {
      writer.v0("category")
      Adapters.i.toJson(writer, customScalarAdapters, value.category)
      writer.v0("detailedText")
      Adapters.b(Adapters.a(Adapters.d(DetailedText,
          false))).toJson(writer, customScalarAdapters, value.detailedText)
      writer.v0("photoCount")
      Adapters.b.toJson(writer, customScalarAdapters, value.photoCount)
      writer.v0("photos")
      Adapters.b(Adapters.a(Adapters.d(Photo9,
          false))).toJson(writer, customScalarAdapters, value.photos)
    }
  }

  public object Availability : Adapter<GetListingDetailQuery.Availability> {

    public val RESPONSE_NAMES: List<String> = listOf("date", "available")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Availability {
      // The Date comes from an adapter picked by DateTime.type rather than by a fixed name.
      // fromJson and toJson build that adapter the same way, so a date written out reads back
      // through the same conversion.
      var date: Date? = null
      var available: Boolean? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> date = Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader,
              customScalarAdapters)
          1 -> available = Adapters.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Availability(
        date = date,
        available = available
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Availability
    ) {
      writer.v0("date")
      Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters,
          value.date)
      writer.v0("available")
      Adapters.l.toJson(writer, customScalarAdapters, value.available)
    }
  }

  /**
   * This has the same single-field shape as Availability2, but it is a separate type. Changing one
   * does not change the other.
   */
  public object Availability1 : Adapter<GetListingDetailQuery.Availability1> {

    public val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Availability1 {
      var date: Date? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> date = Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Availability1(
        date = date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Availability1
    ) {
      writer.v0("date")
      Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters,
          value.date)
    }
  }

  public object Availability2 : Adapter<GetListingDetailQuery.Availability2> {

    public val RESPONSE_NAMES: List<String> = listOf("date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Availability2 {
      var date: Date? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> date = Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Availability2(
        date = date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Availability2
    ) {
      writer.v0("date")
      Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters,
          value.date)
    }
  }

  public object Average_rate : Adapter<GetListingDetailQuery.Average_rate> {

    /**
     * The names are listed rate first, so index 0 is rate here. Average_rate1 lists them the other
     * way round.
     */
    public val RESPONSE_NAMES: List<String> = listOf("rate", "loan_type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Average_rate {
      var rate: Double? = null
      var loan_type: GetListingDetailQuery.Loan_type? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> rate = Adapters.j_2.fromJson(reader, customScalarAdapters)
          1 ->
              loan_type =
              Adapters.b(Adapters.d(Loan_type,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Average_rate(
        rate = rate,
        loan_type = loan_type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Average_rate
    ) {
      writer.v0("rate")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.rate)
      writer.v0("loan_type")
      Adapters.b(Adapters.d(Loan_type,
          false)).toJson(writer, customScalarAdapters, value.loan_type)
    }
  }

  public object Average_rate1 : Adapter<GetListingDetailQuery.Average_rate1> {

    /**
     * loan_type is index 0 and rate is index 1, the reverse of Average_rate. Copying a branch
     * between the two objects without swapping the indices mixes up the fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("loan_type", "rate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Average_rate1 {
      var loan_type: GetListingDetailQuery.Loan_type1? = null
      var rate: Double? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          // The value is Loan_type1, not the Loan_type used by Average_rate, so the two loan_type
          // fields are not interchangeable.
          0 ->
              loan_type =
              Adapters.b(Adapters.d(Loan_type1,
              false)).fromJson(reader, customScalarAdapters)
          1 -> rate = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Average_rate1(
        loan_type = loan_type,
        rate = rate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Average_rate1
    ) {
      writer.v0("loan_type")
      Adapters.b(Adapters.d(Loan_type1,
          false)).toJson(writer, customScalarAdapters, value.loan_type)
      writer.v0("rate")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.rate)
    }
  }

  /**
   * Only type is read as a BrandingType. The other five fields stay plain strings, and each one
   * may be null on its own.
   */
  public object Branding : Adapter<GetListingDetailQuery.Branding> {

    public val RESPONSE_NAMES: List<String> = listOf("type", "photo", "name", "phone", "slogan",
        "accent_color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Branding {
      var type: BrandingType? = null
      var photo: String? = null
      var name: String? = null
      var phone: String? = null
      var slogan: String? = null
      var accent_color: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          // type goes through BrandingType_ResponseAdapter wrapped in the same expression on read
          // and write, so the stored value is always a BrandingType or null.
          0 ->
              type =
              Adapters.b(BrandingType_ResponseAdapter).fromJson(reader, customScalarAdapters)
          1 -> photo = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> phone = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> slogan = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> accent_color = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Branding(
        type = type,
        photo = photo,
        name = name,
        phone = phone,
        slogan = slogan,
        accent_color = accent_color
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetListingDetailQuery.Branding
    ) {
      writer.v0("type")
      Adapters.b(BrandingType_ResponseAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.v0("photo")
      Adapters.i.toJson(writer, customScalarAdapters, value.photo)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("phone")
      Adapters.i.toJson(writer, customScalarAdapters, value.phone)
      writer.v0("slogan")
      Adapters.i.toJson(writer, customScalarAdapters, value.slogan)
      writer.v0("accent_color")
      Adapters.i.toJson(writer, customScalarAdapters, value.accent_color)
    }
  }
}
