/*
 * Turns a search-results URL into a SearchFilter. URL2Search may rewrite the URL, strips
 * characters that URI parsing rejects, splits the path and merges school, district, university and
 * park segments. It then feeds each segment, or each segment of a searchpath query parameter, to
 * every processor that scores it above zero. Query parameters add a sort segment, a map viewport,
 * a saved search id and a street value to the same SearchFilterBuilder, which is built once at the
 * end. The processor list, rental or for-sale, comes from SrpPathProcessors.
 */
package com.belvelix.realtor_core.javalib.search;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilter;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.search.processors.StreetPathProcessor;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.realtor_core.utils.UrlUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class UrlSearchHelper {

    /**
     * Sort parameter names. handleQueryStringSort turns "sby=x" into a "sby-x" segment so that the
     * path processors handle sorting like any other segment.
     */
    private static String NON_RENTALS_SORT_BY_KEY = "sby";
    private static String RENTALS_SORT_BY_KEY = "rntsby";

    public static SearchFilter URL2Search(String url) {
        // HACK: clean url
        url = url.trim();

        final SearchFilterBuilder builder = new SearchFilterBuilder();

        String decodedUrl = url;
        // The rewrite runs only when both tokens appear; any other URL is used as trimmed.
        if(url.contains("Move-rdc")&& url.contains("since-")){
            decodedUrl = SrpPathProcessors.getBrazeSpecificDecodedUrl(url);
        }

        if (Strings.isNullOrEmpty(decodedUrl)) {
            return builder.build();
        }

        final boolean rentalUrl = SrpPathProcessors.isRentalUrl(decodedUrl);
        final List<ISrpPathProcessor> unknownProcessors = rentalUrl ? SrpPathProcessors.getRentalProcessors()
                : SrpPathProcessors.getForSaleProcessors();

        final String[] backUpUriPath;

        // HACK - remove {}|\^~[]` in case string is not parseable. nothing we can do with the parameter
        String cleanedUri = decodedUrl.replace("{", "")
                .replace("}", "")
                .replace("|", "")
                .replace("\\", "")
                .replace("^", "")
                .replace("~", "")
                .replace("[", "")
                .replace("]", "")
                .replace("`", "");

        String[] uriPath;

        try {
            uriPath = URI.create(cleanedUri).getPath().split("/");
        } catch (IllegalArgumentException e) {
            // hack
            String tempUriPath = "";
            // Only URLs with spaces and an "/age-" segment get a retry with spaces turned into
            // "+". Any other parse failure leaves a single empty segment, so no path filter is
            // applied, though query parameters are still read.
            if (cleanedUri.contains(" ") && cleanedUri.contains("/age-")) {
                tempUriPath = URI.create(cleanedUri.replace(" ", "+")).getPath();
            }
            RealtorLog.e(e);
            uriPath = tempUriPath.split("/");
        }

        //Set slug ID
        builder.setSlugId(SlugIdUtils.INSTANCE.getSlugId(url));
        builder.setCitySlugId(SlugIdUtils.INSTANCE.getCitySlugId(url));

        backUpUriPath = uriPath;

        // for schools, district, university and park the preceding name, keyword and id are combined into one segment
        uriPath = replaceAndCombineSchoolsKeywordAndSchoolNameAndSchoolId(backUpUriPath, "schools");
        uriPath = replaceAndCombineSchoolsKeywordAndSchoolNameAndSchoolId(uriPath, "district");
        uriPath = replaceAndCombineSchoolsKeywordAndSchoolNameAndSchoolId(uriPath, "university");
        uriPath = replaceAndCombineSchoolsKeywordAndSchoolNameAndSchoolId(uriPath, "park");


        //Hyphen the city names with spaces
        for (int i = 0; i < uriPath.length; i++) {
            // Only segments with both "_" and a space change: "New York_NY" becomes "New-York_NY".
            if (uriPath[i].contains("_") && uriPath[i].contains(" "))
                uriPath[i] = uriPath[i].replaceAll("\\s+", "-");
        }

        // Copied into an ArrayList because handleQueryStringSort appends to it, and a list from
        // Arrays.asList cannot grow.
        final List<String> backupPath = new ArrayList<String>(Arrays.asList(uriPath));
        List<String> queryUrl = backupPath;

        Map<String, String> params = null;
        params = UrlUtils.getQueryParametersKV(cleanedUri);
        // A searchpath parameter replaces the URL path entirely as the source of segments; the
        // merge and hyphen steps above are not applied to its value.
        if (params.containsKey(SrpPathProcessors.QUERYSTRING_PARAMETER)) {
            String preparedPathFromQuery = params.get(SrpPathProcessors.QUERYSTRING_PARAMETER);
            queryUrl = new ArrayList<String>(Arrays.asList(preparedPathFromQuery.split("/")));
        }

        //Passing QueryStrings related to Sort is also added in path segments
        handleQueryStringSort(queryUrl, params);
        //Handle QueryStrings related to Map View port and other query strings
        handleQueryStringViewport(params, builder);
        handleQueryStringSearchId(params, builder);
        // The position passed on counts empty elements, so with a leading "/" the first real
        // segment is at 1. The appended sort segment comes last.
        for (int i = 0; i < queryUrl.size(); i++) {
            if (!Strings.isNullOrEmpty(queryUrl.get(i))) {
                applyMatches(queryUrl.get(i), i, builder, unknownProcessors);
            }
        }
        // Runs after every segment is applied, so location fields set by processors are available
        // to the New York check.
        builder.setNewYorkExperience(SrpPathProcessors.isNewYorkSearch(builder));

        // special case for rentals - set prop status here in case no location is set
        if (rentalUrl) {
            // Placed after path processing, so for rental URLs this is the last property-status
            // write before build.
            builder.setPropertyStatus(PropertyStatus.for_rent);
        }

        // handle street ID separately
        applyQueries(params, builder);

        return builder.build();
    }

    /**
     * Unlike the ranking in SrpPathProcessors, every processor scoring above zero applies the
     * segment, in list order. A segment that no processor accepts is retried as "street-" plus the
     * segment with a new StreetPathProcessor, and applied only if that scores above zero. Scoring
     * errors are logged and count as no match; errors from apply in the first loop are not caught
     * here.
     */
    private static void applyMatches(String uriPathPart, int position, SearchFilterBuilder builder, List<ISrpPathProcessor> unknownProcessors) {
        if (Strings.isNullOrEmpty(uriPathPart)) return;

        List<ISrpPathProcessor> bestApps = new ArrayList<>();
        for (ISrpPathProcessor unknown : unknownProcessors) {
            try {
                int score = unknown.getScore(uriPathPart, position);
                if (score > 0) {
                    bestApps.add(unknown);
                }
            } catch (Throwable e) {
                RealtorLog.e(e);
            }
        }
        for (ISrpPathProcessor bestApp : bestApps) {
            bestApp.apply(uriPathPart, builder);
        }
        // no processor matched, try the segment as a street
        if (bestApps.isEmpty()) {
            if (uriPathPart.isEmpty()) {
                return;
            }
            uriPathPart = "street-" + uriPathPart;
            ISrpPathProcessor streetLocationProcessor = new StreetPathProcessor();
            try {
                int score = streetLocationProcessor.getScore(uriPathPart, position);
                if (score > 0) {
                    streetLocationProcessor.apply(uriPathPart, builder);
                }
            } catch (Throwable e) {
                RealtorLog.e(e);
            }
        }

    }

    /**
     * The street query parameter is stored through setNeighbourhood, after all path segments have
     * been applied.
     */
    private static void applyQueries(Map<String, String> map, SearchFilterBuilder builder) {
        if (map.containsKey("street")) {
            builder.setNeighbourhood(map.get("street"));
        }
    }

    private static void handleQueryStringSearchId(Map<String, String> map, SearchFilterBuilder builder) {
        try {
            if (map.containsKey("saved_search_id")) {
                String searchId = map.get("saved_search_id");
                builder.setSavedSearchId(searchId);
            }
        } catch (Exception e) {
            RealtorLog.e(e);
        }
    }

    /**
     * Adds at most one segment: "sby-value" when sby is non-empty, otherwise "rntsby-value" when
     * rntsby is. When both are present sby wins, and keys with empty values add nothing.
     */
    private static void handleQueryStringSort(List<String> uriParts, Map<String, String> queryParams) {
        if (queryParams.containsKey(NON_RENTALS_SORT_BY_KEY) || queryParams.containsKey(RENTALS_SORT_BY_KEY)) {
            StringBuilder sortByValue = new StringBuilder();
            if (Strings.isNonEmpty(queryParams.get(NON_RENTALS_SORT_BY_KEY))) {
                sortByValue.append(NON_RENTALS_SORT_BY_KEY).append("-").append(queryParams.get(NON_RENTALS_SORT_BY_KEY));
            } else if (Strings.isNonEmpty(queryParams.get(RENTALS_SORT_BY_KEY))) {
                sortByValue.append(RENTALS_SORT_BY_KEY).append("-").append(queryParams.get(RENTALS_SORT_BY_KEY));
            } else {
                return;
            }
            uriParts.add(sortByValue.toString());
        }
    }

    /**
     * Expects pos as five comma-separated numbers in the order lon1, lon2, lat1, lat2, home count,
     * for example "-74.1,-73.9,40.6,40.8,50". Fewer values or a bad number is logged and no
     * viewport is set, since the setter is reached only after all five parse.
     */
    private static void handleQueryStringViewport(Map<String, String> queryParams, SearchFilterBuilder builder) {
        try {
            if (queryParams.containsKey("pos")) {
                String posString = queryParams.get("pos");
                String[] posValues = posString.split(",");

                final double lon1 = Double.valueOf(posValues[0]);
                final double lon2 = Double.valueOf(posValues[1]);
                final double lat1 = Double.valueOf(posValues[2]);
                final double lat2 = Double.valueOf(posValues[3]);
                final int numHomes = Integer.valueOf(posValues[4]);

                builder.setVisibleRegion(lon1, lon2, lat1, lat2, numHomes);
            }

        } catch (Exception e) {
            RealtorLog.e(e);
        }
    }
    /**
     * Only the first occurrence of the keyword is merged. When the keyword is absent or is the last
     * element, the input array is returned as is; otherwise the result is a new array one element
     * shorter.
     */
    private static String[] replaceAndCombineSchoolsKeywordAndSchoolNameAndSchoolId(final String[] uriPath, String replaceWith) {
        final List<String> tempPath = new ArrayList<String>(Arrays.asList(uriPath));
        if (tempPath.contains(replaceWith)) {
            int index1 = tempPath.indexOf(replaceWith);
            if (index1 + 1 >= tempPath.size()) {
                return uriPath;
            }
            String preceedingSchoolName = tempPath.get(index1 - 1);
            // For example ["", "Lincoln-High", "schools", "123"] becomes ["", "Lincoln-High",
            // "Lincoln-High-schools-123"]. The preceding name stays in place, the keyword slot
            // takes the combined value and the id slot is removed.
            String replaceString = preceedingSchoolName + "-" + replaceWith + "-" + tempPath.get(index1 + 1);
            tempPath.set(index1, replaceString);
            tempPath.remove(index1 + 1);
            return tempPath.toArray(new String[tempPath.size()]);
        }
        return uriPath;
    }



}
