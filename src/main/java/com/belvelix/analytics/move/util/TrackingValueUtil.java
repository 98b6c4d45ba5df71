/*
 * Builds composite tracking strings for analytics events. It resolves an event source, joins parts
 * with colons, builds comma-separated rank lists from listings filtered by status, MLS source,
 * showcase flag and products, and splits a semicolon list into two length-bounded batches. The
 * rank builders share one pattern: a StringBuilder collects "id:rank," entries, builderContains
 * rejects ids already written, and trimTrailingComma removes the final separator. The new-home
 * builder is the exception and uses a set instead. Source and launch-source values come from
 * LegacyStringKeyConverters, and no state is kept between calls.
 */
package com.belvelix.analytics.move.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * Formats tracking values: joined parts, rank lists and batches.
 */
public abstract class TrackingValueUtil {
    /**
     * Upper bound on the first batch in splitIntoTwoBatches. The check counts separators already
     * appended, so batch1 holds at most 200 characters once its trailing ';' is trimmed.
     */
    private static final int MAX_BATCH_LENGTH = 200;
    /**
     * Returned by formatListPosition and valueForListSource when the launch source does not
     * qualify.
     */
    public static final String UNKNOWN = "unknown";

    /**
     * An explicit source always wins. Without one, a push notification becomes "push_" plus the
     * converted sourceType, with "_" and the converted sourceDetail added only when the detail is
     * non-empty. For example, ("priceReduced", "newListing") gives "push_" + PRICE_REDUCED's value
     * + "_" + NEW_LISTING's value. Any other enum, or a null enum, leaves the result null.
     */
    @Nullable
    public static String resolveSource(
            @Nullable final String source,
            @Nullable final Source sourceEnum,
            @Nullable final String sourceType,
            @Nullable final String sourceDetail
    ) {
        String result = source;
        if (result == null && sourceEnum != null) {
            if (sourceEnum.equals(Source.PUSH_NOTIFICATION)) {
                result = "push_" + LegacyStringKeyConverters.toNotificationSourceType(sourceType);

                if (Strings.isNonEmpty(sourceDetail)) {
                    result += "_" + LegacyStringKeyConverters.toNotificationSourceType(sourceDetail);
                }
            } else if (sourceEnum.equals(Source.DEEP_LINK)) {
                // A deep link without an explicit source gets a fixed one
                result = "schema." + AppLaunchSource.DEEP_LINK.getValue();
            }
        }
        return result;
    }

    /**
     * String concatenation renders null as the text "null", so (null, "x") gives "null:x"; nothing
     * is skipped or trimmed.
     */
    public static String joinTwoParts(@Nullable final String a, @Nullable final String b) {
        return a + ":" + b;
    }

    /**
     * Nests joinTwoParts, so ("a", "b", "c") gives "a:b:c".
     */
    public static String joinThreeParts(
            final String a, final String b, final String c) {
        return joinTwoParts(joinTwoParts(a, b), c);
    }

    /**
     * Applies joinTwoParts three times, so a null d shows up as a trailing ":null".
     */
    public static String joinFourParts(
            final String a,
            final String b,
            final String c,
            @Nullable final String d
    ) {
        return joinTwoParts(joinTwoParts(joinTwoParts(a, b), c), d);
    }

    /**
     * The duplicate check matches a whole id at the start of an "id:rank" entry built so far. An
     * empty id always counts as present, so it is never written.
     */
    private static boolean builderContains(final StringBuilder builder, final String str) {
        // Prepending "," lets the first entry match like the later ones, and the trailing ":"
        // stops a prefix from matching. For example, with builder "123:4,56:7", id "56" matches
        // ",56:" but id "5" does not. This only works for lists that put the id first.
        return str.isEmpty() || ("," + builder.toString()).contains("," + str + ":");
    }

    /**
     * Deletes the last character whatever it is: a comma in the rank lists, a ';' in
     * splitIntoTwoBatches. An empty builder is left alone, and the same builder is mutated and
     * returned.
     */
    private static StringBuilder trimTrailingComma(final StringBuilder builder) {
        return builder.length() > 0 ? builder.deleteCharAt(builder.length() - 1) : builder;
    }

    /**
     * Builds a list of the listing ids with their ranks for the given RealtyEntities.
     * If no RealtyEntities are found, an empty string is returned.
     *
     * @return list like "id:rank,id:rank"
     */
    public static String buildListingRanks(@Nullable final List<RealtyEntity> listings) {
        // No status or rank filter applies, so ranks of zero or below are included. Null entries,
        // null ids and empty ids are skipped, and the first occurrence of an id wins. For example,
        // ids a, b, a with ranks 1, 2, 3 give "a:1,b:2".
        final StringBuilder data = new StringBuilder();

        if (listings != null) {
            for (final RealtyEntity listing : listings) {
                if (listing == null) {
                    continue;
                }

                if (listing.listing_id != null && !builderContains(data, listing.listing_id)) {
                    data
                            .append(listing.listing_id)
                            .append(":")
                            .append(listing.rank)
                            .append(",");
                }
            }

            trimTrailingComma(data);
        }

        return data.toString();
    }

    /**
     * Keeps only for-rent showcase entries that have a community id and a positive rank. The id is
     * deduplicated by its toString() form, the same text that append writes.
     */
    @NonNull
    public static String buildShowcaseCommunityRanks(
            @Nullable final List<RealtyEntity> properties) {

        final StringBuilder data = new StringBuilder();

        if (properties != null) {
            for (final RealtyEntity listing : properties) {
                if (listing == null ||
                        listing.prop_status != PropertyStatus.for_rent) {
                    continue;
                }

                //filter out missing comm_id or must not be showcase or rank <= 0
                if (listing.community_id == null ||
                        !listing.is_showcase ||
                        listing.rank <= 0) {
                    continue;
                }

                if (!builderContains(data, listing.community_id.toString())) {
                    data
                            .append(listing.community_id)
                            .append(":")
                            .append(listing.rank)
                            .append(",");
                }
            }

            trimTrailingComma(data);
        }

        return data.toString();
    }

    /**
     * The for-sale counterpart of the community showcase list, keyed by plan_id and using the same
     * showcase and positive-rank filters.
     */
    @NonNull
    public static String buildShowcasePlanRanks(
            @Nullable final List<RealtyEntity> properties) {

        final StringBuilder data = new StringBuilder();

        if (properties != null) {
            for (final RealtyEntity listing : properties) {
                if (listing == null ||
                        listing.prop_status != PropertyStatus.for_sale) {
                    continue;
                }

                //filter out missing planid or must not be showcase or rank <= 0
                if (listing.plan_id == null ||
                        !listing.is_showcase ||
                        listing.rank <= 0) {
                    continue;
                }

                if (!builderContains(data, listing.plan_id)) {
                    data
                            .append(listing.plan_id)
                            .append(":")
                            .append(listing.rank)
                            .append(",");
                }
            }

            trimTrailingComma(data);
        }

        return data.toString();
    }

    /**
     * Takes the complement of the showcase community list: for-rent communities that are not
     * showcase. There is no rank filter here, so zero or negative ranks are written.
     */
    @NonNull
    public static String buildRentCommunityRanks(
            @Nullable final List<RealtyEntity> realtyEntityList
    ) {

        final StringBuilder data = new StringBuilder();

        if (realtyEntityList != null) {
            for (final RealtyEntity listing : realtyEntityList) {
                if (listing == null ||
                        listing.prop_status != PropertyStatus.for_rent) {
                    continue;
                }

                //filter out missing comm_id or showcase
                if (listing.community_id != null &&
                        !listing.is_showcase &&
                        !builderContains(data, listing.community_id.toString())) {

                    data
                            .append(listing.community_id)
                            .append(":")
                            .append(listing.rank)
                            .append(",");
                }
            }

            trimTrailingComma(data);
        }

        return data.toString();
    }

    /**
     * Builds a list of "for_rent" MLS listing ranks without listing owner leads.
     */
    @NonNull
    public static String buildRentMlsRanks(
            @Nullable final List<RealtyEntity> properties
    ) {
        // The builder collects for-rent listings from the MLS source that carry no
        // listing-owner-lead product, keyed by listing_id with a positive rank.
        final StringBuilder builder = new StringBuilder();

        if (properties != null) {
            for (final RealtyEntity property : properties) {
                // equals is called on the enum constant, so a listing with a null source is
                // excluded rather than throwing.
                if (property == null ||
                        property.prop_status != PropertyStatus.for_rent ||
                        !SourceTypeRent.mls.equals(property.source) ||
                        hasListingOwnerLead(property)) {
                    continue;
                }

                if (property.listing_id != null && property.rank > 0) {
                    if (!builderContains(builder, property.listing_id)) {
                        builder
                                .append(property.listing_id)
                                .append(":")
                                .append(property.rank)
                                .append(",");
                    }
                }
            }

            trimTrailingComma(builder);
        }

        return builder.toString();
    }

    /**
     * Collects exactly the entries that the two "without owner lead" builders drop: listings with
     * a listing-owner-lead product, a positive rank and a listing id. A listing therefore never
     * appears both here and in buildSaleListingRanks or buildRentMlsRanks.
     */
    @NonNull
    public static String buildListingOwnerRanks(@Nullable final List<RealtyEntity> listings) {
        final StringBuilder builder = new StringBuilder();

        if (listings != null) {
            for (final RealtyEntity listing : listings) {
                if (listing == null) {
                    continue;
                }

                // Passes for-sale listings and MLS-sourced for-rent listings; every other status
                // or rent source is skipped.
                if (listing.prop_status != PropertyStatus.for_sale &&
                        !(listing.prop_status == PropertyStatus.for_rent &&
                                SourceTypeRent.mls.equals(listing.source))) {
                    continue;
                }

                if (listing.rank > 0 && hasListingOwnerLead(listing) && listing.listing_id != null
                        && !builderContains(builder, listing.listing_id)) {
                    builder
                            .append(listing.listing_id)
                            .append(":")
                            .append(listing.rank)
                            .append(",");
                }
            }

            trimTrailingComma(builder);
        }

        return builder.toString();
    }

    /**
     * Assignment is greedy per datapoint, and the second batch has no length limit. With
     * datapoints of 150, 60 and 40 characters, batch1 reaches 151 after the first. The second is
     * too long, since 211 exceeds 200, so it goes to batch2. The third still fits, at 191, so it
     * goes to batch1, and order across batches is not kept. Null input gives two empty strings.
     */
    public static String[] splitIntoTwoBatches(@Nullable final String data) {
        final StringBuilder batch1 = new StringBuilder();
        final StringBuilder batch2 = new StringBuilder();

        if (data != null) {
            for (final String datapoint : data.split(";")) {
                if ((batch1.length() + datapoint.length()) <= MAX_BATCH_LENGTH) {
                    batch1.append(datapoint).append(";");
                } else {
                    batch2.append(datapoint).append(";");
                }
            }
        }

        // trimTrailingComma here removes the final ';' from each batch.
        return new String[]{trimTrailingComma(batch1).toString(), trimTrailingComma(batch2).toString()};
    }

    /**
     * Builds a list of "for_sale" listing ranks without listing owner leads.
     */
    @NonNull
    public static String buildSaleListingRanks(
            @Nullable final List<RealtyEntity> properties
    ) {
        // Collects for-sale listings without a listing-owner-lead product that have a listing id
        // and a positive rank, deduplicated by id.
        final StringBuilder builder = new StringBuilder();

        if (properties != null) {
            for (final RealtyEntity property : properties) {
                if (property == null ||
                        property.prop_status != PropertyStatus.for_sale ||
                        hasListingOwnerLead(property)) {
                    continue;
                }

                if (property.listing_id != null && property.rank > 0) {
                    if (!builderContains(builder, property.listing_id)) {
                        builder
                                .append(property.listing_id)
                                .append(":")
                                .append(property.rank)
                                .append(",");
                    }
                }
            }

            trimTrailingComma(builder);
        }

        return builder.toString();
    }

    /**
     * Entries here are written as "rank:id:products", so the id is not at the start and
     * builderContains cannot detect it. A HashSet tracks written ids instead.
     */
    @NonNull
    public static String buildNewHomeRanks(@Nullable final List<RealtyEntity> listings) {

        final StringBuilder builder = new StringBuilder();
        final Set<String> seenIds = new HashSet<>();

        if (listings != null) {
            for (final RealtyEntity listing : listings) {
                if (listing == null || !listing.isNewPlanOrSpecHome()) {
                    continue;
                }

                // A non-empty listing_id is preferred, and plan_id is used otherwise, so one
                // listing contributes under only one of its ids.
                final String id = Strings.isNonEmpty(listing.listing_id) ? listing.listing_id : listing.plan_id;

                if (id == null || id.isEmpty() || listing.rank <= 0 ||
                        (listing.products == null || listing.products.length <= 0) ||
                        seenIds.contains(id)) {
                    continue;
                }

                final String productsFormatted =
                        ListingUtil.formatProducts(
                                Arrays.asList(listing.products),
                                listing.isNewPlanOrSpecHome(),
                                listing.isNewHomesMlsLinkProduct());

                if (Strings.isNonEmpty(productsFormatted)) {
                    // The id is marked seen only once an entry is actually written. A duplicate
                    // whose products format to an empty string does not block a later copy with
                    // usable products. For example, rank 3, id "p1" and products "x" give
                    // "3:p1:x".
                    seenIds.add(id);
                    //add rank:id:products
                    builder
                            .append(listing.rank)
                            .append(":")
                            .append(id)
                            .append(":")
                            .append(productsFormatted)
                            .append(",");
                }
            }

            trimTrailingComma(builder);
        }

        return builder.toString();
    }

    /**
     * Uses a substring match, so any product text containing "listing_owner_lead" counts. A null
     * product array and null entries are skipped.
     */
    private static boolean hasListingOwnerLead(final RealtyEntity listing) {
        if (listing.products != null) {
            for (final String product : listing.products) {
                if (product != null && product.contains("listing_owner_lead")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * @return Pageview event list_position value, or "unknown" if launch source is not list/map-list
     */
    public static String formatListPosition(
            @Nullable
            final Integer listPosition, final String ldpLaunchSource
    ) {

        // For list source, insert value
        return listPosition != null &&
                (com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.LIST_VIEW.getValue()
                        .equals(ldpLaunchSource) ||
                        com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.MAP_LIST_VIEW.getValue()
                                .equals(ldpLaunchSource)) ?
                Integer.toString(listPosition) :
                UNKNOWN;
    }

    /**
     * @return String value if source is list/map-list/map, otherwise "unknown"
     */
    public static String valueForListSource(
            final String ldpLaunchSource, final String rawValue) {

        // rawValue is kept for list, map-list and map launch sources, compared against the model
        // enum's values. Map view qualifies here, but not in formatListPosition.
        return com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.LIST_VIEW.getValue()
                .equals(ldpLaunchSource) ||
                com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.MAP_LIST_VIEW.getValue()
                        .equals(ldpLaunchSource) ||
                com.belvelix.realtor_core.models.moveanalytictracking.LdpLaunchSource.MAP_VIEW.getValue()
                        .equals(ldpLaunchSource) ?
                rawValue :
                UNKNOWN;
    }

    /**
     * Returns the LDP launch source for this property.
     */
    @Nullable
    public static String toLdpLaunchSourceKey(@Nullable final LdpLaunchSource legacyLdpLaunchSource) {
        // Null input returns null before name() is called.
        if (legacyLdpLaunchSource == null) {
            return null;
        }

        // name() gives the network enum's constant name. toLdpLaunchSource accepts constant-style
        // spellings such as "MAPVIEW", and any name it does not list is returned unchanged.
        return LegacyStringKeyConverters.toLdpLaunchSource(legacyLdpLaunchSource.name());
    }
}
