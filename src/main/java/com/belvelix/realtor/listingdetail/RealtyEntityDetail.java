/*
 * Builds a listing-detail model from a JSON object and answers display and lead questions about it
 * through the ListingDetail interface. applyJson fills the fields: Gson handles nested objects,
 * and dates, enums, phones and advertiser choices are parsed by hand. Inside it,
 * applyAdvertiserType builds the agent and broker, and at the end linkAdvertisers picks rental and
 * MLS advertisers from the advertisers list by the ids in client_display_data. Most getters branch
 * on isRental(), which is true only when the display flags carry for_rent status. Rentals draw on
 * community maxima or client_display_text, while sales use the plain numeric fields. idItem,
 * leadGuid and mSchoolCollection are cached lazily once applyJson has run.
 */
package com.belvelix.realtor.listingdetail;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.belvelix.javalib.model.LeadFormsData;
import com.belvelix.javalib.model.ListingDetail;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.model.domain.Address;
import com.belvelix.javalib.model.domain.ClientProviderItemEntry;
import com.belvelix.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.Phone;
import com.belvelix.javalib.model.domain.Photo;
import com.belvelix.javalib.model.domain.RentalFloorPlan;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.javalib.model.domain.agent.AgentBrokerBranding;
import com.belvelix.javalib.model.domain.agent.LocalAgent;
import com.belvelix.javalib.model.domain.enums.DistressedType;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.javalib.model.domain.enums.SourceTypeRent;
import com.belvelix.javalib.model.domain.mls.Mls;
import com.belvelix.javalib.model.domain.property.AgentPrivateData;
import com.belvelix.javalib.model.domain.property.CategorizedFeatures;
import com.belvelix.javalib.model.domain.property.CategoryEntry;
import com.belvelix.javalib.model.domain.property.ClientCoBrokePhoneLeadData;
import com.belvelix.javalib.model.domain.property.ClientDisplayData;
import com.belvelix.javalib.model.domain.property.ClientDisplayFlags;
import com.belvelix.javalib.model.domain.property.ClientDisplayText;
import com.belvelix.javalib.model.domain.property.ClientEvents;
import com.belvelix.javalib.model.domain.property.Community;
import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.javalib.model.domain.property.ItemEntry;
import com.belvelix.javalib.model.domain.property.Links;
import com.belvelix.javalib.model.domain.property.Mortgage;
import com.belvelix.javalib.model.domain.property.Neighborhood;
import com.belvelix.javalib.model.domain.property.OpenHouse;
import com.belvelix.javalib.model.domain.property.PriceHistory;
import com.belvelix.javalib.model.domain.property.SignRider;
import com.belvelix.javalib.model.domain.property.SoldHistory;
import com.belvelix.javalib.model.domain.property.SpecialEntry;
import com.belvelix.javalib.model.domain.property.SubDivision;
import com.belvelix.javalib.model.domain.property.TaxHistory;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor.prefs.DeviceIdStore;
import com.belvelix.realtor.school.SchoolSearchCriteria;
import com.belvelix.realtor.school.SchoolSearchResults;
import com.belvelix.realtor.school.SchoolService;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.view.Polygon;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

@Deprecated
public class RealtyEntityDetail implements ListingDetail, Serializable {
    private static final long serialVersionUID = 1L;
    private static final String LOG_TAG = RealtyEntityDetail.class.getSimpleName();
    /**
     * Case-insensitive. find() is used, so the type is detected wherever it appears as an entry,
     * anchored at start or end or bounded by commas.
     */
    private static final Pattern FORECLOSURE_PATTERN = Pattern.compile("(^foreclosure$)|(^foreclosure,)|(,foreclosure$)|(,foreclosure,)", Pattern.CASE_INSENSITIVE);
    /**
     * Same shape as the foreclosure pattern. "reo,short_sale" matches through ",short_sale$",
     * while "short_sales" does not match. A string holding both entries is classed as foreclosure,
     * because applyJson tests that pattern first.
     */
    private static final Pattern SHORT_SALE_PATTERN = Pattern.compile("(^short_sale$)|(^short_sale,)|(,short_sale$)|(,short_sale,)", Pattern.CASE_INSENSITIVE);
    /**
     * A single bit of product_code. hasSocialBios ANDs it with the code and reports true when the
     * bit is set.
     */
    private static final int HAS_SOCIALBIOS_BIT = 0x20000000;

    /**
     * Its property status decides isRental and the for-sale, not-for-sale, off-market and sold
     * checks. Rental branches read it without their own null test, because isRental() can only be
     * true when this field is non-null.
     */
    private ClientDisplayFlags client_display_flags;
    /**
     * A positive value marks a new home plan. That changes getPrimaryAdvertiser,
     * getSecondaryAdvertiser, getIdItem and hasStatusFlag. Null or a value of zero or below means
     * the listing is not a plan.
     */
    private Long plan_id;
    private Links _links;
    /**
     * For new home plans it supplies the primary advertiser. applyJson fills its id from "id", or
     * from "subdivision_id" when that yields zero.
     */
    private SubDivision subDivision;


    private boolean priceExcludesLand;
    private boolean hasDeals;
    private Address address;
    /**
     * The sale price. For a rental that has a community, getPrice returns community.priceMax
     * instead.
     */
    private int price;
    private int beds;
    private float baths;
    private int baths_full;
    private int baths_half;
    private int sqft;
    private int lot_sqft;
    private int year_built;
    private int photo_count;
    private String turbo_campaign_id;
    private boolean expired;
    private int product_code;
    /**
     * When non-null, a sale listing counts as price reduced unless isRecentlySold() is true.
     */
    private Date price_reduced_date;
    private Date sold_date;
    private Date list_date;
    private Date last_refreshed;
    private Date last_update;
    /**
     * Set from prop_status, with unknown as the fallback. hasStatusFlag reads it only for
     * non-rentals.
     */
    private PropertyStatus prop_status;
    /**
     * Holds the raw string from JSON. applyJson maps it to salePropertyType for sales or to
     * rentalPropertyType for rentals.
     */
    @SerializedName("prop_type")
    private String rawPropertyType;

    private String application_href;

    /**
     * applyJson assigns only the field that matches isRental() at parse time. getPropertyType
     * reads the same one back, or null when that field is null.
     */
    private PropertyTypeSale salePropertyType;
    private PropertyTypeRent rentalPropertyType;

    private OpenHouse next_open_house;
    private boolean recently_removed_from_mls;
    private Date removed_from_mls_date;
    private boolean pending;
    /**
     * Product codes such as "co_broke", "enhanced", "suppress_map_pin" and the business-card
     * codes, which gate advertiser and display flags. applyJson always replaces it with a non-null
     * list, even when the key is missing.
     */
    private List<String> products;

    /**
     * The sale primary photo. It comes from photo.href, or from the first entry of photos when no
     * photo object exists.
     */
    private String photoUrl;
    private List<Photo> photos;

    private ClientProviderItemEntry[] client_provider_data;
    private ClientDisplayText client_display_text;
    private Community community;
    private SourceTypeRent source;

    private String description;

    private long property_id;
    private long listing_id;
    private long udb_id;
    private String mls_id;

    private Mls mls;
    private String neighborhood;
    private List<Neighborhood> neighborhoods;
    private String status;
    private String web_url;
    /**
     * Starts as an empty list so findPriceDrop can call size() before applyJson or when the JSON
     * has no price_history. It is replaced only when the key is present.
     */
    private List<PriceHistory> price_history = new ArrayList<>();
    private List<TaxHistory> tax_history;
    private List<SoldHistory> sold_history = new ArrayList<>();
    private Mortgage mortgage;

    /**
     * Both this list and features are cleared and refilled on every applyJson, so repeated parses
     * never pile up entries.
     */
    private List<OpenHouse> open_houses = new ArrayList<>();
    private List<CategorizedFeatures> features = new ArrayList<>();
    private ClientEvents client_event_data;
    private List<AgentPrivateData> realtor_private_data;

    private LeadFormsData[] lead_forms;
    private LocalAgent[] agents;

    private List<RentalFloorPlan> floor_plans;

    private List<ItemEntry> client_overview_data;

    private ClientCoBrokePhoneLeadData client_co_broke_phone_lead_data;

    private List<Advertiser> advertisers;
    private String data_source_name;

    private List<SpecialEntry> specials;
    private List<CategoryEntry> terms;

    private ClientDisplayData client_display_data;
    private AgentBrokerBranding agentBrokerBranding;

    private String tracking;
    private String leadGuid;


    private IdItem idItem;
    /**
     * Cache filled by loadSchoolCollection. Once it is set, later loads notify callers without a
     * new search.
     */
    private SchoolSearchResults.SchoolCollection mSchoolCollection;

    /**
     * Returns null when the key is absent, so a field assigned from it loses any earlier value.
     * Otherwise the array's text is handed to Gson. The element class is wrapped with
     * TypeToken.getParameterized because a plain List class would lose the element type to
     * erasure.
     */
    private static <T> List<T> parseList(Gson gson, StrictJsonObject json, String key, Class<T> elementType) {
        List<T> ret = null;
        StrictJsonArray arr = json.optJsonArray(key);
        if (arr != null) {
            Type retType = TypeToken.getParameterized(ArrayList.class, elementType).getType();
            ret = gson.fromJson(arr.toString(), retType);
        }
        return ret;
    }


    /**
     * The blank check comes before the regex, so null or whitespace-only input gives false without
     * running the matcher.
     */
    private static boolean isForeclosureDistress(String distress) {
        return !Strings.isBlank(distress) && FORECLOSURE_PATTERN.matcher(distress).find();
    }

    private static boolean isShortSale(String distress) {
        return !Strings.isBlank(distress) && SHORT_SALE_PATTERN.matcher(distress).find();
    }

    @Deprecated
    public void applyJson(StrictJsonObject json) throws JsonException {
        Gson gson = new Gson();
        Log.d(LOG_TAG, "APPLY");
        StrictJsonObject oclientDisplayFlags = json.optJsonObject("client_display_flags");
        if (oclientDisplayFlags != null) {
            client_display_flags = gson.fromJson(oclientDisplayFlags.toString(), ClientDisplayFlags.class);
        }

        plan_id = json.optLong("plan_id");
        StrictJsonObject o_linksObj = json.optJsonObject("_links");
        if (o_linksObj != null) {
            _links = gson.fromJson(o_linksObj.toString(), Links.class);
        }

        // Gson fills the subdivision by field names, and the id is then set explicitly.
        // {"subdivision_id":42} with no "id" gives 0 on the first read and 42 on the fallback
        // read.
        StrictJsonObject ocommObj = json.optJsonObject("subdivision");
        if (ocommObj != null) {
            subDivision = gson.fromJson(ocommObj.toString(), SubDivision.class);
            subDivision.id = ocommObj.optLong("id");
            if (subDivision.id == 0) {
                subDivision.id = ocommObj.optLong("subdivision_id");
            }
        }

        priceExcludesLand = json.optBoolean("price_excludes_land");
        hasDeals = json.optBoolean("has_deals");
        StrictJsonArray onhArray = json.optJsonArray("neighborhoods");
        if (onhArray != null) {
            neighborhoods = new ArrayList<>();
            for (int i = 0; i < onhArray.length(); i++) {
                neighborhoods.add(gson.fromJson(onhArray.getJsonObject(i).toString(), Neighborhood.class));
            }
        }

        StrictJsonObject oaddress = json.optJsonObject("address");
        if (oaddress != null) {
            this.address = Address.fromJson(oaddress.toString());
        }
        price = json.optInt("price");
        beds = json.optInt("beds");
        baths = (float) json.optDouble("baths", 0.0);
        baths_full = json.optInt("baths_full");
        baths_half = json.optInt("baths_half");
        sqft = json.optInt("sqft");
        lot_sqft = json.optInt("lot_sqft");
        year_built = json.optInt("year_built");
        photo_count = json.optInt("photo_count");
        turbo_campaign_id = json.optString("turbo_campaign_id");
        expired = false;
        product_code = json.optInt("product_code");
        price_reduced_date = DateUtils.StringToDate.parseDate(json.optString("price_reduced_date"));
        // Foreclosure is tested first, so "short_sale,foreclosure" gives foreclosure. Resetting to
        // null beforehand keeps a type from an earlier parse from surviving when the new value
        // matches neither pattern.
        String distressed = json.optString("distressed");
        distressedType = null;
        if (isForeclosureDistress(distressed)) {
            distressedType = DistressedType.foreclosure;
        } else if (isShortSale(distressed)) {
            distressedType = DistressedType.short_sale;
        }
        sold_date = DateUtils.StringToDate.parseDate(json.optString("sold_date"));
        list_date = DateUtils.StringToDate.parseDate(json.optString("list_date"));
        last_refreshed = DateUtils.StringToDate.parseDate(json.optString("last_refreshed"));
        last_update = DateUtils.StringToDate.parseDate(json.optString("last_update"));
        // Enum.valueOf throws IllegalArgumentException for any string that is not a constant name;
        // such values, like a missing key, give unknown.
        try {
            prop_status = PropertyStatus.valueOf(json.optString("prop_status", PropertyStatus.unknown.toString()));
        } catch (IllegalArgumentException e) {
            prop_status = PropertyStatus.unknown;
        }
        rawPropertyType = json.optString("prop_type");
        application_href = json.optString("application_href");
        // isRental() is valid here only because client_display_flags was parsed at the top of this
        // method.
        if (!isRental()) {
            // single_family stays as the default unless some constant's toString equals prop_type
            // exactly, case included. For example, a null or unrecognised prop_type leaves
            // single_family.
            salePropertyType = PropertyTypeSale.single_family;
            for (PropertyTypeSale p : PropertyTypeSale.values()) {
                if (p.toString().equals(rawPropertyType)) {
                    salePropertyType = p;
                    break;
                }
            }
        } else {
            rentalPropertyType = PropertyTypeRent.fromValue(rawPropertyType, null);
        }
        StrictJsonObject ooh = json.optJsonObject("next_open_house");
        if (ooh != null) {
            // Unlike the open_houses entries below, this object's dates are read with getString
            // and parseDateLegacy.
            next_open_house = new OpenHouse(DateUtils.StringToDate.parseDateLegacy(ooh.getString("start_date")), DateUtils.StringToDate.parseDateLegacy(ooh.getString("end_date")));
        }
        recently_removed_from_mls = json.optBoolean("recently_removed_from_mls");
        removed_from_mls_date = DateUtils.StringToDate.parseDate(json.optString("removed_from_mls_date"));
        pending = json.optBoolean("pending");
        // A fresh non-null list on every call. applyAdvertiserType, called further down, relies on
        // products already being filled here.
        products = new ArrayList<>();
        StrictJsonArray p = json.optJsonArray("products");
        for (int i = 0; p != null && i < p.length(); i++) {
            String prod = p.getString(i);
            products.add(prod);
        }
        StrictJsonObject photoObj = json.optJsonObject("photo");
        if (photoObj != null) {
            photoUrl = Strings.trimOrNull(photoObj.optString("href"));
        }

        StrictJsonArray ocpArray = json.optJsonArray("client_provider_data");
        if (ocpArray != null) {
            client_provider_data = ClientProviderItemEntry.fromJsonArray(ocpArray.toString());
        }


        StrictJsonObject includedDisplayText = json.optJsonObject("client_display_text");
        if (includedDisplayText != null) {
            client_display_text = gson.fromJson(includedDisplayText.toString(), ClientDisplayText.class);
        }
        StrictJsonObject ocomm = json.optJsonObject("community");
        if (ocomm != null) {
            community = Community.fromJson(ocomm.toString());
        }
        // The value of "source" is read as a string and given to Gson, which maps a bare name to a
        // SourceTypeRent constant. linkAdvertisers and the community, unit and MLS rental checks
        // compare against this.
        source = new Gson().fromJson(json.optString("source"), SourceTypeRent.class);
        // Clearing the cache makes getIdItem rebuild the id from the newly parsed ids and flags.
        idItem = null;
        property_id = json.optLong("property_id");
        udb_id = json.optLong("udb_id");
        listing_id = json.optLong("listing_id");
        mls_id = json.optString("mls_id");
        StrictJsonArray op = json.optJsonArray("photos");
        if (op != null) {
            photos = new ArrayList<>();
            for (int i = 0; i < op.length(); i++) {
                photos.add(gson.fromJson(op.getJsonObject(i).toString(), Photo.class));
            }
        }
        // The photo object's href wins. Otherwise the first of photos is used, and photo_count is
        // overwritten with the list size. For example, no photo object and three photos give
        // photos[0].href and a photo_count of 3.
        StrictJsonObject photo = json.optJsonObject("photo");
        if (photo != null) {
            photoUrl = Strings.trimOrNull(photo.optString("href"));
        } else if (photos != null && photos.size() > 0) {
            Photo mainPhoto = photos.get(0);
            photoUrl = mainPhoto.href;
            //noinspection deprecation
            setPhotoCount(photos.size());
        }

        StrictJsonObject omls = json.optJsonObject("mls");
        if (omls != null) {
            mls = gson.fromJson(omls.toString(), Mls.class);
        }
        neighborhood = json.optString("neighborhood");
        status = json.optString("status");
        description = json.optString("description");
        web_url = json.optString("web_url");

        StrictJsonArray oprices = json.optJsonArray("price_history");
        if (oprices != null) {
            price_history = new ArrayList<>();
            for (int i = 0; i < oprices.length(); i++) {
                price_history.add(gson.fromJson(oprices.getJsonObject(i).toString(), PriceHistory.class));
            }
        }
        StrictJsonArray otax = json.optJsonArray("tax_history");
        if (otax != null) {
            tax_history = new ArrayList<>();
            for (int i = 0; i < otax.length(); i++) {
                tax_history.add(gson.fromJson(otax.getJsonObject(i).toString(), TaxHistory.class));
            }
        }
        StrictJsonArray osold = json.optJsonArray("sold_history");
        if (osold != null) {
            sold_history = new ArrayList<>();
            for (int i = 0; i < osold.length(); i++) {
                sold_history.add(gson.fromJson(osold.getJsonObject(i).toString(), SoldHistory.class));
            }
        }
        StrictJsonObject omortgage = json.optJsonObject("mortgage");
        if (omortgage != null && !omortgage.toString().isEmpty()) {
            mortgage = gson.fromJson(omortgage.toString(), Mortgage.class);
        }

        // Must follow the products parse, because the business-card products gate which
        // advertisers show cards.
        applyAdvertiserType(json, "advertiser_type", gson);

        open_houses.clear();
        final StrictJsonArray o_open_houses = json.optJsonArray("open_houses");
        for (int i = 0; o_open_houses != null && i < o_open_houses.length(); i++) {
            final StrictJsonObject o_oh = (StrictJsonObject) o_open_houses.get(i);
            Date startDate = DateUtils.StringToDate.parseDate(o_oh.getString("start_date"));
            Date endDate = DateUtils.StringToDate.parseDate(o_oh.getString("end_date"));
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a bad time_zone
            // yields GMT and raises no error.
            TimeZone timeZone = TimeZone.getTimeZone(o_oh.getString("time_zone"));
            String comments = o_oh.optString("comments");
            String contactPhone = o_oh.optString("contact_phone");

            open_houses.add(new OpenHouse(startDate, endDate, timeZone, comments, contactPhone));
        }

        features.clear();
        final StrictJsonArray o_features = json.optJsonArray("features");
        // Entries for which CategorizedFeatures.fromJson returns null are dropped, so the list can
        // be shorter than the JSON array.
        for (int i = 0; o_features != null && i < o_features.length(); i++) {
            final CategorizedFeatures feature = CategorizedFeatures.fromJson(o_features.getJsonObject(i).toString());
            if (feature != null) {
                features.add(feature);
            }
        }
        applyLeadAndEventData(json, gson);

        StrictJsonArray o_agent_private_data = json.optJsonArray("realtor_private_data");
        // Built only for a non-empty array. An empty or missing array leaves any earlier value, or
        // null, in place.
        if (o_agent_private_data != null && o_agent_private_data.length() > 0) {
            realtor_private_data = new ArrayList<>();
            for (int i = 0; i < o_agent_private_data.length(); i++) {
                AgentPrivateData agentPrivateData = gson.fromJson(o_agent_private_data.getJsonObject(i).toString(), AgentPrivateData.class);
                if (agentPrivateData != null) {
                    realtor_private_data.add(agentPrivateData);
                }
            }
        }

        // lead forms & local agents
        final StrictJsonArray leadFormsArray = json.optJsonArray("lead_forms");
        if (leadFormsArray != null) {
            lead_forms = LeadFormsData.fromJsonArray(leadFormsArray.toString());
        }
        final StrictJsonArray localAgentsArr = json.optJsonArray("agents");
        if (localAgentsArr != null) {
            agents = LocalAgent.fromJsonArray(localAgentsArr.toString());
        }

        /*
        Rent Specific Parse
         */
        final StrictJsonArray rentalFloorPlans = json.optJsonArray("floor_plans");
        if (rentalFloorPlans != null) {
            floor_plans = new ArrayList<>();
            for (int i = 0; i < rentalFloorPlans.length(); i++) {
                floor_plans.add(gson.fromJson(rentalFloorPlans.getJsonObject(i).toString(), RentalFloorPlan.class));
            }
        }
        final StrictJsonArray clientOverviewData = json.optJsonArray("client_overview_data");
        if (clientOverviewData != null) {
            client_overview_data = new ArrayList<>();
            for (int i = 0; i < clientOverviewData.length(); i++) {
                client_overview_data.add(gson.fromJson(clientOverviewData.getJsonObject(i).toString(), ItemEntry.class));
            }
        }
        // Becomes null when "terms" is absent, unlike most lists here, which keep their earlier
        // value.
        terms = parseList(gson, json, "terms", CategoryEntry.class);
        final StrictJsonArray clientOverviewDataList = json.optJsonArray("client_overview_data");
        if (clientOverviewDataList != null) {
            client_overview_data = new ArrayList<>();
            for (int i = 0; i < clientOverviewDataList.length(); i++) {
                client_overview_data.add(gson.fromJson(clientOverviewDataList.getJsonObject(i).toString(), ItemEntry.class));
            }
        }
        final StrictJsonArray o_advertisers = json.optJsonArray("advertisers");
        if (o_advertisers != null) {
            advertisers = new ArrayList<>();
            for (int i = 0; i < o_advertisers.length(); i++) {
                advertisers.add(gson.fromJson(o_advertisers.getJsonObject(i).toString(), Advertiser.class));
            }
        }
        final StrictJsonArray o_specials = json.optJsonArray("specials");
        if (o_specials != null) {
            specials = new ArrayList<>();
            for (int i = 0; i < o_specials.length(); i++) {
                specials.add(gson.fromJson(o_specials.getJsonObject(i).toString(), SpecialEntry.class));
            }
        }

        if (json.optJsonObject("sign_rider") != null) {
            sign_rider = gson.fromJson(json.optJsonObject("sign_rider").toString(), SignRider.class);
        }
        if (json.optJsonObject("client_display_data") != null) {
            client_display_data = gson.fromJson(json.optJsonObject("client_display_data").toString(), ClientDisplayData.class);
        }

        data_source_name = json.optString("data_source_name");
        Log.d(LOG_TAG, "data_source_name " + data_source_name);
        // Never null after applyJson. A default-constructed branding object stands in when the key
        // is missing.
        StrictJsonObject branding = json.optJsonObject("branding");
        if (branding == null) {
            agentBrokerBranding = new AgentBrokerBranding();
        } else {
            agentBrokerBranding = gson.fromJson(branding.toString(), AgentBrokerBranding.class);
        }
        tracking = json.optString("detail_tracking");



        // Must run last, because it reads advertisers, client_display_data, source and products,
        // all parsed above.
        linkAdvertisers();
    }

    private SignRider sign_rider;
    private DistressedType distressedType;


    /**
     * Call it only when hasFloorPlans() is true, because floor_plans stays null when the JSON has
     * no floor_plans. Plans with a photoCount of zero or less add no image.
     */
    public List<ListingImageInfo> getFloorPlanImages() {
        List<ListingImageInfo> photoInfos = new ArrayList<>();
        //noinspection ForLoopReplaceableByForEach
        for (Iterator<RentalFloorPlan> iterator = floor_plans.iterator(); iterator.hasNext(); ) {
            RentalFloorPlan plan = iterator.next();
            if (plan.photoCount > 0) {
                photoInfos.add(new ListingImageInfo(plan.photo.href));

            }
        }
        return photoInfos;
    }

    public boolean hasFloorPlans() {
        return floor_plans != null && floor_plans.size() > 0;
    }


    @Override
    public LeadFormsData.LeadForm getLeadForm(LeadFormsData.LeadFormType type) {
        if (lead_forms != null && lead_forms.length > 0) {
            List<LeadFormsData> leadFormsList = Arrays.asList(lead_forms);
            for (LeadFormsData lead : leadFormsList) {
                if (lead.type != null) {
                    switch (lead.type) {
                        case CLASSIC:
                        case SHOWCASE_SELECT:
                        case CHOICE:
                        case MOVING:
                            return lead.getLeadForm();
                        default:
                            continue;
                    }
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public String getLeadFormName() {
        if (lead_forms != null && lead_forms.length > 0) {
            for (int i = 0; i < lead_forms.length; i++) {
                if (lead_forms[i].getName() != null) {
                    return lead_forms[i].getName();
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public List<LocalAgent> getLocalAgents() {
        if (agents != null && agents.length > 0) {
            return new ArrayList<>(Arrays.asList(agents));
        } else {
            return null;
        }
    }

    /**
     * Each object is replaced only when its key is present, otherwise the earlier value stays.
     */
    private void applyLeadAndEventData(StrictJsonObject json, Gson gson) throws JsonException {
        StrictJsonObject oclient_co_broke_phone_lead_data = json.optJsonObject("client_co_broke_phone_lead_data");
        if (oclient_co_broke_phone_lead_data != null) {
            client_co_broke_phone_lead_data = ClientCoBrokePhoneLeadData.fromJson(oclient_co_broke_phone_lead_data.toString());
        }

        StrictJsonObject oclient_event_data = json.optJsonObject("client_event_data");
        if (oclient_event_data != null) {
            client_event_data = gson.fromJson(oclient_event_data.toString(), ClientEvents.class);
        }

    }

    /**
     * Maps the advertiser_type string to agent and broker flags, then clears each flag whose
     * business-card product is absent. For example, "agent_and_office" with products holding only
     * "agent_business_card" gives isAgent true and isBroker false. The final flags become each
     * advertiser's show-business-card and primary-for-email settings.
     */
    private void applyAdvertiserType(StrictJsonObject response, String key, Gson gson) throws JsonException {
        String advertiserType = response.optString(key);
        boolean isAgent = false;
        boolean isBroker = false;
        switch (advertiserType) {
            case "agent":
                isAgent = true;
                isBroker = false;
                break;
            case "office":
                isAgent = false;
                isBroker = true;
                break;
            case "agent_and_office":
                isAgent = true;
                isBroker = true;
                break;

            default:
                isAgent = false;
                isBroker = false;
                break;
        }

        if (products != null) {
            if (!products.contains("agent_business_card")) {
                isAgent = false;
            }
            if (!products.contains("office_business_card")) {
                isBroker = false;
            }
        }
        agent = parseAdvertiser(response, gson, "agent", isAgent, AdvertiserType.AGENT);
        broker = parseAdvertiser(response, gson, "office", isBroker, AdvertiserType.OFFICE);
    }

    /**
     * Yields null when the named object is missing. Otherwise the Gson-built advertiser gets its
     * phones from parsePhones, its advertiserType, and both card and email flags from
     * hasPremiumAdvertiser.
     */
    private Advertiser parseAdvertiser(StrictJsonObject response, Gson gson, String advertiserName, boolean hasPremiumAdvertiser, AdvertiserType advertiserType) {
        Advertiser advertiser = new Advertiser();

        StrictJsonObject o_advertiser = response.optJsonObject(advertiserName);
        if (o_advertiser != null) {
            advertiser = gson.fromJson(o_advertiser.toString(), Advertiser.class);
        } else {
            advertiser = null;
        }

        if (advertiser != null) {
            advertiser.phones = parsePhones(o_advertiser);
            advertiser.advertiserType = advertiserType;
            advertiser.setShowBusinessCard(hasPremiumAdvertiser);
            advertiser.setPrimaryForEmail(hasPremiumAdvertiser);
        }
        return advertiser;
    }

    /**
     * Reads "phone1", "phone2" and on, stopping at the first missing key, so keys with a gap are
     * not reached. For example, phone1 and phone3 give only phone1. Fax entries are skipped but do
     * not stop the scan. A JsonException ends the loop and keeps the phones gathered so far.
     */
    private List<Phone> parsePhones(StrictJsonObject advertiserJson) {
        List<Phone> phones = new ArrayList<>();

        boolean tryParsingPhones = true;
        for (int i = 1; tryParsingPhones; i++) {
            try {
                Phone phone = parsePhone(advertiserJson, "phone" + i);

                if (phone != null) {
                    // Only saves not-fax phones to current list
                    if (!phone.type.equals("fax")) {
                        phones.add(phone);
                    }
                } else {
                    tryParsingPhones = false;
                }
            } catch (JsonException e) {
                e.printStackTrace();
                break;
            }
        }
        return phones;
    }

    /**
     * The key name doubles as the fallback type. A missing object returns null, which parsePhones
     * treats as the end of the list.
     */
    private Phone parsePhone(StrictJsonObject advertiserJson, String defaultType) throws JsonException {
        Phone phone;
        StrictJsonObject o_phone = advertiserJson.optJsonObject(defaultType);
        if (o_phone == null) {
            phone = null;
        } else {
            String type = o_phone.getString("type");
            if (type == null || type.isEmpty()) {
                type = defaultType;
            }
            phone = new Phone(type, o_phone.getString("number"));
        }
        return phone;
    }

    @Override
    public Mls getMls() {
        return mls;
    }

    @Override
    public String getNeighborhood() {
        if (neighborhood != null) {
            return neighborhood;
        } else if (neighborhoods != null && neighborhoods.size() > 0) {
            return neighborhoods.get(0).name;
        }
        return null;
    }

    /**
     * products is non-null after applyJson, so the display-flag fallback is reached only before
     * any parse.
     */
    public boolean isCoBroke() {
        if (products != null) {
            return products.contains("co_broke");
        } else return getClientDisplayFlags() != null && getClientDisplayFlags().isCoBroke();
    }

    public Boolean getDisplayFlag() {
        return getClientDisplayFlags() == null ? null : getClientDisplayFlags().getDisplayFlag();
    }

    @Override
    public Advertiser getPrimaryAdvertiser() {
        if (isNewHomePlan() && subDivision != null) {
            return (subDivision.getAdvertiser());
        } else if (isRental()) {
            return primaryAdvertiser;
        } else {
            return agent;
        }
    }

    /**
     * Always null for new home plans, even when the primary falls back to a non-subdivision
     * advertiser.
     */
    public Advertiser getSecondaryAdvertiser() {
        if (isNewHomePlan()) {
            return null;
        } else if (isRental()) {
            return secondaryAdvertiser;
        } else {
            return broker;
        }
    }

    /**
     * Order is primary, then secondary, then the email and phone advertisers. The last two are
     * added only when list.contains finds no equal advertiser already in the list, and only those
     * added get their business card turned off. For example, an email advertiser that equals the
     * primary is skipped and keeps its card flag.
     */
    public List<Advertiser> getAllAdvertisers() {
        Advertiser primary = getPrimaryAdvertiser();
        Advertiser secondary = getSecondaryAdvertiser();

        List<Advertiser> list = new ArrayList<>();
        if (primary != null) {
            list.add(primary);
        }
        if (secondary != null) {
            list.add(secondary);
        }
        if (mEmailAdvertiser != null && !list.contains(mEmailAdvertiser)) {
            mEmailAdvertiser.setShowBusinessCard(false);
            list.add(mEmailAdvertiser);
        }
        if (mPhoneAdvertiser != null && !list.contains(mPhoneAdvertiser)) {
            mPhoneAdvertiser.setShowBusinessCard(false);
            list.add(mPhoneAdvertiser);
        }

        return list;
    }


    public List<ListingImageInfo> getPhotoImages() {
        final List<ListingImageInfo> photoInfos = new ArrayList<>();
        if (photos != null) {
            for (Iterator<Photo> iterator = photos.iterator(); iterator.hasNext(); ) {
                Photo photo = iterator.next();
                photoInfos.add(new ListingImageInfo(photo.href));
            }
        }
        return photoInfos;
    }

    /**
     * Walks backward over adjacent pairs and returns the last drop in list order as a positive
     * amount, dated with the later entry. For example, prices [500, 450, 470]: 470-450=20 is not a
     * drop, while 450-500=-50 is, so the result is (50, date of the 450 entry). Null is returned
     * with fewer than two entries or no drop.
     */
    public PriceHistory findPriceDrop() {
        if (price_history.size() >= 2) {
            for (int currentHistoryIndex = price_history.size() - 1; currentHistoryIndex >= 1; --currentHistoryIndex) {
                int previousHistoryIndex = currentHistoryIndex - 1;
                PriceHistory previousHistory = price_history.get(previousHistoryIndex);
                PriceHistory currentHistory = price_history.get(currentHistoryIndex);

                if (currentHistory.price - previousHistory.price < 0) {
                    return new PriceHistory((currentHistory.price - previousHistory.price) * -1, currentHistory.date);
                }
            }
        }
        return null;
    }

    /**
     * Rentals need both a positive photo_count and a non-empty photos list. Otherwise they give
     * null, while sales return photoUrl.
     */
    public String getPrimaryPhotoUrl() {
        String photoUrl = null;
        if (isRental()) {
            if (photo_count > 0 && photos != null && !photos.isEmpty()) {
                photoUrl = photos.get(0).href;
            }
        } else {
            photoUrl = this.photoUrl;
        }

        return photoUrl;
    }


    @Override
    public AgentBrokerBranding getAgentBrokerBranding() {
        return agentBrokerBranding;
    }

    /**
     * Tries web_url, then the display text's web URL, and finally a URL formatted from the
     * property id. Blank strings count as absent.
     */
    public String getDisplayUrl() {
        if (!Strings.isBlank(web_url)) {
            return web_url;
        } else if (client_display_text != null && !Strings.isBlank(client_display_text.getWebUrl())) {
            return client_display_text.getWebUrl();
        } else {
            return com.belvelix.realtor.util.Formatters.formatDetailUrl(getPropertyId());
        }
    }

    @Override
    public String getTracking() {
        return tracking;
    }


    @Override
    public synchronized String getLeadGuid() {
        if (leadGuid == null) {
            leadGuid = DeviceIdStore.newGuid();
        }
        return leadGuid;
    }

    public long getUdbId() {
        return udb_id;
    }

    @Override
    public long getListingId() {
        return listing_id;
    }

    public long getPropertyId() {
        return property_id;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddressLine() {
        // Returns an empty string rather than null when address is missing, unlike the city,
        // state, postal code and county getters.
        return (address != null) ? address.line : "";
    }

    @Override
    public String getCity() {
        return (address != null) ? address.city : null;
    }

    @Override
    public String getStateCode() {
        return (address != null) ? address.state_code : null;
    }

    @Override
    public String getPostalCode() {
        return (address != null) ? address.postal_code : null;
    }

    @Override
    public String getCounty() {
        return (address != null) ? address.county : null;
    }

    @Override
    public int getPrice() {
        if (isRental() && community != null) {
            return community.priceMax;
        } else {
            return price;
        }
    }

    /**
     * Rentals always return the display text's price. Sales use that text when it holds a price,
     * otherwise they format getPrice().
     */
    public String getDisplayPrice() {
        if (isRental()) {
            return client_display_text.getPrice();
        } else if (client_display_text != null && client_display_text.getPrice() != null) {
            return client_display_text.getPrice();
        } else {
            return com.belvelix.realtor.util.Formatters.formatPrice(getPrice());
        }
    }

    public float getDisplayBaths() {
        if (isRental() && community != null) {
            return community.bathsMax;
        } else {
            return baths;
        }
    }

    @Override
    public int getBathsFull() {
        return baths_full;
    }

    @Override
    public int getBathsHalf() {
        return baths_half;
    }

    public int getDisplayBeds() {
        if (isRental() && community != null) {
            return community.bedsMax;
        } else {
            return beds;
        }
    }

    /**
     * Land and farm listings pass 0 beds to the formatter whatever beds was parsed.
     */
    public String formatBeds(final Context context) {
        if (isRental()) {
            return com.belvelix.realtor.util.Formatters.formatBedsText(context, client_display_text.getBeds());
        } else {
            return com.belvelix.realtor.util.Formatters.formatBeds(context, isLandOrFarm() ? 0 : getDisplayBeds());
        }
    }

    public int getDisplaySqft() {
        if (isRental() && community != null) {
            return community.sqftMax;
        } else {
            return sqft;
        }
    }

    public String formatSqft(final Context context, boolean round) {
        if (isRental()) {
            return client_display_text.getSqft();
        } else {
            return com.belvelix.realtor.util.Formatters.formatSqft(context, getDisplaySqft(), round);
        }
    }

    /**
     * Adding 0.5 to an int and truncating returns the same value, for example 1200 becomes 1200.5
     * and then 1200. Both branches therefore yield lot_sqft.
     */
    public int getLotSqftRounded() {
        if (isRental()) {
            return (int) (lot_sqft + (0.5));
        } else {
            return lot_sqft;
        }
    }

    public String formatLotSize(final Context context) {
        if (isRental()) {
            return client_display_text.getLotSize();
        } else {
            return com.belvelix.realtor.util.Formatters.formatLotSize(context, getLotSqftRounded(), true);
        }
    }

    public int getYearBuilt() {
        return year_built;
    }

    public boolean isLandOrFarm() {
        return salePropertyType == PropertyTypeSale.farm ||
                salePropertyType == PropertyTypeSale.land;
    }


    public int getProductCode() {
        return product_code;
    }

    public boolean isHighlighted() {
        if (isRental()) {
            return client_display_flags.isHighlighted();
        } else {
            return false;
        }

    }

    /**
     * For sales, a reduction date counts only while the listing is not recently sold. A sold
     * listing with a reduction date gives false.
     */
    public boolean isPriceReduced() {
        if (isRental()) {
            return client_display_flags.isPriceReduced();
        } else {
            return price_reduced_date != null && !isRecentlySold();
        }
    }

    /**
     * Null when the map pin is suppressed or there is no address. Zero coordinates still come
     * through, and hasValidLatLong filters them.
     */
    public LatLong getLatLong() {
        if (isSuppressMapPin() || address == null) {
            return null;
        } else {
            return new LatLong(address.lat, address.lon);
        }
    }

    @Deprecated
    public boolean hasValidLatLong() {
        LatLong latLong = getLatLong();
        // Either coordinate being exactly zero counts as invalid. For example, (0, -122.4) fails.
        return latLong != null && latLong.getLatitude() != 0 && latLong.getLongitude() != 0;
    }

    public Date getSoldDate() {
        return sold_date;
    }

    @Override
    public boolean isNotForSale() {
        return client_display_flags != null && client_display_flags.getPropertyStatus() != null && client_display_flags.getPropertyStatus() == PropertyStatus.not_for_sale;
    }

    @Override
    public boolean isForSale() {
        return client_display_flags != null && client_display_flags.getPropertyStatus() != null && client_display_flags.getPropertyStatus() == PropertyStatus.for_sale;
    }

    @Override
    public boolean isJustTakenOffMarket() {
        return client_display_flags != null && client_display_flags.getPropertyStatus() != null && client_display_flags.getPropertyStatus() == PropertyStatus.just_taken_off_market;
    }

    /**
     * The display-flag status, when present, decides alone. Only without it does a non-null
     * sold_date mean sold.
     */
    @Override
    public boolean isRecentlySold() {
        if (client_display_flags != null && client_display_flags.getPropertyStatus() != null) {
            return client_display_flags.getPropertyStatus() == PropertyStatus.recently_sold;
        } else {
            return sold_date != null;
        }
    }


    public String getRawPropertyType() {
        return rawPropertyType;
    }

    @Override
    public String getPropertyType() {
        if (isRental()) {
            if (rentalPropertyType != null) {
                return rentalPropertyType.toString();
            } else {
                return null;
            }
        } else {
            if (salePropertyType != null) {
                return salePropertyType.toString();
            } else {
                return null;
            }
        }
    }

    public String formatPropertyType(final Context context) {
        if (isRental()) {
            return client_display_text.getPropertyType();
        } else {
            return com.belvelix.realtor.util.Formatters.formatPropertyType(context, this);
        }
    }

    public boolean isForeclosure() {
        return distressedType == DistressedType.foreclosure;
    }


    public int getPhotoCount() {
        return photo_count;
    }

    @Deprecated
    public void setPhotoCount(int photo_count) {
        this.photo_count = photo_count;
    }

    public String getTurboCampaignId() {
        return turbo_campaign_id;
    }

    /**
     * For example, a product_code with only that bit set gives true, and 0 gives false.
     */
    public boolean hasSocialBios() {
        return (getProductCode() & HAS_SOCIALBIOS_BIT) != 0;
    }

    public boolean isFeatured() {
        if (isRental()) {
            return this.client_display_flags.isFeatured();
        } else {
            return this.client_display_flags != null && this.client_display_flags.isFeatured();
        }
    }

    public Long getPlanId() {
        return plan_id;
    }

    @Override
    public boolean isNewHomePlan() {
        // plan_id is unboxed only after the null check, so a null plan_id gives false.
        return plan_id != null && plan_id > (long) 0;
    }

    public boolean isPending() {
        return pending;
    }

    @Override
    public IdItem getIdItem() {
        if (idItem == null) {
            if (isNewHomePlan()) {
                idItem = IdItem.createNewHomePlan(plan_id);
            } else if (isRental()) {
                idItem = IdItem.createRental(getPropertyId(), getListingId());
            } else if (isRecentlySold()) {
                idItem = IdItem.createForListingOrProperty(getPropertyId(), null);
            } else {
                idItem = IdItem.createForListingOrProperty(getPropertyId(), getListingId());
            }
        }
        return idItem;
    }


    public float getBaths() {
        return baths;
    }

    public int getBeds() {
        return beds;
    }

    public int getSqft() {
        return sqft;
    }

    public int getLotSqft() {
        return lot_sqft;
    }

    public Date getListDate() {
        return list_date;
    }

    public Date getLastUpdate() {
        return last_update;
    }

    /**
     * The product list is consulted only when there are no display flags.
     */
    public boolean isEnhanced() {
        if (isRental()) {
            return this.client_display_flags.isEnhanced();
        } else if (client_display_flags != null) {
            return this.client_display_flags.isEnhanced();
        } else {
            return products.contains("enhanced");
        }
    }

    public boolean isSuppressMapPin() {
        if (isRental()) {
            final ClientDisplayFlags flags = getClientDisplayFlags();
            return flags.isSuppressMapPin();
        } else {
            return products != null && products.contains("suppress_map_pin");
        }
    }


    @Override
    public List<String> getProducts() {
        return products;
    }

    @Override
    public boolean isRental() {
        return client_display_flags != null && client_display_flags.getPropertyStatus() == PropertyStatus.for_rent;
    }

    @Override
    public boolean isCommunityRental() {
        return isRental() && SourceTypeRent.community.equals(source);
    }


    @Override
    public boolean isUnitRental() {
        return isRental() && SourceTypeRent.unit_rental.equals(source);
    }


    @Override
    public boolean isMlsRental() {
        return isRental() && SourceTypeRent.mls.equals(source);
    }


    public String getDisplayTitle() {
        return client_display_text.getTitle();
    }

    @Override
    public boolean isCozy() { //cozy
        // Case-insensitive match of data_source_name against a fixed name. Null gives false.
        return getDataSourceName() != null && getDataSourceName().equalsIgnoreCase("cozy");
    }


    @Override
    public boolean isCoStar() {
        return getDataSourceName() != null && getDataSourceName().equalsIgnoreCase("co-star");
    }

    @Override
    public ClientDisplayFlags getClientDisplayFlags() {
        return client_display_flags;
    }

    public boolean isDisplayFlagged() {
        return client_display_flags != null && client_display_flags.isDisplayFlagged();
    }

    /**
     * For rentals it reads the flag status, which isRental() fixes as for_rent. Other listings use
     * prop_status, and a null status gives false.
     */
    public boolean hasStatusFlag() {
        if (isNewHomePlan()) {
            return false;
        } else {
            PropertyStatus status = isRental() ? client_display_flags.getPropertyStatus() : prop_status;
            return status != null && status.isActive();
        }
    }


    public boolean hasAnyId() {
        // && binds tighter than ||. For example, listing 0, property 0 and plan 5 give true, while
        // all zero or a null plan gives false.
        return listing_id != 0 || property_id != 0 || plan_id != null && plan_id != 0;
    }

    @Deprecated
    public void loadSchoolCollection(final Callbacks<SchoolSearchResults.SchoolCollection, ApiResponse> callbacks) {
        if (mSchoolCollection != null) {
            notifySchoolCallbacks(callbacks);
        } else {
            SchoolSearchCriteria criteria = new SchoolSearchCriteria();
            Polygon polygon = new Polygon();
            polygon.add(getLatLong());
            criteria.setSearchPolygon(polygon);
            SchoolService.getInstance().search(criteria, new Callbacks<SchoolSearchResults, ApiResponse>() {
                @Override
                public void onFailure(final ApiResponse errorRes) {
                    onApiError(errorRes);
                }

                @Override
                public void onSuccess(final SchoolSearchResults res) throws Exception {
                    onSchoolResults(res);
                }

                public void onSchoolResults(SchoolSearchResults results) throws Exception {
                    mSchoolCollection = results.getCollection();
                    notifySchoolCallbacks(callbacks);
                }

                public void onApiError(ApiResponse error) {
                    // The failure path calls onStart, onFailure and onFinish in that order,
                    // matching the success path's framing.
                    callbacks.onStart();
                    callbacks.onFailure(error);
                    callbacks.onFinish();
                }
            });
        }
    }

    /**
     * Exceptions thrown by onSuccess are caught and dropped so that onFinish always follows
     * onStart.
     */
    void notifySchoolCallbacks(Callbacks<SchoolSearchResults.SchoolCollection, ApiResponse> callbacks) {
        callbacks.onStart();
        try {
            callbacks.onSuccess(mSchoolCollection);
        } catch (Exception ignored) {
        }
        callbacks.onFinish();
    }

    /**
     * agent and broker come from applyAdvertiserType. The other four come from linkAdvertisers,
     * and the email and phone advertisers are set only in its MLS branch, so other branches leave
     * their earlier values.
     */
    private Advertiser agent;
    private Advertiser broker;
    private Advertiser primaryAdvertiser;
    private Advertiser secondaryAdvertiser;
    private Advertiser mEmailAdvertiser;
    private Advertiser mPhoneAdvertiser;

    @Deprecated
    public void linkAdvertisers() {
        if (advertisers != null) {
            for (Advertiser advertiser : advertisers) {
                advertiser.resetFlags();
            }
        }
        if (client_display_data != null) {
            boolean isCommunity = SourceTypeRent.community.equals(source);
            boolean isUnitRental = SourceTypeRent.unit_rental.equals(source);

            if (isCommunity) {
                primaryAdvertiser = findAdvertiser(client_display_data.advertiser_for_community_office_card);
                if (primaryAdvertiser != null && products != null) {
                    primaryAdvertiser.setShowBusinessCard(products.contains("enhanced"));
                }
                secondaryAdvertiser = findAdvertiser(client_display_data.advertiser_for_community_management_card);
                if (secondaryAdvertiser != null) {
                    secondaryAdvertiser.setShowBusinessCard(products.contains("enhanced"));
                }
            } else if (isUnitRental) {
                primaryAdvertiser = findAdvertiser(client_display_data.advertiser_for_unit_rental_card);
                if (primaryAdvertiser != null) {
                    primaryAdvertiser.setShowBusinessCard(products != null && (products.contains("enhanced")));
                }
                secondaryAdvertiser = null;

            } else {
                primaryAdvertiser = findAdvertiser(client_display_data.advertiser_for_mls_agent_card);
                secondaryAdvertiser = findAdvertiser(client_display_data.advertiser_for_mls_office_card);
                mEmailAdvertiser = findAdvertiser(client_display_data.primary_advertiser_for_email);
                mPhoneAdvertiser = findAdvertiser(client_display_data.primary_advertiser_for_phone);

                if (primaryAdvertiser != null) {
                    primaryAdvertiser.setShowBusinessCard(products != null && products.contains("agent_business_card"));
                }
                if (secondaryAdvertiser != null) {
                    secondaryAdvertiser.setShowBusinessCard(products != null && products.contains("office_business_card"));
                    // With no configured email advertiser (id 0), an office that has an email
                    // becomes primary for email. A non-blank phone makes it primary for phone in
                    // any case, on top of whatever findAdvertiser set.
                    if (client_display_data.primary_advertiser_for_email == 0 && Strings.isNotBlank(secondaryAdvertiser.email)) {
                        secondaryAdvertiser.setPrimaryForEmail(true);
                    }
                    if (Strings.isNotBlank(secondaryAdvertiser.getPhoneNumber(false))) {
                        secondaryAdvertiser.setPrimaryForPhone(true);
                    }
                }
            }
        }
    }

    /**
     * An id of 0 means none and returns null. The first advertiser with a matching id is returned,
     * after its primary email and phone flags are set by comparing the id with the configured
     * ones.
     */
    private Advertiser findAdvertiser(long id) {
        if (id != 0 && advertisers != null) {
            for (Advertiser advertiser : advertisers) {
                if (id == advertiser.id) {
                    advertiser.setPrimaryForEmail(id == client_display_data.primary_advertiser_for_email);
                    advertiser.setPrimaryForPhone(id == client_display_data.primary_advertiser_for_phone);
                    return advertiser;
                }
            }
        }
        return null;
    }

    @Deprecated
    public synchronized void resetLeadGuid() {
        leadGuid = null;
    }

    @Override
    public ClientDisplayFlags getFlags() {
        return client_display_flags;
    }

    public ClientDisplayText getClientDisplayText() {
        return client_display_text;
    }

    public ClientProviderItemEntry[] getClientProviderData() {
        return client_provider_data;
    }

    public SubDivision getSubDivision() {
        return subDivision;
    }

    public Community getCommunity() {
        return community;
    }


    public SourceTypeRent getSource() {
        return source;
    }

    @Override
    public PropertyStatus getPropStatus() {
        return prop_status;
    }

    public List<CategorizedFeatures> getFeatures() {
        return features;
    }

    @Override
    public String getMlsId() {
        return mls_id;
    }


    public List<com.belvelix.javalib.model.domain.property.OpenHouse> getOpenHouses() {
        return open_houses;
    }

    public List<TaxHistory> getTaxHistory() {

        return tax_history;
    }

    public List<SoldHistory> getSoldHistory() {
        return sold_history;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public ClientEvents getClientEventData() {
        return client_event_data;
    }

    public List<RentalFloorPlan> getFloorPlans() {
        return floor_plans;
    }

    public List<ItemEntry> getClientOverviewData() {
        return client_overview_data;
    }

    public String getDataSourceName() {
        return data_source_name;
    }

    public List<CategoryEntry> getTerms() {
        return terms;
    }

    public String getApplicationHref() {
        return application_href;
    }

    @Override
    public String getCampaignId() {
        return turbo_campaign_id;
    }

    @Override
    public Advertiser getBroker() {
        return broker;
    }

    public String getPrimaryLinkHref() {
        // Null when _links was never parsed. Otherwise it reads the href of the primary link.
        return _links != null ? _links.getPrimaryLink().href : null;
    }

    public Mortgage getMortgage() {
        return mortgage;
    }
}
