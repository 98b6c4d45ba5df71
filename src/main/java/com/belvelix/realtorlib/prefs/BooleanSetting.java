/*
 * Named boolean preferences, each tied to a JSON key in the shared setting store and to a default
 * value. Reads load the stored value once and cache it per constant; writes go to the store and
 * drop the cache so the next read reloads it.
 */
package com.belvelix.realtorlib.prefs;

enum BooleanSetting {
    MAP_SOLD_SEARCH_INFORMED("mapSoldSearchInformed", false),
    MAP_SOLD_SEARCH_ENABLED("mapSoldSearchEnabled", true),
    MAP_JTOM_SEARCH_ENABLED("mapJtomSearchEnabled", true),
    MAP_SCOUT_SEARCH_INFORMED("mapScoutSearchInformed", false),
    NOTES_MIGRATED_TO_SRS("noteMigratedToSRS", false),
    SRP_PHOTO_SWIPE_TOOLTIP_DISPLAYED("srpPhotoSwipeToolTipDisplayed", false),
    MAP_PUBLIC_ELEMENTARY_SCHOOL_ENABLED("mapPublicElementarySchoolEnabled", false),
    MAP_PUBLIC_MIDDLE_SCHOOL_ENABLED("mapPublicMiddleSchoolEnabled", false),
    MAP_PUBLIC_HIGH_SCHOOL_ENABLED("mapPublicHighSchoolEnabled", false),
    MAP_SCHOOL_DISTRICT_ENABLED("mapSchoolDistrictEnabled", false),
    MAP_PRIVATE_SCHOOL_ENABLED("mapPrivateSchoolEnabled", false),
    SCHOOL_TIP_DISPLAYED("schoolTipDisplayed", false),
    TIP_HELP_DISPLAYED("tipHelpDisplayed", false),
    HIRES_WIFI_ENABLED("hiresWifiEnabled", true),
    HIRES_CELLULAR_ENABLED("hiResCellularEnabled", true),
    NOTIFICATION_ENABLED("notificationEnabled", true),
    APP_RATED("appRated", false),
    LDP_LEAD_FORM_EXPANDED("LdpLeadFormExpanded", true),
    LDP_BROKER_LEAD_FORM_EXPANDED("LdpBrokerLeadFormExpanded", true)
;

    String mPrefKey;
    boolean mDefaultVal;
    BooleanSetting(String prefKey, boolean defaultVal) {
        mPrefKey = prefKey;
        mDefaultVal = defaultVal;
    }

    /**
     * Cached value, null until the first read and again after setVal or reset; volatile so a value
     * written on one thread is visible to readers on others.
     */
    volatile Boolean mBoolVal;
    boolean getVal() {
        return getVal(mDefaultVal);
    }
    /**
     * The default only matters on the read that fills the cache: once getVal(true) caches a
     * missing key as true, a later getVal(false) still returns true until the cache is cleared.
     */
    boolean getVal(boolean defaultVal) {
        // racy but ok
        if (mBoolVal == null) {
            mBoolVal = SettingStore.getInstance().getJsonObject().optBoolean(mPrefKey, defaultVal);
        }

        return mBoolVal;
    }
    void setVal(boolean val) {
        mBoolVal = null;
        SettingStore.getInstance().putJson(mPrefKey, val);
    }

    void reset() {
        mBoolVal = null;
    }
}
