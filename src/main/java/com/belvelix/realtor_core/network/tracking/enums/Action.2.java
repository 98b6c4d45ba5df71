package com.belvelix.realtor_core.network.tracking.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A constant's ordinal is its whole parcel form and also the key in getAlternativeLabel.
 * Inserting, removing or reordering constants changes what an ordinal means. Appending at the end
 * keeps the existing ordinals.
 */
public enum Action implements TrackingEnum, Parcelable {
    ;

    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel source) {
            // The int read must be a valid index into values(), or this throws
            // ArrayIndexOutOfBoundsException. values() returns a fresh array on every call.
            return Action.values()[source.readInt()];

        }

        @Override
        public Action[] newArray(int size) {
            // The slots start as null; the Parcel fills them.
            return new Action[size];
        }
    };

    final String description;

    Action(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // Only an int is written, with no file descriptors, so no content flags apply.
        return 0;
    }

    /**
     * This returns null for any ordinal not listed below, so callers must handle null. The order
     * of the cases has no effect.
     */
    @Deprecated
    public String getAlternativeLabel() {
        // Cases are ordinals of the constants declared at the top of this enum.
        switch(ordinal()) {
            case 16:
                return "srp_impression";
            case 49:
                return "search";
            case 33:
                return "selectedSrpBasicListing";
            case 32:
                return "selectedSrpShowcaseListing";
            case 47:
                return "app_open";
            case 34:
                return "saved_listing";
            case 48:
                return "contacted_property";
            case 42:
                return "shared_listing";
            case 41:
                return "shared_listing_via_email";
            default:
                return null;
        }
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must mirror createFromParcel: one int, the ordinal. The description is not written,
        // because reading back resolves to the same constant, which already holds it.
        dest.writeInt(this.ordinal());
    }

    /**
     * These constants have no fields, so only their names and declaration order set them apart.
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    public enum Extras {
        FEATURE_KEY,
        AB_TEST_ID,
        SOURCE,
        SOURCE_ID,
        ZOOM_LEVEL,
        TYPE,
        LABEL,
        RADIUS,
        SEARCH_CRITERIA,
        SEARCH_METHOD,
        SHOWCASE,
        FOR_SALE,
        LISTING_DETAIL,
        ENV,
        AD_TYPE,
        LEAD_TYPE,
        PAGE_NAME,
        URL,
        RESULT_COUNT,
        EXPAND_SEARCH_RESULT_COUNT,
        EMAIL_SENDER,
        EMAIL_RECIPIENT,
        EMAIL_BODY,
        AGENT_ID,
        ADVERTISERS,
        MOBILE_TRACKER_EVENT_ID,
        ID_ITEM,
        IS_SAVED,
        PROPERTY_STATUS,
        SEARCH_NAME,
        SORT_ORDER,
        BOUNDS,
        SEARCH_PROPERTY_STATUS,
        ADVERTISER_ID,
        VALUE,
        ORIENTATION,
        ACTIVITY,
        FRESH_LAUNCH,
        INTENT_EXTRAS,
        MAPI_TRACKING,
        SEARCH_ID,
        PAGE_NUMBER,
        RANK,
        LINK_TYPE,
        LINK_NAME,
        LEAD_PLACEMENT,
        NOT_FOR_SALE_LEADS,
        DYNAMIC_MODULES,
        DYNAMIC_ELEMENTS,
        LINK_PLACEMENT,
        LDP_LAUNCH_SOURCE,
        CURRENT_VIEW,
        INTENT_STRING,
        GEO_TYPE,
        SRP_SEARCH_SOURCE,
        SRP_MAP_OVERLAY,
        SWIPE_DIRECTION,
        SWIPE_SOURCE,
        PPAGE,
        TIME_SECONDS,
        BUTTON_TYPE,
        SECTION,
        REFERRER_ID,
        ORIGINAL_REFERRER,
        SOURCE_TYPE,
        SUB_SOURCE_TYPE,
        SOURCE_LOCATION,
        MENU_SELECTION,
        ELEMENT,
        MESSAGE,
        EXCEPTION,
        COUNT,
        GCL_ID,
        SEARCH_RECOGNIZED_PATH_SEGMENTS,
        SEARCH_UNRECOGNIZED_PATH_SEGMENTS,
        APP_LAUNCH_URL,
        SHARE_TYPE,
        SHARE_TARGET,
        SHARE_METHOD,
        TEMP_LDP_OPEN_SECTIONS,
        LDP_SIMILAR_HOMES_MODULE_SIZE,
        REALTY_ENTITY,
        SEARCH_RESULTS,
        LEAD_FORM_NAME,
        LEAD_LISTING_TYPE,
        LEAD_EVENT,
        SEARCH_CITY,
        SEARCH_STATE,
        SEARCH_ZIP_CODE,
        SEARCH_STRING,
        SEARCH_BEDS,
        hoa_filter,
        hoa_not_known,
        SEARCH_BATHS,
        NOTIFICATION_OPT_IN_STATUS,
        NOTIFICATION_OPT_IN_DETAIL,
        NOTIFICATION_OPT_IN_FREQUENCY,
        MODAL_TRIGGER,
        TRACKING_PARAMS,
        LEAD_DATA,
        LEAD_GUID,
        LEAD_FLOW,
        CREDIT_SCORE,
        VETERANS_LEAD,
        MOVE_IN_DATE,
        MAL_POSITION,
        LEAD_DELIVERY,
        SITE_SECTION,
        IS_UNITY,
        PAGE_ID,
        POSITION,
        SAVE_ITEM,
        PAGE_TYPE,
        CLICK_ACTION,
        EMAIL_PREFERENCE,
        MATCH_RESULT,
        MATCH_MESSAGE,
        REALTY_ENTITY_LIST,
        MPR_ID,
        LISTING_ID,
        SEARCH_FILTER,
        FEED_RESOURCE_TYPE,
        FEED_UPDATE_TYPE,
        FEED_CARD_TYPE,
        MENU_ITEM,
        FAILED_NETWORK_REQUEST_IDENTIFIER,
        NETWORK_REQUEST_FAILURE_CODE,
        NETWORK_REQUEST_FAILURE_MESSAGE,
        PARITY_ID,
        CONVERSION_TYPE,
        BRAND_EXPERIENCE,
        AGENT_ASSIGNMENT_FULFILLMENT_ID,
        CONNECTED_AGENT_FLAG,
        COMMUTE_SEARCH_TRAVEL_TIME_VALUE,
        COMMUTE_SEARCH_TRAFFIC_SWITCH_VALUE,
        PCX_BOOKING_DATE_CURRENT_DATE,
        LISTING_ACTIVITY,
        MODAL_NAME,
        CONTACT_TYPE,
        AGENT_PROFILE_DETAILS,
        ASSIGNMENT_ID,
        CHAT_ENABLED,
        FLUTTER,
        MESSAGE_COUNT,
        MESSAGE_READ_TIME_UNIX,
        IS_BUILDER_PROMOTION,
        IS_SELF_GUIDED_TOUR_AVAILABLE,
        GRANULAR_PROMOTION_TYPE,
        COMMUNICATION_DIRECTION,
        MINIMUM_SCHOOL_RATING,
        OPCITY_RENTAL,
        ADDRESS,
        IMAGE_URL,
        IN_TEXT_MODE,
        PAGE_STATE,
        SELECTION_LIST,
        END_OF_LIST_REACHED,
        ASSET_ID,
        AF_ORIGINAL_DEEP_LINK,
        AF_RESOLVED_DEEP_LINK,
        AF_DEEP_LINK_STATUS,
        SEARCH_USER_ENTERED_TEXT,
        REGISTERED_USER_ACTIVITY,
        SEARCH_CATEGORY,
        SEARCH_QUERY,
        SEARCH_TYPE,
        SEARCH_BOX,
        SEARCH_SUGGESTION,
        SEARCH_SUGGESTION_RANK,
        OMITTED_TERMS,
        OPEN_TEXT_KEYWORDS,
        AI_EVENT,
        CLICK,
        LABEL_NAME,
        NOTIFICATION_OS_LEVEL_STATUS,
        NOTIFICATION_PUSH_FREQ,
        PROPERTY_TYPE,
        IS_NH_MLS_LINK,
        LEAD_PLACEMENT_SUFFIX,
        ADDITIONAL_DATA,
        PROPERTY_ID,
        SELLER_MARKET_PLACE_PARTNERS,
        MAP_LAYERS,
        SEARCH_CITY_STATE,
        SEARCH_COUNTY,
        SEARCH_MIN_PRICE,
        SEARCH_MAX_PRICE,
        SRP_VIEW_TYPE,
        SRP_PROPERTY_STATUS,
        SEARCH_RANK,
        REFERRAL_MARKET,
        LOADED_COMPONENTS,
        SAVE_ACTION,
        SEARCH_FILTERS,
        SEARCH_FILTER_ONE,
        SEARCH_INITIATOR,
        LDP_PROPERTY_STATUS,
        COMPONENT_NAME,
        NUM_EXPANDED_SEARCH_RESULTS,
        COMPONENT_LOAD,
        CITY_STATE,
        COUNTY,
        FILTERS,
        CARD_NAME,
        EXPANDED_SEARCH_RESULTS,
        FILTER_REMOVE,
        SORT_BY,
        CONTEXT,
        SIGN_OUT_METHOD,
        PROPERTY_BADGE_TYPES,
        PROPERTY_STATUS_SUB;
    }

    /**
     * Like Extras, these carry no fields or Parcelable support; only their names and declaration
     * order set them apart.
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    public enum Globals {
        OS_VERSION,
        ENVIRONMENT,
        TRACKING_VISITOR_ID,
        APP_NAME,
        APP_VERSION_NAME,
        APP_VERSION_CODE,
        DEVICE_ID,
        DEVICE_MANUFACTURER,
        DEVICE_MODEL,
        REMOTE_CONFIG,
        MEMBER_ID,
        NETWORK_NAME,
        EDW_SESSION_ID,
        PACKAGE_NAME,
        DISPLAY_RESOLUTION,
        GOOGLE_ADVERTISING_ID,
        LOGGED_IN,
        ASSIGNMENT_ID;
    }
}
