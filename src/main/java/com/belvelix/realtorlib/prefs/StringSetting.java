/*
 * Declares named string settings with their defaults, and caches each value read from the settings
 * store's JSON until the value is set or reset.
 */
package com.belvelix.realtorlib.prefs;

import com.belvelix.realtorlib.search.SearchResultsDisplayManager;

/**
 * Enum class for string preference setting
 * 
 */
enum StringSetting
{
    DISPLAY_TYPE_CONNECT_SRP("displayTypeForConnectSrp",
            String.valueOf(SearchResultsDisplayManager.DisplayType.LIST)),

    DISPLAY_TYPE_SRP("displayTypeForSRP", String.valueOf(SearchResultsDisplayManager.DisplayType.MAP)),

    // Urban Airship APID
    URBANAIRSHIP_APIID("UrbanAirshipApId", ""),

    // server config data
    SERVER_CONFIG_DATA("serverConfigData", ""),

    // Preference of emails for saved listings and searches
    SAVED_LISTINGS_SEARCHES_EMAILS("savedListingsSearchesEmails", "Once a Day"),

    MAP_TYPE("mapType", "");

    String prefKey;
    String defaultVal;
    volatile String strVal;

    StringSetting(String prefKey, String defaultVal)
    {
        this.prefKey = prefKey;
        this.defaultVal = defaultVal;
    }

    /**
     * Reads lazily: the first call after a set or reset pulls the key from the store's JSON and
     * falls back to the default when the key is absent; later calls return the cache.
     */
    synchronized String getVal()
    {
        if (strVal == null)
            strVal = SettingStore.getInstance().getJsonObject().optString(prefKey, defaultVal);

        return strVal;
    }

    /**
     * Clears the cache before writing, so the next getVal reads the stored value back.
     */
    synchronized void setVal(String val)
    {
        strVal = null;
        SettingStore.getInstance().putJson(prefKey, val);
    }

    /**
     * Clears only the cached value and leaves the stored JSON untouched.
     */
    void reset()
    {
        strVal = null;
    }
}
