/*
 * Keeps user-scoped app settings in a JSON object stored under the "setting" key, with a getter
 * and setter pair for each setting. Most values are delegated to the BooleanSetting and
 * StringSetting entries. The run counter and last update dialog time are read directly from
 * getJsonObject() and written through putJson, each with an in-memory cache where -1 means not
 * loaded. SettingStore is a lazily created singleton that registers with CurrentUserStore when
 * first built, so a user change drops both cached numbers and calls reset on every setting entry.
 * A popupFreeMode flag that is never persisted forces the "informed", "displayed" and "rated"
 * getters to report true.
 */
package com.belvelix.realtorlib.prefs;

import android.content.SharedPreferences;

import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

public class SettingStore extends PreferenceStore<String> {

    private static final String PREF_KEY = "setting";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SettingStore gInstance;

    /**
     * Memory only: starts false in each new instance and is never written to preferences. Setters
     * still store real values while it is on.
     */
    private boolean popupFreeMode = false;

    /**
     * The preferences handed back by getSharedPreferences, made with the CURRENT_SETTING type.
     */
    SharedPreferences sharedPreferences = SharedPreferencesFactory.make(SharedPreferencesFactory.Type.CURRENT_SETTING);

    private SettingStore() {
        super(PREF_KEY);

        setUserScoped(true);

        // Registered once per singleton. Each CurrentUserStore change invalidates both cached
        // numbers so they are read again from the JSON object, and calls reset on each
        // StringSetting and BooleanSetting value.
        CurrentUserStore.getInstance().addListener(new OnChange.Listener<CurrentUserStore>() {

            @Override
            public void onChange(CurrentUserStore currentUserStore) {
                runCounter = -1;
                lastUpdateDialogTime = -1;
                for (StringSetting stringSetting : StringSetting.values()) {
                    stringSetting.reset();
                }

                for (BooleanSetting booleanSetting : BooleanSetting.values()) {
                    booleanSetting.reset();
                }
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls build one instance and register only one user
     * listener.
     */
    public static synchronized SettingStore getInstance() {
        if (gInstance == null) {
            gInstance = new SettingStore();
        }
        return gInstance;
    }

    protected SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**************************
     * ----- Map Markers -----
     **************************/

    public boolean isMapSoldSearchInformed() {
        // In popup-free mode this reports true without reading or changing the stored flag; the
        // same pattern is used by the other "informed", "displayed" and "rated" getters.
        return popupFreeMode || BooleanSetting.MAP_SOLD_SEARCH_INFORMED.getVal();
    }

    public boolean isMapSoldSearchEnabled() {
        return BooleanSetting.MAP_SOLD_SEARCH_ENABLED.getVal();
    }

    public boolean isMapJtomSearchEnabled() {
        return BooleanSetting.MAP_JTOM_SEARCH_ENABLED.getVal();
    }

    public boolean isMapPublicElementarySchoolEnabled() {
        return BooleanSetting.MAP_PUBLIC_ELEMENTARY_SCHOOL_ENABLED.getVal();
    }

    public boolean isMapPublicMiddleSchoolEnabled() {
        return BooleanSetting.MAP_PUBLIC_MIDDLE_SCHOOL_ENABLED.getVal();
    }

    public boolean isMapPublicHighSchoolEnabled() {
        return BooleanSetting.MAP_PUBLIC_HIGH_SCHOOL_ENABLED.getVal();
    }

    public boolean isMapSchoolDistrictEnabled() {
        return BooleanSetting.MAP_SCHOOL_DISTRICT_ENABLED.getVal();
    }

    public boolean isMapPrivateSchoolEnabled() {
        return BooleanSetting.MAP_PRIVATE_SCHOOL_ENABLED.getVal();
    }

    public String getMapType() {
        return StringSetting.MAP_TYPE.getVal();
    }

    /**
     * JSON key for the run counter.
     */
    public static final String RUN_COUNTER = "runCounter";
    /**
     * Volatile cache where -1 means not loaded yet; the user listener and setRunCounter both set
     * it back to -1.
     */
    volatile int runCounter = -1;

    /**
     * A missing key loads as 0 and is cached. A stored value of -1 cannot stay cached, so it is
     * read from JSON again on every call.
     */
    public synchronized int getRunCounter() {
        if (runCounter == -1) {
            final StrictJsonObject strictJsonObject = getJsonObject();
            runCounter = strictJsonObject.optInt(RUN_COUNTER, 0);
        }
        return runCounter;
    }


    public synchronized void setRunCounter(int runCounter) {
        // Invalidates before writing rather than caching the new value, so the next getRunCounter
        // reads it back from the stored JSON.
        this.runCounter = -1;
        putJson(RUN_COUNTER, runCounter);
    }

    private static final String LAST_UPDATE_DIALOG_TIME = "lastUpdateDialogTime";
    /**
     * Same -1 not-loaded cache as runCounter; the user listener also clears it.
     */
    volatile long lastUpdateDialogTime = -1;

    public void setLastUpdateDialogTime(long updateTime) {
        lastUpdateDialogTime = -1;
        // Same invalidate-then-write order as setRunCounter, so the next getter call reloads the
        // value from the stored JSON.
        putJson(LAST_UPDATE_DIALOG_TIME, updateTime);
    }

    public long getLastUpdateDialogTime() {
        if (lastUpdateDialogTime == -1) {
            final StrictJsonObject strictJsonObject = getJsonObject();
            // A missing key loads as 0. The value is stored exactly as the caller passed it, with
            // no unit conversion.
            lastUpdateDialogTime = strictJsonObject.optLong(LAST_UPDATE_DIALOG_TIME, 0);
        }
        return lastUpdateDialogTime;
    }

    public boolean isAppRated() {
        return popupFreeMode || BooleanSetting.APP_RATED.getVal();
    }

    public void setAppRated(boolean appRated) {
        BooleanSetting.APP_RATED.setVal(appRated);
    }

    public void setMapSoldSearchInformed(boolean mapSoldSearchInformed) {
        BooleanSetting.MAP_SOLD_SEARCH_INFORMED.setVal(mapSoldSearchInformed);
    }

    public void setMapSoldSearchEnabled(boolean mapSoldSearchEnabled) {
        BooleanSetting.MAP_SOLD_SEARCH_ENABLED.setVal(mapSoldSearchEnabled);
    }

    public void setMapJtomSearchEnabled(boolean enabled) {
        BooleanSetting.MAP_JTOM_SEARCH_ENABLED.setVal(enabled);
    }

    public void setMapPublicElementarySchoolEnabled(boolean enabled) {
        BooleanSetting.MAP_PUBLIC_ELEMENTARY_SCHOOL_ENABLED.setVal(enabled);
    }

    public void setMapPublicMiddleSchoolEnabled(boolean enabled) {
        BooleanSetting.MAP_PUBLIC_MIDDLE_SCHOOL_ENABLED.setVal(enabled);
    }

    public void setMapPublicHighSchoolEnabled(boolean enabled) {
        BooleanSetting.MAP_PUBLIC_HIGH_SCHOOL_ENABLED.setVal(enabled);
    }

    public void setMapSchoolDistrictEnabled(boolean enabled) {
        BooleanSetting.MAP_SCHOOL_DISTRICT_ENABLED.setVal(enabled);
    }

    public void setMapPrivateSchoolEnabled(boolean enabled) {
        BooleanSetting.MAP_PRIVATE_SCHOOL_ENABLED.setVal(enabled);
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        BooleanSetting.NOTIFICATION_ENABLED.setVal(notificationEnabled);
    }

    public boolean isNotificationEnabled() {
        return BooleanSetting.NOTIFICATION_ENABLED.getVal();
    }

    public boolean isHiResOnWifiEnabled() {
        return BooleanSetting.HIRES_WIFI_ENABLED.getVal();
    }

    public void setHiResOnWifiEnabled(boolean hiResOnWifiEnabled) {
        BooleanSetting.HIRES_WIFI_ENABLED.setVal(hiResOnWifiEnabled);
    }

    public boolean isHiResOnCellularEnabled() {
        return BooleanSetting.HIRES_CELLULAR_ENABLED.getVal();
    }

    public void setHiResOnCellularEnabled(boolean hiResOnCellularEnabled) {
        BooleanSetting.HIRES_CELLULAR_ENABLED.setVal(hiResOnCellularEnabled);
    }

    public void setMapType(String mapType) {
        StringSetting.MAP_TYPE.setVal(mapType);
    }

    public boolean isMapScoutSearchInformed() {
        return popupFreeMode || BooleanSetting.MAP_SCOUT_SEARCH_INFORMED.getVal();
    }

    public void setMapScoutSearchInformed(boolean mapScoutSearchInformed) {
        BooleanSetting.MAP_SCOUT_SEARCH_INFORMED.setVal(mapScoutSearchInformed);
    }

    public boolean isNotesMigratedToSrs() {
        return BooleanSetting.NOTES_MIGRATED_TO_SRS.getVal();
    }

    public void setNotesMigratedToSrs(boolean notesMigratedToSrs) {
        BooleanSetting.NOTES_MIGRATED_TO_SRS.setVal(notesMigratedToSrs);
    }

    public String getFrequency() {
        return StringSetting.SAVED_LISTINGS_SEARCHES_EMAILS.getVal();
    }

    public void setFrequency(String freqency) {
        StringSetting.SAVED_LISTINGS_SEARCHES_EMAILS.setVal(freqency);
    }

    public String getConnectSrpDisplayType() {
        return StringSetting.DISPLAY_TYPE_CONNECT_SRP.getVal();
    }

    public void setConnectSrpDisplayType(String connectSrpDisplayType) {
        StringSetting.DISPLAY_TYPE_CONNECT_SRP.setVal(connectSrpDisplayType);
    }

    public String getSrpDisplayType() {
        return StringSetting.DISPLAY_TYPE_SRP.getVal();
    }

    public void setSrpDisplayType(String SRPDisplayType) {
        StringSetting.DISPLAY_TYPE_SRP.setVal(SRPDisplayType);
    }

    public String getUrbanAirshipApId() {
        return StringSetting.URBANAIRSHIP_APIID.getVal();
    }

    public void setUrbanAirshipApId(String urbanAirshipApId) {
        StringSetting.URBANAIRSHIP_APIID.setVal(urbanAirshipApId);
    }

    public String getServerConfigData() {
        return StringSetting.SERVER_CONFIG_DATA.getVal();
    }

    public void setServerConfigData(String configData) {
        StringSetting.SERVER_CONFIG_DATA.setVal(configData);
    }

    public boolean isSchoolsToolTipDisplayed() {
        return popupFreeMode || BooleanSetting.SCHOOL_TIP_DISPLAYED.getVal();
    }

    public void setSchoolsToolTipDisplayed(boolean isSchoolTipDisplayed) {
        BooleanSetting.SCHOOL_TIP_DISPLAYED.setVal(isSchoolTipDisplayed);
    }

    public boolean isTipHelpDisplayed() {
        return popupFreeMode || BooleanSetting.TIP_HELP_DISPLAYED.getVal();
    }

    public void setTipHelpDisplayed(boolean isTipHelpDisplayed) {
        BooleanSetting.TIP_HELP_DISPLAYED.setVal(isTipHelpDisplayed);
    }

    public boolean isSrpPhotoSwipeToolTipDisplayed() {
        return popupFreeMode || BooleanSetting.SRP_PHOTO_SWIPE_TOOLTIP_DISPLAYED.getVal();
    }

    public void setSrpPhotoSwipeToolTipDisplayed(boolean srpPhotoSwipeTipDisplayed) {
        BooleanSetting.SRP_PHOTO_SWIPE_TOOLTIP_DISPLAYED.setVal(srpPhotoSwipeTipDisplayed);
    }

    public boolean isLdpLeadFormExpanded(boolean forPropertyWithRealtor) {
        // The boolean argument is forwarded to the BooleanSetting getVal overload, while the
        // matching setter takes only the value; isLdpBrokerLeadFormExpanded works the same way.
        return BooleanSetting.LDP_LEAD_FORM_EXPANDED.getVal(forPropertyWithRealtor);
    }

    public void setLdpLeadFormExpanded(boolean ldpLeadFormExpanded) {
        BooleanSetting.LDP_LEAD_FORM_EXPANDED.setVal(ldpLeadFormExpanded);
    }

    public boolean isLdpBrokerLeadFormExpanded(boolean forConnectedAgent) {
        return BooleanSetting.LDP_BROKER_LEAD_FORM_EXPANDED.getVal(forConnectedAgent);
    }

    public void setLdpBrokerLeadFormExpanded(boolean ldpBrokerLeadFormExpanded) {
        BooleanSetting.LDP_BROKER_LEAD_FORM_EXPANDED.setVal(ldpBrokerLeadFormExpanded);
    }

    public void setPopupFreeMode(boolean popupFreeMode) {
        // Affects only the getters that check popupFreeMode; nothing is stored.
        this.popupFreeMode = popupFreeMode;
    }

    public boolean getPopupFreeMode() {
        return popupFreeMode;
    }

    <T> void putJson(String key, T values) {
        // Reads the current JSON object, adds or replaces one key, stores the whole object, and
        // only then calls informChange. Listeners therefore see the new value. A JsonException is
        // rethrown as an unchecked RuntimeException, so callers need no handling.
        final StrictJsonObject strictJsonObject = getJsonObject();
        try {

            strictJsonObject.put(key, values);
            storeJsonObject(strictJsonObject);
            informChange(key);

        } catch (JsonException e) {
            throw new RuntimeException(e);
        }
    }
}
