/*
 * Holds one real-estate listing, filled either from a listing JSON object by applyJson or by
 * copying another listing, and answers questions about it through getters. Once applyProperty
 * attaches a Property, most getters read from that Property and ignore the parsed fields. Without
 * a Property, sale status, showcase and new-listing answers come first from the Gson-parsed
 * ClientDisplayFlags, and some then fall back to parsed dates or the product set. The three id
 * setters and applyProperty clear the cached IdItem, so getIdItem rebuilds it from the current
 * ids. Equality and hashing compare the stored fields, not the Property-aware values the getters
 * return.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.model.ClientDisplayFlag;
import com.belvelix.realtorlib.model.ClientDisplayText;
import com.belvelix.realtorlib.model.ClientProviderItemEntry;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.belvelix.realtorlib.model.Property;
import com.belvelix.realtorlib.model.RentalSourceType;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.UnknownDataException;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Pattern;

@SuppressLint("FieldGetter")
public abstract class AbstractListing implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Tag used when ClientDisplayFlags.valueOf logs a Gson parse failure; it takes the simple name
     * of ListingDetail, not of this class.
     */
    static final String LOG_TAG = ListingDetail.class.getSimpleName();
    /**
     * Bit 29 of productCode, value 536870912; hasSocialBios tests it, so a productCode of
     * 536870913 has it set.
     */
    public static final int HAS_SOCIALBIOS_BIT = 1 << 29;

    /**
     * Matches "foreclosure" only as a whole entry of a comma-separated list, in any case:
     * "short_sale,foreclosure" and "FORECLOSURE" match, while "pre_foreclosure" and "short_sale,
     * foreclosure" (space after the comma) do not.
     */
    private static final Pattern FORECLOSURE_PATTERN = Pattern.compile("(^foreclosure$)|" + "(^foreclosure,)|(,foreclosure$)|(,foreclosure,)",
            Pattern.CASE_INSENSITIVE);

    /**
     * Same whole-entry rule as FORECLOSURE_PATTERN, applied to "short_sale":
     * "foreclosure,short_sale" matches, but "short_sales" does not.
     */
    private static final Pattern SHORT_SALE_PATTERN = Pattern.compile("(^short_sale$)|(^short_sale,)|" + "(,short_sale$)|(,short_sale,)",
            Pattern.CASE_INSENSITIVE);

    /**
     * Each constant carries the string that names it in the JSON "products" array, and applyJson
     * turns those strings into the products set.
     */
    public static enum Product {
        COBROKERED("co_broke"),
        SHOWCASE("enhanced"),
        AGENT_BUSINESS_CARD("agent_business_card"),
        OFFICE_BUSINESS_CARD("office_business_card"),
        SUPPRESS_MAP_PIN("suppress_map_pin"),
        SUPPRESS_ADDRESS("suppress_address"),
        SIGN_RIDER("sign_rider"),
        SIGN_RIDER_SEARCH("sign_rider_search"),
        PRIVATE_SHOWING("private_showing"),

        // rentals
        SPECIALS("specials"),
        MANAGEMENT_OTHER_LISTINGS("management_other_listings"),
        MANAGEMENT_COMPANY_NAME("management_company_name"),
        MANAGEMENT_COMPANY_LOGO("management_company_logo"),
        MANAGEMENT_COMPANY_WEBSITE("management_company_website");


        final String productType;

        Product(final String productType) {
            this.productType = productType;
        }

        /**
         * Matching ignores case, and the first constant whose string matches wins. A null or
         * unknown value throws UnknownDataException. applyJson does not call this method: it
         * matches case-sensitively and skips unknown strings without failing.
         */
        public static Product findByValue(final String val) throws UnknownDataException {
            for (final Product type : Product.values()) {
                if (type.productType.equalsIgnoreCase(val)) {
                    return type;
                }
            }

            throw new UnknownDataException("unrecognized product type value: [" + val + "]");
        }


    }

    /**
     * Built lazily by getIdItem from this listing, and set back to null by each id setter so the
     * next call rebuilds it.
     */
    protected IdItem idItem;
    protected long udbListingId;
    protected long masterListingId;
    protected long masterPropertyRecordId;
    private Date createDate;
    /**
     * Value returned by getLatLong when no Property is attached; resetLatLong can replace it.
     */
    private LatLong latLong;
    /**
     * Keeps the coordinates as applyJson parsed them, so they survive a later resetLatLong.
     */
    private LatLong orignalLatLong;
    private String address;
    private String city;
    private String state;
    private String postalCode;
    private String stateCode;
    private int price;
    private float numBaths;
    private int numBeds;
    private int listingSquareFeet;
    private int lotSquareFeet;
    private int yearBuilt;
    private Date priceReducedDate;
    private SalePropertyType propertyType;
    /**
     * The unmodified prop_type string, kept even when no SalePropertyType matches it and
     * propertyType falls back to SINGLE_FAMILY.
     */
    private String rawPropertyType;
    private DistressedType distressedType;
    private Date soldDate;
    private Date refreshedDate;
    private Date updatedDate;
    private String photoUrl;
    private boolean isNewPlan;
    /**
     * Bit field read by hasSocialBios through HAS_SOCIALBIOS_BIT.
     */
    private int productCode;
    private boolean expired;
    private int photoCount;
    private Date openHouseStartDate;
    private Date openHouseEndDate;
    private boolean removedFromMls;
    private Date removedFromMlsDate;
    private boolean pending;
    /**
     * Starts empty rather than null, so isShowcase and isMapPinSuppressed can call contains on a
     * listing that applyJson has not filled.
     */
    private EnumSet<Product> products = EnumSet.noneOf(Product.class);
    /**
     * Stays null when the JSON has no client_display_flags block or Gson cannot parse it; several
     * getters then fall back to other fields.
     */
    private ClientDisplayFlags mClientDisplayFlag;
    public ClientProviderItemEntry[] clientProviderData;
    /**
     * Filled by applyJson, or built lazily by getListingImageInfos from the Property's photos.
     */
    private List<ListingImageInfo> listingImageInfos;
    /**
     * When non-null, most getters read their values from here instead of the parsed fields.
     */
    private Property mProperty;
    /**
     * Bound to this instance at construction; applyProperty and setDisplay can replace it.
     */
    private AbstractListingDisplay mDisplay = new AbstractListingDisplay(this);
    private ClientDisplayText mClientDisplayText;

    protected AbstractListing() {
    }

    /**
     * Copies through applyAbstractListing. The Property, display flags, display text, image list,
     * raw property type and original coordinates are not copied, and mDisplay is a fresh one bound
     * to the copy.
     */
    protected AbstractListing(final AbstractListing abstractListing) {
        applyAbstractListing(abstractListing);
    }

    /**
     * Reference fields are assigned, not cloned, so the products EnumSet, the Date objects and the
     * clientProviderData array are shared with the source listing. The ids are assigned directly,
     * so unlike the id setters this method leaves idItem untouched.
     */
    protected void applyAbstractListing(AbstractListing abstractListing) {
        AbstractListing that = abstractListing;
        this.createDate = that.createDate;
        this.udbListingId = that.udbListingId;
        this.masterListingId = that.masterListingId;
        this.masterPropertyRecordId = that.masterPropertyRecordId;
        this.address = that.address;
        this.city = that.city;
        this.state = that.state;
        this.stateCode = that.stateCode;
        this.postalCode = that.postalCode;
        this.price = that.price;
        this.numBaths = that.numBaths;
        this.numBeds = that.numBeds;
        this.listingSquareFeet = that.listingSquareFeet;
        this.lotSquareFeet = that.lotSquareFeet;
        this.yearBuilt = that.yearBuilt;
        this.latLong = that.latLong;
        this.photoUrl = that.photoUrl;
        this.isNewPlan = that.isNewPlan;
        this.productCode = that.productCode;
        this.priceReducedDate = that.priceReducedDate;
        this.soldDate = that.soldDate;
        this.refreshedDate = that.refreshedDate;
        this.updatedDate = that.updatedDate;
        this.propertyType = that.propertyType;
        this.distressedType = that.distressedType;
        this.expired = that.expired;
        this.photoCount = that.photoCount;
        this.openHouseStartDate = that.openHouseStartDate;
        this.openHouseEndDate = that.openHouseEndDate;
        this.removedFromMls = that.removedFromMls;
        this.removedFromMlsDate = that.removedFromMlsDate;
        this.pending = that.pending;
        this.products = that.products;
        this.clientProviderData = that.clientProviderData;
    }

    /**
     * Overwrites the parsed fields from one listing object; optional keys fall back to defaults
     * through the opt calls. The strict getString and get calls used for open-house dates, product
     * strings and photo hrefs throw JsonException when those values are missing. The three ids are
     * not read here.
     */
    protected void applyJson(final StrictJsonObject jsonObject) throws JsonException {
        // address
        StrictJsonObject jsonAddress = jsonObject.optJsonObject("address");
        // The else branch resets the location fields to null or empty strings, so reapplying JSON
        // without an address leaves none of the earlier values behind.
        if (jsonAddress != null) {
            this.latLong = LatLong.fromJson(jsonAddress);
            orignalLatLong = latLong;
            String unformattedAddress = jsonAddress.optString("line");
            this.address = Formatters.formatAddress(unformattedAddress);
            this.city = Strings.titleize(jsonAddress.optString("city").trim());
            this.state = Strings.titleize(jsonAddress.optString("state").trim());
            this.stateCode = jsonAddress.optString("state_code").trim();
            this.postalCode = jsonAddress.optString("postal_code").trim();
        }
        else {
            this.latLong = null;
            this.orignalLatLong = null;
            this.address = "";
            this.city = "";
            this.state = "";
            this.stateCode = "";
            this.postalCode = "";
        }

        // facts
        this.price = jsonObject.optInt("price");
        this.numBeds = jsonObject.optInt("beds");
        // baths may be fractional (2.5, for example), so it is read as a double with a default of
        // 0.0 and narrowed to float.
        this.numBaths = (float) jsonObject.optDouble("baths", 0.0);
        this.listingSquareFeet = jsonObject.optInt("sqft");
        this.lotSquareFeet = jsonObject.optInt("lot_sqft");
        this.yearBuilt = jsonObject.optInt("year_built");

        // photos
        this.photoCount = jsonObject.optInt("photo_count");

        // Every call resets expired to false, whatever setExpired stored before.
        this.expired = Boolean.FALSE;

        // promotional
        this.productCode = jsonObject.optInt("product_code");

        // isPriceReduced treats any non-null date here as a reduction, unless the listing counts
        // as sold.
        this.priceReducedDate = Dates.parseInGmtSafe(jsonObject.optString("price_reduced_date"));

        // distressed flag
        final String distressedInfo = jsonObject.optString("distressed");
        // Reset to null first, and foreclosure is tested before short sale, so
        // "foreclosure,short_sale" yields FORECLOSURE and an empty string yields null.
        this.distressedType = null;
        if (AbstractListing.isForeclosureItem(distressedInfo)) {
            this.distressedType = DistressedType.FORECLOSURE;
        }
        else if (AbstractListing.isShortSaleItem(distressedInfo)) {
            this.distressedType = DistressedType.SHORT_SALE;
        }

        this.soldDate = Dates.parseInGmtSafe(jsonObject.optString("sold_date"));

        this.createDate = Dates.parseInGmtSafe(jsonObject.optString("list_date"));

        // dates
        this.refreshedDate = Dates.parseInGmtSafe(jsonObject.optString("last_refreshed"));
        this.updatedDate = Dates.parseInGmtSafe(jsonObject.optString("last_update"));

        // new home data
        this.isNewPlan = jsonObject.optBoolean("new_plan");

        // type
        this.rawPropertyType = jsonObject.optString("prop_type");
        // Defaults to SINGLE_FAMILY when prop_type is missing or matches no value. The match is
        // exact and case-sensitive, so "Condo" would not match "condo".
        this.propertyType = SalePropertyType.SINGLE_FAMILY;

        for (SalePropertyType pType : SalePropertyType.values()) {
            if (pType.getParamValue().equals(rawPropertyType)) {
                this.propertyType = pType;
                break;
            }
        }

        // next open house
        StrictJsonObject jsonOpenHouseInfo = jsonObject.optJsonObject("next_open_house");
        // When next_open_house exists, both start_date and end_date must be present, because
        // getString is strict; without the block, both dates are cleared.
        if (jsonOpenHouseInfo != null) {
            this.openHouseStartDate = Dates.parseLocalSafe(jsonOpenHouseInfo.getString("start_date"));
            this.openHouseEndDate = Dates.parseLocalSafe(jsonOpenHouseInfo.getString("end_date"));
        }
        else {
            this.openHouseStartDate = null;
            this.openHouseEndDate = null;
        }

        // misc
        this.removedFromMls = jsonObject.optBoolean("recently_removed_from_mls");
        this.removedFromMlsDate = Dates.parseInGmtSafe(jsonObject.optString("removed_from_mls_date"));
        this.pending = jsonObject.optBoolean("pending");

        // products
        this.products = EnumSet.noneOf(Product.class);
        StrictJsonArray jsonProductList = jsonObject.optJsonArray("products");
        for (int i = 0; jsonProductList != null && i < jsonProductList.length(); i++) {
            String productString = jsonProductList.getString(i);
            for (Product p : Product.values()) {
                if (p.productType.equals(productString)) {
                    this.products.add(p);
                    break;
                }
            }
        }

        // Get a list of all the photos and create an array of ListingImageInfo objects
        final List<ListingImageInfo> listingPhotoArray = new ArrayList<ListingImageInfo>();
        final StrictJsonArray jsonImageList = jsonObject.optJsonArray("photos");
        for (int i = 0; jsonImageList != null && i < jsonImageList.length() && i < getPhotoCount(); i++) {
            // Each element is cast to StrictJsonObject and must have an href.
            final StrictJsonObject imageJson = (StrictJsonObject) jsonImageList.get(i);
            final String imageHref = Strings.trimSafely(imageJson.getString("href"));
            listingPhotoArray.add(new ListingImageInfo(imageHref));
        }
        setPhotoCount(listingPhotoArray.size());
        setListingImageInfos(listingPhotoArray);

        // photo
        StrictJsonObject jsonPhotoInfo = jsonObject.optJsonObject("photo");
        if (jsonPhotoInfo != null) {
            this.photoUrl = Strings.trimSafely(jsonPhotoInfo.optString("href"));
        }
        else if (listingPhotoArray.size() > 0) {
            this.photoUrl = listingPhotoArray.get(0).getThumbUrl();
        }

        //client_display_flags
        final StrictJsonObject flags = jsonObject.optJsonObject("client_display_flags");
        if (flags != null) {
            mClientDisplayFlag = ClientDisplayFlags.valueOf(flags.toString());
        }

        final StrictJsonArray providerData = jsonObject.optJsonArray("client_provider_data");
        if (providerData != null) {
            clientProviderData = ClientProviderItemEntry.valuesOf(providerData.toString());
        }

        final StrictJsonObject displayText = jsonObject.optJsonObject("client_display_text");
        if (displayText != null) {
            mClientDisplayText = ClientDisplayText.valueOf(displayText.toString());
        }

    }

    public long getUdbListingId() {
        return udbListingId;
    }

    /**
     * Changing any of the three ids clears idItem, so getIdItem rebuilds it from the new values.
     */
    public void setUdbListingId(final long udbListingId) {
        this.udbListingId = udbListingId;
        idItem = null;
    }

    public long getMasterListingId() {
        return masterListingId;
    }

    public void setMasterListingId(final long id) {
        masterListingId = id;
        idItem = null;
    }

    public long getMasterPropertyRecordId() {
        return masterPropertyRecordId;
    }

    public void setMasterPropertyRecordId(final long id) {
        masterPropertyRecordId = id;
        idItem = null;
    }

    /**
     * Like the other location getters, this returns an empty string when the Property has no
     * address object; the Property's own fields may still be null.
     */
    public String getAddress() {
        return hasProperty() ? (mProperty.address != null ? mProperty.address.street : "") : address;
    }

    public String getCity() {
        return hasProperty() ? (mProperty.address != null ? mProperty.address.city : "") : city;
    }

    public String getStateCode() {
        return hasProperty() ? (mProperty.address != null ? mProperty.address.stateCode : "") : stateCode;
    }

    public String getPostalCode() {
        return hasProperty() ? (mProperty.address != null ? mProperty.address.postalCode : "") : postalCode;
    }

    public int getPrice() {
        return hasProperty() ? mProperty.getPrice() : price;
    }

    public float getNumBaths() {
        return hasProperty() ? mProperty.getBaths() : numBaths;
    }

    public int getNumBeds() {
        return hasProperty() ? mProperty.getBeds() : numBeds;
    }

    public int getListingSquareFeet() {
        return hasProperty() ? mProperty.getSqft() : listingSquareFeet;
    }

    public int getLotSquareFeet() {
        // Rounds the Property's lot size to the nearest whole number by adding 0.5 and truncating:
        // 1234.6 gives 1235, and 1234.4 gives 1234.
        return hasProperty() ? (int) (mProperty.lotSqft + 0.5) : lotSquareFeet;
    }

    /**
     * Always reads the parsed field, even when a Property is attached, as do several other getters
     * below.
     */
    public int getYearBuilt() {
        return yearBuilt;
    }

    /**
     * Reads only the parsed propertyType, not the Property's type.
     */
    public boolean isNonDwelling() {
        return propertyType == SalePropertyType.FARM || propertyType == SalePropertyType.LAND;
    }

    public int getProductCode() {
        return productCode;
    }

    /**
     * Without a Property, a reduction date counts only while isSold is false, and isSold may
     * itself be decided by the display flags.
     */
    public boolean isPriceReduced() {
        return hasProperty() ? mProperty.clientDisplayFlag.priceReduced : priceReducedDate != null && !isSold();
    }

    /**
     * Returns null when the map pin is suppressed, or when the attached Property has no address
     * object.
     */
    public LatLong getLatLong() {
        LatLong _latLong = null;
        if (!isMapPinSuppressed()) {
            if (!hasProperty()) {
                _latLong = latLong;
            }
            else if (mProperty.address != null) {
                _latLong = mProperty.address.latLong;
            }
        }
        return _latLong;
    }

    public LatLong getOriginalLatLong() {
        return orignalLatLong;
    }

    /**
     * A latitude or longitude of exactly zero counts as invalid, so (0, 12.5) is rejected.
     */
    public boolean isLatLongValid() {
        LatLong ll = getLatLong();
        return ll != null && ll.getLatitude() != 0 && ll.getLongitude() != 0;
    }

    /**
     * Changes only what getLatLong returns without a Property; getOriginalLatLong still returns
     * the parsed value.
     */
    protected final void resetLatLong(LatLong ll) {
        this.latLong = ll;
    }

    /**
     * Returns 0 when there are no coordinates, which the return value alone cannot tell apart from
     * a real zero.
     */
    public int getLatitudeE6() {
        LatLong ll = getLatLong();
        return ll != null ? ll.getLatitudeE6() : 0;
    }

    public int getLongitudeE6() {
        LatLong ll = getLatLong();
        return ll != null ? ll.getLongitudeE6() : 0;
    }

    public Date getSoldDate() {
        return soldDate;
    }

    /**
     * Decided only from the parsed display flags; an attached Property is not consulted, and
     * missing flags or status give false.
     */
    public boolean isForSale() {
        return mClientDisplayFlag != null && mClientDisplayFlag.mPresentationStatus != null &&
                mClientDisplayFlag.mPresentationStatus == ClientDisplayFlag.PresentationStatus.FOR_SALE;
    }

    /**
     * A present status decides the answer, even over a soldDate: status FOR_SALE with a sold date
     * gives false. Only without flags or status does a non-null soldDate mean sold.
     */
    public boolean isSold() {
        if (mClientDisplayFlag != null && mClientDisplayFlag.mPresentationStatus != null) {
            return mClientDisplayFlag.mPresentationStatus == ClientDisplayFlag.PresentationStatus.RECENTLY_SOLD;
        }
        else {
            return soldDate != null;
        }
    }

    /**
     * Sold listings and listings backed by a Property both give false.
     */
    public boolean isAgentConnectable() {
        return !(isSold() || hasProperty());
    }

    public Date getRefreshedDate() {
        return refreshedDate;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public SalePropertyType getSalePropertyType() {
        return this.propertyType;
    }

    public String getRawPropertyType() {
        return hasProperty() ? getProperty().prop_type : this.rawPropertyType;
    }

    /**
     * The Property path reads only the Property's own type. Without a Property, the value is
     * non-null after applyJson because of the SINGLE_FAMILY default, but null on a listing that
     * was never filled.
     */
    public String getPropertyType() {
        if (hasProperty()) {
            return getProperty().propertyType != null ? getProperty().propertyType.getParamValue() : null;
        }

        return getSalePropertyType() != null ? getSalePropertyType().getParamValue() : null;
    }

    public String getDisplayPropertyType() {
        if (hasProperty()) {
            return getProperty().propertyType != null ? getProperty().propertyType.getDisplayString() : null;
        }
        return getSalePropertyType() != null ? getSalePropertyType().getDisplayString() : null;
    }

    public DistressedType getDistressedType() {
        return distressedType;
    }

    public boolean isForeclosure() {
        return distressedType == DistressedType.FORECLOSURE;
    }

    public void setExpired(final boolean expired) {
        this.expired = expired;
    }

    public boolean isExpired() {
        return expired;
    }

    public int getPhotoCount() {
        return hasProperty() ? mProperty.photoCount : photoCount;
    }

    public void setPhotoCount(final int count) {
        photoCount = count;
    }

    /**
     * Uses getPhotoUrl, so with a Property attached this depends on that Property's first photo.
     */
    public boolean hasThumbnail() {
        return !Strings.isEmptyOrWhiteSpace(getPhotoUrl());
    }

    public Date getOpenHouseStartDate() {
        return openHouseStartDate;
    }

    public Date getOpenHouseEndDate() {
        return openHouseEndDate;
    }

    public boolean hasSocialBios() {
        return (getProductCode() & AbstractListing.HAS_SOCIALBIOS_BIT) != 0;
    }


    public Date getCreateDate() {
        return hasProperty() ? mProperty.listDate : createDate;
    }

    /**
     * With a Property, its flag decides; otherwise the parsed flags decide, and their absence
     * gives false.
     */
    public boolean isNewListing() {
        return hasProperty() ? mProperty.clientDisplayFlag.isNewListing :
                (mClientDisplayFlag != null ? mClientDisplayFlag.mIsNewListing : false);
    }

    public boolean isNewPlan() {
        return isNewPlan;
    }

    /**
     * With a Property, the parsed photoUrl is ignored: the first Property photo's href is returned
     * when photoCount is positive, and null otherwise.
     */
    public String getPhotoUrl() {
        String url = null;
        if (hasProperty()) {
            if (mProperty.photoCount > 0) {
                url = mProperty.photos.get(0).href;
            }
        }
        else {
            url = photoUrl;
        }
        return url;
    }

    public boolean isRemovedFromMls() {
        return removedFromMls;
    }

    public Date getRemovedFromMlsDate() {
        return removedFromMlsDate;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Built on first use and cached until an id setter clears it.
     */
    public IdItem getIdItem() {
        if (idItem == null) {
            idItem = IdItem.make(this);
        }
        return idItem;
    }

    /**
     * Tries three sources in order: the Property's display-text URL; then a non-empty parsed
     * webUrl; then a URL formatted from the master property record id.
     */
    public String getWebUrl() {
        return hasProperty() ? mProperty.clientDisplayText.webUrl :
                mClientDisplayText != null && Strings.isNonEmpty(mClientDisplayText.webUrl) ? mClientDisplayText.webUrl :
                        Formatters.formatRdcListingUrl(getMasterPropertyRecordId());
    }

    /**
     * When parsed flags exist, their mIsShowcase decides even if it is false; only without flags
     * does the SHOWCASE product count.
     */
    public boolean isShowcase() {
        return hasProperty() ? mProperty.clientDisplayFlag.isShowcase :
                mClientDisplayFlag != null ? mClientDisplayFlag.mIsShowcase : products.contains(Product.SHOWCASE);
    }

    public boolean isMapPinSuppressed() {
        return hasProperty() ? mProperty.clientDisplayFlag.mapPinSuppressed :
                products != null ? products.contains(Product.SUPPRESS_MAP_PIN) : false;
    }

    /**
     * Returns the live set, so changes made by a caller change this listing.
     */
    protected EnumSet<Product> getProducts() {
        return products;
    }

    /**
     * @return Information about the list of photos for this listing.  May be either full or partial list.
     */
    public List<ListingImageInfo> getListingImageInfos() {
        // Built once. With a Property that has photos, it takes their hrefs; otherwise it stays an
        // empty list. After it is built, attaching a Property later does not rebuild it.
        if (listingImageInfos == null) {
            listingImageInfos = new ArrayList<ListingImageInfo>();
            if (hasProperty() && mProperty.photos != null) {
                for (Photo photo : mProperty.photos) {
                    listingImageInfos.add(new ListingImageInfo(photo.href));
                }
            }
        }
        return listingImageInfos;
    }

    /**
     * Stores the given list itself, so the caller and this listing share it.
     */
    public void setListingImageInfos(final List<ListingImageInfo> imageInfos) {
        listingImageInfos = imageInfos;
    }

    public boolean hasProperty() {
        return mProperty != null;
    }

    /**
     * A community rental also needs a non-null community object, while unit and MLS rentals need
     * only the matching source type.
     */
    public boolean isCommunityRental() {
        return mProperty != null && RentalSourceType.COMMUNITY.equals(mProperty.rentalSourceType) && mProperty.community != null;
    }

    public boolean isUnitRental() {
        return mProperty != null && RentalSourceType.UNIT.equals(mProperty.rentalSourceType);
    }

    public boolean isMlsRental() {
        return mProperty != null && RentalSourceType.MLS.equals(mProperty.rentalSourceType);
    }

    /**
     * Any of the three rental kinds counts, so each of them needs an attached Property.
     */
    public boolean isRental() {
        return isCommunityRental() || isUnitRental() || isMlsRental();
    }

    public Property getProperty() {
        return mProperty;
    }

    public AbstractListingDisplay getDisplay() {
        return mDisplay;
    }


    public ClientDisplayText getClientDisplayText() {
        return mClientDisplayText;
    }

    /**
     * Returns the community name from the display helper, asking it for the variant selected by
     * the true argument.
     */
    public String getName() {
        return mDisplay != null ? mDisplay.getCommunityName(true) : null;
    }

    public String getAddressLineLong() {
        return mDisplay != null ? mDisplay.getAddressLineLong() : null;
    }

    protected void setDisplay(final AbstractListingDisplay d) {
        mDisplay = d;
    }

    /**
     * When idIncluded is true, the three ids come from the Property through the setters, which
     * clears idItem. A null display is replaced by a new one bound to this listing. A
     * listingImageInfos list built earlier is kept.
     */
    protected void applyProperty(final Property property, final AbstractListingDisplay display, final boolean idIncluded) {
        mProperty = property;
        if (idIncluded) {
            setMasterListingId(property.listingId);
            setMasterPropertyRecordId(property.propertyId);
            setUdbListingId(property.udbId);
        }
        if (display == null) {
            mDisplay = new AbstractListingDisplay(this);
        }
        else {
            mDisplay = display;
        }
    }

    /**
     * Blank or null input gives false without running the pattern.
     */
    private static boolean isForeclosureItem(final String item) {
        boolean matches = false;
        if (!Strings.isEmptyOrWhiteSpace(item)) {
            matches = FORECLOSURE_PATTERN.matcher(item).find();
        }
        return matches;
    }

    private static boolean isShortSaleItem(final String item) {
        boolean matches = false;
        if (!Strings.isEmptyOrWhiteSpace(item)) {
            matches = SHORT_SALE_PATTERN.matcher(item).find();
        }
        return matches;
    }

    public ClientDisplayFlags getClientDisplayFlags() {
        return mClientDisplayFlag;
    }


    public boolean hasCoBrokeEmailLead() {
        return mClientDisplayFlag != null ? mClientDisplayFlag.mIsCoBrokeEmail : false;
    }

    public boolean hasCoBrokePhoneLead() {
        return mClientDisplayFlag != null ? mClientDisplayFlag.mIsCoBrokePhone : false;
    }

    public boolean needContactALender() {
        return mClientDisplayFlag != null ? mClientDisplayFlag.mIsContactLenderNeeded : false;
    }

    /**
     * Maps the client_display_flags JSON through Gson, using the SerializedName keys.
     * mIsLeadFormPhoneRequired is a Boolean, so it stays null when the key is absent.
     */
    public static class ClientDisplayFlags implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("is_co_broke_email")
        public boolean mIsCoBrokeEmail;

        @SerializedName("is_co_broke_phone")
        public boolean mIsCoBrokePhone;

        @SerializedName("is_showcase")
        public boolean mIsShowcase;

        @SerializedName("presentation_status")
        public ClientDisplayFlag.PresentationStatus mPresentationStatus;

        @SerializedName("show_contact_a_lender_in_lead_form")
        public boolean mIsContactLenderNeeded;

        @SerializedName("is_new_listing")
        public boolean mIsNewListing;

        @SerializedName("lead_form_phone_required")
        public Boolean mIsLeadFormPhoneRequired;

        /**
         * Returns null for null or empty text, and also when Gson throws JsonSyntaxException,
         * after logging the text that failed to parse.
         */
        public static ClientDisplayFlags valueOf(String json) {
            boolean isNotNull = Strings.isNonEmpty(json);
            ClientDisplayFlags result = null;
            try {
                if (isNotNull) {
                    Gson gson = new Gson();
                    result = gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, ClientDisplayFlags.class) : gson
                            .fromJson(json, ClientDisplayFlags.class);
                }
            }
            catch (JsonSyntaxException e) {
                RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + json + "]", e);
            }
            return result;
        }

        /**
         * Combines four booleans and the status, using 1231 and 1237 for true and false as
         * Boolean.hashCode does.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + (mIsCoBrokeEmail ? 1231 : 1237);
            result = prime * result + (mIsCoBrokePhone ? 1231 : 1237);
            result = prime * result + (mIsShowcase ? 1231 : 1237);
            result = prime * result + (mIsNewListing ? 1231 : 1237);
            return prime * result + ((mPresentationStatus == null) ? 0 : mPresentationStatus.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ClientDisplayFlags other = (ClientDisplayFlags) obj;
            if (mIsCoBrokeEmail != other.mIsCoBrokeEmail)
                return false;
            if (mIsCoBrokePhone != other.mIsCoBrokePhone)
                return false;
            if (mIsShowcase != other.mIsShowcase)
                return false;
            if (mIsNewListing != other.mIsNewListing)
                return false;
            if (mPresentationStatus != other.mPresentationStatus)
                return false;
            if(mIsContactLenderNeeded != other.mIsContactLenderNeeded)
                return false;
            return true;
        }
    }

    /**
     * Without a Property, missing client display flags leave the status null. A null status counts
     * as savable.
     */
    public boolean isSavable() {
        // With a Property, its status is used; otherwise the parsed flags' status. FOR_SALE gives
        // true, while NOT_FOR_SALE and RECENTLY_SOLD give false.
        ClientDisplayFlag.PresentationStatus ps = null;

        if (hasProperty()) {
            ps = mProperty.clientDisplayFlag.presentationStatus;
        }
        else if (mClientDisplayFlag != null) {
            ps = mClientDisplayFlag.mPresentationStatus;
        }
        return ps != ClientDisplayFlag.PresentationStatus.NOT_FOR_SALE
                && ps != ClientDisplayFlag.PresentationStatus.RECENTLY_SOLD;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }
        AbstractListing other = (AbstractListing) obj;
        if ((mProperty == null ? other.mProperty == null : mProperty.equals(other.mProperty)) &&
                (address == null ? other.address == null : address.equals(other.address)) &&
                (city == null ? other.city == null : city.equals(other.city)) &&
                (state == null ? other.state == null : state.equals(other.state)) &&
                (createDate == null ? other.createDate == null : createDate.equals(other.createDate)) &&
                (expired == other.expired) &&
                (isNewPlan == other.isNewPlan) &&
                (latLong == null ? other.latLong == null : latLong.equals(other.latLong)) &&
                (udbListingId == other.udbListingId) &&
                (masterListingId == other.masterListingId) &&
                (masterPropertyRecordId == other.masterPropertyRecordId) &&
                (listingSquareFeet == other.listingSquareFeet) &&
                (lotSquareFeet == other.lotSquareFeet) &&
                (yearBuilt == other.yearBuilt) &&
                (Float.floatToIntBits(numBaths) == Float.floatToIntBits(other.numBaths)) &&
                (numBeds == other.numBeds) &&
                (openHouseEndDate == null ? other.openHouseEndDate == null : openHouseEndDate.equals(other.openHouseEndDate)) &&
                (openHouseStartDate == null ? other.openHouseStartDate == null : openHouseStartDate.equals(other.openHouseStartDate)) &&
                (photoCount == other.photoCount) &&
                (postalCode == null ? other.postalCode == null : postalCode.equals(other.postalCode)) &&
                (price == other.price) &&
                (priceReducedDate == null ? other.priceReducedDate == null : priceReducedDate.equals(other.priceReducedDate)) &&
                (productCode == other.productCode) &&
                (propertyType == other.propertyType) &&
                (distressedType == other.distressedType) &&
                (photoUrl == null ? other.photoUrl == null : photoUrl.equals(other.photoUrl)) &&
                (soldDate == null ? other.soldDate == null : soldDate.equals(other.soldDate)) &&
                (stateCode == null ? other.stateCode == null : stateCode.equals(other.stateCode)) &&
                (refreshedDate == null ? other.refreshedDate == null : refreshedDate.equals(other.refreshedDate)) &&
                (updatedDate == null ? other.updatedDate == null : updatedDate.equals(other.updatedDate)) &&
                (removedFromMls == other.removedFromMls) &&
                (removedFromMlsDate == null ? other.removedFromMlsDate == null : removedFromMlsDate.equals(other.removedFromMlsDate)) &&
                (pending == other.pending) &&
                ((products == null) == (other.products == null)) &&
                (products == null || products.equals(other.products)) &&
                (mClientDisplayFlag == null ? other.mClientDisplayFlag == null : mClientDisplayFlag.equals(other.mClientDisplayFlag))) {
            return true;
        }
        else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Combines the fields equals compares, in the same order, multiplying by 31 each time.
        // Each long id is folded by XOR-ing its high 32 bits into its low 32 bits before the int
        // cast.
        int result = 1;
        result = 31 * result + (mProperty == null ? 0 : mProperty.hashCode());
        result = 31 * result + (address == null ? 0 : address.hashCode());
        result = 31 * result + (city == null ? 0 : city.hashCode());
        result = 31 * result + (state == null ? 0 : state.hashCode());
        result = 31 * result + (createDate == null ? 0 : createDate.hashCode());
        result = 31 * result + (expired ? 1231 : 1237);
        result = 31 * result + (isNewPlan ? 1231 : 1237);
        result = 31 * result + (latLong == null ? 0 : latLong.hashCode());
        result = 31 * result + (int) (udbListingId ^ (udbListingId >>> 32));
        result = 31 * result + (int) (masterListingId ^ (masterListingId >>> 32));
        result = 31 * result + (int) (masterPropertyRecordId ^ (masterPropertyRecordId >>> 32));
        result = 31 * result + listingSquareFeet;
        result = 31 * result + lotSquareFeet;
        result = 31 * result + yearBuilt;
        result = 31 * result + Float.floatToIntBits(numBaths);
        result = 31 * result + numBeds;
        result = 31 * result + (openHouseEndDate == null ? 0 : openHouseEndDate.hashCode());
        result = 31 * result + (openHouseStartDate == null ? 0 : openHouseStartDate.hashCode());
        result = 31 * result + photoCount;
        result = 31 * result + (postalCode == null ? 0 : postalCode.hashCode());
        result = 31 * result + price;
        result = 31 * result + (priceReducedDate == null ? 0 : priceReducedDate.hashCode());
        result = 31 * result + productCode;
        result = 31 * result + (propertyType == null ? 0 : propertyType.hashCode());
        result = 31 * result + (distressedType == null ? 0 : distressedType.hashCode());
        result = 31 * result + (photoUrl == null ? 0 : photoUrl.hashCode());
        result = 31 * result + (soldDate == null ? 0 : soldDate.hashCode());
        result = 31 * result + (stateCode == null ? 0 : stateCode.hashCode());
        result = 31 * result + (refreshedDate == null ? 0 : refreshedDate.hashCode());
        result = 31 * result + (updatedDate == null ? 0 : updatedDate.hashCode());
        result = 31 * result + (removedFromMls ? 1231 : 1237);
        result = 31 * result + (removedFromMlsDate == null ? 0 : removedFromMlsDate.hashCode());
        result = 31 * result + (pending ? 1231 : 1237);
        result = 31 * result + ((products == null) ? 0 : products.hashCode());
        result = 31 * result + ((mClientDisplayFlag != null) ? mClientDisplayFlag.hashCode() : 0);
        return result;
    }
}
