package com.belvelix.legacyAnalytics.util;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.SourceTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.utils.ListingUtil;
import com.belvelix.realtor_core.models.moveanalytictracking.AppLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor_core.utils.Strings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * Mainly responsible to create string formatting and snippets specific to our
 * tracking requirements which is a flexible (deviate) & need ad-hoc analytics.
 */
public class TrackingValueUtil {
    public static final String SCHEMA = "schema";
    public static final String UNKNOWN = "unknown";
    private static final int MAX_SEARCH_FILTER_CHAR_LENGTH = 200;

    private TrackingValueUtil() {

    }

    /**
     * Encode campaign string for Push Notifications and deep links.
     */
    public static String campaignFormatter(String campaign, Source source, String sourceType, String subSourceType) {
        // An existing campaign is returned unchanged; one is built only when none is given, and
        // sources other than push and deep link give back null.
        if (campaign == null && source != null) {
            if (source.equals(Source.PUSH_NOTIFICATION)) {
                campaign = "push_" + LegacyStringKeyConverters.notificationSourceTypeConverter(sourceType);
                // Push campaigns read "push_<type>" or "push_<type>_<subtype>" when a subtype is
                // present.
                if (Strings.isNonEmpty(subSourceType)) {
                    campaign += "_" + LegacyStringKeyConverters.notificationSourceTypeConverter(subSourceType);
                }
            } else if (source.equals(Source.DEEP_LINK)) {
                campaign = SCHEMA + "." + AppLaunchSource.DEEP_LINK.getValue();
            }
        }
        return campaign;
    }

    /**
     * Iterates through all properties adding the community_id, rank to the string built that it returns
     * Checks for duplicate entries of the community_id before adding
     */
    public static String communityIdBasicFormatter(List<RealtyEntity> properties) {
        // Output is "id:rank" pairs joined by commas, for example "101:1,205:3". An empty string
        // means no property qualified or the list was null.
        StringBuilder commIdFormatted = new StringBuilder();
        if (properties != null) {
            for (RealtyEntity s : properties) {
                if (s != null) {
                    if (s.prop_status == PropertyStatus.for_rent && s.community_id != null) {
                        // Unlike the showcase variant, rank is not checked here, so ranks of zero
                        // or below are still written.
                        if (!s.is_showcase) {
                            // Only the first entry for an id is kept, so a later duplicate with a
                            // different rank is dropped.
                            if (!stringBuilderContainsId(commIdFormatted, s.community_id.toString())) {
                                commIdFormatted.append(s.community_id).append(":").append(s.rank).append(",");
                            }
                        }
                    }
                }
            }

            commIdFormatted = removeLastCharacter(commIdFormatted);
        }

        return commIdFormatted.toString();
    }

    /**
     * Iterates through all properties building a string with the community_id, rank added
     * Checks for duplicate entries of the community_id before adding
     * Only uses is_showcase = true
     */
    public static String communityIdShowcaseFormatter(List<RealtyEntity> properties) {
        StringBuilder commIdFormatted = new StringBuilder();
        if (properties != null) {
            for (RealtyEntity s : properties) {
                if (s != null) {
                    if (s.prop_status == PropertyStatus.for_rent && s.community_id != null) {
                        // Showcase communities are written only with a positive rank.
                        if (s.is_showcase && s.rank > 0) {
                            if (!stringBuilderContainsId(commIdFormatted, s.community_id.toString())) {
                                commIdFormatted.append(s.community_id).append(":").append(s.rank).append(",");
                            }
                        }
                    }
                }
            }

            commIdFormatted = removeLastCharacter(commIdFormatted);
        }

        return commIdFormatted.toString();
    }

    /**
     * Gets the launch click source
     */
    public static String getLaunchClickSource(LdpLaunchSource source) {
        // A null source gives null, not UNKNOWN.
        return source == null ? null : LegacyStringKeyConverters.launchSourceConverter(source.name());
    }

    /**
     * The rank is reported only for list and map-list launches. Every other source, including map
     * view, gives UNKNOWN.
     */
    public static String getRankingOnSrp(Integer ranking, String launchSource) {
        return (ranking != null &&
                (
                        com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.LIST_VIEW.getValue().equals(launchSource) ||
                                com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.MAP_LIST_VIEW.getValue().equals(launchSource)
                )) ? Integer.toString(ranking) : UNKNOWN;
    }

    /**
     * Unlike getRankingOnSrp, map-view launches also keep their search id.
     */
    public static String getSearchId(String launchSource, String searchId) {
        return (com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.LIST_VIEW.getValue().equals(launchSource) ||
                com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.MAP_LIST_VIEW.getValue().equals(launchSource) ||
                com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.MAP_VIEW.getValue().equals(launchSource)) ?
                searchId : UNKNOWN;
    }

    /**
     * A listing counts as advantage when any product contains "listing_owner_lead" as a substring.
     * The property itself must not be null.
     */
    private static boolean isAdvantage(RealtyEntity property) {
        if (property.products != null) {
            for (String p : property.products) {

                if (p != null && p.contains("listing_owner_lead")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the delimited string with all params passed into method occurring in the returned string. Format of return will be p1:p2:p3
     */
    public static String linkNameFormatter(String p1, String p2, String p3) {
        // Java string concatenation writes null arguments as the text "null".
        return p1 + ":" + p2 + ":" + p3;
    }

    /**
     * Returns the delimited string with all params passed into method occurring in the returned string. Format of return will be p1:p2:p3:p4
     */
    public static String linkNameFormatter(String p1, String p2, String p3, String p4) {
        return p1 + ":" + p2 + ":" + p3 + ":" + p4;
    }

    /**
     * Iterates through all properties expecting listingId, rank to be populated and adds the listingId & rank to the string built that it returns
     * Checks for duplicate entries of the listingId before being added
     */
    public static String listingDefaultFormatter(List<RealtyEntity> properties) {
        StringBuilder listingIdFormatted = new StringBuilder();

        if (properties != null) {
            for (RealtyEntity s : properties) {
                // No status, showcase or rank filter applies here, so every listing with an id is
                // written.
                if (s != null && s.listing_id != null) {
                    if (!stringBuilderContainsId(listingIdFormatted, s.listing_id)) {
                        listingIdFormatted.append(s.listing_id).append(":").append(s.rank).append(",");
                    }
                }
            }

            listingIdFormatted = removeLastCharacter(listingIdFormatted);
        }

        return listingIdFormatted.toString();
    }

    /**
     * Iterates through all properties adding List ID, rank to the string built that it returns
     * Checks for duplicate entries of the List ID before adding
     * Only for advantage listings
     */
    public static String listingIdAdvantageFormatter(List<RealtyEntity> properties) {
        StringBuilder listingIdFormatted = new StringBuilder();
        if (properties != null) {
            for (RealtyEntity s : properties) {
                if (s != null) {
                    // Covers for-sale listings and MLS-sourced rentals. The basic formatters split
                    // these same groups between rentals and for-sale.
                    if ((s.prop_status == PropertyStatus.for_sale || (s.prop_status == PropertyStatus.for_rent && SourceTypeRent.mls.equals(s.source)))) {
                        if (s.listing_id != null && s.rank > 0) {
                            if (isAdvantage(s)) {
                                if (!stringBuilderContainsId(listingIdFormatted, s.listing_id)) {
                                    listingIdFormatted.append(s.listing_id).append(":").append(s.rank).append(",");
                                }
                            }
                        }
                    }
                }
            }

            listingIdFormatted = removeLastCharacter(listingIdFormatted);
        }

        return listingIdFormatted.toString();
    }

    /**
     * Iterates through all properties adding List ID, rank to the string built that it returns
     * Checks for duplicate entries of the List ID before adding
     */
    public static String listingIdBasicFormatter(List<RealtyEntity> properties) {
        StringBuilder listingIdFormatted = new StringBuilder();

        if (properties != null) {
            for (RealtyEntity s : properties) {
                if (s != null) {
                    // Only MLS-sourced rentals that are not advantage and have a positive rank are
                    // written.
                    if (s.prop_status == PropertyStatus.for_rent && SourceTypeRent.mls.equals(s.source)) {
                        if (!isAdvantage(s)) {
                            if (s.listing_id != null && s.rank > 0) {
                                if (!stringBuilderContainsId(listingIdFormatted, s.listing_id)) {
                                    listingIdFormatted.append(s.listing_id).append(":").append(s.rank).append(",");
                                }
                            }
                        }
                    }
                }
            }

            listingIdFormatted = removeLastCharacter(listingIdFormatted);
        }

        return listingIdFormatted.toString();
    }

    /**
     * Extracts listing_id/rank pairs of non-advantage for-sale listings and
     * adds them to the sb
     */
    public static String listingIdBasicooFormatter(List<RealtyEntity> properties) {
        StringBuilder listingIdFormatted = new StringBuilder();
        if (properties != null) {
            for (RealtyEntity s : properties) {
                if (s != null) {
                    // This is the for-sale counterpart of listingIdBasicFormatter.
                    if (s.prop_status == PropertyStatus.for_sale) {
                        if (!isAdvantage(s)) {
                            if (s.listing_id != null && s.rank > 0) {
                                if (!stringBuilderContainsId(listingIdFormatted, s.listing_id)) {
                                    listingIdFormatted.append(s.listing_id).append(":").append(s.rank).append(",");
                                }
                            }
                        }
                    }
                }
            }

            listingIdFormatted = removeLastCharacter(listingIdFormatted);
        }

        return listingIdFormatted.toString();
    }

    /**
     * Iterates through all properties expecting listingId, rank to be populated and adds the rank:listing_id:products (formatted properly)
     * Checks for duplicate entries of the listingId before being added
     * <p>
     * New Construction listing data and formatting requirement:
     * rank:listing_id{new}:products.{0},products.{1}...rank:listing_id{spec}:products.{0},products.{1}...rank:Plan_id{plan}:products.{0},products.{1}...
     */
    public static String nhcListingDetailFormatter(List<RealtyEntity> properties) {
        StringBuilder listingIdFormatted = new StringBuilder();
        Set<String> seenIds = new HashSet<>();
        if (properties != null) {
            for (RealtyEntity listing : properties) {
                // Only new-construction plan or spec homes with a positive rank and at least one
                // product are written.
                if (listing != null && listing.isNewPlanOrSpecHome() && (listing.listing_id != null || listing.plan_id != null) && listing.rank > 0 && null != listing.products && listing.products.length > 0) {
                    // The plan_id is used when listing_id fails Strings.isNonEmpty, so plans
                    // without a listing id are keyed by plan.
                    String identifier = Strings.isNonEmpty(listing.listing_id) ? listing.listing_id : listing.plan_id;

                    if (identifier != null && !identifier.isEmpty() && !seenIds.contains(identifier)) {
                        final String productsFormatted = ListingUtil.formatProducts(Arrays.asList(listing.products), listing.isNewPlanOrSpecHome(), listing.isNewHomesMlsLinkProduct());
                        // A listing whose products format to nothing is left out entirely, not
                        // written with an empty products field.
                        if (Strings.isNonEmpty(productsFormatted)) {
                            // Field order here is rank first, then id, the reverse of the other
                            // formatters.
                            seenIds.add(identifier);
                            listingIdFormatted
                                    .append(listing.rank).append(":")
                                    .append(identifier).append(":")
                                    .append(productsFormatted).append(",");
                        }
                    }
                }
            }
            listingIdFormatted = removeLastCharacter(listingIdFormatted);
        }
        return listingIdFormatted.toString();
    }

    /**
     * Iterates through all properties adding the plan_id, rank to the string built that it returns
     * Checks for duplicate entries of the plan_id before adding
     */
    public static String planIdShowcaseFormatter(List<RealtyEntity> properties) {
        StringBuilder planIdFormatted = new StringBuilder();
        if (properties != null) {
            for (RealtyEntity s : properties) {
                if (s != null && s.prop_status == PropertyStatus.for_sale && s.is_showcase && s.plan_id != null && s.rank > 0) {
                    if (!stringBuilderContainsId(planIdFormatted, s.plan_id)) {
                        planIdFormatted.append(s.plan_id).append(":").append(s.rank).append(",");
                    }
                }
            }

            planIdFormatted = removeLastCharacter(planIdFormatted);
        }

        return planIdFormatted.toString();
    }

    /**
     * Removes last character from string builder that is passed as long as it has a length of at least one
     */
    private static StringBuilder removeLastCharacter(StringBuilder sb) {
        // This drops the trailing separator left by the last append. An empty builder is returned
        // as it is.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb;
    }

    /**
     * Splits search filter in case of it is long: segments that still fit within the max char length go to the first index, the rest to the second
     */
    public static String[] splitSearchFilter(String searchFilter) {
        // A null filter gives two empty strings, never null entries.
        String[] search_filter = {"", ""};

        StringBuilder filter = new StringBuilder();
        StringBuilder filter_ext = new StringBuilder();

        if (searchFilter != null) {

            // String.split drops trailing empty segments, so a filter ending in ";" adds no empty
            // piece.
            for (String s : searchFilter.split(";")) {
                // The first part's length already counts its trailing ";", which is later trimmed,
                // so the final first string is at most 200 characters. A later short segment can
                // still fit after a long one has overflowed. For example, segments of 150, 60 and
                // 30 characters give "a;c" and "b", so the original order is not kept across the
                // two halves.
                if (filter.length() + s.length() <= MAX_SEARCH_FILTER_CHAR_LENGTH) {
                    filter.append(s).append(";");
                } else {
                    filter_ext.append(s).append(";");
                }
            }
        }

        search_filter[0] = removeLastCharacter(filter).toString();
        search_filter[1] = removeLastCharacter(filter_ext).toString();

        return search_filter;
    }

    /**
     * Checks the string builder to see if it contains param that was passed
     */
    private static boolean stringBuilderContainsId(StringBuilder sb, String s) {
        // Matches a whole id at the start of an "id:rank" entry. An empty id always counts as
        // present, so it is never written.
        return s.isEmpty() || ("," + sb.toString()).contains("," + s + ":");
    }

    /**
     * Returns the delimited string with all params passed into method occurring in the returned string. Format of return will be p1:p2
     */
    public static String linkNameFormatter(String p1, String p2) {
        return p1 + ":" + p2;
    }
}
