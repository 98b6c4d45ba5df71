/*
 * Converts between the JSON response of a community "homes available" query and the nested data
 * classes in GetCommunityHomesAvailableQuery, in both directions. Each nested object is an Adapter
 * with a RESPONSE_NAMES list, a fromJson that reads keys into local variables and then builds the
 * model, and a toJson that writes the same keys back in list order. Parent adapters handle their
 * child objects by composing the child adapter with obj(), nullable() and list(), so one call on
 * Data walks the whole tree. Only property_id on Home, Plan_homes_available and
 * Spec_homes_available is required; every other value may be absent or null.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetCommunityHomesAvailableQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Namespace for the adapters; each nested object handles exactly one model class, and the
 * obj()/nullable()/list() wrappers applied at the call sites decide how that object appears in
 * JSON (plain object, nullable object, or nullable list of nullable objects).
 */
object GetCommunityHomesAvailableQuery_ResponseAdapter {
  /**
   * Root adapter. Its only key is "home", which holds either a Home object or null.
   */
  object Data : Adapter<GetCommunityHomesAvailableQuery.Data> {
    /**
     * The position of each name is the index that reader.selectName returns, and fromJson's `when`
     * branches switch on that index, so this list and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    /**
     * Reads keys one at a time until selectName gives an index the `when` does not list, then
     * builds Data. A missing "home" key leaves _home null, the same result as an explicit JSON
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Data {
      var _home: GetCommunityHomesAvailableQuery.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Home so that the enclosing JSON object is opened and closed around
          // Home.fromJson, and nullable() turns a JSON null into a Kotlin null instead of trying
          // to read an object.
          0 ->           _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has finished by this point, so the value returned reflects the last "home" key
      // read; a duplicate key would overwrite the earlier result.
      return GetCommunityHomesAvailableQuery.Data(
          _home
      )
    }

    /**
     * Writes only the field name and value and never begins or ends an object itself, so the
     * caller must already have opened the enclosing JSON object, as the obj() wrapper does for
     * nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Data,
    ) {
      // A null home is still written, as an explicit JSON null through the nullable() wrapper,
      // rather than being left out.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  /**
   * Adapter for the community record. It combines scalar property_id with nested builder, source
   * and photo objects and four nullable lists of nullable objects.
   */
  object Home : Adapter<GetCommunityHomesAvailableQuery.Home> {
    /**
     * The order matters only for matching indices in fromJson; toJson writes the keys in the same
     * order but does not rely on this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "property_id",
      "advertisers",
      "builder",
      "promotions",
      "primary_photo",
      "source",
      "plan_homes_available",
      "spec_homes_available"
    )

    /**
     * Every field begins as null and is filled in only when its key appears, so keys can arrive in
     * any order. After the loop, property_id is the only one that must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Home {
      var _property_id: String? = null
      var _advertisers: List<GetCommunityHomesAvailableQuery.Advertiser?>? = null
      var _builder: GetCommunityHomesAvailableQuery.BuilderInfo? = null
      var _promotions: List<GetCommunityHomesAvailableQuery.Promotion?>? = null
      var _primary_photo: GetCommunityHomesAvailableQuery.Primary_photo? = null
      var _source: GetCommunityHomesAvailableQuery.Source? = null
      var _plan_homes_available: List<GetCommunityHomesAvailableQuery.Plan_homes_available?>? = null
      var _spec_homes_available: List<GetCommunityHomesAvailableQuery.Spec_homes_available?>? = null
      while (true) {
        // Example: a JSON object whose keys are "source" then "property_id" makes selectName
        // return 5 and then 0. The loop then stops at the end of the object, and the other six
        // fields are still null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read right to left, the chain handles a null element, then an array, then a null
          // array, which matches the List<Advertiser?>? type of the variable. The same pattern is
          // used for promotions and both home lists below.
          1 ->           _advertisers = Advertiser.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // The Builder1 adapter produces BuilderInfo here. The separate Builder adapter is the
          // one nested inside Advertiser, so the two must not be swapped.
          2 ->           _builder = Builder1.obj().nullable().fromJson(reader, customScalarAdapters)
          3 ->           _promotions = Promotion.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          4 ->           _primary_photo = Primary_photo.obj().nullable().fromJson(reader, customScalarAdapters)
          5 ->           _source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
          6 ->           _plan_homes_available = Plan_homes_available.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 ->           _spec_homes_available = Spec_homes_available.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // `!!` throws a NullPointerException if the response never contained "property_id", so a
      // Home without that key cannot be built. All other fields pass through unchanged and may be
      // null.
      return GetCommunityHomesAvailableQuery.Home(
        _property_id!!, _advertisers, _builder, _promotions, _primary_photo, _source, _plan_homes_available, _spec_homes_available
      )
    }

    /**
     * Writes each of the eight keys, including those whose values are null. property_id goes
     * through the non-null StringAdapter, matching the non-null model field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Home,
    ) {
      // The key order here mirrors RESPONSE_NAMES, which keeps the output aligned with what
      // fromJson expects to find first. fromJson still accepts any order.
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("advertisers")
      Advertiser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.advertisers)
      writer.name("builder")
      Builder1.obj().nullable().toJson(writer, customScalarAdapters, value.builder)
      writer.name("promotions")
      Promotion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.promotions)
      writer.name("primary_photo")
      Primary_photo.obj().nullable().toJson(writer, customScalarAdapters, value.primary_photo)
      writer.name("source")
      Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      writer.name("plan_homes_available")
      Plan_homes_available.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.plan_homes_available)
      writer.name("spec_homes_available")
      Spec_homes_available.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.spec_homes_available)
    }
  }

  /**
   * Adapter for one plan entry in the plan_homes_available list. Its nested photo, description and
   * location types are separate from those used by Spec_homes_available, even where the fields
   * look alike.
   */
  object Plan_homes_available : Adapter<GetCommunityHomesAvailableQuery.Plan_homes_available> {
    /**
     * Unlike Spec_homes_available, this list has "photos" and no "flags", so the two have
     * different index numbering. For example, "property_id" is 0 here but 1 there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "property_id",
      "listing_id",
      "primary",
      "list_price",
      "href",
      "status",
      "list_date",
      "matterport",
      "plan_id",
      "permalink",
      "price_per_sqft",
      "primary_photo",
      "photos",
      "description",
      "location"
    )

    /**
     * Same read loop as Home, with fifteen fields. property_id is again the only one passed
     * through `!!`; the rest stay null when their key is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Plan_homes_available {
      var _property_id: String? = null
      var _listing_id: String? = null
      var _primary: Boolean? = null
      var _list_price: Double? = null
      var _href: String? = null
      var _status: String? = null
      var _list_date: Date? = null
      var _matterport: Boolean? = null
      var _plan_id: String? = null
      var _permalink: String? = null
      var _price_per_sqft: Double? = null
      var _primary_photo: GetCommunityHomesAvailableQuery.Primary_photo1? = null
      var _photos: List<GetCommunityHomesAvailableQuery.Photo?>? = null
      var _description: GetCommunityHomesAvailableQuery.Description? = null
      var _location: GetCommunityHomesAvailableQuery.Location? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 ->           _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list_date is a custom scalar: the adapter comes from customScalarAdapters for the
          // DateTime type and yields java.util.Date. This depends on an adapter for DateTime
          // having been registered on the CustomScalarAdapters passed in.
          6 ->           _list_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          7 ->           _matterport = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 ->           _plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 ->           _permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 ->           _price_per_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The primary photo of a plan uses Primary_photo1 and its Tag1 tags, a separate model
          // from the community-level Primary_photo even though the keys are the same.
          11 ->           _primary_photo = Primary_photo1.obj().nullable().fromJson(reader, customScalarAdapters)
          // photos is a nullable list of nullable Photo objects. It appears only on plan entries;
          // spec entries have no photos key.
          12 ->           _photos = Photo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 ->           _description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
          14 ->           _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Arguments are positional, so their order must match the constructor of
      // Plan_homes_available. Reordering RESPONSE_NAMES does not change this order.
      return GetCommunityHomesAvailableQuery.Plan_homes_available(
        _property_id!!, _listing_id, _primary, _list_price, _href, _status, _list_date, _matterport, _plan_id, _permalink, _price_per_sqft, _primary_photo, _photos, _description, _location
      )
    }

    /**
     * Writes all fifteen keys in list order. A null scalar comes out as JSON null, and a null
     * nested object or list does too, through nullable().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Plan_homes_available,
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
      writer.name("primary")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("list_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      // Uses the same registered DateTime adapter as fromJson, so reading and writing convert
      // list_date the same way.
      writer.name("list_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.list_date)
      writer.name("matterport")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.matterport)
      writer.name("plan_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)
      writer.name("permalink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
      writer.name("price_per_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_per_sqft)
      writer.name("primary_photo")
      Primary_photo1.obj().nullable().toJson(writer, customScalarAdapters,
          value.primary_photo)
      writer.name("photos")
      Photo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.photos)
      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters,
          value.description)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  /**
   * Photo object attached to a plan entry: three nullable strings and a nullable list of Tag1
   * labels.
   */
  object Primary_photo1 : Adapter<GetCommunityHomesAvailableQuery.Primary_photo1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "description",
      "href",
      "tags"
    )

    /**
     * When a key is missing, its field stays null, including tags. No field is required, so an
     * empty JSON object gives a Primary_photo1 with all fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Primary_photo1 {
      var _type: String? = null
      var _description: String? = null
      var _href: String? = null
      var _tags: List<GetCommunityHomesAvailableQuery.Tag1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each tag element may itself be null. Tag1 reads the label and probability of one tag.
          3 ->           _tags = Tag1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Primary_photo1(
          _type,
          _description,
          _href,
          _tags
      )
    }

    /**
     * Writes type, description, href and tags in that order. A null tags list is written as JSON
     * null, not as an empty array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Primary_photo1,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("tags")
      Tag1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.tags)
    }
  }

  /**
   * Tag model used inside Primary_photo1. It has the same two keys as Tag, Tag2 and Tag3 but
   * builds its own model type.
   */
  object Tag1 : Adapter<GetCommunityHomesAvailableQuery.Tag1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "probability"
    )

    /**
     * label is read as a nullable string and probability as a nullable double; a missing key
     * leaves the value null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Tag1 {
      var _label: String? = null
      var _probability: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Tag1(
          _label,
          _probability
      )
    }

    /**
     * Writes both keys. A null probability is written as JSON null, not as zero.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Tag1,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("probability")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
    }
  }

  /**
   * Location wrapper for a plan entry. Its only content is an Address with a single line field.
   */
  object Location : Adapter<GetCommunityHomesAvailableQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "address"
    )

    /**
     * The single index 0 maps to "address"; any other result from selectName ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Location {
      var _address: GetCommunityHomesAvailableQuery.Address? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Location(
          _address
      )
    }

    /**
     * Writes the address through obj().nullable(), so a null address comes out as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Location,
    ) {
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * Street address used by Location; it holds only "line". City, state and postal code appear only
   * in Address1, the spec-entry counterpart.
   */
  object Address : Adapter<GetCommunityHomesAvailableQuery.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
      "line"
    )

    /**
     * An empty object or a missing "line" gives an Address whose line is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Address {
      var _line: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Address(
          _line
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Address,
    ) {
      writer.name("line")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
    }
  }

  /**
   * Description of a plan entry. It has ten keys, including baths_consolidated, which Description1
   * for spec entries does not have.
   */
  object Description : Adapter<GetCommunityHomesAvailableQuery.Description> {
    /**
     * Indices run 0 to 9. Because baths_consolidated sits at 3, every later key here is numbered
     * one higher than in Description1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "baths",
      "baths_full_calc",
      "baths_partial_calc",
      "baths_consolidated",
      "beds",
      "sqft",
      "type",
      "stories",
      "garage",
      "name"
    )

    /**
     * Keys map to mixed types: baths and sqft as Double, the counts as Int, and
     * baths_consolidated, type and name as String. All of them are nullable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Description {
      var _baths: Double? = null
      var _baths_full_calc: Int? = null
      var _baths_partial_calc: Int? = null
      var _baths_consolidated: String? = null
      var _beds: Int? = null
      var _sqft: Double? = null
      var _type: String? = null
      var _stories: Int? = null
      var _garage: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _baths_full_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _baths_partial_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _baths_consolidated = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 ->           _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 ->           _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 ->           _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 ->           _stories = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 ->           _garage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 ->           _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The constructor arguments follow RESPONSE_NAMES order one to one. A new key must be added
      // in the names list, the `when`, this call and toJson.
      return GetCommunityHomesAvailableQuery.Description(
          _baths,
          _baths_full_calc,
          _baths_partial_calc,
          _baths_consolidated,
          _beds,
          _sqft,
          _type,
          _stories,
          _garage,
          _name
      )
    }

    /**
     * Writes the ten keys in order, giving JSON null for any absent value so the output always has
     * the full set of keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Description,
    ) {
      writer.name("baths")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
      writer.name("baths_full_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full_calc)
      writer.name("baths_partial_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_partial_calc)
      writer.name("baths_consolidated")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.baths_consolidated)
      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("stories")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stories)
      writer.name("garage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * One element of a plan entry's photos list. It has a title that the primary-photo types lack
   * and uses Tag2 for its tags.
   */
  object Photo : Adapter<GetCommunityHomesAvailableQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "description",
      "href",
      "type",
      "tags"
    )

    /**
     * Five nullable fields, none required. Example: {"href":"x"} has selectName return 2, and then
     * the loop ends, so only href is set.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Photo {
      var _title: String? = null
      var _description: String? = null
      var _href: String? = null
      var _type: String? = null
      var _tags: List<GetCommunityHomesAvailableQuery.Tag2?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Tag2 is used only here, so a change to photo tags does not affect the primary-photo
          // tags.
          4 ->           _tags = Tag2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Photo(
          _title,
          _description,
          _href,
          _type,
          _tags
      )
    }

    /**
     * Writes title, description, href, type and tags in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Photo,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("tags")
      Tag2.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.tags)
    }
  }

  /**
   * Tag model inside Photo, with label and nullable probability.
   */
  object Tag2 : Adapter<GetCommunityHomesAvailableQuery.Tag2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "probability"
    )

    /**
     * Reads label at index 0 and probability at index 1; keys may appear in either order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Tag2 {
      var _label: String? = null
      var _probability: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Tag2(
          _label,
          _probability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Tag2,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("probability")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
    }
  }

  /**
   * Primary photo of a spec entry. It has the same keys as Primary_photo1 but its own model, with
   * tags read through Tag3.
   */
  object Primary_photo2 : Adapter<GetCommunityHomesAvailableQuery.Primary_photo2> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "description",
      "href",
      "tags"
    )

    /**
     * All four fields are optional. An absent tags key and an explicit null both give a null list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Primary_photo2 {
      var _type: String? = null
      var _description: String? = null
      var _href: String? = null
      var _tags: List<GetCommunityHomesAvailableQuery.Tag3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _tags = Tag3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Primary_photo2(
          _type,
          _description,
          _href,
          _tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Primary_photo2,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("tags")
      Tag3.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.tags)
    }
  }

  /**
   * Tag model inside Primary_photo2. Its reading and writing match the other tag adapters, but it
   * builds Tag3.
   */
  object Tag3 : Adapter<GetCommunityHomesAvailableQuery.Tag3> {
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "probability"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Tag3 {
      var _label: String? = null
      var _probability: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Tag3(
          _label,
          _probability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Tag3,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("probability")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
    }
  }

  /**
   * Description of a spec entry. It has nine keys: those of Description without
   * baths_consolidated.
   */
  object Description1 : Adapter<GetCommunityHomesAvailableQuery.Description1> {
    /**
     * Here "beds" is index 3, whereas it is 4 in Description. Copying branches between the two
     * adapters without renumbering would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "baths",
      "baths_full_calc",
      "baths_partial_calc",
      "beds",
      "sqft",
      "type",
      "stories",
      "garage",
      "name"
    )

    /**
     * Uses the same reading pattern and types as Description; no field is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Description1 {
      var _baths: Double? = null
      var _baths_full_calc: Int? = null
      var _baths_partial_calc: Int? = null
      var _beds: Int? = null
      var _sqft: Double? = null
      var _type: String? = null
      var _stories: Int? = null
      var _garage: Int? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _baths = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _baths_full_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _baths_partial_calc = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 ->           _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 ->           _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 ->           _stories = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 ->           _garage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 ->           _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Description1(
          _baths,
          _baths_full_calc,
          _baths_partial_calc,
          _beds,
          _sqft,
          _type,
          _stories,
          _garage,
          _name
      )
    }

    /**
     * Writes the nine keys in RESPONSE_NAMES order, with null values written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Description1,
    ) {
      writer.name("baths")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.baths)
      writer.name("baths_full_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full_calc)
      writer.name("baths_partial_calc")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_partial_calc)
      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)
      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("stories")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stories)
      writer.name("garage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.garage)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Location wrapper for a spec entry. It delegates to Address1, which carries the full postal
   * address.
   */
  object Location1 : Adapter<GetCommunityHomesAvailableQuery.Location1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "address"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Location1 {
      var _address: GetCommunityHomesAvailableQuery.Address1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _address = Address1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Location1(
          _address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Location1,
    ) {
      writer.name("address")
      Address1.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * Address of a spec entry, with line, city, state_code and postal_code, all nullable strings.
   */
  object Address1 : Adapter<GetCommunityHomesAvailableQuery.Address1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "line",
      "city",
      "state_code",
      "postal_code"
    )

    /**
     * Fills only the keys that appear. A key that selectName does not match ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Address1 {
      var _line: String? = null
      var _city: String? = null
      var _state_code: String? = null
      var _postal_code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Address1(
          _line,
          _city,
          _state_code,
          _postal_code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Address1,
    ) {
      writer.name("line")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.line)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
      writer.name("postal_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
    }
  }

  /**
   * Status flags attached only to spec entries. Each flag is a nullable Boolean, so absent and
   * false stay distinct.
   */
  object Flags : Adapter<GetCommunityHomesAvailableQuery.Flags> {
    val RESPONSE_NAMES: List<String> = listOf(
      "is_pending",
      "is_contingent",
      "is_foreclosure",
      "is_coming_soon"
    )

    /**
     * A flag that is missing from the JSON is null, not false. Callers that need a plain Boolean
     * have to choose a default themselves.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Flags {
      var _is_pending: Boolean? = null
      var _is_contingent: Boolean? = null
      var _is_foreclosure: Boolean? = null
      var _is_coming_soon: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _is_pending = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _is_contingent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _is_foreclosure = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _is_coming_soon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Flags(
          _is_pending,
          _is_contingent,
          _is_foreclosure,
          _is_coming_soon
      )
    }

    /**
     * Writes all four flags. A null flag is written as JSON null, so the absent state survives a
     * round trip.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Flags,
    ) {
      writer.name("is_pending")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_pending)
      writer.name("is_contingent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_contingent)
      writer.name("is_foreclosure")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_foreclosure)
      writer.name("is_coming_soon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_coming_soon)
    }
  }

  /**
   * Primary photo of the community record itself. Its tags are read through Tag, as opposed to
   * Tag1 and Tag3 on the entry-level photos.
   */
  object Primary_photo : Adapter<GetCommunityHomesAvailableQuery.Primary_photo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "description",
      "href",
      "tags"
    )

    /**
     * Same four-key loop as the other primary-photo adapters; the result has every field null when
     * no key matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Primary_photo {
      var _type: String? = null
      var _description: String? = null
      var _href: String? = null
      var _tags: List<GetCommunityHomesAvailableQuery.Tag?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _tags = Tag.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Primary_photo(
          _type,
          _description,
          _href,
          _tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Primary_photo,
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("tags")
      Tag.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.tags)
    }
  }

  /**
   * Tag model used by the community-level Primary_photo.
   */
  object Tag : Adapter<GetCommunityHomesAvailableQuery.Tag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "probability"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Tag {
      var _label: String? = null
      var _probability: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _probability = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Tag(
          _label,
          _probability
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Tag,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("probability")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.probability)
    }
  }

  /**
   * Source of the community record: id, name and type, all read as nullable strings.
   */
  object Source : Adapter<GetCommunityHomesAvailableQuery.Source> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "type"
    )

    /**
     * id is read with NullableStringAdapter, so unlike property_id it is optional, and a missing
     * id does not fail the read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Source {
      var _id: String? = null
      var _name: String? = null
      var _type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Source(
          _id,
          _name,
          _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Source,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Builder details of the community record. The object is named Builder1 but builds and writes
   * GetCommunityHomesAvailableQuery.BuilderInfo.
   */
  object Builder1 : Adapter<GetCommunityHomesAvailableQuery.BuilderInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "builder_id",
      "href",
      "logo",
      "name",
      "source_builder_id"
    )

    /**
     * Reads four strings and one nested Logo object. Every field is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.BuilderInfo {
      var _builder_id: String? = null
      var _href: String? = null
      var _logo: GetCommunityHomesAvailableQuery.Logo? = null
      var _name: String? = null
      var _source_builder_id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _builder_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The logo here is an object holding an href, read through Logo. In the Builder adapter
          // nested under Advertiser, the logo is a plain string instead.
          2 ->           _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 ->           _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 ->           _source_builder_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.BuilderInfo(
          _builder_id,
          _href,
          _logo,
          _name,
          _source_builder_id
      )
    }

    /**
     * Writes the five keys in list order. The logo is written as a nested object, or as JSON null
     * when it is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.BuilderInfo,
    ) {
      writer.name("builder_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.builder_id)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("source_builder_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source_builder_id)
    }
  }

  /**
   * Wrapper holding only an href for the builder logo in BuilderInfo.
   */
  object Logo : Adapter<GetCommunityHomesAvailableQuery.Logo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "href"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Logo {
      var _href: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Logo(
          _href
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Logo,
    ) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }

  /**
   * One element of the community's promotions list, with a description and a headline.
   */
  object Promotion : Adapter<GetCommunityHomesAvailableQuery.Promotion> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description",
      "headline"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Promotion {
      var _description: String? = null
      var _headline: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           _headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Promotion(
          _description,
          _headline
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Promotion,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    }
  }

  /**
   * Adapter for one entry in the spec_homes_available list. It matches Plan_homes_available except
   * that it adds "flags" first, has no "photos", and uses the Primary_photo2, Description1 and
   * Location1 types.
   */
  object Spec_homes_available : Adapter<GetCommunityHomesAvailableQuery.Spec_homes_available> {
    /**
     * With "flags" at index 0, property_id is index 1 and every later key is shifted by one
     * relative to the plan adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "flags",
      "property_id",
      "listing_id",
      "primary",
      "list_price",
      "href",
      "status",
      "list_date",
      "matterport",
      "plan_id",
      "permalink",
      "price_per_sqft",
      "primary_photo",
      "description",
      "location"
    )

    /**
     * Fifteen fields start as null and are set as their keys arrive; property_id is the only one
     * that must appear.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Spec_homes_available {
      var _flags: GetCommunityHomesAvailableQuery.Flags? = null
      var _property_id: String? = null
      var _listing_id: String? = null
      var _primary: Boolean? = null
      var _list_price: Double? = null
      var _href: String? = null
      var _status: String? = null
      var _list_date: Date? = null
      var _matterport: Boolean? = null
      var _plan_id: String? = null
      var _permalink: String? = null
      var _price_per_sqft: Double? = null
      var _primary_photo: GetCommunityHomesAvailableQuery.Primary_photo2? = null
      var _description: GetCommunityHomesAvailableQuery.Description1? = null
      var _location: GetCommunityHomesAvailableQuery.Location1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // flags is an optional nested object, and a JSON null here becomes a null Flags value.
          0 ->           _flags = Flags.obj().nullable().fromJson(reader, customScalarAdapters)
          // The non-null StringAdapter is used because the model's property_id is a non-null
          // String.
          1 ->           _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           _listing_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->           _primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 ->           _list_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 ->           _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 ->           _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Like the plan entry, list_date needs a DateTime adapter registered in
          // customScalarAdapters to produce a Date.
          7 ->           _list_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          8 ->           _matterport = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 ->           _plan_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 ->           _permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 ->           _price_per_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 ->           _primary_photo = Primary_photo2.obj().nullable().fromJson(reader, customScalarAdapters)
          13 ->           _description = Description1.obj().nullable().fromJson(reader, customScalarAdapters)
          14 ->           _location = Location1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // `!!` on _property_id throws if the key never appeared. flags comes first in the
      // constructor call, matching the model's parameter order.
      return GetCommunityHomesAvailableQuery.Spec_homes_available(
        _flags, _property_id!!, _listing_id, _primary, _list_price, _href, _status, _list_date, _matterport, _plan_id, _permalink, _price_per_sqft, _primary_photo, _description, _location
      )
    }

    /**
     * Writes flags first, then the same scalar keys as the plan entry, then primary_photo,
     * description and location; it writes no photos key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Spec_homes_available,
    ) {
      // flags is written even when it is null, as JSON null.
      writer.name("flags")
      Flags.obj().nullable().toJson(writer, customScalarAdapters, value.flags)
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("listing_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
      writer.name("primary")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("list_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.list_price)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("list_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.list_date)
      writer.name("matterport")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.matterport)
      writer.name("plan_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan_id)
      writer.name("permalink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
      writer.name("price_per_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_per_sqft)
      writer.name("primary_photo")
      Primary_photo2.obj().nullable().toJson(writer, customScalarAdapters,
          value.primary_photo)
      writer.name("description")
      Description1.obj().nullable().toJson(writer, customScalarAdapters,
          value.description)
      writer.name("location")
      Location1.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  /**
   * One element of the community's advertisers list. It pairs an optional Office with an optional
   * Builder.
   */
  object Advertiser : Adapter<GetCommunityHomesAvailableQuery.Advertiser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "office",
      "builder"
    )

    /**
     * Either half may be missing. An advertiser element with neither key gives an Advertiser with
     * both fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunityHomesAvailableQuery.Advertiser {
      var _office: GetCommunityHomesAvailableQuery.Office? = null
      var _builder: GetCommunityHomesAvailableQuery.Builder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _office = Office.obj().nullable().fromJson(reader, customScalarAdapters)
          1 ->           _builder = Builder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Advertiser(
          _office,
          _builder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Advertiser,
    ) {
      writer.name("office")
      Office.obj().nullable().toJson(writer, customScalarAdapters, value.office)
      writer.name("builder")
      Builder.obj().nullable().toJson(writer, customScalarAdapters, value.builder)
    }
  }

  /**
   * Builder as seen through an advertiser, where the logo is a plain string and not the Logo
   * object used by BuilderInfo.
   */
  object Builder : Adapter<GetCommunityHomesAvailableQuery.Builder> {
    val RESPONSE_NAMES: List<String> = listOf(
      "logo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Builder {
      var _logo: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Builder(
          _logo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Builder,
    ) {
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    }
  }

  /**
   * Office of an advertiser, with a nullable Boolean flag and an hours value that has no fixed
   * type.
   */
  object Office : Adapter<GetCommunityHomesAvailableQuery.Office> {
    val RESPONSE_NAMES: List<String> = listOf(
      "out_of_community",
      "hours"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery.Office {
      var _out_of_community: Boolean? = null
      // hours is typed Any? because the adapter below accepts any JSON shape.
      var _hours: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->           _out_of_community = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter reads whatever JSON value is present, whether an object, an array
          // or a primitive, into generic Kotlin values. Code that uses hours must check its shape
          // at runtime.
          1 ->           _hours = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunityHomesAvailableQuery.Office(
          _out_of_community,
          _hours
      )
    }

    /**
     * Writes out_of_community, then hours. Hours goes back through NullableAnyAdapter, so whatever
     * generic structure was read is written back as JSON.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunityHomesAvailableQuery.Office,
    ) {
      writer.name("out_of_community")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.out_of_community)
      writer.name("hours")
      // If hours holds a value that NullableAnyAdapter cannot write as JSON, writing fails at this
      // point, so code that sets hours must keep it to JSON-compatible values.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.hours)
    }
  }
}
