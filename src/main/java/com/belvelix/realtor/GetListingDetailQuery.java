package com.belvelix.realtor;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.fragment.SchoolFragment;
import com.belvelix.realtor.type.BrandingType;
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE;
import com.belvelix.realtor.type.CallerPlatform;
import com.belvelix.realtor.type.CustomType;
import com.belvelix.realtor.type.OwnershipExpenseType;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * A query type that uses Data for both of its data type parameters and Variables for its
 * variables. Each nested class is a response model with final fields. It carries its own field
 * table, marshaller, mapper, and cached toString and hashCode.
 */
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
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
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
   * All three arguments go through Utils.checkNotNull with a "== null" message. listing_id is the Input
   * wrapper itself, so a wrapper must be given even when there is no listing id.
   */
  public GetListingDetailQuery(CallerPlatform platform, String property_id,
      Input<String> listing_id) {
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(property_id, "property_id == null");
    Utils.checkNotNull(listing_id, "listing_id == null");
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
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    // Same flags as above (false, true), using ScalarTypeAdapters.DEFAULT in place of caller-supplied
    // adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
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
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws
  IOException {
    // The ByteString is written into a fresh okio Buffer so it can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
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
     * Starts as Input.absent(), so build() succeeds without any listing_id call.
     */
    private Input<String> listing_id = Input.absent();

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
     * Wraps the plain value with Input.optional. Use listing_idInput to pass a prepared wrapper instead.
     */
    public Builder listing_id(String listing_id) {
      this.listing_id = Input.optional(listing_id);
      return this;
    }

    public Builder listing_idInput(Input<String> listing_id) {
      // The wrapper passed here goes through Utils.checkNotNull with a "== null" message.
      this.listing_id = Utils.checkNotNull(listing_id, "listing_id == null");
      return this;
    }

    public GetListingDetailQuery build() {
      // The same checks run again in the constructor. They are done here first so build() reports
      // a missing platform or property_id before a query is created.
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(property_id, "property_id == null");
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
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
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
      // Only __typename goes through Utils.checkNotNull. href and type are stored even when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
          writer.writeString($responseFields[2], type);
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
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        // Reads in $responseFields order. The returned object passes through the same constructor,
        // so a response with no __typename meets the Utils.checkNotNull call there.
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
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("date", "date", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("available", "available", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Date date;

    final Boolean available;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * date and available may be null. Only __typename goes through Utils.checkNotNull.
     */
    public Availability(String __typename, Date date, Boolean available) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          writer.writeString($responseFields[0], __typename);
          // The cast relies on index 1 being the custom-type field declared above.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], date);
          writer.writeBoolean($responseFields[2], available);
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
        final String __typename = reader.readString($responseFields[0]);
        // The cast to Date assumes the scalar adapters in use turn DATETIME into java.util.Date.
        // Any other mapping fails here with a ClassCastException.
        final Date date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Kept as a Boolean, so an absent or null value stays null instead of becoming false.
        final Boolean available = reader.readBoolean($responseFields[2]);
        return new Availability(__typename, date, available);
      }
    }
  }

  /**
   * Description3 holds counts and sizes. Integer fields hold whole counts and Double fields hold
   * values that may be fractional, and every field except __typename may be null.
   */
  public static class Description3 {
    /**
     * The marshaller and the Mapper address this table only by index. Reordering, inserting or
     * removing an entry silently shifts every later field, so both must change together with it.
     * Each entry's kind must also keep agreeing with the Java type of the field at the same
     * position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forInt("beds", "beds", null, true, Collections.emptyList()),
      ResponseField.forInt("beds_max", "beds_max", null, true, Collections.emptyList()),
      ResponseField.forInt("beds_min", "beds_min", null, true, Collections.emptyList()),
      ResponseField.forDouble("baths", "baths", null, true, Collections.emptyList()),
      ResponseField.forInt("baths_half", "baths_half", null, true, Collections.emptyList()),
      ResponseField.forInt("baths_full_calc", "baths_full_calc", null, true, Collections.emptyList()),
      ResponseField.forInt("baths_partial_calc", "baths_partial_calc", null, true, Collections.emptyList()),
      ResponseField.forDouble("baths_min", "baths_min", null, true, Collections.emptyList()),
      ResponseField.forDouble("baths_max", "baths_max", null, true, Collections.emptyList()),
      ResponseField.forDouble("sqft", "sqft", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final Integer beds;

    final Integer beds_max;

    final Integer beds_min;

    final Double baths;

    final Integer baths_half;

    final Integer baths_full_calc;

    final Integer baths_partial_calc;

    final Double baths_min;

    final Double baths_max;

    final Double sqft;

    private transient volatile String $toString;

    /**
     * The hash is cached in two volatile fields rather than using 0 as "not yet computed". That
     * way an object whose hash really is 0 is still computed only once.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Arguments are positional, and several neighbours share a type (beds, beds_max, beds_min;
     * baths_min, baths_max). A swapped pair still compiles, so keep this order identical to the
     * Mapper's call.
     */
    public Description3(String __typename, String name, Integer beds,
        Integer beds_max, Integer beds_min, Double baths, Integer baths_half,
        Integer baths_full_calc, Integer baths_partial_calc, Double baths_min,
        Double baths_max, Double sqft) {
      // __typename must never be null. equals and hashCode call methods on it without a null
      // guard, while every other field is guarded.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.beds = beds;
      this.beds_max = beds_max;
      this.beds_min = beds_min;
      this.baths = baths;
      this.baths_half = baths_half;
      this.baths_full_calc = baths_full_calc;
      this.baths_partial_calc = baths_partial_calc;
      this.baths_min = baths_min;
      this.baths_max = baths_max;
      this.sqft = sqft;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Integer beds() {
      return this.beds;
    }

    public Integer beds_max() {
      return this.beds_max;
    }

    public Integer beds_min() {
      return this.beds_min;
    }

    public Double baths() {
      return this.baths;
    }

    public Integer baths_half() {
      return this.baths_half;
    }

    public Integer baths_full_calc() {
      return this.baths_full_calc;
    }

    public Integer baths_partial_calc() {
      return this.baths_partial_calc;
    }

    public Double baths_min() {
      return this.baths_min;
    }

    public Double baths_max() {
      return this.baths_max;
    }

    public Double sqft() {
      return this.sqft;
    }

    @Override
    public String toString() {
      // All fields are final, so the string is built once and reused. Two threads racing here may
      // both build it, but they produce the same text, so either write is fine.
      if ($toString == null) {
        $toString = "Description3{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "beds=" + beds + ", "
          + "beds_max=" + beds_max + ", "
          + "beds_min=" + beds_min + ", "
          + "baths=" + baths + ", "
          + "baths_half=" + baths_half + ", "
          + "baths_full_calc=" + baths_full_calc + ", "
          + "baths_partial_calc=" + baths_partial_calc + ", "
          + "baths_min=" + baths_min + ", "
          + "baths_max=" + baths_max + ", "
          + "sqft=" + sqft
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null argument fails instanceof and yields false. The same check keeps classes with
      // identical fields, such as One_time_fee and Monthly_fees, from ever comparing equal.
      if (o instanceof Description3) {
        Description3 that = (Description3) o;
        // Double.equals compares bit patterns. So 0.0 and -0.0 differ here while NaN equals NaN,
        // and this matches Double.hashCode, keeping equals and hashCode consistent.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.beds == null) ? (that.beds == null) : this.beds.equals(that.beds))
         && ((this.beds_max == null) ? (that.beds_max == null) : this.beds_max.equals(that.beds_max))
         && ((this.beds_min == null) ? (that.beds_min == null) : this.beds_min.equals(that.beds_min))
         && ((this.baths == null) ? (that.baths == null) : this.baths.equals(that.baths))
         && ((this.baths_half == null) ? (that.baths_half == null) : this.baths_half.equals(that.baths_half))
         && ((this.baths_full_calc == null) ? (that.baths_full_calc == null) : this.baths_full_calc.equals(that.baths_full_calc))
         && ((this.baths_partial_calc == null) ? (that.baths_partial_calc == null) : this.baths_partial_calc.equals(that.baths_partial_calc))
         && ((this.baths_min == null) ? (that.baths_min == null) : this.baths_min.equals(that.baths_min))
         && ((this.baths_max == null) ? (that.baths_max == null) : this.baths_max.equals(that.baths_max))
         && ((this.sqft == null) ? (that.sqft == null) : this.sqft.equals(that.sqft));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in as h = h * 1000003 ^ fieldHash, with overflow wrapping in int
        // arithmetic. A null field contributes 0, so that step is just the multiply; for example
        // 1000003 * 1000003 wraps to -721379959. Any field added to equals must be added here in
        // the same way.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (beds == null) ? 0 : beds.hashCode();
        h *= 1000003;
        h ^= (beds_max == null) ? 0 : beds_max.hashCode();
        h *= 1000003;
        h ^= (beds_min == null) ? 0 : beds_min.hashCode();
        h *= 1000003;
        h ^= (baths == null) ? 0 : baths.hashCode();
        h *= 1000003;
        h ^= (baths_half == null) ? 0 : baths_half.hashCode();
        h *= 1000003;
        h ^= (baths_full_calc == null) ? 0 : baths_full_calc.hashCode();
        h *= 1000003;
        h ^= (baths_partial_calc == null) ? 0 : baths_partial_calc.hashCode();
        h *= 1000003;
        h ^= (baths_min == null) ? 0 : baths_min.hashCode();
        h *= 1000003;
        h ^= (baths_max == null) ? 0 : baths_max.hashCode();
        h *= 1000003;
        h ^= (sqft == null) ? 0 : sqft.hashCode();
        // The hash value is written before the flag. A thread that reads the volatile flag as true
        // is therefore guaranteed to see the finished value, never the default 0, so swapping
        // these two lines would break that guarantee.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Fields are written in table order. A new instance is returned on each call and reads this
     * object's final fields, so repeated marshalling gives the same output.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Description3.this.__typename);
          writer.writeString($responseFields[1], Description3.this.name);
          writer.writeInt($responseFields[2], Description3.this.beds);
          writer.writeInt($responseFields[3], Description3.this.beds_max);
          writer.writeInt($responseFields[4], Description3.this.beds_min);
          writer.writeDouble($responseFields[5], Description3.this.baths);
          writer.writeInt($responseFields[6], Description3.this.baths_half);
          writer.writeInt($responseFields[7], Description3.this.baths_full_calc);
          writer.writeInt($responseFields[8], Description3.this.baths_partial_calc);
          writer.writeDouble($responseFields[9], Description3.this.baths_min);
          writer.writeDouble($responseFields[10], Description3.this.baths_max);
          writer.writeDouble($responseFields[11], Description3.this.sqft);
        }
      };
    }

    /**
     * This mapper holds no state, so one instance can be reused for any number of map calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Description3> {
      @Override
      public Description3 map(ResponseReader reader) {
        // Reads follow the table order and pass results straight to the constructor. __typename is
        // the only value the constructor refuses as null.
        String __typename = reader.readString($responseFields[0]);
        String name = reader.readString($responseFields[1]);
        Integer beds = reader.readInt($responseFields[2]);
        Integer beds_max = reader.readInt($responseFields[3]);
        Integer beds_min = reader.readInt($responseFields[4]);
        Double baths = reader.readDouble($responseFields[5]);
        Integer baths_half = reader.readInt($responseFields[6]);
        Integer baths_full_calc = reader.readInt($responseFields[7]);
        Integer baths_partial_calc = reader.readInt($responseFields[8]);
        Double baths_min = reader.readDouble($responseFields[9]);
        Double baths_max = reader.readDouble($responseFields[10]);
        Double sqft = reader.readDouble($responseFields[11]);
        return new Description3(__typename, name, beds, beds_max, beds_min, baths, baths_half, baths_full_calc, baths_partial_calc, baths_min, baths_max, sqft);
      }
    }
  }

  public static class Unit {
    /**
     * The photos entry carries one argument pair, https set to true. Changing it changes the field
     * request, not just the decoding.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("list_price", "list_price", null, true, Collections.emptyList()),
      ResponseField.forObject("description", "description", null, true, Collections.emptyList()),
      ResponseField.forList("photos", "photos", new UnmodifiableMapBuilder<String, Object>(1)
        .put("https", true)
      .build(), true, Collections.emptyList()),
      ResponseField.forObject("availability", "availability", null, true, Collections.emptyList())
    };

    final String __typename;

    final Double list_price;

    final Description3 description;

    /**
     * The list is stored exactly as the constructor receives it. equals, hashCode and toString
     * therefore depend on the list's own element-by-element behaviour.
     */
    final List<Photo7> photos;

    final Availability availability;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Unit(String __typename, Double list_price,
        Description3 description, List<Photo7> photos,
        Availability availability) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.list_price = list_price;
      this.description = description;
      this.photos = photos;
      this.availability = availability;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double list_price() {
      return this.list_price;
    }

    public Description3 description() {
      return this.description;
    }

    public List<Photo7> photos() {
      return this.photos;
    }

    public Availability availability() {
      return this.availability;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Unit{"
          + "__typename=" + __typename + ", "
          + "list_price=" + list_price + ", "
          + "description=" + description + ", "
          + "photos=" + photos + ", "
          + "availability=" + availability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Unit) {
        Unit that = (Unit) o;
        return this.__typename.equals(that.__typename)
         && ((this.list_price == null) ? (that.list_price == null) : this.list_price.equals(that.list_price))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.availability == null) ? (that.availability == null) : this.availability.equals(that.availability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (list_price == null) ? 0 : list_price.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (availability == null) ? 0 : availability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Unit.this.__typename);
          writer.writeDouble($responseFields[1], Unit.this.list_price);
          // description and availability may be null, so marshaller() is called only on a present
          // object and null is passed otherwise.
          writer.writeObject($responseFields[2], Unit.this.description != null ? Unit.this.description.marshaller() : null);
          writer.writeList($responseFields[3], Unit.this.photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // Every element of photos must be non-null, because marshaller() is called on each
              // item without a check.
              for (Photo7 photo : (List<Photo7>) list) {
                listItemWriter.writeObject(photo.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[4], Unit.this.availability != null ? Unit.this.availability.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Unit> {
      /**
       * The child mappers are created once per Unit.Mapper and reused for every nested object and
       * every list item it maps.
       */
      final Description3.Mapper description3FieldMapper = new Description3.Mapper();

      final Photo7.Mapper photo7FieldMapper = new Photo7.Mapper();

      final Availability.Mapper availabilityFieldMapper = new Availability.Mapper();

      @Override
      public Unit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double list_price = reader.readDouble($responseFields[1]);
        final Description3 description = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Description3>() {
          @Override
          public Description3 read(ResponseReader reader) {
            return description3FieldMapper.map(reader);
          }
        });
        // Each list item is decoded through its own object reader, so every photo goes through
        // photo7FieldMapper in the same way as a single nested object.
        final List<Photo7> photos = reader.readList($responseFields[3], new ResponseReader.ListReader<Photo7>() {
          @Override
          public Photo7 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo7>() {
              @Override
              public Photo7 read(ResponseReader reader) {
                return photo7FieldMapper.map(reader);
              }
            });
          }
        });
        final Availability availability = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Availability>() {
          @Override
          public Availability read(ResponseReader reader) {
            return availabilityFieldMapper.map(reader);
          }
        });
        return new Unit(__typename, list_price, description, photos, availability);
      }
    }
  }

  /**
   * One_time_fee and Monthly_fees have the same three string fields but stay separate types. The
   * instanceof checks in equals keep them from mixing.
   */
  public static class One_time_fee {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("display_amount", "display_amount", null, true, Collections.emptyList())
    };

    final String __typename;

    final String description;

    final String display_amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public One_time_fee(String __typename, String description,
        String display_amount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.display_amount = display_amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public String display_amount() {
      return this.display_amount;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "One_time_fee{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "display_amount=" + display_amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // description and display_amount are compared null-safely. Two fees that both lack an amount
      // are equal when the other fields match.
      if (o instanceof One_time_fee) {
        One_time_fee that = (One_time_fee) o;
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.display_amount == null) ? (that.display_amount == null) : this.display_amount.equals(that.display_amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (display_amount == null) ? 0 : display_amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], One_time_fee.this.__typename);
          writer.writeString($responseFields[1], One_time_fee.this.description);
          writer.writeString($responseFields[2], One_time_fee.this.display_amount);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<One_time_fee> {
      @Override
      public One_time_fee map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String description = reader.readString($responseFields[1]);
        String display_amount = reader.readString($responseFields[2]);
        return new One_time_fee(__typename, description, display_amount);
      }
    }
  }

  /**
   * Monthly_fees follows the same layout and index rules as One_time_fee. A change to one does not
   * carry over to the other.
   */
  public static class Monthly_fees {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("display_amount", "display_amount", null, true, Collections.emptyList())
    };

    final String __typename;

    final String description;

    final String display_amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Monthly_fees(String __typename, String description,
        String display_amount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.display_amount = display_amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public String display_amount() {
      return this.display_amount;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Monthly_fees{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "display_amount=" + display_amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Monthly_fees can match here, even if a One_time_fee holds the same three
      // values.
      if (o instanceof Monthly_fees) {
        Monthly_fees that = (Monthly_fees) o;
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.display_amount == null) ? (that.display_amount == null) : this.display_amount.equals(that.display_amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (display_amount == null) ? 0 : display_amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Monthly_fees.this.__typename);
          writer.writeString($responseFields[1], Monthly_fees.this.description);
          writer.writeString($responseFields[2], Monthly_fees.this.display_amount);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Monthly_fees> {
      @Override
      public Monthly_fees map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String description = reader.readString($responseFields[1]);
        String display_amount = reader.readString($responseFields[2]);
        return new Monthly_fees(__typename, description, display_amount);
      }
    }
  }

  /**
   * Value object holding a required __typename, an optional category and an optional list of text
   * strings.
   */
  public static class Term {
    /**
     * marshal and Mapper both index into this array by position. Slot 0 is __typename, slot 1 is
     * category and slot 2 is text. Reordering entries without changing every index pairs values
     * with the wrong field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("text", "text", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String category;

    final List<String> text;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Term(String __typename, String category, List<String> text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.category = category;
      // The list is stored exactly as passed in, with no copy, and may be null.
      this.text = text;
    }

    public String __typename() {
      return this.__typename;
    }

    public String category() {
      return this.category;
    }

    public List<String> text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Term.this.__typename);
          writer.writeString($responseFields[1], Term.this.category);
          writer.writeList($responseFields[2], Term.this.text, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast to List<String>. Each element is written in list order, so
              // the order is preserved on output.
              for (String item : (List<String>)items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused, since the fields it prints are final. Two threads may both build it
      // on first call, and they produce equal strings.
      if ($toString == null) {
        $toString = "Term{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Term) {
        Term that = (Term) o;
        // __typename is dereferenced here without a null guard, while every other field is
        // compared null-safely. A Term built with a null __typename would throw here and in
        // hashCode.
        return this.__typename.equals(that.__typename)
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is cached on first use, which relies on the fields never changing. The final
      // fields cannot be reassigned, but the text list is held by reference. If the caller changes
      // the list after construction, the cached hash and string no longer match its contents.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h;
        // The hash is stored before the flag, and both are volatile, so any thread that sees the
        // flag set also sees the finished hash. Setting the flag first would let another thread
        // return the default 0. Threads that race here each compute the same value, so the
        // repeated work does no harm.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String category = reader.readString($responseFields[1]);
        final List<String> text = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Term(__typename, category, text);
      }
    }
  }

  /**
   * Value object holding a required __typename and an optional href. It is used as a list element
   * inside Matterport.
   */
  public static class Video1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video1(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Video1.this.__typename);
          writer.writeString($responseFields[1], Video1.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video1{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video1) {
        Video1 that = (Video1) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then xors in one field's hash, so swapping two
        // fields changes the result. Products wrap on int overflow. Example with __typename "A"
        // (hash 65) and href null: 1000003 ^ 65 = 999938, then 999938 * 1000003 wraps to
        // -786380154, and xor 0 leaves -786380154.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video1> {
      @Override
      public Video1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Video1(__typename, href);
      }
    }
  }

  /**
   * Holds a required __typename and an optional list of Video1 objects. Both equals and hashCode
   * include the whole list.
   */
  public static class Matterport {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Video1> videos;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Matterport(String __typename, List<Video1> videos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.videos = videos;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Video1> videos() {
      return this.videos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Matterport.this.__typename);
          writer.writeList($responseFields[1], Matterport.this.videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item writes itself through its own marshaller. A null element would throw
              // here when marshaller() is called on it.
              for (Video1 item : (List<Video1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Matterport{"
          + "__typename=" + __typename + ", "
          + "videos=" + videos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Matterport) {
        Matterport that = (Matterport) o;
        return this.__typename.equals(that.__typename)
         && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Matterport> {
      /**
       * One instance serves every list item. It keeps no state between calls, so reusing it across
       * items is fine.
       */
      final Video1.Mapper video1FieldMapper = new Video1.Mapper();

      @Override
      public Matterport map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Video1> videos = reader.readList($responseFields[1], new ResponseReader.ListReader<Video1>() {
          @Override
          public Video1 read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is a nested object, so it goes through the object reader and the
            // shared Video1 mapper rather than a scalar read.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Video1>() {
              @Override
              public Video1 read(ResponseReader reader) {
                return video1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Matterport(__typename, videos);
      }
    }
  }

  /**
   * Value object with a required __typename and three optional strings: href, label and category.
   * It is used as a list element inside Home_tours.
   */
  public static class Virtual_tour1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    final String label;

    final String category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Virtual_tour1(String __typename, String href, String label, String category) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
      this.label = label;
      this.category = category;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public String label() {
      return this.label;
    }

    public String category() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Virtual_tour1.this.__typename);
          writer.writeString($responseFields[1], Virtual_tour1.this.href);
          writer.writeString($responseFields[2], Virtual_tour1.this.label);
          writer.writeString($responseFields[3], Virtual_tour1.this.category);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Virtual_tour1{"
          + "__typename=" + __typename + ", "
          + "href=" + href + ", "
          + "label=" + label + ", "
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Virtual_tour1) {
        Virtual_tour1 that = (Virtual_tour1) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Virtual_tour1> {
      @Override
      public Virtual_tour1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        final String label = reader.readString($responseFields[2]);
        final String category = reader.readString($responseFields[3]);
        return new Virtual_tour1(__typename, href, label, category);
      }
    }
  }

  /**
   * Holds a required __typename and an optional list of Virtual_tour1 objects.
   */
  public static class Home_tours {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("virtual_tours", "virtual_tours", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Virtual_tour1> virtual_tours;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Home_tours(String __typename, List<Virtual_tour1> virtual_tours) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.virtual_tours = virtual_tours;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Virtual_tour1> virtual_tours() {
      return this.virtual_tours;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Home_tours.this.__typename);
          writer.writeList($responseFields[1], Home_tours.this.virtual_tours, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Virtual_tour1 item : (List<Virtual_tour1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Home_tours{"
          + "__typename=" + __typename + ", "
          + "virtual_tours=" + virtual_tours
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Home_tours) {
        Home_tours that = (Home_tours) o;
        return this.__typename.equals(that.__typename)
         && ((this.virtual_tours == null) ? (that.virtual_tours == null) : this.virtual_tours.equals(that.virtual_tours));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (virtual_tours == null) ? 0 : virtual_tours.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Home_tours> {
      final Virtual_tour1.Mapper virtual_tour1FieldMapper = new Virtual_tour1.Mapper();

      @Override
      public Home_tours map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Virtual_tour1> virtual_tours = reader.readList($responseFields[1], new ResponseReader.ListReader<Virtual_tour1>() {
          @Override
          public Virtual_tour1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Virtual_tour1>() {
              @Override
              public Virtual_tour1 read(ResponseReader reader) {
                // Each element is mapped by the same Virtual_tour1 mapper instance, once per list
                // item.
                return virtual_tour1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Home_tours(__typename, virtual_tours);
      }
    }
  }

  /**
   * Value object with a required __typename and an optional href. It has the same shape as Video1
   * but is kept as a separate type.
   */
  public static class Virtual_tour {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Virtual_tour(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Virtual_tour.this.__typename);
          writer.writeString($responseFields[1], Virtual_tour.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Virtual_tour{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Virtual_tour) {
        Virtual_tour that = (Virtual_tour) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        // Same cache order as the other classes: the hash is written first, then the flag.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Virtual_tour> {
      @Override
      public Virtual_tour map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Virtual_tour(__typename, href);
      }
    }
  }

  /**
   * Holds a required __typename, an optional Integer estimate and an optional Date. A missing
   * estimate stays null and does not become 0.
   */
  public static class Estimate2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("date", "date", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer estimate;

    final Date date;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Date is mutable and stored as given. Changing it afterwards leaves the cached hash and
     * string describing the old value.
     */
    public Estimate2(String __typename, Integer estimate, Date date) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.estimate = estimate;
      this.date = date;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer estimate() {
      return this.estimate;
    }

    public Date date() {
      return this.date;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Estimate2.this.__typename);
          writer.writeInt($responseFields[1], Estimate2.this.estimate);
          // The cast relies on slot 2 being the entry built with CustomType.DATETIME. If another
          // entry is moved into that slot, the cast throws ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], Estimate2.this.date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimate2{"
          + "__typename=" + __typename + ", "
          + "estimate=" + estimate + ", "
          + "date=" + date
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimate2) {
        Estimate2 that = (Estimate2) o;
        return this.__typename.equals(that.__typename)
         && ((this.estimate == null) ? (that.estimate == null) : this.estimate.equals(that.estimate))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // A null estimate adds 0, the same as Integer 0 would. Equal hashes do not imply equal
        // objects, which is why equals still tells null and 0 apart.
        h ^= (estimate == null) ? 0 : estimate.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Estimate2> {
      @Override
      public Estimate2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer estimate = reader.readInt($responseFields[1]);
        // This cast assumes the value produced for CustomType.DATETIME is a java.util.Date; any
        // other type fails here with ClassCastException.
        final Date date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new Estimate2(__typename, estimate, date);
      }
    }
  }

  public static class Source3 {
    /**
     * Marshaller and Mapper both address these entries by index. Reordering or inserting one means
     * updating both to match, and __typename stays at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String name;

    /**
     * These memo fields are transient, so serialization leaves them out. They are volatile, so a
     * value cached by one thread is visible to others.
     */
    private volatile transient int $hashCode;

    private volatile transient String $toString;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * __typename is the one field that equals and hashCode dereference without a null test, so it
     * must never be null. type and name may be null.
     */
    public Source3(String __typename, String type, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    /**
     * Matches any Source3 by value, subclasses included. A Source1 or Source2 holding the same
     * three strings is never equal, because the instanceof check names this exact class, even
     * though its hash would be identical.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Source3) {
        GetListingDetailQuery.Source3 o = (GetListingDetailQuery.Source3) obj;
        return this.__typename.equals(o.__typename)
         && (this.type == null ? o.type == null : this.type.equals(o.type))
         && (this.name == null ? o.name == null : this.name.equals(o.name));
      }
      return false;
    }

    /**
     * The hash is computed once and cached, which holds because all three fields are final.
     * $hashCode is written before the flag, so a thread that sees the flag set also sees the hash.
     * Two threads racing here compute the same number, so no lock is needed. Each step multiplies
     * by 1000003 with int wraparound, then XORs in a field hash, and a null field adds 0. For
     * __typename "a" (hash 97) the first step gives 1000003 ^ 97 = 999970.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Writes the fields in the same index order the Mapper reads them. Each call returns a new
     * marshaller bound to this instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    /**
     * Built lazily and cached, and a race only builds the same string twice. Null fields appear as
     * the text "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source3{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Source3> {
      /**
       * Holds no state, so one Mapper can be reused for any number of reads.
       */
      @Override
      public GetListingDetailQuery.Source3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new GetListingDetailQuery.Source3(__typename, type, name);
      }
    }
  }

  /**
   * Pairs an optional Source3 with an optional list of Estimate2 values.
   */
  public static class Forecast_value {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("estimates", "estimates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Source3 source;

    final List<Estimate2> estimates;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * The estimates list is stored as given, so it must not change after construction. equals
     * compares it live, but hashCode and toString keep whatever it held on their first call.
     */
    public Forecast_value(String __typename, Source3 source,
        List<Estimate2> estimates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.source = source;
      this.estimates = estimates;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source3 source() {
      return this.source;
    }

    public List<Estimate2> estimates() {
      return this.estimates;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Forecast_value) {
        GetListingDetailQuery.Forecast_value o = (GetListingDetailQuery.Forecast_value) obj;
        return this.__typename.equals(o.__typename)
         && (this.source == null ? o.source == null : this.source.equals(o.source))
         && (this.estimates == null ? o.estimates == null : this.estimates.equals(o.estimates));
      }
      return false;
    }

    /**
     * Uses the same scheme as Source3.hashCode. A null source or null list contributes 0, while an
     * empty list contributes its List.hashCode of 1, so null and empty estimates hash differently.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= (estimates == null) ? 0 : this.estimates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null source passes a null marshaller instead of being skipped.
          writer.writeObject($responseFields[1], source != null ? source.marshaller() : null);
          writer.writeList($responseFields[2], estimates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Every element is dereferenced, so the list must hold no null entries when written.
              // The cast is unchecked and relies on the field's declared element type.
              for (GetListingDetailQuery.Estimate2 $item : (List<GetListingDetailQuery.Estimate2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Forecast_value{"
          + "__typename=" + __typename + ", "
          + "source=" + source + ", "
          + "estimates=" + estimates
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Forecast_value> {
      /**
       * The nested mappers are created once per Mapper and reused for every object and list item
       * it reads.
       */
      final GetListingDetailQuery.Source3.Mapper source3FieldMapper = new GetListingDetailQuery.Source3.Mapper();

      final GetListingDetailQuery.Estimate2.Mapper estimate2FieldMapper = new GetListingDetailQuery.Estimate2.Mapper();

      @Override
      public GetListingDetailQuery.Forecast_value map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Source3 source = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Source3>() {
          @Override
          public Source3 read(ResponseReader reader) {
            return source3FieldMapper.map(reader);
          }
        });
        final List<Estimate2> estimates = reader.readList($responseFields[2], new ResponseReader.ListReader<Estimate2>() {
          @Override
          public Estimate2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Estimate2>() {
              @Override
              public Estimate2 read(ResponseReader reader) {
                return estimate2FieldMapper.map(reader);
              }
            });
          }
        });
        // source and estimates may both be null here; only __typename is required by the
        // constructor.
        return new GetListingDetailQuery.Forecast_value(__typename, source, estimates);
      }
    }
  }

  /**
   * Pairs an optional Integer estimate with an optional date.
   */
  public static class Estimate1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("date", "date", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer estimate;

    final Date date;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Estimate1(String __typename, Integer estimate, Date date) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.estimate = estimate;
      this.date = date;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer estimate() {
      return this.estimate;
    }

    public Date date() {
      return this.date;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Estimate1) {
        GetListingDetailQuery.Estimate1 o = (GetListingDetailQuery.Estimate1) obj;
        return this.__typename.equals(o.__typename)
         && (this.estimate == null ? o.estimate == null : this.estimate.equals(o.estimate))
         && (this.date == null ? o.date == null : this.date.equals(o.date));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (estimate == null) ? 0 : this.estimate.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : this.date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], estimate);
          // This cast requires the index-2 entry to stay a CustomTypeField declared with
          // CustomType.DATETIME.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimate1{"
          + "__typename=" + __typename + ", "
          + "estimate=" + estimate + ", "
          + "date=" + date
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Estimate1> {
      @Override
      public GetListingDetailQuery.Estimate1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer estimate = reader.readInt($responseFields[1]);
        // The cast assumes the value read for the DATETIME field is a java.util.Date. Any other
        // type throws ClassCastException here.
        final Date date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new GetListingDetailQuery.Estimate1(__typename, estimate, date);
      }
    }
  }

  /**
   * Has the same shape and rules as Source3 but is a distinct class, so it never equals a Source1
   * or Source3 with the same values.
   */
  public static class Source2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String name;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Source2(String __typename, String type, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Source2) {
        GetListingDetailQuery.Source2 o = (GetListingDetailQuery.Source2) obj;
        return this.__typename.equals(o.__typename)
         && (this.type == null ? o.type == null : this.type.equals(o.type))
         && (this.name == null ? o.name == null : this.name.equals(o.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source2{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Source2> {
      @Override
      public GetListingDetailQuery.Source2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new GetListingDetailQuery.Source2(__typename, type, name);
      }
    }
  }

  /**
   * Has the same layout as Forecast_value but over Source2 and Estimate1. The same rules on null,
   * empty and unmodified lists apply.
   */
  public static class Historical_value {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("estimates", "estimates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Source2 source;

    final List<Estimate1> estimates;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Historical_value(String __typename, Source2 source,
        List<Estimate1> estimates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.source = source;
      this.estimates = estimates;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source2 source() {
      return this.source;
    }

    public List<Estimate1> estimates() {
      return this.estimates;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Historical_value) {
        GetListingDetailQuery.Historical_value o = (GetListingDetailQuery.Historical_value) obj;
        return this.__typename.equals(o.__typename)
         && (this.source == null ? o.source == null : this.source.equals(o.source))
         && (this.estimates == null ? o.estimates == null : this.estimates.equals(o.estimates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= (estimates == null) ? 0 : this.estimates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], source != null ? source.marshaller() : null);
          writer.writeList($responseFields[2], estimates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // As in Forecast_value, a null entry in estimates is dereferenced here and throws.
              for (GetListingDetailQuery.Estimate1 $item : (List<GetListingDetailQuery.Estimate1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Historical_value{"
          + "__typename=" + __typename + ", "
          + "source=" + source + ", "
          + "estimates=" + estimates
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Historical_value> {
      /**
       * Like in Forecast_value.Mapper, these are built once and shared across every read.
       */
      final GetListingDetailQuery.Source2.Mapper source2FieldMapper = new GetListingDetailQuery.Source2.Mapper();

      final GetListingDetailQuery.Estimate1.Mapper estimate1FieldMapper = new GetListingDetailQuery.Estimate1.Mapper();

      @Override
      public GetListingDetailQuery.Historical_value map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Source2 source = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Source2>() {
          @Override
          public Source2 read(ResponseReader reader) {
            return source2FieldMapper.map(reader);
          }
        });
        final List<Estimate1> estimates = reader.readList($responseFields[2], new ResponseReader.ListReader<Estimate1>() {
          @Override
          public Estimate1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Estimate1>() {
              @Override
              public Estimate1 read(ResponseReader reader) {
                return estimate1FieldMapper.map(reader);
              }
            });
          }
        });
        return new GetListingDetailQuery.Historical_value(__typename, source, estimates);
      }
    }
  }

  /**
   * Has the same shape and rules as Source2 and Source3. It compares unequal to both even when all
   * three strings match.
   */
  public static class Source1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String name;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Source1(String __typename, String type, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Source1) {
        GetListingDetailQuery.Source1 o = (GetListingDetailQuery.Source1) obj;
        return this.__typename.equals(o.__typename)
         && (this.type == null ? o.type == null : this.type.equals(o.type))
         && (this.name == null ? o.name == null : this.name.equals(o.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source1{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Source1> {
      @Override
      public GetListingDetailQuery.Source1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new GetListingDetailQuery.Source1(__typename, type, name);
      }
    }
  }

  /**
   * One current value entry from the estimates response. Only __typename is required; source,
   * estimate and isbest_homevalue may each be null.
   */
  public static class Current_value {
    /**
     * Every marshaller and Mapper reads this array by position, so the order here has to match the
     * index used for each field below. Inserting or reordering an entry without updating those
     * indices would pair a value with the wrong field descriptor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isbest_homevalue", "isbest_homevalue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Source1 source;

    final Integer estimate;

    final Boolean isbest_homevalue;

    /**
     * These caches are transient, so after Java deserialization they come back as null, 0 and
     * false and are rebuilt on first use. They stay correct only because every field is final and
     * never reassigned after construction.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Current_value(String __typename, Source1 source,
        Integer estimate, Boolean isbest_homevalue) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.source = source;
      this.estimate = estimate;
      this.isbest_homevalue = isbest_homevalue;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source1 source() {
      return this.source;
    }

    public Integer estimate() {
      return this.estimate;
    }

    public Boolean isbest_homevalue() {
      return this.isbest_homevalue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null source is handed on as null rather than calling marshaller() on it, which would
          // throw.
          writer.writeObject($responseFields[1], source != null ? source.marshaller() : null);
          writer.writeInt($responseFields[2], estimate);
          writer.writeBoolean($responseFields[3], isbest_homevalue);
        }
      };
    }

    @Override
    public String toString() {
      // A race can build this string twice. Both copies are identical, so whichever write lands
      // last is fine.
      if ($toString == null) {
        $toString = "Current_value{"
          + "__typename=" + __typename + ", "
          + "source=" + source + ", "
          + "estimate=" + estimate + ", "
          + "isbest_homevalue=" + isbest_homevalue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Current_value) {
        Current_value that = (Current_value) o;
        // __typename is dereferenced without a null check. This relies on the constructor having
        // passed it through Utils.checkNotNull with the "__typename == null" message. Every other field is
        // compared null-safely, so two null values count as equal.
        return this.__typename.equals(that.__typename)
         && (this.source == null ? that.source == null : this.source.equals(that.source))
         && (this.estimate == null ? that.estimate == null : this.estimate.equals(that.estimate))
         && (this.isbest_homevalue == null ? that.isbest_homevalue == null : this.isbest_homevalue.equals(that.isbest_homevalue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is written to $hashCode before $hashCodeMemoized is set, and both are volatile. A
      // thread that sees the flag as true therefore also sees the finished hash. Two threads
      // racing here just compute the same value twice.
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, and a null field contributes
        // 0. For example, if __typename hashed to 5, the first step gives 1000003 ^ 5 = 1000006.
        // Later multiplications overflow int and wrap silently, which is harmless for a hash. The
        // field order here must stay in step with equals.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (estimate == null) ? 0 : estimate.hashCode();
        h *= 1000003;
        h ^= (isbest_homevalue == null) ? 0 : isbest_homevalue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Current_value> {
      /**
       * One nested Mapper is created per Mapper and reused for every object it reads, so it must
       * not keep state between map calls.
       */
      final Source1.Mapper source1FieldMapper = new Source1.Mapper();

      @Override
      public Current_value map(ResponseReader reader) {
        // Values are read in the same index order as $responseFields, and the object is built only
        // after all four reads have finished.
        final String __typename = reader.readString($responseFields[0]);
        final Source1 source = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Source1>() {
          @Override
          public Source1 read(ResponseReader reader) {
            return source1FieldMapper.map(reader);
          }
        });
        final Integer estimate = reader.readInt($responseFields[2]);
        final Boolean isbest_homevalue = reader.readBoolean($responseFields[3]);
        return new Current_value(__typename, source, estimate, isbest_homevalue);
      }
    }
  }

  /**
   * Estimates groups three lists of value entries. Each list may be null, which is kept distinct
   * from an empty list in equals and hashCode.
   */
  public static class Estimates {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("current_values", "current_values", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("historical_values", "historical_values", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("forecast_values", "forecast_values", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Current_value> current_values;

    final List<Historical_value> historical_values;

    final List<Forecast_value> forecast_values;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Estimates(String __typename, List<Current_value> current_values,
        List<Historical_value> historical_values,
        List<Forecast_value> forecast_values) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The lists are stored exactly as passed in. If a caller changes one after toString or
      // hashCode has run, the cached string and hash no longer match the contents, while equals
      // (which is not cached) does see the change. Callers must treat these lists as read-only.
      this.current_values = current_values;
      this.historical_values = historical_values;
      this.forecast_values = forecast_values;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Current_value> current_values() {
      return this.current_values;
    }

    public List<Historical_value> historical_values() {
      return this.historical_values;
    }

    public List<Forecast_value> forecast_values() {
      return this.forecast_values;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The raw List is cast to the element type. The items come from the typed field passed
          // in as the second argument, so the cast matches.
          writer.writeList($responseFields[1], current_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are written in list order. Each element calls its own marshaller(), so a
              // null element inside a non-null list would throw here.
              for (Current_value $item : (List<Current_value>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], historical_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Historical_value $item : (List<Historical_value>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], forecast_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Forecast_value $item : (List<Forecast_value>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimates{"
          + "__typename=" + __typename + ", "
          + "current_values=" + current_values + ", "
          + "historical_values=" + historical_values + ", "
          + "forecast_values=" + forecast_values
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimates) {
        Estimates that = (Estimates) o;
        return this.__typename.equals(that.__typename)
         && (this.current_values == null ? that.current_values == null : this.current_values.equals(that.current_values))
         && (this.historical_values == null ? that.historical_values == null : this.historical_values.equals(that.historical_values))
         && (this.forecast_values == null ? that.forecast_values == null : this.forecast_values.equals(that.forecast_values));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (current_values == null) ? 0 : current_values.hashCode();
        h *= 1000003;
        h ^= (historical_values == null) ? 0 : historical_values.hashCode();
        h *= 1000003;
        h ^= (forecast_values == null) ? 0 : forecast_values.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Mapper per element type is kept, and each is reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<Estimates> {
      final Current_value.Mapper current_valueFieldMapper = new Current_value.Mapper();

      final Historical_value.Mapper historical_valueFieldMapper = new Historical_value.Mapper();

      final Forecast_value.Mapper forecast_valueFieldMapper = new Forecast_value.Mapper();

      @Override
      public Estimates map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same read-each-item-through-a-nested-Mapper pattern is repeated for all three lists.
        // Only the descriptor index and the Mapper differ.
        final List<Current_value> current_values = reader.readList($responseFields[1], new ResponseReader.ListReader<Current_value>() {
          @Override
          public Current_value read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Current_value>() {
              @Override
              public Current_value read(ResponseReader reader) {
                return current_valueFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Historical_value> historical_values = reader.readList($responseFields[2], new ResponseReader.ListReader<Historical_value>() {
          @Override
          public Historical_value read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Historical_value>() {
              @Override
              public Historical_value read(ResponseReader reader) {
                return historical_valueFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Forecast_value> forecast_values = reader.readList($responseFields[3], new ResponseReader.ListReader<Forecast_value>() {
          @Override
          public Forecast_value read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Forecast_value>() {
              @Override
              public Forecast_value read(ResponseReader reader) {
                return forecast_valueFieldMapper.map(reader);
              }
            });
          }
        });
        return new Estimates(__typename, current_values, historical_values, forecast_values);
      }
    }
  }

  /**
   * Insurance_rate holds a single optional provider_url alongside the required __typename.
   */
  public static class Insurance_rate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("provider_url", "provider_url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String provider_url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Insurance_rate(String __typename, String provider_url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.provider_url = provider_url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String provider_url() {
      return this.provider_url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], provider_url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Insurance_rate{"
          + "__typename=" + __typename + ", "
          + "provider_url=" + provider_url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Insurance_rate) {
        Insurance_rate that = (Insurance_rate) o;
        return this.__typename.equals(that.__typename)
         && (this.provider_url == null ? that.provider_url == null : this.provider_url.equals(that.provider_url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (provider_url == null) ? 0 : provider_url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Insurance_rate> {
      @Override
      public Insurance_rate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String provider_url = reader.readString($responseFields[1]);
        return new Insurance_rate(__typename, provider_url);
      }
    }
  }

  /**
   * Flood carries eight fields. Everything except __typename may be null, including both lists.
   */
  public static class Flood {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fsid", "fsid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("flood_factor_score", "flood_factor_score", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("flood_trend_paragraph", "flood_trend_paragraph", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firststreet_url", "firststreet_url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fema_zone", "fema_zone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("flood_insurance_text", "flood_insurance_text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("insurance_rates", "insurance_rates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fsid;

    final Integer flood_factor_score;

    final String flood_trend_paragraph;

    final String firststreet_url;

    /**
     * fema_zone holds plain strings, so its elements are written and read directly rather than
     * through a nested marshaller or Mapper.
     */
    final List<String> fema_zone;

    final String flood_insurance_text;

    final List<Insurance_rate> insurance_rates;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Flood(String __typename, String fsid,
        Integer flood_factor_score, String flood_trend_paragraph,
        String firststreet_url, List<String> fema_zone,
        String flood_insurance_text,
        List<Insurance_rate> insurance_rates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fsid = fsid;
      this.flood_factor_score = flood_factor_score;
      this.flood_trend_paragraph = flood_trend_paragraph;
      this.firststreet_url = firststreet_url;
      this.fema_zone = fema_zone;
      this.flood_insurance_text = flood_insurance_text;
      this.insurance_rates = insurance_rates;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fsid() {
      return this.fsid;
    }

    public Integer flood_factor_score() {
      return this.flood_factor_score;
    }

    public String flood_trend_paragraph() {
      return this.flood_trend_paragraph;
    }

    public String firststreet_url() {
      return this.firststreet_url;
    }

    public List<String> fema_zone() {
      return this.fema_zone;
    }

    public String flood_insurance_text() {
      return this.flood_insurance_text;
    }

    public List<Insurance_rate> insurance_rates() {
      return this.insurance_rates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fsid);
          writer.writeInt($responseFields[2], flood_factor_score);
          writer.writeString($responseFields[3], flood_trend_paragraph);
          writer.writeString($responseFields[4], firststreet_url);
          // Descriptor index 5 is fema_zone and index 7 is insurance_rates. Both are lists, but
          // only index 7 nests objects.
          writer.writeList($responseFields[5], fema_zone, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeString($responseFields[6], flood_insurance_text);
          writer.writeList($responseFields[7], insurance_rates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Insurance_rate $item : (List<Insurance_rate>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Flood{"
          + "__typename=" + __typename + ", "
          + "fsid=" + fsid + ", "
          + "flood_factor_score=" + flood_factor_score + ", "
          + "flood_trend_paragraph=" + flood_trend_paragraph + ", "
          + "firststreet_url=" + firststreet_url + ", "
          + "fema_zone=" + fema_zone + ", "
          + "flood_insurance_text=" + flood_insurance_text + ", "
          + "insurance_rates=" + insurance_rates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Flood) {
        Flood that = (Flood) o;
        return this.__typename.equals(that.__typename)
         && (this.fsid == null ? that.fsid == null : this.fsid.equals(that.fsid))
         && (this.flood_factor_score == null ? that.flood_factor_score == null : this.flood_factor_score.equals(that.flood_factor_score))
         && (this.flood_trend_paragraph == null ? that.flood_trend_paragraph == null : this.flood_trend_paragraph.equals(that.flood_trend_paragraph))
         && (this.firststreet_url == null ? that.firststreet_url == null : this.firststreet_url.equals(that.firststreet_url))
         && (this.fema_zone == null ? that.fema_zone == null : this.fema_zone.equals(that.fema_zone))
         && (this.flood_insurance_text == null ? that.flood_insurance_text == null : this.flood_insurance_text.equals(that.flood_insurance_text))
         && (this.insurance_rates == null ? that.insurance_rates == null : this.insurance_rates.equals(that.insurance_rates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This is the same accumulation as the other classes, over eight fields. The order follows
      // the constructor and equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fsid == null) ? 0 : fsid.hashCode();
        h *= 1000003;
        h ^= (flood_factor_score == null) ? 0 : flood_factor_score.hashCode();
        h *= 1000003;
        h ^= (flood_trend_paragraph == null) ? 0 : flood_trend_paragraph.hashCode();
        h *= 1000003;
        h ^= (firststreet_url == null) ? 0 : firststreet_url.hashCode();
        h *= 1000003;
        h ^= (fema_zone == null) ? 0 : fema_zone.hashCode();
        h *= 1000003;
        h ^= (flood_insurance_text == null) ? 0 : flood_insurance_text.hashCode();
        h *= 1000003;
        h ^= (insurance_rates == null) ? 0 : insurance_rates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Flood> {
      /**
       * A single Insurance_rate Mapper is shared across every element of insurance_rates.
       */
      final Insurance_rate.Mapper insurance_rateFieldMapper = new Insurance_rate.Mapper();

      @Override
      public Flood map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fsid = reader.readString($responseFields[1]);
        final Integer flood_factor_score = reader.readInt($responseFields[2]);
        final String flood_trend_paragraph = reader.readString($responseFields[3]);
        final String firststreet_url = reader.readString($responseFields[4]);
        // Each fema_zone element is read with readString.
        final List<String> fema_zone = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String flood_insurance_text = reader.readString($responseFields[6]);
        final List<Insurance_rate> insurance_rates = reader.readList($responseFields[7], new ResponseReader.ListReader<Insurance_rate>() {
          @Override
          public Insurance_rate read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Insurance_rate>() {
              @Override
              public Insurance_rate read(ResponseReader reader) {
                return insurance_rateFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order must match the constructor signature. Several of these arguments are
        // Strings, so swapping two of them would still compile.
        return new Flood(__typename, fsid, flood_factor_score, flood_trend_paragraph, firststreet_url, fema_zone, flood_insurance_text, insurance_rates);
      }
    }
  }

  public static class Noise_category {
    /**
     * Entries are used by position in both the marshaller and the Mapper. Reordering this array
     * means updating both, or values are written and read under the wrong field.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forString("text", "text", null, true, Collections.emptyList())};

    /**
     * The three caches are transient and so are not serialized. A deserialized copy starts with
     * the flag false and the string null, so it rebuilds both on first use.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String type;

    final String text;

    public Noise_category(String typename, String type, String text) {
      // __typename must not be null, because equals and hashCode call methods on it without a null
      // check. type and text may be null.
      this.__typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = type;
      this.text = text;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], text);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached. A racing thread builds an identical string from the
      // same final fields, so either copy may be the one kept.
      if ($toString == null) {
        $toString = "Noise_category{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Noise_category) {
        Noise_category that = (Noise_category) o;
        // Nullable fields count as equal when both are null. __typename is compared directly and
        // relies on being non-null.
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.text == null ? that.text == null : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // All fields are final, so the hash can't change once computed. Threads racing past this
      // check each compute the same value, so the duplicate work does no harm.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        // $hashCode is written before the flag, and both are volatile. A thread that sees
        // $hashCodeMemoized as true therefore also sees the finished hash. Swapping these two
        // writes could let another thread return 0 before the hash is stored.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in table order and passes them to the constructor. A null __typename
     * from the reader reaches the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Noise_category> {
      @Override
      public Noise_category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        return new Noise_category(__typename, type, text);
      }
    }
  }

  public static class Noise {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("score", "score", null, true, Collections.emptyList()), ResponseField.forList("noise_categories", "noise_categories", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final Double score;

    final List<Noise_category> noise_categories;

    public Noise(String typename, Double score, List<Noise_category> noise_categories) {
      this.__typename = Utils.checkNotNull(typename, "__typename == null");
      this.score = score;
      // The list is stored as passed, not copied. Changing it later changes what equals sees, but
      // the memoized hash and string keep their old values.
      this.noise_categories = noise_categories;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public Double score() {
      return this.score;
    }

    public List<Noise_category> noise_categories() {
      return this.noise_categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], score);
          writer.writeList($responseFields[2], noise_categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is asked for its marshaller, so a null entry in noise_categories
              // throws NullPointerException here.
              for (Noise_category item : (List<Noise_category>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Noise{"
          + "__typename=" + __typename + ", "
          + "score=" + score + ", "
          + "noise_categories=" + noise_categories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Noise) {
        Noise that = (Noise) o;
        return this.__typename.equals(that.__typename)
         && (this.score == null ? that.score == null : this.score.equals(that.score))
         && (this.noise_categories == null ? that.noise_categories == null : this.noise_categories.equals(that.noise_categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (score == null) ? 0 : score.hashCode();
        h *= 1000003;
        h ^= (noise_categories == null) ? 0 : noise_categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Noise> {
      /**
       * One nested mapper is created per Mapper and reused for every item. The mappers here keep
       * no state between calls.
       */
      final Noise_category.Mapper noise_categoryFieldMapper = new Noise_category.Mapper();

      @Override
      public Noise map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double score = reader.readDouble($responseFields[1]);
        // Each list element is read as an object and mapped by noise_categoryFieldMapper against
        // Noise_category's own field table.
        final List<Noise_category> noise_categories = reader.readList($responseFields[2], new ResponseReader.ListReader<Noise_category>() {
          @Override
          public Noise_category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Noise_category>() {
              @Override
              public Noise_category read(ResponseReader reader) {
                return noise_categoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Noise(__typename, score, noise_categories);
      }
    }
  }

  public static class Local {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("noise", "noise", null, true, Collections.emptyList()), ResponseField.forObject("flood", "flood", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final Noise noise;

    final Flood flood;

    public Local(String typename, Noise noise, Flood flood) {
      this.__typename = Utils.checkNotNull(typename, "__typename == null");
      this.noise = noise;
      this.flood = flood;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public Noise noise() {
      return this.noise;
    }

    public Flood flood() {
      return this.flood;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null noise or flood passes null rather than calling marshaller() on it, which would
          // throw.
          writer.writeObject($responseFields[1], noise != null ? noise.marshaller() : null);
          writer.writeObject($responseFields[2], flood != null ? flood.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Local{"
          + "__typename=" + __typename + ", "
          + "noise=" + noise + ", "
          + "flood=" + flood
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Local) {
        Local that = (Local) o;
        return this.__typename.equals(that.__typename)
         && (this.noise == null ? that.noise == null : this.noise.equals(that.noise))
         && (this.flood == null ? that.flood == null : this.flood.equals(that.flood));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (noise == null) ? 0 : noise.hashCode();
        h *= 1000003;
        h ^= (flood == null) ? 0 : flood.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Local> {
      final Noise.Mapper noiseFieldMapper = new Noise.Mapper();

      final Flood.Mapper floodFieldMapper = new Flood.Mapper();

      @Override
      public Local map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // noise and flood are read in the same order as their entries in $responseFields.
        final Noise noise = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Noise>() {
          @Override
          public Noise read(ResponseReader reader) {
            return noiseFieldMapper.map(reader);
          }
        });
        final Flood flood = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Flood>() {
          @Override
          public Flood read(ResponseReader reader) {
            return floodFieldMapper.map(reader);
          }
        });
        return new Local(__typename, noise, flood);
      }
    }
  }

  public static class Description2 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("sqft", "sqft", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final Double sqft;

    public Description2(String typename, Double sqft) {
      this.__typename = Utils.checkNotNull(typename, "__typename == null");
      this.sqft = sqft;
    }

    public Double sqft() {
      return this.sqft;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], sqft);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Description2{"
          + "__typename=" + __typename + ", "
          + "sqft=" + sqft
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Description2) {
        Description2 that = (Description2) o;
        // sqft is compared with Double.equals, so NaN matches NaN and 0.0 does not match -0.0.
        return this.__typename.equals(that.__typename)
         && (this.sqft == null ? that.sqft == null : this.sqft.equals(that.sqft));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and XORs in one field, and int overflow simply wraps. A
        // null field adds 0. With a __typename hash of t and a null sqft the result is (1000003 ^
        // t) * 1000003. A null sqft and a sqft whose hash is 0 land on the same value, and equals
        // tells them apart.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sqft == null) ? 0 : sqft.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then sqft, matching the positions in $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Description2> {
      @Override
      public Description2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double sqft = reader.readDouble($responseFields[1]);
        return new Description2(__typename, sqft);
      }
    }
  }

  public static class Tag1 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("label", "label", null, true, Collections.emptyList()), ResponseField.forDouble("probability", "probability", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String label;

    final Double probability;

    public Tag1(String typename, String label, Double probability) {
      this.__typename = Utils.checkNotNull(typename, "__typename == null");
      this.label = label;
      this.probability = probability;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public String label() {
      return this.label;
    }

    public Double probability() {
      return this.probability;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], label);
          writer.writeDouble($responseFields[2], probability);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag1{"
          + "__typename=" + __typename + ", "
          + "label=" + label + ", "
          + "probability=" + probability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Tag1) {
        Tag1 that = (Tag1) o;
        return this.__typename.equals(that.__typename)
         && (this.label == null ? that.label == null : this.label.equals(that.label))
         && (this.probability == null ? that.probability == null : this.probability.equals(that.probability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (probability == null) ? 0 : probability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tag1> {
      @Override
      public Tag1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String label = reader.readString($responseFields[1]);
        final Double probability = reader.readDouble($responseFields[2]);
        return new Tag1(__typename, label, probability);
      }
    }
  }

  public static class Photo6 {
    /**
     * tags is the only field in this file built with a non-null third argument, a one-entry map of
     * version to "v2". The marshaller and the Mapper both refer to this entry at index 3.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("href", "href", null, true, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forList("tags", "tags", new UnmodifiableMapBuilder<String, Object>(1).put("version", "v2").build(), true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String href;

    final String type;

    final List<Tag1> tags;

    public Photo6(String typename, String href, String type, List<Tag1> tags) {
      this.__typename = Utils.checkNotNull(typename, "__typename == null");
      this.href = href;
      this.type = type;
      // The tags list is kept as passed, so later changes to it show in equals but not in the
      // memoized hash or string.
      this.tags = tags;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public String type() {
      return this.type;
    }

    public List<Tag1> tags() {
      return this.tags;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
          writer.writeString($responseFields[2], type);
          writer.writeList($responseFields[3], tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // A null element in tags throws NullPointerException when its marshaller is
              // requested.
              for (Tag1 item : (List<Tag1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo6{"
          + "__typename=" + __typename + ", "
          + "href=" + href + ", "
          + "type=" + type + ", "
          + "tags=" + tags
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Photo6) {
        Photo6 that = (Photo6) o;
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : tags.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo6> {
      final Tag1.Mapper tag1FieldMapper = new Tag1.Mapper();

      @Override
      public Photo6 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        // Each tag is read as an object through tag1FieldMapper, one Tag1 per list element.
        final List<Tag1> tags = reader.readList($responseFields[3], new ResponseReader.ListReader<Tag1>() {
          @Override
          public Tag1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tag1>() {
              @Override
              public Tag1 read(ResponseReader reader) {
                return tag1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Photo6(__typename, href, type, tags);
      }
    }
  }

  /**
   * One listing in a property's history. It has a required __typename plus optional photos and
   * description.
   */
  public static class Listing {
    /**
     * Marshaller and Mapper look these entries up by index, so the array order is fixed.
     * Moving an entry without updating every index reads and writes the wrong field.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("photos", "photos", new UnmodifiableMapBuilder<String, Object>(1).put("https", Boolean.TRUE).build(), true, Collections.emptyList()),
        ResponseField.forObject("description", "description", null, true, Collections.emptyList())
    };

    final Description2 description;
    final String __typename;
    final List<Photo6> photos;
    /**
     * These lazy caches are valid only because every field is final and set once in the
     * constructor.
     */
    private transient volatile String $toString;

    private transient volatile boolean $hashCodeMemoized;
    private transient volatile int $hashCode;

    /**
     * photos and description may be null. The list is stored as passed, so the cached hash and
     * string assume its contents no longer change.
     */
    public Listing(String __typename, List<Photo6> photos, Description2 description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.photos = photos;
      this.description = description;
    }

    public String __typename() {
      return this.__typename;
    }

    public Description2 description() {
      return this.description;
    }

    /**
     * Compares the same three fields that hashCode mixes, so a field added to one must be
     * added to the other. A null field equals only a null field.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Listing) {
        Listing that = (Listing) o;
        // __typename is dereferenced here and in hashCode without a null check, so it must
        // never be null.
        return this.__typename.equals(that.__typename)
            && (this.photos == null ? that.photos == null : this.photos.equals(that.photos))
            && (this.description == null ? that.description == null : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash at once. That is harmless because both get the
      // same result.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field, and int overflow
        // simply wraps. A null field adds 0, and field order matters. With typename hash t
        // and both other fields null, h = ((1000003 ^ t) * 1000003) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : this.photos.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the
        // flag also sees the hash. With these two lines swapped, another thread could read
        // the flag first and return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Listing.this.__typename);
          writer.writeList($responseFields[1], Listing.this.photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Every element must be non-null, since each element's marshaller is
              // called without a check.
              for (Photo6 $item : (List<Photo6>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A missing description is written as null rather than calling marshaller on
          // it.
          writer.writeObject($responseFields[2], Listing.this.description != null ? Listing.this.description.marshaller() : null);
        }
      };
    }

    public List<Photo6> photos() {
      return this.photos;
    }

    @Override
    public String toString() {
      // Concurrent first calls may each build an equal string, which is harmless. Later
      // calls reuse the cached one.
      if ($toString == null) {
        $toString = "Listing{"
              + "__typename=" + __typename + ", "
              + "photos=" + photos + ", "
              + "description=" + description
              + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Listing> {
      /**
       * Nested mappers are created once per Mapper and reused for every list item and nested
       * object it reads.
       */
      final  Photo6.Mapper photo6FieldMapper = new  Photo6.Mapper();
      final  Description2.Mapper description2FieldMapper = new  Description2.Mapper();

      @Override
      public Listing map(ResponseReader reader) {
        // Values are read in $responseFields order, with each lookup using the same index
        // the marshaller writes with.
        final String __typename = reader.readString($responseFields[0]);
        final List<Photo6> photos = reader.readList($responseFields[1], new ResponseReader.ListReader<Photo6>() {
          @Override
          public Photo6 read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as a nested object and handed to the Photo6
            // mapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo6>() {
              @Override
              public Photo6 read(ResponseReader reader) {
                return photo6FieldMapper.map(reader);
              }
            });
          }
        });
        final Description2 description = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Description2>() {
          @Override
          public Description2 read(ResponseReader reader) {
            return description2FieldMapper.map(reader);
          }
        });
        return new Listing(__typename, photos, description);
      }
    }
  }

  /**
   * A photo reference with a required __typename and an optional href.
   */
  public static class Photo4 {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    public Photo4(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo4) {
        Photo4 that = (Photo4) o;
        return this.__typename.equals(that.__typename)
            && (this.href == null ? that.href == null : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With href null, this gives h = (1000003 ^ t) * 1000003, where t is the typename
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : this.href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Photo4.this.__typename);
          writer.writeString($responseFields[1], Photo4.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo4{"
              + "__typename=" + __typename + ", "
              + "href=" + href
              + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo4> {
      @Override
      public Photo4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Photo4(__typename, href);
      }
    }
  }

  /**
   * A photo with an optional href, type and list of tags.
   */
  public static class Photo5 {
    /**
     * The tags list is entry 3. Both the marshaller and the Mapper index it there and loop
     * over its Tag items.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.emptyList()),
        ResponseField.forList("tags", "tags", new UnmodifiableMapBuilder<String, Object>(1).put("version", "v2").build(), true, Collections.emptyList())
    };

    /**
     * Field declaration order differs from the array and constructor order. Only the
     * $responseFields order governs reading and writing.
     */
    final String type;

    final List<Tag> tags;

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    /**
     * The Mapper passes arguments in exactly this order. href and type are both String, so
     * swapping them would still compile and silently mix the values.
     */
    public Photo5(String __typename, String href, String type, List<Tag> tags) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
      this.type = type;
      this.tags = tags;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo5) {
        Photo5 that = (Photo5) o;
        return this.__typename.equals(that.__typename)
            && (this.href == null ? that.href == null : this.href.equals(that.href))
            && (this.type == null ? that.type == null : this.type.equals(that.type))
            && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : this.href.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : this.tags.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Photo5.this.__typename);
          writer.writeString($responseFields[1], Photo5.this.href);
          writer.writeString($responseFields[2], Photo5.this.type);
          writer.writeList($responseFields[3], Photo5.this.tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Every tag must be non-null, since each tag's marshaller is called
              // directly.
              for (Tag $item : (List<Tag>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public List<Tag> tags() {
      return this.tags;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo5{"
              + "__typename=" + __typename + ", "
              + "href=" + href + ", "
              + "type=" + type + ", "
              + "tags=" + tags
              + "}";
      }
      return $toString;
    }

    public String type() {
      return this.type;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo5> {
      /**
       * One Tag mapper is shared by all list items this Mapper reads.
       */
      final Tag.Mapper tagFieldMapper = new Tag.Mapper();

      @Override
      public Photo5 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final List<Tag> tags = reader.readList($responseFields[3], new ResponseReader.ListReader<Tag>() {
          @Override
          public Tag read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tag>() {
              @Override
              public Tag read(ResponseReader reader) {
                return tagFieldMapper.map(reader);
              }
            });
          }
        });
        return new Photo5(__typename, href, type, tags);
      }
    }
  }

  /**
   * Rental management details with a required __typename and an optional logo.
   */
  public static class Rental_management {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String logo;

    private transient volatile String $toString;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    public Rental_management(String __typename, String logo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Rental_management) {
        Rental_management that = (Rental_management) o;
        return this.__typename.equals(that.__typename)
            && (this.logo == null ? that.logo == null : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : this.logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String logo() {
      return this.logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Rental_management.this.__typename);
          writer.writeString($responseFields[1], Rental_management.this.logo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rental_management{"
              + "__typename=" + __typename + ", "
              + "logo=" + logo
              + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Rental_management> {
      @Override
      public Rental_management map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String logo = reader.readString($responseFields[1]);
        return new Rental_management(__typename, logo);
      }
    }
  }

  /**
   * One event in a property's history. Date, event name, price, source and the linked listing
   * are all optional.
   */
  public static class Property_history {
    /**
     * Entry 1 is cast to ResponseField.CustomTypeField by both the marshaller and the Mapper.
     * It must stay at index 1 or those casts fail with ClassCastException.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.forString("event_name", "event_name", null, true, Collections.emptyList()),
        ResponseField.forDouble("price", "price", null, true, Collections.emptyList()),
        ResponseField.forString("source_name", "source_name", null, true, Collections.emptyList()),
        ResponseField.forObject("listing", "listing", null, true, Collections.emptyList())
    };

    final String event_name;
    final String __typename;
    final String source_name;
    final Date date;
    final Double price;
    final Listing listing;

    private transient volatile String $toString;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    /**
     * event_name and source_name are both String. The Mapper must pass them in this order,
     * because a swap would still compile.
     */
    public Property_history( String __typename, Date date, String event_name, Double price, String source_name, Listing listing) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.event_name = event_name;
      this.price = price;
      this.source_name = source_name;
      this.listing = listing;
    }

    public String __typename() {
      return this.__typename;
    }

    public Date date() {
      return this.date;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Property_history) {
        Property_history that = (Property_history) o;
        // Every nullable field is compared null-safely. The same six fields feed hashCode
        // and toString.
        return this.__typename.equals(that.__typename)
            && (this.date == null ? that.date == null : this.date.equals(that.date))
            && (this.event_name == null ? that.event_name == null : this.event_name.equals(that.event_name))
            && (this.price == null ? that.price == null : this.price.equals(that.price))
            && (this.source_name == null ? that.source_name == null : this.source_name.equals(that.source_name))
            && (this.listing == null ? that.listing == null : this.listing.equals(that.listing));
      }
      return false;
    }

    public String event_name() {
      return this.event_name;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : this.date.hashCode();
        h *= 1000003;
        h ^= (event_name == null) ? 0 : this.event_name.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : this.price.hashCode();
        h *= 1000003;
        h ^= (source_name == null) ? 0 : this.source_name.hashCode();
        h *= 1000003;
        h ^= (listing == null) ? 0 : this.listing.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Listing listing() {
      return this.listing;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Property_history.this.__typename);
          // The cast depends on entry 1 being the custom-type field for the date.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Property_history.this.date);
          writer.writeString($responseFields[2], Property_history.this.event_name);
          writer.writeDouble($responseFields[3], Property_history.this.price);
          writer.writeString($responseFields[4], Property_history.this.source_name);
          // A missing listing is written as null rather than calling marshaller on it.
          writer.writeObject($responseFields[5], Property_history.this.listing != null ? Property_history.this.listing.marshaller() : null);
        }
      };
    }

    public Double price() {
      return this.price;
    }

    public String source_name() {
      return this.source_name;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Property_history{"
              + "__typename=" + __typename + ", "
              + "date=" + date + ", "
              + "event_name=" + event_name + ", "
              + "price=" + price + ", "
              + "source_name=" + source_name + ", "
              + "listing=" + listing
              + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Property_history> {
      /**
       * One Listing mapper is kept for every history entry this Mapper reads.
       */
      final Listing.Mapper listingFieldMapper = new Listing.Mapper();

      @Override
      public Property_history map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the value read for CustomType.DATETIME is a java.util.Date. Any
        // other type fails here with ClassCastException.
        final Date date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String event_name = reader.readString($responseFields[2]);
        // price stays a boxed Double, so a missing value stays null rather than becoming
        // 0.
        final Double price = reader.readDouble($responseFields[3]);
        final String source_name = reader.readString($responseFields[4]);
        final Listing listing = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Listing>() {
          @Override
          public Listing read(ResponseReader reader) {
            return listingFieldMapper.map(reader);
          }
        });
        return new Property_history(__typename, date, event_name, price, source_name, listing);
      }
    }
  }

  /**
   * A label with an optional probability attached to a photo.
   */
  public static class Tag {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("label", "label", null, true, Collections.emptyList()),
        ResponseField.forDouble("probability", "probability", null, true, Collections.emptyList())
    };

    final Double probability;
    final String __typename;
    final String label;
    private transient volatile String $toString;

    private transient volatile boolean $hashCodeMemoized;
    private transient volatile int $hashCode;

    /**
     * label and probability may be null. Only __typename is required.
     */
    public Tag(String __typename, String label, Double probability) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.label = label;
      this.probability = probability;
    }

    public String __typename() {
      return this.__typename;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tag) {
        Tag that = (Tag) o;
        // Double.equals treats NaN as equal to itself and 0.0 as different from -0.0.
        // Double.hashCode agrees with both, so equals and hashCode stay consistent.
        return this.__typename.equals(that.__typename)
            && (this.label == null ? that.label == null : this.label.equals(that.label))
            && (this.probability == null ? that.probability == null : this.probability.equals(that.probability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : this.label.hashCode();
        h *= 1000003;
        h ^= (probability == null) ? 0 : this.probability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String label() {
      return this.label;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Tag.this.__typename);
          writer.writeString($responseFields[1], Tag.this.label);
          writer.writeDouble($responseFields[2], Tag.this.probability);
        }
      };
    }

    public Double probability() {
      return this.probability;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag{"
              + "__typename=" + __typename + ", "
              + "label=" + label + ", "
              + "probability=" + probability
              + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Tag> {
      @Override
      public Tag map(ResponseReader reader) {
        // Read order follows $responseFields: __typename, then label, then probability.
        final String __typename = reader.readString($responseFields[0]);
        final String label = reader.readString($responseFields[1]);
        final Double probability = reader.readDouble($responseFields[2]);
        return new Tag(__typename, label, probability);
      }
    }
  }

  /**
   * Immutable broker value with __typename, fulfillment_id and name, of which only __typename is
   * required.
   */
  static public class Broker1 {
    /**
     * The marshaller and Mapper look up these entries by position. The order must stay 0
     * __typename, 1 fulfillment_id, 2 name, because inserting or moving an entry shifts every
     * index.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fulfillment_id;

    final String name;

    /**
     * These are lazily built caches. transient keeps them out of serialized form, and volatile
     * makes a value written by one thread visible to others. They stay correct only because
     * every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Broker1(String __typename, String fulfillment_id, String name) {
      // __typename is the only argument routed through Utils.checkNotNull. equals and hashCode
      // dereference it without a null test, so a null value must never reach them.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fulfillment_id = fulfillment_id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fulfillment_id() {
      return this.fulfillment_id;
    }

    public String name() {
      return this.name;
    }

    /**
     * Each call returns a new marshaller bound to this instance, which writes the fields in
     * table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Broker1.this.__typename);
          // This cast holds only while entry 1 is built with CustomType.ID. Built any
          // other way, it throws ClassCastException here and in the Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Broker1.this.fulfillment_id);
          writer.writeString($responseFields[2], Broker1.this.name);
        }
      };
    }

    @Override
    public String toString() {
      // Racing threads may each build the string, but all produce the same text, so it does
      // not matter whose write lands last.
      if ($toString == null) {
        $toString = "Broker1{"
            + "__typename=" + __typename + ", "
            + "fulfillment_id=" + fulfillment_id + ", "
            + "name=" + name
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // This uses instanceof rather than a class comparison, so an instance of a subclass
      // can compare equal when its fields match.
      if (o instanceof Broker1) {
        Broker1 that = (Broker1) o;
        // Each nullable field is equal only when both sides are null or equal by equals.
        // __typename is compared directly because the constructor requires it.
        return this.__typename.equals(that.__typename)
            && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
            && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may compute the hash at the same time. This does no harm, because the
      // result depends only on final fields and every run gives the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        // $hashCode is written before the volatile $hashCodeMemoized flag, so a thread
        // that sees the flag set also sees the finished hash. Swapping these two lines
        // would let another thread return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * This reads the same indexes the marshaller writes, so the two must change together.
     */
    public static final class Mapper implements ResponseFieldMapper<Broker1> {
      @Override
      public Broker1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fulfillment_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Broker1(__typename, fulfillment_id, name);
      }
    }
  }

  /**
   * Immutable photo value holding __typename and an optional href.
   */
  static public class Photo3 {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo3(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Photo3.this.__typename);
          writer.writeString($responseFields[1], Photo3.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo3{"
            + "__typename=" + __typename + ", "
            + "href=" + href
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo3) {
        Photo3 that = (Photo3) o;
        return this.__typename.equals(that.__typename)
            && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XORing, and int
        // overflow wraps. For __typename "A" (hash 65) and a null href: 1 * 1000003 =
        // 1000003, XOR 65 gives 999938, times 1000003 wraps to -786380154, and XOR 0
        // leaves -786380154.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo3> {
      @Override
      public Photo3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Photo3(__typename, href);
      }
    }
  }

  /**
   * Immutable phone value in which everything except __typename may be null.
   */
  static public class Phone4 {
    /**
     * Entries 4 and 5 carry Boolean values, written with writer.f and read with reader.c. The
     * other four entries are strings.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("ext", "ext", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("trackable", "trackable", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("primary", "primary", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String number;

    final String type;

    final String ext;

    /**
     * trackable and primary are Boolean objects, so null stays distinct from false in equals
     * and hashCode.
     */
    final Boolean trackable;

    final Boolean primary;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Phone4(String __typename, String number, String type,
           String ext, Boolean trackable, Boolean primary) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.number = number;
      this.type = type;
      this.ext = ext;
      this.trackable = trackable;
      this.primary = primary;
    }

    public String __typename() {
      return this.__typename;
    }

    public String number() {
      return this.number;
    }

    public String type() {
      return this.type;
    }

    public String ext() {
      return this.ext;
    }

    public Boolean trackable() {
      return this.trackable;
    }

    public Boolean primary() {
      return this.primary;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Phone4.this.__typename);
          writer.writeString($responseFields[1], Phone4.this.number);
          writer.writeString($responseFields[2], Phone4.this.type);
          writer.writeString($responseFields[3], Phone4.this.ext);
          writer.writeBoolean($responseFields[4], Phone4.this.trackable);
          writer.writeBoolean($responseFields[5], Phone4.this.primary);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone4{"
            + "__typename=" + __typename + ", "
            + "number=" + number + ", "
            + "type=" + type + ", "
            + "ext=" + ext + ", "
            + "trackable=" + trackable + ", "
            + "primary=" + primary
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Phone4) {
        Phone4 that = (Phone4) o;
        return this.__typename.equals(that.__typename)
            && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
            && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
            && ((this.ext == null) ? (that.ext == null) : this.ext.equals(that.ext))
            && ((this.trackable == null) ? (that.trackable == null) : this.trackable.equals(that.trackable))
            && ((this.primary == null) ? (that.primary == null) : this.primary.equals(that.primary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (ext == null) ? 0 : ext.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and a null folds in as
        // 0. So null, true and false each hash differently.
        h ^= (trackable == null) ? 0 : trackable.hashCode();
        h *= 1000003;
        h ^= (primary == null) ? 0 : primary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone4> {
      @Override
      public Phone4 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String number = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String ext = reader.readString($responseFields[3]);
        final Boolean trackable = reader.readBoolean($responseFields[4]);
        final Boolean primary = reader.readBoolean($responseFields[5]);
        return new Phone4(__typename, number, type, ext, trackable, primary);
      }
    }
  }

  /**
   * Immutable address value holding __typename plus an optional city and state_code.
   */
  static public class Address3 {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("state_code", "state_code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String city;

    final String state_code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address3(String __typename, String city, String state_code) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.city = city;
      this.state_code = state_code;
    }

    public String __typename() {
      return this.__typename;
    }

    public String city() {
      return this.city;
    }

    public String state_code() {
      return this.state_code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Address3.this.__typename);
          writer.writeString($responseFields[1], Address3.this.city);
          writer.writeString($responseFields[2], Address3.this.state_code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address3{"
            + "__typename=" + __typename + ", "
            + "city=" + city + ", "
            + "state_code=" + state_code
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address3) {
        Address3 that = (Address3) o;
        return this.__typename.equals(that.__typename)
            && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
            && ((this.state_code == null) ? (that.state_code == null) : this.state_code.equals(that.state_code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state_code == null) ? 0 : state_code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address3> {
      @Override
      public Address3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String city = reader.readString($responseFields[1]);
        final String state_code = reader.readString($responseFields[2]);
        return new Address3(__typename, city, state_code);
      }
    }
  }

  /**
   * Immutable office value that nests a Photo3, a list of Phone4 and an Address3, each of which
   * may be null.
   */
  static public class Office2 {
    /**
     * The marshaller and Mapper address these entries by index 0 to 7. Any reorder must be
     * mirrored in both, and the factory used for each entry has to fit the read and write
     * calls made at that index.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("photo", "photo", new UnmodifiableMapBuilder<String, Object>(1)
            .put("https", true)
            .build(), true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fulfillment_id;

    final String name;

    final String href;

    final Photo3 photo;

    final String email;

    final List<Phone4> phones;

    final Address3 address;

    /**
     * The cached string and hash capture phones on first use. The list handed to the
     * constructor must therefore not change afterwards, or toString, hashCode and equals stop
     * agreeing.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. Every other argument, including the phones list and the
     * nested objects, may be null.
     */
    public Office2(String __typename, String fulfillment_id, String name,
            String href, Photo3 photo, String email,
            List<Phone4> phones, Address3 address) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fulfillment_id = fulfillment_id;
      this.name = name;
      this.href = href;
      this.photo = photo;
      this.email = email;
      this.phones = phones;
      this.address = address;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fulfillment_id() {
      return this.fulfillment_id;
    }

    public String name() {
      return this.name;
    }

    public String href() {
      return this.href;
    }

    public Photo3 photo() {
      return this.photo;
    }

    public String email() {
      return this.email;
    }

    public List<Phone4> phones() {
      return this.phones;
    }

    public Address3 address() {
      return this.address;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Office2.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Office2.this.fulfillment_id);
          writer.writeString($responseFields[2], Office2.this.name);
          writer.writeString($responseFields[3], Office2.this.href);
          // A null photo is written as null instead of calling marshaller on it. The
          // address at index 7 is handled the same way.
          writer.writeObject($responseFields[4], Office2.this.photo != null ? Office2.this.photo.marshaller() : null);
          writer.writeString($responseFields[5], Office2.this.email);
          writer.writeList($responseFields[6], Office2.this.phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast relies on items being the phones list passed just
              // above. Every element is dereferenced, so the list must hold no null
              // entries.
              for (Phone4 phones : (List<Phone4>) items) {
                listItemWriter.writeObject(phones.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[7], Office2.this.address != null ? Office2.this.address.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Office2{"
            + "__typename=" + __typename + ", "
            + "fulfillment_id=" + fulfillment_id + ", "
            + "name=" + name + ", "
            + "href=" + href + ", "
            + "photo=" + photo + ", "
            + "email=" + email + ", "
            + "phones=" + phones + ", "
            + "address=" + address
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Office2) {
        Office2 that = (Office2) o;
        return this.__typename.equals(that.__typename)
            && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
            && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
            && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
            && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
            && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
            && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
            && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        // The hash must be stored before the flag is raised. A thread that reads the flag
        // as true then reads this value, not the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Office2> {
      /**
       * The child mappers are created once per Office2.Mapper and reused for every object it
       * reads. They hold no state, so one instance can serve repeated calls.
       */
      final Photo3.Mapper photo3FieldMapper = new Photo3.Mapper();
      final Phone4.Mapper phone4FieldMapper = new Phone4.Mapper();
      final Address3.Mapper address3FieldMapper = new Address3.Mapper();

      @Override
      public Office2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fulfillment_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String href = reader.readString($responseFields[3]);
        final Photo3 photo = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Photo3>() {
          @Override
          public Photo3 read(ResponseReader reader) {
            return photo3FieldMapper.map(reader);
          }
        });
        final String email = reader.readString($responseFields[5]);
        // Each list element is read as a nested object through the same shared Phone4
        // mapper.
        final List<Phone4> phones = reader.readList($responseFields[6], new ResponseReader.ListReader<Phone4>() {
          @Override
          public Phone4 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Phone4>() {
              @Override
              public Phone4 read(ResponseReader reader) {
                return phone4FieldMapper.map(reader);
              }
            });
          }
        });
        final Address3 address = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Address3>() {
          @Override
          public Address3 read(ResponseReader reader) {
            return address3FieldMapper.map(reader);
          }
        });
        return new Office2(__typename, fulfillment_id, name, href, photo, email, phones, address);
      }
    }
  }

  /**
   * A response model with four string fields. Only __typename is required.
   */
  public static class Builder2 {
    /**
     * Positions in this table are used by marshaller() and Mapper.map(), so keep all three in the
     * same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String href;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder2(String __typename, String name, String href,
        String logo) {
      // __typename is required, and equals and hashCode dereference it without a check. name, href
      // and logo may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.href = href;
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String href() {
      return this.href;
    }

    public String logo() {
      return this.logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], href);
          writer.writeString($responseFields[3], logo);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached, and a race only rebuilds the same text. It includes
      // nested objects and the phones list through their own toString.
      if ($toString == null) {
        $toString = "Builder2{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "href=" + href + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Builder2) {
        Builder2 that = (Builder2) o;
        // null matches only null for the optional fields. __typename is compared directly because
        // it is required.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both miss the cache and compute the hash. That is harmless because every
      // field is final, so both arrive at the same value.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with null
        // counting as 0. Int overflow wraps silently. For a __typename of "A": 1 * 1000003 =
        // 1000003, and XOR 65 ("A".hashCode()) gives 999938 before the next multiply. Every field
        // compared in equals is mixed in here, which keeps equal objects hashing alike. A new
        // field has to be added to both methods.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, and both are volatile, so a thread that sees the
        // flag as true also sees the finished hash. Swapping these two writes could let another
        // thread return the default 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Builder2> {
      @Override
      public Builder2 map(ResponseReader reader) {
        // Reads use the same indices as marshaller(), so a field added to the table needs a
        // matching read here and a matching write there.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String href = reader.readString($responseFields[2]);
        final String logo = reader.readString($responseFields[3]);
        return new Builder2(__typename, name, href, logo);
      }
    }
  }

  /**
   * A response model for one phone entry. It appears as a list element inside Advertiser1.
   */
  public static class Phone3 {
    /**
     * The two Boolean entries at the end are built with a different factory than the strings. They
     * are read and written by different calls, so their positions must stay in step with the
     * mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ext", "ext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("trackable", "trackable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("primary", "primary", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String number;

    final String type;

    final String ext;

    /**
     * This is Boolean rather than boolean so that a missing value stays null and is distinct from
     * false. The same applies to primary.
     */
    final Boolean trackable;

    final Boolean primary;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Phone3(String __typename, String number, String type,
        String ext, Boolean trackable, Boolean primary) {
      // __typename is required. Every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.number = number;
      this.type = type;
      this.ext = ext;
      this.trackable = trackable;
      this.primary = primary;
    }

    public String __typename() {
      return this.__typename;
    }

    public String number() {
      return this.number;
    }

    public String type() {
      return this.type;
    }

    public String ext() {
      return this.ext;
    }

    public Boolean trackable() {
      return this.trackable;
    }

    public Boolean primary() {
      return this.primary;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], number);
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], ext);
          // The two Boolean fields go through a different writer call than the string fields.
          writer.writeBoolean($responseFields[4], trackable);
          writer.writeBoolean($responseFields[5], primary);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone3{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
          + "type=" + type + ", "
          + "ext=" + ext + ", "
          + "trackable=" + trackable + ", "
          + "primary=" + primary
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Phone3) {
        Phone3 that = (Phone3) o;
        return this.__typename.equals(that.__typename)
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.ext == null) ? (that.ext == null) : this.ext.equals(that.ext))
         && ((this.trackable == null) ? (that.trackable == null) : this.trackable.equals(that.trackable))
         && ((this.primary == null) ? (that.primary == null) : this.primary.equals(that.primary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the six fields in table order with the same 1000003 multiply-and-XOR scheme.
      // Reordering the steps changes the hash but not equality.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (ext == null) ? 0 : ext.hashCode();
        h *= 1000003;
        h ^= (trackable == null) ? 0 : trackable.hashCode();
        h *= 1000003;
        h ^= (primary == null) ? 0 : primary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone3> {
      @Override
      public Phone3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String number = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String ext = reader.readString($responseFields[3]);
        // The Boolean fields use a different reader call than the strings. Switching one to a
        // string read would change its type.
        final Boolean trackable = reader.readBoolean($responseFields[4]);
        final Boolean primary = reader.readBoolean($responseFields[5]);
        return new Phone3(__typename, number, type, ext, trackable, primary);
      }
    }
  }

  public static class Advertiser1 {
    /**
     * Entries are addressed by position in marshaller() and Mapper.map(), so inserting or
     * reordering an entry here shifts every index that follows it. Entry 1 is built with
     * CustomType.ID and is cast to ResponseField.CustomTypeField wherever it is used, so it must
     * stay a custom-type entry. The photo entry is the only one that passes an argument map: a
     * single pair, https=true, which is why its map builder is sized 1. Every other entry passes
     * null for arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state_license", "state_license", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("builder", "builder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("office", "office", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("broker", "broker", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("photo", "photo", new UnmodifiableMapBuilder<String, Object>(1)
        .put(
          "https"
          ,
        true
        )
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("rental_management", "rental_management", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This is the only field in Advertiser1 that must be present. All twelve other fields are
     * optional.
     */
    final String __typename;

    final String fulfillment_id;

    final String name;

    final String type;

    final String email;

    final String href;

    final String state_license;

    /**
     * Held as given, and compared and hashed through List.equals and List.hashCode, so element
     * order matters.
     */
    final List<Phone3> phones;

    final Builder2 builder;

    final Office2 office;

    final Broker1 broker;

    final Photo4 photo;

    final Rental_management rental_management;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Advertiser1(String __typename, String fulfillment_id,
        String name, String type, String email, String href,
        String state_license, List<Phone3> phones, Builder2 builder,
        Office2 office, Broker1 broker, Photo4 photo,
        Rental_management rental_management) {
      // Only __typename is declared non-nullable in $responseFields. equals and hashCode
      // dereference it directly, so it must never be null. Every other argument, including phones
      // and the nested objects, may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fulfillment_id = fulfillment_id;
      this.name = name;
      this.type = type;
      this.email = email;
      this.href = href;
      this.state_license = state_license;
      this.phones = phones;
      this.builder = builder;
      this.office = office;
      this.broker = broker;
      this.photo = photo;
      this.rental_management = rental_management;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fulfillment_id() {
      return this.fulfillment_id;
    }

    public String name() {
      return this.name;
    }

    public String type() {
      return this.type;
    }

    public String email() {
      return this.email;
    }

    public String href() {
      return this.href;
    }

    public String state_license() {
      return this.state_license;
    }

    public List<Phone3> phones() {
      return this.phones;
    }

    public Builder2 builder() {
      return this.builder;
    }

    public Office2 office() {
      return this.office;
    }

    public Broker1 broker() {
      return this.broker;
    }

    public Photo4 photo() {
      return this.photo;
    }

    public Rental_management rental_management() {
      return this.rental_management;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast only works because entry 1 was built as a custom-type field. The mapper makes
          // the same cast when reading and then casts the value it gets back to String.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], fulfillment_id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], type);
          writer.writeString($responseFields[4], email);
          writer.writeString($responseFields[5], href);
          writer.writeString($responseFields[6], state_license);
          // Phones are written one element at a time, each Phone3 through its own marshaller. The
          // unchecked cast in the loop holds only while the list element type stays Phone3.
          writer.writeList($responseFields[7], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Phone3 $item : (List<Phone3>) items) {
               listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Every nested field is handed to the writer, even when it is absent, with a null
          // marshaller in its place. No field is skipped, so the writes stay aligned with
          // $responseFields.
          writer.writeObject($responseFields[8], builder != null ? builder.marshaller() : null);
          writer.writeObject($responseFields[9], office != null ? office.marshaller() : null);
          writer.writeObject($responseFields[10], broker != null ? broker.marshaller() : null);
          writer.writeObject($responseFields[11], photo != null ? photo.marshaller() : null);
          writer.writeObject($responseFields[12], rental_management != null ? rental_management.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Advertiser1{"
          + "__typename=" + __typename + ", "
          + "fulfillment_id=" + fulfillment_id + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "email=" + email + ", "
          + "href=" + href + ", "
          + "state_license=" + state_license + ", "
          + "phones=" + phones + ", "
          + "builder=" + builder + ", "
          + "office=" + office + ", "
          + "broker=" + broker + ", "
          + "photo=" + photo + ", "
          + "rental_management=" + rental_management
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Advertiser1) {
        Advertiser1 that = (Advertiser1) o;
        // __typename is compared without a null check because it is required. For every other
        // field, null matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.state_license == null) ? (that.state_license == null) : this.state_license.equals(that.state_license))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
         && ((this.builder == null) ? (that.builder == null) : this.builder.equals(that.builder))
         && ((this.office == null) ? (that.office == null) : this.office.equals(that.office))
         && ((this.broker == null) ? (that.broker == null) : this.broker.equals(that.broker))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
         && ((this.rental_management == null) ? (that.rental_management == null) : this.rental_management.equals(that.rental_management));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (state_license == null) ? 0 : state_license.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (builder == null) ? 0 : builder.hashCode();
        h *= 1000003;
        h ^= (office == null) ? 0 : office.hashCode();
        h *= 1000003;
        h ^= (broker == null) ? 0 : broker.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        h *= 1000003;
        h ^= (rental_management == null) ? 0 : rental_management.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Advertiser1> {
      /**
       * There is one sub-mapper per nested type. Each is created along with this Mapper and reused
       * on every map call.
       */
      final Phone3.Mapper phone3FieldMapper = new Phone3.Mapper();

      final Builder2.Mapper builder2FieldMapper = new Builder2.Mapper();

      final Office2.Mapper office2FieldMapper = new Office2.Mapper();

      final Broker1.Mapper broker1FieldMapper = new Broker1.Mapper();

      final Photo4.Mapper photo4FieldMapper = new Photo4.Mapper();

      final Rental_management.Mapper rental_managementFieldMapper = new Rental_management.Mapper();

      @Override
      public Advertiser1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read returns an Object, and the String cast matches the type of the
        // fulfillment_id field.
        final String fulfillment_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        final String email = reader.readString($responseFields[4]);
        final String href = reader.readString($responseFields[5]);
        final String state_license = reader.readString($responseFields[6]);
        // Each phones item is read as an object and passed to the shared Phone3 mapper. The reads
        // follow the same index order as the marshaller, so the two must change together.
        final List<Phone3> phones = reader.readList($responseFields[7], new ResponseReader.ListReader<Phone3>() {
          @Override
          public Phone3 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Phone3>() {
              @Override
              public Phone3 read(ResponseReader reader) {
                return phone3FieldMapper.map(reader);
              }
            });
          }
        });
        final Builder2 builder = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Builder2>() {
          @Override
          public Builder2 read(ResponseReader reader) {
            return builder2FieldMapper.map(reader);
          }
        });
        final Office2 office = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Office2>() {
          @Override
          public Office2 read(ResponseReader reader) {
            return office2FieldMapper.map(reader);
          }
        });
        final Broker1 broker = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Broker1>() {
          @Override
          public Broker1 read(ResponseReader reader) {
            return broker1FieldMapper.map(reader);
          }
        });
        final Photo4 photo = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Photo4>() {
          @Override
          public Photo4 read(ResponseReader reader) {
            return photo4FieldMapper.map(reader);
          }
        });
        final Rental_management rental_management = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Rental_management>() {
          @Override
          public Rental_management read(ResponseReader reader) {
            return rental_managementFieldMapper.map(reader);
          }
        });
        return new Advertiser1(__typename, fulfillment_id, name, type, email, href, state_license, phones, builder, office, broker, photo, rental_management);
      }
    }
  }

  /**
   * A response model with a required __typename and an optional description.
   */
  public static class Special {
    /**
     * The marshaller and the mapper both index this table by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Special(String __typename, String description) {
      // __typename is required because equals and hashCode dereference it. description may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Special{"
          + "__typename=" + __typename + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Special) {
        Special that = (Special) o;
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With description null this hashes to (1000003 ^ __typename.hashCode()) * 1000003, because
      // a null field contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Special> {
      @Override
      public Special map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        return new Special(__typename, description);
      }
    }
  }

  /**
   * Image reference with a required __typename and an optional href.
   */
  public static class Photo2 {
    /**
     * marshaller and Mapper address this table by position, so entries must stay in the order the
     * fields are written and read. Inserting a field means shifting every later index in both
     * places.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("href", "href", null, true, Collections.emptyList()) };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo2(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // href is stored as given. Null is a valid value here, and equals, hashCode and toString all
      // handle it.
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    /**
     * Each call returns a new marshaller bound to this instance. It writes the fields in table
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Photo2.this.__typename);
          writer.writeString($responseFields[1], Photo2.this.href);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached, and since the fields are final it never goes stale. A
      // null href appears as "href=null".
      if (this.$toString == null) {
        this.$toString = "Photo2{"
          + "__typename=" + this.__typename + ", "
          + "href=" + this.href
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo2) {
        Photo2 that = (Photo2) o;
        // __typename is compared without a null check, so equals and hashCode depend on the
        // constructor never storing null here. Every other field is compared null-safely, and two
        // nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached, which holds only because every field it reads is
      // final. Two threads may both compute it at the same time, and that is harmless since they
      // get the same number.
      if (!this.$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with a null
        // field adding 0. For __typename "A" (hash 65), h after the first field is 1000003 ^ 65 =
        // 999938, and later products wrap around in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.href == null) ? 0 : this.href.hashCode();
        // Store the hash before raising the flag. Both fields are volatile, so a thread that sees
        // $hashCodeMemoized true also sees this value. Swapping the two writes would let another
        // thread return the default 0.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Reads the fields in table order and builds a new Photo2 on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<Photo2> {
      @Override
      public Photo2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Photo2(__typename, href);
      }
    }
  }

  /**
   * Advertiser record. Only __typename is required, and every other field may be null, including
   * the nested photo.
   */
  public static class Consumer_advertiser1 {
    /**
     * marshal and map rely on this index order: photo sits at 8, show_realtor_logo at 9 and hours
     * at 10.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("advertiser_id", "advertiser_id", null, true, Collections.emptyList()), ResponseField.forString("office_id", "office_id", null, true, Collections.emptyList()), ResponseField.forString("agent_id", "agent_id", null, true, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forString("phone", "phone", null, true, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forString("href", "href", null, true, Collections.emptyList()), ResponseField.forObject("photo", "photo", null, true, Collections.emptyList()), ResponseField.forBoolean("show_realtor_logo", "show_realtor_logo", null, true, Collections.emptyList()), ResponseField.forString("hours", "hours", null, true, Collections.emptyList()) };

    final String __typename;

    final String advertiser_id;

    final String office_id;

    final String agent_id;

    final String name;

    final String phone;

    final CONSUMER_ADVERTISER_TYPE type;

    final String href;

    final Photo2 photo;

    final Boolean show_realtor_logo;

    final String hours;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Consumer_advertiser1(String __typename, String advertiser_id, String office_id, String agent_id, String name, String phone, CONSUMER_ADVERTISER_TYPE type, String href, Photo2 photo, Boolean show_realtor_logo, String hours) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.advertiser_id = advertiser_id;
      this.office_id = office_id;
      this.agent_id = agent_id;
      this.name = name;
      this.phone = phone;
      this.type = type;
      this.href = href;
      this.photo = photo;
      this.show_realtor_logo = show_realtor_logo;
      this.hours = hours;
    }

    public String __typename() {
      return this.__typename;
    }

    public String advertiser_id() {
      return this.advertiser_id;
    }

    public String office_id() {
      return this.office_id;
    }

    public String agent_id() {
      return this.agent_id;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public CONSUMER_ADVERTISER_TYPE type() {
      return this.type;
    }

    public String href() {
      return this.href;
    }

    public Photo2 photo() {
      return this.photo;
    }

    public Boolean show_realtor_logo() {
      return this.show_realtor_logo;
    }

    public String hours() {
      return this.hours;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Consumer_advertiser1.this.__typename);
          writer.writeString($responseFields[1], Consumer_advertiser1.this.advertiser_id);
          writer.writeString($responseFields[2], Consumer_advertiser1.this.office_id);
          writer.writeString($responseFields[3], Consumer_advertiser1.this.agent_id);
          writer.writeString($responseFields[4], Consumer_advertiser1.this.name);
          writer.writeString($responseFields[5], Consumer_advertiser1.this.phone);
          // The enum is written as its raw string so that map can rebuild it with safeValueOf. A
          // null type is written as null rather than calling rawValue on it.
          writer.writeString($responseFields[6], Consumer_advertiser1.this.type != null ? Consumer_advertiser1.this.type.getRawValue() : null);
          writer.writeString($responseFields[7], Consumer_advertiser1.this.href);
          // The nested Photo2 supplies its own marshaller, and a null photo is passed on as null.
          writer.writeObject($responseFields[8], Consumer_advertiser1.this.photo != null ? Consumer_advertiser1.this.photo.marshaller() : null);
          writer.writeBoolean($responseFields[9], Consumer_advertiser1.this.show_realtor_logo);
          writer.writeString($responseFields[10], Consumer_advertiser1.this.hours);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Consumer_advertiser1{"
          + "__typename=" + this.__typename + ", "
          + "advertiser_id=" + this.advertiser_id + ", "
          + "office_id=" + this.office_id + ", "
          + "agent_id=" + this.agent_id + ", "
          + "name=" + this.name + ", "
          + "phone=" + this.phone + ", "
          + "type=" + this.type + ", "
          + "href=" + this.href + ", "
          + "photo=" + this.photo + ", "
          + "show_realtor_logo=" + this.show_realtor_logo + ", "
          + "hours=" + this.hours
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Consumer_advertiser1) {
        Consumer_advertiser1 that = (Consumer_advertiser1) o;
        return this.__typename.equals(that.__typename)
         && ((this.advertiser_id == null) ? (that.advertiser_id == null) : this.advertiser_id.equals(that.advertiser_id))
         && ((this.office_id == null) ? (that.office_id == null) : this.office_id.equals(that.office_id))
         && ((this.agent_id == null) ? (that.agent_id == null) : this.agent_id.equals(that.agent_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
         && ((this.show_realtor_logo == null) ? (that.show_realtor_logo == null) : this.show_realtor_logo.equals(that.show_realtor_logo))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.advertiser_id == null) ? 0 : this.advertiser_id.hashCode();
        h *= 1000003;
        h ^= (this.office_id == null) ? 0 : this.office_id.hashCode();
        h *= 1000003;
        h ^= (this.agent_id == null) ? 0 : this.agent_id.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.href == null) ? 0 : this.href.hashCode();
        h *= 1000003;
        // photo contributes its own cached hash, so two equal photos give the same contribution
        // here.
        h ^= (this.photo == null) ? 0 : this.photo.hashCode();
        h *= 1000003;
        h ^= (this.show_realtor_logo == null) ? 0 : this.show_realtor_logo.hashCode();
        h *= 1000003;
        h ^= (this.hours == null) ? 0 : this.hours.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Consumer_advertiser1> {
      /**
       * Photo2.Mapper has no fields, so one instance is reused for every photo this mapper reads.
       */
      final Photo2.Mapper photo2FieldMapper = new Photo2.Mapper();

      @Override
      public Consumer_advertiser1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String advertiser_id = reader.readString($responseFields[1]);
        final String office_id = reader.readString($responseFields[2]);
        final String agent_id = reader.readString($responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final String phone = reader.readString($responseFields[5]);
        final CONSUMER_ADVERTISER_TYPE type;
        // type is read as a string first and converted only when a string is present. A missing
        // value leaves type null and never reaches safeValueOf.
        String consumer_advertiser_typeStr = reader.readString($responseFields[6]);
        if (consumer_advertiser_typeStr != null) {
          type = CONSUMER_ADVERTISER_TYPE.Companion.safeValueOf(consumer_advertiser_typeStr);
        } else {
          type = null;
        }
        final String href = reader.readString($responseFields[7]);
        // The callback runs the nested Photo2 mapper against the reader it is given for the photo
        // object.
        final Photo2 photo = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Photo2>() {
          @Override
          public Photo2 read(ResponseReader reader) {
            return photo2FieldMapper.map(reader);
          }
        });
        // show_realtor_logo is kept as a Boolean, so null stays distinct from false in equals,
        // hashCode and toString.
        final Boolean show_realtor_logo = reader.readBoolean($responseFields[9]);
        final String hours = reader.readString($responseFields[10]);
        return new Consumer_advertiser1(__typename, advertiser_id, office_id, agent_id, name, phone, type, href, photo, show_realtor_logo, hours);
      }
    }
  }

  /**
   * Branding data for a listing. Only __typename is required, and type is an enum rebuilt from its
   * raw string.
   */
  public static class Branding {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forString("photo", "photo", null, true, Collections.emptyList()), ResponseField.forString("name", "name", null, true, Collections.emptyList()), ResponseField.forString("phone", "phone", null, true, Collections.emptyList()), ResponseField.forString("slogan", "slogan", null, true, Collections.emptyList()), ResponseField.forString("accent_color", "accent_color", null, true, Collections.emptyList()) };

    final String __typename;

    final BrandingType type;

    final String photo;

    final String name;

    final String phone;

    final String slogan;

    final String accent_color;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Branding(String __typename, BrandingType type, String photo, String name, String phone, String slogan, String accent_color) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.photo = photo;
      this.name = name;
      this.phone = phone;
      this.slogan = slogan;
      this.accent_color = accent_color;
    }

    public String __typename() {
      return this.__typename;
    }

    public BrandingType type() {
      return this.type;
    }

    public String photo() {
      return this.photo;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public String slogan() {
      return this.slogan;
    }

    public String accent_color() {
      return this.accent_color;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Branding.this.__typename);
          writer.writeString($responseFields[1], Branding.this.type != null ? Branding.this.type.getRawValue() : null);
          writer.writeString($responseFields[2], Branding.this.photo);
          writer.writeString($responseFields[3], Branding.this.name);
          writer.writeString($responseFields[4], Branding.this.phone);
          writer.writeString($responseFields[5], Branding.this.slogan);
          writer.writeString($responseFields[6], Branding.this.accent_color);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Branding{"
          + "__typename=" + this.__typename + ", "
          + "type=" + this.type + ", "
          + "photo=" + this.photo + ", "
          + "name=" + this.name + ", "
          + "phone=" + this.phone + ", "
          + "slogan=" + this.slogan + ", "
          + "accent_color=" + this.accent_color
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Branding) {
        Branding that = (Branding) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.slogan == null) ? (that.slogan == null) : this.slogan.equals(that.slogan))
         && ((this.accent_color == null) ? (that.accent_color == null) : this.accent_color.equals(that.accent_color));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This reads the same volatile flag as the other classes. The unqualified name refers to
      // this instance's field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.photo == null) ? 0 : this.photo.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (this.slogan == null) ? 0 : this.slogan.hashCode();
        h *= 1000003;
        h ^= (this.accent_color == null) ? 0 : this.accent_color.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Branding> {
      @Override
      public Branding map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final BrandingType type;
        // Same null handling as in Consumer_advertiser1: only a present string is converted to
        // BrandingType.
        String brandingTypeStr = reader.readString($responseFields[1]);
        if (brandingTypeStr != null) {
          type = BrandingType.Companion.safeValueOf(brandingTypeStr);
        } else {
          type = null;
        }
        final String photo = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        final String slogan = reader.readString($responseFields[5]);
        final String accent_color = reader.readString($responseFields[6]);
        return new Branding(__typename, type, photo, name, phone, slogan, accent_color);
      }
    }
  }

  /**
   * Market figures held as nullable Double values. Only __typename is required.
   */
  public static class Housing_market {
    /**
     * The four figures sit at indices 1 to 4, and __typename stays at 0 as in every class here.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("median_price_per_sqft", "median_price_per_sqft", null, true, Collections.emptyList()), ResponseField.forDouble("median_sold_price", "median_sold_price", null, true, Collections.emptyList()), ResponseField.forDouble("median_listing_price", "median_listing_price", null, true, Collections.emptyList()), ResponseField.forDouble("median_days_on_market", "median_days_on_market", null, true, Collections.emptyList()) };

    final String __typename;

    final Double median_price_per_sqft;

    final Double median_sold_price;

    final Double median_listing_price;

    final Double median_days_on_market;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Housing_market(String __typename, Double median_price_per_sqft, Double median_sold_price, Double median_listing_price, Double median_days_on_market) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.median_price_per_sqft = median_price_per_sqft;
      this.median_sold_price = median_sold_price;
      this.median_listing_price = median_listing_price;
      this.median_days_on_market = median_days_on_market;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double median_price_per_sqft() {
      return this.median_price_per_sqft;
    }

    public Double median_sold_price() {
      return this.median_sold_price;
    }

    public Double median_listing_price() {
      return this.median_listing_price;
    }

    public Double median_days_on_market() {
      return this.median_days_on_market;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Housing_market.this.__typename);
          writer.writeDouble($responseFields[1], Housing_market.this.median_price_per_sqft);
          writer.writeDouble($responseFields[2], Housing_market.this.median_sold_price);
          writer.writeDouble($responseFields[3], Housing_market.this.median_listing_price);
          writer.writeDouble($responseFields[4], Housing_market.this.median_days_on_market);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Housing_market{"
          + "__typename=" + this.__typename + ", "
          + "median_price_per_sqft=" + this.median_price_per_sqft + ", "
          + "median_sold_price=" + this.median_sold_price + ", "
          + "median_listing_price=" + this.median_listing_price + ", "
          + "median_days_on_market=" + this.median_days_on_market
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Housing_market) {
        Housing_market that = (Housing_market) o;
        // The Double fields use Double.equals, which compares bit patterns. Two NaN values count
        // as equal, while 0.0 and -0.0 do not. Double.hashCode follows the same rule, so equals
        // and hashCode stay consistent.
        return this.__typename.equals(that.__typename)
         && ((this.median_price_per_sqft == null) ? (that.median_price_per_sqft == null) : this.median_price_per_sqft.equals(that.median_price_per_sqft))
         && ((this.median_sold_price == null) ? (that.median_sold_price == null) : this.median_sold_price.equals(that.median_sold_price))
         && ((this.median_listing_price == null) ? (that.median_listing_price == null) : this.median_listing_price.equals(that.median_listing_price))
         && ((this.median_days_on_market == null) ? (that.median_days_on_market == null) : this.median_days_on_market.equals(that.median_days_on_market));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.median_price_per_sqft == null) ? 0 : this.median_price_per_sqft.hashCode();
        h *= 1000003;
        h ^= (this.median_sold_price == null) ? 0 : this.median_sold_price.hashCode();
        h *= 1000003;
        h ^= (this.median_listing_price == null) ? 0 : this.median_listing_price.hashCode();
        h *= 1000003;
        h ^= (this.median_days_on_market == null) ? 0 : this.median_days_on_market.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Housing_market> {
      @Override
      public Housing_market map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double median_price_per_sqft = reader.readDouble($responseFields[1]);
        final Double median_sold_price = reader.readDouble($responseFields[2]);
        final Double median_listing_price = reader.readDouble($responseFields[3]);
        final Double median_days_on_market = reader.readDouble($responseFields[4]);
        return new Housing_market(__typename, median_price_per_sqft, median_sold_price, median_listing_price, median_days_on_market);
      }
    }
  }

  public static class Geo_statistics {
    /**
     * The marshaller and the Mapper both address these entries by index. The array order, the
     * write order and the read order must stay in step, and inserting a field means shifting every
     * index after it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("housing_market", "housing_market", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Housing_market housing_market;

    /**
     * Transient keeps the cached string and hash out of any serialized form. They are rebuilt on
     * demand.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash result and cannot mark "not yet
     * computed". All fields are final, so a cached hash never goes stale.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename goes through Utils.checkNotNull. housing_market is stored as given and may be null.
     */
    public Geo_statistics(String __typename, Housing_market housing_market) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.housing_market = housing_market;
    }

    public String __typename() {
      return this.__typename;
    }

    public Housing_market housing_market() {
      return this.housing_market;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A nested object is written through its own marshaller, or as null when absent.
          writer.writeObject($responseFields[1], housing_market != null ? housing_market.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string on first use. That is harmless because the fields
      // are final and both build the same result, and volatile publishes the finished string.
      if ($toString == null) {
        $toString = "Geo_statistics{"
          + "__typename=" + __typename + ", "
          + "housing_market=" + housing_market
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geo_statistics) {
        Geo_statistics that = (Geo_statistics) o;
        // __typename is dereferenced without a null check here and in hashCode, so it must never
        // be null. The constructor passes it through Utils.checkNotNull with the message "__typename ==
        // null". The other fields may be null, and two nulls compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.housing_market == null) ? (that.housing_market == null) : this.housing_market.equals(that.housing_market));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, and int overflow wraps. A null
      // field adds 0. For example, if __typename hashed to 5 and housing_market were null, h =
      // (1000003 ^ 5) * 1000003 = 1000006 * 1000003, which wraps to -718379950.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (housing_market == null) ? 0 : housing_market.hashCode();
        $hashCode = h;
        // Set the flag only after $hashCode is written. Both fields are volatile, so a thread that
        // reads the flag as true also sees the stored hash. Swapping these two lines would let
        // another thread return 0 as the hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Geo_statistics> {
      /**
       * One nested mapper is created per Mapper and reused for every housing_market read.
       */
      final Housing_market.Mapper housing_marketFieldMapper = new Housing_market.Mapper();

      @Override
      public Geo_statistics map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested object is read through a callback that hands the sub-reader to
        // housing_marketFieldMapper.
        final Housing_market housing_market = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Housing_market>() {
          @Override
          public Housing_market read(ResponseReader reader) {
            return housing_marketFieldMapper.map(reader);
          }
        });
        return new Geo_statistics(__typename, housing_market);
      }
    }
  }

  /**
   * Neighborhood information for the subject property
   */
  public static class Neighborhood {
    /**
     * Index 2 holds the nested geo_statistics object. It is read by geo_statisticsFieldMapper and
     * written through Geo_statistics.marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("geo_statistics", "geo_statistics", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Name of the neighborhood where the property is located
     */
    final String name;

    /**
     * Geographical statistics of the neighborhood where the property is located
     */
    final Geo_statistics geo_statistics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Neighborhood(String __typename, String name, Geo_statistics geo_statistics) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.geo_statistics = geo_statistics;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Name of the neighborhood where the property is located
     */
    public String name() {
      return this.name;
    }

    /**
     * Geographical statistics of the neighborhood where the property is located
     */
    public Geo_statistics geo_statistics() {
      return this.geo_statistics;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeObject($responseFields[2], geo_statistics != null ? geo_statistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenating geo_statistics calls its toString, so the first call here also caches the
        // nested strings.
        $toString = "Neighborhood{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "geo_statistics=" + geo_statistics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Neighborhood) {
        Neighborhood that = (Neighborhood) o;
        // The geo_statistics comparison recurses into Geo_statistics.equals and from there into
        // housing_market.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.geo_statistics == null) ? (that.geo_statistics == null) : this.geo_statistics.equals(that.geo_statistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (geo_statistics == null) ? 0 : geo_statistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Neighborhood> {
      final Geo_statistics.Mapper geo_statisticsFieldMapper = new Geo_statistics.Mapper();

      @Override
      public Neighborhood map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Geo_statistics geo_statistics = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Geo_statistics>() {
          @Override
          public Geo_statistics read(ResponseReader reader) {
            return geo_statisticsFieldMapper.map(reader);
          }
        });
        // __typename and name are both String, so swapping them here would compile without
        // complaint.
        return new Neighborhood(__typename, name, geo_statistics);
      }
    }
  }

  /**
   * Geographical information of the subject property
   */
  public static class County {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fips_code", "fips_code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Federal Information Processing Standards (FIPS) code assigned to each county in the
     * United States which helps uniquely identify counties
     */
    final String fips_code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * fips_code is kept as a String, so any leading zeros in the code are preserved.
     */
    public County(String __typename, String fips_code) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fips_code = fips_code;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Federal Information Processing Standards (FIPS) code assigned to each county in the
     * United States which helps uniquely identify counties
     */
    public String fips_code() {
      return this.fips_code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fips_code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "County{"
          + "__typename=" + __typename + ", "
          + "fips_code=" + fips_code
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof County) {
        County that = (County) o;
        return this.__typename.equals(that.__typename)
         && ((this.fips_code == null) ? (that.fips_code == null) : this.fips_code.equals(that.fips_code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fips_code == null) ? 0 : fips_code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<County> {
      @Override
      public County map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fips_code = reader.readString($responseFields[1]);
        return new County(__typename, fips_code);
      }
    }
  }

  /**
   * Coordinate of the location as per the property address
   */
  public static class Coordinate {
    /**
     * lat and lon are read and written as Double, and each may be null independently of the other.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lon", "lon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Latitude for the property
     */
    final Double lat;

    /**
     * Longitude for the property
     */
    final Double lon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Coordinate(String __typename, Double lat, Double lon) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lon = lon;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Latitude for the property
     */
    public Double lat() {
      return this.lat;
    }

    /**
     * Longitude for the property
     */
    public Double lon() {
      return this.lon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], lat);
          writer.writeDouble($responseFields[2], lon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinate{"
          + "__typename=" + __typename + ", "
          + "lat=" + lat + ", "
          + "lon=" + lon
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinate) {
        Coordinate that = (Coordinate) o;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // Double.hashCode follows the same rule, so equals and hashCode stay consistent.
        return this.__typename.equals(that.__typename)
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lon == null) ? (that.lon == null) : this.lon.equals(that.lon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lon == null) ? 0 : lon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Coordinate> {
      @Override
      public Coordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double lat = reader.readDouble($responseFields[1]);
        final Double lon = reader.readDouble($responseFields[2]);
        return new Coordinate(__typename, lat, lon);
      }
    }
  }

  /**
   * Address of the listing
   */
  public static class Address2 {
    /**
     * There are seven entries. Indices 0 to 5 are strings and index 6 is the nested coordinate,
     * matching both the marshal order and the map order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("line", "line", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state_code", "state_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postal_code", "postal_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coordinate", "coordinate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Address of the property
     */
    final String line;

    /**
     * City of the property
     */
    final String city;

    /**
     * State code of the property
     */
    final String state_code;

    /**
     * Postal Code for the property
     */
    final String postal_code;

    /**
     * State where the property is located
     */
    final String state;

    /**
     * Coordinate of the location as per the property address
     */
    final Coordinate coordinate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address2(String __typename, String line, String city, String state_code,
        String postal_code, String state, Coordinate coordinate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.line = line;
      this.city = city;
      this.state_code = state_code;
      this.postal_code = postal_code;
      this.state = state;
      this.coordinate = coordinate;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Address of the property
     */
    public String line() {
      return this.line;
    }

    /**
     * City of the property
     */
    public String city() {
      return this.city;
    }

    /**
     * State code of the property
     */
    public String state_code() {
      return this.state_code;
    }

    /**
     * Postal Code for the property
     */
    public String postal_code() {
      return this.postal_code;
    }

    /**
     * State where the property is located
     */
    public String state() {
      return this.state;
    }

    /**
     * Coordinate of the location as per the property address
     */
    public Coordinate coordinate() {
      return this.coordinate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], line);
          writer.writeString($responseFields[2], city);
          writer.writeString($responseFields[3], state_code);
          writer.writeString($responseFields[4], postal_code);
          writer.writeString($responseFields[5], state);
          writer.writeObject($responseFields[6], coordinate != null ? coordinate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address2{"
          + "__typename=" + __typename + ", "
          + "line=" + line + ", "
          + "city=" + city + ", "
          + "state_code=" + state_code + ", "
          + "postal_code=" + postal_code + ", "
          + "state=" + state + ", "
          + "coordinate=" + coordinate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address2) {
        Address2 that = (Address2) o;
        return this.__typename.equals(that.__typename)
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.state_code == null) ? (that.state_code == null) : this.state_code.equals(that.state_code))
         && ((this.postal_code == null) ? (that.postal_code == null) : this.postal_code.equals(that.postal_code))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.coordinate == null) ? (that.coordinate == null) : this.coordinate.equals(that.coordinate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Field order in this chain matters: swapping two fields, even two null ones, changes the
      // resulting hash, since each XOR is followed by a multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state_code == null) ? 0 : state_code.hashCode();
        h *= 1000003;
        h ^= (postal_code == null) ? 0 : postal_code.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (coordinate == null) ? 0 : coordinate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address2> {
      final Coordinate.Mapper coordinateFieldMapper = new Coordinate.Mapper();

      @Override
      public Address2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String line = reader.readString($responseFields[1]);
        final String city = reader.readString($responseFields[2]);
        final String state_code = reader.readString($responseFields[3]);
        final String postal_code = reader.readString($responseFields[4]);
        final String state = reader.readString($responseFields[5]);
        final Coordinate coordinate = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Coordinate>() {
          @Override
          public Coordinate read(ResponseReader reader) {
            return coordinateFieldMapper.map(reader);
          }
        });
        // Five adjacent constructor parameters are all String. A swapped argument would still
        // compile, so this call must follow the declared parameter order.
        return new Address2(__typename, line, city, state_code, postal_code, state, coordinate);
      }
    }
  }

  public static class Location {
    /**
     * The marshaller and the Mapper look up entries here by index, so the order is a contract.
     * Inserting or reordering an entry means renumbering every $responseFields[i] use in both, or
     * fields get written and read under the wrong names.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("address", "address", null, true, Collections.emptyList()),
        ResponseField.forObject("county", "county", null, true, Collections.emptyList()),
        ResponseField.forString("street_view_url", "street_view_url", null, true, Collections.emptyList()),
        ResponseField.forList("neighborhoods", "neighborhoods", null, true, Collections.emptyList())
    };

    final String __typename;

    final Address2 address;

    final County county;

    final String street_view_url;

    final List<Neighborhood> neighborhoods;

    /**
     * The toString and hashCode caches rely on every field being final. They stay correct only
     * while nested objects and lists are not changed after construction.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Location(String __typename, Address2 address, County county,
        String street_view_url, List<Neighborhood> neighborhoods) {
      // __typename must not be null, because equals and hashCode call methods on it without a null
      // check. All other fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
      this.county = county;
      this.street_view_url = street_view_url;
      // The list is stored as given, not copied. Mutating it after construction changes equals,
      // but the memoized hashCode and toString keep their old values.
      this.neighborhoods = neighborhoods;
    }

    public String __typename() {
      return this.__typename;
    }

    public Address2 address() {
      return this.address;
    }

    public County county() {
      return this.county;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null child object is written as null. Calling marshaller() on it would throw.
          writer.writeObject($responseFields[1], address != null ? address.marshaller() : null);
          writer.writeObject($responseFields[2], county != null ? county.marshaller() : null);
          writer.writeString($responseFields[3], street_view_url);
          // Each list element is written through its own marshaller, in list order.
          writer.writeList($responseFields[4], neighborhoods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Neighborhood item : (List<Neighborhood>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    public List<Neighborhood> neighborhoods() {
      return this.neighborhoods;
    }

    public String street_view_url() {
      return this.street_view_url;
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once. That is harmless because they produce equal
      // strings and either write may win.
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "address=" + address + ", "
          + "county=" + county + ", "
          + "street_view_url=" + street_view_url + ", "
          + "neighborhoods=" + neighborhoods
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test accepts subclasses, since these classes are not final. A subclass
      // instance with equal fields compares equal.
      if (o instanceof Location) {
        Location that = (Location) o;
        return this.__typename.equals(that.__typename)
         && (this.address == null ? that.address == null : this.address.equals(that.address))
         && (this.county == null ? that.county == null : this.county.equals(that.county))
         && (this.street_view_url == null ? that.street_view_url == null : this.street_view_url.equals(that.street_view_url))
         && (this.neighborhoods == null ? that.neighborhoods == null : this.neighborhoods.equals(that.neighborhoods));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile $hashCodeMemoized flag. A thread that sees the
      // flag set is then guaranteed to see the stored hash, so keep this write order.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiply-then-xor per field, with int overflow wrapping silently. The result starts at
        // 1, becomes 1000003 after the first multiply, then takes the __typename hash, then each
        // further field in turn. A null field contributes 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (county == null) ? 0 : county.hashCode();
        h *= 1000003;
        h ^= (street_view_url == null) ? 0 : street_view_url.hashCode();
        h *= 1000003;
        h ^= (neighborhoods == null) ? 0 : neighborhoods.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Location> {
      /**
       * Child mappers are created once per Mapper and reused for every object and list element it
       * maps, instead of one per item.
       */
      final Address2.Mapper address2FieldMapper = new Address2.Mapper();

      final County.Mapper countyFieldMapper = new County.Mapper();

      final Neighborhood.Mapper neighborhoodFieldMapper = new Neighborhood.Mapper();

      @Override
      public Location map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields, one entry per index.
        final String __typename = reader.readString($responseFields[0]);
        final Address2 address = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Address2>() {
          @Override
          public Address2 read(ResponseReader reader) {
            return address2FieldMapper.map(reader);
          }
        });
        final County county = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<County>() {
          @Override
          public County read(ResponseReader reader) {
            return countyFieldMapper.map(reader);
          }
        });
        final String street_view_url = reader.readString($responseFields[3]);
        // Every neighborhood element goes through the single shared neighborhoodFieldMapper.
        final List<Neighborhood> neighborhoods = reader.readList($responseFields[4], new ResponseReader.ListReader<Neighborhood>() {
          @Override
          public Neighborhood read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Neighborhood>() {
              @Override
              public Neighborhood read(ResponseReader reader) {
                return neighborhoodFieldMapper.map(reader);
              }
            });
          }
        });
        return new Location(__typename, address, county, street_view_url, neighborhoods);
      }
    }
  }

  /**
   * Assessment values are nullable Integers, so an absent value stays distinct from 0 in equals.
   * hashCode cannot tell them apart.
   */
  public static class Assessment {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("building", "building", null, true, Collections.emptyList()),
        ResponseField.forInt("land", "land", null, true, Collections.emptyList()),
        ResponseField.forInt("total", "total", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer building;

    final Integer land;

    final Integer total;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Assessment(String __typename, Integer building, Integer land,
        Integer total) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.building = building;
      this.land = land;
      this.total = total;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer building() {
      return this.building;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], building);
          writer.writeInt($responseFields[2], land);
          writer.writeInt($responseFields[3], total);
        }
      };
    }

    public Integer land() {
      return this.land;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assessment{"
          + "__typename=" + __typename + ", "
          + "building=" + building + ", "
          + "land=" + land + ", "
          + "total=" + total
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Assessment) {
        Assessment that = (Assessment) o;
        return this.__typename.equals(that.__typename)
         && (this.building == null ? that.building == null : this.building.equals(that.building))
         && (this.land == null ? that.land == null : this.land.equals(that.land))
         && (this.total == null ? that.total == null : this.total.equals(that.total));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Integer.hashCode is the value itself. A building of 7 xors 7 into h, while a building of
        // 0 and a null building both xor 0 and hash alike.
        h ^= (building == null) ? 0 : building.hashCode();
        h *= 1000003;
        h ^= (land == null) ? 0 : land.hashCode();
        h *= 1000003;
        h ^= (total == null) ? 0 : total.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Integer total() {
      return this.total;
    }

    public static final class Mapper implements ResponseFieldMapper<Assessment> {
      @Override
      public Assessment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer building = reader.readInt($responseFields[1]);
        final Integer land = reader.readInt($responseFields[2]);
        final Integer total = reader.readInt($responseFields[3]);
        return new Assessment(__typename, building, land, total);
      }
    }
  }

  /**
   * One tax record. The nested assessment may be null and is mapped by a reused Assessment.Mapper.
   */
  public static class Tax_history {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("tax", "tax", null, true, Collections.emptyList()),
        ResponseField.forInt("year", "year", null, true, Collections.emptyList()),
        ResponseField.forObject("assessment", "assessment", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer tax;

    final Integer year;

    final Assessment assessment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tax_history(String __typename, Integer tax, Integer year,
        Assessment assessment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tax = tax;
      this.year = year;
      this.assessment = assessment;
    }

    public String __typename() {
      return this.__typename;
    }

    public Assessment assessment() {
      return this.assessment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], tax);
          writer.writeInt($responseFields[2], year);
          writer.writeObject($responseFields[3], assessment != null ? assessment.marshaller() : null);
        }
      };
    }

    public Integer tax() {
      return this.tax;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tax_history{"
          + "__typename=" + __typename + ", "
          + "tax=" + tax + ", "
          + "year=" + year + ", "
          + "assessment=" + assessment
          + "}";
      }
      return $toString;
    }

    public Integer year() {
      return this.year;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tax_history) {
        Tax_history that = (Tax_history) o;
        return this.__typename.equals(that.__typename)
         && (this.tax == null ? that.tax == null : this.tax.equals(that.tax))
         && (this.year == null ? that.year == null : this.year.equals(that.year))
         && (this.assessment == null ? that.assessment == null : this.assessment.equals(that.assessment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (tax == null) ? 0 : tax.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (assessment == null) ? 0 : assessment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tax_history> {
      final Assessment.Mapper assessmentFieldMapper = new Assessment.Mapper();

      @Override
      public Tax_history map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer tax = reader.readInt($responseFields[1]);
        final Integer year = reader.readInt($responseFields[2]);
        // A null assessment in the response yields a null field here, and the marshaller writes
        // null back.
        final Assessment assessment = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Assessment>() {
          @Override
          public Assessment read(ResponseReader reader) {
            return assessmentFieldMapper.map(reader);
          }
        });
        return new Tax_history(__typename, tax, year, assessment);
      }
    }
  }

  /**
   * Open house times come back as custom DATETIME values rather than plain strings.
   */
  public static class Open_house {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("start_date", "start_date", new UnmodifiableMapBuilder(1).put("timezone", "utc").build(), true, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.forCustomType("end_date", "end_date", new UnmodifiableMapBuilder(1).put("timezone", "utc").build(), true, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.forString("time_zone", "time_zone", null, true, Collections.emptyList()),
        ResponseField.forList("methods", "methods", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Date is mutable and stored by reference. Changing it after construction desynchronizes
     * equals from the cached hashCode and toString.
     */
    final Date start_date;

    final Date end_date;

    final String time_zone;

    final List<String> methods;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Open_house(String __typename, Date start_date, Date end_date,
        String time_zone, List<String> methods) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.start_date = start_date;
      this.end_date = end_date;
      this.time_zone = time_zone;
      this.methods = methods;
    }

    public String __typename() {
      return this.__typename;
    }

    public Date end_date() {
      return this.end_date;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], start_date);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], end_date);
          writer.writeString($responseFields[3], time_zone);
          writer.writeList($responseFields[4], methods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    public List<String> methods() {
      return this.methods;
    }

    public Date start_date() {
      return this.start_date;
    }

    public String time_zone() {
      return this.time_zone;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Open_house{"
          + "__typename=" + __typename + ", "
          + "start_date=" + start_date + ", "
          + "end_date=" + end_date + ", "
          + "time_zone=" + time_zone + ", "
          + "methods=" + methods
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Open_house) {
        Open_house that = (Open_house) o;
        return this.__typename.equals(that.__typename)
         && (this.start_date == null ? that.start_date == null : this.start_date.equals(that.start_date))
         && (this.end_date == null ? that.end_date == null : this.end_date.equals(that.end_date))
         && (this.time_zone == null ? that.time_zone == null : this.time_zone.equals(that.time_zone))
         && (this.methods == null ? that.methods == null : this.methods.equals(that.methods));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (start_date == null) ? 0 : start_date.hashCode();
        h *= 1000003;
        h ^= (end_date == null) ? 0 : end_date.hashCode();
        h *= 1000003;
        h ^= (time_zone == null) ? 0 : time_zone.hashCode();
        h *= 1000003;
        h ^= (methods == null) ? 0 : methods.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Open_house> {
      @Override
      public Open_house map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the DATETIME custom value for this field is a java.util.Date. Any other
        // runtime type fails here with ClassCastException.
        final Date start_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Date end_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String time_zone = reader.readString($responseFields[3]);
        final List<String> methods = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as a plain string, in order.
            return listItemReader.readString();
          }
        });
        return new Open_house(__typename, start_date, end_date, time_zone, methods);
      }
    }
  }

  /**
   * A category with a list of text lines. Both may be null, and the list is kept by reference like
   * the other lists here.
   */
  public static class Detail1 {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("category", "category", null, true, Collections.emptyList()),
        ResponseField.forList("text", "text", null, true, Collections.emptyList())
    };

    final String __typename;

    final String category;

    final List<String> text;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Detail1(String __typename, String category, List<String> text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.category = category;
      this.text = text;
    }

    public String __typename() {
      return this.__typename;
    }

    public String category() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], category);
          writer.writeList($responseFields[2], text, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    public List<String> text() {
      return this.text;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Detail1{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Detail1) {
        Detail1 that = (Detail1) o;
        return this.__typename.equals(that.__typename)
         && (this.category == null ? that.category == null : this.category.equals(that.category))
         && (this.text == null ? that.text == null : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Detail1> {
      @Override
      public Detail1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String category = reader.readString($responseFields[1]);
        final List<String> text = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Detail1(__typename, category, text);
      }
    }
  }

  /**
   * One agent entry in a Source's agents list. Only __typename is routed through Utils.checkNotNull in the
   * constructor. agent_name may be null, and equals and hashCode handle that case.
   */
  public static class Agent {
    /**
     * marshal() and Mapper.map() reach these entries by position, so reordering or inserting an
     * entry means updating both index sequences together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("agent_name", "agent_name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String agent_name;

    /**
     * These caches are safe to keep because every data field is final, so the computed string and
     * hash never change for an instance. Two threads racing on first use produce the same value,
     * so the race does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Agent(String __typename, String agent_name) {
      // equals and hashCode dereference __typename without a null test, so they depend on this
      // constructor never storing null here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.agent_name = agent_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String agent_name() {
      return this.agent_name;
    }

    /**
     * Writes fields in the same index order the Mapper reads them, so a round trip through both
     * gives an equal Agent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Agent.this.__typename);
          writer.writeString($responseFields[1], Agent.this.agent_name);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. A changed field could not make it stale because the fields are
      // final.
      if ($toString == null) {
        $toString = "Agent{"
          + "__typename=" + __typename + ", "
          + "agent_name=" + agent_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Agent) {
        Agent that = (Agent) o;
        // The remaining fields may be null, so two nulls count as equal, while a null and a
        // non-null value do not.
        return this.__typename.equals(that.__typename)
         && (this.agent_name == null ? that.agent_name == null : this.agent_name.equals(that.agent_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written after $hashCode, so a reader that sees it set also sees the stored
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiply then XOR for each field, in declaration order. With agent_name null: h = (1 *
        // 1000003 ^ typenameHash) * 1000003 ^ 0. Overflow wraps silently, as int arithmetic always
        // does.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null field contributes 0. This matches equals, which treats two nulls as equal.
        h ^= (agent_name == null) ? 0 : agent_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds an Agent from indices 0 and 1 of $responseFields, the same order marshal() writes
     * them.
     */
    public static final class Mapper implements ResponseFieldMapper<Agent> {
      @Override
      public Agent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String agent_name = reader.readString($responseFields[1]);
        return new Agent(__typename, agent_name);
      }
    }
  }

  /**
   * Disclaimer text and link on a Source. Both text and href may be null.
   */
  public static class Disclaimer {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String text;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Disclaimer(String __typename, String text, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.text = text;
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String text() {
      return this.text;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Disclaimer.this.__typename);
          writer.writeString($responseFields[1], Disclaimer.this.text);
          writer.writeString($responseFields[2], Disclaimer.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Disclaimer{"
          + "__typename=" + __typename + ", "
          + "text=" + text + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Disclaimer) {
        Disclaimer that = (Disclaimer) o;
        return this.__typename.equals(that.__typename)
         && (this.text == null ? that.text == null : this.text.equals(that.text))
         && (this.href == null ? that.href == null : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Disclaimer> {
      @Override
      public Disclaimer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String text = reader.readString($responseFields[1]);
        final String href = reader.readString($responseFields[2]);
        return new Disclaimer(__typename, text, href);
      }
    }
  }

  /**
   * A listing source. Only __typename is mandatory. Every other field, including the nested
   * disclaimer and agents list, may be null.
   */
  public static class Source {
    /**
     * Index 2 holds a nested object, index 4 a custom ID type, index 6 an integer, and index 10 a
     * list. The marshaller and the Mapper both depend on these exact positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.emptyList()),
      ResponseField.forObject("disclaimer", "disclaimer", null, true, Collections.emptyList()),
      ResponseField.forString("listing_id", "listing_id", null, true, Collections.emptyList()),
      ResponseField.forCustomType("plan_id", "plan_id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("spec_id", "spec_id", null, true, Collections.emptyList()),
      ResponseField.forInt("community_id", "community_id", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("feed_type", "feed_type", null, true, Collections.emptyList()),
      ResponseField.forList("agents", "agents", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Disclaimer disclaimer;

    final String listing_id;

    final String plan_id;

    final String spec_id;

    final Integer community_id;

    final String name;

    final String type;

    final String feed_type;

    /**
     * Compared and hashed with List.equals and List.hashCode, so agent order matters. The list
     * must not be changed after construction, or the cached hash and string would stop matching
     * its contents.
     */
    final List<Agent> agents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Source(String __typename, String id, Disclaimer disclaimer,
        String listing_id, String plan_id, String spec_id,
        Integer community_id, String name, String type,
        String feed_type, List<Agent> agents) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.disclaimer = disclaimer;
      this.listing_id = listing_id;
      this.plan_id = plan_id;
      this.spec_id = spec_id;
      this.community_id = community_id;
      this.name = name;
      this.type = type;
      this.feed_type = feed_type;
      this.agents = agents;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Disclaimer disclaimer() {
      return this.disclaimer;
    }

    public String listing_id() {
      return this.listing_id;
    }

    public String plan_id() {
      return this.plan_id;
    }

    public String spec_id() {
      return this.spec_id;
    }

    public Integer community_id() {
      return this.community_id;
    }

    public String name() {
      return this.name;
    }

    public String type() {
      return this.type;
    }

    public String feed_type() {
      return this.feed_type;
    }

    public List<Agent> agents() {
      return this.agents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Source.this.__typename);
          writer.writeString($responseFields[1], Source.this.id);
          // A missing disclaimer is passed on as null instead of calling marshaller() on a null
          // object.
          writer.writeObject($responseFields[2], Source.this.disclaimer != null ? Source.this.disclaimer.marshaller() : null);
          writer.writeString($responseFields[3], Source.this.listing_id);
          // The cast holds only while index 4 stays the entry built with CustomType.ID. Any other
          // entry there throws ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], Source.this.plan_id);
          writer.writeString($responseFields[5], Source.this.spec_id);
          writer.writeInt($responseFields[6], Source.this.community_id);
          writer.writeString($responseFields[7], Source.this.name);
          writer.writeString($responseFields[8], Source.this.type);
          writer.writeString($responseFields[9], Source.this.feed_type);
          // Each agent is written through its own marshaller, in list order.
          writer.writeList($responseFields[10], Source.this.agents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Agent item : (List<Agent>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "disclaimer=" + disclaimer + ", "
          + "listing_id=" + listing_id + ", "
          + "plan_id=" + plan_id + ", "
          + "spec_id=" + spec_id + ", "
          + "community_id=" + community_id + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "feed_type=" + feed_type + ", "
          + "agents=" + agents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Source) {
        Source that = (Source) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.disclaimer == null ? that.disclaimer == null : this.disclaimer.equals(that.disclaimer))
         && (this.listing_id == null ? that.listing_id == null : this.listing_id.equals(that.listing_id))
         && (this.plan_id == null ? that.plan_id == null : this.plan_id.equals(that.plan_id))
         && (this.spec_id == null ? that.spec_id == null : this.spec_id.equals(that.spec_id))
         && (this.community_id == null ? that.community_id == null : this.community_id.equals(that.community_id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.feed_type == null ? that.feed_type == null : this.feed_type.equals(that.feed_type))
         && (this.agents == null ? that.agents == null : this.agents.equals(that.agents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Agent.hashCode, extended over eleven fields. Adding or reordering fields
      // changes every resulting hash, and equals must be changed to match.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (disclaimer == null) ? 0 : disclaimer.hashCode();
        h *= 1000003;
        h ^= (listing_id == null) ? 0 : listing_id.hashCode();
        h *= 1000003;
        h ^= (plan_id == null) ? 0 : plan_id.hashCode();
        h *= 1000003;
        h ^= (spec_id == null) ? 0 : spec_id.hashCode();
        h *= 1000003;
        h ^= (community_id == null) ? 0 : community_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (feed_type == null) ? 0 : feed_type.hashCode();
        h *= 1000003;
        h ^= (agents == null) ? 0 : agents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Source> {
      /**
       * Kept as fields so one nested mapper is reused for the disclaimer and for every agent item,
       * rather than created per item.
       */
      final Disclaimer.Mapper disclaimerFieldMapper = new Disclaimer.Mapper();

      final Agent.Mapper agentFieldMapper = new Agent.Mapper();

      @Override
      public Source map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // The nested disclaimer is read with its own Mapper through an object reader.
        final Disclaimer disclaimer = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Disclaimer>() {
          @Override
          public Disclaimer read(ResponseReader reader) {
            return disclaimerFieldMapper.map(reader);
          }
        });
        final String listing_id = reader.readString($responseFields[3]);
        // Reads index 4 as a custom-type field and casts the result to String. This must agree
        // with the cast in marshal().
        final String plan_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String spec_id = reader.readString($responseFields[5]);
        final Integer community_id = reader.readInt($responseFields[6]);
        final String name = reader.readString($responseFields[7]);
        final String type = reader.readString($responseFields[8]);
        final String feed_type = reader.readString($responseFields[9]);
        // Each list item is mapped into an Agent by agentFieldMapper.
        final List<Agent> agents = reader.readList($responseFields[10], new ResponseReader.ListReader<Agent>() {
          @Override
          public Agent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Agent>() {
              @Override
              public Agent read(ResponseReader reader) {
                return agentFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must follow the constructor signature. Several neighbouring parameters
        // are Strings, so a swap would still compile.
        return new Source(__typename, id, disclaimer, listing_id, plan_id, spec_id, community_id, name, type, feed_type, agents);
      }
    }
  }

  /**
   * Holder for a provider link. Its href may be null, and its hashing and equality follow the same
   * scheme as Agent.
   */
  public static class Provider_url {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Provider_url(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Provider_url.this.__typename);
          writer.writeString($responseFields[1], Provider_url.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Provider_url{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Provider_url) {
        Provider_url that = (Provider_url) o;
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Provider_url> {
      @Override
      public Provider_url map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Provider_url(__typename, href);
      }
    }
  }

  /**
   * Immutable holder for a listing's yes/no flags. Each flag is a nullable Boolean, so null stays
   * distinct from false all the way through equals, hashCode and toString.
   */
  public static class Flags {
    /**
     * The marshaller and Mapper address these entries by index, so index 0 is __typename and index
     * 11 is is_usda_eligible. Reordering or inserting entries shifts which value each index reads
     * and writes, unless both users are changed to match.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("is_contingent", "is_contingent", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_new_construction", "is_new_construction", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_pending", "is_pending", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_foreclosure", "is_foreclosure", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_deal_available", "is_deal_available", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_subdivision", "is_subdivision", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_plan", "is_plan", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_price_reduced", "is_price_reduced", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_new_listing", "is_new_listing", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_coming_soon", "is_coming_soon", null, true, Collections.emptyList()),
        ResponseField.forBoolean("is_usda_eligible", "is_usda_eligible", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean is_contingent;

    final Boolean is_new_construction;

    final Boolean is_pending;

    final Boolean is_foreclosure;

    final Boolean is_deal_available;

    final Boolean is_subdivision;

    final Boolean is_plan;

    final Boolean is_price_reduced;

    final Boolean is_new_listing;

    final Boolean is_coming_soon;

    final Boolean is_usda_eligible;

    /**
     * These caches are valid only because every field is final. toString and hashCode depend on
     * nothing that can change after construction.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used instead of treating 0 as "not computed yet", because 0 is a possible
     * hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Flags(String __typename, Boolean is_contingent, Boolean is_new_construction,
        Boolean is_pending, Boolean is_foreclosure, Boolean is_deal_available,
        Boolean is_subdivision, Boolean is_plan, Boolean is_price_reduced,
        Boolean is_new_listing, Boolean is_coming_soon, Boolean is_usda_eligible) {
      // equals and hashCode call methods on __typename without checking for null, so it has to be
      // non-null here. The other fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.is_contingent = is_contingent;
      this.is_new_construction = is_new_construction;
      this.is_pending = is_pending;
      this.is_foreclosure = is_foreclosure;
      this.is_deal_available = is_deal_available;
      this.is_subdivision = is_subdivision;
      this.is_plan = is_plan;
      this.is_price_reduced = is_price_reduced;
      this.is_new_listing = is_new_listing;
      this.is_coming_soon = is_coming_soon;
      this.is_usda_eligible = is_usda_eligible;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean is_contingent() {
      return this.is_contingent;
    }

    public Boolean is_new_construction() {
      return this.is_new_construction;
    }

    public Boolean is_pending() {
      return this.is_pending;
    }

    public Boolean is_foreclosure() {
      return this.is_foreclosure;
    }

    public Boolean is_deal_available() {
      return this.is_deal_available;
    }

    public Boolean is_subdivision() {
      return this.is_subdivision;
    }

    public Boolean is_plan() {
      return this.is_plan;
    }

    public Boolean is_price_reduced() {
      return this.is_price_reduced;
    }

    public Boolean is_new_listing() {
      return this.is_new_listing;
    }

    public Boolean is_coming_soon() {
      return this.is_coming_soon;
    }

    public Boolean is_usda_eligible() {
      return this.is_usda_eligible;
    }

    /**
     * Writes the fields in the same index order the Mapper reads them, so a marshalled Flags maps
     * back to an equal object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Flags.this.__typename);
          writer.writeBoolean($responseFields[1], Flags.this.is_contingent);
          writer.writeBoolean($responseFields[2], Flags.this.is_new_construction);
          writer.writeBoolean($responseFields[3], Flags.this.is_pending);
          writer.writeBoolean($responseFields[4], Flags.this.is_foreclosure);
          writer.writeBoolean($responseFields[5], Flags.this.is_deal_available);
          writer.writeBoolean($responseFields[6], Flags.this.is_subdivision);
          writer.writeBoolean($responseFields[7], Flags.this.is_plan);
          writer.writeBoolean($responseFields[8], Flags.this.is_price_reduced);
          writer.writeBoolean($responseFields[9], Flags.this.is_new_listing);
          writer.writeBoolean($responseFields[10], Flags.this.is_coming_soon);
          writer.writeBoolean($responseFields[11], Flags.this.is_usda_eligible);
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race here, both build the same string. Whichever write wins, the result is
      // identical, so no lock is needed.
      if ($toString == null) {
        $toString = "Flags{"
          + "__typename=" + __typename + ", "
          + "is_contingent=" + is_contingent + ", "
          + "is_new_construction=" + is_new_construction + ", "
          + "is_pending=" + is_pending + ", "
          + "is_foreclosure=" + is_foreclosure + ", "
          + "is_deal_available=" + is_deal_available + ", "
          + "is_subdivision=" + is_subdivision + ", "
          + "is_plan=" + is_plan + ", "
          + "is_price_reduced=" + is_price_reduced + ", "
          + "is_new_listing=" + is_new_listing + ", "
          + "is_coming_soon=" + is_coming_soon + ", "
          + "is_usda_eligible=" + is_usda_eligible
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two null flags count as equal. A null flag never equals a non-null one, including false.
      if (o instanceof Flags) {
        Flags that = (Flags) o;
        return this.__typename.equals(that.__typename)
         && (this.is_contingent == null ? that.is_contingent == null : this.is_contingent.equals(that.is_contingent))
         && (this.is_new_construction == null ? that.is_new_construction == null : this.is_new_construction.equals(that.is_new_construction))
         && (this.is_pending == null ? that.is_pending == null : this.is_pending.equals(that.is_pending))
         && (this.is_foreclosure == null ? that.is_foreclosure == null : this.is_foreclosure.equals(that.is_foreclosure))
         && (this.is_deal_available == null ? that.is_deal_available == null : this.is_deal_available.equals(that.is_deal_available))
         && (this.is_subdivision == null ? that.is_subdivision == null : this.is_subdivision.equals(that.is_subdivision))
         && (this.is_plan == null ? that.is_plan == null : this.is_plan.equals(that.is_plan))
         && (this.is_price_reduced == null ? that.is_price_reduced == null : this.is_price_reduced.equals(that.is_price_reduced))
         && (this.is_new_listing == null ? that.is_new_listing == null : this.is_new_listing.equals(that.is_new_listing))
         && (this.is_coming_soon == null ? that.is_coming_soon == null : this.is_coming_soon.equals(that.is_coming_soon))
         && (this.is_usda_eligible == null ? that.is_usda_eligible == null : this.is_usda_eligible.equals(that.is_usda_eligible));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized. Because both are volatile, a thread that
      // sees the flag set also sees the finished hash. Swapping the two writes would let a reader
      // return a stale 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starts from 1 and multiplies by 1000003 before each field, letting int overflow wrap.
        // For example, after the first step h is 1 * 1000003 = 1000003, which is then XORed with
        // the __typename hash. Later multiplications overflow silently, which is harmless here.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null flag contributes 0. Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so
        // null, false and true all give different contributions.
        h ^= (is_contingent == null) ? 0 : is_contingent.hashCode();
        h *= 1000003;
        h ^= (is_new_construction == null) ? 0 : is_new_construction.hashCode();
        h *= 1000003;
        h ^= (is_pending == null) ? 0 : is_pending.hashCode();
        h *= 1000003;
        h ^= (is_foreclosure == null) ? 0 : is_foreclosure.hashCode();
        h *= 1000003;
        h ^= (is_deal_available == null) ? 0 : is_deal_available.hashCode();
        h *= 1000003;
        h ^= (is_subdivision == null) ? 0 : is_subdivision.hashCode();
        h *= 1000003;
        h ^= (is_plan == null) ? 0 : is_plan.hashCode();
        h *= 1000003;
        h ^= (is_price_reduced == null) ? 0 : is_price_reduced.hashCode();
        h *= 1000003;
        h ^= (is_new_listing == null) ? 0 : is_new_listing.hashCode();
        h *= 1000003;
        h ^= (is_coming_soon == null) ? 0 : is_coming_soon.hashCode();
        h *= 1000003;
        h ^= (is_usda_eligible == null) ? 0 : is_usda_eligible.hashCode();
        // The hash is stored into the field before the flag is set. See the ordering note above.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each value by the same $responseFields index the marshaller writes. Keep the
     * constructor arguments in that order too, because several of them share the Boolean type and
     * a swap would still compile.
     */
    public static final class Mapper implements ResponseFieldMapper<Flags> {
      @Override
      public Flags map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean is_contingent = reader.readBoolean($responseFields[1]);
        final Boolean is_new_construction = reader.readBoolean($responseFields[2]);
        final Boolean is_pending = reader.readBoolean($responseFields[3]);
        final Boolean is_foreclosure = reader.readBoolean($responseFields[4]);
        final Boolean is_deal_available = reader.readBoolean($responseFields[5]);
        final Boolean is_subdivision = reader.readBoolean($responseFields[6]);
        final Boolean is_plan = reader.readBoolean($responseFields[7]);
        final Boolean is_price_reduced = reader.readBoolean($responseFields[8]);
        final Boolean is_new_listing = reader.readBoolean($responseFields[9]);
        final Boolean is_coming_soon = reader.readBoolean($responseFields[10]);
        final Boolean is_usda_eligible = reader.readBoolean($responseFields[11]);
        return new Flags(__typename, is_contingent, is_new_construction, is_pending, is_foreclosure, is_deal_available, is_subdivision, is_plan, is_price_reduced, is_new_listing, is_coming_soon, is_usda_eligible);
      }
    }
  }

  /**
   * Immutable holder for two nullable mortgage display switches. It follows the same rules as
   * Flags: null is kept distinct from false, __typename must be non-null, and every index must
   * line up with $responseFields.
   */
  public static class Ready_connect_mortgage {
    /**
     * Index 0 is __typename, 1 is show_contact_a_lender and 2 is show_veterans_united. The
     * marshaller and Mapper both rely on this order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("show_contact_a_lender", "show_contact_a_lender", null, true, Collections.emptyList()),
        ResponseField.forBoolean("show_veterans_united", "show_veterans_united", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean show_contact_a_lender;

    final Boolean show_veterans_united;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Ready_connect_mortgage(String __typename, Boolean show_contact_a_lender,
        Boolean show_veterans_united) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.show_contact_a_lender = show_contact_a_lender;
      this.show_veterans_united = show_veterans_united;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean show_contact_a_lender() {
      return this.show_contact_a_lender;
    }

    public Boolean show_veterans_united() {
      return this.show_veterans_united;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Ready_connect_mortgage.this.__typename);
          writer.writeBoolean($responseFields[1], Ready_connect_mortgage.this.show_contact_a_lender);
          writer.writeBoolean($responseFields[2], Ready_connect_mortgage.this.show_veterans_united);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ready_connect_mortgage{"
          + "__typename=" + __typename + ", "
          + "show_contact_a_lender=" + show_contact_a_lender + ", "
          + "show_veterans_united=" + show_veterans_united
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ready_connect_mortgage) {
        Ready_connect_mortgage that = (Ready_connect_mortgage) o;
        return this.__typename.equals(that.__typename)
         && (this.show_contact_a_lender == null ? that.show_contact_a_lender == null : this.show_contact_a_lender.equals(that.show_contact_a_lender))
         && (this.show_veterans_united == null ? that.show_veterans_united == null : this.show_veterans_united.equals(that.show_veterans_united));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same ordering rule as in Flags: the hash value is stored before the memo flag, so a reader
      // that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (show_contact_a_lender == null) ? 0 : show_contact_a_lender.hashCode();
        h *= 1000003;
        h ^= (show_veterans_united == null) ? 0 : show_veterans_united.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Ready_connect_mortgage> {
      @Override
      public Ready_connect_mortgage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean show_contact_a_lender = reader.readBoolean($responseFields[1]);
        final Boolean show_veterans_united = reader.readBoolean($responseFields[2]);
        return new Ready_connect_mortgage(__typename, show_contact_a_lender, show_veterans_united);
      }
    }
  }

  /**
   * Immutable phone entry. number and category are nullable strings kept exactly as given. An
   * empty string is a distinct value from null in equals and hashCode.
   */
  public static class Phone2 {
    /**
     * Index order is __typename, number, category. Both the marshaller and the Mapper rely on it.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("number", "number", null, true, Collections.emptyList()),
        ResponseField.forString("category", "category", null, true, Collections.emptyList())
    };

    final String __typename;

    final String number;

    final String category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * number and category share the String type, so passing them in the wrong order still
     * compiles. The Mapper and callers must pass number before category.
     */
    public Phone2(String __typename, String number, String category) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.number = number;
      this.category = category;
    }

    public String __typename() {
      return this.__typename;
    }

    public String number() {
      return this.number;
    }

    public String category() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Phone2.this.__typename);
          writer.writeString($responseFields[1], Phone2.this.number);
          writer.writeString($responseFields[2], Phone2.this.category);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone2{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Phone2) {
        Phone2 that = (Phone2) o;
        return this.__typename.equals(that.__typename)
         && (this.number == null ? that.number == null : this.number.equals(that.number))
         && (this.category == null ? that.category == null : this.category.equals(that.category));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the memo flag for the same visibility reason as in Flags.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone2> {
      @Override
      public Phone2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String number = reader.readString($responseFields[1]);
        final String category = reader.readString($responseFields[2]);
        return new Phone2(__typename, number, category);
      }
    }
  }

  public static class Opcity_lead_attributes {
    /**
     * Entry order matters. The marshaller and the Mapper address entries by position (0 to 3), so
     * inserting or reordering an entry means updating both index lists. __typename is the only
     * entry built with false as the fourth argument, and equals and hashCode dereference it
     * without a null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("flip_the_market_enabled", "flip_the_market_enabled", null, true, Collections.emptyList()),
      ResponseField.forBoolean("cashback_enabled", "cashback_enabled", null, true, Collections.emptyList()),
      ResponseField.forList("phones", "phones", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean flip_the_market_enabled;

    final Boolean cashback_enabled;

    /**
     * Stored as passed, with no copy. If the caller later mutates the list, the cached hashCode
     * and toString keep the contents seen on first call, while equals compares the current
     * contents.
     */
    final List<Phone2> phones;

    /**
     * These are caches, and computing them once is enough because all data fields are final.
     * transient keeps them out of Java serialization, and volatile makes a value published by one
     * thread visible to the others. Two threads may both compute on first use; they produce the
     * same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This flag is kept separately because 0 is a legal hash value and cannot also mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Opcity_lead_attributes(final String __typename,
        final Boolean flip_the_market_enabled, final Boolean cashback_enabled,
        final List<Phone2> phones) {
      // __typename must be non-null; every other argument may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.flip_the_market_enabled = flip_the_market_enabled;
      this.cashback_enabled = cashback_enabled;
      this.phones = phones;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean flip_the_market_enabled() {
      return this.flip_the_market_enabled;
    }

    public Boolean cashback_enabled() {
      return this.cashback_enabled;
    }

    public List<Phone2> phones() {
      return this.phones;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], flip_the_market_enabled);
          writer.writeBoolean($responseFields[2], cashback_enabled);
          // Each element is dereferenced, so phones may be null as a whole but must not contain
          // null elements.
          writer.writeList($responseFields[3], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Phone2 $item : (List<Phone2>) list) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since this class is not final.
      if (o instanceof Opcity_lead_attributes) {
        Opcity_lead_attributes that = (Opcity_lead_attributes) o;
        // Boolean fields have three states: null equals only null and never false.
        return this.__typename.equals(that.__typename)
         && ((this.flip_the_market_enabled == null) ? (that.flip_the_market_enabled == null) : this.flip_the_market_enabled.equals(that.flip_the_market_enabled))
         && ((this.cashback_enabled == null) ? (that.cashback_enabled == null) : this.cashback_enabled.equals(that.cashback_enabled))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized, and both are volatile, so a thread that
      // sees the flag set also sees the hash. Swapping these two writes would let a reader return
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Fields are mixed in declaration order by multiply-then-xor, wrapping on int overflow: h
        // = (((1000003 ^ t) * 1000003 ^ f) * 1000003 ^ c) * 1000003 ^ p. A null field adds 0,
        // while Boolean false adds 1237, so null and false hash differently. The multiply between
        // fields means the same value in a different position changes the result.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (flip_the_market_enabled == null) ? 0 : flip_the_market_enabled.hashCode();
        h *= 1000003;
        h ^= (cashback_enabled == null) ? 0 : cashback_enabled.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built once. A null check is enough because string concatenation never yields null.
      if ($toString == null) {
        $toString = "Opcity_lead_attributes{"
          + "__typename=" + __typename + ", "
          + "flip_the_market_enabled=" + flip_the_market_enabled + ", "
          + "cashback_enabled=" + cashback_enabled + ", "
          + "phones=" + phones
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Opcity_lead_attributes> {
      /**
       * Created once per Mapper and reused for every phone element.
       */
      final Phone2.Mapper phone2FieldMapper = new Phone2.Mapper();

      @Override
      public Opcity_lead_attributes map(ResponseReader reader) {
        // Reads use the same $responseFields indices as the marshaller, so the two index lists
        // must stay aligned.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean flip_the_market_enabled = reader.readBoolean($responseFields[1]);
        final Boolean cashback_enabled = reader.readBoolean($responseFields[2]);
        final List<Phone2> phones = reader.readList($responseFields[3], new ResponseReader.ListReader<Phone2>() {
          @Override
          public Phone2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Phone2>() {
              @Override
              public Phone2 read(ResponseReader reader) {
                return phone2FieldMapper.map(reader);
              }
            });
          }
        });
        return new Opcity_lead_attributes(__typename, flip_the_market_enabled, cashback_enabled, phones);
      }
    }
  }

  public static class Lead_attributes {
    /**
     * Indices 1 and 2 hold nested objects decoded by their own Mappers; the rest are scalars.
     * Indices 0 to 8 must stay aligned with the marshaller and the Mapper. Only __typename is
     * built with false as the fourth argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("opcity_lead_attributes", "opcity_lead_attributes", null, true, Collections.emptyList()),
      ResponseField.forObject("ready_connect_mortgage", "ready_connect_mortgage", null, true, Collections.emptyList()),
      ResponseField.forString("lead_type", "lead_type", null, true, Collections.emptyList()),
      ResponseField.forBoolean("show_lead_form", "show_lead_form", null, true, Collections.emptyList()),
      ResponseField.forString("disclaimer_text", "disclaimer_text", null, true, Collections.emptyList()),
      ResponseField.forBoolean("is_tcpa_message_enabled", "is_tcpa_message_enabled", null, true, Collections.emptyList()),
      ResponseField.forBoolean("show_text_leads", "show_text_leads", null, true, Collections.emptyList()),
      ResponseField.forBoolean("is_premium_ldp", "is_premium_ldp", null, true, Collections.emptyList())
    };

    final String __typename;

    final Opcity_lead_attributes opcity_lead_attributes;

    final Ready_connect_mortgage ready_connect_mortgage;

    final String lead_type;

    final Boolean show_lead_form;

    final String disclaimer_text;

    final Boolean is_tcpa_message_enabled;

    final Boolean show_text_leads;

    final Boolean is_premium_ldp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead_attributes(final String __typename,
        final Opcity_lead_attributes opcity_lead_attributes,
        final Ready_connect_mortgage ready_connect_mortgage,
        final String lead_type, final Boolean show_lead_form,
        final String disclaimer_text,
        final Boolean is_tcpa_message_enabled,
        final Boolean show_text_leads, final Boolean is_premium_ldp) {
      // __typename must be non-null because equals and hashCode dereference it; the eight other
      // arguments may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.opcity_lead_attributes = opcity_lead_attributes;
      this.ready_connect_mortgage = ready_connect_mortgage;
      this.lead_type = lead_type;
      this.show_lead_form = show_lead_form;
      this.disclaimer_text = disclaimer_text;
      this.is_tcpa_message_enabled = is_tcpa_message_enabled;
      this.show_text_leads = show_text_leads;
      this.is_premium_ldp = is_premium_ldp;
    }

    public String __typename() {
      return this.__typename;
    }

    public Opcity_lead_attributes opcity_lead_attributes() {
      return this.opcity_lead_attributes;
    }

    public Ready_connect_mortgage ready_connect_mortgage() {
      return this.ready_connect_mortgage;
    }

    public String lead_type() {
      return this.lead_type;
    }

    public Boolean show_lead_form() {
      return this.show_lead_form;
    }

    public String disclaimer_text() {
      return this.disclaimer_text;
    }

    public Boolean is_tcpa_message_enabled() {
      return this.is_tcpa_message_enabled;
    }

    public Boolean show_text_leads() {
      return this.show_text_leads;
    }

    public Boolean is_premium_ldp() {
      return this.is_premium_ldp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing nested object is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[1], opcity_lead_attributes != null ? opcity_lead_attributes.marshaller() : null);
          writer.writeObject($responseFields[2], ready_connect_mortgage != null ? ready_connect_mortgage.marshaller() : null);
          writer.writeString($responseFields[3], lead_type);
          writer.writeBoolean($responseFields[4], show_lead_form);
          writer.writeString($responseFields[5], disclaimer_text);
          writer.writeBoolean($responseFields[6], is_tcpa_message_enabled);
          writer.writeBoolean($responseFields[7], show_text_leads);
          writer.writeBoolean($responseFields[8], is_premium_ldp);
        }
      };
    }

    @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lead_attributes) {
        Lead_attributes that = (Lead_attributes) o;
        return this.__typename.equals(that.__typename)
         && ((this.opcity_lead_attributes == null) ? (that.opcity_lead_attributes == null) : this.opcity_lead_attributes.equals(that.opcity_lead_attributes))
         && ((this.ready_connect_mortgage == null) ? (that.ready_connect_mortgage == null) : this.ready_connect_mortgage.equals(that.ready_connect_mortgage))
         && ((this.lead_type == null) ? (that.lead_type == null) : this.lead_type.equals(that.lead_type))
         && ((this.show_lead_form == null) ? (that.show_lead_form == null) : this.show_lead_form.equals(that.show_lead_form))
         && ((this.disclaimer_text == null) ? (that.disclaimer_text == null) : this.disclaimer_text.equals(that.disclaimer_text))
         && ((this.is_tcpa_message_enabled == null) ? (that.is_tcpa_message_enabled == null) : this.is_tcpa_message_enabled.equals(that.is_tcpa_message_enabled))
         && ((this.show_text_leads == null) ? (that.show_text_leads == null) : this.show_text_leads.equals(that.show_text_leads))
         && ((this.is_premium_ldp == null) ? (that.is_premium_ldp == null) : this.is_premium_ldp.equals(that.is_premium_ldp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same memoization and mixing as Opcity_lead_attributes.hashCode, over nine fields
      // in declaration order. A change in a nested object's hash changes this one as well.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (opcity_lead_attributes == null) ? 0 : opcity_lead_attributes.hashCode();
        h *= 1000003;
        h ^= (ready_connect_mortgage == null) ? 0 : ready_connect_mortgage.hashCode();
        h *= 1000003;
        h ^= (lead_type == null) ? 0 : lead_type.hashCode();
        h *= 1000003;
        h ^= (show_lead_form == null) ? 0 : show_lead_form.hashCode();
        h *= 1000003;
        h ^= (disclaimer_text == null) ? 0 : disclaimer_text.hashCode();
        h *= 1000003;
        h ^= (is_tcpa_message_enabled == null) ? 0 : is_tcpa_message_enabled.hashCode();
        h *= 1000003;
        h ^= (show_text_leads == null) ? 0 : show_text_leads.hashCode();
        h *= 1000003;
        h ^= (is_premium_ldp == null) ? 0 : is_premium_ldp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead_attributes{"
          + "__typename=" + __typename + ", "
          + "opcity_lead_attributes=" + opcity_lead_attributes + ", "
          + "ready_connect_mortgage=" + ready_connect_mortgage + ", "
          + "lead_type=" + lead_type + ", "
          + "show_lead_form=" + show_lead_form + ", "
          + "disclaimer_text=" + disclaimer_text + ", "
          + "is_tcpa_message_enabled=" + is_tcpa_message_enabled + ", "
          + "show_text_leads=" + show_text_leads + ", "
          + "is_premium_ldp=" + is_premium_ldp
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Lead_attributes> {
      /**
       * Nested mappers are built once here, so each map call reuses them.
       */
      final Opcity_lead_attributes.Mapper opcity_lead_attributesFieldMapper = new Opcity_lead_attributes.Mapper();

      final Ready_connect_mortgage.Mapper ready_connect_mortgageFieldMapper = new Ready_connect_mortgage.Mapper();

      @Override
      public Lead_attributes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Opcity_lead_attributes opcity_lead_attributes = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Opcity_lead_attributes>() {
          @Override
          public Opcity_lead_attributes read(ResponseReader reader) {
            return opcity_lead_attributesFieldMapper.map(reader);
          }
        });
        final Ready_connect_mortgage ready_connect_mortgage = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Ready_connect_mortgage>() {
          @Override
          public Ready_connect_mortgage read(ResponseReader reader) {
            return ready_connect_mortgageFieldMapper.map(reader);
          }
        });
        final String lead_type = reader.readString($responseFields[3]);
        final Boolean show_lead_form = reader.readBoolean($responseFields[4]);
        final String disclaimer_text = reader.readString($responseFields[5]);
        final Boolean is_tcpa_message_enabled = reader.readBoolean($responseFields[6]);
        final Boolean show_text_leads = reader.readBoolean($responseFields[7]);
        final Boolean is_premium_ldp = reader.readBoolean($responseFields[8]);
        // Arguments follow the constructor order. Several neighbours share a type (four Booleans,
        // three Strings), so swapping two of them still compiles but silently swaps the fields.
        return new Lead_attributes(__typename, opcity_lead_attributes, ready_connect_mortgage, lead_type, show_lead_form, disclaimer_text, is_tcpa_message_enabled, show_text_leads, is_premium_ldp);
      }
    }
  }

  public static class Address1 {
    /**
     * All seven entries are strings and only __typename is built with false. Indices 0 to 6 are
     * shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("line", "line", null, true, Collections.emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.emptyList()),
      ResponseField.forString("postal_code", "postal_code", null, true, Collections.emptyList()),
      ResponseField.forString("state_code", "state_code", null, true, Collections.emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.emptyList())
    };

    final String __typename;

    final String line;

    final String city;

    final String postal_code;

    final String state_code;

    final String state;

    final String country;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address1(final String __typename, final String line,
        final String city, final String postal_code,
        final String state_code, final String state,
        final String country) {
      // __typename must be non-null; each address part may be null independently.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.line = line;
      this.city = city;
      this.postal_code = postal_code;
      this.state_code = state_code;
      this.state = state;
      this.country = country;
    }

    public String __typename() {
      return this.__typename;
    }

    public String line() {
      return this.line;
    }

    public String city() {
      return this.city;
    }

    public String postal_code() {
      return this.postal_code;
    }

    public String state_code() {
      return this.state_code;
    }

    public String state() {
      return this.state;
    }

    public String country() {
      return this.country;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], line);
          writer.writeString($responseFields[2], city);
          writer.writeString($responseFields[3], postal_code);
          writer.writeString($responseFields[4], state_code);
          writer.writeString($responseFields[5], state);
          writer.writeString($responseFields[6], country);
        }
      };
    }

    @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address1) {
        Address1 that = (Address1) o;
        // Compares all seven strings exactly. Two addresses differing only in letter case or
        // spacing are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.postal_code == null) ? (that.postal_code == null) : this.postal_code.equals(that.postal_code))
         && ((this.state_code == null) ? (that.state_code == null) : this.state_code.equals(that.state_code))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme over seven fields. Since every optional field is a String, a null field adds
      // 0, the same as a non-null string whose hashCode is 0. equals still tells the two apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (postal_code == null) ? 0 : postal_code.hashCode();
        h *= 1000003;
        h ^= (state_code == null) ? 0 : state_code.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address1{"
          + "__typename=" + __typename + ", "
          + "line=" + line + ", "
          + "city=" + city + ", "
          + "postal_code=" + postal_code + ", "
          + "state_code=" + state_code + ", "
          + "state=" + state + ", "
          + "country=" + country
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Address1> {
      @Override
      public Address1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String line = reader.readString($responseFields[1]);
        final String city = reader.readString($responseFields[2]);
        final String postal_code = reader.readString($responseFields[3]);
        final String state_code = reader.readString($responseFields[4]);
        final String state = reader.readString($responseFields[5]);
        final String country = reader.readString($responseFields[6]);
        // Arguments are in table order. All seven are Strings, so swapping two compiles but stores
        // each value in the wrong field.
        return new Address1(__typename, line, city, postal_code, state_code, state, country);
      }
    }
  }

  public static class Consumer_advertiser {
    /**
     * Marshaller and Mapper read this table by index, so reordering or inserting an entry here
     * means changing every $responseFields[n] below. __typename is the only entry passed false
     * where the others pass true.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("hours", "hours", null, true, Collections.emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.emptyList())
    };

    final String __typename;

    final CONSUMER_ADVERTISER_TYPE type;

    final String name;

    final String hours;

    final Address1 address;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Consumer_advertiser(String __typename, CONSUMER_ADVERTISER_TYPE type,
        String name, String hours, Address1 address) {
      // equals and hashCode call __typename.equals and __typename.hashCode without a null guard,
      // so this field must never be null. Every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.name = name;
      this.hours = hours;
      this.address = address;
    }

    public String __typename() {
      return this.__typename;
    }

    public CONSUMER_ADVERTISER_TYPE type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    public String hours() {
      return this.hours;
    }

    public Address1 address() {
      return this.address;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum is written as its rawValue, the form Mapper turns back into an enum with
          // safeValueOf.
          writer.writeString($responseFields[1], type != null ? type.getRawValue() : null);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], hours);
          // A null address writes null in place of a nested marshaller, so absent nested objects
          // survive a round trip.
          writer.writeObject($responseFields[4], address != null ? address.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and reused. This is valid because the fields are final. A
      // concurrent first call may build it twice, which gives the same text.
      if ($toString == null) {
        $toString = "Consumer_advertiser{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name + ", "
          + "hours=" + hours + ", "
          + "address=" + address
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The same instance short-circuits. A non-instance or null argument falls through to false.
      if (o == this) {
        return true;
      }
      if (o instanceof Consumer_advertiser) {
        Consumer_advertiser that = (Consumer_advertiser) o;
        // Nullable fields count as equal when both are null. __typename is compared directly
        // because it is never null.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once, which is valid because every field is final. Two threads may
      // both compute it, but they produce the same value.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, and a null field adds 0. Int
        // overflow wraps silently. With only __typename hash t, the start is 1000003 ^ t.
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        // Enum hashCode is identity-based, so this hash can differ between JVM runs even for equal
        // objects. Use it only in memory and never persist it.
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (hours == null) ? 0 : hours.hashCode();
        h$ *= 1000003;
        h$ ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h$;
        // The flag is written after $hashCode; both are volatile, so a thread that reads the flag
        // as true also sees the stored hash. Swapping these two writes could let another thread
        // return the default 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Consumer_advertiser> {
      /**
       * One nested mapper is created per Mapper and reused for every address read.
       */
      final Address1.Mapper address1FieldMapper = new Address1.Mapper();

      @Override
      public Consumer_advertiser map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        // The enum is looked up only for a non-null string, so an absent type stays null instead
        // of being passed to safeValueOf.
        final CONSUMER_ADVERTISER_TYPE type = typeStr != null ? CONSUMER_ADVERTISER_TYPE.Companion.safeValueOf(typeStr) : null;
        final String name = reader.readString($responseFields[2]);
        final String hours = reader.readString($responseFields[3]);
        // The nested object is read through the address field entry and mapped by the shared
        // Address1 mapper.
        final Address1 address = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Address1>() {
          @Override
          public Address1 read(ResponseReader reader) {
            return address1FieldMapper.map(reader);
          }
        });
        return new Consumer_advertiser(__typename, type, name, hours, address);
      }
    }
  }

  /**
   * Logo holds only a type name and an optional href.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Logo(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Logo(__typename, href);
      }
    }
  }

  /**
   * The builder_id field is declared as the ID custom type, and its writes and reads go through
   * the custom-type paths.
   */
  public static class Builder1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("builder_id", "builder_id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList()),
      ResponseField.forObject("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String builder_id;

    final String name;

    final String href;

    final Logo logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder1(String __typename, String builder_id, String name, String href, Logo logo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.builder_id = builder_id;
      this.name = name;
      this.href = href;
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String builder_id() {
      return this.builder_id;
    }

    public String name() {
      return this.name;
    }

    public String href() {
      return this.href;
    }

    public Logo logo() {
      return this.logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds only while index 1 is the CustomType.ID entry built with
          // ResponseField.b. Moving another field to that slot throws ClassCastException here and
          // in Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], builder_id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], href);
          writer.writeObject($responseFields[4], logo != null ? logo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Builder1{"
          + "__typename=" + __typename + ", "
          + "builder_id=" + builder_id + ", "
          + "name=" + name + ", "
          + "href=" + href + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Builder1) {
        Builder1 that = (Builder1) o;
        return this.__typename.equals(that.__typename)
         && ((this.builder_id == null) ? (that.builder_id == null) : this.builder_id.equals(that.builder_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (builder_id == null) ? 0 : builder_id.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (href == null) ? 0 : href.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Builder1> {
      /**
       * One Logo mapper per Builder1 mapper is reused for each nested logo read.
       */
      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      @Override
      public Builder1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read comes back untyped and is cast to String. A value of any other
        // class fails here with ClassCastException, not later.
        final String builder_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String href = reader.readString($responseFields[3]);
        final Logo logo = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        return new Builder1(__typename, builder_id, name, href, logo);
      }
    }
  }

  public static class Description1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String text;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Description1(String __typename, String name, String text, String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.text = text;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String text() {
      return this.text;
    }

    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], text);
          writer.writeString($responseFields[3], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Description1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "text=" + text + ", "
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
      if (o instanceof Description1) {
        Description1 that = (Description1) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Description1> {
      @Override
      public Description1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        return new Description1(__typename, name, text, type);
      }
    }
  }

  /**
   * text is the one list-valued field here. Its entry is built with ResponseField.f rather than h.
   */
  public static class Detail {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("category", "category", null, true, Collections.emptyList()),
      ResponseField.forList("text", "text", null, true, Collections.emptyList())
    };

    final String __typename;

    final String category;

    final List<String> text;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Detail(String __typename, String category, List<String> text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.category = category;
      this.text = text;
    }

    public String __typename() {
      return this.__typename;
    }

    public String category() {
      return this.category;
    }

    public List<String> text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], category);
          // text is handed over even when null. Items are written one by one through the list item
          // writer.
          writer.writeList($responseFields[2], text, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The list arrives raw and each item is cast to String. A non-String element throws
              // ClassCastException partway through writing.
              for (String item : (List<String>) list) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Detail{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Detail) {
        Detail that = (Detail) o;
        return this.__typename.equals(that.__typename)
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (category == null) ? 0 : category.hashCode();
        h$ *= 1000003;
        // List.hashCode depends on element order, so the same texts in another order give a
        // different hash and also fail equals.
        h$ ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Detail> {
      @Override
      public Detail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String category = reader.readString($responseFields[1]);
        // Kept as a raw List because the reader's generic result is handed straight to the
        // List<String> constructor parameter. Each element comes from readString.
        final List text = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Detail(__typename, category, text);
      }
    }
  }

  /**
   * Video has the same shape as Logo but is a separate type, so the two never compare equal.
   */
  public static class Video {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        // The instanceof check keeps a Logo with identical fields from equalling a Video.
        Video that = (Video) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Video(__typename, href);
      }
    }
  }

  public static class Broker {
    /**
     * The array order fixes the indexes that marshaller() and Mapper.map() use, so adding or
     * reordering an entry means updating both places and the constructor call.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fulfillment_id;

    final String name;

    /**
     * These caches are not part of the value and are left out of equals and hashCode; volatile
     * makes a cached result written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Broker(String __typename, String fulfillment_id, String name) {
      // equals and hashCode dereference __typename without a null check, so this field must never
      // be null, unlike the other fields here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fulfillment_id = fulfillment_id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fulfillment_id() {
      return this.fulfillment_id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Broker.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Broker.this.fulfillment_id);
          writer.writeString($responseFields[2], Broker.this.name);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null and build the string; that is harmless because the fields
      // are final and both results are equal.
      if ($toString == null) {
        $toString = "Broker{"
          + "__typename=" + __typename + ", "
          + "fulfillment_id=" + fulfillment_id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Broker) {
        Broker that = (Broker) o;
        // Null fields count as equal only to null, so two Brokers with the same typename and both
        // other fields null are equal.
        return this.__typename.equals(that.__typename)
         && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping
      // silently. For example, a typename whose hash is 97 gives 1000003 ^ 97 = 999970 after the
      // first step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null field contributes 0, so it collides with a value whose hashCode is 0, while
        // equals still tells them apart.
        h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        // Store the hash before setting the flag; in the other order a second thread could see the
        // flag as true and return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in $responseFields order and passes them to the constructor positionally,
     * so the read order must match the constructor's parameter order.
     */
    public static final class Mapper implements ResponseFieldMapper<Broker> {
      @Override
      public Broker map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fulfillment_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Broker(__typename, fulfillment_id, name);
      }
    }
  }

  /**
   * Same contract as Broker: __typename is required, number and type may be null.
   */
  public static class Phone1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String number;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Phone1(String __typename, String number, String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.number = number;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String number() {
      return this.number;
    }

    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Phone1.this.__typename);
          writer.writeString($responseFields[1], Phone1.this.number);
          writer.writeString($responseFields[2], Phone1.this.type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone1{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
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
      if (o instanceof Phone1) {
        Phone1 that = (Phone1) o;
        return this.__typename.equals(that.__typename)
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone1> {
      @Override
      public Phone1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String number = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new Phone1(__typename, number, type);
      }
    }
  }

  /**
   * Every field except __typename may be null; equals compares all seven in the same order that
   * hashCode folds them.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("line", "line", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postal_code", "postal_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state_code", "state_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String line;

    final String city;

    final String postal_code;

    final String state_code;

    final String state;

    final String country;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(String __typename, String line, String city, String postal_code, String state_code, String state, String country) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.line = line;
      this.city = city;
      this.postal_code = postal_code;
      this.state_code = state_code;
      this.state = state;
      this.country = country;
    }

    public String __typename() {
      return this.__typename;
    }

    public String line() {
      return this.line;
    }

    public String city() {
      return this.city;
    }

    public String postal_code() {
      return this.postal_code;
    }

    public String state_code() {
      return this.state_code;
    }

    public String state() {
      return this.state;
    }

    public String country() {
      return this.country;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Address.this.__typename);
          writer.writeString($responseFields[1], Address.this.line);
          writer.writeString($responseFields[2], Address.this.city);
          writer.writeString($responseFields[3], Address.this.postal_code);
          writer.writeString($responseFields[4], Address.this.state_code);
          writer.writeString($responseFields[5], Address.this.state);
          writer.writeString($responseFields[6], Address.this.country);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "line=" + line + ", "
          + "city=" + city + ", "
          + "postal_code=" + postal_code + ", "
          + "state_code=" + state_code + ", "
          + "state=" + state + ", "
          + "country=" + country
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        return this.__typename.equals(that.__typename)
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.postal_code == null) ? (that.postal_code == null) : this.postal_code.equals(that.postal_code))
         && ((this.state_code == null) ? (that.state_code == null) : this.state_code.equals(that.state_code))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (postal_code == null) ? 0 : postal_code.hashCode();
        h *= 1000003;
        h ^= (state_code == null) ? 0 : state_code.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String line = reader.readString($responseFields[1]);
        final String city = reader.readString($responseFields[2]);
        final String postal_code = reader.readString($responseFields[3]);
        final String state_code = reader.readString($responseFields[4]);
        final String state = reader.readString($responseFields[5]);
        final String country = reader.readString($responseFields[6]);
        return new Address(__typename, line, city, postal_code, state_code, state, country);
      }
    }
  }

  /**
   * Nested values take part in the value: equals and hashCode delegate to Address and to List, and
   * List compares its Phone1 elements one by one.
   */
  public static class Office1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("hours", "hours", null, true, CustomType.JSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final Object hours;

    final Address address;

    /**
     * The list reference is stored as given, and toString and hashCode are cached on first use, so
     * the list must not be changed after construction or the cached values go stale.
     */
    final List<Phone1> phones;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Office1(String __typename, String name, Object hours,
        Address address, List<Phone1> phones) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.hours = hours;
      this.address = address;
      // Any of name, hours, address and phones may be null; only __typename is required.
      this.phones = phones;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Object hours() {
      return this.hours;
    }

    public Address address() {
      return this.address;
    }

    public List<Phone1> phones() {
      return this.phones;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Office1.this.__typename);
          writer.writeString($responseFields[1], Office1.this.name);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], Office1.this.hours);
          // A null address is passed through as null, because calling marshaller() on it would
          // throw.
          writer.writeObject($responseFields[3], Office1.this.address != null ? Office1.this.address.marshaller() : null);
          writer.writeList($responseFields[4], Office1.this.phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The items here are this object's phones, so the unchecked cast holds; a null
              // element would throw on $item.marshaller().
              for (Phone1 $item : (List<Phone1>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Office1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "hours=" + hours + ", "
          + "address=" + address + ", "
          + "phones=" + phones
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Office1) {
        Office1 that = (Office1) o;
        // hours is a JSON custom value held as Object, so its equality and hash depend on the
        // runtime type the reader produced.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (hours == null) ? 0 : hours.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Office1> {
      /**
       * The nested mappers are created once per Mapper and reused on every map() call; they keep
       * no state between calls.
       */
      final Address.Mapper addressFieldMapper = new Address.Mapper();

      final Phone1.Mapper phone1FieldMapper = new Phone1.Mapper();

      @Override
      public Office1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Object hours = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        // The nested address object is built by the shared Address mapper.
        final Address address = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and built by the shared Phone1 mapper, so the list
        // keeps the order of the response.
        final List<Phone1> phones = reader.readList($responseFields[4], new ResponseReader.ListReader<Phone1>() {
          @Override
          public Phone1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Phone1>() {
              @Override
              public Phone1 read(ResponseReader reader) {
                return phone1FieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor order, which matches the $responseFields indexes 0 to
        // 4.
        return new Office1(__typename, name, hours, address, phones);
      }
    }
  }

  /**
   * Advertiser object in the response. Only __typename is passed through Utils.checkNotNull; builder, type,
   * office and broker may be null.
   */
  public static class Advertiser {
    /**
     * Marshaller and Mapper address these entries by index, so reordering them means updating
     * both. The fourth argument is false only for __typename, the one field the constructor sends
     * through Utils.checkNotNull.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("builder", "builder", null, true, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forObject("office", "office", null, true, Collections.emptyList()),
      ResponseField.forObject("broker", "broker", null, true, Collections.emptyList())
    };

    final String __typename;

    final Builder builder;

    final String type;

    final Office1 office;

    final Broker broker;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Advertiser(String __typename, Builder builder, String type, Office1 office, Broker broker) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.builder = builder;
      this.type = type;
      this.office = office;
      this.broker = broker;
    }

    public String __typename() {
      return this.__typename;
    }

    public Builder builder() {
      return this.builder;
    }

    public String type() {
      return this.type;
    }

    public Office1 office() {
      return this.office;
    }

    public Broker broker() {
      return this.broker;
    }

    /**
     * The marshaller reads fields through Advertiser.this at marshal time. Nested objects that are
     * null are written with a null marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Advertiser.this.__typename);
          writer.writeObject($responseFields[1], Advertiser.this.builder != null ? Advertiser.this.builder.marshaller() : null);
          writer.writeString($responseFields[2], Advertiser.this.type);
          writer.writeObject($responseFields[3], Advertiser.this.office != null ? Advertiser.this.office.marshaller() : null);
          writer.writeObject($responseFields[4], Advertiser.this.broker != null ? Advertiser.this.broker.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and never cleared, which is valid only because every field is final. Concurrent
      // first calls may each build an identical string.
      if ($toString == null) {
        $toString = "Advertiser{"
          + "__typename=" + __typename + ", "
          + "builder=" + builder + ", "
          + "type=" + type + ", "
          + "office=" + office + ", "
          + "broker=" + broker
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Advertiser) {
        Advertiser that = (Advertiser) o;
        // __typename is dereferenced without a null guard, so the constructor must never store
        // null there.
        return this.__typename.equals(that.__typename)
         && (this.builder == null ? that.builder == null : this.builder.equals(that.builder))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.office == null ? that.office == null : this.office.equals(that.office))
         && (this.broker == null ? that.broker == null : this.broker.equals(that.broker));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash at once. All fields are final, so both store the
      // same value.
      if (!$hashCodeMemoized) {
        // Same fold as the nested Builder, run over five fields in declaration order. Reordering
        // the steps changes every stored hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (builder == null) ? 0 : builder.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (office == null) ? 0 : office.hashCode();
        h *= 1000003;
        h ^= (broker == null) ? 0 : broker.hashCode();
        // $hashCode is written before $hashCodeMemoized, and both are volatile, so a thread that
        // sees the flag set also sees the finished hash. Swapping these two writes could let
        // another thread return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Advertiser> {
      /**
       * Sub-mappers are created once per Mapper and reused for every nested object it reads.
       */
      final Builder.Mapper builderFieldMapper = new Builder.Mapper();

      final Office1.Mapper office1FieldMapper = new Office1.Mapper();

      final Broker.Mapper brokerFieldMapper = new Broker.Mapper();

      @Override
      public Advertiser map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields. The constructor then applies
        // Utils.checkNotNull to __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Builder builder = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Builder>() {
          @Override
          public Builder read(ResponseReader reader) {
            return builderFieldMapper.map(reader);
          }
        });
        final String type = reader.readString($responseFields[2]);
        final Office1 office = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Office1>() {
          @Override
          public Office1 read(ResponseReader reader) {
            return office1FieldMapper.map(reader);
          }
        });
        final Broker broker = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Broker>() {
          @Override
          public Broker read(ResponseReader reader) {
            return brokerFieldMapper.map(reader);
          }
        });
        return new Advertiser(__typename, builder, type, office, broker);
      }
    }

    /**
     * Inside Advertiser this nested Builder shadows GetListingDetailQuery.Builder, so "Builder"
     * here means the response object carrying fulfillment_id, not the variables builder. Community
     * uses a separate Builder1 type for its own builder field.
     */
    public static class Builder {
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("fulfillment_id", "fulfillment_id", null, true, Collections.emptyList())
      };

      final String __typename;

      final String fulfillment_id;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Only __typename is passed through Utils.checkNotNull; fulfillment_id may be null.
       */
      public Builder(String __typename, String fulfillment_id) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.fulfillment_id = fulfillment_id;
      }

      public String __typename() {
        return this.__typename;
      }

      public String fulfillment_id() {
        return this.fulfillment_id;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], Builder.this.__typename);
            writer.writeString($responseFields[1], Builder.this.fulfillment_id);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Builder{"
            + "__typename=" + __typename + ", "
            + "fulfillment_id=" + fulfillment_id
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Builder) {
          Builder that = (Builder) o;
          return this.__typename.equals(that.__typename)
           && (this.fulfillment_id == null ? that.fulfillment_id == null : this.fulfillment_id.equals(that.fulfillment_id));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Each field folds in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping, and
          // a null field adds 0. With fulfillment_id null the result is (1000003 ^ t) * 1000003,
          // where t is __typename.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= this.__typename.hashCode();
          h *= 1000003;
          h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Builder> {
        @Override
        public Builder map(ResponseReader reader) {
          final String __typename = reader.readString($responseFields[0]);
          final String fulfillment_id = reader.readString($responseFields[1]);
          return new Builder(__typename, fulfillment_id);
        }
      }
    }
  }

  /**
   * Community object in the response. __typename and property_id are passed through Utils.checkNotNull; every
   * list and nested object may be null.
   */
  public static class Community {
    /**
     * The fourth argument is false only for __typename and property_id, matching the two fields
     * the constructor sends through Utils.checkNotNull.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("advertisers", "advertisers", null, true, Collections.emptyList()),
      ResponseField.forCustomType("property_id", "property_id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forList("videos", "videos", null, true, Collections.emptyList()),
      ResponseField.forList("details", "details", null, true, Collections.emptyList()),
      ResponseField.forObject("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList()),
      ResponseField.forObject("builder", "builder", null, true, Collections.emptyList()),
      ResponseField.forList("consumer_advertisers", "consumer_advertisers", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Lists are stored as given, not copied. Changing one after construction leaves the cached
     * toString and hashCode out of step with equals.
     */
    final List<Advertiser> advertisers;

    final String property_id;

    final List<Video> videos;

    final List<Detail> details;

    final Description1 description;

    final String href;

    final Builder1 builder;

    final List<Consumer_advertiser> consumer_advertisers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Community(String __typename, List<Advertiser> advertisers, String property_id, List<Video> videos, List<Detail> details, Description1 description, String href, Builder1 builder, List<Consumer_advertiser> consumer_advertisers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.advertisers = advertisers;
      this.property_id = Utils.checkNotNull(property_id, "property_id == null");
      this.videos = videos;
      this.details = details;
      this.description = description;
      this.href = href;
      this.builder = builder;
      this.consumer_advertisers = consumer_advertisers;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Advertiser> advertisers() {
      return this.advertisers;
    }

    public String property_id() {
      return this.property_id;
    }

    public List<Video> videos() {
      return this.videos;
    }

    public List<Detail> details() {
      return this.details;
    }

    public Description1 description() {
      return this.description;
    }

    public String href() {
      return this.href;
    }

    public Builder1 builder() {
      return this.builder;
    }

    public List<Consumer_advertiser> consumer_advertisers() {
      return this.consumer_advertisers;
    }

    /**
     * Writes fields in $responseFields index order. Lists go through a ListWriter that marshals
     * each element in turn.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Community.this.__typename);
          writer.writeList($responseFields[1], Community.this.advertisers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item's marshaller() is called with no null check, so a null element in the
              // list throws NullPointerException.
              for (Advertiser item : (List<Advertiser>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // The cast only holds while entry 2 is the field declared with CustomType.ID. Moving
          // that entry breaks both this line and the Mapper read.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], Community.this.property_id);
          writer.writeList($responseFields[3], Community.this.videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Video item : (List<Video>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], Community.this.details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Detail item : (List<Detail>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // A null description or builder is written with a null marshaller rather than skipped.
          writer.writeObject($responseFields[5], Community.this.description != null ? Community.this.description.marshaller() : null);
          writer.writeString($responseFields[6], Community.this.href);
          writer.writeObject($responseFields[7], Community.this.builder != null ? Community.this.builder.marshaller() : null);
          writer.writeList($responseFields[8], Community.this.consumer_advertisers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Consumer_advertiser item : (List<Consumer_advertiser>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Community{"
          + "__typename=" + __typename + ", "
          + "advertisers=" + advertisers + ", "
          + "property_id=" + property_id + ", "
          + "videos=" + videos + ", "
          + "details=" + details + ", "
          + "description=" + description + ", "
          + "href=" + href + ", "
          + "builder=" + builder + ", "
          + "consumer_advertisers=" + consumer_advertisers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Community) {
        Community that = (Community) o;
        // __typename and property_id are dereferenced without null guards; the constructor must
        // keep both non-null.
        return this.__typename.equals(that.__typename)
         && (this.advertisers == null ? that.advertisers == null : this.advertisers.equals(that.advertisers))
         && this.property_id.equals(that.property_id)
         && (this.videos == null ? that.videos == null : this.videos.equals(that.videos))
         && (this.details == null ? that.details == null : this.details.equals(that.details))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.href == null ? that.href == null : this.href.equals(that.href))
         && (this.builder == null ? that.builder == null : this.builder.equals(that.builder))
         && (this.consumer_advertisers == null ? that.consumer_advertisers == null : this.consumer_advertisers.equals(that.consumer_advertisers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (advertisers == null) ? 0 : advertisers.hashCode();
        h *= 1000003;
        h ^= this.property_id.hashCode();
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (builder == null) ? 0 : builder.hashCode();
        h *= 1000003;
        h ^= (consumer_advertisers == null) ? 0 : consumer_advertisers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Community> {
      final Advertiser.Mapper advertiserFieldMapper = new Advertiser.Mapper();

      final Video.Mapper videoFieldMapper = new Video.Mapper();

      final Detail.Mapper detailFieldMapper = new Detail.Mapper();

      final Description1.Mapper description1FieldMapper = new Description1.Mapper();

      final Builder1.Mapper builder1FieldMapper = new Builder1.Mapper();

      final Consumer_advertiser.Mapper consumer_advertiserFieldMapper = new Consumer_advertiser.Mapper();

      @Override
      public Community map(ResponseReader reader) {
        // Fields are read in $responseFields index order. The constructor then applies Utils.checkNotNull to
        // __typename and property_id before anything is stored.
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is mapped through a nested ObjectReader by the shared per-type mapper.
        final List<Advertiser> advertisers = reader.readList($responseFields[1], new ResponseReader.ListReader<Advertiser>() {
          @Override
          public Advertiser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Advertiser>() {
              @Override
              public Advertiser read(ResponseReader reader) {
                return advertiserFieldMapper.map(reader);
              }
            });
          }
        });
        final String property_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final List<Video> videos = reader.readList($responseFields[3], new ResponseReader.ListReader<Video>() {
          @Override
          public Video read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video read(ResponseReader reader) {
                return videoFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Detail> details = reader.readList($responseFields[4], new ResponseReader.ListReader<Detail>() {
          @Override
          public Detail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Detail>() {
              @Override
              public Detail read(ResponseReader reader) {
                return detailFieldMapper.map(reader);
              }
            });
          }
        });
        final Description1 description = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Description1>() {
          @Override
          public Description1 read(ResponseReader reader) {
            return description1FieldMapper.map(reader);
          }
        });
        final String href = reader.readString($responseFields[6]);
        final Builder1 builder = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Builder1>() {
          @Override
          public Builder1 read(ResponseReader reader) {
            return builder1FieldMapper.map(reader);
          }
        });
        final List<Consumer_advertiser> consumer_advertisers = reader.readList($responseFields[8], new ResponseReader.ListReader<Consumer_advertiser>() {
          @Override
          public Consumer_advertiser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Consumer_advertiser>() {
              @Override
              public Consumer_advertiser read(ResponseReader reader) {
                return consumer_advertiserFieldMapper.map(reader);
              }
            });
          }
        });
        return new Community(__typename, advertisers, property_id, videos, details, description, href, builder, consumer_advertisers);
      }
    }
  }

  /**
   * Products object holding a list of plain strings. Only __typename is passed through Utils.checkNotNull.
   */
  public static class Products {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<String> products;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The products list is stored as given. Changing it later leaves the cached toString and
     * hashCode stale.
     */
    public Products(String __typename, List<String> products) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.products = products;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<String> products() {
      return this.products;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Products.this.__typename);
          writer.writeList($responseFields[1], Products.this.products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are written as plain strings, without a nested marshaller.
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Products{"
          + "__typename=" + __typename + ", "
          + "products=" + products
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Products) {
        Products that = (Products) o;
        return this.__typename.equals(that.__typename)
         && (this.products == null ? that.products == null : this.products.equals(that.products));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Products> {
      @Override
      public Products map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<String> products = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // Each list item is read as a plain string.
            return listItemReader.readString();
          }
        });
        return new Products(__typename, products);
      }
    }
  }

  public static class Pet_policy {
    /**
     * The marshaller and the Mapper index this array by position: 0 is __typename, 1 is cats and 2
     * is dogs. Reordering or inserting an entry changes which value is written or read for which
     * key.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("cats", "cats", null, true, Collections.emptyList()), ResponseField.forBoolean("dogs", "dogs", null, true, Collections.emptyList())};

    final String __typename;

    final Boolean cats;

    final Boolean dogs;

    /**
     * These caches are valid only because every value field is final and set once in the
     * constructor. transient keeps them out of serialized state.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash result and so cannot mean "not
     * computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, while cats and dogs may be null. equals and hashCode call methods on
     * __typename without a null check.
     */
    public Pet_policy(String __typename, Boolean cats, Boolean dogs) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cats = cats;
      this.dogs = dogs;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean cats() {
      return this.cats;
    }

    public Boolean dogs() {
      return this.dogs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(Pet_policy.$responseFields[0], Pet_policy.this.__typename);
          writer.writeBoolean(Pet_policy.$responseFields[1], Pet_policy.this.cats);
          writer.writeBoolean(Pet_policy.$responseFields[2], Pet_policy.this.dogs);
        }
      };
    }

    public String toString() {
      // Two threads can both build the string here. The result is identical either way, so the
      // race only costs duplicate work.
      if (this.$toString == null) {
        this.$toString = "Pet_policy{__typename=" + this.__typename + ", " + "cats=" + this.cats + ", " + "dogs=" + this.dogs + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Pet_policy) {
        Pet_policy that = (Pet_policy)o;
        // A null cats or dogs equals only another null. A Boolean never equals null.
        return this.__typename.equals(that.__typename) && ((this.cats == null) ? (that.cats == null) : this.cats.equals(that.cats)) && ((this.dogs == null) ? (that.dogs == null) : this.dogs.equals(that.dogs));
      }
      return false;
    }

    public int hashCode() {
      // The field is written before the flag. Because both are volatile, a thread that sees the
      // flag set also sees the stored hash. Swapping the two writes breaks that.
      if (!this.$hashCodeMemoized) {
        // The multiply by 1000003 lets int overflow silently, which is harmless here. A null field
        // adds 0, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so the three states of cats
        // or dogs hash apart.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.cats == null) ? 0 : this.cats.hashCode();
        h *= 1000003;
        h ^= (this.dogs == null) ? 0 : this.dogs.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Pet_policy> {
      public GetListingDetailQuery.Pet_policy map(ResponseReader reader) {
        // Reads use the same table positions as the marshaller. cats and dogs are declared
        // nullable, so either may come back null.
        String __typename = reader.readString(GetListingDetailQuery.Pet_policy.$responseFields[0]);
        Boolean cats = reader.readBoolean(GetListingDetailQuery.Pet_policy.$responseFields[1]);
        Boolean dogs = reader.readBoolean(GetListingDetailQuery.Pet_policy.$responseFields[2]);
        return new GetListingDetailQuery.Pet_policy(__typename, cats, dogs);
      }
    }
  }

  public static class Nearby_schools {
    /**
     * Index 1, schools, is declared nullable. The constructor stores it without a check, and
     * equals and hashCode treat null as its own value.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("schools", "schools", null, true, Collections.emptyList())};

    final String __typename;

    final List<School> schools;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Nearby_schools(String __typename, List<School> schools) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.schools = schools;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<School> schools() {
      return this.schools;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(GetListingDetailQuery.Nearby_schools.$responseFields[0], GetListingDetailQuery.Nearby_schools.this.__typename);
          writer.writeList(GetListingDetailQuery.Nearby_schools.$responseFields[1], GetListingDetailQuery.Nearby_schools.this.schools, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list passed in is the schools list given to the writer, so the unchecked
              // cast matches the declared element type. Each item writes itself through its own
              // marshaller.
              for (GetListingDetailQuery.School $item : (List<GetListingDetailQuery.School>) items)
                listItemWriter.writeObject($item.marshaller());
            }
          });
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Nearby_schools{__typename=" + this.__typename + ", " + "schools=" + this.schools + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Nearby_schools) {
        Nearby_schools that = (Nearby_schools)o;
        // List equality is element-wise and ordered, so the same schools in a different order are
        // not equal.
        return this.__typename.equals(that.__typename) && ((this.schools == null) ? (that.schools == null) : this.schools.equals(that.schools));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.schools == null) ? 0 : this.schools.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Nearby_schools> {
      /**
       * One School.Mapper is created per Nearby_schools.Mapper and reused for every list item. It
       * holds only a final fragments mapper.
       */
      final GetListingDetailQuery.School.Mapper schoolFieldMapper = new GetListingDetailQuery.School.Mapper();

      public GetListingDetailQuery.Nearby_schools map(ResponseReader reader) {
        String __typename = reader.readString(GetListingDetailQuery.Nearby_schools.$responseFields[0]);
        List<GetListingDetailQuery.School> schools = reader.readList(GetListingDetailQuery.Nearby_schools.$responseFields[1], new ResponseReader.ListReader<GetListingDetailQuery.School>() {
          public GetListingDetailQuery.School read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetListingDetailQuery.School>() {
              public GetListingDetailQuery.School read(ResponseReader reader) {
                return GetListingDetailQuery.Nearby_schools.Mapper.this.schoolFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetListingDetailQuery.Nearby_schools(__typename, schools);
      }
    }
  }

  /**
   * Reads and writes the fields of fragment schoolFragment (QUERY_DOCUMENT) for the School and
   * School1 Fragments, into the Kotlin SchoolFragment of the fragment package. As there, id and
   * District.id are required: a school or district without one fails to be built.
   */
  static final class SchoolFragmentMapper implements ResponseFieldMapper<SchoolFragment> {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("coordinate", "coordinate", null, true, Collections.emptyList()),
      ResponseField.forDouble("distance_in_miles", "distance_in_miles", null, true, Collections.emptyList()),
      ResponseField.forObject("district", "district", null, true, Collections.emptyList()),
      ResponseField.forList("education_levels", "education_levels", null, true, Collections.emptyList()),
      ResponseField.forString("funding_type", "funding_type", null, true, Collections.emptyList()),
      ResponseField.forList("grades", "grades", null, true, Collections.emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.emptyList()),
      ResponseField.forInt("student_count", "student_count", null, true, Collections.emptyList()),
      ResponseField.forDouble("lat", "lat", null, true, Collections.emptyList()),
      ResponseField.forDouble("lon", "lon", null, true, Collections.emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    static final ResponseReader.ListReader<String> STRINGS = new ResponseReader.ListReader<String>() {
      public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
      }
    };

    static final ResponseWriter.ListWriter STRINGS_WRITER = new ResponseWriter.ListWriter() {
      public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
        for (String item : (List<String>)items) {
          listItemWriter.writeString(item);
        }
      }
    };

    public SchoolFragment map(ResponseReader reader) {
      SchoolFragment.Coordinate coordinate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SchoolFragment.Coordinate>() {
        public SchoolFragment.Coordinate read(ResponseReader reader) {
          return new SchoolFragment.Coordinate(reader.readDouble($responseFields[10]), reader.readDouble($responseFields[11]));
        }
      });
      Double distance_in_miles = reader.readDouble($responseFields[1]);
      SchoolFragment.District district = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SchoolFragment.District>() {
        public SchoolFragment.District read(ResponseReader reader) {
          return new SchoolFragment.District(Utils.checkNotNull(reader.readString($responseFields[12]), "id == null"), reader.readString($responseFields[13]));
        }
      });
      List<String> education_levels = reader.readList($responseFields[3], STRINGS);
      String funding_type = reader.readString($responseFields[4]);
      List<String> grades = reader.readList($responseFields[5], STRINGS);
      String id = Utils.checkNotNull(reader.readString($responseFields[6]), "id == null");
      return new SchoolFragment(coordinate, distance_in_miles, district, education_levels, funding_type, grades, id,
          reader.readString($responseFields[7]), reader.readInt($responseFields[8]), reader.readInt($responseFields[9]));
    }

    static ResponseFieldMarshaller marshaller(final SchoolFragment school) {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          final SchoolFragment.Coordinate coordinate = school.getCoordinate();
          writer.writeObject($responseFields[0], coordinate == null ? null : new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeDouble($responseFields[10], coordinate.getLat());
              writer.writeDouble($responseFields[11], coordinate.getLon());
            }
          });
          writer.writeDouble($responseFields[1], school.getDistance_in_miles());
          final SchoolFragment.District district = school.getDistrict();
          writer.writeObject($responseFields[2], district == null ? null : new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeString($responseFields[12], district.getId());
              writer.writeString($responseFields[13], district.getName());
            }
          });
          writer.writeList($responseFields[3], school.getEducation_levels(), STRINGS_WRITER);
          writer.writeString($responseFields[4], school.getFunding_type());
          writer.writeList($responseFields[5], school.getGrades(), STRINGS_WRITER);
          writer.writeString($responseFields[6], school.getId());
          writer.writeString($responseFields[7], school.getName());
          writer.writeInt($responseFields[8], school.getRating());
          writer.writeInt($responseFields[9], school.getStudent_count());
        }
      };
    }
  }

  public static class School {
    /**
     * Only index 0 is read by this class's marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final School.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. equals and hashCode dereference __typename and fragments
     * without a null check.
     */
    public School(String __typename, School.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public School.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(GetListingDetailQuery.School.$responseFields[0], GetListingDetailQuery.School.this.__typename);
          // Fragments write into the same writer as __typename rather than under a field of their
          // own, so their values sit in this school's object.
          GetListingDetailQuery.School.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "School{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof School) {
        School that = (School)o;
        // Two School instances are equal only if their __typename and their SchoolFragment are
        // equal. A School1 never equals a School, because the instanceof check fails.
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<School> {
      final GetListingDetailQuery.School.Fragments.Mapper fragmentsFieldMapper = new GetListingDetailQuery.School.Fragments.Mapper();

      public GetListingDetailQuery.School map(ResponseReader reader) {
        String __typename = reader.readString(GetListingDetailQuery.School.$responseFields[0]);
        // The fragments are read from the same reader as __typename, which means the same response
        // object, not a nested field.
        GetListingDetailQuery.School.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new GetListingDetailQuery.School(__typename, fragments);
      }
    }

    /**
     * Wraps the SchoolFragment that was read for a school. The constructor makes it required, so
     * fragments() never returns null once built.
     */
    public static class Fragments {
      final SchoolFragment schoolFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SchoolFragment schoolFragment) {
        this.schoolFragment = Utils.checkNotNull(schoolFragment, "schoolFragment == null");
      }

      public SchoolFragment schoolFragment() {
        return this.schoolFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(SchoolFragmentMapper.marshaller(GetListingDetailQuery.School.Fragments.this.schoolFragment));
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{schoolFragment=" + this.schoolFragment + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.schoolFragment.equals(that.schoolFragment);
        }
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.schoolFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final SchoolFragmentMapper schoolFragmentFieldMapper = new SchoolFragmentMapper();

        /**
         * Entry 0 is the only descriptor the fragment read goes through.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public GetListingDetailQuery.School.Fragments map(ResponseReader reader) {
          // The object reader hands the reader it receives to the shared SchoolFragmentMapper.
          // Any failure there surfaces from this map call.
          SchoolFragment schoolFragment = reader.readFragment(GetListingDetailQuery.School.Fragments.Mapper.$responseFields[0], new ResponseReader.ObjectReader<SchoolFragment>() {
            public SchoolFragment read(ResponseReader reader) {
              return GetListingDetailQuery.School.Fragments.Mapper.this.schoolFragmentFieldMapper.map(reader);
            }
          });
          return new GetListingDetailQuery.School.Fragments(schoolFragment);
        }
      }
    }
  }

  /**
   * Same shape and rules as School, used as the element type of Schools.schools. Keeping it a
   * distinct type means lists from the two owners never compare equal element-wise.
   */
  public static class School1 {
    /**
     * Only index 0 is read by this class's marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final School1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public School1(String __typename, School1.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public School1.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(GetListingDetailQuery.School1.$responseFields[0], GetListingDetailQuery.School1.this.__typename);
          GetListingDetailQuery.School1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "School1{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof School1) {
        School1 that = (School1)o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<School1> {
      /**
       * Created once per School1.Mapper and reused for every school this mapper reads.
       */
      final GetListingDetailQuery.School1.Fragments.Mapper fragmentsFieldMapper = new GetListingDetailQuery.School1.Fragments.Mapper();

      public GetListingDetailQuery.School1 map(ResponseReader reader) {
        String __typename = reader.readString(GetListingDetailQuery.School1.$responseFields[0]);
        GetListingDetailQuery.School1.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new GetListingDetailQuery.School1(__typename, fragments);
      }
    }

    public static class Fragments {
      final SchoolFragment schoolFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SchoolFragment schoolFragment) {
        this.schoolFragment = Utils.checkNotNull(schoolFragment, "schoolFragment == null");
      }

      public SchoolFragment schoolFragment() {
        return this.schoolFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(SchoolFragmentMapper.marshaller(GetListingDetailQuery.School1.Fragments.this.schoolFragment));
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{schoolFragment=" + this.schoolFragment + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.schoolFragment.equals(that.schoolFragment);
        }
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.schoolFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final SchoolFragmentMapper schoolFragmentFieldMapper = new SchoolFragmentMapper();

        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        public GetListingDetailQuery.School1.Fragments map(ResponseReader reader) {
          SchoolFragment schoolFragment = reader.readFragment(GetListingDetailQuery.School1.Fragments.Mapper.$responseFields[0], new ResponseReader.ObjectReader<SchoolFragment>() {
            public SchoolFragment read(ResponseReader reader) {
              return GetListingDetailQuery.School1.Fragments.Mapper.this.schoolFragmentFieldMapper.map(reader);
            }
          });
          return new GetListingDetailQuery.School1.Fragments(schoolFragment);
        }
      }
    }
  }

  /**
   * Same shape as Nearby_schools, but its list holds School1 items. Index 0 is __typename and
   * index 1 is the nullable schools list.
   */
  public static class Schools {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("schools", "schools", null, true, Collections.emptyList())};

    final String __typename;

    final List<School1> schools;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Schools(String __typename, List<School1> schools) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.schools = schools;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<School1> schools() {
      return this.schools;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(GetListingDetailQuery.Schools.$responseFields[0], GetListingDetailQuery.Schools.this.__typename);
          writer.writeList(GetListingDetailQuery.Schools.$responseFields[1], GetListingDetailQuery.Schools.this.schools, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast matches the declared element type of this.schools, which is what is
              // passed to the writer.
              for (GetListingDetailQuery.School1 $item : (List<GetListingDetailQuery.School1>) items)
                listItemWriter.writeObject($item.marshaller());
            }
          });
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Schools{__typename=" + this.__typename + ", " + "schools=" + this.schools + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Schools) {
        Schools that = (Schools)o;
        return this.__typename.equals(that.__typename) && ((this.schools == null) ? (that.schools == null) : this.schools.equals(that.schools));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.schools == null) ? 0 : this.schools.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Schools> {
      /**
       * One School1.Mapper is shared by every item of the list.
       */
      final GetListingDetailQuery.School1.Mapper school1FieldMapper = new GetListingDetailQuery.School1.Mapper();

      public GetListingDetailQuery.Schools map(ResponseReader reader) {
        String __typename = reader.readString(GetListingDetailQuery.Schools.$responseFields[0]);
        // Each list item is read as an object and mapped with the shared School1.Mapper, in
        // response order.
        List<GetListingDetailQuery.School1> schools = reader.readList(GetListingDetailQuery.Schools.$responseFields[1], new ResponseReader.ListReader<GetListingDetailQuery.School1>() {
          public GetListingDetailQuery.School1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetListingDetailQuery.School1>() {
              public GetListingDetailQuery.School1 read(ResponseReader reader) {
                return GetListingDetailQuery.Schools.Mapper.this.school1FieldMapper.map(reader);
              }
            });
          }
        });
        return new GetListingDetailQuery.Schools(__typename, schools);
      }
    }
  }

  /**
   * This is an immutable value for a listing's description block. __typename is always expected,
   * and every other field may be null when the response leaves it out. Fields that come in
   * min/max pairs keep each bound separately, and nothing here checks that min is at most max.
   */
  public static class Description {

    /**
     * The cached hash and string are transient, so they stay out of any Java-serialized form.
     * They are volatile so a value cached by one thread is visible to the others.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String baths_consolidated;

    final Double baths;

    final Double baths_min;

    final Double baths_max;

    final String heating;

    final String cooling;

    final Integer beds;

    final Integer beds_min;

    final Integer beds_max;

    final Integer garage;

    final Integer garage_min;

    final Integer garage_max;

    final String pool;

    final Double sqft;

    final Double sqft_min;

    final Double sqft_max;

    final List<String> styles;

    final Double lot_sqft;

    final Integer units;

    final Integer stories;

    final String type;

    final String text;

    final Integer year_built;

    final String name;

    /**
     * The marshaller and the Mapper both read this array by position, index 0 to 24.
     * Inserting, removing or reordering an entry shifts every later index, and both of them
     * would pair fields with the wrong entries.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("baths_consolidated", "baths_consolidated", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("baths", "baths", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("baths_min", "baths_min", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("baths_max", "baths_max", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("heating", "heating", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("cooling", "cooling", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("beds", "beds", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("beds_min", "beds_min", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("beds_max", "beds_max", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("garage", "garage", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("garage_min", "garage_min", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("garage_max", "garage_max", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("pool", "pool", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("sqft", "sqft", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("sqft_min", "sqft_min", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("sqft_max", "sqft_max", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("styles", "styles", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("lot_sqft", "lot_sqft", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("units", "units", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("stories", "stories", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("year_built", "year_built", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Parameter order must match both the Mapper's call and the array order.
     */
    public Description(String __typename, String baths_consolidated,
              Double baths, Double baths_min, Double baths_max, String heating,
              String cooling, Integer beds, Integer beds_min, Integer beds_max,
              Integer garage, Integer garage_min, Integer garage_max,
              String pool, Double sqft, Double sqft_min, Double sqft_max,
              List<String> styles, Double lot_sqft, Integer units,
              Integer stories, String type, String text,
              Integer year_built, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.baths_consolidated = baths_consolidated;
      this.baths = baths;
      this.baths_min = baths_min;
      this.baths_max = baths_max;
      this.heating = heating;
      this.cooling = cooling;
      this.beds = beds;
      this.beds_min = beds_min;
      this.beds_max = beds_max;
      this.garage = garage;
      this.garage_min = garage_min;
      this.garage_max = garage_max;
      this.pool = pool;
      this.sqft = sqft;
      this.sqft_min = sqft_min;
      this.sqft_max = sqft_max;
      // The list is kept by reference, not copied. If the caller changes it after hashCode()
      // or toString() has run, the cached hash and string no longer match the contents, and
      // equals() can disagree with hashCode().
      this.styles = styles;
      this.lot_sqft = lot_sqft;
      this.units = units;
      this.stories = stories;
      this.type = type;
      this.text = text;
      this.year_built = year_built;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String baths_consolidated() {
      return this.baths_consolidated;
    }

    public Double baths() {
      return this.baths;
    }

    public Double baths_min() {
      return this.baths_min;
    }

    public Double baths_max() {
      return this.baths_max;
    }

    public String heating() {
      return this.heating;
    }

    public String cooling() {
      return this.cooling;
    }

    public Integer beds() {
      return this.beds;
    }

    public Integer beds_min() {
      return this.beds_min;
    }

    public Integer beds_max() {
      return this.beds_max;
    }

    public Integer garage() {
      return this.garage;
    }

    public Integer garage_min() {
      return this.garage_min;
    }

    public Integer garage_max() {
      return this.garage_max;
    }

    public String pool() {
      return this.pool;
    }

    public Double sqft() {
      return this.sqft;
    }

    public Double sqft_min() {
      return this.sqft_min;
    }

    public Double sqft_max() {
      return this.sqft_max;
    }

    public List<String> styles() {
      return this.styles;
    }

    public Double lot_sqft() {
      return this.lot_sqft;
    }

    public Integer units() {
      return this.units;
    }

    public Integer stories() {
      return this.stories;
    }

    public String type() {
      return this.type;
    }

    public String text() {
      return this.text;
    }

    public Integer year_built() {
      return this.year_built;
    }

    public String name() {
      return this.name;
    }

    /**
     * The writes go in array order, one per entry, and use the same index as the matching
     * Mapper read. A new field needs an array entry, a write here, a read in the Mapper and a
     * constructor parameter, all at the same position.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], baths_consolidated);
          writer.writeDouble($responseFields[2], baths);
          writer.writeDouble($responseFields[3], baths_min);
          writer.writeDouble($responseFields[4], baths_max);
          writer.writeString($responseFields[5], heating);
          writer.writeString($responseFields[6], cooling);
          writer.writeInt($responseFields[7], beds);
          writer.writeInt($responseFields[8], beds_min);
          writer.writeInt($responseFields[9], beds_max);
          writer.writeInt($responseFields[10], garage);
          writer.writeInt($responseFields[11], garage_min);
          writer.writeInt($responseFields[12], garage_max);
          writer.writeString($responseFields[13], pool);
          writer.writeDouble($responseFields[14], sqft);
          writer.writeDouble($responseFields[15], sqft_min);
          writer.writeDouble($responseFields[16], sqft_max);
          // The styles list is the only list-valued field. Its items are written one by
          // one through the item writer instead of being passed as a whole.
          writer.writeList($responseFields[17], styles, new ResponseWriter.ListWriter() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(List items, ResponseWriter.ListItemWriter writer) {
              // Every list element must be a String. Anything else fails the cast
              // while the list is being written.
              for (Object item : items) {
                writer.writeString((String) item);
              }
            }
          });
          writer.writeDouble($responseFields[18], lot_sqft);
          writer.writeInt($responseFields[19], units);
          writer.writeInt($responseFields[20], stories);
          writer.writeString($responseFields[21], type);
          writer.writeString($responseFields[22], text);
          writer.writeInt($responseFields[23], year_built);
          writer.writeString($responseFields[24], name);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached. Racing first calls each build an identical
      // string, so the last write does no harm.
      if ($toString == null) {
        $toString = "Description{"
            + "__typename=" + __typename + ", "
            + "baths_consolidated=" + baths_consolidated + ", "
            + "baths=" + baths + ", "
            + "baths_min=" + baths_min + ", "
            + "baths_max=" + baths_max + ", "
            + "heating=" + heating + ", "
            + "cooling=" + cooling + ", "
            + "beds=" + beds + ", "
            + "beds_min=" + beds_min + ", "
            + "beds_max=" + beds_max + ", "
            + "garage=" + garage + ", "
            + "garage_min=" + garage_min + ", "
            + "garage_max=" + garage_max + ", "
            + "pool=" + pool + ", "
            + "sqft=" + sqft + ", "
            + "sqft_min=" + sqft_min + ", "
            + "sqft_max=" + sqft_max + ", "
            + "styles=" + styles + ", "
            + "lot_sqft=" + lot_sqft + ", "
            + "units=" + units + ", "
            + "stories=" + stories + ", "
            + "type=" + type + ", "
            + "text=" + text + ", "
            + "year_built=" + year_built + ", "
            + "name=" + name
            + "}";
      }
      return $toString;
    }

    /**
     * Equality covers all 25 fields, including element order in the styles list. The cached
     * hash and string are not part of it.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Description) {
        Description that = (Description) o;
        // __typename is dereferenced without a null check, here and in hashCode(). Every
        // instance must hold a non-null __typename. Every other field is compared
        // null-safely, and two nulls count as equal.
        return this.__typename.equals(that.__typename)
            && ((this.baths_consolidated == null) ? (that.baths_consolidated == null) : this.baths_consolidated.equals(that.baths_consolidated))
            && ((this.baths == null) ? (that.baths == null) : this.baths.equals(that.baths))
            && ((this.baths_min == null) ? (that.baths_min == null) : this.baths_min.equals(that.baths_min))
            && ((this.baths_max == null) ? (that.baths_max == null) : this.baths_max.equals(that.baths_max))
            && ((this.heating == null) ? (that.heating == null) : this.heating.equals(that.heating))
            && ((this.cooling == null) ? (that.cooling == null) : this.cooling.equals(that.cooling))
            && ((this.beds == null) ? (that.beds == null) : this.beds.equals(that.beds))
            && ((this.beds_min == null) ? (that.beds_min == null) : this.beds_min.equals(that.beds_min))
            && ((this.beds_max == null) ? (that.beds_max == null) : this.beds_max.equals(that.beds_max))
            && ((this.garage == null) ? (that.garage == null) : this.garage.equals(that.garage))
            && ((this.garage_min == null) ? (that.garage_min == null) : this.garage_min.equals(that.garage_min))
            && ((this.garage_max == null) ? (that.garage_max == null) : this.garage_max.equals(that.garage_max))
            && ((this.pool == null) ? (that.pool == null) : this.pool.equals(that.pool))
            && ((this.sqft == null) ? (that.sqft == null) : this.sqft.equals(that.sqft))
            && ((this.sqft_min == null) ? (that.sqft_min == null) : this.sqft_min.equals(that.sqft_min))
            && ((this.sqft_max == null) ? (that.sqft_max == null) : this.sqft_max.equals(that.sqft_max))
            && ((this.styles == null) ? (that.styles == null) : this.styles.equals(that.styles))
            && ((this.lot_sqft == null) ? (that.lot_sqft == null) : this.lot_sqft.equals(that.lot_sqft))
            && ((this.units == null) ? (that.units == null) : this.units.equals(that.units))
            && ((this.stories == null) ? (that.stories == null) : this.stories.equals(that.stories))
            && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
            && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
            && ((this.year_built == null) ? (that.year_built == null) : this.year_built.equals(that.year_built))
            && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and then reused. This only holds because every field is
      // final. Two threads may both compute it on the first call, and they get the same
      // value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, and
        // int overflow wraps. A null field adds 0 but still shifts the result, so the same
        // value in a different field gives a different hash. For Photo1 with href null and
        // a __typename hash of 0: ((1 * 1000003) ^ 0) * 1000003 wraps to -721379959.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (baths_consolidated == null) ? 0 : baths_consolidated.hashCode();
        h *= 1000003;
        h ^= (baths == null) ? 0 : baths.hashCode();
        h *= 1000003;
        h ^= (baths_min == null) ? 0 : baths_min.hashCode();
        h *= 1000003;
        h ^= (baths_max == null) ? 0 : baths_max.hashCode();
        h *= 1000003;
        h ^= (heating == null) ? 0 : heating.hashCode();
        h *= 1000003;
        h ^= (cooling == null) ? 0 : cooling.hashCode();
        h *= 1000003;
        h ^= (beds == null) ? 0 : beds.hashCode();
        h *= 1000003;
        h ^= (beds_min == null) ? 0 : beds_min.hashCode();
        h *= 1000003;
        h ^= (beds_max == null) ? 0 : beds_max.hashCode();
        h *= 1000003;
        h ^= (garage == null) ? 0 : garage.hashCode();
        h *= 1000003;
        h ^= (garage_min == null) ? 0 : garage_min.hashCode();
        h *= 1000003;
        h ^= (garage_max == null) ? 0 : garage_max.hashCode();
        h *= 1000003;
        h ^= (pool == null) ? 0 : pool.hashCode();
        h *= 1000003;
        h ^= (sqft == null) ? 0 : sqft.hashCode();
        h *= 1000003;
        h ^= (sqft_min == null) ? 0 : sqft_min.hashCode();
        h *= 1000003;
        h ^= (sqft_max == null) ? 0 : sqft_max.hashCode();
        h *= 1000003;
        h ^= (styles == null) ? 0 : styles.hashCode();
        h *= 1000003;
        h ^= (lot_sqft == null) ? 0 : lot_sqft.hashCode();
        h *= 1000003;
        h ^= (units == null) ? 0 : units.hashCode();
        h *= 1000003;
        h ^= (stories == null) ? 0 : stories.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (year_built == null) ? 0 : year_built.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        // Both caches are volatile, and the hash is stored before the flag is set. A
        // thread that sees the flag as true therefore also sees the finished hash. If
        // these two lines were swapped, another thread could see the flag and return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * This builds a Description from a response reader. Entries that are absent come back as
     * null fields, except __typename, which must be present.
     */
    public static final class Mapper implements ResponseFieldMapper<Description> {
      @Override
      public Description map(ResponseReader reader) {
        // The fields are read in the same order as the array and the marshaller. Each
        // local is named after the field it feeds, so a wrong index here shows up as a
        // mismatch with its name.
        final String __typename = reader.readString($responseFields[0]);
        final String baths_consolidated = reader.readString($responseFields[1]);
        final Double baths = reader.readDouble($responseFields[2]);
        final Double baths_min = reader.readDouble($responseFields[3]);
        final Double baths_max = reader.readDouble($responseFields[4]);
        final String heating = reader.readString($responseFields[5]);
        final String cooling = reader.readString($responseFields[6]);
        final Integer beds = reader.readInt($responseFields[7]);
        final Integer beds_min = reader.readInt($responseFields[8]);
        final Integer beds_max = reader.readInt($responseFields[9]);
        final Integer garage = reader.readInt($responseFields[10]);
        final Integer garage_min = reader.readInt($responseFields[11]);
        final Integer garage_max = reader.readInt($responseFields[12]);
        final String pool = reader.readString($responseFields[13]);
        final Double sqft = reader.readDouble($responseFields[14]);
        final Double sqft_min = reader.readDouble($responseFields[15]);
        final Double sqft_max = reader.readDouble($responseFields[16]);
        // Each element is read as a String, which matches the cast used when the list is
        // written back out.
        final List<String> styles = reader.readList($responseFields[17], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Double lot_sqft = reader.readDouble($responseFields[18]);
        final Integer units = reader.readInt($responseFields[19]);
        final Integer stories = reader.readInt($responseFields[20]);
        final String type = reader.readString($responseFields[21]);
        final String text = reader.readString($responseFields[22]);
        final Integer year_built = reader.readInt($responseFields[23]);
        final String name = reader.readString($responseFields[24]);
        // The arguments are positional and must follow the constructor's order. Several
        // neighbours share a type (baths/baths_min/baths_max, beds_min/beds_max,
        // sqft_min/sqft_max), so swapping them still compiles but silently mixes up the
        // values.
        return new Description(__typename, baths_consolidated, baths, baths_min, baths_max, heating, cooling, beds, beds_min, beds_max, garage, garage_min, garage_max, pool, sqft, sqft_min, sqft_max, styles, lot_sqft, units, stories, type, text, year_built, name);
      }
    }
  }

  /**
   * This is the same pattern as Description, with a single optional href next to __typename. The
   * same ordering and caching rules apply.
   */
  public static class Photo1 {

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String href;

    /**
     * Index 0 is __typename and index 1 is href. The marshaller and the Mapper depend on this
     * order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * href may be null, and equals and hashCode allow for that. __typename must not be null,
     * because both dereference it directly.
     */
    public Photo1(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo1{"
            + "__typename=" + __typename + ", "
            + "href=" + href
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo1) {
        Photo1 that = (Photo1) o;
        // __typename is compared without a null check, and href is compared null-safely.
        return this.__typename.equals(that.__typename)
            && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is memoized here in the same way as in Description, and the flag is only
      // set after the value has been stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag also
        // sees the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The reads go in array order, and the constructor takes __typename first and then href.
     */
    public static final class Mapper implements ResponseFieldMapper<Photo1> {
      @Override
      public Photo1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Photo1(__typename, href);
      }
    }
  }

  /**
   * One phone entry of an office. Only __typename is treated as always present; number, type and
   * ext may each be null.
   */
  public static class Phone {
    /**
     * The marshaller and the Mapper address this table by index only. Adding, removing or
     * reordering an entry requires the same change in both, or values land in the wrong
     * fields.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("number", "number", null, true, Collections.emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.emptyList()),
        ResponseField.forString("ext", "ext", null, true, Collections.emptyList())
    };

    final String __typename;

    final String number;

    final String type;

    final String ext;

    /**
     * The caches are transient and volatile. They are filled lazily from final fields, so
     * every thread ends up with the same value. They are not part of equality.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Phone(String __typename, String number, String type,
        String ext) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.number = number;
      this.type = type;
      this.ext = ext;
    }

    public String __typename() {
      return __typename;
    }

    public String number() {
      return number;
    }

    public String type() {
      return type;
    }

    public String ext() {
      return ext;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], number);
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], ext);
        }
      };
    }

    @Override
    public String toString() {
      // The first call builds and caches the text. Two threads arriving together may both
      // build it, with identical results.
      if ($toString == null) {
        $toString = "Phone{"
            + "__typename=" + __typename + ", "
            + "number=" + number + ", "
            + "type=" + type + ", "
            + "ext=" + ext
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Phone) {
        Phone that = (Phone) o;
        // __typename is dereferenced without a null check here and in hashCode. Only the
        // optional fields use the null-tolerant comparison.
        return this.__typename.equals(that.__typename)
            && (this.number == null ? that.number == null : this.number.equals(that.number))
            && (this.type == null ? that.type == null : this.type.equals(that.type))
            && (this.ext == null ? that.ext == null : this.ext.equals(that.ext));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is cached in two steps. $hashCode is written before the volatile flag, so a
      // thread that sees $hashCodeMemoized set also sees the finished hash. Swapping the two
      // writes could let another thread return 0. If two threads race here, both compute the
      // same value, so the extra work does no harm.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Every field takes one multiply and one XOR, even when it is null and adds 0. A
        // field's position therefore counts, and int overflow simply wraps. Adding a field
        // needs one more pair of lines here and a matching clause in equals.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (ext == null) ? 0 : ext.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone> {
      @Override
      public Phone map(ResponseReader reader) {
        // Fields are read in table order and passed to the constructor in its parameter
        // order. Both orders must match the table.
        final String __typename = reader.readString($responseFields[0]);
        final String number = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String ext = reader.readString($responseFields[3]);
        return new Phone(__typename, number, type, ext);
      }
    }
  }

  /**
   * An office with optional id, contact fields, a phone list and a photo. Every field but
   * __typename may be null.
   */
  public static class Office {
    /**
     * Entry 1 carries CustomType.ID and is cast to ResponseField.CustomTypeField in the
     * marshaller and the Mapper. Building it any other way makes those casts throw
     * ClassCastException.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList()),
        ResponseField.forString("email", "email", null, true, Collections.emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.emptyList()),
        ResponseField.forList("phones", "phones", null, true, Collections.emptyList()),
        ResponseField.forObject("photo", "photo", new UnmodifiableMapBuilder<String, Object>(1).put("https", Boolean.TRUE).build(), true,
            Collections.emptyList())
    };

    final String __typename;

    final String fulfillment_id;

    final String name;

    final String email;

    final String href;

    final List<Phone> phones;

    final Photo1 photo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * phones and photo are stored as given, and the caches below depend on them staying
     * unchanged.
     */
    public Office(String __typename, String fulfillment_id,
        String name, String email, String href,
        List<Phone> phones, Photo1 photo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fulfillment_id = fulfillment_id;
      this.name = name;
      this.email = email;
      this.href = href;
      this.phones = phones;
      this.photo = photo;
    }

    public String __typename() {
      return __typename;
    }

    public String fulfillment_id() {
      return fulfillment_id;
    }

    public String name() {
      return name;
    }

    public String email() {
      return email;
    }

    public String href() {
      return href;
    }

    public List<Phone> phones() {
      return phones;
    }

    public Photo1 photo() {
      return photo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // This cast relies on entry 1 being a CustomTypeField; see the field table.
          writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], fulfillment_id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], email);
          writer.writeString($responseFields[4], href);
          writer.writeList($responseFields[5], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast to Phone items. An element of another type
              // would throw ClassCastException on this loop.
              for (Phone item : (List<Phone>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // photo is optional. Passing null instead of calling marshaller() avoids a
          // NullPointerException when it is absent.
          writer.writeObject($responseFields[6], photo != null ? photo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The cached text holds phones and photo as they were on the first call. Later changes
      // to the list do not show up here.
      if ($toString == null) {
        $toString = "Office{"
            + "__typename=" + __typename + ", "
            + "fulfillment_id=" + fulfillment_id + ", "
            + "name=" + name + ", "
            + "email=" + email + ", "
            + "href=" + href + ", "
            + "phones=" + phones + ", "
            + "photo=" + photo
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Lists compare element by element with Phone.equals, and order matters.
      if (o instanceof Office) {
        Office that = (Office) o;
        return this.__typename.equals(that.__typename)
            && (this.fulfillment_id == null ? that.fulfillment_id == null : this.fulfillment_id.equals(that.fulfillment_id))
            && (this.name == null ? that.name == null : this.name.equals(that.name))
            && (this.email == null ? that.email == null : this.email.equals(that.email))
            && (this.href == null ? that.href == null : this.href.equals(that.href))
            && (this.phones == null ? that.phones == null : this.phones.equals(that.phones))
            && (this.photo == null ? that.photo == null : this.photo.equals(that.photo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // phones is kept by reference and folded into the hash only once. If the list changes
      // after the first call, the cached hash no longer matches what equals compares, and a
      // HashMap or HashSet holding this Office can lose it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Office> {
      /**
       * Each mapper is created once per Office.Mapper and reused for every phone and the
       * photo read through it. They keep no per-read state.
       */
      final Phone.Mapper phoneFieldMapper = new Phone.Mapper();

      final Photo1.Mapper photo1FieldMapper = new Photo1.Mapper();

      @Override
      public Office map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // This is the same cast as in the marshaller. Both must change together if the id
        // stops being a custom type.
        final String fulfillment_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String href = reader.readString($responseFields[4]);
        // Each list item is read as an object and handed to the shared phoneFieldMapper,
        // so the list comes back in response order.
        final List<Phone> phones = reader.readList($responseFields[5], new ResponseReader.ListReader<Phone>() {
          @Override
          public Phone read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Phone>() {
              @Override
              public Phone read(ResponseReader reader) {
                return phoneFieldMapper.map(reader);
              }
            });
          }
        });
        final Photo1 photo = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Photo1>() {
          @Override
          public Photo1 read(ResponseReader reader) {
            return photo1FieldMapper.map(reader);
          }
        });
        return new Office(__typename, fulfillment_id, name, email, href, phones, photo);
      }
    }
  }

  /**
   * Photo of a buyer, holding only an optional href.
   */
  public static class Photo {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return __typename;
    }

    public String href() {
      return href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo{"
            + "__typename=" + __typename + ", "
            + "href=" + href
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo) {
        Photo that = (Photo) o;
        return this.__typename.equals(that.__typename)
            && (this.href == null ? that.href == null : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo> {
      @Override
      public Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new Photo(__typename, href);
      }
    }
  }

  /**
   * A buyer with optional name, link, license, photo and office. Equality and hashing descend
   * into photo and office.
   */
  public static class Buyer {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.emptyList()),
        ResponseField.forString("state_license", "state_license", null, true, Collections.emptyList()),
        ResponseField.forObject("photo", "photo", new UnmodifiableMapBuilder<String, Object>(1).put("https", Boolean.TRUE).build(), true,
            Collections.emptyList()),
        ResponseField.forObject("office", "office", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String href;

    final String state_license;

    final Photo photo;

    final Office office;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Buyer(String __typename, String name, String href,
        String state_license, Photo photo, Office office) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.href = href;
      this.state_license = state_license;
      this.photo = photo;
      this.office = office;
    }

    public String __typename() {
      return __typename;
    }

    public String name() {
      return name;
    }

    public String href() {
      return href;
    }

    public String state_license() {
      return state_license;
    }

    public Photo photo() {
      return photo;
    }

    public Office office() {
      return office;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], href);
          writer.writeString($responseFields[3], state_license);
          // The same null guard applies to both nested objects: a missing photo or
          // office is passed as a null marshaller.
          writer.writeObject($responseFields[4], photo != null ? photo.marshaller() : null);
          writer.writeObject($responseFields[5], office != null ? office.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Buyer{"
            + "__typename=" + __typename + ", "
            + "name=" + name + ", "
            + "href=" + href + ", "
            + "state_license=" + state_license + ", "
            + "photo=" + photo + ", "
            + "office=" + office
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Buyer) {
        Buyer that = (Buyer) o;
        return this.__typename.equals(that.__typename)
            && (this.name == null ? that.name == null : this.name.equals(that.name))
            && (this.href == null ? that.href == null : this.href.equals(that.href))
            && (this.state_license == null ? that.state_license == null : this.state_license.equals(that.state_license))
            && (this.photo == null ? that.photo == null : this.photo.equals(that.photo))
            && (this.office == null ? that.office == null : this.office.equals(that.office));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (state_license == null) ? 0 : state_license.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        h *= 1000003;
        h ^= (office == null) ? 0 : office.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Buyer> {
      /**
       * Buyer.Mapper holds an Office.Mapper, which in turn holds Phone and Photo1 mappers.
       * One Buyer.Mapper therefore reads the whole buyer tree.
       */
      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      final Office.Mapper officeFieldMapper = new Office.Mapper();

      @Override
      public Buyer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String href = reader.readString($responseFields[2]);
        final String state_license = reader.readString($responseFields[3]);
        final Photo photo = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Photo>() {
          @Override
          public Photo read(ResponseReader reader) {
            return photoFieldMapper.map(reader);
          }
        });
        // office is read through the nested Office.Mapper, which reads its own phones and
        // photo.
        final Office office = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Office>() {
          @Override
          public Office read(ResponseReader reader) {
            return officeFieldMapper.map(reader);
          }
        });
        return new Buyer(__typename, name, href, state_license, photo, office);
      }
    }
  }

  /**
   * HOA information with an optional fee. A missing fee is null, not 0.
   */
  public static class Hoa {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forDouble("fee", "fee", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Kept as Double rather than double so that an absent fee stays distinguishable from a fee
     * of 0.0.
     */
    final Double fee;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hoa(String __typename, Double fee) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fee = fee;
    }

    public String __typename() {
      return __typename;
    }

    public Double fee() {
      return fee;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null fee is passed through unchanged.
          writer.writeDouble($responseFields[1], fee);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hoa{"
            + "__typename=" + __typename + ", "
            + "fee=" + fee
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hoa) {
        Hoa that = (Hoa) o;
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, the same
        // way Double.hashCode does. equals and hashCode stay consistent for every fee
        // value, including null.
        return this.__typename.equals(that.__typename)
            && (this.fee == null ? that.fee == null : this.fee.equals(that.fee));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: for Hoa("A", null), 1 * 1000003 = 1000003. XOR with "A".hashCode()
      // (65) gives 999938. Times 1000003, wrapped to int, gives -786380154. XOR with 0 for
      // the null fee leaves -786380154.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fee == null) ? 0 : fee.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Hoa> {
      @Override
      public Hoa map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double fee = reader.readDouble($responseFields[1]);
        return new Hoa(__typename, fee);
      }
    }
  }

  /**
   * A loan type with an optional loan_id.
   */
  public static class Loan_type1 {
    /**
     * loan_id uses the same custom-type entry as fulfillment_id in Office, and both casts
     * below depend on it.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("loan_id", "loan_id", null, true, CustomType.ID, Collections.emptyList())
    };

    final String __typename;

    final String loan_id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Loan_type1(String __typename, String loan_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.loan_id = loan_id;
    }

    public String __typename() {
      return __typename;
    }

    public String loan_id() {
      return loan_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], loan_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Loan_type1{"
            + "__typename=" + __typename + ", "
            + "loan_id=" + loan_id
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Loan_type1) {
        Loan_type1 that = (Loan_type1) o;
        return this.__typename.equals(that.__typename)
            && (this.loan_id == null ? that.loan_id == null : this.loan_id.equals(that.loan_id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (loan_id == null) ? 0 : loan_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Loan_type1> {
      @Override
      public Loan_type1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null loan_id comes back as null; equals and hashCode handle it.
        final String loan_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Loan_type1(__typename, loan_id);
      }
    }
  }

  /**
   * This has the same fields as Average_rate but lists loan_type before rate and nests Loan_type1
   * instead of Loan_type. The two classes are not interchangeable.
   */
  public static class Average_rate1 {
    /**
     * Index order here is the contract for marshaller() and Mapper.map(): index 1 is loan_type and
     * index 2 is rate. Reordering this array without updating both would read or write a value
     * under the wrong field.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("loan_type", "loan_type", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Loan_type1 loan_type;

    final Double rate;

    /**
     * These cache toString and hashCode. transient keeps them out of Java serialization, and
     * volatile makes a cached value visible to other threads once written. The caching holds only
     * because every field is final and never reassigned.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Average_rate1(String __typename, Loan_type1 loan_type, Double rate) {
      // equals() and hashCode() call methods on __typename with no null check, so every instance
      // must hold a non-null __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.loan_type = loan_type;
      this.rate = rate;
    }

    public String __typename() {
      return this.__typename;
    }

    public Loan_type1 loan_type() {
      return this.loan_type;
    }

    public Double rate() {
      return this.rate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Average_rate1.this.__typename);
          // marshaller() is called only on a present nested object; a null loan_type is passed on
          // as null.
          writer.writeObject($responseFields[1], Average_rate1.this.loan_type != null ? Average_rate1.this.loan_type.marshaller() : null);
          writer.writeDouble($responseFields[2], Average_rate1.this.rate);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once per instance. Two threads racing here may each build it, but both
      // produce the same text.
      if ($toString == null) {
        $toString = "Average_rate1{"
          + "__typename=" + __typename + ", "
          + "loan_type=" + loan_type + ", "
          + "rate=" + rate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Average_rate1) {
        Average_rate1 that = (Average_rate1) o;
        // __typename takes part in equality, so two objects with the same data but different type
        // names are not equal. A null field equals only null.
        return this.__typename.equals(that.__typename)
         && (this.loan_type == null ? that.loan_type == null : this.loan_type.equals(that.loan_type))
         && (this.rate == null ? that.rate == null : this.rate.equals(that.rate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set. Reversing those two writes would let another
      // thread see the flag and read a stale 0.
      if (!$hashCodeMemoized) {
        // This is a multiply-then-xor mix with 1000003. int arithmetic wraps on overflow; the
        // second multiply already exceeds Integer.MAX_VALUE (1000003 * 1000003 is about 10^12). A
        // null field contributes 0, and because each step multiplies first, field order changes
        // the result.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.loan_type == null) ? 0 : this.loan_type.hashCode();
        h *= 1000003;
        h ^= (this.rate == null) ? 0 : this.rate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Average_rate1> {
      /**
       * One nested mapper is created with this mapper and reused for every loan_type it reads.
       */
      final Loan_type1.Mapper loan_type1FieldMapper = new Loan_type1.Mapper();

      @Override
      public Average_rate1 map(ResponseReader reader) {
        // Reads go by index, in the same order as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Loan_type1 loan_type = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Loan_type1>() {
          @Override
          public Loan_type1 read(ResponseReader reader) {
            return loan_type1FieldMapper.map(reader);
          }
        });
        final Double rate = reader.readDouble($responseFields[2]);
        return new Average_rate1(__typename, loan_type, rate);
      }
    }
  }

  public static class Monthly_payment_detail {
    /**
     * Index 1 (type) is read as a string and converted to OwnershipExpenseType in Mapper.map().
     * marshaller() turns it back with rawValue().
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("display_name", "display_name", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final OwnershipExpenseType type;

    final Integer amount;

    final String display_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Monthly_payment_detail(String __typename, OwnershipExpenseType type, Integer amount,
        String display_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.amount = amount;
      this.display_name = display_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public OwnershipExpenseType type() {
      return this.type;
    }

    public Integer amount() {
      return this.amount;
    }

    public String display_name() {
      return this.display_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Monthly_payment_detail.this.__typename);
          // The enum is written as rawValue(), the same string form that Mapper.map() passes to
          // safeValueOf, so a written value reads back through the same path.
          writer.writeString($responseFields[1], Monthly_payment_detail.this.type != null ? Monthly_payment_detail.this.type.getRawValue() : null);
          writer.writeInt($responseFields[2], Monthly_payment_detail.this.amount);
          writer.writeString($responseFields[3], Monthly_payment_detail.this.display_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Monthly_payment_detail{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "amount=" + amount + ", "
          + "display_name=" + display_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Monthly_payment_detail) {
        Monthly_payment_detail that = (Monthly_payment_detail) o;
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
         && (this.display_name == null ? that.display_name == null : this.display_name.equals(that.display_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (this.display_name == null) ? 0 : this.display_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Monthly_payment_detail> {
      @Override
      public Monthly_payment_detail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final OwnershipExpenseType type;
        String typeStr = reader.readString($responseFields[1]);
        // A missing type stays null. safeValueOf is called only with a non-null string.
        type = typeStr != null ? OwnershipExpenseType.Companion.safeValueOf(typeStr) : null;
        final Integer amount = reader.readInt($responseFields[2]);
        final String display_name = reader.readString($responseFields[3]);
        return new Monthly_payment_detail(__typename, type, amount, display_name);
      }
    }
  }

  /**
   * Nested in Average_rate. Loan_type1 plays the same role inside Average_rate1.
   */
  public static class Loan_type {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("term", "term", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Integer term;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Loan_type(String __typename, Integer term) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.term = term;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer term() {
      return this.term;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Loan_type.this.__typename);
          writer.writeInt($responseFields[1], Loan_type.this.term);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Loan_type{"
          + "__typename=" + __typename + ", "
          + "term=" + term
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Loan_type) {
        Loan_type that = (Loan_type) o;
        return this.__typename.equals(that.__typename)
         && (this.term == null ? that.term == null : this.term.equals(that.term));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.term == null) ? 0 : this.term.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Loan_type> {
      @Override
      public Loan_type map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer term = reader.readInt($responseFields[1]);
        return new Loan_type(__typename, term);
      }
    }
  }

  public static class Average_rate {
    /**
     * The order here is rate then loan_type, the reverse of Average_rate1. Index 1 is a Double and
     * index 2 an object, so indices cannot be copied between the two classes.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("loan_type", "loan_type", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Double rate;

    final Loan_type loan_type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Average_rate(String __typename, Double rate, Loan_type loan_type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rate = rate;
      this.loan_type = loan_type;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double rate() {
      return this.rate;
    }

    public Loan_type loan_type() {
      return this.loan_type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Average_rate.this.__typename);
          writer.writeDouble($responseFields[1], Average_rate.this.rate);
          writer.writeObject($responseFields[2], Average_rate.this.loan_type != null ? Average_rate.this.loan_type.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Average_rate{"
          + "__typename=" + __typename + ", "
          + "rate=" + rate + ", "
          + "loan_type=" + loan_type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Average_rate) {
        Average_rate that = (Average_rate) o;
        return this.__typename.equals(that.__typename)
         && (this.rate == null ? that.rate == null : this.rate.equals(that.rate))
         && (this.loan_type == null ? that.loan_type == null : this.loan_type.equals(that.loan_type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.rate == null) ? 0 : this.rate.hashCode();
        h *= 1000003;
        h ^= (this.loan_type == null) ? 0 : this.loan_type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Average_rate> {
      final Loan_type.Mapper loan_typeFieldMapper = new Loan_type.Mapper();

      @Override
      public Average_rate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double rate = reader.readDouble($responseFields[1]);
        final Loan_type loan_type = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Loan_type>() {
          @Override
          public Loan_type read(ResponseReader reader) {
            return loan_typeFieldMapper.map(reader);
          }
        });
        return new Average_rate(__typename, rate, loan_type);
      }
    }
  }

  public static class Estimate {
    /**
     * The seven entries are used only by position, in marshaller() and Mapper.map(). Adding a
     * field means appending it to the array, the writer and the reader in the same order.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("loan_amount", "loan_amount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("monthly_payment", "monthly_payment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("total_payment", "total_payment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("down_payment", "down_payment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("average_rate", "average_rate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("monthly_payment_details", "monthly_payment_details", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Integer loan_amount;

    final Integer monthly_payment;

    final Integer total_payment;

    final Integer down_payment;

    final Average_rate average_rate;

    /**
     * The list is stored as passed in, not copied here. The cached hash and toString assume the
     * list is not changed afterwards. A null list and an empty list count as different values.
     */
    final List<Monthly_payment_detail> monthly_payment_details;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Estimate(String __typename, Integer loan_amount, Integer monthly_payment,
        Integer total_payment, Integer down_payment, Average_rate average_rate,
        List<Monthly_payment_detail> monthly_payment_details) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.loan_amount = loan_amount;
      this.monthly_payment = monthly_payment;
      this.total_payment = total_payment;
      this.down_payment = down_payment;
      this.average_rate = average_rate;
      this.monthly_payment_details = monthly_payment_details;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer loan_amount() {
      return this.loan_amount;
    }

    public Integer monthly_payment() {
      return this.monthly_payment;
    }

    public Integer total_payment() {
      return this.total_payment;
    }

    public Integer down_payment() {
      return this.down_payment;
    }

    public Average_rate average_rate() {
      return this.average_rate;
    }

    public List<Monthly_payment_detail> monthly_payment_details() {
      return this.monthly_payment_details;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Estimate.this.__typename);
          writer.writeInt($responseFields[1], Estimate.this.loan_amount);
          writer.writeInt($responseFields[2], Estimate.this.monthly_payment);
          writer.writeInt($responseFields[3], Estimate.this.total_payment);
          writer.writeInt($responseFields[4], Estimate.this.down_payment);
          writer.writeObject($responseFields[5], Estimate.this.average_rate != null ? Estimate.this.average_rate.marshaller() : null);
          // Each item is written through its own marshaller(). The ListWriter takes a raw List and
          // casts every item, so the list must hold only Monthly_payment_detail.
          writer.writeList($responseFields[6], Estimate.this.monthly_payment_details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item : items) {
                listItemWriter.writeObject(((Monthly_payment_detail) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimate{"
          + "__typename=" + __typename + ", "
          + "loan_amount=" + loan_amount + ", "
          + "monthly_payment=" + monthly_payment + ", "
          + "total_payment=" + total_payment + ", "
          + "down_payment=" + down_payment + ", "
          + "average_rate=" + average_rate + ", "
          + "monthly_payment_details=" + monthly_payment_details
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimate) {
        Estimate that = (Estimate) o;
        // Every field, including the nested objects and the list, must match for two estimates to
        // be equal. This relies on the nested classes' own equals().
        return this.__typename.equals(that.__typename)
         && (this.loan_amount == null ? that.loan_amount == null : this.loan_amount.equals(that.loan_amount))
         && (this.monthly_payment == null ? that.monthly_payment == null : this.monthly_payment.equals(that.monthly_payment))
         && (this.total_payment == null ? that.total_payment == null : this.total_payment.equals(that.total_payment))
         && (this.down_payment == null ? that.down_payment == null : this.down_payment.equals(that.down_payment))
         && (this.average_rate == null ? that.average_rate == null : this.average_rate.equals(that.average_rate))
         && (this.monthly_payment_details == null ? that.monthly_payment_details == null : this.monthly_payment_details.equals(that.monthly_payment_details));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.loan_amount == null) ? 0 : this.loan_amount.hashCode();
        h *= 1000003;
        h ^= (this.monthly_payment == null) ? 0 : this.monthly_payment.hashCode();
        h *= 1000003;
        h ^= (this.total_payment == null) ? 0 : this.total_payment.hashCode();
        h *= 1000003;
        h ^= (this.down_payment == null) ? 0 : this.down_payment.hashCode();
        h *= 1000003;
        h ^= (this.average_rate == null) ? 0 : this.average_rate.hashCode();
        h *= 1000003;
        h ^= (this.monthly_payment_details == null) ? 0 : this.monthly_payment_details.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Estimate> {
      /**
       * Nested mappers are created once with this mapper and shared across calls, including every
       * element of monthly_payment_details.
       */
      final Average_rate.Mapper average_rateFieldMapper = new Average_rate.Mapper();

      final Monthly_payment_detail.Mapper monthly_payment_detailFieldMapper = new Monthly_payment_detail.Mapper();

      @Override
      public Estimate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer loan_amount = reader.readInt($responseFields[1]);
        final Integer monthly_payment = reader.readInt($responseFields[2]);
        final Integer total_payment = reader.readInt($responseFields[3]);
        final Integer down_payment = reader.readInt($responseFields[4]);
        final Average_rate average_rate = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Average_rate>() {
          @Override
          public Average_rate read(ResponseReader reader) {
            return average_rateFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object through the shared Monthly_payment_detail mapper.
        // A missing list is passed to the constructor as it comes back from the reader.
        final List<Monthly_payment_detail> monthly_payment_details = reader.readList($responseFields[6], new ResponseReader.ListReader<Monthly_payment_detail>() {
          @Override
          public Monthly_payment_detail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Monthly_payment_detail>() {
              @Override
              public Monthly_payment_detail read(ResponseReader reader) {
                return monthly_payment_detailFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor. loan_amount, monthly_payment, total_payment
        // and down_payment are all Integer, so swapping two of them still compiles.
        return new Estimate(__typename, loan_amount, monthly_payment, total_payment, down_payment, average_rate, monthly_payment_details);
      }
    }
  }

  public static class Mortgage {
    /**
     * Entries are looked up by position in marshaller() and Mapper.map(), so inserting, removing
     * or reordering one shifts every index used there. Only __typename is declared with false in
     * the fourth argument, and it is also the only field the constructor rejects when null.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forDouble("property_tax_rate", "property_tax_rate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("rates_url", "rates_url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("average_rates", "average_rates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Double property_tax_rate;

    final String rates_url;

    final Estimate estimate;

    final List<Average_rate1> average_rates;

    /**
     * The cached toString and hashCode are computed once from the fields. average_rates is stored
     * as passed, without a copy, so changing that list afterwards leaves the cached values stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This flag is kept apart from $hashCode because a computed hash of 0 could not otherwise be
     * told apart from "not computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Mortgage(String __typename, Double property_tax_rate,
                    String rates_url, Estimate estimate,
                    List<Average_rate1> average_rates) {
      // A null __typename fails here, at construction, so equals() and hashCode() can call it
      // without a null check. The other fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.property_tax_rate = property_tax_rate;
      this.rates_url = rates_url;
      this.estimate = estimate;
      this.average_rates = average_rates;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double property_tax_rate() {
      return this.property_tax_rate;
    }

    public String rates_url() {
      return this.rates_url;
    }

    public Estimate estimate() {
      return this.estimate;
    }

    public List<Average_rate1> average_rates() {
      return this.average_rates;
    }

    /**
     * Each field is written at the index its entry has in $responseFields, the same indices
     * Mapper.map() reads from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], GetListingDetailQuery.Mortgage.this.__typename);
          writer.writeDouble($responseFields[1], GetListingDetailQuery.Mortgage.this.property_tax_rate);
          writer.writeString($responseFields[2], GetListingDetailQuery.Mortgage.this.rates_url);
          // A missing estimate is passed on as a null marshaller rather than being skipped.
          writer.writeObject($responseFields[3], GetListingDetailQuery.Mortgage.this.estimate != null ? GetListingDetailQuery.Mortgage.this.estimate.marshaller() : null);
          // List elements are written one by one through the element's own marshaller, in list
          // order.
          writer.writeList($responseFields[4], GetListingDetailQuery.Mortgage.this.average_rates, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetListingDetailQuery.Average_rate1 $item : (List<GetListingDetailQuery.Average_rate1>)items)
                listItemWriter.writeObject($item.marshaller());
            }
          });
        }
      };
    }

    public String toString() {
      // The string is built once per instance. Two threads may both build it, but they produce
      // equal strings, so whichever write lands last is harmless.
      if (this.$toString == null)
        this.$toString = "Mortgage{__typename=" + this.__typename + ", " + "property_tax_rate=" + this.property_tax_rate + ", " + "rates_url=" + this.rates_url + ", " + "estimate=" + this.estimate + ", " + "average_rates=" + this.average_rates + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof GetListingDetailQuery.Mortgage) {
        GetListingDetailQuery.Mortgage that = (GetListingDetailQuery.Mortgage)o;
        // __typename is compared directly because the constructor guarantees it is non-null. Every
        // other field is compared null-safely, and two nulls count as equal. The lists compare
        // element by element, in order.
        return this.__typename.equals(that.__typename)
                && ((this.property_tax_rate == null) ? (that.property_tax_rate == null) : this.property_tax_rate.equals(that.property_tax_rate))
                && ((this.rates_url == null) ? (that.rates_url == null) : this.rates_url.equals(that.rates_url))
                && ((this.estimate == null) ? (that.estimate == null) : this.estimate.equals(that.estimate))
                && ((this.average_rates == null) ? (that.average_rates == null) : this.average_rates.equals(that.average_rates));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Start at 1, then for each field multiply by 1000003 and XOR in its hash, with null
        // counting as 0. With every optional field null, the result is 1000003^5 with __typename's
        // hash XORed in after the first multiply. int overflow wraps silently, which is fine for a
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.property_tax_rate == null) ? 0 : this.property_tax_rate.hashCode();
        h *= 1000003;
        h ^= (this.rates_url == null) ? 0 : this.rates_url.hashCode();
        h *= 1000003;
        h ^= (this.estimate == null) ? 0 : this.estimate.hashCode();
        h *= 1000003;
        h ^= (this.average_rates == null) ? 0 : this.average_rates.hashCode();
        // $hashCode is written before the volatile flag. A thread that sees the flag set is then
        // guaranteed to see the finished hash, so these two lines must stay in this order.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * The nested mappers are built once per Mapper and reused for every estimate and every list
     * element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Mortgage> {
      final GetListingDetailQuery.Estimate.Mapper estimateFieldMapper = new GetListingDetailQuery.Estimate.Mapper();

      final GetListingDetailQuery.Average_rate1.Mapper average_rate1FieldMapper = new GetListingDetailQuery.Average_rate1.Mapper();

      /**
       * The arguments are read in field order 0 to 4, and Java evaluates them left to right. Each
       * index must match the constructor parameter it feeds.
       */
      public GetListingDetailQuery.Mortgage map(ResponseReader reader) {
        return new GetListingDetailQuery.Mortgage(reader.readString(GetListingDetailQuery.Mortgage.$responseFields[0]), reader
                .readDouble(GetListingDetailQuery.Mortgage.$responseFields[1]), reader
                .readString(GetListingDetailQuery.Mortgage.$responseFields[2]), (GetListingDetailQuery.Estimate)reader
                .readObject(GetListingDetailQuery.Mortgage.$responseFields[3], new ResponseReader.ObjectReader<GetListingDetailQuery.Estimate>() {
                  public GetListingDetailQuery.Estimate read(ResponseReader reader) {
                    return GetListingDetailQuery.Mortgage.Mapper.this.estimateFieldMapper.map(reader);
                  }
                }), reader.readList(GetListingDetailQuery.Mortgage.$responseFields[4], new ResponseReader.ListReader<GetListingDetailQuery.Average_rate1>() {
                  public GetListingDetailQuery.Average_rate1 read(ResponseReader.ListItemReader listItemReader) {
                    // Each list element is built by the shared average_rate1FieldMapper from its
                    // own item reader.
                    return (GetListingDetailQuery.Average_rate1)listItemReader.readObject(new ResponseReader.ObjectReader<GetListingDetailQuery.Average_rate1>() {
                      public GetListingDetailQuery.Average_rate1 read(ResponseReader reader) {
                        return GetListingDetailQuery.Mortgage.Mapper.this.average_rate1FieldMapper.map(reader);
                      }
                    });
                  }
                }));
      }
    }
  }

  /**
   * Holds one listing's detail with every field final. Equality and hashing cover every field
   * except the two cache fields. A new field must be added to both equals and hashCode, in the
   * same order, or equal objects could hash differently.
   *
   * One listing record from the response. Every field is final, so an instance does not change
   * after construction. Any scalar, nested object or list may be null, which is why the
   * marshaller checks before descending.
   */
  public static class Home {
    /**
     * Filled once in the static initializer below. It holds 48 entries whose positions must stay
     * in step with the constructor parameters and with any code that reads or writes Home by
     * index.
     *
     * Field descriptors that marshal() reads by position. Entry i must describe the value
     * written at index i, from 0 through 47, so the array needs at least 48 entries in the
     * order used below.
     */
    static final ResponseField[] $responseFields;

    /**
     * equals and hashCode dereference __typename and property_id with no null check, so both must
     * be non-null for any Home that is compared or hashed.
     */
    final String __typename;

    final String property_id;

    final Date last_update_date;

    final Date last_price_change_date;

    final Double last_price_change_amount;

    final String listing_id;

    final String status;

    final String href;

    final Date list_date;

    final Mortgage mortgage;

    final Hoa hoa;

    final List<Buyer> buyers;

    final Description description;

    final Pet_policy pet_policy;

    final Nearby_schools nearby_schools;

    final Schools schools;

    final Products products;

    final Double list_price;

    final Double list_price_min;

    final Double list_price_max;

    final Double price_per_sqft;

    final Community community;

    final Lead_attributes lead_attributes;

    final Flags flags;

    final Provider_url provider_url;

    final Source source;

    final List<Detail1> details;

    final List<Open_house> open_houses;

    final List<Tax_history> tax_history;

    final Location location;

    final List<Branding> branding;

    final List<Consumer_advertiser1> consumer_advertisers;

    final List<Special> specials;

    final List<Advertiser1> advertisers;

    final Integer photo_count;

    final List<Photo5> photos;

    final List<Property_history> property_history;

    final Local local;

    final Double last_sold_price;

    final Date last_sold_date;

    final Estimates estimates;

    final List<Virtual_tour> virtual_tours;

    final Home_tours home_tours;

    final Matterport matterport;

    final List<Term> terms;

    final Monthly_fees monthly_fees;

    final List<One_time_fee> one_time_fees;

    final List<Unit> units;

    /**
     * Cached result of toString(). It is volatile so a string built on one thread is seen
     * complete by others. It is transient so Java serialization leaves it out and it is
     * rebuilt on demand.
     */
    private transient volatile String $toString;

    /**
     * Transient, so a deserialized copy starts with the flag false and recomputes the hash from
     * its own fields.
     */
    private transient volatile int $hashCode;

    /**
     * This is a separate flag rather than treating 0 as "not computed", because 0 is a valid hash
     * and would otherwise be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    static {
      ResponseField[] fields = new ResponseField[48];
      fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList());
      // One CustomType.ID instance is shared by property_id and listing_id. Only property_id is
      // declared with false, matching the constructor's null check.
      CustomType idType = CustomType.ID;
      fields[1] = ResponseField.forCustomType("property_id", "property_id", null, false, idType, Collections.<ResponseField.Condition>emptyList());
      // Shared by every date field: last_update_date, last_price_change_date, list_date and
      // last_sold_date. These map to java.util.Date fields.
      CustomType dateTimeType = CustomType.DATETIME;
      fields[2] = ResponseField.forCustomType("last_update_date", "last_update_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[3] = ResponseField.forCustomType("last_price_change_date", "last_price_change_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[4] = ResponseField.forDouble("last_price_change_amount", "last_price_change_amount", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[5] = ResponseField.forCustomType("listing_id", "listing_id", null, true, idType, Collections.<ResponseField.Condition>emptyList());
      fields[6] = ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[7] = ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[8] = ResponseField.forCustomType("list_date", "list_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[9] = ResponseField.forObject("mortgage", "mortgage", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[10] = ResponseField.forObject("hoa", "hoa", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[11] = ResponseField.forList("buyers", "buyers", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[12] = ResponseField.forObject("description", "description", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[13] = ResponseField.forObject("pet_policy", "pet_policy", null, true, Collections.<ResponseField.Condition>emptyList());
      // Fixed arguments sent with this field: radius 5.0 as a float and limit_per_level 3.
      // Changing them changes which schools come back, not the Java type.
      fields[14] = ResponseField.forObject("nearby_schools", "nearby_schools",
              new UnmodifiableMapBuilder<String, Object>(2).put("radius", 5.0F).put("limit_per_level", 3).build(), true,
              Collections.<ResponseField.Condition>emptyList());
      fields[15] = ResponseField.forObject("schools", "schools", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[16] = ResponseField.forObject("products", "products", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[17] = ResponseField.forDouble("list_price", "list_price", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[18] = ResponseField.forDouble("list_price_min", "list_price_min", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[19] = ResponseField.forDouble("list_price_max", "list_price_max", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[20] = ResponseField.forDouble("price_per_sqft", "price_per_sqft", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[21] = ResponseField.forObject("community", "community", null, true, Collections.<ResponseField.Condition>emptyList());
      // "caller" is bound to the query variable "platform"
      fields[22] = ResponseField.forObject("lead_attributes", "lead_attributes",
              new UnmodifiableMapBuilder<String, Object>(1)
                      .put("caller", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "platform").build())
                      .build(), true,
              Collections.<ResponseField.Condition>emptyList());
      fields[23] = ResponseField.forObject("flags", "flags", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[24] = ResponseField.forObject("provider_url", "provider_url", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[25] = ResponseField.forObject("source", "source", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[26] = ResponseField.forList("details", "details", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[27] = ResponseField.forList("open_houses", "open_houses", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[28] = ResponseField.forList("tax_history", "tax_history", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[29] = ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[30] = ResponseField.forList("branding", "branding", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[31] = ResponseField.forList("consumer_advertisers", "consumer_advertisers", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[32] = ResponseField.forList("specials", "specials", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[33] = ResponseField.forList("advertisers", "advertisers", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[34] = ResponseField.forInt("photo_count", "photo_count", null, true, Collections.<ResponseField.Condition>emptyList());
      // photos always carries the literal argument https = true. It is not bound to a query
      // variable.
      fields[35] = ResponseField.forList("photos", "photos",
              new UnmodifiableMapBuilder<String, Object>(1).put("https", Boolean.TRUE).build(), true,
              Collections.<ResponseField.Condition>emptyList());
      fields[36] = ResponseField.forList("property_history", "property_history", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[37] = ResponseField.forObject("local", "local", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[38] = ResponseField.forDouble("last_sold_price", "last_sold_price", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[39] = ResponseField.forCustomType("last_sold_date", "last_sold_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[40] = ResponseField.forObject("estimates", "estimates", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[41] = ResponseField.forList("virtual_tours", "virtual_tours", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[42] = ResponseField.forObject("home_tours", "home_tours", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[43] = ResponseField.forObject("matterport", "matterport", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[44] = ResponseField.forList("terms", "terms", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[45] = ResponseField.forObject("monthly_fees", "monthly_fees", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[46] = ResponseField.forList("one_time_fees", "one_time_fees", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[47] = ResponseField.forList("units", "units", null, true, Collections.<ResponseField.Condition>emptyList());
      // Assigned only after all 48 slots are filled, so no reader of $responseFields ever sees a
      // partly built array.
      $responseFields = fields;
    }

    /**
     * Parameter order follows the $responseFields order, from __typename at 0 to units at 47. Only
     * __typename and property_id are checked for null; every other argument may be null.
     */
    public Home(String __typename, String property_id, Date last_update_date, Date last_price_change_date, Double last_price_change_amount, String listing_id, String status, String href, Date list_date, Mortgage mortgage, Hoa hoa, List<Buyer> buyers, Description description, Pet_policy pet_policy, Nearby_schools nearby_schools, Schools schools, Products products, Double list_price, Double list_price_min, Double list_price_max, Double price_per_sqft, Community community, Lead_attributes lead_attributes, Flags flags, Provider_url provider_url, Source source, List<Detail1> details, List<Open_house> open_houses, List<Tax_history> tax_history, Location location, List<Branding> branding, List<Consumer_advertiser1> consumer_advertisers, List<Special> specials, List<Advertiser1> advertisers, Integer photo_count, List<Photo5> photos, List<Property_history> property_history, Local local, Double last_sold_price, Date last_sold_date, Estimates estimates, List<Virtual_tour> virtual_tours, Home_tours home_tours, Matterport matterport, List<Term> terms, Monthly_fees monthly_fees, List<One_time_fee> one_time_fees, List<Unit> units) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // property_id is the second required value. A Home with only __typename set still fails
      // here.
      this.property_id = Utils.checkNotNull(property_id, "property_id == null");
      this.last_update_date = last_update_date;
      this.last_price_change_date = last_price_change_date;
      this.last_price_change_amount = last_price_change_amount;
      this.listing_id = listing_id;
      this.status = status;
      this.href = href;
      this.list_date = list_date;
      this.mortgage = mortgage;
      this.hoa = hoa;
      this.buyers = buyers;
      this.description = description;
      this.pet_policy = pet_policy;
      this.nearby_schools = nearby_schools;
      this.schools = schools;
      this.products = products;
      this.list_price = list_price;
      this.list_price_min = list_price_min;
      this.list_price_max = list_price_max;
      this.price_per_sqft = price_per_sqft;
      this.community = community;
      this.lead_attributes = lead_attributes;
      this.flags = flags;
      this.provider_url = provider_url;
      this.source = source;
      this.details = details;
      this.open_houses = open_houses;
      this.tax_history = tax_history;
      this.location = location;
      this.branding = branding;
      this.consumer_advertisers = consumer_advertisers;
      this.specials = specials;
      this.advertisers = advertisers;
      this.photo_count = photo_count;
      this.photos = photos;
      this.property_history = property_history;
      this.local = local;
      this.last_sold_price = last_sold_price;
      this.last_sold_date = last_sold_date;
      this.estimates = estimates;
      this.virtual_tours = virtual_tours;
      this.home_tours = home_tours;
      this.matterport = matterport;
      this.terms = terms;
      this.monthly_fees = monthly_fees;
      this.one_time_fees = one_time_fees;
      this.units = units;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Lists are stored and returned as passed in, without a copy, so changes made by a caller are
     * visible through this getter.
     */
    public List<Advertiser1> advertisers() {
      return this.advertisers;
    }

    public List<Branding> branding() {
      return this.branding;
    }

    public List<Buyer> buyers() {
      return this.buyers;
    }

    public Community community() {
      return this.community;
    }

    public List<Consumer_advertiser1> consumer_advertisers() {
      return this.consumer_advertisers;
    }

    public Description description() {
      return this.description;
    }

    public List<Detail1> details() {
      return this.details;
    }

    @Override public boolean equals(Object o) {
      if (o == this) return true;
      // The check uses instanceof and Home is not final, so an instance of a subclass can compare
      // equal to a Home.
      if (o instanceof Home) {
        Home that = (Home) o;
        // Nullable fields count as equal when both are null. Double.equals compares bit patterns,
        // so NaN equals NaN while 0.0 and -0.0 differ. Date compares millisecond instants, and
        // lists compare element by element in order.
        return this.__typename.equals(that.__typename)
         && this.property_id.equals(that.property_id)
         && ((this.last_update_date == null) ? (that.last_update_date == null) : this.last_update_date.equals(that.last_update_date))
         && ((this.last_price_change_date == null) ? (that.last_price_change_date == null) : this.last_price_change_date.equals(that.last_price_change_date))
         && ((this.last_price_change_amount == null) ? (that.last_price_change_amount == null) : this.last_price_change_amount.equals(that.last_price_change_amount))
         && ((this.listing_id == null) ? (that.listing_id == null) : this.listing_id.equals(that.listing_id))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.list_date == null) ? (that.list_date == null) : this.list_date.equals(that.list_date))
         && ((this.mortgage == null) ? (that.mortgage == null) : this.mortgage.equals(that.mortgage))
         && ((this.hoa == null) ? (that.hoa == null) : this.hoa.equals(that.hoa))
         && ((this.buyers == null) ? (that.buyers == null) : this.buyers.equals(that.buyers))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.pet_policy == null) ? (that.pet_policy == null) : this.pet_policy.equals(that.pet_policy))
         && ((this.nearby_schools == null) ? (that.nearby_schools == null) : this.nearby_schools.equals(that.nearby_schools))
         && ((this.schools == null) ? (that.schools == null) : this.schools.equals(that.schools))
         && ((this.products == null) ? (that.products == null) : this.products.equals(that.products))
         && ((this.list_price == null) ? (that.list_price == null) : this.list_price.equals(that.list_price))
         && ((this.list_price_min == null) ? (that.list_price_min == null) : this.list_price_min.equals(that.list_price_min))
         && ((this.list_price_max == null) ? (that.list_price_max == null) : this.list_price_max.equals(that.list_price_max))
         && ((this.price_per_sqft == null) ? (that.price_per_sqft == null) : this.price_per_sqft.equals(that.price_per_sqft))
         && ((this.community == null) ? (that.community == null) : this.community.equals(that.community))
         && ((this.lead_attributes == null) ? (that.lead_attributes == null) : this.lead_attributes.equals(that.lead_attributes))
         && ((this.flags == null) ? (that.flags == null) : this.flags.equals(that.flags))
         && ((this.provider_url == null) ? (that.provider_url == null) : this.provider_url.equals(that.provider_url))
         && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
         && ((this.details == null) ? (that.details == null) : this.details.equals(that.details))
         && ((this.open_houses == null) ? (that.open_houses == null) : this.open_houses.equals(that.open_houses))
         && ((this.tax_history == null) ? (that.tax_history == null) : this.tax_history.equals(that.tax_history))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location))
         && ((this.branding == null) ? (that.branding == null) : this.branding.equals(that.branding))
         && ((this.consumer_advertisers == null) ? (that.consumer_advertisers == null) : this.consumer_advertisers.equals(that.consumer_advertisers))
         && ((this.specials == null) ? (that.specials == null) : this.specials.equals(that.specials))
         && ((this.advertisers == null) ? (that.advertisers == null) : this.advertisers.equals(that.advertisers))
         && ((this.photo_count == null) ? (that.photo_count == null) : this.photo_count.equals(that.photo_count))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.property_history == null) ? (that.property_history == null) : this.property_history.equals(that.property_history))
         && ((this.local == null) ? (that.local == null) : this.local.equals(that.local))
         && ((this.last_sold_price == null) ? (that.last_sold_price == null) : this.last_sold_price.equals(that.last_sold_price))
         && ((this.last_sold_date == null) ? (that.last_sold_date == null) : this.last_sold_date.equals(that.last_sold_date))
         && ((this.estimates == null) ? (that.estimates == null) : this.estimates.equals(that.estimates))
         && ((this.virtual_tours == null) ? (that.virtual_tours == null) : this.virtual_tours.equals(that.virtual_tours))
         && ((this.home_tours == null) ? (that.home_tours == null) : this.home_tours.equals(that.home_tours))
         && ((this.matterport == null) ? (that.matterport == null) : this.matterport.equals(that.matterport))
         && ((this.terms == null) ? (that.terms == null) : this.terms.equals(that.terms))
         && ((this.monthly_fees == null) ? (that.monthly_fees == null) : this.monthly_fees.equals(that.monthly_fees))
         && ((this.one_time_fees == null) ? (that.one_time_fees == null) : this.one_time_fees.equals(that.one_time_fees))
         && ((this.units == null) ? (that.units == null) : this.units.equals(that.units));
      }
      return false;
    }

    public Estimates estimates() {
      return this.estimates;
    }

    public Flags flags() {
      return this.flags;
    }

    // Computed once and cached, since all fields are final.
    @Override public int hashCode() {
      // Two threads may both see the flag as false and both compute the hash. They reach the same
      // value, so the duplicate work does no harm.
      if (!$hashCodeMemoized) {
        // Start at 1 and multiply before each XOR, so a field's position matters. With h = 1, the
        // first step gives 1000003 before __typename's hash is mixed in. Products overflow and
        // wrap under int arithmetic, which is part of the mixing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= property_id.hashCode();
        h *= 1000003;
        // A null field contributes 0, but the multiply before it still runs. A null therefore
        // still shifts every later field to a distinct position.
        h ^= (last_update_date == null) ? 0 : last_update_date.hashCode();
        h *= 1000003;
        h ^= (last_price_change_date == null) ? 0 : last_price_change_date.hashCode();
        h *= 1000003;
        h ^= (last_price_change_amount == null) ? 0 : last_price_change_amount.hashCode();
        h *= 1000003;
        h ^= (listing_id == null) ? 0 : listing_id.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (list_date == null) ? 0 : list_date.hashCode();
        h *= 1000003;
        h ^= (mortgage == null) ? 0 : mortgage.hashCode();
        h *= 1000003;
        h ^= (hoa == null) ? 0 : hoa.hashCode();
        h *= 1000003;
        h ^= (buyers == null) ? 0 : buyers.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (pet_policy == null) ? 0 : pet_policy.hashCode();
        h *= 1000003;
        h ^= (nearby_schools == null) ? 0 : nearby_schools.hashCode();
        h *= 1000003;
        h ^= (schools == null) ? 0 : schools.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        h *= 1000003;
        h ^= (list_price == null) ? 0 : list_price.hashCode();
        h *= 1000003;
        h ^= (list_price_min == null) ? 0 : list_price_min.hashCode();
        h *= 1000003;
        h ^= (list_price_max == null) ? 0 : list_price_max.hashCode();
        h *= 1000003;
        h ^= (price_per_sqft == null) ? 0 : price_per_sqft.hashCode();
        h *= 1000003;
        h ^= (community == null) ? 0 : community.hashCode();
        h *= 1000003;
        h ^= (lead_attributes == null) ? 0 : lead_attributes.hashCode();
        h *= 1000003;
        h ^= (flags == null) ? 0 : flags.hashCode();
        h *= 1000003;
        h ^= (provider_url == null) ? 0 : provider_url.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= (open_houses == null) ? 0 : open_houses.hashCode();
        h *= 1000003;
        h ^= (tax_history == null) ? 0 : tax_history.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        h *= 1000003;
        h ^= (branding == null) ? 0 : branding.hashCode();
        h *= 1000003;
        h ^= (consumer_advertisers == null) ? 0 : consumer_advertisers.hashCode();
        h *= 1000003;
        h ^= (specials == null) ? 0 : specials.hashCode();
        h *= 1000003;
        h ^= (advertisers == null) ? 0 : advertisers.hashCode();
        h *= 1000003;
        h ^= (photo_count == null) ? 0 : photo_count.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (property_history == null) ? 0 : property_history.hashCode();
        h *= 1000003;
        h ^= (local == null) ? 0 : local.hashCode();
        h *= 1000003;
        h ^= (last_sold_price == null) ? 0 : last_sold_price.hashCode();
        h *= 1000003;
        h ^= (last_sold_date == null) ? 0 : last_sold_date.hashCode();
        h *= 1000003;
        h ^= (estimates == null) ? 0 : estimates.hashCode();
        h *= 1000003;
        h ^= (virtual_tours == null) ? 0 : virtual_tours.hashCode();
        h *= 1000003;
        h ^= (home_tours == null) ? 0 : home_tours.hashCode();
        h *= 1000003;
        h ^= (matterport == null) ? 0 : matterport.hashCode();
        h *= 1000003;
        h ^= (terms == null) ? 0 : terms.hashCode();
        h *= 1000003;
        h ^= (monthly_fees == null) ? 0 : monthly_fees.hashCode();
        h *= 1000003;
        h ^= (one_time_fees == null) ? 0 : one_time_fees.hashCode();
        h *= 1000003;
        h ^= (units == null) ? 0 : units.hashCode();
        // Write the value before the flag. Both fields are volatile, so a thread that reads the
        // flag as true also sees this value and never returns the default 0 by mistake.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Hoa hoa() {
      return this.hoa;
    }

    public Home_tours home_tours() {
      return this.home_tours;
    }

    public String href() {
      return this.href;
    }

    public Double last_price_change_amount() {
      return this.last_price_change_amount;
    }

    /**
     * This returns the stored Date itself. Mutating it would change the result of equals while the
     * cached hash kept its old value, so callers must treat it as read-only.
     */
    public Date last_price_change_date() {
      return this.last_price_change_date;
    }

    public Date last_sold_date() {
      return this.last_sold_date;
    }

    public Double last_sold_price() {
      return this.last_sold_price;
    }

    public Date last_update_date() {
      return this.last_update_date;
    }

    public Lead_attributes lead_attributes() {
      return this.lead_attributes;
    }

    public Date list_date() {
      return this.list_date;
    }

    public Double list_price() {
      return this.list_price;
    }

    public Double list_price_max() {
      return this.list_price_max;
    }

    public Double list_price_min() {
      return this.list_price_min;
    }

    public String listing_id() {
      return this.listing_id;
    }

    public Local local() {
      return this.local;
    }

    public Location location() {
      return this.location;
    }

    /**
     * Returns a new marshaller on every call. It reads this Home's fields only when marshal
     * runs, and because they are final, every run writes the same values.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each value is paired with its descriptor by an explicit index, not by call
          // order. Moving a field within $responseFields means changing its index here
          // as well, or the value is written under another field's descriptor.
          ResponseField[] __result_fieldArray = Home.$responseFields;
          writer.writeString(__result_fieldArray[0], Home.this.__typename);
          // Entries 1, 2, 3, 5, 8 and 39 are cast to CustomTypeField. Those descriptors
          // must be created as custom-type fields, or marshalling throws
          // ClassCastException at that entry.
          writer.writeCustom((ResponseField.CustomTypeField) __result_fieldArray[1], Home.this.property_id);
          writer.writeCustom((ResponseField.CustomTypeField) __result_fieldArray[2], Home.this.last_update_date);
          writer.writeCustom((ResponseField.CustomTypeField) __result_fieldArray[3], Home.this.last_price_change_date);
          writer.writeDouble(__result_fieldArray[4], Home.this.last_price_change_amount);
          writer.writeCustom((ResponseField.CustomTypeField) __result_fieldArray[5], Home.this.listing_id);
          writer.writeString(__result_fieldArray[6], Home.this.status);
          writer.writeString(__result_fieldArray[7], Home.this.href);
          writer.writeCustom((ResponseField.CustomTypeField) __result_fieldArray[8], Home.this.list_date);
          // A nested object is checked for null before its marshaller() is requested. An
          // absent object is then written as null instead of throwing
          // NullPointerException. Every single nested object below follows the same
          // pattern.
          writer.writeObject(__result_fieldArray[9], Home.this.mortgage != null ? Home.this.mortgage.marshaller() : null);
          writer.writeObject(__result_fieldArray[10], Home.this.hoa != null ? Home.this.hoa.marshaller() : null);
          // Lists are passed together with a ListWriter that marshals each element.
          // Elements must not be null, because the loop calls marshaller() on each item
          // without a check, so one null entry throws NullPointerException partway
          // through the list.
          writer.writeList(__result_fieldArray[11], Home.this.buyers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Buyer _item : (List<Buyer>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeObject(__result_fieldArray[12], Home.this.description != null ? Home.this.description.marshaller() : null);
          writer.writeObject(__result_fieldArray[13], Home.this.pet_policy != null ? Home.this.pet_policy.marshaller() : null);
          writer.writeObject(__result_fieldArray[14], Home.this.nearby_schools != null ? Home.this.nearby_schools.marshaller() : null);
          writer.writeObject(__result_fieldArray[15], Home.this.schools != null ? Home.this.schools.marshaller() : null);
          writer.writeObject(__result_fieldArray[16], Home.this.products != null ? Home.this.products.marshaller() : null);
          // The three list prices are independent Doubles. Nothing here requires
          // list_price_min <= list_price <= list_price_max, and any of them may be null.
          writer.writeDouble(__result_fieldArray[17], Home.this.list_price);
          writer.writeDouble(__result_fieldArray[18], Home.this.list_price_min);
          writer.writeDouble(__result_fieldArray[19], Home.this.list_price_max);
          writer.writeDouble(__result_fieldArray[20], Home.this.price_per_sqft);
          writer.writeObject(__result_fieldArray[21], Home.this.community != null ? Home.this.community.marshaller() : null);
          writer.writeObject(__result_fieldArray[22], Home.this.lead_attributes != null ? Home.this.lead_attributes.marshaller() : null);
          writer.writeObject(__result_fieldArray[23], Home.this.flags != null ? Home.this.flags.marshaller() : null);
          writer.writeObject(__result_fieldArray[24], Home.this.provider_url != null ? Home.this.provider_url.marshaller() : null);
          writer.writeObject(__result_fieldArray[25], Home.this.source != null ? Home.this.source.marshaller() : null);
          writer.writeList(__result_fieldArray[26], Home.this.details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Detail1 _item : (List<Detail1>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeList(__result_fieldArray[27], Home.this.open_houses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Open_house _item : (List<Open_house>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeList(__result_fieldArray[28], Home.this.tax_history, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Tax_history _item : (List<Tax_history>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeObject(__result_fieldArray[29], Home.this.location != null ? Home.this.location.marshaller() : null);
          writer.writeList(__result_fieldArray[30], Home.this.branding, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Branding _item : (List<Branding>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeList(__result_fieldArray[31], Home.this.consumer_advertisers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Consumer_advertiser1 _item : (List<Consumer_advertiser1>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeList(__result_fieldArray[32], Home.this.specials, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Special _item : (List<Special>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeList(__result_fieldArray[33], Home.this.advertisers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Advertiser1 _item : (List<Advertiser1>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          // photo_count is kept separately from photos. Nothing here keeps it equal to
          // the size of the photos list, so either can change without the other.
          writer.writeInt(__result_fieldArray[34], Home.this.photo_count);
          writer.writeList(__result_fieldArray[35], Home.this.photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Photo5 _item : (List<Photo5>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeList(__result_fieldArray[36], Home.this.property_history, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Property_history _item : (List<Property_history>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeObject(__result_fieldArray[37], Home.this.local != null ? Home.this.local.marshaller() : null);
          writer.writeDouble(__result_fieldArray[38], Home.this.last_sold_price);
          writer.writeCustom((ResponseField.CustomTypeField) __result_fieldArray[39], Home.this.last_sold_date);
          writer.writeObject(__result_fieldArray[40], Home.this.estimates != null ? Home.this.estimates.marshaller() : null);
          writer.writeList(__result_fieldArray[41], Home.this.virtual_tours, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Virtual_tour _item : (List<Virtual_tour>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeObject(__result_fieldArray[42], Home.this.home_tours != null ? Home.this.home_tours.marshaller() : null);
          writer.writeObject(__result_fieldArray[43], Home.this.matterport != null ? Home.this.matterport.marshaller() : null);
          writer.writeList(__result_fieldArray[44], Home.this.terms, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Term _item : (List<Term>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeObject(__result_fieldArray[45], Home.this.monthly_fees != null ? Home.this.monthly_fees.marshaller() : null);
          writer.writeList(__result_fieldArray[46], Home.this.one_time_fees, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (One_time_fee _item : (List<One_time_fee>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
          writer.writeList(__result_fieldArray[47], Home.this.units, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Unit _item : (List<Unit>) list) {
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
        }
      };
    }

    public Matterport matterport() {
      return this.matterport;
    }

    public Monthly_fees monthly_fees() {
      return this.monthly_fees;
    }

    public Mortgage mortgage() {
      return this.mortgage;
    }

    public Nearby_schools nearby_schools() {
      return this.nearby_schools;
    }

    public List<One_time_fee> one_time_fees() {
      return this.one_time_fees;
    }

    public List<Open_house> open_houses() {
      return this.open_houses;
    }

    public Pet_policy pet_policy() {
      return this.pet_policy;
    }

    public Integer photo_count() {
      return this.photo_count;
    }

    public List<Photo5> photos() {
      return this.photos;
    }

    public Double price_per_sqft() {
      return this.price_per_sqft;
    }

    public Products products() {
      return this.products;
    }

    public List<Property_history> property_history() {
      return this.property_history;
    }

    public String property_id() {
      return this.property_id;
    }

    public Provider_url provider_url() {
      return this.provider_url;
    }

    public Schools schools() {
      return this.schools;
    }

    public Source source() {
      return this.source;
    }

    public List<Special> specials() {
      return this.specials;
    }

    public String status() {
      return this.status;
    }

    public List<Tax_history> tax_history() {
      return this.tax_history;
    }

    public List<Term> terms() {
      return this.terms;
    }

    @Override
    public String toString() {
      // The string is built only while the cache is empty. Two threads calling at once may
      // each build it; given the same field values both produce the same text, and the later
      // write simply replaces the earlier one.
      if (this.$toString == null) {
        StringBuilder _sb = new StringBuilder();
        // The output has the form Home{__typename=..., property_id=..., ..., units=...}.
        // Null fields print as "null" and lists use List.toString, so an empty buyers list
        // prints as "buyers=[]". Each nested value's own toString is called, so the whole
        // object tree ends up in this one string and stays in memory through the cache.
        _sb.append("Home{");
        _sb.append("__typename=");
        _sb.append(this.__typename);
        _sb.append(", ");
        _sb.append("property_id=");
        _sb.append(this.property_id);
        _sb.append(", ");
        _sb.append("last_update_date=");
        _sb.append(this.last_update_date);
        _sb.append(", ");
        _sb.append("last_price_change_date=");
        _sb.append(this.last_price_change_date);
        _sb.append(", ");
        _sb.append("last_price_change_amount=");
        _sb.append(this.last_price_change_amount);
        _sb.append(", ");
        _sb.append("listing_id=");
        _sb.append(this.listing_id);
        _sb.append(", ");
        _sb.append("status=");
        _sb.append(this.status);
        _sb.append(", ");
        _sb.append("href=");
        _sb.append(this.href);
        _sb.append(", ");
        _sb.append("list_date=");
        _sb.append(this.list_date);
        _sb.append(", ");
        _sb.append("mortgage=");
        _sb.append(this.mortgage);
        _sb.append(", ");
        _sb.append("hoa=");
        _sb.append(this.hoa);
        _sb.append(", ");
        _sb.append("buyers=");
        _sb.append(this.buyers);
        _sb.append(", ");
        _sb.append("description=");
        _sb.append(this.description);
        _sb.append(", ");
        _sb.append("pet_policy=");
        _sb.append(this.pet_policy);
        _sb.append(", ");
        _sb.append("nearby_schools=");
        _sb.append(this.nearby_schools);
        _sb.append(", ");
        _sb.append("schools=");
        _sb.append(this.schools);
        _sb.append(", ");
        _sb.append("products=");
        _sb.append(this.products);
        _sb.append(", ");
        _sb.append("list_price=");
        _sb.append(this.list_price);
        _sb.append(", ");
        _sb.append("list_price_min=");
        _sb.append(this.list_price_min);
        _sb.append(", ");
        _sb.append("list_price_max=");
        _sb.append(this.list_price_max);
        _sb.append(", ");
        _sb.append("price_per_sqft=");
        _sb.append(this.price_per_sqft);
        _sb.append(", ");
        _sb.append("community=");
        _sb.append(this.community);
        _sb.append(", ");
        _sb.append("lead_attributes=");
        _sb.append(this.lead_attributes);
        _sb.append(", ");
        _sb.append("flags=");
        _sb.append(this.flags);
        _sb.append(", ");
        _sb.append("provider_url=");
        _sb.append(this.provider_url);
        _sb.append(", ");
        _sb.append("source=");
        _sb.append(this.source);
        _sb.append(", ");
        _sb.append("details=");
        _sb.append(this.details);
        _sb.append(", ");
        _sb.append("open_houses=");
        _sb.append(this.open_houses);
        _sb.append(", ");
        _sb.append("tax_history=");
        _sb.append(this.tax_history);
        _sb.append(", ");
        _sb.append("location=");
        _sb.append(this.location);
        _sb.append(", ");
        _sb.append("branding=");
        _sb.append(this.branding);
        _sb.append(", ");
        _sb.append("consumer_advertisers=");
        _sb.append(this.consumer_advertisers);
        _sb.append(", ");
        _sb.append("specials=");
        _sb.append(this.specials);
        _sb.append(", ");
        _sb.append("advertisers=");
        _sb.append(this.advertisers);
        _sb.append(", ");
        _sb.append("photo_count=");
        _sb.append(this.photo_count);
        _sb.append(", ");
        _sb.append("photos=");
        _sb.append(this.photos);
        _sb.append(", ");
        _sb.append("property_history=");
        _sb.append(this.property_history);
        _sb.append(", ");
        _sb.append("local=");
        _sb.append(this.local);
        _sb.append(", ");
        _sb.append("last_sold_price=");
        _sb.append(this.last_sold_price);
        _sb.append(", ");
        _sb.append("last_sold_date=");
        _sb.append(this.last_sold_date);
        _sb.append(", ");
        _sb.append("estimates=");
        _sb.append(this.estimates);
        _sb.append(", ");
        _sb.append("virtual_tours=");
        _sb.append(this.virtual_tours);
        _sb.append(", ");
        _sb.append("home_tours=");
        _sb.append(this.home_tours);
        _sb.append(", ");
        _sb.append("matterport=");
        _sb.append(this.matterport);
        _sb.append(", ");
        _sb.append("terms=");
        _sb.append(this.terms);
        _sb.append(", ");
        _sb.append("monthly_fees=");
        _sb.append(this.monthly_fees);
        _sb.append(", ");
        _sb.append("one_time_fees=");
        _sb.append(this.one_time_fees);
        _sb.append(", ");
        _sb.append("units=");
        _sb.append(this.units);
        // Every field above is followed by ", " except units, so the closing brace comes
        // right after the last value.
        _sb.append("}");
        this.$toString = _sb.toString();
      }
      // Later calls return the cached string without rebuilding it.
      return this.$toString;
    }

    public List<Unit> units() {
      return this.units;
    }

    public List<Virtual_tour> virtual_tours() {
      return this.virtual_tours;
    }

    /**
     * Reads a Home in the order of $responseFields, each nested object through its own Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Home> {
      final Mortgage.Mapper mortgageFieldMapper = new Mortgage.Mapper();
      final Hoa.Mapper hoaFieldMapper = new Hoa.Mapper();
      final Buyer.Mapper buyersFieldMapper = new Buyer.Mapper();
      final Description.Mapper descriptionFieldMapper = new Description.Mapper();
      final Pet_policy.Mapper pet_policyFieldMapper = new Pet_policy.Mapper();
      final Nearby_schools.Mapper nearby_schoolsFieldMapper = new Nearby_schools.Mapper();
      final Schools.Mapper schoolsFieldMapper = new Schools.Mapper();
      final Products.Mapper productsFieldMapper = new Products.Mapper();
      final Community.Mapper communityFieldMapper = new Community.Mapper();
      final Lead_attributes.Mapper lead_attributesFieldMapper = new Lead_attributes.Mapper();
      final Flags.Mapper flagsFieldMapper = new Flags.Mapper();
      final Provider_url.Mapper provider_urlFieldMapper = new Provider_url.Mapper();
      final Source.Mapper sourceFieldMapper = new Source.Mapper();
      final Detail1.Mapper detailsFieldMapper = new Detail1.Mapper();
      final Open_house.Mapper open_housesFieldMapper = new Open_house.Mapper();
      final Tax_history.Mapper tax_historyFieldMapper = new Tax_history.Mapper();
      final Location.Mapper locationFieldMapper = new Location.Mapper();
      final Branding.Mapper brandingFieldMapper = new Branding.Mapper();
      final Consumer_advertiser1.Mapper consumer_advertisersFieldMapper = new Consumer_advertiser1.Mapper();
      final Special.Mapper specialsFieldMapper = new Special.Mapper();
      final Advertiser1.Mapper advertisersFieldMapper = new Advertiser1.Mapper();
      final Photo5.Mapper photosFieldMapper = new Photo5.Mapper();
      final Property_history.Mapper property_historyFieldMapper = new Property_history.Mapper();
      final Local.Mapper localFieldMapper = new Local.Mapper();
      final Estimates.Mapper estimatesFieldMapper = new Estimates.Mapper();
      final Virtual_tour.Mapper virtual_toursFieldMapper = new Virtual_tour.Mapper();
      final Home_tours.Mapper home_toursFieldMapper = new Home_tours.Mapper();
      final Matterport.Mapper matterportFieldMapper = new Matterport.Mapper();
      final Term.Mapper termsFieldMapper = new Term.Mapper();
      final Monthly_fees.Mapper monthly_feesFieldMapper = new Monthly_fees.Mapper();
      final One_time_fee.Mapper one_time_feesFieldMapper = new One_time_fee.Mapper();
      final Unit.Mapper unitsFieldMapper = new Unit.Mapper();

      @Override
      public Home map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String property_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Date last_update_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Date last_price_change_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Double last_price_change_amount = reader.readDouble($responseFields[4]);
        final String listing_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String status = reader.readString($responseFields[6]);
        final String href = reader.readString($responseFields[7]);
        final Date list_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final Mortgage mortgage = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Mortgage>() {
          @Override
          public Mortgage read(ResponseReader reader) {
            return mortgageFieldMapper.map(reader);
          }
        });
        final Hoa hoa = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Hoa>() {
          @Override
          public Hoa read(ResponseReader reader) {
            return hoaFieldMapper.map(reader);
          }
        });
        final List<Buyer> buyers = reader.readList($responseFields[11], new ResponseReader.ListReader<Buyer>() {
          @Override
          public Buyer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Buyer>() {
              @Override
              public Buyer read(ResponseReader reader) {
                return buyersFieldMapper.map(reader);
              }
            });
          }
        });
        final Description description = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Description>() {
          @Override
          public Description read(ResponseReader reader) {
            return descriptionFieldMapper.map(reader);
          }
        });
        final Pet_policy pet_policy = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Pet_policy>() {
          @Override
          public Pet_policy read(ResponseReader reader) {
            return pet_policyFieldMapper.map(reader);
          }
        });
        final Nearby_schools nearby_schools = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Nearby_schools>() {
          @Override
          public Nearby_schools read(ResponseReader reader) {
            return nearby_schoolsFieldMapper.map(reader);
          }
        });
        final Schools schools = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<Schools>() {
          @Override
          public Schools read(ResponseReader reader) {
            return schoolsFieldMapper.map(reader);
          }
        });
        final Products products = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<Products>() {
          @Override
          public Products read(ResponseReader reader) {
            return productsFieldMapper.map(reader);
          }
        });
        final Double list_price = reader.readDouble($responseFields[17]);
        final Double list_price_min = reader.readDouble($responseFields[18]);
        final Double list_price_max = reader.readDouble($responseFields[19]);
        final Double price_per_sqft = reader.readDouble($responseFields[20]);
        final Community community = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<Community>() {
          @Override
          public Community read(ResponseReader reader) {
            return communityFieldMapper.map(reader);
          }
        });
        final Lead_attributes lead_attributes = reader.readObject($responseFields[22], new ResponseReader.ObjectReader<Lead_attributes>() {
          @Override
          public Lead_attributes read(ResponseReader reader) {
            return lead_attributesFieldMapper.map(reader);
          }
        });
        final Flags flags = reader.readObject($responseFields[23], new ResponseReader.ObjectReader<Flags>() {
          @Override
          public Flags read(ResponseReader reader) {
            return flagsFieldMapper.map(reader);
          }
        });
        final Provider_url provider_url = reader.readObject($responseFields[24], new ResponseReader.ObjectReader<Provider_url>() {
          @Override
          public Provider_url read(ResponseReader reader) {
            return provider_urlFieldMapper.map(reader);
          }
        });
        final Source source = reader.readObject($responseFields[25], new ResponseReader.ObjectReader<Source>() {
          @Override
          public Source read(ResponseReader reader) {
            return sourceFieldMapper.map(reader);
          }
        });
        final List<Detail1> details = reader.readList($responseFields[26], new ResponseReader.ListReader<Detail1>() {
          @Override
          public Detail1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Detail1>() {
              @Override
              public Detail1 read(ResponseReader reader) {
                return detailsFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Open_house> open_houses = reader.readList($responseFields[27], new ResponseReader.ListReader<Open_house>() {
          @Override
          public Open_house read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Open_house>() {
              @Override
              public Open_house read(ResponseReader reader) {
                return open_housesFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Tax_history> tax_history = reader.readList($responseFields[28], new ResponseReader.ListReader<Tax_history>() {
          @Override
          public Tax_history read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tax_history>() {
              @Override
              public Tax_history read(ResponseReader reader) {
                return tax_historyFieldMapper.map(reader);
              }
            });
          }
        });
        final Location location = reader.readObject($responseFields[29], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        final List<Branding> branding = reader.readList($responseFields[30], new ResponseReader.ListReader<Branding>() {
          @Override
          public Branding read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Branding>() {
              @Override
              public Branding read(ResponseReader reader) {
                return brandingFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Consumer_advertiser1> consumer_advertisers = reader.readList($responseFields[31], new ResponseReader.ListReader<Consumer_advertiser1>() {
          @Override
          public Consumer_advertiser1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Consumer_advertiser1>() {
              @Override
              public Consumer_advertiser1 read(ResponseReader reader) {
                return consumer_advertisersFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Special> specials = reader.readList($responseFields[32], new ResponseReader.ListReader<Special>() {
          @Override
          public Special read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Special>() {
              @Override
              public Special read(ResponseReader reader) {
                return specialsFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Advertiser1> advertisers = reader.readList($responseFields[33], new ResponseReader.ListReader<Advertiser1>() {
          @Override
          public Advertiser1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Advertiser1>() {
              @Override
              public Advertiser1 read(ResponseReader reader) {
                return advertisersFieldMapper.map(reader);
              }
            });
          }
        });
        final Integer photo_count = reader.readInt($responseFields[34]);
        final List<Photo5> photos = reader.readList($responseFields[35], new ResponseReader.ListReader<Photo5>() {
          @Override
          public Photo5 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo5>() {
              @Override
              public Photo5 read(ResponseReader reader) {
                return photosFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Property_history> property_history = reader.readList($responseFields[36], new ResponseReader.ListReader<Property_history>() {
          @Override
          public Property_history read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Property_history>() {
              @Override
              public Property_history read(ResponseReader reader) {
                return property_historyFieldMapper.map(reader);
              }
            });
          }
        });
        final Local local = reader.readObject($responseFields[37], new ResponseReader.ObjectReader<Local>() {
          @Override
          public Local read(ResponseReader reader) {
            return localFieldMapper.map(reader);
          }
        });
        final Double last_sold_price = reader.readDouble($responseFields[38]);
        final Date last_sold_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[39]);
        final Estimates estimates = reader.readObject($responseFields[40], new ResponseReader.ObjectReader<Estimates>() {
          @Override
          public Estimates read(ResponseReader reader) {
            return estimatesFieldMapper.map(reader);
          }
        });
        final List<Virtual_tour> virtual_tours = reader.readList($responseFields[41], new ResponseReader.ListReader<Virtual_tour>() {
          @Override
          public Virtual_tour read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Virtual_tour>() {
              @Override
              public Virtual_tour read(ResponseReader reader) {
                return virtual_toursFieldMapper.map(reader);
              }
            });
          }
        });
        final Home_tours home_tours = reader.readObject($responseFields[42], new ResponseReader.ObjectReader<Home_tours>() {
          @Override
          public Home_tours read(ResponseReader reader) {
            return home_toursFieldMapper.map(reader);
          }
        });
        final Matterport matterport = reader.readObject($responseFields[43], new ResponseReader.ObjectReader<Matterport>() {
          @Override
          public Matterport read(ResponseReader reader) {
            return matterportFieldMapper.map(reader);
          }
        });
        final List<Term> terms = reader.readList($responseFields[44], new ResponseReader.ListReader<Term>() {
          @Override
          public Term read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Term>() {
              @Override
              public Term read(ResponseReader reader) {
                return termsFieldMapper.map(reader);
              }
            });
          }
        });
        final Monthly_fees monthly_fees = reader.readObject($responseFields[45], new ResponseReader.ObjectReader<Monthly_fees>() {
          @Override
          public Monthly_fees read(ResponseReader reader) {
            return monthly_feesFieldMapper.map(reader);
          }
        });
        final List<One_time_fee> one_time_fees = reader.readList($responseFields[46], new ResponseReader.ListReader<One_time_fee>() {
          @Override
          public One_time_fee read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<One_time_fee>() {
              @Override
              public One_time_fee read(ResponseReader reader) {
                return one_time_feesFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Unit> units = reader.readList($responseFields[47], new ResponseReader.ListReader<Unit>() {
          @Override
          public Unit read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Unit>() {
              @Override
              public Unit read(ResponseReader reader) {
                return unitsFieldMapper.map(reader);
              }
            });
          }
        });
        return new Home(__typename, property_id, last_update_date, last_price_change_date, last_price_change_amount, listing_id, status, href, list_date, mortgage, hoa, buyers, description, pet_policy, nearby_schools, schools, products, list_price, list_price_min, list_price_max, price_per_sqft, community, lead_attributes, flags, provider_url, source, details, open_houses, tax_history, location, branding, consumer_advertisers, specials, advertisers, photo_count, photos, property_history, local, last_sold_price, last_sold_date, estimates, virtual_tours, home_tours, matterport, terms, monthly_fees, one_time_fees, units);
      }
    }
  }

  /**
   * The response's data: the home the query asked for, null when the server has none.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("home", "home", new UnmodifiableMapBuilder<String, Object>(2)
          .put("property_id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "property_id").build())
          .put("listing_id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "listing_id").build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Home home;

    public Data(Home home) {
      this.home = home;
    }

    public Home home() {
      return this.home;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], home != null ? home.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{home=" + home + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.home == null ? that.home == null : this.home.equals(that.home);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return 1000003 ^ (home == null ? 0 : home.hashCode());
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Home.Mapper homeFieldMapper = new Home.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Home home = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Home>() {
          @Override
          public Home read(ResponseReader reader) {
            return homeFieldMapper.map(reader);
          }
        });
        return new Data(home);
      }
    }
  }

  /**
   * The query's variables: platform and property_id always, listing_id only when it was set.
   */
  public static final class Variables extends Operation.Variables {
    private final CallerPlatform platform;

    private final String property_id;

    private final Input<String> listing_id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CallerPlatform platform, String property_id, Input<String> listing_id) {
      this.platform = platform;
      this.property_id = property_id;
      this.listing_id = listing_id;
      this.valueMap.put("platform", platform);
      this.valueMap.put("property_id", property_id);
      if (listing_id.defined) {
        this.valueMap.put("listing_id", listing_id.value);
      }
    }

    public CallerPlatform platform() {
      return platform;
    }

    public String property_id() {
      return property_id;
    }

    public Input<String> listing_id() {
      return listing_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("platform", platform.getRawValue());
          writer.writeCustom("property_id", CustomType.ID, property_id);
          if (listing_id.defined) {
            writer.writeCustom("listing_id", CustomType.ID, listing_id.value);
          }
        }
      };
    }
  }
}
