package com.belvelix.realtor;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CallerPlatform;
import com.belvelix.realtor.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  /**
   * Returned by operationId(). It is kept next to QUERY_DOCUMENT, so edit the two together
   * whenever the query text changes.
   */
  public static final String OPERATION_ID = "8ebcff3208328af94269a5cd37c9cf66aa65628cc70c9348080dd74fb74c9a96";

  /**
   * Every selection here is read back by a nested class's $responseFields and Mapper, by name and
   * by nesting. Adding, renaming or moving a field means changing the matching class as well.
   * $platform and $property_id are declared non-null (!) and $listing_id may be null, which
   * matches the Builder requiring only the first two. The fixed arguments (radius 5.0,
   * limit_per_level 3, https: true, timezone: utc, version: v2, decimal_places: 0) are part of the
   * text sent, so changing any of them changes the request. schoolFragment is defined once and
   * spread into both nearby_schools and schools, so both lists carry the same school fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.a(
    "query GetListingDetailQuery($platform: CallerPlatform!, $property_id: ID!, $listing_id: ID) {\n"
        + "  home(property_id: $property_id, listing_id: $listing_id) {\n"
        + "    __typename\n"
        + "    property_id\n"
        + "    last_update_date\n"
        + "    last_price_change_date\n"
        + "    last_price_change_amount\n"
        + "    listing_id\n"
        + "    status\n"
        + "    href\n"
        + "    list_date\n"
        + "    mortgage {\n"
        + "      __typename\n"
        + "      property_tax_rate\n"
        + "      rates_url\n"
        + "      estimate {\n"
        + "        __typename\n"
        + "        loan_amount\n"
        + "        monthly_payment\n"
        + "        total_payment\n"
        + "        down_payment\n"
        + "        average_rate {\n"
        + "          __typename\n"
        + "          rate\n"
        + "          loan_type {\n"
        + "            __typename\n"
        + "            term\n"
        + "          }\n"
        + "        }\n"
        + "        monthly_payment_details {\n"
        + "          __typename\n"
        + "          type\n"
        + "          amount\n"
        + "          display_name\n"
        + "        }\n"
        + "      }\n"
        + "      average_rates {\n"
        + "        __typename\n"
        + "        loan_type {\n"
        + "          __typename\n"
        + "          loan_id\n"
        + "        }\n"
        + "        rate\n"
        + "      }\n"
        + "    }\n"
        + "    hoa {\n"
        + "      __typename\n"
        + "      fee\n"
        + "    }\n"
        + "    buyers {\n"
        + "      __typename\n"
        + "      name\n"
        + "      href\n"
        + "      state_license\n"
        + "      photo(https: true) {\n"
        + "        __typename\n"
        + "        href\n"
        + "      }\n"
        + "      office {\n"
        + "        __typename\n"
        + "        fulfillment_id\n"
        + "        name\n"
        + "        email\n"
        + "        href\n"
        + "        phones {\n"
        + "          __typename\n"
        + "          number\n"
        + "          type\n"
        + "          ext\n"
        + "        }\n"
        + "        photo(https: true) {\n"
        + "          __typename\n"
        + "          href\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    description {\n"
        + "      __typename\n"
        + "      baths_consolidated\n"
        + "      baths\n"
        + "      baths_min\n"
        + "      baths_max\n"
        + "      heating\n"
        + "      cooling\n"
        + "      beds\n"
        + "      beds_min\n"
        + "      beds_max\n"
        + "      garage\n"
        + "      garage_min\n"
        + "      garage_max\n"
        + "      pool\n"
        + "      sqft\n"
        + "      sqft_min\n"
        + "      sqft_max\n"
        + "      styles\n"
        + "      lot_sqft\n"
        + "      units\n"
        + "      stories\n"
        + "      type\n"
        + "      text\n"
        + "      year_built\n"
        + "      name\n"
        + "    }\n"
        + "    pet_policy {\n"
        + "      __typename\n"
        + "      cats\n"
        + "      dogs\n"
        + "    }\n"
        + "    nearby_schools(radius: 5.0, limit_per_level: 3) {\n"
        + "      __typename\n"
        + "      schools {\n"
        + "        __typename\n"
        + "        ...schoolFragment\n"
        + "      }\n"
        + "    }\n"
        + "    schools {\n"
        + "      __typename\n"
        + "      schools {\n"
        + "        __typename\n"
        + "        ...schoolFragment\n"
        + "      }\n"
        + "    }\n"
        + "    products {\n"
        + "      __typename\n"
        + "      products\n"
        + "    }\n"
        + "    list_price\n"
        + "    list_price_min\n"
        + "    list_price_max\n"
        + "    price_per_sqft @round_off(decimal_places: 0)\n"
        + "    community {\n"
        + "      __typename\n"
        + "      advertisers {\n"
        + "        __typename\n"
        + "        builder {\n"
        + "          __typename\n"
        + "          fulfillment_id\n"
        + "        }\n"
        + "      }\n"
        + "      property_id\n"
        + "      videos {\n"
        + "        __typename\n"
        + "        href\n"
        + "      }\n"
        + "      details {\n"
        + "        __typename\n"
        + "        category\n"
        + "        text\n"
        + "      }\n"
        + "      description {\n"
        + "        __typename\n"
        + "        name\n"
        + "        text\n"
        + "        type\n"
        + "      }\n"
        + "      href\n"
        + "      builder {\n"
        + "        __typename\n"
        + "        builder_id\n"
        + "        name\n"
        + "        href\n"
        + "        logo {\n"
        + "          __typename\n"
        + "          href\n"
        + "        }\n"
        + "      }\n"
        + "      consumer_advertisers {\n"
        + "        __typename\n"
        + "        type\n"
        + "        name\n"
        + "        hours\n"
        + "        address {\n"
        + "          __typename\n"
        + "          line\n"
        + "          city\n"
        + "          postal_code\n"
        + "          state_code\n"
        + "          state\n"
        + "          country\n"
        + "        }\n"
        + "      }\n"
        + "      advertisers {\n"
        + "        __typename\n"
        + "        type\n"
        + "        office {\n"
        + "          __typename\n"
        + "          name\n"
        + "          hours\n"
        + "          address {\n"
        + "            __typename\n"
        + "            line\n"
        + "            city\n"
        + "            postal_code\n"
        + "            state_code\n"
        + "            state\n"
        + "            country\n"
        + "          }\n"
        + "          phones {\n"
        + "            __typename\n"
        + "            number\n"
        + "            type\n"
        + "          }\n"
        + "        }\n"
        + "        broker {\n"
        + "          __typename\n"
        + "          fulfillment_id\n"
        + "          name\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    lead_attributes(caller: $platform) {\n"
        + "      __typename\n"
        + "      opcity_lead_attributes {\n"
        + "        __typename\n"
        + "        flip_the_market_enabled\n"
        + "        cashback_enabled\n"
        + "        phones {\n"
        + "          __typename\n"
        + "          number\n"
        + "          category\n"
        + "        }\n"
        + "      }\n"
        + "      ready_connect_mortgage {\n"
        + "        __typename\n"
        + "        show_contact_a_lender\n"
        + "        show_veterans_united\n"
        + "      }\n"
        + "      lead_type\n"
        + "      show_lead_form\n"
        + "      disclaimer_text\n"
        + "      is_tcpa_message_enabled\n"
        + "      show_text_leads\n"
        + "      is_premium_ldp\n"
        + "    }\n"
        + "    flags {\n"
        + "      __typename\n"
        + "      is_contingent\n"
        + "      is_new_construction\n"
        + "      is_pending\n"
        + "      is_foreclosure\n"
        + "      is_deal_available\n"
        + "      is_subdivision\n"
        + "      is_plan\n"
        + "      is_price_reduced\n"
        + "      is_new_listing\n"
        + "      is_coming_soon\n"
        + "      is_usda_eligible\n"
        + "    }\n"
        + "    provider_url {\n"
        + "      __typename\n"
        + "      href\n"
        + "    }\n"
        + "    source {\n"
        + "      __typename\n"
        + "      id\n"
        + "      disclaimer {\n"
        + "        __typename\n"
        + "        text\n"
        + "        href\n"
        + "      }\n"
        + "      listing_id\n"
        + "      plan_id\n"
        + "      spec_id\n"
        + "      community_id\n"
        + "      name\n"
        + "      type\n"
        + "      feed_type\n"
        + "      agents {\n"
        + "        __typename\n"
        + "        agent_name\n"
        + "      }\n"
        + "    }\n"
        + "    details {\n"
        + "      __typename\n"
        + "      category\n"
        + "      text\n"
        + "    }\n"
        + "    open_houses {\n"
        + "      __typename\n"
        + "      start_date(timezone: utc)\n"
        + "      end_date(timezone: utc)\n"
        + "      time_zone\n"
        + "      methods\n"
        + "    }\n"
        + "    tax_history {\n"
        + "      __typename\n"
        + "      tax\n"
        + "      year\n"
        + "      assessment {\n"
        + "        __typename\n"
        + "        building\n"
        + "        land\n"
        + "        total\n"
        + "      }\n"
        + "    }\n"
        + "    location {\n"
        + "      __typename\n"
        + "      address {\n"
        + "        __typename\n"
        + "        line\n"
        + "        city\n"
        + "        state_code\n"
        + "        postal_code\n"
        + "        state\n"
        + "        coordinate {\n"
        + "          __typename\n"
        + "          lat\n"
        + "          lon\n"
        + "        }\n"
        + "      }\n"
        + "      county {\n"
        + "        __typename\n"
        + "        fips_code\n"
        + "      }\n"
        + "      street_view_url\n"
        + "      neighborhoods {\n"
        + "        __typename\n"
        + "        name\n"
        + "        geo_statistics {\n"
        + "          __typename\n"
        + "          housing_market {\n"
        + "            __typename\n"
        + "            median_price_per_sqft\n"
        + "            median_sold_price\n"
        + "            median_listing_price\n"
        + "            median_days_on_market\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    branding {\n"
        + "      __typename\n"
        + "      type\n"
        + "      photo\n"
        + "      name\n"
        + "      phone\n"
        + "      slogan\n"
        + "      accent_color\n"
        + "    }\n"
        + "    consumer_advertisers {\n"
        + "      __typename\n"
        + "      advertiser_id\n"
        + "      office_id\n"
        + "      agent_id\n"
        + "      name\n"
        + "      phone\n"
        + "      type\n"
        + "      href\n"
        + "      photo {\n"
        + "        __typename\n"
        + "        href\n"
        + "      }\n"
        + "      show_realtor_logo\n"
        + "      hours\n"
        + "    }\n"
        + "    specials {\n"
        + "      __typename\n"
        + "      description\n"
        + "    }\n"
        + "    advertisers {\n"
        + "      __typename\n"
        + "      fulfillment_id\n"
        + "      name\n"
        + "      type\n"
        + "      email\n"
        + "      href\n"
        + "      state_license\n"
        + "      phones {\n"
        + "        __typename\n"
        + "        number\n"
        + "        type\n"
        + "        ext\n"
        + "        trackable\n"
        + "        primary\n"
        + "      }\n"
        + "      builder {\n"
        + "        __typename\n"
        + "        name\n"
        + "        href\n"
        + "        logo\n"
        + "      }\n"
        + "      office {\n"
        + "        __typename\n"
        + "        fulfillment_id\n"
        + "        name\n"
        + "        href\n"
        + "        photo(https: true) {\n"
        + "          __typename\n"
        + "          href\n"
        + "        }\n"
        + "        email\n"
        + "        phones {\n"
        + "          __typename\n"
        + "          number\n"
        + "          type\n"
        + "          ext\n"
        + "          trackable\n"
        + "          primary\n"
        + "        }\n"
        + "        address {\n"
        + "          __typename\n"
        + "          city\n"
        + "          state_code\n"
        + "        }\n"
        + "      }\n"
        + "      broker {\n"
        + "        __typename\n"
        + "        fulfillment_id\n"
        + "        name\n"
        + "      }\n"
        + "      photo(https: true) {\n"
        + "        __typename\n"
        + "        href\n"
        + "      }\n"
        + "      rental_management {\n"
        + "        __typename\n"
        + "        logo\n"
        + "      }\n"
        + "    }\n"
        + "    photo_count\n"
        + "    photos(https: true) {\n"
        + "      __typename\n"
        + "      href\n"
        + "      type\n"
        + "      tags(version: v2) {\n"
        + "        __typename\n"
        + "        label\n"
        + "        probability\n"
        + "      }\n"
        + "    }\n"
        + "    property_history {\n"
        + "      __typename\n"
        + "      date\n"
        + "      event_name\n"
        + "      price\n"
        + "      source_name\n"
        + "      listing {\n"
        + "        __typename\n"
        + "        photos(https: true) {\n"
        + "          __typename\n"
        + "          href\n"
        + "          type\n"
        + "          tags(version: v2) {\n"
        + "            __typename\n"
        + "            label\n"
        + "            probability\n"
        + "          }\n"
        + "        }\n"
        + "        description {\n"
        + "          __typename\n"
        + "          sqft\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    local {\n"
        + "      __typename\n"
        + "      noise {\n"
        + "        __typename\n"
        + "        score\n"
        + "        noise_categories {\n"
        + "          __typename\n"
        + "          type\n"
        + "          text\n"
        + "        }\n"
        + "      }\n"
        + "      flood {\n"
        + "        __typename\n"
        + "        fsid\n"
        + "        flood_factor_score\n"
        + "        flood_trend_paragraph\n"
        + "        firststreet_url\n"
        + "        fema_zone\n"
        + "        flood_insurance_text\n"
        + "        insurance_rates {\n"
        + "          __typename\n"
        + "          provider_url\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    last_sold_price\n"
        + "    last_sold_date\n"
        + "    estimates {\n"
        + "      __typename\n"
        + "      current_values {\n"
        + "        __typename\n"
        + "        source {\n"
        + "          __typename\n"
        + "          type\n"
        + "          name\n"
        + "        }\n"
        + "        estimate\n"
        + "        isbest_homevalue\n"
        + "      }\n"
        + "      historical_values {\n"
        + "        __typename\n"
        + "        source {\n"
        + "          __typename\n"
        + "          type\n"
        + "          name\n"
        + "        }\n"
        + "        estimates {\n"
        + "          __typename\n"
        + "          estimate\n"
        + "          date\n"
        + "        }\n"
        + "      }\n"
        + "      forecast_values {\n"
        + "        __typename\n"
        + "        source {\n"
        + "          __typename\n"
        + "          type\n"
        + "          name\n"
        + "        }\n"
        + "        estimates {\n"
        + "          __typename\n"
        + "          estimate\n"
        + "          date\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    virtual_tours {\n"
        + "      __typename\n"
        + "      href\n"
        + "    }\n"
        + "    home_tours {\n"
        + "      __typename\n"
        + "      virtual_tours {\n"
        + "        __typename\n"
        + "        href\n"
        + "        label\n"
        + "        category\n"
        + "      }\n"
        + "    }\n"
        + "    matterport {\n"
        + "      __typename\n"
        + "      videos {\n"
        + "        __typename\n"
        + "        href\n"
        + "      }\n"
        + "    }\n"
        + "    terms {\n"
        + "      __typename\n"
        + "      category\n"
        + "      text\n"
        + "    }\n"
        + "    monthly_fees {\n"
        + "      __typename\n"
        + "      description\n"
        + "      display_amount\n"
        + "    }\n"
        + "    one_time_fees {\n"
        + "      __typename\n"
        + "      description\n"
        + "      display_amount\n"
        + "    }\n"
        + "    units {\n"
        + "      __typename\n"
        + "      list_price\n"
        + "      description {\n"
        + "        __typename\n"
        + "        name\n"
        + "        beds\n"
        + "        beds_max\n"
        + "        beds_min\n"
        + "        baths\n"
        + "        baths_half\n"
        + "        baths_full_calc\n"
        + "        baths_partial_calc\n"
        + "        baths_min\n"
        + "        baths_max\n"
        + "        sqft\n"
        + "      }\n"
        + "      photos(https: true) {\n"
        + "        __typename\n"
        + "        href\n"
        + "        type\n"
        + "      }\n"
        + "      availability {\n"
        + "        __typename\n"
        + "        date\n"
        + "        available\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment schoolFragment on School {\n"
        + "  __typename\n"
        + "  coordinate {\n"
        + "    __typename\n"
        + "    lat\n"
        + "    lon\n"
        + "  }\n"
        + "  distance_in_miles\n"
        + "  district {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "  education_levels\n"
        + "  funding_type\n"
        + "  grades\n"
        + "  id\n"
        + "  name\n"
        + "  rating\n"
        + "  student_count\n"
        + "}"
  );

  /**
   * Must equal the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetListingDetailQuery";
    }
  };

  private final Variables variables;

  /**
   * All three arguments go through Utils.b with a "== null" message. listing_id is the Input
   * wrapper itself, so a wrapper must be given even when there is no listing id.
   */
  public GetListingDetailQuery(CallerPlatform platform, String property_id,
      Input<String> listing_id) {
    Utils.b(platform, "platform == null");
    Utils.b(property_id, "property_id == null");
    Utils.b(listing_id, "listing_id == null");
    variables = new Variables(platform, property_id, listing_id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument overload with autoPersistQueries false and withQueryDocument
    // true, so the full query text is part of the body.
    return OperationRequestBodyComposer.a(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    // Same flags as above (false, true), using ScalarTypeAdapters.d in place of caller-supplied
    // adapters.
    return OperationRequestBodyComposer.a(this, false, true, ScalarTypeAdapters.d);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Every other parse overload ends here.
   */
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.b(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.d);
  }

  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws
  IOException {
    // The ByteString is written into a fresh okio Buffer so it can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.d);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The query is declared as Query<Data, Data, Variables>, so the parsed data and the wrapped type
   * are the same and are returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() needs platform and property_id. listing_id may be left unset.
   */
  public static final class Builder {
    private CallerPlatform platform;

    private String property_id;

    /**
     * Starts as Input.a(), so build() succeeds without any listing_id call.
     */
    private Input<String> listing_id = Input.a();

    Builder() {
    }

    public Builder platform(CallerPlatform platform) {
      this.platform = platform;
      return this;
    }

    public Builder property_id(String property_id) {
      this.property_id = property_id;
      return this;
    }

    /**
     * Wraps the plain value with Input.b. Use listing_idInput to pass a prepared wrapper instead.
     */
    public Builder listing_id(String listing_id) {
      this.listing_id = Input.b(listing_id);
      return this;
    }

    public Builder listing_idInput(Input<String> listing_id) {
      // The wrapper passed here goes through Utils.b with a "== null" message.
      this.listing_id = Utils.b(listing_id, "listing_id == null");
      return this;
    }

    public GetListingDetailQuery build() {
      // The same checks run again in the constructor. They are done here first so build() reports
      // a missing platform or property_id before a query is created.
      Utils.b(platform, "platform == null");
      Utils.b(property_id, "property_id == null");
      return new GetListingDetailQuery(platform, property_id, listing_id);
    }
  }

  /**
   * Holds a photo selection made of href and type only. __typename is required, while href and
   * type may be null.
   */
  public static class Photo7 {
    /**
     * The index order here (0 __typename, 1 href, 2 type) is the order the marshaller writes and
     * the Mapper reads. Keep all three in step when adding or reordering fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    final String type;

    /**
     * Cache for toString(). This is valid only because every field is final, so the text cannot go
     * stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash value and cannot mark "not
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Photo7(String __typename, String href, String type) {
      // Only __typename goes through Utils.b. href and type are stored even when null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.href = href;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], href);
          writer.b($responseFields[2], type);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null and build the string. Both results are equal, so the race
      // only costs duplicate work.
      if ($toString == null) {
        $toString = "Photo7{"
          + "__typename=" + __typename + ", "
          + "href=" + href + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo7) {
        Photo7 that = (Photo7) o;
        // __typename is compared directly because the constructor only keeps a non-null value. The
        // other fields use null-safe comparison, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href))
         && (this.type == null ? that.type == null : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with int overflow
      // wrapping. A null field XORs 0, so only the multiply applies. For example, with href and
      // type null and t as __typename's hash, h = ((1000003 ^ t) * 1000003) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        // $hashCode is written before the volatile flag. A thread that reads the flag as true
        // therefore also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo7> {
      @Override
      public Photo7 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        final String type = reader.h($responseFields[2]);
        // Reads in $responseFields order. The returned object passes through the same constructor,
        // so a response with no __typename meets the Utils.b call there.
        return new Photo7(__typename, href, type);
      }
    }
  }

  /**
   * One availability entry with a DATETIME date and a three-state available flag: null, true or
   * false. Only __typename is required.
   */
  public static class Availability {
    /**
     * Entry 1 is built with ResponseField.b and CustomType.DATETIME. The marshaller and Mapper
     * cast it to ResponseField.CustomTypeField, so moving another field into index 1 causes a
     * ClassCastException at run time.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.b("date", "date", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.a("available", "available", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Date date;

    final Boolean available;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * date and available may be null. Only __typename goes through Utils.b.
     */
    public Availability(String __typename, Date date, Boolean available) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.date = date;
      this.available = available;
    }

    public String __typename() {
      return this.__typename;
    }

    public Date date() {
      return this.date;
    }

    public Boolean available() {
      return this.available;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // The cast relies on index 1 being the custom-type field declared above.
          writer.a((ResponseField.CustomTypeField) $responseFields[1], date);
          writer.f($responseFields[2], available);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Uses Date's own toString, so the printed date text depends on that format, not on the
        // DATETIME adapter.
        $toString = "Availability{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "available=" + available
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Availability) {
        Availability that = (Availability) o;
        return this.__typename.equals(that.__typename)
         && (this.date == null ? that.date == null : this.date.equals(that.date))
         && (this.available == null ? that.available == null : this.available.equals(that.available));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as in Photo7: multiply by 1000003, then XOR each field's hash, with 0 for a
      // null field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (available == null) ? 0 : available.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Availability> {
      @Override
      public Availability map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // The cast to Date assumes the scalar adapters in use turn DATETIME into java.util.Date.
        // Any other mapping fails here with a ClassCastException.
        final Date date = (Date) reader.e((ResponseField.CustomTypeField) $responseFields[1]);
        // Kept as a Boolean, so an absent or null value stays null instead of becoming false.
        final Boolean available = reader.c($responseFields[2]);
        return new Availability(__typename, date, available);
      }
    }
  }

}
