package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Response adapters for the GetListingDetailQuery result types, including the tag,
 * tax history, term, unit, unit description, veteran link, video and virtual tour shapes.
 */
object GetListingDetailQuery_ResponseAdapter {
  object Tag1 : Adapter<GetListingDetailQuery.Tag1> {
    val RESPONSE_NAMES = listOf<String>("label", "probability")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Tag1 {
      // Fields start as null and are set only by their matching branch, so a name that never
      // appears in the response stays null in the result.
      var label: String? = null
      var probability: Double? = null
      while (true) {
        // Each branch number is the position of its name in RESPONSE_NAMES. Adding, removing or
        // reordering names means renumbering these branches too, or values land in the wrong
        // fields. Any other result ends the loop.
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> label = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> probability = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Tag1(
        label = label,
        probability = probability
      )
    }

    /**
     * Writes each name in the same order as RESPONSE_NAMES and writes every name whatever its
     * value, so the output always carries both keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Tag1
    ) {
      writer.v0("label")
      Adapters.i.toJson(writer, customScalarAdapters, value.label)
      writer.v0("probability")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.probability)
    }
  }

  /**
   * tax and year both go through Adapters.k as Int values. assessment is a nested object read
   * through Assessment and may be null, as its declared type allows.
   */
  object Tax_history : Adapter<GetListingDetailQuery.Tax_history> {
    val RESPONSE_NAMES = listOf<String>("tax", "year", "assessment")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Tax_history {
      var tax: Int? = null
      var year: Int? = null
      var assessment: GetListingDetailQuery.Assessment? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> tax = Adapters.k.fromJson(reader, customScalarAdapters)
          1 -> year = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> assessment = Adapters.b(Adapters.d(Assessment,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Tax_history(
        tax = tax,
        year = year,
        assessment = assessment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Tax_history
    ) {
      writer.v0("tax")
      Adapters.k.toJson(writer, customScalarAdapters, value.tax)
      writer.v0("year")
      Adapters.k.toJson(writer, customScalarAdapters, value.year)
      writer.v0("assessment")
      Adapters.b(Adapters.d(Assessment,
          false)).toJson(writer, customScalarAdapters, value.assessment)
    }
  }

  object Term : Adapter<GetListingDetailQuery.Term> {
    val RESPONSE_NAMES = listOf<String>("category", "text")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Term {
      var category: String? = null
      var text: List<String>? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> category = Adapters.i.fromJson(reader, customScalarAdapters)
          // text is a list of strings, and the whole list may be null, as declared by
          // List<String>?.
          1 -> text = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Term(
        category = category,
        text = text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Term
    ) {
      writer.v0("category")
      Adapters.i.toJson(writer, customScalarAdapters, value.category)
      writer.v0("text")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Unit holds four optional fields. description, photos and availability are nested shapes
   * handled by Description3, Photo7 and Availability.
   */
  object Unit : Adapter<GetListingDetailQuery.Unit> {
    val RESPONSE_NAMES = listOf<String>("list_price", "description", "photos",
        "availability")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Unit {
      var list_price: Double? = null
      var description: GetListingDetailQuery.Description3? = null
      // Both the list and each of its elements may be null, so readers of photos must handle null
      // entries as well as a null list.
      var photos: List<GetListingDetailQuery.Photo7?>? = null
      var availability: GetListingDetailQuery.Availability? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> list_price = Adapters.j_2.fromJson(reader, customScalarAdapters)
          1 -> description = Adapters.b(Adapters.d(Description3,
              false)).fromJson(reader, customScalarAdapters)
          2 -> photos = Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo7,
              false)))).fromJson(reader, customScalarAdapters)
          3 -> availability = Adapters.b(Adapters.d(Availability,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Unit(
        list_price = list_price,
        description = description,
        photos = photos,
        availability = availability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Unit
    ) {
      writer.v0("list_price")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.list_price)
      writer.v0("description")
      Adapters.b(Adapters.d(Description3,
          false)).toJson(writer, customScalarAdapters, value.description)
      writer.v0("photos")
      Adapters.b(Adapters.a(Adapters.b(Adapters.d(Photo7,
          false)))).toJson(writer, customScalarAdapters, value.photos)
      writer.v0("availability")
      Adapters.b(Adapters.d(Availability,
          false)).toJson(writer, customScalarAdapters, value.availability)
    }
  }

  /**
   * Every field is optional. A unit whose response names none of these keys decodes to an object
   * with all seven fields null.
   */
  object Unit_description : Adapter<GetListingDetailQuery.Unit_description> {
    val RESPONSE_NAMES = listOf<String>("name", "beds", "baths", "baths_half",
        "unit_number", "price", "sqft")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Unit_description {
      var name: String? = null
      var beds: Int? = null
      // baths is a Double while beds and baths_half are Int, so a value such as 2.5 baths fits
      // here. price and sqft are Double as well.
      var baths: Double? = null
      var baths_half: Int? = null
      var unit_number: String? = null
      var price: Double? = null
      var sqft: Double? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> beds = Adapters.k.fromJson(reader, customScalarAdapters)
          2 -> baths = Adapters.j_2.fromJson(reader, customScalarAdapters)
          3 -> baths_half = Adapters.k.fromJson(reader, customScalarAdapters)
          4 -> unit_number = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> price = Adapters.j_2.fromJson(reader, customScalarAdapters)
          6 -> sqft = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Unit_description(
        name = name,
        beds = beds,
        baths = baths,
        baths_half = baths_half,
        unit_number = unit_number,
        price = price,
        sqft = sqft
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Unit_description
    ) {
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("beds")
      Adapters.k.toJson(writer, customScalarAdapters, value.beds)
      writer.v0("baths")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.baths)
      writer.v0("baths_half")
      Adapters.k.toJson(writer, customScalarAdapters, value.baths_half)
      writer.v0("unit_number")
      Adapters.i.toJson(writer, customScalarAdapters, value.unit_number)
      writer.v0("price")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.price)
      writer.v0("sqft")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.sqft)
    }
  }

  /**
   * Unlike the other adapters in this object, this one treats all five link fields as required,
   * and the constructor receives only non-null strings.
   */
  object Veteran_links : Adapter<GetListingDetailQuery.Veteran_links> {
    val RESPONSE_NAMES = listOf<String>("cost_calc_android", "cost_calc_edit_android",
        "vet_link_card_android", "vet_card_button_android", "more_menu_android")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Veteran_links {
      var cost_calc_android: String? = null
      var cost_calc_edit_android: String? = null
      var vet_link_card_android: String? = null
      var vet_card_button_android: String? = null
      var more_menu_android: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> cost_calc_android = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> cost_calc_edit_android = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> vet_link_card_android = Adapters.a.fromJson(reader, customScalarAdapters)
          3 -> vet_card_button_android = Adapters.a.fromJson(reader, customScalarAdapters)
          4 -> more_menu_android = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is unwrapped with !!, so a response that leaves out any of these five names,
      // or gives one as null, throws NullPointerException here instead of producing a partial
      // object.
      return GetListingDetailQuery.Veteran_links(
        cost_calc_android = cost_calc_android!!,
        cost_calc_edit_android = cost_calc_edit_android!!,
        vet_link_card_android = vet_link_card_android!!,
        vet_card_button_android = vet_card_button_android!!,
        more_menu_android = more_menu_android!!
      )
    }

    /**
     * Writes the five names in RESPONSE_NAMES order. Because the fields are non-null, each written
     * value is always a string.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Veteran_links
    ) {
      writer.v0("cost_calc_android")
      Adapters.a.toJson(writer, customScalarAdapters, value.cost_calc_android)
      writer.v0("cost_calc_edit_android")
      Adapters.a.toJson(writer, customScalarAdapters, value.cost_calc_edit_android)
      writer.v0("vet_link_card_android")
      Adapters.a.toJson(writer, customScalarAdapters, value.vet_link_card_android)
      writer.v0("vet_card_button_android")
      Adapters.a.toJson(writer, customScalarAdapters, value.vet_card_button_android)
      writer.v0("more_menu_android")
      Adapters.a.toJson(writer, customScalarAdapters, value.more_menu_android)
    }
  }

  /**
   * Video, Video1 and Virtual_tour read the same single href field but return distinct types, so
   * each needs its own adapter.
   */
  object Video : Adapter<GetListingDetailQuery.Video> {
    val RESPONSE_NAMES = listOf<String>("href")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Video {
      var href: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Video(
        href = href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Video
    ) {
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
    }
  }

  object Video1 : Adapter<GetListingDetailQuery.Video1> {
    val RESPONSE_NAMES = listOf<String>("href")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Video1 {
      var href: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Video1(
        href = href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Video1
    ) {
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
    }
  }

  object Virtual_tour : Adapter<GetListingDetailQuery.Virtual_tour> {
    val RESPONSE_NAMES = listOf<String>("href")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Virtual_tour {
      var href: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Virtual_tour(
        href = href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Virtual_tour
    ) {
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * Reads four optional strings. A tour with only href present leaves label, category and type
   * null.
   */
  object Virtual_tour1 : Adapter<GetListingDetailQuery.Virtual_tour1> {
    val RESPONSE_NAMES = listOf<String>("href", "label", "category", "type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetListingDetailQuery.Virtual_tour1 {
      var href: String? = null
      var label: String? = null
      var category: String? = null
      var type: String? = null
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> label = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> category = Adapters.i.fromJson(reader, customScalarAdapters)
          3 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Virtual_tour1(
        href = href,
        label = label,
        category = category,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetListingDetailQuery.Virtual_tour1
    ) {
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
      writer.v0("label")
      Adapters.i.toJson(writer, customScalarAdapters, value.label)
      writer.v0("category")
      Adapters.i.toJson(writer, customScalarAdapters, value.category)
      writer.v0("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
