/*
 * Gives each constant a short text label and makes toString return that label instead of the
 * constant name, so printing or concatenating a constant yields its key, such as "accid" for
 * ACCOUNT_ID.
 */
package com.belvelix.network.mapitracking.enums;

import com.belvelix.realtor_core.network.tracking.enums.TrackingEnum;

public enum EdwParameters implements TrackingEnum {
    XML_DICT_VER("v"),
    TIME("tm"),
    TIMEZONE("tz"),
    ACCOUNT_ID("accid"),
    PATTERN_ID("ptnid"),
    VISITOR_ID("visitor"),
    SESSION_ID("session"),
    LOCALIZATION("uloc"),
    EVENT_TYPE("actt"),
    EVENT_ACTION("actg"),
    LISTING_ID("lid"),
    COMMUNITY_ID("comid"),
    PLAN_ID("planid"),
    /**
     * Labels keep their exact case, so SUB_DIVISION_ID prints as "SubId" and LEAD_TYPE as
     * "LdMthd", unlike most keys here, which are lower case; any lookup by label has to match that
     * case.
     */
    SUB_DIVISION_ID("SubId"),
    AD_TYPE("adtyp"),
    SRC("src"),
    PLATFORM_CATEGORY("pcat"),
    PLATFORM_OS("pos"),
    PLATFORM_MODEL("pmdl"),
    PLATFORM_MFGR("pmnf"),
    APP_VERSION("sver"),
    ENV("env"),
    CHANNEL("chnl"),
    PAGE_NAME("page"),
    SECTION("sctn"),
    LINK_ELEMENT("lnkel"),
    RESULT_COUNT("rescnt"),
    LEAD_TYPE("LdMthd"),
    LEAD_ID("ldid"),
    OFFICE_ID("oid"),
    AGENT_ID("aid"),
    EMAIL_SENDER("email"),
    EMAIL_RECIPIENT("toem"),
    EMAIL_BODY("qcom"),
    BATCH_ID("batchId"),
    SEARCH_TYPE("scht"),
    GEO_TYPE("geotyp"),
    STATE("state"),
    CITY("ct"),
    ZIP("zip"),
    STREET("st"),
    MLS_NUMBER("mlsn"),
    SEARCH_PROP_TYPE("schpt"),
    MINIMUM_PRICE("pmin"),
    MAXIMUM_PRICE("pmax"),
    SQUARE_FOOT("sqft"),
    BED("bed"),
    BATH("bath"),
    SEARCH_GUID("schid"),
    SOURCE_WIGT("wigt"),
    EMAIL_SUBJECT("wopt1"),
    AD_SOURCE("adsrc"),
    DOMAIN("dmn"),
    MESSAGE("acom"),
    NUMBER_OF_CLIENTS("ccount"),
    AGENT_AD_ID("agadvid"),
    PAGE_NUMBER("pgno"),
    RANK("rank"),
    ADVERTISER_ID("adtsid"),
    CAMPAIGN_ID("campid"),
    PAGE_VAR("pgvar"),;

    EdwParameters(String label) {
        this.label = label;
    }

    private final String label;

    /**
     * Because toString is overridden, name() is the only way to get the constant name:
     * TIME.toString() is "tm" while TIME.name() is "TIME".
     */
    @Override
    public String toString() {
        return label;
    }

}
