/*
 * Classifies search-results URLs and chooses the path processors that read them. A fixed enum
 * pairs each ISrpPathProcessor instance with a rental flag and a for-sale flag, and the two
 * getters filter it in declaration order. That order is the order in which callers try and apply
 * processors. A URL is first accepted by isValidSearchUri, then routed to the rental or for-sale
 * list by isRentalUrl, then split into path segments, and each segment is scored against every
 * processor in that list. A segment that no processor scores above zero counts as unrecognized.
 * Helpers also rewrite a decoded URL that carries the Move-rdc token, score feature segments
 * against WebFilter names, and decide New York handling from a SearchFilterBuilder.
 */
package com.belvelix.realtor_core.javalib.search;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.location.NYCLocationChecker;
import com.belvelix.realtor_core.javalib.model.constants.SrpRoots;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.search.processors.BathsPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.BedsPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.BuilderPromotionsPathProcessorImpl;
import com.belvelix.realtor_core.javalib.search.processors.BuildingFlagPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.CityPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.CommunityLotFeaturesPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.CountyPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.DaysOnMarketPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.ForSaleRootPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.ForeclosurePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.HeatingCoolingTypeSalePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.HideForeclosurePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.HideNewConstructionPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.HidePendingContingentPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.HideSeniorCommunityPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.HomeAgePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.HomeSizePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.LocationPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.LotSizePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.MoveInDateRentPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.NearMePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.NeighbourhoodPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.NewConstructionPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.NewListingsPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.NewYorkAmenityFeatureRentPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.NewYorkAmenityFeatureSalePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.NoPropertyStatusPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.OpenHousePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.ParkPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.ParkingTypeSalePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PetPolicyPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PointsPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PricePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PriceReducedPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PropertyFeatureRentPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PropertyFeatureSalePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PropertyIdPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PropertyRecordRootPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.PropertyTypePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.RadiusPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.RecentlySoldRootPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.RentalsRootPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.SavedSearchIdPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.SchoolDistrictPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.SchoolPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.SeniorCommunityPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.SincePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.SortPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.StatePathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.StreetPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.ThreeDTourPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.TourPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.UniversityPathProcessor;
import com.belvelix.realtor_core.javalib.search.processors.ZipPathProcessor;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.realtor_core.utils.UrlUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SrpPathProcessors {

    public static final String PATH_IDENTIFIER_SINCE = "since-";
    /**
     * Score that getFeaturePathProcessingScore returns on a match; the scoring loops in this
     * package treat any value above zero as a match.
     */
    public static final int SUCCESS_NORMAL = 200;
    /**
     * Token that getBrazeSpecificDecodedUrl replaces with HTTPS; UrlSearchHelper only calls that
     * method when the URL also contains "since-".
     */
    public static final String MOVE_RDC = "Move-rdc";
    public static final String HYPEN = "-";
    /**
     * Query parameter name. When it is present, isValidSearchUri accepts the URL outright and
     * UrlSearchHelper reads path segments from its value instead of the URL path.
     */
    public static final String QUERYSTRING_PARAMETER = "searchpath";
    public static final String FEATURE_PREFIX = "features-";
    public static final String NO_PROP_STATUS = "no-prop-status";
    public static final String HTTPS = "https";
    public static final String UNDERSCORE = "_";
    /**
     * Feature codes in a "features-" segment are fixed two-character units, read from the part at
     * index 1 of the hyphen split, which is the text right after "features-" only when the segment
     * starts with that prefix.
     */
    public static final int FEATURE_ABBR_LENGTH = 2;
    public static final int FEATURE_ABBREVIATIONS_POSITION = 1;

    /**
     * Registry of every path processor. Each constant holds one processor instance, created once
     * when the enum loads, plus flags for the rental and for-sale lists; a processor may be in one
     * list or both. Declaration order is the iteration order of both lists, it decides ties when
     * segments are ranked, and it is the order in which matching processors apply their values to
     * a builder.
     */
    enum PathProcessors {
        FOR_SALE_ROOT_PROCESSOR(new ForSaleRootPathProcessor() , false, true),
        RECENTLY_SOLD_PROCESSOR(new RecentlySoldRootPathProcessor() , false, true),
        RENTAL_ROOT_PROCESSOR(new RentalsRootPathProcessor() , true, false),
        PROPERTY_RECORD_ROOT_PROCESSOR(new PropertyRecordRootPathProcessor(),false, true),
        POLYGON_PATH_PROCESSOR(new PointsPathProcessor() , true, true),
        CITY_PATH_PROCESSOR(new CityPathProcessor() , true, true),
        STATE_PATH_PROCESSOR(new StatePathProcessor() , true, true),
        NEIGHBORHOOD_PROCESSOR(new NeighbourhoodPathProcessor() , true, true),
        ZIP_PROCESSOR(new ZipPathProcessor() , true, true),
        COUNTY_PROCESSOR(new CountyPathProcessor() , true, true),
        TOUR_PROCESSOR(new TourPathProcessor() , false, true),
        THREE_D_TOUR_PROCESSOR(new ThreeDTourPathProcessor() , true, true),
        DAYS_ON_MARKET_PROCESSOR(new DaysOnMarketPathProcessor(),true, true),
        PRICE_PROCESSOR(new PricePathProcessor(),true, true),
        BEDS_PROCESSOR(new BedsPathProcessor(),true, true),
        BATHS_PROCESSOR(new BathsPathProcessor() , true, true),
        NEW_CONSTRUCTION_PROCESSOR(new NewConstructionPathProcessor() , false, true),
        BUILDER_PROMOTIONS_PROCESSOR(new BuilderPromotionsPathProcessorImpl() , false, true),
        NEW_LISTING_PROCESSOR(new NewListingsPathProcessor() , true, true),
        PRICE_REDUCED_PROCESSOR(new PriceReducedPathProcessor() , true,true),
        HIDE_PENDING_CONTINGENT_PROCESSOR(new HidePendingContingentPathProcessor(),false, true),
        OPEN_HOUSE_PROCESSOR(new OpenHousePathProcessor(),true,true),
        FORECLOSURE_PROCESSOR(new ForeclosurePathProcessor(),false,true),
        HIDE_FORECLOSURE_PROCESSOR(new HideForeclosurePathProcessor(), false, true),
        COMMUNITY_LOT_FEATURES_PROCESSOR(new CommunityLotFeaturesPathProcessor(),false,true),
        HEATING_COOLING_FEATURE_SALE(new HeatingCoolingTypeSalePathProcessor(), false, true),
        PARKING_FEATURE_SALE(new ParkingTypeSalePathProcessor(), false, true),
        PROPERTY_FEATURE_SALE(new PropertyFeatureSalePathProcessor(), false, true),
        PROPERTY_FEATURE_RENT(new PropertyFeatureRentPathProcessor(), true, false),
        NEW_YORK_AMENITY_FEATURE_SALE(new NewYorkAmenityFeatureSalePathProcessor(), false, true),
        NEW_YORK_AMENITY_FEATURE_RENT(new NewYorkAmenityFeatureRentPathProcessor(), true, false),
        PROPERTY_TYPE_PROCESSOR(new PropertyTypePathProcessor() ,true, true),
        HOME_SIZE_PROCESSOR(new HomeSizePathProcessor(),true, true),
        LOT_SIZE_PROCESSOR(new LotSizePathProcessor(),true, true),
        HOME_AGE_PROCESSOR(new HomeAgePathProcessor(),true, true),
        LOCATION_PROCESSOR(new LocationPathProcessor(),true, true),
        RADIUS_PROCESSOR(new RadiusPathProcessor(),true, true),
        SORT_PROCESSOR(new SortPathProcessor(),true, true),
        HIDE_NEW_CONSTRUCTION_PROCESSOR(new HideNewConstructionPathProcessor(),false, true),
        PET_POLICY_PROCESSOR(new PetPolicyPathProcessor(),true, false),
        SINCE_PROCESSOR(new SincePathProcessor(),true, true),
        NO_PROP_STATUS_PROCESSOR(new NoPropertyStatusPathProcessor(),true, true),
        PROPERTY_ID_PROCESSOR(new PropertyIdPathProcessor(),true, true),
        IS_BUILDING_PROCESSOR(new BuildingFlagPathProcessor(),true, true),
        SAVED_SEARCH_ID_PROCESSOR(new SavedSearchIdPathProcessor(),true, true),
        SCHOOL_ID_PROCESSOR(new SchoolPathProcessor(), true, true),
        SCHOOL_DISTRICT_ID_PROCESSOR(new SchoolDistrictPathProcessor(), true, true),
        SENIOR_COMMUNITY_PROCESSOR(new SeniorCommunityPathProcessor(),false, true),
        HIDE_SENIOR_COMMUNITY_PROCESSOR(new HideSeniorCommunityPathProcessor(),false, true),
        MOVE_IN_DATE_RENT_PROCESSOR(new MoveInDateRentPathProcessor(),true,false),
        UNIVERSITY_SEARCH_PROCESSOR(new UniversityPathProcessor(), true, true),
        STREET_PATH_PROCESSOR(new StreetPathProcessor(), true, true),
        PARK_PATH_PROCESSOR(new ParkPathProcessor(), true, true),
        NEAR_ME_PROCESSOR(new NearMePathProcessor() , false, true),
        ;

        final ISrpPathProcessor pathProcessor;
        /**
         * True puts the processor in getRentalProcessors; isForSale does the same for
         * getForSaleProcessors.
         */
        final boolean isRental;
        final boolean isForSale;

        PathProcessors(ISrpPathProcessor obj, boolean isRental, boolean isForSale) {
            this.pathProcessor = obj;
            this.isRental = isRental;
            this.isForSale = isForSale;
        }
    }

    /**
     * Builds a new list on each call holding the processors flagged isRental, in enum order. The
     * list belongs to the caller, but the processor objects in it are the same enum-held instances
     * on every call.
     */
    public static List<ISrpPathProcessor> getRentalProcessors() {
        List<ISrpPathProcessor> rentalPathProcessorList = new ArrayList<>();
        for (PathProcessors processorEnum : PathProcessors.values()) {
            if (processorEnum.isRental) {
                rentalPathProcessorList.add(processorEnum.pathProcessor);
            }
        }
        return rentalPathProcessorList;
    }

    /**
     * For-sale counterpart of getRentalProcessors, with the same ordering and the same shared
     * instances.
     */
    public static List<ISrpPathProcessor> getForSaleProcessors() {
        List<ISrpPathProcessor> forSalePathProcessorList = new ArrayList<>();
        for (PathProcessors processorEnum : PathProcessors.values()) {
            if (processorEnum.isForSale) {
                forSalePathProcessorList.add(processorEnum.pathProcessor);
            }
        }
        return forSalePathProcessorList;
    }

    /**
     * Splits the URI path on "/". A path starting with "/" yields an empty first element, so real
     * segments start at index 1, and those indices are the positions handed to getScore. Null or
     * empty input, an unparseable URL and a URL with no path all give an empty array; for the last
     * case URI.getPath returns null for opaque URIs and the split throws.
     */
    private static String[] getPathSegments(final String url) {
        if (Strings.isNullOrEmpty(url)) {
            return new String[]{};
        }

        try {
            return URI.create(url).getPath().split("/");
        } catch (Exception e) {
            RealtorLog.e(e);
        }

        return new String[]{};
    }

    /**
     * True only when the URL passes isValidSearchUri and either carries a searchpath parameter, or
     * has a parseable path in which every non-empty segment is scored above zero by some processor
     * of the matching list.
     */
    public static boolean isSearchUrlUnderstoodFully(final String url) {
        if (Strings.isNullOrEmpty(url)) {
            return false;
        }
        if(!isValidSearchUri(url)){
            return false;
        }
        List<String> unrecognizedPathSegments = getRecognizedOrUnRecognizedSearchUrlPathSegments(url, false);
        System.out.println(unrecognizedPathSegments.toString());
        // A searchpath URL is accepted without checking its own path segments, because
        // UrlSearchHelper takes the segments from that parameter's value.
        if (url.contains(QUERYSTRING_PARAMETER)) {
            // Delegated to searchpath
            return true;
        }
        try {
            // A null path means an opaque URI; IllegalArgumentException means URI.create rejected
            // the string.
            if (URI.create(url).getPath() == null) {
                return false;
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        return unrecognizedPathSegments.size() > 0 ? false : true;
    }

    /**
     * Returns either the segments that some processor scores above zero (recognized true) or the
     * segments that none does (recognized false), in path order with duplicates kept. Empty
     * segments are skipped. Invalid or empty URLs give Collections.emptyList, which cannot be
     * modified.
     */
    public static List<String> getRecognizedOrUnRecognizedSearchUrlPathSegments(String url, boolean recognized) {

        List<String> recognizedPathSegments = Lists.newArrayList();
        List<String> unRecognizedPathSegments = Lists.newArrayList();
        if (Strings.isNullOrEmpty(url)) {
            return Collections.emptyList();
        }

        if(!isValidSearchUri(url)){
            return Collections.emptyList();
        }

        final String[] uriPath = getPathSegments(url);
        final List<ISrpPathProcessor> unknownProcessors = isRentalUrl(url) ? getRentalProcessors() : getForSaleProcessors();

        // i also counts the skipped empty elements, so it is the raw index in the split path, not
        // a count of real segments.
        for (int i = 0; i < uriPath.length; i++) {
            if (Strings.isNullOrEmpty(uriPath[i])) {
                continue;
            }
            ISrpPathProcessor bestApp = null;
            for (ISrpPathProcessor unknown : unknownProcessors) {
                try {
                    int score = unknown.getScore(uriPath[i], i);
                    if (score <= 0) {
                        continue;
                    }
                    // The current best is re-scored rather than cached, and only a strictly higher
                    // score replaces it, so ties keep the processor declared first. Only whether
                    // bestApp ends up non-null affects what this method returns.
                    if (bestApp == null || bestApp.getScore(uriPath[i], i) < score) {
                        bestApp = unknown;
                    }
                } catch (Throwable e) {
                    // A processor that throws while scoring is logged and skipped for this
                    // segment; the other processors are still tried.
                    RealtorLog.e(e);
                }
            }
            if (bestApp != null && recognized) {
                recognizedPathSegments.add(uriPath[i]);
            }  else if(bestApp == null && !recognized){
                unRecognizedPathSegments.add(uriPath[i]);
            }

        }

        // The list that was not asked for stays empty, because each branch above fills only the
        // requested one.
        return (!recognized) ? unRecognizedPathSegments : recognizedPathSegments;
    }

    /**
     * Decodes the URL with UrlUtils.getDecodedUrl, then rewrites it so it parses as a URI with
     * underscore-joined location parts. Move-rdc becomes https, ", " and then "," become "_", and
     * each run of whitespace becomes one "-". Returns null when decoding yields null or empty.
     */
    public static String getBrazeSpecificDecodedUrl(String url){
        String decodedUrl = UrlUtils.getDecodedUrl(url);
        if (Strings.isNullOrEmpty(decodedUrl)) {
            return null;
        }

        if (decodedUrl.contains(MOVE_RDC)) {
            decodedUrl = decodedUrl.replace(MOVE_RDC, HTTPS);
        }
        // Comma-space is replaced before single commas. Otherwise "Austin, TX" would turn into
        // "Austin_ TX" and then "Austin_-TX" instead of "Austin_TX".
        if (decodedUrl.contains(", ")){
            decodedUrl = decodedUrl.replaceAll(", ", UNDERSCORE);
        }
        if (decodedUrl.contains(",")) {
            decodedUrl = decodedUrl.replaceAll(",", UNDERSCORE);
        }
        if (decodedUrl.contains(" ")) {
            // Runs after the comma steps, so only spaces that were not part of ", " remain to be
            // hyphenated.
            decodedUrl = decodedUrl.replaceAll("\\s+", HYPEN);
        }
        return decodedUrl;
    }


    /**
     * These are substring checks anywhere in the string, so a host, path or query containing one
     * of these words marks the URL as a rental, provided isValidSearchUri accepts it first.
     */
    public static boolean isRentalUrl(String url) {
        return isValidSearchUri(url) &&
                (url.contains("apartments") || url.contains("rentals")
                        || url.contains("homesforrent"));
    }

    /**
     * Returns SUCCESS_NORMAL when the segment matches any filter, else 0. A segment containing
     * "features-" is first read as two-character codes, and each code is compared with the
     * filters' short names; for "features-abcd" the codes are "ab" and "cd", and an odd trailing
     * character is ignored. If no code matches, the segment also matches when it contains any
     * filter's non-empty long name as a substring.
     */
    public static int getFeaturePathProcessingScore(String searchPath, List<WebFilter> filterList){
            if(searchPath.contains(FEATURE_PREFIX)){
                String[] splits = searchPath.split(HYPEN);
                String abbreviations = splits[FEATURE_ABBREVIATIONS_POSITION];
                // An empty code part, as in "features--ab", returns 0 at once, so the long-name
                // check below is skipped for such segments.
                if(Strings.isNullOrEmpty(abbreviations)) return 0;
                //Visit each feature saved in the set.
                for(int i=0; i<abbreviations.length()/FEATURE_ABBR_LENGTH; i++){
                    try{
                        // Pass i reads characters 2i up to 2i+2; on "abcd", i=1 reads "cd". The
                        // loop bound of length/2 keeps this within the string.
                        String subCat = abbreviations.substring(i*FEATURE_ABBR_LENGTH , (i*FEATURE_ABBR_LENGTH)+FEATURE_ABBR_LENGTH);
                        for(WebFilter filter : filterList){
                            String shortName =filter.getShortName();
                            if(Strings.isNonEmpty(shortName) && shortName.equals(subCat)){
                                return SUCCESS_NORMAL;
                            }
                        }
                    }catch (Exception ex){
                        //Suppress this section as it's not a valid check and hence it will throw Index out-of-bounds due to wrong string
                        //split.
                    }

                }
            }
        // This long-name fallback runs for segments without the feature prefix, and for prefixed
        // segments whose codes matched nothing.
        for (WebFilter filter : filterList) {
            String longName = filter.getLongName();
            if(Strings.isNonEmpty(longName) && searchPath.contains(longName))return SUCCESS_NORMAL;
        }
        return 0;
    }

    /**
     * The order of checks matters. A searchpath URL is accepted even when it is a rental details
     * URL. Rental details pages are rejected before the homesforrent and base checks could accept
     * them. Any other URL needs ".com/" followed by one of SrpRoots.VALID_SRP_BASES somewhere in
     * the string.
     */
    public static boolean isValidSearchUri(String url) {

        if (url.contains("searchpath")) {
            return true;
        }

        // rental details
        if (url.contains(".com/rentals/details")) {
            return false;
        }

        if (url.contains("homesforrent")) {
            return true;
        }

        for (String nonSrp : SrpRoots.VALID_SRP_BASES) {
            if (url.contains(".com/" + nonSrp)) {
                return true;
            }
        }
        return false;

    }

    /**
     * An explicit New York flag on the builder wins. Otherwise the answer is computed from the
     * builder's city, county, state and postal code, so it depends on those fields already being
     * filled.
     */
    public static boolean isNewYorkSearch(SearchFilterBuilder builder) {
        //got some hints check if we have geo info yet
        if (builder.isNewYorkExperienceSet()) {
            return builder.isNewYorkExperience();
        }
        //do a quick calc
        return NYCLocationChecker.isNewYorkExperience(builder.getCity(),
                builder.getCounty(),
                builder.getState(),
                builder.getPostalCode());
    }

    /**
     * Whole-string match of one or more digits 0-9; an empty string gives false.
     */
    public static boolean isNumeric(String s) {
        return s.matches("\\d+");
    }

}
