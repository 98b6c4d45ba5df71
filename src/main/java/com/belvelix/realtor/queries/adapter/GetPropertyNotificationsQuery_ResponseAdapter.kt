/*
 * Converts the JSON response of the property notifications query to and from the generated Kotlin
 * models, going down from Data through User and Alerts to each PropertyNotification and its
 * Property. Each fromJson calls selectName against its RESPONSE_NAMES list and keeps matched
 * values in local variables until selectName returns an index outside the list, then builds the
 * model. Each toJson writes the same keys in the same order. Nested objects go to the next level's
 * adapter through obj(), with nullable() or list() around it. Required fields are forced with !!,
 * so a response missing one throws a NullPointerException while it is being built.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.type.AlertMatch
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.AlertMatch_ResponseAdapter
import com.belvelix.realtor.type.adapter.AlertPropertyStatus_ResponseAdapter
import com.belvelix.realtor.type.adapter.AlertType_ResponseAdapter

import java.util.Date

public object GetPropertyNotificationsQuery_ResponseAdapter {
  public object Data : Adapter<GetPropertyNotificationsQuery.Data> {
    /**
     * selectName returns a position in this list, so the when branches below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertyNotificationsQuery.Data {
      var _user: GetPropertyNotificationsQuery.User? = null
      // The loop ends on any result other than 0. If "user" never appears, _user stays null, which
      // the Data model accepts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets the User adapter read a nested JSON object, and nullable() maps a JSON null
          // to a null user.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPropertyNotificationsQuery.Data(
        user = _user
      )
    }

    /**
     * There is no beginObject or endObject here; the caller or the obj() wrapper opens and closes
     * the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertyNotificationsQuery.Data) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<GetPropertyNotificationsQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("alerts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertyNotificationsQuery.User {
      var _alerts: GetPropertyNotificationsQuery.Alerts? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _alerts = Alerts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPropertyNotificationsQuery.User(
        alerts = _alerts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertyNotificationsQuery.User) {
      writer.name("alerts")
      Alerts.obj().nullable().toJson(writer, customScalarAdapters, value.alerts)
    }
  }

  public object Alerts : Adapter<GetPropertyNotificationsQuery.Alerts> {
    /**
     * Index 0 is count, 1 is total and 2 is propertyNotification, matching the when branches in
     * fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("count", "total", "propertyNotification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertyNotificationsQuery.Alerts {
      var _count: Int? = null
      var _total: Int? = null
      var _propertyNotification: List<GetPropertyNotificationsQuery.PropertyNotification>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The list adapter reads each array element with PropertyNotification, so an empty array
          // gives an empty list, not null.
          2 -> _propertyNotification = PropertyNotification.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // count and total may stay null, but propertyNotification is forced, so a response without
      // that key throws here.
      return GetPropertyNotificationsQuery.Alerts(
        count = _count,
        total = _total,
        propertyNotification = _propertyNotification!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertyNotificationsQuery.Alerts) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)

      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)

      writer.name("propertyNotification")
      PropertyNotification.obj().list().toJson(writer, customScalarAdapters, value.propertyNotification)
    }
  }

  public object PropertyNotification : Adapter<GetPropertyNotificationsQuery.PropertyNotification> {
    /**
     * The ten names map in order to branches 0 to 9 below; for example, index 4 is "status" and
     * index 9 is "property".
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "property_id", "listing_id", "created_date", "status", "match_condition", "type", "source_id", "price_change", "property")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertyNotificationsQuery.PropertyNotification {
      var _id: String? = null
      var _property_id: String? = null
      var _listing_id: String? = null
      var _created_date: Date? = null
      var _status: AlertPropertyStatus? = null
      var _match_condition: AlertMatch? = null
      var _type: AlertType? = null
      var _source_id: String? = null
      var _price_change: Double? = null
      var _property: GetPropertyNotificationsQuery.Property? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, property_id and listing_id use StringAdapter, which has no nullable() wrapper,
          // unlike source_id at index 7.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _listing_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // created_date is a DateTime custom scalar, so its conversion to Date comes from the
          // adapter registered in customScalarAdapters for DateTime.type.
          3 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // status is read without nullable(), which matches the !! applied to it when the model
          // is built.
          4 -> _status = AlertPropertyStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> _match_condition = AlertMatch_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _type = AlertType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _source_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _price_change = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which Property.fromJson needs because it rewinds
          // to read the same fields a second time.
          9 -> _property = Property.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Four fields are forced: id, property_id, listing_id and status. The other six may be null
      // if absent.
      return GetPropertyNotificationsQuery.PropertyNotification(
        id = _id!!,
        property_id = _property_id!!,
        listing_id = _listing_id!!,
        created_date = _created_date,
        status = _status!!,
        match_condition = _match_condition,
        type = _type,
        source_id = _source_id,
        price_change = _price_change,
        property = _property
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order, using the same adapter per field as fromJson, so
     * the written object can be read back with this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertyNotificationsQuery.PropertyNotification) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

      writer.name("listing_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.listing_id)

      writer.name("created_date")
      // The DateTime scalar adapter from customScalarAdapters turns the Date back into its JSON
      // form, and nullable() writes null when the date is absent.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)

      writer.name("status")
      AlertPropertyStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("match_condition")
      AlertMatch_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.match_condition)

      writer.name("type")
      AlertType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("source_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source_id)

      writer.name("price_change")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price_change)

      writer.name("property")
      // Uses the same buffered, nullable wrapper as the read side, so a null property is written
      // as a JSON null.
      Property.obj(true).nullable().toJson(writer, customScalarAdapters, value.property)
    }
  }

  public object Property : Adapter<GetPropertyNotificationsQuery.Property> {
    /**
     * Only __typename is selected in the loop. The other fields of the property are left to the
     * fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertyNotificationsQuery.Property {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter parses the object from its first key. It therefore
      // sees every field, including those the loop above passed over.
      val _propertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)
      return GetPropertyNotificationsQuery.Property(
        __typename = __typename!!,
        propertyCellDetail = _propertyCellDetail
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields to the same open object,
     * so the output is one flat object with no nested fragment key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPropertyNotificationsQuery.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename directly, mirroring how fromJson read both from a
      // single object.
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
    }
  }
}
