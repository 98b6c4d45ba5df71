/*
 * Converts the JSON response of the spot offer evaluation query to and from the nested
 * GetSpotOfferEvaluationQuery model types, with one adapter object per nested type. Reading starts
 * at Data, which hands spot_offer_evaluation to Spot_offer_evaluation, which hands spot_offer to
 * Spot_offer, and so on down to Offer, Description, Address and Home_estimate. Each child adapter
 * is wrapped with obj() for object framing and nullable() for JSON null. Every fromJson gathers
 * fields into local nullable variables while the reader matches keys, then builds the model and
 * asserts the required fields. Every toJson writes keys in RESPONSE_NAMES order and passes
 * customScalarAdapters down, so the DateTime field deep in Property_details can find its adapter.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSpotOfferEvaluationQuery
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.SpotOfferComponentTypes
import com.belvelix.realtor.type.adapter.SpotOfferComponentTypes_ResponseAdapter
import java.util.Date

/**
 * None of the nested adapters holds mutable state: all per-call data lives in local variables, and
 * the only fields are fixed RESPONSE_NAMES lists.
 */
public object GetSpotOfferEvaluationQuery_ResponseAdapter {
  /**
   * The root data object has a single nullable field, so an absent or null spot_offer_evaluation
   * yields Data with a null field rather than an error.
   */
  public object Data : Adapter<GetSpotOfferEvaluationQuery.Data> {
    /**
     * A name's position in this list is the number the when branches below match on; reordering
     * the list without renumbering the branches would send values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("spot_offer_evaluation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Data {
      var _spot_offer_evaluation: GetSpotOfferEvaluationQuery.Spot_offer_evaluation? = null

      // selectName consumes the next key and returns its index in RESPONSE_NAMES; Apollo's reader
      // skips keys that are not in the list and returns -1 at the end of the object, which reaches
      // the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets the child adapter read inside the nested object's braces, and nullable()
          // yields null for a JSON null without calling the child.
          0 -> _spot_offer_evaluation = Spot_offer_evaluation.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferEvaluationQuery.Data(
        spot_offer_evaluation = _spot_offer_evaluation
      )
    }

    /**
     * This toJson only writes names and values, because the enclosing object's braces are opened
     * and closed by whoever wraps this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Data,
    ) {
      writer.name("spot_offer_evaluation")
      Spot_offer_evaluation.obj().nullable().toJson(writer, customScalarAdapters,
          value.spot_offer_evaluation)
    }
  }

  /**
   * Holds one required string, property_id, and one optional nested object, spot_offer.
   */
  public object Spot_offer_evaluation : Adapter<GetSpotOfferEvaluationQuery.Spot_offer_evaluation>
      {
    public val RESPONSE_NAMES: List<String> = listOf("property_id", "spot_offer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Spot_offer_evaluation {
      // Locals start as null so that the constructor call after the loop can tell which keys never
      // appeared.
      var _property_id: String? = null
      var _spot_offer: GetSpotOfferEvaluationQuery.Spot_offer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used here rather than NullableStringAdapter because property_id is
          // non-null in the model.
          0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _spot_offer =
              Spot_offer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The `!!` turns a missing property_id into a NullPointerException that aborts the whole
      // parse; for example, {"spot_offer": null} reaches this point with _property_id still null.
      return GetSpotOfferEvaluationQuery.Spot_offer_evaluation(
        property_id = _property_id!!,
        spot_offer = _spot_offer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Spot_offer_evaluation,
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

      writer.name("spot_offer")
      Spot_offer.obj().nullable().toJson(writer, customScalarAdapters, value.spot_offer)
    }
  }

  /**
   * Has seven fields, of which only component_type and rdc_request_id are required; the other five
   * may be absent or null.
   */
  public object Spot_offer : Adapter<GetSpotOfferEvaluationQuery.Spot_offer> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "component_type",
      "cta_url",
      "component_content",
      "component_tracking",
      "evaluation",
      "property_details",
      "rdc_request_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Spot_offer {
      var _component_type: SpotOfferComponentTypes? = null
      var _cta_url: String? = null
      var _component_content: GetSpotOfferEvaluationQuery.Component_content? = null
      var _component_tracking: GetSpotOfferEvaluationQuery.Component_tracking? = null
      var _evaluation: GetSpotOfferEvaluationQuery.Evaluation? = null
      var _property_details: GetSpotOfferEvaluationQuery.Property_details? = null
      var _rdc_request_id: String? = null

      while (true) {
        // Keys may arrive in any order. For {"rdc_request_id":"r1","component_type":...},
        // selectName returns 6, then 0, then -1, which leaves the five optional locals null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The generated enum adapter is used without nullable(), so component_type is required;
          // how an unrecognised string maps to SpotOfferComponentTypes is decided inside that
          // adapter.
          0 -> _component_type = SpotOfferComponentTypes_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _cta_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _component_content =
              Component_content.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _component_tracking =
              Component_tracking.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _evaluation = Evaluation.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _property_details = Property_details.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _rdc_request_id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Two assertions follow: component_type and rdc_request_id must both have been read, or a
      // NullPointerException is thrown.
      return GetSpotOfferEvaluationQuery.Spot_offer(
        component_type = _component_type!!,
        cta_url = _cta_url,
        component_content = _component_content,
        component_tracking = _component_tracking,
        evaluation = _evaluation,
        property_details = _property_details,
        rdc_request_id = _rdc_request_id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Spot_offer,
    ) {
      // Fields are written in RESPONSE_NAMES order, so output from this method read back by
      // fromJson hits branches 0 through 6 in sequence.
      writer.name("component_type")
      SpotOfferComponentTypes_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.component_type)

      writer.name("cta_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cta_url)

      writer.name("component_content")
      Component_content.obj().nullable().toJson(writer, customScalarAdapters,
          value.component_content)

      writer.name("component_tracking")
      Component_tracking.obj().nullable().toJson(writer, customScalarAdapters,
          value.component_tracking)

      writer.name("evaluation")
      Evaluation.obj().nullable().toJson(writer, customScalarAdapters, value.evaluation)

      writer.name("property_details")
      Property_details.obj().nullable().toJson(writer, customScalarAdapters,
          value.property_details)

      writer.name("rdc_request_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.rdc_request_id)
    }
  }

  /**
   * All five text fields are optional, so an empty object {} produces an instance with every field
   * null and never raises an error.
   */
  public object Component_content : Adapter<GetSpotOfferEvaluationQuery.Component_content> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "est_header",
      "copy_subject",
      "copy_body",
      "button_text",
      "copy_footer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Component_content {
      var _est_header: String? = null
      var _copy_subject: String? = null
      var _copy_body: String? = null
      var _button_text: String? = null
      var _copy_footer: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _est_header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _copy_subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _copy_body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _button_text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _copy_footer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferEvaluationQuery.Component_content(
        est_header = _est_header,
        copy_subject = _copy_subject,
        copy_body = _copy_body,
        button_text = _button_text,
        copy_footer = _copy_footer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Component_content,
    ) {
      // The nullable adapters write an explicit JSON null for an absent value, so every key is
      // always present in the output.
      writer.name("est_header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.est_header)

      writer.name("copy_subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copy_subject)

      writer.name("copy_body")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copy_body)

      writer.name("button_text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.button_text)

      writer.name("copy_footer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copy_footer)
    }
  }

  /**
   * Both tracking strings are optional.
   */
  public object Component_tracking : Adapter<GetSpotOfferEvaluationQuery.Component_tracking> {
    public val RESPONSE_NAMES: List<String> = listOf("dynamic_module", "click_link_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Component_tracking {
      var _dynamic_module: String? = null
      var _click_link_name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key is repeated, its branch runs again and reassigns the local, so the last
          // occurrence wins.
          0 -> _dynamic_module = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _click_link_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferEvaluationQuery.Component_tracking(
        dynamic_module = _dynamic_module,
        click_link_name = _click_link_name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Component_tracking,
    ) {
      writer.name("dynamic_module")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dynamic_module)

      writer.name("click_link_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.click_link_name)
    }
  }

  /**
   * is_qualified, provider_id and product_id are required; partner_logo and offer may be null.
   */
  public object Evaluation : Adapter<GetSpotOfferEvaluationQuery.Evaluation> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "is_qualified",
      "provider_id",
      "product_id",
      "partner_logo",
      "offer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Evaluation {
      var _is_qualified: Boolean? = null
      var _provider_id: String? = null
      var _product_id: String? = null
      var _partner_logo: String? = null
      var _offer: GetSpotOfferEvaluationQuery.Offer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a non-null boolean; _is_qualified is Boolean? only so the loop
          // can start before the key is seen.
          0 -> _is_qualified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _provider_id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _product_id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _partner_logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _offer = Offer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"is_qualified":false,"provider_id":"a","product_id":"b"} builds an
      // Evaluation with partner_logo and offer null. Dropping product_id makes the third assertion
      // throw.
      return GetSpotOfferEvaluationQuery.Evaluation(
        is_qualified = _is_qualified!!,
        provider_id = _provider_id!!,
        product_id = _product_id!!,
        partner_logo = _partner_logo,
        offer = _offer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Evaluation,
    ) {
      // The required fields are non-null in the model, so the non-null adapters here are never
      // handed null.
      writer.name("is_qualified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.is_qualified)

      writer.name("provider_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider_id)

      writer.name("product_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.product_id)

      writer.name("partner_logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partner_logo)

      writer.name("offer")
      Offer.obj().nullable().toJson(writer, customScalarAdapters, value.offer)
    }
  }

  /**
   * Holds a single optional Double. Because the offer field is itself nullable one level up, a
   * missing amount shows up either as a null offer or as offer.value being null.
   */
  public object Offer : Adapter<GetSpotOfferEvaluationQuery.Offer> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Offer {
      var _value: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter keeps a JSON null as null instead of substituting zero, so a
          // caller can tell "no value" apart from 0.0.
          0 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferEvaluationQuery.Offer(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Offer,
    ) {
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * All six fields are optional; description, address and home_estimate are nested objects handled
   * by the adapters below.
   */
  public object Property_details : Adapter<GetSpotOfferEvaluationQuery.Property_details> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "status",
      "description",
      "address",
      "last_sold_price",
      "last_sold_date",
      "home_estimate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Property_details {
      var _status: String? = null
      var _description: GetSpotOfferEvaluationQuery.Description? = null
      var _address: GetSpotOfferEvaluationQuery.Address? = null
      var _last_sold_price: Double? = null
      var _last_sold_date: Date? = null
      var _home_estimate: GetSpotOfferEvaluationQuery.Home_estimate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = Description.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _last_sold_price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // last_sold_date is a custom DateTime scalar, so its adapter is looked up in
          // customScalarAdapters at read time and the Date conversion depends on what the caller
          // registered for DateTime.type. nullable() deals with a JSON null before that adapter
          // sees it.
          4 -> _last_sold_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type)
              .nullable().fromJson(reader, customScalarAdapters)
          5 -> _home_estimate = Home_estimate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferEvaluationQuery.Property_details(
        status = _status,
        description = _description,
        address = _address,
        last_sold_price = _last_sold_price,
        last_sold_date = _last_sold_date,
        home_estimate = _home_estimate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Property_details,
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("description")
      Description.obj().nullable().toJson(writer, customScalarAdapters, value.description)

      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)

      writer.name("last_sold_price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.last_sold_price)

      writer.name("last_sold_date")
      // Writing uses the same registry lookup, so a date survives a write-then-read only if the
      // registered DateTime adapter reads back what it writes.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.last_sold_date)

      writer.name("home_estimate")
      Home_estimate.obj().nullable().toJson(writer, customScalarAdapters, value.home_estimate)
    }
  }

  /**
   * Counts (beds, baths_full, baths_half, year_built) are read as nullable Int, and areas (sqft,
   * lot_sqft) as nullable Double.
   */
  public object Description : Adapter<GetSpotOfferEvaluationQuery.Description> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "property_type",
      "beds",
      "baths_full",
      "baths_half",
      "sqft",
      "lot_sqft",
      "year_built"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Description {
      var _property_type: String? = null
      var _beds: Int? = null
      var _baths_full: Int? = null
      var _baths_half: Int? = null
      var _sqft: Double? = null
      var _lot_sqft: Double? = null
      var _year_built: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _property_type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _beds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _baths_full = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _baths_half = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // For example, {"beds":3,"sqft":1450.5} yields beds 3 and sqft 1450.5, with every other
          // field left null.
          4 -> _sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _lot_sqft = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _year_built = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferEvaluationQuery.Description(
        property_type = _property_type,
        beds = _beds,
        baths_full = _baths_full,
        baths_half = _baths_half,
        sqft = _sqft,
        lot_sqft = _lot_sqft,
        year_built = _year_built
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Description,
    ) {
      writer.name("property_type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.property_type)

      writer.name("beds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.beds)

      writer.name("baths_full")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_full)

      writer.name("baths_half")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.baths_half)

      writer.name("sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.sqft)

      writer.name("lot_sqft")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lot_sqft)

      writer.name("year_built")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.year_built)
    }
  }

  /**
   * Four optional strings; because no field is required, a partial address still parses.
   */
  public object Address : Adapter<GetSpotOfferEvaluationQuery.Address> {
    public val RESPONSE_NAMES: List<String> = listOf("line", "city", "state_code", "postal_code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Address {
      var _line: String? = null
      var _city: String? = null
      var _state_code: String? = null
      var _postal_code: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each branch reads one string or null; a missing key leaves its local at null.
          0 -> _line = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _state_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _postal_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSpotOfferEvaluationQuery.Address(
        line = _line,
        city = _city,
        state_code = _state_code,
        postal_code = _postal_code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Address,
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
   * Both value and source are optional. The key name "value" also appears in Offer, but the two
   * adapters keep separate RESPONSE_NAMES and have no effect on each other.
   */
  public object Home_estimate : Adapter<GetSpotOfferEvaluationQuery.Home_estimate> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSpotOfferEvaluationQuery.Home_estimate {
      var _value: Double? = null
      var _source: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An estimate object containing only {"source":"x"} produces value null and source "x".
      return GetSpotOfferEvaluationQuery.Home_estimate(
        value = _value,
        source = _source
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSpotOfferEvaluationQuery.Home_estimate,
    ) {
      // Both keys are written even when null, so the reader of this output always sees the same
      // two names.
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }
}
