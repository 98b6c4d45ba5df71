/*
 * Builds the query-string fragments for EDW tracking events: each page item is mapped to an
 * EdwListingId (id, id type and channel), which is then turned into URL-encoded "&name=value"
 * pairs, with empty or zero values dropped. The same id mapping splits page-item lists by id type,
 * so new home plans and ordinary listings can be sent as separate events. The remaining helpers
 * pick the environment from the tracking URL, read the debug flag and lay out a parameter string
 * as an indented table for logging.
 */
package com.belvelix.realtor.tracking.edw;

import com.belvelix.hammerlytics.AnalyticEvent.PageItem;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.network.mapitracking.EdwListingId;
import com.belvelix.realtor_core.network.tracking.enums.ChannelType;
import com.belvelix.network.mapitracking.enums.EdwListingIdType;
import com.belvelix.network.mapitracking.enums.EdwParameters;
import com.belvelix.realtor_core.network.tracking.enums.Env;
import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;
import com.belvelix.realtor.R;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.main.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class EdwHelpers {

    /**
     * Concatenates each item's listing-id pair without channel; items whose id resolves to 0 add
     * nothing.
     */
    public static String toPageItemParams(List<PageItem> pageItems) {
        StringBuilder params = new StringBuilder();
        for (PageItem pageItem : pageItems) {
            params.append(listingIdParams(toListingId(pageItem.getRealtyEntity()), false));
        }
        return params.toString();
    }

    /**
     * Returns "&", the parameter's string form, "=" and the URL-encoded value, or an empty string
     * when the parameter or value is null or empty, so results can be concatenated without checks.
     */
    public static String appendParam(EdwParameters param, String value) {
        if (param == null || value == null || value.length() == 0) {
            return "";
        } else {
            return "&" + param + "=" + Strings.urlEncode(value);
        }
    }

    /**
     * Zero is not dropped here: 0 becomes "0" and is appended like any other value.
     */
    public static String appendParam(EdwParameters param, long value) {
        return appendParam(param, Long.toString(value));
    }

    public static String appendParam(EdwParameters param, TrackingEnum value) {
        return value == null ? "" : appendParam(param, value.toString());
    }

    public static String channelParam(ChannelType channelType) {
        return appendParam(EdwParameters.CHANNEL, channelType.toString());
    }

    /**
     * An id of 0 yields an empty string, channel included. Otherwise the parameter name comes from
     * the id's own type, and the channel pair follows only when outputChannel is set.
     */
    public static String listingIdParams(EdwListingId entityIds, boolean outputChannel) {
        return (entityIds.id == 0) ?
                "" :
                appendParam(entityIds.getListingIdParam(), entityIds.id)
                        + (outputChannel ? channelParam(entityIds.channelType) : "");
    }

    /**
     * Splits the input on newlines into batches, each batch on "&" into pairs and each pair on
     * "=", writing one row per pair and a dashed separator after each batch. A name is indented 4
     * spaces and padded so its value starts at column 20: a 1-character name gets 20-4-1 = 15
     * spaces, and names of 16 or more characters get none. A pair without "=" gets an empty value,
     * and a leading "&" gives an empty first row.
     */
    static String formatParamTable(String paramString) {
        if (paramString == null) {
            return null;
        } else if ("".equals(paramString)) {
            return "";
        } else {
            final StringBuilder tableString = new StringBuilder();
            // Twenty spaces cover both the 4-space indent and the widest padding of 16, used for
            // an empty name.
            final char[] indent = new char[]{' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ', ' ',
                    ' ', ' ', ' ', ' ', ' ', ' '};
            final int paramCol = 4;
            final int valueCol = 20;
            final String[] batchArray = paramString.split("\\\n");
            for (String entry : batchArray) {
                String[] paramArray = entry.split("\\&");
                for (String param : paramArray) {
                    String[] pair = param.split("\\=");
                    String column = pair[0];
                    String value = pair.length == 1 ? "" : pair[1];
                    tableString
                            .append(indent, 0, Math.min(indent.length, paramCol))
                            .append(column)
                            .append(indent, 0, Math.max(0, valueCol - paramCol - column.length()))
                            .append(value)
                            .append('\n');
                }
                tableString.append("\n--------------------------------------\n");
            }
            return tableString.toString();
        }
    }

    static boolean isTrackingDebug() {
        return MainApplication.getAppContext().getResources().getBoolean(R.bool
                .edw_tracking_debug);
    }

    /**
     * Only exact matches of the QA or production debatch URLs are recognised; anything else, null
     * included, maps to DEV.
     */
    public static Env envForUrl(String urlString) {
        if (urlString != null) {
            if (urlString.equals("http://qa.edw-tracking.example/debatch.ashx")) {
                return Env.QA;
            } else if (urlString.equals("http://www.edw-tracking.example/debatch.ashx")) {
                return Env.PROD;
            }
        }
        return Env.DEV;
    }

    /**
     * Community rentals with a community use the community id, and new home plans use the plan id.
     * Other listings use the property id when recently sold or not for sale, and the listing id
     * otherwise. The channel is derived from the same id item and status flags.
     */
    public static EdwListingId toListingId(RealtyEntityDetail detail) {
        final EdwListingId listingId = new EdwListingId();
        listingId.channelType = TrackingUtil.getChannelTypeFromItem(detail.getIdItem(), detail.isRecentlySold(),
                detail.isNotForSale());
        if (detail.isCommunityRental() && detail.getCommunity() != null) {
            listingId.id = detail.getCommunity().id;
            listingId.type = EdwListingIdType.COMMUNITY_RENTAL;
        } else if (detail.isNewHomePlan()) {
            listingId.id = detail.getIdItem().getPlanId();
            listingId.type = EdwListingIdType.NEW_HOME_PLAN;
        } else {
            listingId.id = (detail.isRecentlySold() || detail.isNotForSale() ? detail.getPropertyId()
                    : detail.getListingId());
            listingId.type = EdwListingIdType.LISTING;
        }

        return listingId;
    }

    /**
     * Works like the detail overload, but any non-null community_id wins regardless of status. A
     * missing listing_id becomes 0, which listingIdParams then drops.
     */
    public static EdwListingId toListingId(RealtyEntity entity) {
        final EdwListingId listingId = new EdwListingId();
        listingId.channelType = TrackingUtil.getChannelTypeFromItem(entity.getIdItem(), entity.prop_status ==
                PropertyStatus.recently_sold, entity.prop_status == PropertyStatus.not_for_sale);
        if (entity.community_id != null) {
            listingId.id = entity.community_id;
            listingId.type = EdwListingIdType.COMMUNITY_RENTAL;
        } else if (entity.getIdItem().getType() == IdItem.Type.NEW_HOME_PLAN) {
            listingId.id = entity.getIdItem().getPlanId();
            listingId.type = EdwListingIdType.NEW_HOME_PLAN;
        } else {
            listingId.id = (entity.prop_status == PropertyStatus.recently_sold
                    || entity.prop_status ==
                    PropertyStatus.not_for_sale) ? entity.property_id : entity.listing_id != null ?
                    entity.listing_id : 0;
            listingId.type = EdwListingIdType.LISTING;
        }

        return listingId;
    }

    /**
     * Keeps the items whose derived id type equals filterType, in their original order;
     * excludeByIdType returns the complement, so the two together split a list without loss.
     */
    public static List<PageItem> filterByIdType(List<PageItem> pageItems,
                                                EdwListingIdType filterType) {
        List<PageItem> filteredItems = new ArrayList<PageItem>();
        boolean isMatch = false;
        for (PageItem pageItem : pageItems) {
            isMatch = toListingId(pageItem.getRealtyEntity()).type == filterType;
            if (isMatch) {
                filteredItems.add(pageItem);
            }
        }
        return filteredItems;
    }

    public static List<PageItem> excludeByIdType(List<PageItem> pageItems,
                                                 EdwListingIdType filterType) {
        List<PageItem> filteredItems = new ArrayList<PageItem>();
        boolean isNotMatch = false;
        for (PageItem pageItem : pageItems) {
            isNotMatch = toListingId(pageItem.getRealtyEntity()).type != filterType;
            if (isNotMatch) {
                filteredItems.add(pageItem);
            }
        }
        return filteredItems;
    }

}
