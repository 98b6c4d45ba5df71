/*
 * Reads and writes the rentals_application_eligibility_check response for
 * RentalsApplicationEligibilityCheckQuery. Data passes the nested object to
 * Rentals_application_eligibility_check, which reads a property_id string and passes the status
 * object on to Rentals_application_eligibility_status. That adapter sends its one status field to
 * the enum's own response adapter. No level uses nullable(), and each fromJson ends with !!, so a
 * key that never appears throws once its object has been read. toJson writes the same fields with
 * the same nesting.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.RentalsApplicationEligibilityCheckQuery
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus
import com.belvelix.realtor.type.adapter.RentalsApplicationEligibilityStatus_ResponseAdapter

public object RentalsApplicationEligibilityCheckQuery_ResponseAdapter {
  public object Data : Adapter<RentalsApplicationEligibilityCheckQuery.Data> {
    /**
     * The index of each name here is what selectName returns, and the when branches below depend
     * on it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "rentals_application_eligibility_check"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RentalsApplicationEligibilityCheckQuery.Data {
      var _rentals_application_eligibility_check:
          RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_check? = null
      // Keys may come in any order; any selectName result other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper, so this value is read as an object and a JSON null is
          // not taken as a missing check.
          0 -> _rentals_application_eligibility_check =
              Rentals_application_eligibility_check.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if the key never appeared, so a response without it fails here instead of
      // producing Data without a check.
      return RentalsApplicationEligibilityCheckQuery.Data(
        rentals_application_eligibility_check = _rentals_application_eligibility_check!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RentalsApplicationEligibilityCheckQuery.Data,
    ) {
      writer.name("rentals_application_eligibility_check")
      Rentals_application_eligibility_check.obj().toJson(writer, customScalarAdapters, value.rentals_application_eligibility_check)
    }
  }

  public object Rentals_application_eligibility_check : Adapter<RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_check> {
    /**
     * Index 0 is property_id and index 1 is the status object, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "property_id",
      "rentals_application_eligibility_status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_check {
      var _property_id: String? = null
      var _rentals_application_eligibility_status:
          RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_status? = null
      // Any selectName result other than 0 or 1 ends the loop; a field that was not seen stays
      // null until the checks below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _rentals_application_eligibility_status =
              Rentals_application_eligibility_status.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing property_id or status object throws here.
      return RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_check(
        property_id = _property_id!!,
        rentals_application_eligibility_status = _rentals_application_eligibility_status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_check,
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("rentals_application_eligibility_status")
      Rentals_application_eligibility_status.obj().toJson(writer, customScalarAdapters, value.rentals_application_eligibility_status)
    }
  }

  public object Rentals_application_eligibility_status : Adapter<RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_status> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_status {
      // _status stays null until the status key is read.
      var _status: RentalsApplicationEligibilityStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum's own adapter turns the raw JSON value into
          // RentalsApplicationEligibilityStatus, and how it treats an unknown value is up to that
          // adapter.
          0 -> _status = RentalsApplicationEligibilityStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // status!! throws if the object had no status key.
      return RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_status(
        status = _status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RentalsApplicationEligibilityCheckQuery.Rentals_application_eligibility_status,
    ) {
      writer.name("status")
      // Writes status through the same enum adapter used for reading, so both directions agree on
      // its JSON form.
      RentalsApplicationEligibilityStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.status)
    }
  }
}
