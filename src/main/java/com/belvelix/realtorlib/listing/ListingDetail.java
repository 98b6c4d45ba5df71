/*
 * Holds the full detail of one real-estate listing and fills it either from a listing-detail JSON
 * payload or from a PropertyDetail object. update() picks the source: a summary that already
 * carries a Property goes through PropertyService and applyPropertyDetail, and any other summary
 * sends a request through the command ApiGateway, whose "listing" object is parsed by applyJson,
 * plus a separate address lookup that feeds getWebUrl. Both paths report to the single
 * ListingDetailListener through onChange or onUpdateFailure. Many getters read the PropertyDetail
 * when hasProperty() is true and otherwise fall back to the fields parsed from JSON. Nested value
 * classes carry the open houses, price, tax and sold histories, feature categories and lead data.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.ListingDetailRequestBuilder;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.AdvertiserType;
import com.belvelix.realtorlib.model.AgentPrivateData;
import com.belvelix.realtorlib.model.Plan;
import com.belvelix.realtorlib.model.PlanSummary;
import com.belvelix.realtorlib.model.Property;
import com.belvelix.realtorlib.model.PropertyDetail;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.DeviceIdStore;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.search.AbstractListingDisplay;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.ListingDetailDisplay;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.service.ForSaleAddressService;
import com.belvelix.realtorlib.service.PropertyService;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

/**
 * Only getLeadGuid and resetLeadGuid synchronize, so the update callbacks write the fields below
 * without locking.
 */
public class ListingDetail extends AbstractListing {
    private static final long serialVersionUID = -1L;

    /**
     * Callback contract for update(): after a successful load onChange is called with a null
     * argument, and after a failed one onUpdateFailure gets this listing and the failing response.
     */
    public interface ListingDetailListener extends OnChange.Listener<ListingDetail> {
        void onUpdateFailure(ListingDetail listingDetail, ApiResponse response);
    }

    /**
     * One open-house window. applyJson derives both the dates, through Dates.parseLocal, and the
     * times, through Dates.asTime12String, from the same raw date strings.
     */
    public static class OpenHouse {
        private Date startDate;
        private Date endDate;
        private String startTime;
        private String endTime;
        private String comment;
        private String contactPhone;

        public OpenHouse(Date startDate, Date endDate, String startTime, String endTime, String comment,
                String contactPhone) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.startTime = startTime;
            this.endTime = endTime;
            this.comment = comment;
            // Only the phone is normalised on the way in, through Strings.formatPhoneNumber; the
            // other values are stored as given.
            this.contactPhone = Strings.formatPhoneNumber(contactPhone);
        }

        public Date getStartDate() {
            return startDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getComment() {
            return comment;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        /**
         * Identity is the date pair alone: two open houses with the same start and end dates are
         * equal even when their times, comment or phone differ. hashCode below hashes the same two
         * fields so the two methods stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;

            if (o == null || getClass() != o.getClass())
                return false;

            OpenHouse openHouse = (OpenHouse) o;
            if (endDate != null ? !endDate.equals(openHouse.endDate) : openHouse.endDate != null)
                return false;

            if (startDate != null ? !startDate.equals(openHouse.startDate) : openHouse.startDate != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = startDate != null ? startDate.hashCode() : 0;
            result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OpenHouse{" + "startDate=" + startDate + ", endDate=" + endDate + '}';
        }
    }

    /**
     * A price and the date it took effect. The date is null when the JSON date was blank. The
     * package-private fields let getLatestPriceReduced and getLatestPriceChange read the price
     * directly.
     */
    public static class PriceHistory {
        int price;
        Date date;

        PriceHistory(int price, Date date) {
            this.price = price;
            this.date = date;
        }

        public int getPrice() {
            return price;
        }

        public Date getDate() {
            return date;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((date == null) ? 0 : date.hashCode());
            result = prime * result + price;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            PriceHistory other = (PriceHistory) obj;
            if (date == null) {
                if (other.date != null)
                    return false;
            } else if (!date.equals(other.date))
                return false;
            if (price != other.price)
                return false;
            return true;
        }
    }

    /**
     * Tax for one year. The assessment values stay 0 unless setAssessment is called, and applyJson
     * calls it only when an "assessment" object is present.
     */
    public static class TaxHistory {
        long buildingAssessment;
        long landAssessment;
        long totalAssessment;
        long tax;
        int year;

        TaxHistory(long tax, int year) {
            this.tax = tax;
            this.year = year;
        }

        /**
         * Takes its arguments in the order total, building, land, which differs from the field
         * order above.
         */
        void setAssessment(long total, long building, long land) {
            this.totalAssessment = total;
            this.buildingAssessment = building;
            this.landAssessment = land;
        }

        public long getTax() {
            return tax;
        }

        public int getYear() {
            return year;
        }

        public long getTotalAssessment() {
            return totalAssessment;
        }

        public long getBuildingAssessment() {
            return buildingAssessment;
        }

        public long getLandAssessment() {
            return landAssessment;
        }

        /**
         * Each long is folded into an int by XOR-ing its high and low 32 bits before being mixed
         * in with the multiplier 31.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + (int) (buildingAssessment ^ (buildingAssessment >>> 32));
            result = prime * result + (int) (landAssessment ^ (landAssessment >>> 32));
            result = prime * result + (int) (tax ^ (tax >>> 32));
            result = prime * result + (int) (totalAssessment ^ (totalAssessment >>> 32));
            result = prime * result + year;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            TaxHistory other = (TaxHistory) obj;
            if (buildingAssessment != other.buildingAssessment)
                return false;
            if (landAssessment != other.landAssessment) {
                return false;
            }
            if (tax != other.tax) {
                return false;
            }
            if (totalAssessment != other.totalAssessment) {
                return false;
            }
            if (year != other.year) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "TaxHistory [tax=" + tax + ", year=" + year + ", totalAssessment=" + totalAssessment
                    + ", buildingAssessment=" + buildingAssessment + ", landAssessment=" + landAssessment + "]";
        }
    }

    /**
     * One sold record. Its price comes from a nested "listing" node and is 0 when that node is
     * missing, and its date is null when the JSON date is blank.
     */
    public static class SoldHistory {
        int price;
        Date date;
        String source;

        SoldHistory(int price, Date date, String source) {
            this.price = price;
            this.date = date;
            this.source = source;
        }

        public int getPrice() {
            return price;
        }

        public Date getDate() {
            return date;
        }

        public String getSource() {
            return source;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((date == null) ? 0 : date.hashCode());
            result = prime * result + price;
            result = prime * result + ((source == null) ? 0 : source.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            SoldHistory other = (SoldHistory) obj;
            if (date == null) {
                if (other.date != null)
                    return false;
            } else if (!date.equals(other.date))
                return false;
            if (price != other.price)
                return false;
            if (source == null) {
                if (other.source != null)
                    return false;
            } else if (!source.equals(other.source))
                return false;
            return true;
        }

        @Override
        public String toString() {
            return "SoldHistory [Date=" + date + ", Price=" + price + ", Source=" + source + "]";
        }
    }

    /**
     * A named group of feature strings kept in insertion order. getFeatures hands out the live
     * list, so edits made by callers change this object and its hash.
     */
    public static class FeatureCategory {
        private List<String> features = new ArrayList<String>();
        private String category;

        FeatureCategory(String category) {
            this.category = category;
        }

        void addFeature(String feature) {
            features.add(feature);
        }

        public String getCategory() {
            return category;
        }

        public List<String> getFeatures() {
            return features;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((category == null) ? 0 : category.hashCode());
            result = prime * result + ((features == null) ? 0 : features.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            FeatureCategory other = (FeatureCategory) obj;
            if (category == null) {
                if (other.category != null)
                    return false;
            } else if (!category.equals(other.category))
                return false;
            if (features == null) {
                if (other.features != null)
                    return false;
            } else if (!features.equals(other.features))
                return false;
            return true;
        }
    }

    /**
     * Replaced only when a payload has an "mls" object; otherwise the previous value stays.
     */
    private Mls mls;
    private String mlsId;
    private String neighborhood;
    private String status;
    private String standardDescription;

    /**
     * Each of these lists is created once and cleared at the start of its block in applyJson.
     * References that callers got from the getters therefore stay valid across reloads while their
     * contents are replaced.
     */
    private List<FeatureCategory> featureCategories = new ArrayList<FeatureCategory>();
    private List<OpenHouse> openHouses = new ArrayList<OpenHouse>();
    private List<PriceHistory> priceHistories = new ArrayList<PriceHistory>();
    private List<TaxHistory> taxHistories = new ArrayList<TaxHistory>();
    private List<SoldHistory> soldHistories = new ArrayList<SoldHistory>();
    /**
     * Null until a payload carries a non-empty "realtor_private_data" array. An empty or missing
     * array leaves the earlier list in place.
     */
    private List<AgentPrivateData> agentPrivateData;
    /**
     * Set asynchronously by the address lookup in update(). getWebUrl uses its web_url when it is
     * non-null.
     */
    ForSaleAddressService.Listing addressData;
    /**
     * Null until a payload carries "client_co_broke_phone_lead_data"; a later payload without that
     * key keeps the old value.
     */
    private ClientCoBrokePhoneLeadData mClientCoBrokePhoneLeadData;
    /**
     * Null until some event in "client_event_data" has a payload; a later payload without one
     * keeps the old value.
     */
    private ClientEventData mClientEventData;
    /**
     * Created lazily by getLeadGuid and cleared by resetLeadGuid. Both methods synchronize on this
     * instance.
     */
    private String leadGuid;

    public static class ClientCoBrokePhoneLeadData {
        public boolean mIsTfn;
        public String mToPhone;
        public String mAllNumericPhone;
        public String mAdvertiserId;
        public String mBillToAdvertiserId;
        public String mAdvertiserFulfillmentId;
        public String mFormType;

        /**
         * Overwrites all seven fields from the given object, reading each key with an opt getter
         * rather than a get getter.
         */
        public void applyJson(StrictJsonObject cobrokeJson) {
            mIsTfn = cobrokeJson.optBoolean("is_tfn");
            mToPhone = cobrokeJson.optString("to_phone");
            mAllNumericPhone = cobrokeJson.optString("all_numeric_phone");
            mAdvertiserId = cobrokeJson.optString("advertiser_id");
            mBillToAdvertiserId = cobrokeJson.optString("bill_to_advertiser_id");
            mAdvertiserFulfillmentId = cobrokeJson.optString("advertiser_fulfillment_id");
            mFormType = cobrokeJson.optString("form_type");
        }

        /**
         * Two instances are equal only when mIsTfn matches and the five strings other than
         * mAllNumericPhone are all non-null and equal. A null in any of those five, on either
         * side, makes two distinct instances unequal. mAllNumericPhone plays no part here or in
         * hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            ClientCoBrokePhoneLeadData compareTo = (ClientCoBrokePhoneLeadData) o;
            return (compareTo.mIsTfn == mIsTfn && compareTo.mToPhone != null && mToPhone != null
                    && mToPhone.equals(compareTo.mToPhone) && compareTo.mAdvertiserId != null
                    && mAdvertiserId != null && mAdvertiserId.equals(compareTo.mAdvertiserId)
                    && compareTo.mBillToAdvertiserId != null && mBillToAdvertiserId != null
                    && mBillToAdvertiserId.equals(compareTo.mBillToAdvertiserId)
                    && compareTo.mAdvertiserFulfillmentId != null && mAdvertiserFulfillmentId != null
                    && mAdvertiserFulfillmentId.equals(compareTo.mAdvertiserFulfillmentId)
                            && compareTo.mFormType != null && mFormType != null
                    && mFormType.equals(compareTo.mFormType));
        }

        /**
         * Seeds the hash with 31 plus 0 when mIsTfn is true or 1 when it is false. It then folds
         * in the same five strings as equals, multiplying by 31 at each step, with a null string
         * counting as 0.
         */
        @Override
        public int hashCode() {
            return ((((((mIsTfn ? 0 : 1) + 31) * 31 + (mToPhone == null ? 0 : mToPhone.hashCode())) * 31
                    + (mAdvertiserId == null ? 0 : mAdvertiserId.hashCode())) * 31
                    + (mBillToAdvertiserId == null ? 0 : mBillToAdvertiserId.hashCode())) * 31
                    + (mAdvertiserFulfillmentId == null ? 0 : mAdvertiserFulfillmentId.hashCode())) * 31
                    + (mFormType == null ? 0 : mFormType.hashCode());
        }

    };

    /**
     * Holds the listing_type taken from the first client event that has a payload.
     */
    public static class ClientEventData {
        public String listingType;

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((listingType == null) ? 0 : listingType.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ClientEventData other = (ClientEventData) obj;
            if (listingType == null) {
                if (other.listingType != null)
                    return false;
            } else if (!listingType.equals(other.listingType))
                return false;
            return true;
        }

    };

    /**
     * These four advertisers are final and refilled in place by applyJson, so they are never null.
     * The constructor flag is true only for the buyer pair.
     */
    private final Advertiser agent = new Advertiser(false);
    private final Advertiser broker = new Advertiser(false);
    private final Advertiser buyerAgent = new Advertiser(true);
    private final Advertiser buyerBroker = new Advertiser(true);

    /**
     * A single package-private listener slot; setListingDetailListener replaces it, and with null
     * set, neither callback path notifies anyone.
     */
    ListingDetailListener listingDetailListener;

    /**
     * A command-type gateway obtained when the object is built; update() sends its detail requests
     * through it.
     */
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    /**
     * Starts with a ListingDetailDisplay bound to this listing, which is what getDetailDisplay
     * casts to.
     */
    public ListingDetail() {
        setDisplay(new ListingDetailDisplay(this));
    }

    /**
     * Copies the shared listing fields from a search summary through the base class. None of the
     * detail-only fields declared in this class are touched.
     */
    public void applySummary(ListingSummary listingSummary) {
        applyAbstractListing(listingSummary);
    }

    /**
     * Parses a listing-detail object on top of the base class parse. Scalar fields are overwritten
     * with opt values, and the history, open-house and feature lists are cleared and rebuilt. mls,
     * agentPrivateData and the two lead-data fields are replaced only when their keys are present.
     * Open-house dates are fetched with getString, while the other keys use opt getters.
     */
    @Override
    public void applyJson(StrictJsonObject ldpJasonObj) throws JsonException {
        super.applyJson(ldpJasonObj);
        // idItem is cleared after the base parse and before the ids below are loaded from this
        // payload.
        idItem = null;

        masterPropertyRecordId = ldpJasonObj.optLong("property_id");
        udbListingId = ldpJasonObj.optLong("udb_id");
        masterListingId = ldpJasonObj.optLong("listing_id");
        mlsId = ldpJasonObj.optString("mls_id");

        // The disclaimer text is passed to the four-argument constructor only when a "disclaimer"
        // object exists; otherwise the three-argument constructor is used.
        StrictJsonObject mlsJasonObj = ldpJasonObj.optJsonObject("mls");
        if (mlsJasonObj != null) {
            StrictJsonObject disclaimer = mlsJasonObj.optJsonObject("disclaimer");
            if (disclaimer == null) {
                mls = new Mls(mlsJasonObj.optString("name"), mlsJasonObj.optString("id"),
                        mlsJasonObj.optString("abbreviation"));
            } else {
                mls = new Mls(mlsJasonObj.optString("name"), mlsJasonObj.optString("id"),
                        mlsJasonObj.optString("abbreviation"), disclaimer.optString("text"));
            }
        }

        neighborhood = ldpJasonObj.optString("neighborhood");
        status = ldpJasonObj.optString("status");
        standardDescription = ldpJasonObj.optString("description");

        priceHistories.clear();
        StrictJsonArray jsonPriceHistList = ldpJasonObj.optJsonArray("price_history");
        // The null check sits in the loop condition, so a missing array leaves the list empty
        // instead of failing.
        for (int i = 0; jsonPriceHistList != null && i < jsonPriceHistList.length(); i++) {
            // Elements are cast to StrictJsonObject, so an element that is not an object would
            // throw ClassCastException.
            StrictJsonObject jsonPriceHist = (StrictJsonObject) jsonPriceHistList.get(i);
            int price = jsonPriceHist.optInt("price");

            String dateStr = jsonPriceHist.optString("date");
            Date date;

            // A blank or whitespace-only date is stored as null instead of being parsed.
            if (Strings.isEmptyOrWhiteSpace(dateStr)) {
                date = null;
            } else {
                // Price and sold dates are parsed as GMT, while open-house dates use local
                // parsing.
                date = Dates.parseInGmt(dateStr);
            }
            priceHistories.add(new PriceHistory(price, date));
        }

        taxHistories.clear();
        StrictJsonArray jsonTaxHistList = ldpJasonObj.optJsonArray("tax_history");
        for (int i = 0; jsonTaxHistList != null && i < jsonTaxHistList.length(); i++) {
            StrictJsonObject jsonTaxHist = (StrictJsonObject) jsonTaxHistList.get(i);
            long tax = jsonTaxHist.optLong("tax");
            int year = jsonTaxHist.optInt("year");
            TaxHistory taxHistory = new TaxHistory(tax, year);

            // The assessment values stay 0 when this nested object is absent.
            StrictJsonObject jsonAssess = jsonTaxHist.optJsonObject("assessment");
            if (jsonAssess != null) {
                long total = jsonAssess.optLong("total");
                long building = jsonAssess.optLong("building");
                long land = jsonAssess.optLong("land");

                taxHistory.setAssessment(total, building, land);
            }

            taxHistories.add(taxHistory);
        }

        soldHistories.clear();
        StrictJsonArray jsonSoldHistList = ldpJasonObj.optJsonArray("sold_history");
        for (int i = 0; jsonSoldHistList != null && i < jsonSoldHistList.length(); i++) {
            StrictJsonObject jsonSoldHistory = (StrictJsonObject) jsonSoldHistList.get(i);

            String dateStr = jsonSoldHistory.optString("date");
            Date date = Strings.isEmptyOrWhiteSpace(dateStr) ? null : Dates.parseInGmt(dateStr);

            String source = jsonSoldHistory.optString("source");

            // The price defaults to 0 when the nested "listing" node is missing. For example,
            // {"date":"","source":"x"} gives price 0, a null date and source "x".
            int price = 0;
            StrictJsonObject jsonListingNode = jsonSoldHistory.optJsonObject("listing");
            if (jsonListingNode != null) {
                price = jsonListingNode.optInt("price");
            }
            soldHistories.add(new SoldHistory(price, date, source));
        }

        // The seller side reads "advertiser_type" together with the "agent" and "office" objects.
        // The types are assigned afterwards, so they hold even when those objects are missing.
        applyAdvertiserJson(ldpJasonObj, "advertiser_type", agent, "agent", broker, "office");
        agent.advertiserType = AdvertiserType.AGENT;
        broker.advertiserType = AdvertiserType.OFFICE;

        // The buyer side follows the same mapping, using the keys with the "buyer_" prefix.
        applyAdvertiserJson(ldpJasonObj, "buyer_advertiser_type", buyerAgent, "buyer_agent", buyerBroker,
                "buyer_office");
        buyerAgent.advertiserType = AdvertiserType.AGENT;
        buyerBroker.advertiserType = AdvertiserType.OFFICE;

        openHouses.clear();
        StrictJsonArray jsonOpenHouseList = ldpJasonObj.optJsonArray("open_houses");
        for (int i = 0; jsonOpenHouseList != null && i < jsonOpenHouseList.length(); i++) {
            StrictJsonObject jsonOpenHouse = (StrictJsonObject) jsonOpenHouseList.get(i);
            // Each raw date string feeds both a date parse and a 12-hour time string.
            String startDate = jsonOpenHouse.getString("start_date");
            String endDate = jsonOpenHouse.getString("end_date");
            String comment = jsonOpenHouse.optString("comments");
            String contactPhone = jsonOpenHouse.optString("contact_phone");
            openHouses.add(new OpenHouse(Dates.parseLocal(startDate), Dates.parseLocal(endDate), Dates
                    .asTime12String(startDate), Dates.asTime12String(endDate), comment, contactPhone));
        }

        featureCategories.clear();
        StrictJsonArray jsonFeatureList = ldpJasonObj.optJsonArray("features");

        // getJsonObject is used here instead of a cast. A category whose name is blank is dropped
        // together with all its items.
        for (int i = 0; jsonFeatureList != null && i < jsonFeatureList.length(); i++) {
            StrictJsonObject jsonCategory = jsonFeatureList.getJsonObject(i);
            String category = jsonCategory.optString("category");
            if (!Strings.isEmptyOrWhiteSpace(category)) {
                FeatureCategory featureCategory = new FeatureCategory(category);
                StrictJsonArray jsonItemList = jsonCategory.optJsonArray("text");
                for (int j = 0; jsonItemList != null && j < jsonItemList.length(); j++) {
                    // Each entry of "text" is read with optString by index and appended in array
                    // order.
                    String item = jsonItemList.optString(j);
                    featureCategory.addFeature(item);
                }
                featureCategories.add(featureCategory);
            }
        }

        // Co-broke and event data are parsed last. Each block overwrites its field only when
        // present.
        applyCoBrokeJson(ldpJasonObj);

        StrictJsonArray agentPrivateDataJson = ldpJasonObj.optJsonArray("realtor_private_data");
        // An absent or empty array leaves agentPrivateData unchanged; otherwise a fresh list
        // replaces the old one.
        if (agentPrivateDataJson != null && agentPrivateDataJson.length() > 0) {
            agentPrivateData = new ArrayList<AgentPrivateData>();
            for (int i = 0; i < agentPrivateDataJson.length(); i++) {
                AgentPrivateData data = AgentPrivateData.valueOf(agentPrivateDataJson.getJsonObject(i));
                // Entries for which valueOf returns null are skipped, so the new list can end up
                // empty.
                if (data != null) {
                    agentPrivateData.add(data);
                }
            }
        }

    }

    /**
     * Reads the two client lead blocks; each field is replaced only when its block exists.
     */
    private void applyCoBrokeJson(StrictJsonObject jsonObject) throws JsonException {
        StrictJsonObject cobrokeObj = jsonObject.optJsonObject("client_co_broke_phone_lead_data");
        if (cobrokeObj != null) {
            mClientCoBrokePhoneLeadData = new ClientCoBrokePhoneLeadData();
            mClientCoBrokePhoneLeadData.applyJson(cobrokeObj);
        }

        StrictJsonObject eventsData = jsonObject.optJsonObject("client_event_data");
        if (eventsData != null) {
            StrictJsonArray eventList = eventsData.optJsonArray("event_list");
            // Only the first event with a payload is used, and the loop breaks after it. If no
            // event has a payload, mClientEventData keeps its earlier value.
            for (int i = 0; eventList != null && i < eventList.length(); i++) {
                StrictJsonObject node = (StrictJsonObject) eventList.get(i);
                // opt returns an untyped value that is cast here, so a payload that is not an
                // object would throw ClassCastException.
                StrictJsonObject payload = (StrictJsonObject) node.opt("payload");
                if (payload != null) {
                    mClientEventData = new ClientEventData();
                    mClientEventData.listingType = payload.optString("listing_type");
                    break;
                }
            }
        }
    }

    /**
     * Maps the type string to display flags for one agent/office pair, then fills each advertiser
     * from its JSON object when that object is present. "agent" shows only the agent, "office"
     * shows only the office and "agent_and_office" shows both. Any other value, including a
     * missing key, hides both.
     */
    private static void applyAdvertiserJson(StrictJsonObject jsonObject, String typeKey, Advertiser agent,
            String agentKey, Advertiser broker, String officeKey) throws JsonException {
        boolean agentDisplayed = false;
        boolean brokerDisplayed = false;
        String strAdvertiserType = jsonObject.optString(typeKey);
        if ("agent".equals(strAdvertiserType)) {
            agentDisplayed = true;
        } else if ("office".equals(strAdvertiserType)) {
            brokerDisplayed = true;
        } else if ("agent_and_office".equals(strAdvertiserType)) {
            agentDisplayed = true;
            brokerDisplayed = true;
        }

        // The flags are always written, so a payload without the type key hides advertisers that
        // an earlier payload showed.
        agent.setDisplayed(agentDisplayed);
        broker.setDisplayed(brokerDisplayed);

        StrictJsonObject jsonAgent = jsonObject.optJsonObject(agentKey);
        // Advertiser objects are applied only when present; otherwise the earlier data for that
        // advertiser stays.
        if (jsonAgent != null) {
            agent.applyJson(jsonAgent);
        }
        StrictJsonObject jsonOffice = jsonObject.optJsonObject(officeKey);
        if (jsonOffice != null) {
            broker.applyJson(jsonOffice);
        }
    }

    /**
     * Starts an asynchronous reload for the given summary and returns at once; the outcome reaches
     * the listener through the callbacks.
     */
    public void update(final ListingSummary listingSummary) {

        // A summary that carries a Property skips both the API request and the address lookup and
        // goes through PropertyService instead.
        if (listingSummary.getProperty() != null) {
            updateProperty(listingSummary.getProperty());
        } else {

            IdItem summaryIdItem = listingSummary.getIdItem();
            ListingDetailRequestBuilder ldRequestBuilder;
            // Choosing the request: a Plan summary asks for plan detail by plan id. Otherwise,
            // isSold() of this listing, not of the summary, chooses a property-detail request by
            // master property id. In every other case the request is for listing detail by master
            // property and listing ids.
            if (listingSummary instanceof Plan) {
                ldRequestBuilder = ListingDetailRequestBuilder.PlanDetailRequest((summaryIdItem.getPlanId()));
            } else if (isSold()) {
                ldRequestBuilder = ListingDetailRequestBuilder.PropertyDetailRequest((summaryIdItem
                        .getMasterPropertyId()));
            } else {
                ldRequestBuilder = ListingDetailRequestBuilder.ListingDetailRequest((summaryIdItem
                        .getMasterPropertyId()), (summaryIdItem.getMasterListingId()));
            }

            apiGateway.makeRequest(ldRequestBuilder, new ResponseCallbacks() {

                @Override
                public void onSuccess(ApiResponse responseObject) throws Exception {
                    // The response's "listing" object is applied first and the summary's LatLong
                    // is reset after it; only then is the listener told.
                    ListingDetail.this.applyJson(responseObject.getJsonObject().getJsonObject("listing"));
                    _resetLatLong(listingSummary.getLatLong());
                    if (listingDetailListener != null) {
                        // onChange receives null rather than this listing.
                        listingDetailListener.onChange(null);
                    }
                }

                @Override
                public void onFailure(ApiResponse responseObject) {
                    if (listingDetailListener != null) {
                        listingDetailListener.onUpdateFailure(ListingDetail.this, responseObject);
                    }
                }
            });

            // The address lookup runs alongside the detail request and is keyed by the master
            // listing and property ids.
            if (!(listingSummary instanceof PlanSummary)) { // no address for plans
                ForSaleAddressService.getInstance().getAddress(summaryIdItem.getMasterListingId(),
                        summaryIdItem.getMasterPropertyId(),
                        new Callbacks<ForSaleAddressService.Listing, ApiResponse>() {
                            // Only success is handled here: the result is stored for getWebUrl and
                            // no listener is notified. On failure, addressData keeps its earlier
                            // value.
                            @Override
                            public void onSuccess(ForSaleAddressService.Listing successObject) throws Exception {
                                addressData = successObject;
                            }
                        });
            }
        }
    }

    /**
     * Fetches the full PropertyDetail for the property and applies it. The listener calls mirror
     * those of the API path in update().
     */
    private void updateProperty(Property property) {
        PropertyService.getInstance().get(property, new Callbacks<PropertyDetail, ApiResponse>() {

            @Override
            public void onSuccess(PropertyDetail successObject) throws Exception {
                applyPropertyDetail(successObject);
                if (listingDetailListener != null) {
                    listingDetailListener.onChange(null);
                }
            }

            @Override
            public void onFailure(ApiResponse failureObject) {
                if (listingDetailListener != null) {
                    listingDetailListener.onUpdateFailure(ListingDetail.this, failureObject);
                }
            }
        });
    }

    @Override
    protected void applyProperty(Property property, AbstractListingDisplay display, boolean idIncluded) {
        if (!(property instanceof PropertyDetail)) {
            throw new IllegalArgumentException("Can't apply non PropertyDetail to ListingDetail");
        }

        if (!(display instanceof ListingDetailDisplay)) {
            throw new IllegalArgumentException("Can't apply non ListingDetailDisplay to ListingDetail");
        }
        
        super.applyProperty(property,  display,  idIncluded);
    }

    void applyPropertyDetail(PropertyDetail propertyDetail) {
        // A new ListingDetailDisplay is built for each apply, and idIncluded is passed as false.
        applyProperty(propertyDetail, new ListingDetailDisplay(this), false);
    }

    public PropertyDetail getPropertyDetail() {
        return (PropertyDetail) getProperty();
    }

    public boolean hasFloorPlanData() {
        // getPropertyDetail can return null before any property is applied, hence the check.
        PropertyDetail detail = getPropertyDetail();
        return detail != null && detail.hasFloorPlanData();
    }

    public ListingDetailDisplay getDetailDisplay() {
        return (ListingDetailDisplay) getDisplay();
    }

    public void setListingDetailListener(ListingDetailListener listingDetailListener) {
        this.listingDetailListener = listingDetailListener;
    }

    public List<FeatureCategory> getFeatureCategories() {
        return featureCategories;
    }

    /**
     * A case-insensitive lookup that returns the first match or null. Categories parsed by
     * applyJson are never blank, and a null categoryName never matches because equalsIgnoreCase
     * returns false for null.
     */
    public FeatureCategory getFeatureCategoryByName(String categoryName) {
        FeatureCategory c = null;
        for (FeatureCategory category : featureCategories) {
            if (category.getCategory().equalsIgnoreCase(categoryName)) {
                c = category;
                break;
            }
        }
        return c;
    }

    public List<OpenHouse> getOpenHouses() {
        return openHouses;
    }

    public List<PriceHistory> getPriceHistories() {
        return priceHistories;
    }

    public List<TaxHistory> getTaxHistories() {
        return taxHistories;
    }

    public List<SoldHistory> getSoldHistories() {
        return soldHistories;
    }

    public String getMlsId() {
        return mlsId;
    }

    public Mls getMls() {
        return mls;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getStatus() {
        return status;
    }

    public ClientCoBrokePhoneLeadData getClientCoBrokePhoneLeadData() {
        return mClientCoBrokePhoneLeadData;
    }

    public ClientEventData getClientEventData() {
        return mClientEventData;
    }

    public String getStandardDescription() {
        return standardDescription;
    }

    public boolean isCobrokered() {
        EnumSet<Product> products;
        boolean isCobrokered;
        // Products come from the PropertyDetail when one is applied and from the base listing
        // otherwise.
        if (hasProperty()) {
            products = getPropertyDetail().getProducts();
        } else {
            products = getProducts();
        }

        // Without a product set, the client display flags decide, and either the co-broke email
        // flag or the phone flag is enough. With no flags at all the answer is false.
        if (products != null) {
            isCobrokered = products.contains(Product.COBROKERED);
        } else {
            ClientDisplayFlags flags = getClientDisplayFlags();
            isCobrokered = (flags != null) ? (flags.mIsCoBrokeEmail || flags.mIsCoBrokePhone) : false;
        }

        return isCobrokered;
    }

    /*
     * Return null for no opinion
     */
    public Boolean isPhoneRequired4LeadForm() {
        // With no flags the answer is null; otherwise the flag's value is returned.
        ClientDisplayFlags flags = getClientDisplayFlags();

        return flags == null ? null : flags.mIsLeadFormPhoneRequired;
    }

    public boolean hasAgentBusinessCard() {
        boolean hasCard = false;
        // With a property, the card exists when primaryAdvertiser is non-null. Otherwise the
        // AGENT_BUSINESS_CARD product decides, and a null product set means no card.
        if (hasProperty()) {
            hasCard = getPropertyDetail().primaryAdvertiser != null;
        } else {
            EnumSet<Product> products = getProducts();
            if (products != null) {
                hasCard = products.contains(Product.AGENT_BUSINESS_CARD);
            }
        }

        return hasCard;
    }

    public boolean hasOfficeBusinessCard() {
        boolean hasCard = false;
        // Same rule as hasAgentBusinessCard, using secondaryAdvertiser and OFFICE_BUSINESS_CARD.
        if (hasProperty()) {
            hasCard = getPropertyDetail().secondaryAdvertiser != null;
        } else {
            EnumSet<Product> products = getProducts();
            if (products != null) {
                hasCard = products.contains(Product.OFFICE_BUSINESS_CARD);
            }
        }

        return hasCard;
    }

    public Advertiser getAgent() {
        // When a property is applied, its advertiser is returned even if it is null, instead of
        // the agent parsed from JSON; getBroker does the same with the secondary advertiser.
        return hasProperty() ? getPropertyDetail().primaryAdvertiser : agent;
    }

    public Advertiser getBroker() {
        return hasProperty() ? getPropertyDetail().secondaryAdvertiser : broker;
    }

    /**
     * Return latest price reduced, null if not reduced at all than listed price
     */
    public PriceHistory getLatestPriceReduced() {

        PriceHistory result = null;
        // Walks adjacent pairs back from the last entry and stops at the first drop it finds,
        // treating later array positions as later prices. The result holds the size of the drop as
        // a positive number, with the date of the lower price. For example, prices 500000, 480000,
        // 490000 skip the rise at index 2 and return 20000 dated as index 1. Fewer than two
        // entries, or no drop at all, gives null.
        int anchorIndex = priceHistories.size() - 1;
        if (priceHistories.size() >= 2) {
            for (int i = anchorIndex; i >= 1; i--) {
                PriceHistory historyItemPrev;
                PriceHistory historyItemCurr;

                historyItemPrev = priceHistories.get(i - 1);
                historyItemCurr = priceHistories.get(i);
                if (historyItemCurr.price - historyItemPrev.price < 0) {
                    int reducedPrice = (historyItemCurr.price - historyItemPrev.price) * -1;
                    result = new PriceHistory(reducedPrice, historyItemCurr.date);
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public String getWebUrl() {
        // With a property, its display text's webUrl is returned as is. Otherwise the result is
        // the looked-up address URL if set and non-null, and failing that, a URL built from the
        // master property record id.
        return hasProperty() ? getPropertyDetail().clientDetailDisplayText.webUrl
                : (addressData != null && addressData.web_url != null ? addressData.web_url : Formatters
                        .formatRdcListingUrl(getMasterPropertyRecordId()));
    }

    @Override
    public Date getRefreshedDate() {
        // Refreshed and updated dates follow the same rule: the PropertyDetail's value when one is
        // applied, else the base listing's value.
        return hasProperty() ? getPropertyDetail().refreshedDate : super.getRefreshedDate();
    }

    @Override
    public Date getUpdatedDate() {
        return hasProperty() ? getPropertyDetail().updatedDate : super.getUpdatedDate();
    }

    /**
     * Return latest price change history item. Return null if there is no any price change yet.
     */
    public PriceHistory getLatestPriceChange() {
        // Compares only the last two entries and returns their signed difference with the last
        // entry's date. For example, 500000 then 480000 gives -20000; a rise gives a positive
        // value, and equal prices give 0 rather than null.
        PriceHistory history = null;
        if (priceHistories.size() >= 2) {
            int priceHistoriesSize = priceHistories.size();
            PriceHistory historyItemPrev = priceHistories.get(priceHistoriesSize - 2);
            PriceHistory historyItemLast = priceHistories.get(priceHistoriesSize - 1);

            int reducedPrice = historyItemLast.price - historyItemPrev.price;
            history = new PriceHistory(reducedPrice, historyItemLast.date);
        }
        return history;
    }

    public synchronized String getLeadGuid() {
        // The id is made on first use and reused until resetLeadGuid. Synchronization keeps two
        // concurrent first calls from making different ids.
        if (leadGuid == null) {
            leadGuid = DeviceIdStore.makeNewUuiid();
        }

        return leadGuid;
    }

    public List<AgentPrivateData> getAgentPrivateData() {
        return agentPrivateData;
    }

    public synchronized void resetLeadGuid() {
        // The next getLeadGuid call makes a fresh id.
        leadGuid = null;
    }

    // Package private
    void _resetLatLong(LatLong latLong) {
        // Exposes the base resetLatLong to the update callback, which calls it right after
        // applyJson.
        super.resetLatLong(latLong);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with sixteen detail fields, leaving out mls, agentPrivateData,
        // addressData, the listener and the gateway. The hash covers mutable lists and leadGuid,
        // so it changes after applyJson, getLeadGuid or resetLeadGuid; an instance should not sit
        // in a hashed collection across those calls.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((agent == null) ? 0 : agent.hashCode());
        result = prime * result + ((broker == null) ? 0 : broker.hashCode());
        result = prime * result + ((buyerAgent == null) ? 0 : buyerAgent.hashCode());
        result = prime * result + ((buyerBroker == null) ? 0 : buyerBroker.hashCode());
        result = prime * result + ((featureCategories == null) ? 0 : featureCategories.hashCode());
        result = prime * result + ((leadGuid == null) ? 0 : leadGuid.hashCode());
        result = prime * result + ((mClientCoBrokePhoneLeadData == null) ? 0 : mClientCoBrokePhoneLeadData.hashCode());
        result = prime * result + ((mClientEventData == null) ? 0 : mClientEventData.hashCode());
        result = prime * result + ((mlsId == null) ? 0 : mlsId.hashCode());
        result = prime * result + ((neighborhood == null) ? 0 : neighborhood.hashCode());
        result = prime * result + ((openHouses == null) ? 0 : openHouses.hashCode());
        result = prime * result + ((priceHistories == null) ? 0 : priceHistories.hashCode());
        result = prime * result + ((soldHistories == null) ? 0 : soldHistories.hashCode());
        result = prime * result + ((standardDescription == null) ? 0 : standardDescription.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        result = prime * result + ((taxHistories != null) ? taxHistories.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks base equality first, then the exact class, then the same sixteen fields that
        // hashCode uses, so that the two methods stay consistent.
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ListingDetail other = (ListingDetail) obj;
        // The four advertiser fields are final and initialised at construction, so for them only
        // the equals branch runs.
        if (agent == null) {
            if (other.agent != null)
                return false;
        } else if (!agent.equals(other.agent))
            return false;
        if (broker == null) {
            if (other.broker != null)
                return false;
        } else if (!broker.equals(other.broker))
            return false;
        if (buyerAgent == null) {
            if (other.buyerAgent != null)
                return false;
        } else if (!buyerAgent.equals(other.buyerAgent))
            return false;
        if (buyerBroker == null) {
            if (other.buyerBroker != null)
                return false;
        } else if (!buyerBroker.equals(other.buyerBroker))
            return false;
        if (featureCategories == null) {
            if (other.featureCategories != null)
                return false;
        } else if (!featureCategories.equals(other.featureCategories))
            return false;
        if (leadGuid == null) {
            if (other.leadGuid != null)
                return false;
        } else if (!leadGuid.equals(other.leadGuid))
            return false;
        if (mClientCoBrokePhoneLeadData == null) {
            if (other.mClientCoBrokePhoneLeadData != null)
                return false;
        } else if (!mClientCoBrokePhoneLeadData.equals(other.mClientCoBrokePhoneLeadData))
            return false;
        if (mClientEventData == null) {
            if (other.mClientEventData != null)
                return false;
        } else if (!mClientEventData.equals(other.mClientEventData))
            return false;
        if (mlsId == null) {
            if (other.mlsId != null)
                return false;
        } else if (!mlsId.equals(other.mlsId))
            return false;
        if (neighborhood == null) {
            if (other.neighborhood != null)
                return false;
        } else if (!neighborhood.equals(other.neighborhood))
            return false;
        if (openHouses == null) {
            if (other.openHouses != null)
                return false;
        } else if (!openHouses.equals(other.openHouses))
            return false;
        // The list comparisons are ordered, so the same entries in a different order make two
        // listings unequal.
        if (priceHistories == null) {
            if (other.priceHistories != null)
                return false;
        } else if (!priceHistories.equals(other.priceHistories))
            return false;
        if (soldHistories == null) {
            if (other.soldHistories != null)
                return false;
        } else if (!soldHistories.equals(other.soldHistories))
            return false;
        if (standardDescription == null) {
            if (other.standardDescription != null)
                return false;
        } else if (!standardDescription.equals(other.standardDescription))
            return false;
        if (status == null) {
            if (other.status != null)
                return false;
        } else if (!status.equals(other.status))
            return false;
        if (taxHistories == null) {
            if (other.taxHistories != null)
                return false;
        } else if (!taxHistories.equals(other.taxHistories))
            return false;
        return true;
    }
}
