/*
 * Holds the filters a user fills in on a property search form (price range, beds, baths, square
 * footage, lot size, home age, property types, feature sets, open house and sort order) and hands
 * everything about where to search to a replaceable LocationCriteria. Display text is built from
 * the stored description, the search method and the header prefix, and getSearchableDescription
 * strips those prefixes and a trailing parenthesised part back off. Both JSON loaders first
 * rebuild the location part and then share applyJson for the rest, while toRecentSearchJson writes
 * the same keys back. Saved state is an id plus a save date, and equals, quasiEquals and hashCode
 * decide when two criteria count as the same.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.R;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtorlib.command.AbstractSearchRequestBuilder;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtor.command.SearchByCriteriaRequestBuilder;
import com.belvelix.realtor.map.MapBoundaries;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.Sets;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

public class FormSearchCriteria extends SearchCriteria {

    private static final long serialVersionUID = 1L;

    /**
     * These prefixes are stripped again by getSearchableDescription; AREA_IN and MLS_ID_NUM are
     * added by getFormattedDescription, while NEAR is only ever stripped in this class.
     */
    private static final String NEAR = "Near ";
    private static final String MLS_ID_NUM = "MLS ID # ";
    private static final String AREA_IN = "Area in ";
    /**
     * Code placed in the showonly JSON array to mark an open-house search; only its presence is
     * stored, never the open house date itself.
     */
    public static final int OPEN_HOUSE = 2;
    /**
     * getMaxPriceParam sends this value in place of a stored max price of 0 or 10000000.
     */
    public static final int NO_LIMIT_MAX_PRICE = 99999999;

    /**
     * Property types a new criteria starts with; the field below takes a copy, so edits to an
     * instance never reach this shared constant.
     */
    public static final EnumSet<PropertyType> DEFAULT_PROPERTY_TYPES_FOR_SEARCHES = EnumSet.of(
            PropertyType.SINGLE_FAMILY, PropertyType.CONDO);

    private LocationCriteria locationCriteria;
    private int id;
    private int minPrice;
    private int maxPrice;
    private int numBeds;
    private int listingSquareFeet;
    private float numBaths;
    /**
     * Both start at ANY rather than null, and toRecentSearchJson reads lotSize without a null
     * check.
     */
    private LotSize lotSize = LotSize.ANY;
    private HomeAge homeAge = HomeAge.ANY;
    private Date saveDate;

    /**
     * The feature and type sets are EnumSets owned by this object; setters copy into them and
     * getters return the live sets, so changing a returned set changes the criteria.
     */
    private EnumSet<PropertyType> propertyTypes = EnumSet.copyOf(DEFAULT_PROPERTY_TYPES_FOR_SEARCHES);
    private Set<HomeFeature> homeFeatures = EnumSet.noneOf(HomeFeature.class);
    private Set<LotFeature> lotFeatures = EnumSet.noneOf(LotFeature.class);
    private Set<CommunityFeature> communityFeatures = EnumSet.noneOf(CommunityFeature.class);
    private Date openHouseDate;
    /**
     * Compared in equals and hashCode but never written to JSON, so loading JSON leaves the
     * current page size in place.
     */
    private int pageSize = 15;
    /**
     * Makes isMapSearch true even when the location criteria has no drawn area.
     */
    private boolean isGeoSearch = false;

    public FormSearchCriteria(SortStyle[] sortStyleOptions, SortStyle selectedSortStyle,
            int headerPrefixId, boolean needsToGetCurrentLocation) {
        super(sortStyleOptions, selectedSortStyle, headerPrefixId);
        // The subclass carries no data; its type alone is the flag that needsCurrentLocation
        // checks later.
        if (needsToGetCurrentLocation) {
            locationCriteria = new NeedGpsServiceLocationCriteria();
        }
        else {
            locationCriteria = new LocationCriteria();
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGeoSearch(boolean isGeoSearch) {
        this.isGeoSearch = isGeoSearch;
    }

    public boolean isGeoSearch() {
        return isGeoSearch;
    }

    public int getId() {
        return id;
    }

    /**
     * Location fields live in locationCriteria, so replacing that object through
     * setLocationCriteria or a JSON load drops any values set through these delegating accessors.
     */
    public void setLatLong(LatLong latLong) {
        locationCriteria.setLatLong(latLong);
    }

    public LatLong getLatLong() {
        return locationCriteria.getLatLong();
    }

    public void setPostalCode(String postalCode) {
        locationCriteria.setPostalCode(postalCode);
    }

    public String getPostalCode() {
        return locationCriteria.getPostalCode();
    }

    public void setRadius(double radius) {
        getLocationCriteria().setRadius(radius);
    }

    public double getRadius() {
        return getLocationCriteria().getRadius();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public boolean isSavedSearch() {
        // A criteria counts as saved only while it has a save date; afterSaveSearch sets one and
        // unsave clears it.
        return saveDate != null;
    }

    @Override
    public boolean isSystemSearch() {
        return false;
    }

    public SearchMethod getSearchMethod() {
        return locationCriteria.getSearchMethod();
    }

    @Override
    public String getDetailedDescription() {
        // RADIUS appends the coordinates, MLSID replaces the text with the MLS id, and any other
        // method keeps the description.
        String description = Strings.emptyIfNull(getDescription());
        SearchMethod method = getSearchMethod();
        switch (method) {
            case RADIUS:
                if (null != getLatLong()) {
                    description = description + " (" + getLatLong() + ")";
                }

                break;
            case MLSID:
                description = getMlsId();
                break;
            default:
                description = Strings.emptyIfNull(getDescription());
        }
        // For example, description "Near Elm St" with method RADIUS and a set LatLong gives "Near
        // Elm St (<latlong>) (radius)"; with an empty description the leading space is trimmed, so
        // the result starts with "(".
        return (description + " (" + method.name().toLowerCase() + ")").trim();
    }

    @Override
    public boolean isMapSearch() {
        // A search counts as a map search when the user drew an area or when it was flagged as a
        // geo search.
        return locationCriteria.isDrawnSearch() || isGeoSearch;
    }

    @Override
    public LatLong getSearchCenter() {
        return getLatLong();
    }

    @Override
    public String getSearchFormattedAddress() {
        return locationCriteria.getFormattedAddress();
    }

    @Override
    public String getFormattedCriteria() {
        return SearchCriteriaDescriptor.getDescription(this);
    }

    public void setLocationCriteria(LocationCriteria locationCriteria) {
        this.locationCriteria = locationCriteria;
    }

    public LocationCriteria getLocationCriteria() {
        return locationCriteria;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setBeds(int numBeds) {
        this.numBeds = numBeds;
    }

    public int getBeds() {
        return numBeds;
    }

    public void setListingSquareFeet(int listingSquareFeet) {
        this.listingSquareFeet = listingSquareFeet;
    }

    public int getListingSquareFeet() {
        return listingSquareFeet;
    }

    public void setBaths(float numBaths) {
        this.numBaths = numBaths;
    }

    public float getBaths() {
        return numBaths;
    }

    public String getMlsId() {
        return locationCriteria.getMlsid();
    }

    public void setMlsId(String mlsId) {
        locationCriteria.setMlsid(mlsId);
    }

    public void setLotSize(LotSize lotSize) {
        this.lotSize = lotSize;
    }

    public LotSize getLotSize() {
        return lotSize;
    }

    public void setHomeAge(HomeAge homeAge) {
        this.homeAge = homeAge;
    }

    public HomeAge getHomeAge() {
        return homeAge;
    }

    public void setPropertyTypes(Set<PropertyType> propertyTypes) {
        this.propertyTypes.clear();
        this.propertyTypes.addAll(propertyTypes);
    }

    public Set<PropertyType> getPropertyTypes() {
        return propertyTypes;
    }

    public void setHomeFeatures(Set<HomeFeature> homeFeatures) {
        this.homeFeatures.clear();
        this.homeFeatures.addAll(homeFeatures);
    }

    public void setLotFeatures(Set<LotFeature> lotFeatures) {
        this.lotFeatures.clear();
        this.lotFeatures.addAll(lotFeatures);
    }

    public void setCommunityFeatures(Set<CommunityFeature> communityFeatures) {
        this.communityFeatures.clear();
        this.communityFeatures.addAll(communityFeatures);
    }

    public void setOpenHouseDate(Date openHouseDate) {
        this.openHouseDate = openHouseDate;
    }

    public Date getOpenHouseDate() {
        return openHouseDate;
    }

    @Override
    public String getFormattedDescription() {
        String formattedDescription;
        // MLS searches ignore the stored description and always show the MLS id behind MLS_ID_NUM.
        if (getSearchMethod().equals(SearchMethod.MLSID)) {
            formattedDescription = MLS_ID_NUM + getMlsId();
        }
        else {
            String desc = getDescription();
            // Checked in order: a blank description shows the "searching" string, a saved search
            // shows its description verbatim, a polygon search with map view criteria gets AREA_IN
            // in front, a non-blank header prefix goes in front with a space, and otherwise the
            // description is shown as it is.
            formattedDescription = Strings.isEmptyOrWhiteSpace(desc) ? RealtorApplication
                    .getInstance().getString(R.string.searching) : isSavedSearch() ? desc
                    : locationCriteria.isPolygonSearch() && locationCriteria.getMapViewCriteria() != null ? AREA_IN
                            + desc
                            : !Strings.isEmptyOrWhiteSpace(getHeaderPrefix()) ? getHeaderPrefix()
                                    + " " + desc : desc;
        }
        return formattedDescription;
    }

    @Override
    public String getSearchableDescription() {
        String desc = getDescription();
        if (!Strings.isEmptyOrWhiteSpace(desc)) {
            // Only the first matching prefix is removed, so at most one of NEAR, AREA_IN and
            // MLS_ID_NUM is stripped.
            if (desc.startsWith(NEAR)) {
                desc = desc.substring(NEAR.length());
            }
            else if (desc.startsWith(AREA_IN)) {
                desc = desc.substring(AREA_IN.length());
            }
            else if (desc.startsWith(MLS_ID_NUM)) {
                desc = desc.substring(MLS_ID_NUM.length());
            }
            // Cuts from the last "(" when the text ends in ")": "Near Springfield (radius)" loses
            // "Near " to give "Springfield (radius)", and cutting at index 12 leaves "Springfield
            // " with its trailing space kept.
            if (desc.endsWith(")")) {
                int inx = desc.lastIndexOf("(");
                if (inx != -1) {
                    desc = desc.substring(0, inx);
                }
            }
        }
        return desc;
    }

    static String generateSavedDescription(FormSearchCriteria criteria, int saveAttempCounter) {
        // A counter of 0 gives the formatted description unchanged; a counter of 2 gives that
        // description followed by " (2)", so repeated save attempts get distinct names.
        return saveAttempCounter > 0 ? criteria.getFormattedDescription() + " ("
                + saveAttempCounter + ")" : criteria.getFormattedDescription();
    }

    static void afterSaveSearch(FormSearchCriteria criteria, Date saveDate, String savedDescription) {
        // Setting the description before the save date matters for callers that read
        // getFormattedDescription afterwards, because once the criteria is saved that method
        // returns the description verbatim.
        criteria.setDescription(savedDescription);
        criteria.setSaveDate(saveDate);
    }

    public Set<CommunityFeature> getCommunityFeatures() {
        return communityFeatures;
    }

    public Set<HomeFeature> getHomeFeatures() {
        return homeFeatures;
    }

    public Set<LotFeature> getLotFeatures() {
        return lotFeatures;
    }

    public int getMaxPriceParam() {
        // A stored max of 0 (unset) or exactly 10000000 is sent as 99999999; any other value, such
        // as 450000, is sent unchanged.
        return maxPrice == 0 || maxPrice == 10000000 ? NO_LIMIT_MAX_PRICE
                : maxPrice;
    }

    boolean needsCurrentLocation() {
        // True only while locationCriteria is still the marker subclass; the JSON loaders and
        // setLocationCriteria put a plain LocationCriteria in its place, so afterwards this
        // returns false.
        return locationCriteria instanceof NeedGpsServiceLocationCriteria;
    }

    public String generateSearchParams() {
        return locationCriteria.generateSearchParams();
    }

    public void applySavedSearchJson(StrictJsonObject jsonObject, DateProvider dateProvider)
            throws JsonException {
        // A fresh LocationCriteria is built before applyJson runs, so no location state from
        // before the load survives.
        locationCriteria = new LocationCriteria();
        locationCriteria.applySavedSearchJson(jsonObject);
        applyJson(jsonObject, dateProvider);
    }

    @Override
    public void applyRecentSearchJson(StrictJsonObject jsonObject, DateProvider dateProvider)
            throws JsonException {
        locationCriteria = new LocationCriteria();
        // Recent-search JSON nests the location under "locationcriteria", while saved-search JSON
        // hands the whole object to the location criteria.
        locationCriteria.applyRecentSearchJson(jsonObject.getJsonObject("locationcriteria"));
        // Header prefix and the geo flag come only from recent-search JSON; applySavedSearchJson
        // leaves both unchanged.
        setHeaderPrefix(jsonObject.optString("headerprefix", null));
        isGeoSearch = jsonObject.optBoolean("isgeosearch");
        applyJson(jsonObject, dateProvider);
    }

    @Override
    public StrictJsonObject toRecentSearchJson() throws JsonException {
        StrictJsonObject json = new StrictJsonObject();
        // The keys written here are the ones applyJson and applyRecentSearchJson read back, so
        // renaming one side breaks the round trip.
        json.put("locationcriteria", locationCriteria.toRecentSearchJson());
        json.put("headerprefix", getHeaderPrefix());
        json.put("isgeosearch", isGeoSearch);
        json.put("savedsearchid", id);
        json.put("description", getDescription());
        json.putOpt("minprice", minPrice);
        json.putOpt("maxprice", maxPrice);
        json.putOpt("beds", numBeds);
        json.putOpt("baths", numBaths);
        json.putOpt("sqft", listingSquareFeet);
        // Lot size is stored as square feet and mapped back by LotSize.findBySquareFeet when
        // loaded.
        json.putOpt("lotsize", lotSize.getSquareFeet());
        if (saveDate != null) {
            json.put("savedate", Dates.asRawString(saveDate));
        }
        // Only the fact that an open house date exists is written; on loading, applyJson sets the
        // date to the provider's current time.
        if (openHouseDate != null) {
            StrictJsonArray jsonArray = new StrictJsonArray();
            jsonArray.put(OPEN_HOUSE);
            json.putOpt("showonly", jsonArray);
        }
        // ANY is left out, and a missing "ageofhome" key is read back as ANY.
        if (homeAge != null && homeAge != HomeAge.ANY) {
            json.put("ageofhome", homeAge.getIaoh());
        }
        // Property types are always written, even when the set is empty; the three feature arrays
        // are written only when their set has entries.
        StrictJsonArray jsonArray = new StrictJsonArray();
        for (PropertyType propertyType : propertyTypes) {
            jsonArray.put(propertyType.getUriParamValue());
        }
        json.put("propertytypes", jsonArray);
        if (homeFeatures.size() > 0) {
            StrictJsonArray jsonArray2 = new StrictJsonArray();
            for (HomeFeature homeFeature : homeFeatures) {
                jsonArray2.put(homeFeature.getSavedSearchEncoding());
            }
            json.put("propertyfeatures", jsonArray2);
        }
        if (lotFeatures.size() > 0) {
            StrictJsonArray jsonArray3 = new StrictJsonArray();
            for (LotFeature lotFeature : lotFeatures) {
                jsonArray3.put(lotFeature.getSavedSearchEncoding());
            }
            json.put("lotfeatures", jsonArray3);
        }
        if (communityFeatures.size() > 0) {
            StrictJsonArray jsonArray4 = new StrictJsonArray();
            for (CommunityFeature communityFeature : communityFeatures) {
                jsonArray4.put(communityFeature.getSavedSearchEncoding());
            }
            json.put("communityfeatures", jsonArray4);
        }
        // The sort is stored as a code plus a direction code, and applyJson restores it only when
        // both match an entry in DEFAULT_FOR_SEARCH_OPTIONS.
        json.put("sortby", getSelectedSortStyle().getSortCode());
        json.put("sortdirection", getSelectedSortStyle().getSortDirectionCode());
        return json;
    }

    // this method is used to set values from BOTH saved searches and recent searches
    private void applyJson(StrictJsonObject jsonObject, DateProvider dateProvider)
            throws JsonException {
        // Absent numeric keys read as 0 and an absent description as null, so fields missing from
        // the JSON are reset rather than kept.
        id = jsonObject.optInt("savedsearchid");
        setDescription(jsonObject.optString("description", null));
        minPrice = jsonObject.optInt("minprice");
        maxPrice = jsonObject.optInt("maxprice");
        numBeds = jsonObject.optInt("beds");
        numBaths = (float) jsonObject.optDouble("baths", 0);
        listingSquareFeet = jsonObject.optInt("sqft");
        lotSize = LotSize.findBySquareFeet(jsonObject.optInt("lotsize"));
        // A missing or blank "savedate" leaves saveDate as it was; a present one is parsed by
        // Dates.parseInPdt.
        String saveDateStr = jsonObject.optString("savedate");
        if (!Strings.isEmptyOrWhiteSpace(saveDateStr)) {
            saveDate = Dates.parseInPdt(saveDateStr);
        }
        // For example, a showonly array of [2] sets openHouseDate to now, while [1, 3] leaves
        // openHouseDate unchanged.
        Set<Integer> showOnlys = asIntegerSet(jsonObject.optJsonArrayOrEmpty("showonly"));
        if (showOnlys.contains(OPEN_HOUSE)) {
            openHouseDate = dateProvider.now();
        }
        String iaoh = jsonObject.optString("ageofhome", null);
        // HomeAge.fromSavedSearch is only reached with a non-null value; a missing key maps to
        // ANY.
        homeAge = iaoh == null ? HomeAge.ANY : HomeAge.fromSavedSearch(iaoh);
        // Each set is cleared before it is filled, so the JSON replaces the selection instead of
        // being merged into it; a missing array leaves the set empty.
        propertyTypes.clear();
        StrictJsonArray propertyTypesJson = jsonObject.optJsonArray("propertytypes");
        for (int i = 0; propertyTypesJson != null && i < propertyTypesJson.length(); i++) {
            int propertyTypeId = propertyTypesJson.getInt(i);
            propertyTypes.add(PropertyType.forParamValue(propertyTypeId));
        }
        homeFeatures.clear();
        StrictJsonArray homeFeaturesJson = jsonObject.optJsonArray("propertyfeatures");
        for (int i = 0; homeFeaturesJson != null && i < homeFeaturesJson.length(); i++) {
            String homeFeatureString = homeFeaturesJson.getString(i);
            homeFeatures.add(HomeFeature.forSavedSearchEncoding(homeFeatureString));
        }
        lotFeatures.clear();
        StrictJsonArray lotFeaturesJson = jsonObject.optJsonArray("lotfeatures");
        for (int i = 0; lotFeaturesJson != null && i < lotFeaturesJson.length(); i++) {
            String lotFeatureString = lotFeaturesJson.getString(i);
            lotFeatures.add(LotFeature.forSavedSearchEncoding(lotFeatureString));
        }
        communityFeatures.clear();
        StrictJsonArray communityFeaturesJson = jsonObject.optJsonArray("communityfeatures");
        for (int i = 0; communityFeaturesJson != null && i < communityFeaturesJson.length(); i++) {
            String communityFeatureString = communityFeaturesJson.getString(i);
            communityFeatures.add(CommunityFeature.forSavedSearchEncoding(communityFeatureString));
        }
        // -1 marks a missing key, and the sort is applied only when both values are present.
        int sortCode = jsonObject.optInt("sortby", -1);
        int sortDir = jsonObject.optInt("sortdirection", -1);
        if (sortCode != -1 && sortDir != -1) {
            for (SortStyle ss : SortStyle.DEFAULT_FOR_SEARCH_OPTIONS) {
                if (ss.getSortCode() == sortCode && ss.getSortDirectionCode() == sortDir) {
                    // The options are switched to the default list before the matching style is
                    // selected from it; if nothing matches, the current options and style stay in
                    // place.
                    setSortStyleOptions(SortStyle.DEFAULT_FOR_SEARCH_OPTIONS);
                    setSortStyle(ss);
                    return;
                }
            }
        }
    }

    private Set<Integer> asIntegerSet(StrictJsonArray jsonIntegerArray) throws JsonException {
        // A null array gives an empty set, and duplicate values collapse into one entry.
        Set<Integer> integers = Sets.newHashSet();
        for (int i = 0; jsonIntegerArray != null && i < jsonIntegerArray.length(); i++) {
            integers.add(jsonIntegerArray.getInt(i));
        }
        return integers;
    }

    public boolean hasPriceCriteria() {
        // && binds before ||, so this means a min price is set or the max is something other than
        // 0 and 10000000; for example, min 0 and max 10000000 gives false.
        return minPrice != 0 || maxPrice != 0 && maxPrice != 10000000;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public void unsave() {
        // After this, isSavedSearch returns false and the id reads 0.
        setId(0);
        setSaveDate(null);
    }

    @Override
    public AbstractSearchRequestBuilder createRequestBuilder(AppInfo appInfo) {
        return new SearchByCriteriaRequestBuilder(appInfo, this);
    }

    public boolean isRental() {
        // True only for exactly {RENTAL}; RENTAL combined with any other type gives false.
        return propertyTypes.equals(EnumSet.of(PropertyType.RENTAL));
    }

    public boolean isMls() {
        return getSearchMethod().equals(SearchMethod.MLSID);
    }

    public void delete(AppInfo appInfo, ApiGateway apiGateway, ResponseCallbacks responseCallbacks) {
        // The request is built from the current id, so it has to be called before unsave clears
        // that id.
        apiGateway.makeRequest(new DeleteSavedSearchRequestBuilder(appInfo, id), responseCallbacks);
    }

    @Override
    public SortStyle[] getSortStyleOptions() {
        // This getter can change state: for a non-radius search it may swap the option list and
        // the selected sort before returning.
        if (getSearchMethod() != SearchMethod.RADIUS) {
            removeRadiusSortOptions();
        }
        return super.getSortStyleOptions();
    }

    private void removeRadiusSortOptions() {
        // Acts only when the options are element-for-element RADIUS_SEARCH_OPTIONS;
        // CLOSE_TO_ORIGIN_ASC does not appear in the default list, so a selection of it is
        // replaced with PRICE_DESC.
        if (Arrays.equals(sortStyleOptions, SortStyle.RADIUS_SEARCH_OPTIONS)) {
            setSortStyleOptions(SortStyle.DEFAULT_FOR_SEARCH_OPTIONS);

            if (getSelectedSortStyle().equals(SortStyle.CLOSE_TO_ORIGIN_ASC)) {
                setSortStyle(SortStyle.PRICE_DESC);
            }
        }
    }

    @Override
    MapBoundaries computeMapBoundaries(SearchResults searchResults, double paddingRatio) {
        // A drawn area takes its bounds from its own shape plus padding; any other search falls
        // back to the superclass, which uses the results.
        return locationCriteria.isDrawnSearch() ? locationCriteria
                .computeMapBoundaries(paddingRatio) : super.computeMapBoundaries(searchResults,
                paddingRatio);
    }

    @Override
    public Search createSearch(SearchResults searchResults) {
        return new FormSearch(searchResults, this);
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        }
        else if (o == null || getClass() != o.getClass()) {
            isEqual = false;
        }
        else if (!super.equals(o)) {
            isEqual = false;
        }
        else {

            FormSearchCriteria that = (FormSearchCriteria) o;

            // Compares every field, including id, pageSize, saveDate and the exact open house
            // date, after the superclass check; numBaths goes through Float.compare, so 0.0 and
            // -0.0 count as different.
            isEqual = id != that.id ? false
                    : isGeoSearch != that.isGeoSearch ? false
                    : listingSquareFeet != that.listingSquareFeet ? false
                    : maxPrice != that.maxPrice ? false
                    : minPrice != that.minPrice ? false
                    : Float.compare(that.numBaths, numBaths) != 0 ? false
                    : numBeds != that.numBeds ? false
                    : pageSize != that.pageSize ? false
                    : !(communityFeatures != null ? communityFeatures.equals(that.communityFeatures)
                            : that.communityFeatures == null) ? false
                    : homeAge != that.homeAge ? false
                    : !(homeFeatures != null ? homeFeatures.equals(that.homeFeatures)
                            : that.homeFeatures == null) ? false
                    : !(locationCriteria != null ? locationCriteria.equals(that.locationCriteria)
                            : that.locationCriteria == null) ? false
                    : !(lotFeatures != null ? lotFeatures.equals(that.lotFeatures)
                            : that.lotFeatures == null) ? false
                    : lotSize != that.lotSize ? false
                    : !(openHouseDate != null ? openHouseDate.equals(that.openHouseDate)
                            : that.openHouseDate == null) ? false
                    : !(propertyTypes != null ? propertyTypes.equals(that.propertyTypes)
                            : that.propertyTypes == null) ? false
                    : saveDate != null ? saveDate.equals(that.saveDate)
                            : that.saveDate == null;
        }
        return isEqual;
    }

    @Override
    public boolean quasiEquals(Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        }
        else if (o == null || getClass() != o.getClass()) {
            isEqual = false;
        }
        else if (!super.quasiEquals(o)) {
            isEqual = false;
        }
        else {

            FormSearchCriteria that = (FormSearchCriteria) o;

            // Looser than equals: id, isGeoSearch, pageSize and saveDate are ignored, the location
            // is compared with quasiEquals, and the open house date only has to be present or
            // absent on both sides.
            isEqual = listingSquareFeet != that.listingSquareFeet ? false
                    : maxPrice != that.maxPrice ? false
                    : minPrice != that.minPrice ? false
                    : Float.compare(that.numBaths, numBaths) != 0 ? false
                    : numBeds != that.numBeds ? false
                    : !(communityFeatures != null ? communityFeatures.equals(that.communityFeatures)
                            : that.communityFeatures == null) ? false
                    : homeAge != that.homeAge ? false
                    : !(homeFeatures != null ? homeFeatures.equals(that.homeFeatures)
                            : that.homeFeatures == null) ? false
                    : !(locationCriteria != null ? locationCriteria.quasiEquals(that.locationCriteria)
                            : that.locationCriteria == null) ? false
                    : !(lotFeatures != null ? lotFeatures.equals(that.lotFeatures)
                            : that.lotFeatures == null) ? false
                    : lotSize != that.lotSize ? false
                    // only the presence of an open house date matters here
                    : !(openHouseDate != null ? that.openHouseDate != null
                            : that.openHouseDate == null) ? false
                    : propertyTypes != null ? propertyTypes.equals(that.propertyTypes)
                            : that.propertyTypes == null;
        }
        return isEqual;
    }

// @formatter:off
// CHECKSTYLE:OFF

    @Override
    public int hashCode() {
        // Covers every field that equals compares, so equal criteria hash alike; all of them can
        // be changed through setters or the live sets, so the hash changes whenever the criteria
        // change.
        int result = super.hashCode();
        result = 31 * result + (null != locationCriteria ? locationCriteria.hashCode() : 0);
        result = 31 * result + id;
        result = 31 * result + minPrice;
        result = 31 * result + maxPrice;
        result = 31 * result + numBeds;
        result = 31 * result + listingSquareFeet;
        // Because -0.0f != +0.0f is false, both zeros hash to 0; equals still tells them apart,
        // which is allowed for a hash.
        result = 31 * result + (numBaths != +0.0f ? Float.floatToIntBits(numBaths) : 0);
        result = 31 * result + (null != lotSize ? lotSize.hashCode() : 0);
        result = 31 * result + (null != homeAge ? homeAge.hashCode() : 0);
        result = 31 * result + (null != saveDate ? saveDate.hashCode() : 0);
        result = 31 * result + (null != propertyTypes ? propertyTypes.hashCode() : 0);
        result = 31 * result + (null != homeFeatures ? homeFeatures.hashCode() : 0);
        result = 31 * result + (null != lotFeatures ? lotFeatures.hashCode() : 0);
        result = 31 * result + (null != communityFeatures ? communityFeatures.hashCode() : 0);
        result = 31 * result + (null != openHouseDate ? openHouseDate.hashCode() : 0);
        result = 31 * result + pageSize;
        result = 31 * result + (isGeoSearch ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The superclass text comes first, directly followed by this class's field list without a
        // separator.
        return super.toString() + "FormSearchCriteria [locationCriteria=" + locationCriteria
                + ", id=" + id + ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice + ", numBeds=" + numBeds + ", listingSquareFeet="
                + listingSquareFeet + ", numBaths=" + numBaths + ", lotSize=" + lotSize
                + ", homeAge=" + homeAge + ", saveDate=" + saveDate + ", propertyTypes="
                + propertyTypes + ", homeFeatures=" + homeFeatures + ", lotFeatures=" + lotFeatures
                + ", communityFeatures=" + communityFeatures + ", openHouseDate=" + openHouseDate
                + ", pageSize=" + pageSize + ", isGeoSearch=" + isGeoSearch + "]";
    }

// CHECKSTYLE:ON
// @formatter:on

    private static class NeedGpsServiceLocationCriteria extends LocationCriteria {

        /**
         * Adds no fields; only its type carries meaning, through the instanceof check in
         * needsCurrentLocation.
         */
        private static final long serialVersionUID = 1L;
    }
}
