/*
 * Converts the rentals_submit_application mutation's JSON response into
 * RentalsSubmitApplicationMutation objects and back, across four nested adapters. Data hands the
 * nested object to Rentals_submit_application, which hands its own nested object to
 * Rentals_application_submission_response. That adapter reads a result through
 * RentalsApplicationSubmissionResult_ResponseAdapter, an optional redirect_url, and an optional
 * lead object that Lead reads for its id. Nested objects go through obj(), and optional ones also
 * go through nullable(). Required fields are checked with !! only after each loop ends, so key
 * order does not matter. toJson writes every field in RESPONSE_NAMES order, nulls included.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RentalsSubmitApplicationMutation
import com.belvelix.realtor.type.RentalsApplicationSubmissionResult
import com.belvelix.realtor.type.adapter.RentalsApplicationSubmissionResult_ResponseAdapter

public object RentalsSubmitApplicationMutation_ResponseAdapter {
  public object Data : Adapter<RentalsSubmitApplicationMutation.Data> {
    /**
     * The index of each name here is what selectName returns and what the when branches test.
     */
    public val RESPONSE_NAMES: List<String> = listOf("rentals_submit_application")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RentalsSubmitApplicationMutation.Data {
      var _rentals_submit_application: RentalsSubmitApplicationMutation.Rentals_submit_application?
          = null
      // The loop reads keys until selectName returns a number with no branch. If a key appears
      // twice, the later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rentals_submit_application =
              RentalsSubmitApplicationMutation_ResponseAdapter.Rentals_submit_application.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response that lacks rentals_submit_application throws at this !! instead of producing an
      // incomplete Data.
      return RentalsSubmitApplicationMutation.Data(
        rentals_submit_application = _rentals_submit_application!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RentalsSubmitApplicationMutation.Data,
    ) {
      writer.name("rentals_submit_application")
      RentalsSubmitApplicationMutation_ResponseAdapter.Rentals_submit_application.obj().toJson(writer, customScalarAdapters, value.rentals_submit_application)
    }
  }

  public object Rentals_submit_application : Adapter<RentalsSubmitApplicationMutation.Rentals_submit_application> {
    public val RESPONSE_NAMES: List<String> = listOf("rentals_application_submission_response")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RentalsSubmitApplicationMutation.Rentals_submit_application {
      var _rentals_application_submission_response:
          RentalsSubmitApplicationMutation.Rentals_application_submission_response? = null
      // This adapter has one level of nesting and nothing else: its only key holds the object that
      // is built further down.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rentals_application_submission_response =
              RentalsSubmitApplicationMutation_ResponseAdapter.Rentals_application_submission_response.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key is missing, the !! throws. Only this object and result are strictly required on
      // this path.
      return RentalsSubmitApplicationMutation.Rentals_submit_application(
        rentals_application_submission_response = _rentals_application_submission_response!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RentalsSubmitApplicationMutation.Rentals_submit_application,
    ) {
      writer.name("rentals_application_submission_response")
      RentalsSubmitApplicationMutation_ResponseAdapter.Rentals_application_submission_response.obj().toJson(writer, customScalarAdapters, value.rentals_application_submission_response)
    }
  }

  public object Rentals_application_submission_response : Adapter<RentalsSubmitApplicationMutation.Rentals_application_submission_response> {
    /**
     * Indices 0, 1 and 2 map to result, redirect_url and lead in the branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("result", "redirect_url", "lead")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RentalsSubmitApplicationMutation.Rentals_application_submission_response {
      var _result: RentalsApplicationSubmissionResult? = null
      var _redirect_url: String? = null
      var _lead: RentalsSubmitApplicationMutation.Lead? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result value is decoded entirely by its own adapter; this loop only routes the key
          // to it.
          0 -> _result =
              RentalsApplicationSubmissionResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so redirect_url may be null whether the key
          // is present or absent.
          1 -> _redirect_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null for lead become Kotlin null. Otherwise obj() reads lead as
          // a full object through Lead.
          2 -> _lead = RentalsSubmitApplicationMutation_ResponseAdapter.Lead.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only result is forced with !!. For {"result": …, "lead": null}, the object is built with
      // redirect_url=null and lead=null, and no error is thrown.
      return RentalsSubmitApplicationMutation.Rentals_application_submission_response(
        result = _result!!,
        redirect_url = _redirect_url,
        lead = _lead
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RentalsSubmitApplicationMutation.Rentals_application_submission_response,
    ) {
      writer.name("result")
      RentalsApplicationSubmissionResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)

      writer.name("redirect_url")
      // A null redirect_url is written as an explicit JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirect_url)

      writer.name("lead")
      // This write mirrors the read side: a null lead becomes JSON null, and a non-null lead is
      // written as a nested object with its id.
      RentalsSubmitApplicationMutation_ResponseAdapter.Lead.obj().nullable().toJson(writer, customScalarAdapters, value.lead)
    }
  }

  public object Lead : Adapter<RentalsSubmitApplicationMutation.Lead> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RentalsSubmitApplicationMutation.Lead {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not take null, so id must come as a string when lead is present.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A lead object without an id throws here, even though lead itself is optional.
      return RentalsSubmitApplicationMutation.Lead(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RentalsSubmitApplicationMutation.Lead,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
