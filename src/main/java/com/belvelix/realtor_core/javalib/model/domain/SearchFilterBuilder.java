/*
 * Collects property-search criteria in mutable fields and turns them into a SearchFilter in
 * build(). Criteria arrive through chained setters and add/remove/toggle methods, from a map of
 * query parameters, or from a saved-search query. Setters return the builder, and a few of them
 * change other fields as a side effect: excluding pending or contingent listings, tours, days on
 * market and new listings only. Because of those side effects, the order of calls can change the
 * result. build() reduces the viewport, drawn polygons and the eight feature lists to strings and
 * passes them, with the remaining fields, to SearchFilter. The builder is Serializable, which
 * deepClone relies on to make an independent copy.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor_core.javalib.exceptions.UnknownDataException;
import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.CustomHomeSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.HeatingCoolingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.ParkingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.updates.get.Search;
import com.belvelix.realtor_core.javalib.utils.LatLngReducer;
import com.belvelix.realtor_core.javalib.utils.OptimizedByteArrayOutputStream;
import com.belvelix.realtor_core.utils.ArrayHelpers;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Parsers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchFilterBuilder implements Serializable, Cloneable {
    /**
     * Opaque object handed unchanged to the SearchFilter made by build(). deepClone serializes the
     * whole builder, so a value here that is not Serializable makes deepClone return null.
     */
    private Object source;
    //String values.
    private String state, ids, sort = "relevance", location, city, postalCode, neighbourhood, street, mlsId, schoolId, schoolDistrictId, schoolName, schoolDistrictName;
    //Integer values.
    private Integer bedsMin, bedsMax, priceMin, priceMax, bathsMin, bathsMax, photoCountMin, limit, offset, zoom;
    /**
     * Set through Float.valueOf from the radius query key or from a saved query, and passed to
     * SearchFilter unchanged; null means no radius was given.
     */
    private Float radius;
    //Boolean values.
    private Boolean notification, allowsCats, allowsDogs, noPetPolicy, noPetsAllowed, mapiRecentlyAdded, isRecentlySold, recentlyRemovedFromMls, priceReduced, excludePending, excludeContingent, isNewConstruction, isPromotionPresent, isNewHomePlan, isForeclosure, hideForeclosure, isSeniorCommunity, hideSeniorCommunity, isNewListingsOnly, isMatterport, hasVirtualTour, hasTour, isPending, isContingent;
    //Date values
    private Date startDate, endDate, openHouseDateMin, openHouseDateMax;
    //List values
    private List<ParkingTypeSale> parkingTypesSale = new ArrayList<>();
    private List<HeatingCoolingTypeSale> heatingCoolingTypesSale = new ArrayList<>();
    private List<PropertyFeatureSale> propertyFeaturesSale = new ArrayList<>();
    private List<PropertyFeatureRent> propertyFeaturesRent = new ArrayList<>();
    /**
     * addCommunityFeature keeps this list free of repeats, but the saved-query constructor
     * replaces it with a freshly parsed list that may repeat names; build() drops repeated strings
     * either way.
     */
    private List<CommunityFeature> communityFeatures = new ArrayList<>();
    private List<LotFeature> lotFeatures = new ArrayList<>();
    /**
     * Only the first polygon's points reach the SearchFilter. After setPolygons(null) this holds
     * the shared immutable empty list, so callers of getPolygons must not add to it.
     */
    private List<GeoPolygon> polygons = new ArrayList<>();
    /**
     * Unlike the other lists, this starts as null and is only assigned by setPropertyIndexes;
     * build() passes it on as it stands, null included.
     */
    private List<PropertyIndex> PropertyIndexes;
    private List<NewYorkAmenityFeatureSale> newYorkAmenityFeatureSale = new ArrayList<>();
    private List<NewYorkAmenityFeatureRent> newYorkAmenityFeatureRent = new ArrayList<>();
    /**
     * Insertion order is the order of the comma-separated type string that build() produces.
     * addPropertyType does not check for repeats, so a type added twice appears twice in that
     * string.
     */
    private List<PropertyType> propertyTypes = new ArrayList<>();

    //Map viewport bounds, status and size/age ranges
    private LatLong topLeft, bottomRight;
    /**
     * Defaults to for_sale, so build() sends "for_sale" unless another status is set; if it is set
     * to null, build() sends null.
     */
    private PropertyStatus propertyStatus = PropertyStatus.for_sale;
    private LotSize minimumLotSize;
    private LotSize maximumLotSize;
    private CustomHomeSize minimumHomeSize;
    private CustomHomeSize maximumHomeSize;
    private HomeAge minimumHomeAge;
    private HomeAge maximumHomeAge;
    private String county;
    private DaysSinceListingOnMarketFeature daysSinceListingOnMarket;
    /**
     * Minimum listed date as an ISO 8601 UTC string. It is filled in by
     * setDaysSinceListingOnMarket, setIsNewListingsOnly or the saved query's listed_date_min.
     * setIsNewListingsOnly with false or null clears it while no non-day_0 days-on-market value is
     * stored.
     */
    private String listedDateMinUtcTimeZoneString = null;
    /**
     * Tri-state: null means never set, which isNewYorkExperienceSet can tell apart from false.
     * build() and isNewYorkExperience treat null as false, and resetNewYorkExperience puts the
     * field back to null.
     */
    private Boolean isNewYorkExperience;

    private Long propertyId;
    /**
     * Boxed, but only assigned through setIsBuilding, which takes a primitive boolean. It is
     * therefore null until that setter is called and never null afterwards.
     */
    private Boolean isBuilding;
    private String savedSearchId;
    private String commuteLocation;
    private Integer commuteTime;
    /**
     * The HOA filters. When they come from the query map, a value of the literal text null (in any
     * case) leaves the field unset instead of failing to parse.
     */
    private Double hoaMaxFee;
    private Double hoaFeeOptional;
    private Boolean noHoaFee;
    /**
     * build() combines the two move-in dates into one DateRange, made whenever either end is set;
     * the other end may stay null.
     */
    private Date moveInDateMin;
    private Date moveInDateMax;
    private String areaType;
    private String slugId;
    private String citySlugId;
    /**
     * Primitive, so it defaults to false and always reaches SearchFilter as a definite value.
     */
    private boolean nearMe;

    /**
     * Leaves every field at its declared default: sort "relevance", status for_sale, empty feature
     * and polygon lists, nearMe false, and null for the other object fields.
     */
    public SearchFilterBuilder() {
    }

    /**
     * Appends each element's toString value followed by a comma, then deletes the last comma, so
     * [a, b, c] becomes "a,b,c". An empty list gives null rather than an empty string, so build()
     * sends null when no types or features are chosen. A null list would throw.
     */
    private String ArrayToCSV(final List<?> list) {
        if (list.size() > 0) {
            final StringBuilder sb = new StringBuilder();

            for (final Object name : list) {
                sb.append(name)
                        .append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } else
            return null;
    }

    /**
     * Applies one query-string pair and reports whether the key was recognised; the map
     * constructor uses the result to find leftover keys. Keys match exactly except the three HOA
     * keys, which ignore case. Numbers and enum names are parsed strictly, so a bad value throws
     * NumberFormatException or IllegalArgumentException instead of returning false.
     * Boolean.valueOf reads anything other than true (any case) as false. A null value throws for
     * list, number and enum keys.
     */
    private boolean processQueryParam(final String key, final String value) {
        if (key.equals("state_code")) {
            this.setState(value);
            return true;
        }
        if (key.equals("sort")) {
            this.setSort(value);
            return true;
        }
        // Appends to any types already present instead of replacing them, and does not skip
        // repeats; a value with two comma-separated names adds two entries. A space after a comma
        // is kept as part of the name and makes valueOf throw.
        if (key.equals("prop_type")) {
            for (final String value2 : value.split(",")) {
                this.propertyTypes.add(PropertyType.valueOf(value2));
            }
            return true;
        }
        if (key.equals("limit")) {
            this.setLimit(Integer.valueOf(value));
            return true;
        }
        if (key.equals("offset")) {
            this.setOffset(Integer.valueOf(value));
            return true;
        }
        if (key.equals("city")) {
            this.setCity(value);
            return true;
        }
        // Accepted and ignored, so its presence does not make the map constructor throw.
        if (key.equals("schema")) {
            return true;
        }
        if (key.equals("loc")) {
            this.setLocation(value);
            return true;
        }
        if (key.equals("price_min")) {
            this.setPriceMin(Integer.valueOf(value));
            return true;
        }
        if (key.equals("price_max")) {
            this.setPriceMax(Integer.valueOf(value));
            return true;
        }
        if (key.equals("beds_min")) {
            this.setBedsMin(Integer.valueOf(value));
            return true;
        }
        if (key.equals("beds_max")) {
            this.setBedsMax(Integer.valueOf(value));
            return true;
        }
        // Worked example: "2.5" is stored as 5, and "1.75" as 3, because the cast drops the
        // fraction of 3.5. getBathsMin later returns this doubled value.
        if (key.equals("baths_min")) {
            // Note this gets multiplied by two.
            this.setBathsMin((int) (Float.valueOf(value) * 2));
            return true;
        }
        // The same doubling as baths_min applies here, so "3" is stored as 6.
        if (key.equals("baths_max")) {
            // Note this gets multiplied by two.
            this.setBathsMax((int) (Float.valueOf(value) * 2));
            return true;
        }
        if (key.equals("lot_sqft_min")) {
            this.setMinimumLotSize(LotSize.valueOf(value));
            return true;
        }
        if (key.equals("lot_sqft_max")) {
            this.setMaximumLotSize(LotSize.valueOf(value));
            return true;
        }
        // Parsed with HomeSize.valueOf and stored in the CustomHomeSize field through
        // setMinimumHomeSize; an unknown name throws IllegalArgumentException.
        if (key.equals("sqft_min")) {
            this.setMinimumHomeSize(HomeSize.valueOf(value));
            return true;
        }
        if (key.equals("sqft_max")) {
            this.setMaximumHomeSize(HomeSize.valueOf(value));
            return true;
        }
        if (key.equals("allows_dogs")) {
            this.setAllowsDogs(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("allows_cats")) {
            this.setAllowsCats(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("no_pet_policy")) {
            this.setNoPetPolicy(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("no_pets_allowed")) {
            this.setNoPetsAllowed(Boolean.valueOf(value));
            return true;
        }
        // Each name goes through addCommunityFeature, so names already in the list are skipped. An
        // unknown name throws and ends the loop part way through, leaving the earlier names added.
        if (key.equals("mapi_community_features")) {
            for (final String value2 : value.split(",")) {
                this.addCommunityFeature(CommunityFeature.valueOf(value2));
            }
            return true;
        }
        // Replaces the for_sale default; the value must be an exact PropertyStatus constant name.
        if (key.equals("prop_status")) {
            this.setPropertyStatus(PropertyStatus.valueOf(value));
            return true;
        }
        if (key.equals("age_min")) {
            this.setMinimumHomeAge(HomeAge.valueOf(value));
            return true;
        }
        if (key.equals("age_max")) {
            this.setMaximumHomeAge(HomeAge.valueOf(value));
            return true;
        }
        if (key.equals("is_foreclosure")) {
            this.setIsForeclosure(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("hide_foreclosure")) {
            this.setHideForeclosure(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("is_senior_community")) {
            this.setIsSeniorCommunity(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("hide_senior_community")) {
            this.setHideSeniorCommunity(Boolean.valueOf(value));
            return true;
        }
        // The meaning is inverted. is_pending=true stores excludePending false. is_pending=false
        // stores excludePending true, which also forces isPending to false through
        // setExcludePending.
        if (key.equals("is_pending")) {
            this.setExcludePending(!Boolean.valueOf(value));
            return true;
        }
        // Inverted in the same way as is_pending: a false value excludes contingent listings and
        // sets isContingent to false.
        if (key.equals("is_contingent")) {
            this.setExcludeContingent(!Boolean.valueOf(value));
            return true;
        }
        if (key.equals("is_new_construction")) {
            this.setIsNewConstruction(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("is_promotion_present")) {
            this.setIsPromotionPresent(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("is_new_plan")) {
            this.setIsNewHomePlan(Boolean.valueOf(value));
            return true;
        }
        // setTour(true) also turns on the virtual-tour and isMatterport flags. Map keys are
        // visited in the map's own order, so a has_virtual_tour or is_matterports value of false
        // may undo that or be overridden, depending on which key comes later.
        if (key.equals("has_tour")) {
            this.setTour(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("is_matterports")) {
            this.setMatterport(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("has_virtual_tour")) {
            this.setVirtualTour(Boolean.valueOf(value));
            return true;
        }
        // Each name is offered to five enum types in turn. A name valid for several types lands in
        // each matching list, and a name valid for none is dropped without error because each
        // valueOf failure is caught. The key counts as handled either way, and the repeated
        // strings collapse in build().
        if (key.equals("features")) {
            // Features list; each value is tried against every feature type
            for (final String value2 : value.split(",")) {
                try {
                    this.addLotFeature(LotFeature.valueOf(value2));
                } catch (final Exception e) {
                }
                try {
                    this.addPropertyFeature(PropertyFeatureSale.valueOf(value2));
                } catch (final Exception e) {
                }
                try {
                    this.addCommunityFeature(CommunityFeature.valueOf(value2));
                } catch (final Exception e) {
                }
                try {
                    this.addNewYorkAmenitySaleFeature(NewYorkAmenityFeatureSale.valueOf(value2));
                } catch (final Exception e) {
                }
                try {
                    this.addNewYorkAmenityRentFeature(NewYorkAmenityFeatureRent.valueOf(value2));
                } catch (final Exception e) {
                }
            }
            return true;
        }
        if (key.equals("is_recently_sold")) {
            this.setIsRecentlySold(Boolean.valueOf(value));
            return true;
        }
        if (key.equals("postal_code")) {
            this.setPostalCode(value);
            return true;
        }
        // mls_id fills ids, not mlsId. A non-null ids makes build() skip the viewport bounding
        // box.
        if (key.equals("mls_id")) {
            this.setIds(value);
            return true;
        }
        if (key.equals("radius")) {
            this.setRadius(Float.valueOf(value));
            return true;
        }
        // From here the chain becomes if/else-if with case-insensitive keys. A matched HOA key
        // falls through to the shared return true below, even when its value is the text null and
        // nothing is set; only a key that matches no branch reaches return false.
        if (key.equalsIgnoreCase("no_hoa_fee")) {
            if (!value.equalsIgnoreCase("null")) {
                this.setNoHoaFee(Parsers.toBoolean(value));
            }
        } else if (key.equalsIgnoreCase("hoa_fee_max")) {
            if (!value.equalsIgnoreCase("null")) {
                this.setHoaMaxFee(Double.parseDouble(value));
            }
        } else if (key.equalsIgnoreCase("hoa_fee_optional")) {
            if (!value.equalsIgnoreCase("null")) {
                this.setHoaFeeOptional(Double.parseDouble(value));
            }
        }

        else {
            return false;
        }
        return true;
    }

    /**
     * Null input keeps the current polygons. Otherwise the result of GeoPolygon.fromString
     * replaces them through setPolygons, which turns a null result into the empty list.
     */
    private void setPolygonsFromPoints(final String geoJson) {
        if (geoJson == null) {
            return;
        }
        this.setPolygons(GeoPolygon.fromString(geoJson));
    }

    /**
     * Splits on commas and maps each piece with CommunityFeature.valueOf; null input gives an
     * empty list. Pieces are not trimmed, repeated names are kept, and one unknown name throws
     * IllegalArgumentException. An empty string splits into one empty piece and so throws.
     */
    private List<CommunityFeature> toCommunityFeatures(final String mapiCommunityFeatures) {
        final ArrayList<CommunityFeature> features = new ArrayList<>();
        if (mapiCommunityFeatures != null) {
            final String[] communityFeatureArray = mapiCommunityFeatures.split(",");

            for (final String communityFeature : communityFeatureArray) {
                features.add(CommunityFeature.valueOf(communityFeature));
            }
        }
        return features;
    }

    /**
     * Parses property types the same way as toCommunityFeatures. The caller, setPropertyTypes,
     * then copies the result into the builder's own list.
     */
    private List<PropertyType> toPropertyType(final String propertyType) {
        final List<PropertyType> outList = new ArrayList<>();
        if (propertyType != null) {
            final String[] propertyTypes = propertyType.split(",");

            for (final String propertyTypeRaw : propertyTypes) {
                outList.add(PropertyType.valueOf(propertyTypeRaw));
            }
        }
        return outList;
    }

    /**
     * Adds the feature only if it is absent, using a linear contains check, so repeated calls
     * leave one entry; it returns this for chaining. Every other add method follows this pattern
     * except addPropertyType.
     */
    public SearchFilterBuilder addCommunityFeature(final CommunityFeature communityFeature) {
        if (!this.communityFeatures.contains(communityFeature)) {
            this.communityFeatures.add(communityFeature);
        }
        return this;
    }

    public SearchFilterBuilder addHeatingCoolingTypeSale(final HeatingCoolingTypeSale heatingCoolingTypeSale) {
        if (!this.heatingCoolingTypesSale.contains(heatingCoolingTypeSale)) {
            this.heatingCoolingTypesSale.add(heatingCoolingTypeSale);
        }
        return this;
    }

    public SearchFilterBuilder addLotFeature(final LotFeature lotFeature) {
        if (!this.lotFeatures.contains(lotFeature)) {
            this.lotFeatures.add(lotFeature);
        }
        return this;
    }

    public SearchFilterBuilder addNewYorkAmenityRentFeature(final NewYorkAmenityFeatureRent newYorkAmenityFeatureRent) {
        if (!this.newYorkAmenityFeatureRent.contains(newYorkAmenityFeatureRent)) {
            this.newYorkAmenityFeatureRent.add(newYorkAmenityFeatureRent);
        }
        return this;

    }

    public SearchFilterBuilder addNewYorkAmenitySaleFeature(final NewYorkAmenityFeatureSale newYorkAmenityFeatureSale) {
        if (!this.newYorkAmenityFeatureSale.contains(newYorkAmenityFeatureSale)) {
            this.newYorkAmenityFeatureSale.add(newYorkAmenityFeatureSale);
        }
        return this;
    }

    public SearchFilterBuilder addParkingTypeSale(final ParkingTypeSale parkingTypeSale) {
        if (!this.parkingTypesSale.contains(parkingTypeSale)) {
            this.parkingTypesSale.add(parkingTypeSale);
        }
        return this;

    }

    /**
     * Overloaded with the sale variant below; the argument's static type decides which list the
     * feature goes into.
     */
    public SearchFilterBuilder addPropertyFeature(final PropertyFeatureRent propertyFeatureRent) {
        if (!this.propertyFeaturesRent.contains(propertyFeatureRent)) {
            this.propertyFeaturesRent.add(propertyFeatureRent);
        }
        return this;
    }

    public SearchFilterBuilder addPropertyFeature(final PropertyFeatureSale propertyFeatureSale) {
        if (!this.propertyFeaturesSale.contains(propertyFeatureSale)) {
            this.propertyFeaturesSale.add(propertyFeatureSale);
        }
        return this;
    }

    /**
     * Appends without checking for an existing entry, so repeats reach the CSV built by build().
     * removePropertyType then takes out only one occurrence per call.
     */
    public SearchFilterBuilder addPropertyType(final PropertyType propertyType) {
        this.propertyTypes.add(propertyType);
        return this;
    }

    /**
     * Builds a new SearchFilter from the current fields without changing them, so the builder
     * stays usable, and it passes itself as the first argument. Along the way it derives a polygon
     * string from the viewport or the first drawn polygon, one comma-separated feature string, the
     * effective foreclosure and senior-community flags, and an optional move-in range.
     */
    public SearchFilter build() {
        // is this current search a map pan search?
        // if so then we build a bounding box from the top-left and bottom-right corners
        String polygonString = null;
        // The box is built only when both corners and the zoom are set and ids is null.
        // clearVisibleRegion, or setIds with a non-null value, turns it off.
        if (this.topLeft != null && this.bottomRight != null && this.zoom != null && this.ids == null) {
            final StringBuilder sb = new StringBuilder();

            // Each corner is encoded two levels deeper than the map zoom, so zoom 12 encodes at
            // level 14. The box then takes the top-left bound of the cell holding the top-left
            // corner and the bottom-right bound of the cell holding the bottom-right corner.
            final int PRECISION_OFFSET = 2;
            final String quadKeyTL = LatLngReducer.encode(this.topLeft, this.zoom + PRECISION_OFFSET);
            final String quadKeyBR = LatLngReducer.encode(this.bottomRight, this.zoom + PRECISION_OFFSET);
            final LatLngBounds boundsTL = LatLngReducer.getBounds(quadKeyTL);
            final LatLngBounds boundsBR = LatLngReducer.getBounds(quadKeyBR);

            final LatLong topLeft = boundsTL.topLeft;
            final LatLong bottomRight = boundsBR.bottomRight;

            // The result has the form ((topLeft),(bottomRight)), with each corner written by
            // LatLong.toString.
            sb.append("((" + topLeft.toString() + "),(" + bottomRight.toString() + "))");

            polygonString = sb.toString();

        }
        // A drawn polygon takes precedence over the map viewport
        if ((this.polygons != null && (this.polygons.size() > 0 && this.polygons.get(0) != null && this.polygons.get(0).getPoints().size() > 0))) {
            // Replaces the viewport box whenever the first polygon has at least one point; any
            // further polygons in the list are ignored. The output has the form
            // ((lat1,lng1),(lat2,lng2),...), with each point formatted by
            // LatLongITranslateToStringInterface.
            polygonString = "(" + ArrayHelpers.joinToString(ArrayHelpers.mapToStrings(this.polygons.get(0).getPoints(), new LatLongITranslateToStringInterface()), ",") + ")";
        }

        final List<String> uniqueFeatures = new ArrayList<>();
        String location = null;
        if (this.location != null) {
            location = this.location;
        }

        // Merges all eight feature lists in a fixed order and keeps the first occurrence of each
        // string form. A name present in several lists, which the features query key can cause, is
        // therefore sent once: lists [a] and [a, b] give "a,b".
        final List<Object> features = new ArrayList<>();
        features.addAll(this.parkingTypesSale);
        features.addAll(this.heatingCoolingTypesSale);
        features.addAll(this.propertyFeaturesSale);
        features.addAll(this.propertyFeaturesRent);
        features.addAll(this.communityFeatures);
        features.addAll(this.lotFeatures);
        features.addAll(this.newYorkAmenityFeatureSale);
        features.addAll(this.newYorkAmenityFeatureRent);
        for (final Object feature : features) {
            final String val = feature.toString();
            if (!uniqueFeatures.contains(val)) {
                uniqueFeatures.add(val);
            }
        }
        // A true hideForeclosure wins and forces false. Otherwise isForeclosure passes through,
        // and with both null the filter gets null; for example, hide=false with is=true gives
        // true.
        Boolean isForeclosure = null;

        if ((this.hideForeclosure != null && this.hideForeclosure)) {
            isForeclosure = Boolean.FALSE;
        } else if (this.isForeclosure != null) {
            isForeclosure = this.isForeclosure;
        }

        // Uses the same precedence as foreclosure: a true hideSeniorCommunity forces false even
        // when isSeniorCommunity is true.
        Boolean isSeniorCommunity = null;
        if (this.hideSeniorCommunity != null && this.hideSeniorCommunity) {
            isSeniorCommunity = Boolean.FALSE;
        } else if (this.isSeniorCommunity != null) {
            isSeniorCommunity = this.isSeniorCommunity;
        }

        DateRange moveInDateRange = null;
        // The range is made when at least one bound is set, so an open-ended range keeps a null
        // end; with neither set, the filter gets null.
        if (moveInDateMax != null || moveInDateMin != null) {
            moveInDateRange = new DateRange(moveInDateMin, moveInDateMax);
        }

        // Arguments are positional, so their order must match the SearchFilter constructor
        // exactly. Many Boolean and Integer fields sit side by side, and swapping two of them
        // would still compile. A null isNewYorkExperience is sent as false.
        return new SearchFilter(
                this,
                this.hasVirtualTour,
                this.isMatterport,
                this.hasTour,
                this.isPending,
                this.isContingent,
                this.limit,
                this.offset,
                this.radius,
                location,
                this.postalCode,
                this.neighbourhood,
                this.street,
                this.city,
                this.state,
                this.schoolId,
                this.schoolDistrictId,
                this.schoolName,
                this.schoolDistrictName,
                this.bedsMin,
                this.bedsMax,
                this.priceMin,
                this.priceMax,
                this.bathsMin,
                this.bathsMax,
                this.photoCountMin,
                ArrayToCSV(this.propertyTypes),
                ArrayToCSV(uniqueFeatures),
                this.ids,
                this.mlsId,
                this.notification,
                this.startDate,
                this.endDate,
                this.sort,
                this.allowsCats,
                this.allowsDogs,
                this.noPetPolicy,
                this.noPetsAllowed,
                this.mapiRecentlyAdded,
                polygonString,
                this.zoom,
                this.propertyStatus != null ? this.propertyStatus.name() : null,
                this.isRecentlySold,
                this.recentlyRemovedFromMls,
                this.minimumLotSize,
                this.maximumLotSize,
                this.minimumHomeSize,
                this.maximumHomeSize,
                this.minimumHomeAge,
                this.maximumHomeAge,
                this.priceReduced,
                this.excludePending,
                this.excludeContingent,
                this.isNewConstruction,
                this.isPromotionPresent,
                this.isNewHomePlan,
                this.isNewListingsOnly,
                isForeclosure,
                isSeniorCommunity,
                this.openHouseDateMin,
                this.openHouseDateMax,
                this.PropertyIndexes,
                this.source,
                this.county,
                this.daysSinceListingOnMarket,
                this.listedDateMinUtcTimeZoneString,
                isNewYorkExperience != null && isNewYorkExperience,
                propertyId,
                isBuilding,
                savedSearchId,
                commuteLocation,
                commuteTime,
                noHoaFee,
                hoaMaxFee,
                hoaFeeOptional,
                moveInDateRange,
                areaType,
                slugId,
                citySlugId,
                nearMe
        );
    }

    /**
     * Empties the list in place, so a list already handed out by getCommunityFeatures is emptied
     * as well.
     */
    public SearchFilterBuilder clearCommunityFeatures() {
        this.communityFeatures.clear();
        return this;
    }

    public SearchFilterBuilder clearPropertyTypes() {
        this.propertyTypes.clear();
        return this;
    }

    /**
     * Clears both corners and the zoom, so build() adds no viewport box. Afterwards getTopLeft,
     * getBottomRight and getZoom throw NullPointerException until setVisibleRegion or setZoom and
     * setCurrentMapViewportBounds are called again.
     */
    public void clearVisibleRegion() {
        this.topLeft = null;
        this.bottomRight = null;
        this.zoom = null;
    }

    /**
     * Copies this object by serializing and deserializing it.
     *
     * @return an independent copy of this object, or null if the copy fails
     */
    SearchFilterBuilder deepClone() {
        // Makes a round trip through Java serialization. Every field value, including source and
        // the list elements, must be serializable; otherwise writeObject throws
        // NotSerializableException, an IOException, and null is returned. The ArrayList fields and
        // Date values in the copy are new objects, not shared with this builder.
        final OptimizedByteArrayOutputStream baos = new OptimizedByteArrayOutputStream();

        try (final ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            oos.writeObject(this);
            oos.flush();

            // The bytes are read back from the in-memory buffer inside the same try block, after
            // flush has pushed everything the object stream wrote into it.
            final ByteArrayInputStream bis = new ByteArrayInputStream(baos.getByteArray());
            final ObjectInputStream ois = new ObjectInputStream(bis);
            @SuppressWarnings("unchecked") final SearchFilterBuilder clone = (SearchFilterBuilder) ois.readObject();
            return clone;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns the stored value, which is twice the bath count when it was set through the query
     * map in processQueryParam.
     */
    public Integer getBathsMax() {
        return this.bathsMax;
    }

    public Integer getBathsMin() {
        return this.bathsMin;
    }

    public Integer getBedsMax() {
        return this.bedsMax;
    }

    public Integer getBedsMin() {
        return this.bedsMin;
    }

    /**
     * Not the raw corner: it re-encodes the stored bottom-right corner at zoom plus two and
     * returns the bottom-right bound of that cell, the same corner build() uses. Both bottomRight
     * and zoom must be set; a null zoom throws NullPointerException when it is unboxed.
     */
    public LatLong getBottomRight() {
        final int PRECISION_OFFSET = 2;
        final String quadKeyBR = LatLngReducer.encode(this.bottomRight, this.zoom + PRECISION_OFFSET);
        final LatLngBounds boundsBR = LatLngReducer.getBounds(quadKeyBR);
        return boundsBR.bottomRight;
    }

    public Boolean getCats() {
        return this.allowsCats;
    }

    public String getCity() {
        return this.city;
    }

    /**
     * Returns the live list, not a copy, so changes made through it skip addCommunityFeature's
     * duplicate check.
     */
    public List<CommunityFeature> getCommunityFeatures() {
        return this.communityFeatures;
    }

    public String getCommuteLocation() {
        return this.commuteLocation;
    }

    public Integer getCommuteTime() {
        return this.commuteTime;
    }

    public String getCounty() {
        return this.county;
    }

    public DaysSinceListingOnMarketFeature getDaysSinceListingOnMarket() {
        return this.daysSinceListingOnMarket;
    }

    public Boolean getDogs() {
        return this.allowsDogs;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public Boolean getExcludeContingent() {
        return this.excludeContingent;
    }

    public Boolean getExcludePending() {
        return this.excludePending;
    }

    public List<HeatingCoolingTypeSale> getHeatingCoolingTypesSale() {
        return this.heatingCoolingTypesSale;
    }

    public Double getHoaFeeOptional() {
        return this.hoaFeeOptional;
    }

    public Double getHoaMaxFee() {
        return this.hoaMaxFee;
    }

    public String getIds() {
        return this.ids;
    }

    public Integer getLimit() {
        return this.limit;
    }

    public String getListedDateMinUtcTimeZoneString() {
        return this.listedDateMinUtcTimeZoneString;
    }

    public String getLocation() {
        return this.location;
    }

    public List<LotFeature> getLotFeatures() {
        return this.lotFeatures;
    }

    public Boolean getMapiRecentlyAdded() {
        return this.mapiRecentlyAdded;
    }

    public HomeAge getMaximumHomeAge() {
        return this.maximumHomeAge;
    }

    public CustomHomeSize getMaximumHomeSize() {
        return this.maximumHomeSize;
    }

    public LotSize getMaximumLotSize() {
        return this.maximumLotSize;
    }

    public HomeAge getMinimumHomeAge() {
        return this.minimumHomeAge;
    }

    public CustomHomeSize getMinimumHomeSize() {
        return this.minimumHomeSize;
    }

    public LotSize getMinimumLotSize() {
        return this.minimumLotSize;
    }

    public String getMlsId() {
        return this.mlsId;
    }

    public Date getMoveInDateMax() {
        return this.moveInDateMax;
    }

    public Date getMoveInDateMin() {
        return this.moveInDateMin;
    }

    public String getNeighbourhood() {
        return this.neighbourhood;
    }

    public List<NewYorkAmenityFeatureRent> getNewYorkAmenityFeatureRent() {
        return this.newYorkAmenityFeatureRent;
    }

    public List<NewYorkAmenityFeatureSale> getNewYorkAmenityFeatureSale() {
        return this.newYorkAmenityFeatureSale;
    }

    public Boolean getNoHoaFee() {
        return this.noHoaFee;
    }

    public Boolean getNoPetPolicy() {
        return this.noPetPolicy;
    }

    public Boolean getNoPetsAllowed() {
        return this.noPetsAllowed;
    }

    public Boolean getNotification() {
        return this.notification;
    }

    public Integer getOffset() {
        return this.offset;
    }

    public Date getOpenHouseDateMax() {
        return this.openHouseDateMax;
    }

    public Date getOpenHouseDateMin() {
        return this.openHouseDateMin;
    }

    public List<ParkingTypeSale> getParkingTypesSale() {
        return this.parkingTypesSale;
    }

    public Integer getPhotoCountMin() { return this.photoCountMin;}

    public List<GeoPolygon> getPolygons() {
        return this.polygons;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public Integer getPriceMax() {
        return this.priceMax;
    }

    public Integer getPriceMin() {
        return this.priceMin;
    }

    public Boolean getPriceReduced() {
        return this.priceReduced;
    }

    public List<PropertyFeatureRent> getPropertyFeaturesRent() {
        return this.propertyFeaturesRent;
    }

    public List<PropertyFeatureSale> getPropertyFeaturesSale() {
        return this.propertyFeaturesSale;
    }

    public Long getPropertyId() {
        return this.propertyId;
    }

    public List<PropertyIndex> getPropertyIndexes() {
        return this.PropertyIndexes;
    }

    public PropertyStatus getPropertyStatus() {
        return this.propertyStatus;
    }

    public List<PropertyType> getPropertyTypes() {
        return this.propertyTypes;
    }

    public Float getRadius() {
        return this.radius;
    }

    public Boolean getRecentlyRemovedFromMls() {
        return this.recentlyRemovedFromMls;
    }

    public String getSchoolDistrictId() {
        return this.schoolDistrictId;
    }

    public String getSchoolDistrictName() {
        return this.schoolDistrictName;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public String getSort() {
        return this.sort;
    }

    /**
     * Joins city and state as "city, state", so Austin and TX give "Austin, TX". A missing part
     * appears as the text null, because StringBuilder appends a null String that way.
     */
    public String getSquashedCityState() {
        StringBuilder sb = new StringBuilder();
        sb.append(getCity());
        sb.append(", ");
        sb.append(getState());
        return sb.toString();
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public String getState() {
        return this.state;
    }

    public String getStreet() {
        return this.street;
    }

    /**
     * Snaps the corner in the same way as getBottomRight, but returns the top-left bound of the
     * cell holding the stored top-left corner.
     */
    public LatLong getTopLeft() {
        final int PRECISION_OFFSET = 2;
        final String quadKeyTL = LatLngReducer.encode(this.topLeft, this.zoom + PRECISION_OFFSET);
        final LatLngBounds boundsTL = LatLngReducer.getBounds(quadKeyTL);
        return boundsTL.topLeft;
    }

    /**
     * Unboxes the Integer field, so it may only be called after setZoom or setVisibleRegion;
     * otherwise it throws NullPointerException.
     */
    public int getZoom() {
        return this.zoom;
    }

    public Boolean hasTour() {
        return this.hasTour;
    }

    public Boolean hasVirtualTour() {
        return this.hasVirtualTour;
    }

    public Boolean hideForeclosure() {
        return this.hideForeclosure;
    }

    public Boolean hideSeniorCommunity() {
        return this.hideSeniorCommunity;
    }

    public Boolean isBuilding() {
        return this.isBuilding;
    }

    public Boolean isForeclosure() {
        return this.isForeclosure;
    }

    public Boolean isMatterport() {
        return this.isMatterport;
    }

    public boolean isNearMe() {
        return nearMe;
    }

    public Boolean isNewConstruction() {
        return this.isNewConstruction;
    }

    public Boolean isNewHomePlan() {
        return this.isNewHomePlan;
    }

    public Boolean isNewListingsOnly() {
        return this.isNewListingsOnly;
    }

    /**
     * Collapses the tri-state to a boolean, counting null as false; use isNewYorkExperienceSet to
     * tell unset apart from false.
     */
    public boolean isNewYorkExperience() {
        return isNewYorkExperience != null && isNewYorkExperience;
    }

    public boolean isNewYorkExperienceSet() {
        return isNewYorkExperience != null;
    }

    public Boolean isPromotionPresent() {
        return this.isPromotionPresent;
    }

    public Boolean isRecentlySold() {
        return this.isRecentlySold;
    }

    public Boolean isSeniorCommunity() {
        return this.isSeniorCommunity;
    }

    /**
     * Drops city, free-text location, state and drawn polygons, while postal code, county and
     * other criteria stay as they are. With polygons set to the empty list, build() falls back to
     * the viewport box whenever corners and zoom are set.
     */
    public void prepareMapPanSearch() {
        this.setCity(null);
        this.setLocation(null);
        this.setState(null);
        this.setPolygons(null);
    }

    /**
     * Performs the same reset as prepareMapPanSearch. A polygon must therefore be supplied through
     * setPolygons afterwards, and it then replaces the viewport box in build().
     */
    public void preparePolygonSearch() {
        this.prepareMapPanSearch();
    }

    /**
     * A contains check followed by remove(Object) deletes only the first equal element, and an
     * absent value is ignored. Every remove method below works the same way.
     */
    public SearchFilterBuilder removeCommunityFeature(final CommunityFeature communityFeature) {
        if (this.communityFeatures.contains(communityFeature)) {
            this.communityFeatures.remove(communityFeature);
        }
        return this;
    }

    public SearchFilterBuilder removeHeatingCoolingTypeSale(final HeatingCoolingTypeSale heatingCoolingTypeSale) {
        if (this.heatingCoolingTypesSale.contains(heatingCoolingTypeSale)) {
            this.heatingCoolingTypesSale.remove(heatingCoolingTypeSale);
        }
        return this;

    }

    public SearchFilterBuilder removeNewYorkAmenityRentFeature(final NewYorkAmenityFeatureRent newYorkAmenityFeatureRent) {
        if (this.newYorkAmenityFeatureRent.contains(newYorkAmenityFeatureRent)) {
            this.newYorkAmenityFeatureRent.remove(newYorkAmenityFeatureRent);
        }
        return this;

    }

    public SearchFilterBuilder removeNewYorkAmenitySaleFeature(final NewYorkAmenityFeatureSale newYorkAmenityFeatureSale) {
        if (this.newYorkAmenityFeatureSale.contains(newYorkAmenityFeatureSale)) {
            this.newYorkAmenityFeatureSale.remove(newYorkAmenityFeatureSale);
        }
        return this;

    }

    public SearchFilterBuilder removeParkingTypeSale(final ParkingTypeSale parkingTypeSale) {
        if (this.parkingTypesSale.contains(parkingTypeSale)) {
            this.parkingTypesSale.remove(parkingTypeSale);
        }
        return this;
    }

    public SearchFilterBuilder removePropertyFeatures(final PropertyFeatureSale propertyFeatureSale) {
        if (this.propertyFeaturesSale.contains(propertyFeatureSale)) {
            this.propertyFeaturesSale.remove(propertyFeatureSale);
        }
        return this;
    }

    public SearchFilterBuilder removePropertyType(final PropertyType propertyType) {
        if (this.propertyTypes.contains(propertyType)) {
            this.propertyTypes.remove(propertyType);
        }
        return this;
    }

    public void resetNewYorkExperience() {
        isNewYorkExperience = null;
    }

    public SearchFilterBuilder setAllowsCats(final Boolean allowsCats) {
        this.allowsCats = allowsCats;
        return this;
    }

    public SearchFilterBuilder setAllowsDogs(final Boolean allowsDogs) {
        this.allowsDogs = allowsDogs;
        return this;
    }

    public SearchFilterBuilder setAreaType(final String areaType) {
        this.areaType = areaType;
        return this;
    }

    public SearchFilterBuilder setBathsMax(final Integer bathsMax) {
        this.bathsMax = bathsMax;
        return this;
    }

    public SearchFilterBuilder setBathsMin(final Integer bathsMin) {
        this.bathsMin = bathsMin;
        return this;
    }

    public SearchFilterBuilder setBedsMax(final Integer bedsMax) {
        this.bedsMax = bedsMax;
        return this;
    }

    public SearchFilterBuilder setBedsMin(final Integer bedsMin) {
        this.bedsMin = bedsMin;
        return this;
    }

    public SearchFilterBuilder setCity(final String city) {
        this.city = city;
        return this;
    }

    public SearchFilterBuilder setCitySlugId(final String citySlugId) {
        this.citySlugId = citySlugId;
        return this;
    }

    public SearchFilterBuilder setCommuteLocation(final String commuteLocation) {
        this.commuteLocation = commuteLocation;
        return this;
    }

    public SearchFilterBuilder setCommuteTime(final Integer commuteTime) {
        this.commuteTime = commuteTime;
        return this;
    }

    public SearchFilterBuilder setCounty(final String county) {
        this.county = county;
        return this;
    }

    /**
     * Stores the corners without touching the zoom. build() also needs a zoom, set by setZoom or
     * setVisibleRegion, before it adds a viewport box.
     */
    public SearchFilterBuilder setCurrentMapViewportBounds(final LatLong topLeft, final LatLong bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        return this;
    }

    /**
     * Also copies the enum's minimum listed-date string, except for day_0 and null, which leave
     * any existing string in place. So setting a non-day_0 value and then day_0 keeps the first
     * value's date. While a non-day_0 value is stored, setIsNewListingsOnly returns early.
     */
    public SearchFilterBuilder setDaysSinceListingOnMarket(final DaysSinceListingOnMarketFeature daysSinceListingOnMarket) {
        this.daysSinceListingOnMarket = daysSinceListingOnMarket;
        if (daysSinceListingOnMarket != null) {
            if (daysSinceListingOnMarket != DaysSinceListingOnMarketFeature.day_0) {
                this.listedDateMinUtcTimeZoneString = daysSinceListingOnMarket.getUtcTimezoneListingMinDateString();
            }
        }
        return this;
    }

    public SearchFilterBuilder setEndDate(final Date endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * A true value also forces isContingent to false, while false or null leave it unchanged.
     * Nothing else in this class assigns isContingent, so it is either null or false.
     */
    public SearchFilterBuilder setExcludeContingent(final Boolean excludeContingent) {
        this.excludeContingent = excludeContingent;
        if (excludeContingent != null && excludeContingent == true) {
            this.isContingent = false;
        }
        return this;
    }

    /**
     * Mirrors setExcludeContingent: a true value forces isPending to false, which is the only
     * assignment isPending receives in this class.
     */
    public SearchFilterBuilder setExcludePending(final Boolean excludePending) {
        this.excludePending = excludePending;
        if (excludePending != null && excludePending == true) {
            this.isPending = false;
        }
        return this;
    }

    /**
     * In build(), a true value here takes precedence over isForeclosure and forces the sent flag
     * to false.
     */
    public SearchFilterBuilder setHideForeclosure(final Boolean hideForeclosure) {
        this.hideForeclosure = hideForeclosure;
        return this;
    }

    public SearchFilterBuilder setHideSeniorCommunity(final Boolean hideSeniorCommunity) {
        this.hideSeniorCommunity = hideSeniorCommunity;
        return this;
    }

    public SearchFilterBuilder setHoaFeeOptional(final Double hoaFeeOptional) {
        this.hoaFeeOptional = hoaFeeOptional;
        return this;
    }

    public SearchFilterBuilder setHoaMaxFee(final Double hoaMaxFee) {
        this.hoaMaxFee = hoaMaxFee;
        return this;
    }

    /**
     * A non-null value stops build() from adding the viewport box; the mls_id query key also lands
     * here.
     */
    public SearchFilterBuilder setIds(final String ids) {
        this.ids = ids;
        return this;
    }

    public SearchFilterBuilder setIsBuilding(final boolean isBuilding) {
        this.isBuilding = isBuilding;
        return this;
    }

    public SearchFilterBuilder setIsForeclosure(final Boolean isForeclosure) {
        this.isForeclosure = isForeclosure;
        return this;
    }

    public SearchFilterBuilder setIsNewConstruction(final Boolean isNewConstruction) {
        this.isNewConstruction = isNewConstruction;
        return this;
    }

    public SearchFilterBuilder setIsNewHomePlan(final Boolean isNewHomePlan) {
        this.isNewHomePlan = isNewHomePlan;
        return this;
    }

    /**
     * Always records the flag, then returns early if a days-on-market value other than day_0 is
     * stored, keeping that value's date. Otherwise true sets the minimum listed date 14 days
     * before local midnight and records days_14, while false or null clears the date. Since
     * days_14 stays stored, a later call, even with false, returns early and no longer clears it.
     */
    public SearchFilterBuilder setIsNewListingsOnly(final Boolean isNewListingsOnly) {
        this.isNewListingsOnly = isNewListingsOnly;
        if (this.daysSinceListingOnMarket != null && this.daysSinceListingOnMarket != DaysSinceListingOnMarketFeature.day_0) {
            return this;
        }
        // subtract 14 days from local midnight, and use it for the
        // minimum listed date (UTC Timezone)

        if (isNewListingsOnly != null && isNewListingsOnly == true) {
            // 14 days in milliseconds: 24 * 3600 * 1000 * 14 = 1,209,600,000, which still fits in
            // int before it is widened to long.
            final long lookbackPeriod = 24 * 3600 * 1000 * 14;
            // Starting from local midnight gives the same cutoff for the whole day; the shifted
            // date is then formatted as an ISO 8601 UTC string.
            final long utcTimeNow = DateUtils.CreateDate.getMidnightMorningLocalTimeZone().getTime();
            final Date dtUtcTimeNow = new Date(utcTimeNow - lookbackPeriod);
            this.listedDateMinUtcTimeZoneString = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(dtUtcTimeNow);
            this.daysSinceListingOnMarket = DaysSinceListingOnMarketFeature.days_14;
        } else {
            this.listedDateMinUtcTimeZoneString = null;
        }
        return this;
    }

    public SearchFilterBuilder setIsPromotionPresent(final Boolean isPromotionPresent) {
        this.isPromotionPresent = isPromotionPresent;
        return this;
    }

    public SearchFilterBuilder setIsRecentlySold(final Boolean isRecentlySold) {
        this.isRecentlySold = isRecentlySold;
        return this;
    }

    public SearchFilterBuilder setIsSeniorCommunity(final Boolean isSeniorCommunity) {
        this.isSeniorCommunity = isSeniorCommunity;
        return this;
    }

    public SearchFilterBuilder setLimit(final Integer limit) {
        this.limit = limit;
        return this;
    }

    public SearchFilterBuilder setListedDateMinUtcTimeZoneString(final String listedDateMinUtcTimeZoneString) {
        this.listedDateMinUtcTimeZoneString = listedDateMinUtcTimeZoneString;
        return this;
    }

    public SearchFilterBuilder setLocation(final String location) {
        this.location = location;
        return this;
    }

    public SearchFilterBuilder setMapiRecentlyAdded(final Boolean mapiRecentlyAdded) {
        this.mapiRecentlyAdded = mapiRecentlyAdded;
        return this;
    }

    public SearchFilterBuilder setMatterport(final Boolean isMatterport) {
        this.isMatterport = isMatterport;
        return this;
    }

    public SearchFilterBuilder setMaximumHomeAge(final HomeAge maximumHomeAge) {
        this.maximumHomeAge = maximumHomeAge;
        return this;
    }

    public SearchFilterBuilder setMaximumHomeSize(final CustomHomeSize maximumHomeSize) {
        this.maximumHomeSize = maximumHomeSize;
        return this;
    }

    public SearchFilterBuilder setMaximumLotSize(final LotSize maximumLotSize) {
        this.maximumLotSize = maximumLotSize;
        return this;
    }

    public SearchFilterBuilder setMinimumHomeAge(final HomeAge minimumHomeAge) {
        this.minimumHomeAge = minimumHomeAge;
        return this;
    }

    public SearchFilterBuilder setMinimumHomeSize(final CustomHomeSize minimumHomeSize) {
        this.minimumHomeSize = minimumHomeSize;
        return this;
    }

    public SearchFilterBuilder setMinimumLotSize(final LotSize minimumLotSize) {
        this.minimumLotSize = minimumLotSize;
        return this;
    }

    public SearchFilterBuilder setMlsId(final String mlsId) {
        this.mlsId = mlsId;
        return this;
    }

    public SearchFilterBuilder setMoveInDateMax(final Date moveInDateMax) {
        this.moveInDateMax = moveInDateMax;
        return this;
    }

    public SearchFilterBuilder setMoveInDateMin(final Date moveInDateMin) {
        this.moveInDateMin = moveInDateMin;
        return this;
    }

    public SearchFilterBuilder setNearMe(final boolean nearMe) {
        this.nearMe = nearMe;
        return this;
    }

    public SearchFilterBuilder setNeighbourhood(final String neighbourhood) {
        this.neighbourhood = neighbourhood;
        return this;
    }

    public SearchFilterBuilder setNewYorkExperience(final boolean isNewYorkExperience) {
        this.isNewYorkExperience = isNewYorkExperience;
        return this;
    }

    public SearchFilterBuilder setNoHoaFee(final Boolean noHoaFee) {
        this.noHoaFee = noHoaFee;
        return this;
    }

    public SearchFilterBuilder setNoPetPolicy(final Boolean noPetPolicy) {
        this.noPetPolicy = noPetPolicy;
        return this;
    }

    public SearchFilterBuilder setNoPetsAllowed(final Boolean noPetsAllowed) {
        this.noPetsAllowed = noPetsAllowed;
        return this;
    }

    public SearchFilterBuilder setNotification(final Boolean notification) {
        this.notification = notification;
        return this;
    }

    public SearchFilterBuilder setOffset(final Integer offset) {
        this.offset = offset;
        return this;
    }

    public SearchFilterBuilder setOpenHouseDateMax(final Date openHouseDateMax) {
        this.openHouseDateMax = openHouseDateMax;
        return this;
    }

    public SearchFilterBuilder setOpenHouseDateMin(final Date openHouseDateMin) {
        this.openHouseDateMin = openHouseDateMin;
        return this;
    }

    public SearchFilterBuilder setPhotoCountMin(final Integer photoCountMin) {
        this.photoCountMin = photoCountMin;
        return this;
    }

    /**
     * Stores the given list itself, not a copy. Null becomes the shared immutable empty list
     * rather than null.
     */
    public SearchFilterBuilder setPolygons(final List<GeoPolygon> polygons) {
        if (polygons == null) {
            this.polygons = Collections.EMPTY_LIST;
        } else {
            this.polygons = polygons;
        }
        return this;
    }

    public SearchFilterBuilder setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public SearchFilterBuilder setPriceMax(final Integer priceMax) {
        this.priceMax = priceMax;
        return this;
    }

    public SearchFilterBuilder setPriceMin(final Integer priceMin) {
        this.priceMin = priceMin;
        return this;
    }

    public SearchFilterBuilder setPriceReduced(final Boolean priceReduced) {
        this.priceReduced = priceReduced;
        return this;
    }

    public SearchFilterBuilder setPropertyId(final Long propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    public SearchFilterBuilder setPropertyIndexes(final List<PropertyIndex> propertyIndexes) {
        this.PropertyIndexes = propertyIndexes;
        return this;
    }

    public SearchFilterBuilder setPropertyStatus(final PropertyStatus propertyStatus) {
        this.propertyStatus = propertyStatus;
        return this;
    }

    /**
     * Copies the elements into the builder's own list, so later changes to the argument do not
     * affect the builder. A null argument throws from addAll after the list has already been
     * cleared.
     */
    public SearchFilterBuilder setPropertyTypes(final List<PropertyType> propertyTypes) {
        this.propertyTypes.clear();
        this.propertyTypes.addAll(propertyTypes);
        return this;
    }

    public SearchFilterBuilder setRadius(final Float radius) {
        this.radius = radius;
        return this;
    }

    public SearchFilterBuilder setRecentlyRemovedFromMls(final Boolean recentlyRemovedFromMls) {
        this.recentlyRemovedFromMls = recentlyRemovedFromMls;
        return this;
    }

    public SearchFilterBuilder setSavedSearchId(final String savedSearchId) {
        this.savedSearchId = savedSearchId;
        return this;
    }

    public SearchFilterBuilder setSchoolDistrictId(final String schoolDistrictId) {
        this.schoolDistrictId = schoolDistrictId;
        return this;
    }

    public SearchFilterBuilder setSchoolDistrictName(final String schoolDistrictName) {
        this.schoolDistrictName = schoolDistrictName;
        return this;
    }

    public SearchFilterBuilder setSchoolId(final String schoolId) {
        this.schoolId = schoolId;
        return this;
    }

    public SearchFilterBuilder setSchoolName(final String schoolName) {
        this.schoolName = schoolName;
        return this;
    }

    public SearchFilterBuilder setSlugId(final String slugId) {
        this.slugId = slugId;
        return this;
    }

    public SearchFilterBuilder setSort(final String sort) {
        this.sort = sort;
        return this;
    }

    public SearchFilterBuilder setSource(final Object source) {
        this.source = source;
        return this;
    }

    public SearchFilterBuilder setStartDate(final Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public SearchFilterBuilder setState(final String state) {
        this.state = state;
        return this;
    }

    public SearchFilterBuilder setStreet(final String street) {
        this.street = street;
        return this;
    }

    /**
     * A false or null value changes only hasTour, so earlier true values of the virtual-tour and
     * isMatterport flags remain.
     */
    public SearchFilterBuilder setTour(final Boolean hasTour) {
        this.hasTour = hasTour;
        // a tour also enables virtual tours and matterports
        if (hasTour != null) {
            if (hasTour == true) {
                this.setVirtualTour(true);
                this.setMatterport(true);
            }
        }

        return this;
    }

    public SearchFilterBuilder setVirtualTour(final Boolean hasVirtualTour) {
        this.hasVirtualTour = hasVirtualTour;
        return this;
    }

    /**
     * @param topLeftLatitude  double Latitude of top left corner
     * @param topLeftLongitude double longitude of top left corner
     * @param zoomLevel        float zoom level
     */
    public SearchFilterBuilder setVisibleRegion(final double topLeftLatitude, final double topLeftLongitude, final double bottomRightLatitude, final double bottomRightLongitude, final float zoomLevel) {
        this.setCurrentMapViewportBounds(new LatLong(topLeftLatitude, topLeftLongitude), new LatLong(bottomRightLatitude, bottomRightLongitude));
        // Rounds to the nearest whole zoom level, with halves going up, because the cast drops the
        // fraction after adding 0.5: 12.5 gives 13 and 12.49 gives 12.
        final int iZoom = (int) (zoomLevel + 0.5F);

        this.setZoom(iZoom);
        return this;

    }

    public SearchFilterBuilder setZoom(final int zoom) {
        this.zoom = zoom;
        return this;
    }

    @Override
    public String toString() {
        // The map constructor prints this after a successful parse. Several fields, such as
        // street, mlsId and the HOA values, are not included.
        return "SearchFilterBuilder{" +
                "source=" + source +
                ", state='" + state + '\'' +
                ", ids='" + ids + '\'' +
                ", sort='" + sort + '\'' +
                ", location='" + location + '\'' +
                ", city='" + city + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", neighbourhood='" + neighbourhood + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", schoolDistrictId='" + schoolDistrictId + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", schoolDistrictName='" + schoolDistrictName + '\'' +
                ", bedsMin=" + bedsMin +
                ", bedsMax=" + bedsMax +
                ", priceMin=" + priceMin +
                ", priceMax=" + priceMax +
                ", bathsMin=" + bathsMin +
                ", bathsMax=" + bathsMax +
                ", commuteLocation='" + commuteLocation + '\'' +
                ", commuteTime=" + commuteTime +
                ", photoCountMin=" + photoCountMin +
                ", limit=" + limit +
                ", offset=" + offset +
                ", zoom=" + zoom +
                ", radius=" + radius +
                ", notification=" + notification +
                ", allowsCats=" + allowsCats +
                ", allowsDogs=" + allowsDogs +
                ", noPetPolicy=" + noPetPolicy +
                ", noPetsAllowed=" + noPetsAllowed +
                ", mapiRecentlyAdded=" + mapiRecentlyAdded +
                ", isRecentlySold=" + isRecentlySold +
                ", recentlyRemovedFromMls=" + recentlyRemovedFromMls +
                ", priceReduced=" + priceReduced +
                ", excludePending=" + excludePending +
                ", excludeContingent=" + excludeContingent +
                ", isNewConstruction=" + isNewConstruction +
                ", isPromotionPresent=" + isPromotionPresent +
                ", isNewHomePlan=" + isNewHomePlan +
                ", isForeclosure=" + isForeclosure +
                ", hideForeclosure=" + hideForeclosure +
                ", isSeniorCommunity=" + isSeniorCommunity +
                ", hideSeniorCommunity=" + hideSeniorCommunity +
                ", isNewListingsOnly=" + isNewListingsOnly +
                ", isMatterport=" + isMatterport +
                ", hasVirtualTour=" + hasVirtualTour +
                ", hasTour=" + hasTour +
                ", isPending=" + isPending +
                ", isContingent=" + isContingent +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", openHouseDateMin=" + openHouseDateMin +
                ", openHouseDateMax=" + openHouseDateMax +
                ", parkingTypeSale=" + parkingTypesSale +
                ", heatingCoolingTypeSale=" + heatingCoolingTypesSale +
                ", propertyFeaturesSale=" + propertyFeaturesSale +
                ", propertyFeaturesRent=" + propertyFeaturesRent +
                ", communityFeatures=" + communityFeatures +
                ", lotFeatures=" + lotFeatures +
                ", polygons=" + polygons +
                ", PropertyIndexes=" + PropertyIndexes +
                ", newYorkAmenityFeatureSale=" + newYorkAmenityFeatureSale +
                ", newYorkAmenityFeatureRent=" + newYorkAmenityFeatureRent +
                ", topLeft=" + topLeft +
                ", bottomRight=" + bottomRight +
                ", propertyStatus=" + propertyStatus +
                ", minimumLotSize=" + minimumLotSize +
                ", maximumLotSize=" + maximumLotSize +
                ", minimumHomeSize=" + minimumHomeSize +
                ", maximumHomeSize=" + maximumHomeSize +
                ", minimumHomeAge=" + minimumHomeAge +
                ", maximumHomeAge=" + maximumHomeAge +
                ", county='" + county + '\'' +
                ", daysSinceListingOnMarket=" + daysSinceListingOnMarket +
                ", listedDateMinUtcTimeZoneString='" + listedDateMinUtcTimeZoneString + '\'' +
                ", isNewYorkExperience=" + isNewYorkExperience +
                ", moveInDateMin=" + moveInDateMin +
                ", moveInDateMax=" + moveInDateMax +
                '}';
    }

    /**
     * Removes the feature if present and appends it otherwise, so two calls restore the starting
     * state. It only adds when the feature is absent, so it creates no repeats.
     */
    public SearchFilterBuilder toggleCommunityFeature(final CommunityFeature communityFeature) {
        if (this.communityFeatures.contains(communityFeature)) {
            this.communityFeatures.remove(communityFeature);
        } else {
            this.communityFeatures.add(communityFeature);
        }
        return this;
    }

    /**
     * Formats one point as (latitude,longitude) with no space; build() joins these with commas
     * inside outer parentheses.
     */
    private static class LatLongITranslateToStringInterface implements ArrayHelpers.ITranslateToStringInterface<LatLong> {
        @Override
        public String translate(LatLong o) {
            return "(" + o.getLatitude() + "," + o.getLongitude() + ")";
        }
    }

    /**
     * Feeds every entry to processQueryParam in the map's iteration order, which matters for
     * has_tour and the inverted pending and contingent keys. A malformed value throws before
     * unknown keys are checked. If any key went unrecognised, it throws RuntimeException naming
     * each leftover pair; otherwise it prints the built state to standard output.
     */
    public SearchFilterBuilder(final Map<String, String> map) {
        final Set<String> processedKeys = new HashSet<>();
        for (final String key : map.keySet()) {
            if (this.processQueryParam(key, map.get(key))) processedKeys.add(key);
        }
        if (map.keySet().size() > processedKeys.size()) {
            String rem = "";
            for (String key : map.keySet()) {
                if (processedKeys.contains(key))
                    continue;
                rem = rem + " " + key + "=" + map.get(key);
            }
            // Each leftover pair adds a leading space, so one unknown key foo with value 1 gives
            // "Not fully implemented  foo=1", with two spaces.
            throw new RuntimeException("Not fully implemented " + rem);
        }
        else
            System.out.println("Built Search" + toString());
    }

    /**
     * Builds a SearchFilterBuilder from the query of a Search.
     *
     * @param search the Search whose query is used
     */
    public SearchFilterBuilder(Search search) throws UnknownDataException {
        // A null search throws NullPointerException here, before any field is set.
        this(search.getQuery());
    }

    /**
     * Copies each non-null field of the saved query and leaves defaults for the rest; a null query
     * gives the same state as the no-argument constructor. Unknown names in prop_status or
     * prop_type throw IllegalArgumentException. The statements run top to bottom, so a later one
     * wins wherever setters overlap.
     */
    public SearchFilterBuilder(SavedSearch.Query query) throws UnknownDataException, IllegalArgumentException {
        if (query != null) {
            if (query.getCity() != null) this.setCity(query.getCity());
            if (query.getStateCode() != null) this.setState(query.getStateCode());
            if (query.postal_code != null) this.setPostalCode(query.postal_code);
            // Points are parsed by GeoPolygon.fromString through setPolygonsFromPoints, replacing
            // the default empty polygon list.
            if (query.points != null) setPolygonsFromPoints(query.points);
            if (query.price_min != null) this.setPriceMin(Parsers.parseInteger(query.price_min));
            if (query.price_max != null) this.setPriceMax(Parsers.parseInteger(query.price_max));
            if (query.beds_min != null) this.setBedsMin(Parsers.parseInteger(query.beds_min));
            if (query.beds_max != null) this.setBedsMax(Parsers.parseInteger(query.beds_max));
            if (query.sort != null) this.setSort(query.sort);
            if (query.radius != null) this.setRadius(Parsers.toFloat(query.radius, null));
            if (query.county != null) this.setCounty(query.county);
            if (query.neighborhood != null) this.setNeighbourhood(query.neighborhood);
            if (query.mls_id != null) this.setMlsId(query.mls_id);
            if (query.baths_min != null) this.setBathsMin(Parsers.parseInteger(query.baths_min));
            if (query.baths_max != null) this.setBathsMax(Parsers.parseInteger(query.baths_max));
            if (query.sqft_min != null) this.setMinimumHomeSize(HomeSize.getHomeSizeByValue(Parsers.parseInteger(query.sqft_min)));
            if (query.sqft_max != null) this.setMaximumHomeSize(HomeSize.getHomeSizeByValue(Parsers.parseInteger(query.sqft_max)));
            if (query.lot_sqft_min != null) this.setMinimumLotSize(LotSize.getLotSizeByValue(Parsers.parseInteger(query.lot_sqft_min)));
            if (query.lot_sqft_max != null) this.setMaximumLotSize(LotSize.getLotSizeByValue(Parsers.parseInteger(query.lot_sqft_max)));
            if (query.age_min != null) this.setMinimumHomeAge(HomeAge.findByValue(Parsers.parseInteger(query.age_min)));
            if (query.age_max != null) this.setMaximumHomeAge(HomeAge.findByValue(Parsers.parseInteger(query.age_max)));
            // Runs before listed_date_min below, so an explicit listed_date_min replaces the date
            // this line derives.
            if (query.days_on_market != null) this.setDaysSinceListingOnMarket(DaysSinceListingOnMarketFeature.findByValue(query.days_on_market));
            if (query.prop_type != null) this.setPropertyTypes(toPropertyType(query.prop_type));
            if (query.prop_status != null) this.setPropertyStatus(PropertyStatus.valueOf(query.prop_status));
            if (query.reduced != null) this.setPriceReduced(Parsers.toBoolean(query.reduced));
            if (query.is_new_construction != null) this.setIsNewConstruction(Parsers.toBoolean(query.is_new_construction));
            if (query.is_promotion_present != null) this.setIsPromotionPresent(Parsers.toBoolean(query.is_promotion_present));
            if (query.is_new_plan != null) this.setIsNewHomePlan(Parsers.toBoolean(query.is_new_plan));
            if (query.no_hoa_fee != null) this.setNoHoaFee(Parsers.toBoolean(query.no_hoa_fee));
            if (query.hoa_fee_max != null) this.setHoaMaxFee(Double.parseDouble(query.hoa_fee_max));
            if (query.hoa_fee_optional != null) this.setHoaFeeOptional(Double.parseDouble(query.hoa_fee_optional));
            if (query.is_recently_sold != null) this.setIsRecentlySold(Parsers.toBoolean(query.is_recently_sold));
            // Inverted as in processQueryParam: a true is_pending means pending listings are not
            // excluded.
            if (query.is_pending != null) this.setExcludePending(!Parsers.toBoolean(query.is_pending));
            if (query.is_contingent != null) this.setExcludeContingent(!Parsers.toBoolean(query.is_contingent));
            if (query.is_foreclosure != null) this.setIsForeclosure(Parsers.toBoolean(query.is_foreclosure));
            if (query.hide_foreclosure != null) this.setHideForeclosure(Parsers.toBoolean(query.hide_foreclosure));
            if (query.is_senior_community != null) this.setIsSeniorCommunity(Parsers.toBoolean(query.is_senior_community));
            if (query.hide_senior_community != null) this.setHideSeniorCommunity(Parsers.toBoolean(query.hide_senior_community));
            if (query.is_matterports != null) this.setMatterport(Parsers.toBoolean(query.is_matterports));
            if (query.has_virtual_tour != null) this.setVirtualTour(Parsers.toBoolean(query.has_virtual_tour));
            // Applied after is_matterports and has_virtual_tour, so a true has_tour overrides a
            // false in either of them.
            if (query.has_tour != null) this.setTour(Parsers.toBoolean(query.has_tour));
            if (query.recently_removed_from_mls != null) this.setRecentlyRemovedFromMls(Parsers.toBoolean(query.recently_removed_from_mls));
            if (query.listed_date_min != null) this.setListedDateMinUtcTimeZoneString(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(query.listed_date_min));
            // Assigned directly, which replaces the list object and skips addCommunityFeature's
            // duplicate check.
            if (query.mapi_community_features != null) this.communityFeatures = toCommunityFeatures(query.mapi_community_features);
            if (query.school_district_id != null) this.schoolDistrictId = query.school_district_id;
            if (query.school_id != null) this.schoolId = query.school_id;
            if (query.school_name != null) this.schoolName = query.school_name;
            if (query.school_district_name != null) this.schoolDistrictName = query.school_district_name;
            if (query.move_in_date_min != null) moveInDateMin = query.move_in_date_min;
            if (query.move_in_date_max != null) moveInDateMax = query.move_in_date_max;
            // The saved query's geoType becomes areaType, which build() passes to SearchFilter
            // unchanged.
            if (query.geoType != null) areaType = query.geoType;
            if (query.slugId != null) slugId = query.slugId;
            if (query.citySlugId != null) citySlugId = query.citySlugId;
        }
    }
}
