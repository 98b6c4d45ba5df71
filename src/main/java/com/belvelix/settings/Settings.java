/*
 * Keeps the app's per-device settings, flags, identifiers and cached server text, mostly as
 * one-line static getter and setter pairs that hand a Context and a key from the nested PrefsKeys
 * class to SettingsStore. A getter and its setter agree only because both name the same key
 * constant. Each getter picks its own fallback, so two flags read with different defaults behave
 * differently before their first write. A few methods add logic on top of the store. The device id
 * is created and saved on first read, and install info falls back to a JSON user record, parsed
 * with Gson, in an older per-package SharedPreferences file. Some flags are derived from other
 * stored values or from remote config, and card expansion state uses keys built at run time from a
 * card name.
 */
package com.belvelix.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.javalib.model.LegacyStoredUserPreferenceData;
import com.belvelix.realtor_core.javalib.model.domain.enums.TravelMode;
import com.belvelix.realtor_core.utils.Strings;

import java.util.UUID;

public class Settings {
    /**
     * Log tag, used only when the legacy user JSON fails to parse in getInstallInformation.
     */
    private static final String TAG = "Settings";

    /**
     * Only calls SettingsStore.clear. This method itself does not touch the legacy current-user
     * file opened by getLegacyCurrentUserSharedPreference, or the separate file read by
     * getSDKVisitorId, so whatever those files hold is left to SettingsStore's own behaviour.
     */
    public static void clear(Context context) {
        SettingsStore.clear(context);
    }

    /**
     * Reads directly from a private SharedPreferences file named com.mobileapptracking instead of
     * going through SettingsStore, and no setter in this class writes to it. The result is null
     * when the file has no mat_user_id entry. The null check keeps that same null result if
     * getSharedPreferences ever returns null.
     */
    public static String getSDKVisitorId(Context context) {
        SharedPreferences sharedPreferences =
            context.getSharedPreferences("com.mobileapptracking", Context.MODE_PRIVATE);
        String sdkVisitorId = null;

        if (sharedPreferences != null) {
            sdkVisitorId = sharedPreferences.getString("mat_user_id", null);
        }

        return sdkVisitorId;
    }

    /**
     * Creates the device id lazily. A stored value that is null, empty or only whitespace counts
     * as missing, so a fresh random UUID string is generated, saved and returned. Later calls
     * return that same string until resetDeviceId removes it or setDeviceId replaces it. Example:
     * a stored "   " trims to length 0, so it is replaced by a new 36-character UUID.
     */
    public static String getDeviceId(Context context) {
        String deviceId = SettingsStore.readString(context, PrefsKeys.DEVICE_ID);

        if (deviceId == null || deviceId.trim().length() == 0) {
            deviceId = makeNewUuiid();
            // Saving before returning keeps the id stable across calls. Without this write, every
            // read on an empty store would hand out a different random id.
            setDeviceId(context, deviceId);
        }

        return deviceId;
    }

    /**
     * Writes the value exactly as given, with no blank check. A blank written here is treated as
     * missing and replaced by the next getDeviceId call.
     */
    public static void setDeviceId(Context context, String deviceId) {
        SettingsStore.writeString(context, PrefsKeys.DEVICE_ID, deviceId);
    }

    /**
     * Removes the key instead of blanking it. The next getDeviceId call then generates and stores
     * a brand-new UUID, so anything keyed on the old id stops matching.
     */
    public static void resetDeviceId(Context context) {
        SettingsStore.removeSinglePreference(context, PrefsKeys.DEVICE_ID);
    }

    /**
     * Returns the raw stored value with no fallback. getTrueTrackingVisitorId filters this value
     * against the device id before it is used as a distinct visitor id.
     */
    public static String getTrackingVisitorId(Context context) {
        return SettingsStore.readString(context, PrefsKeys.TRACKING_VISITOR_ID);
    }

    public static void setTrackingVisitorId(Context context, String visitorId) {
        SettingsStore.writeString(context, PrefsKeys.TRACKING_VISITOR_ID, visitorId);
    }

    public static String getAdobeEcid(Context context) {
        return SettingsStore.readString(context, Settings.PrefsKeys.ADOBE_ECID);
    }

    public static void setAdobeEcid(Context context, String ecid) {
        SettingsStore.writeString(context, Settings.PrefsKeys.ADOBE_ECID, ecid);
    }
    /**
     * Passes no default, so the value seen before any payment is written is whatever
     * SettingsStore.readInt returns for an absent key.
     */
    public static int getUpdatesBudgetPayment(Context context) {
        return SettingsStore.readInt(context, PrefsKeys.PREF_KEY_BUDGET_PAYMENT);
    }

    public static void setUpdatesBudgetPayment(Context context, int payment) {
        SettingsStore.writeInt(context, PrefsKeys.PREF_KEY_BUDGET_PAYMENT, payment);
    }

    public static String getUprUserEmail(Context context) {
        return SettingsStore.readString(context, Settings.PrefsKeys.UPR_USER_EMAIL);
    }

    public static void setUprUserEmail(Context context, String email) {
        SettingsStore.writeString(context, Settings.PrefsKeys.UPR_USER_EMAIL, email);
    }

    /**
     * Checks SettingsStore first and returns any non-empty hit. Otherwise it falls back to the
     * legacy current-user file. There the value is not a separate entry; it sits inside a JSON
     * user record stored under the user key. A missing file, an empty record, JSON that Gson
     * rejects and JSON that parses to null all return an empty string. A value found in the legacy
     * record is not copied into SettingsStore, so the parse repeats on every call until
     * setInstallInformation writes a value.
     */
    public static String getInstallInformation(Context context) {
        String result = SettingsStore.readString(context, PrefsKeys.INSTALL_INFO);
        if (Strings.isNonEmpty(result)) {
            return result;
        } else {
            // read it out of the old store
            SharedPreferences currentUserSharedPreference = getLegacyCurrentUserSharedPreference(context);
            // Guards the fallback path so a null preferences object yields the same empty result
            // as a missing record.
            if (currentUserSharedPreference == null) {
                return "";
            } else {
                // The empty-string default, together with the isNonEmpty check, sends a missing
                // user entry to the same empty result as an absent file.
                String userJson = currentUserSharedPreference.getString(Settings.PrefsKeys.USER, "");
                if (Strings.isNonEmpty(userJson)) {
                    Gson gson = new Gson();
                    LegacyStoredUserPreferenceData userData = null;
                    // Only JsonSyntaxException is caught. A malformed record is logged and leaves
                    // userData null, so the method returns an empty string instead of throwing.
                    try {
                        userData = gson.fromJson(userJson, LegacyStoredUserPreferenceData.class);
                    } catch (JsonSyntaxException e) {
                        RealtorLog.e(TAG, "Legacy user store parsing error: " + e.toString());
                        // skip forward
                    }

                    // Also covers a record whose JSON is the literal null, which Gson turns into a
                    // null object rather than an exception.
                    if (userData == null) {
                        return "";
                    } else {
                        return userData.getInstallInfo();
                    }
                } else {
                    return "";
                }

            }
        }
    }

    /**
     * Writes the same value to both stores: to the legacy current-user file under its own
     * installInfo entry, and to SettingsStore. getInstallInformation never reads that legacy
     * installInfo entry; it only parses the user JSON there. Because getInstallInformation checks
     * SettingsStore first, any non-empty value set here takes precedence over the legacy record
     * from then on. The legacy edit uses commit, which writes synchronously on the calling thread.
     */
    public static void setInstallInformation(Context context, String installInfo) {
        SharedPreferences currentUserSharedPreference = getLegacyCurrentUserSharedPreference(context);
        if (currentUserSharedPreference != null) {
            SharedPreferences.Editor editor = currentUserSharedPreference.edit();
            editor.putString(Settings.PrefsKeys.INSTALL_INFO, installInfo);
            editor.commit();
            SettingsStore.writeString(context, Settings.PrefsKeys.INSTALL_INFO, installInfo);

        } else {
            // just set the settings store
            SettingsStore.writeString(context, Settings.PrefsKeys.INSTALL_INFO, installInfo);
        }
    }

    public static String getTrackingRemoteConfig(Context context) {
        return SettingsStore.readString(context, PrefsKeys.REMOTE_CONFIG);
    }

    /**
     * Null or whitespace-only input removes the key instead of storing a blank. After this call,
     * getTrackingRemoteConfig returns either real content or whatever SettingsStore.readString
     * gives for an absent key. Example: "  " trims to length 0 and deletes the entry, while "{}"
     * is stored as it is.
     */
    public static void setTrackingRemoteConfig(Context context, String remoteConfigObj) {
        if (remoteConfigObj == null || remoteConfigObj.trim().length() == 0) {
            SettingsStore.removeSinglePreference(context, PrefsKeys.REMOTE_CONFIG);
        } else {
            SettingsStore.writeString(context, PrefsKeys.REMOTE_CONFIG, remoteConfigObj);
        }
    }

    /**
     * Stored under the versionCode key. When nothing has been written yet, the result is
     * SettingsStore.readInt's own default for an absent key.
     */
    public static int getVersionCode(Context context) {
        return SettingsStore.readInt(context, PrefsKeys.VERSION_CODE);
    }

    public static void setVersionCode(Context context, int versionCode) {
        SettingsStore.writeInt(context, PrefsKeys.VERSION_CODE, versionCode);
    }

    /**
     * Returned with no normalization, unlike getDeepLinkCoBuyerInvitationToken below, which turns
     * null or empty into an empty string.
     */
    public static String getCoBuyerInvitationToken(Context context) {
        return SettingsStore.readString(context, PrefsKeys.CO_BUYER_INVITATION_TOKEN);
    }

    public static void setCoBuyerInvitationToken(Context context, String token) {
        SettingsStore.writeString(context, PrefsKeys.CO_BUYER_INVITATION_TOKEN, token);
    }

    /**
     * Turns null or empty into an empty string, so callers can test the length without a null
     * check. It uses its own key, separate from the plain invitation token above.
     */
    public static String getDeepLinkCoBuyerInvitationToken(Context context) {
        String token = SettingsStore.readString(context, PrefsKeys.DEEP_LINK_INVITATION_TOKEN);
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public static void setDeepLinkCoBuyerInvitationToken(Context context, String token) {
        SettingsStore.writeString(context, PrefsKeys.DEEP_LINK_INVITATION_TOKEN, token);
    }

    /**
     * Each call returns a new random version 4 UUID in its standard 36-character hyphenated form.
     * getDeviceId relies on this to create a fresh device id whenever none is stored.
     */
    public static String makeNewUuiid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Defaults to false, so no co-buyer connection is reported until true is written.
     */
    public static boolean getHasCobuyerConnection(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.CO_BUYER_CONNECTION, false);
    }

    public static void setHasCobuyerConnection(Context context, boolean hasTriggeredConnection) {
        SettingsStore.writeBoolean(context, PrefsKeys.CO_BUYER_CONNECTION, hasTriggeredConnection);
    }

    /**
     * Defaults to false. The local variable only holds the read result before it is returned.
     */
    public static boolean alwaysShowUpdatesPopup(Context context) {
        boolean alwaysShowUpdatesPopup =
            SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_ALWAYS_SHOW_UPDATES_POPUP, false);
        return alwaysShowUpdatesPopup;
    }

    public static void setAlwaysShowUpdatesPopup(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_ALWAYS_SHOW_UPDATES_POPUP, enabled);
    }

    public static void setRenderNewMapPin(Context context, boolean show) {
        SettingsStore.writeBoolean(context, PrefsKeys.RENDER_MAP_PIN, show);
    }

    /**
     * Reads with a false fallback and returns it through the boxed Boolean type, unlike the other
     * flag getters.
     */
    public static Boolean getRenderNewMapPin(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.RENDER_MAP_PIN, false);
    }

    /**
     * Rebuilds the enum from the constant name saved by setUserLastTravelMode and falls back to
     * driving when the stored string is null or empty. The lookup matches the exact name. A stored
     * string that names no TravelMode constant, for example after a constant is renamed, makes
     * valueOf throw IllegalArgumentException.
     */
    public static TravelMode getUserLastTravelMode(Context context) {
        String travelModeStr = SettingsStore.readString(context, PrefsKeys.USER_LAST_TRAVEL_MODE);
        if (!TextUtils.isEmpty(travelModeStr)) {
            return TravelMode.valueOf(travelModeStr);
        } else {
            return TravelMode.driving;
        }
    }

    /**
     * Stores name(), which is the form valueOf in the getter expects, rather than an ordinal or
     * toString. A null travelMode throws NullPointerException here.
     */
    public static void setUserLastTravelMode(Context context, TravelMode travelMode) {
        SettingsStore.writeString(context, PrefsKeys.USER_LAST_TRAVEL_MODE, travelMode.name());
    }

    /**
     * Traffic-aware commute defaults to false until the user's choice is written.
     */
    public static boolean getUserCommuteWithTraffic(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.USER_COMMUTE_TRAFFIC_ENABLED, false);
    }

    public static void setUserCommuteWithTraffic(Context context, boolean isCommuteWithTraffic) {
        SettingsStore.writeBoolean(context, PrefsKeys.USER_COMMUTE_TRAFFIC_ENABLED, isCommuteWithTraffic);
    }

    /**
     * Paired with setCommuteDestination through the user_work_location key. No default is applied
     * here.
     */
    public static String getCommuteDestination(Context context) {
        return SettingsStore.readString(context, PrefsKeys.USER_WORK_LOCATION);
    }

    public static void setCommuteDestination(Context context, String commuteDestination) {
        SettingsStore.writeString(context, PrefsKeys.USER_WORK_LOCATION, commuteDestination);
    }

    /**
     * Uses the two-argument readBoolean, so the value before any write is SettingsStore's default
     * rather than one chosen here. The other reads in this class without a default behave the same
     * way.
     */
    public static boolean getDidASrpSearch(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.DID_A_SRP_SEARCH);
    }

    public static void setDidASrpSearch(Context context, boolean didASearch) {
        SettingsStore.writeBoolean(context, PrefsKeys.DID_A_SRP_SEARCH, didASearch);
    }

    /**
     * Defaults to true, unlike most flags here, so square photos stay on until something writes
     * false.
     */
    public static boolean isGallerySquarePhoto(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.LDP_SQUARE_PHOTO, true);
    }

    public static void setGallerySquarePhoto(Context context, boolean squarePhoto) {
        SettingsStore.writeBoolean(context, PrefsKeys.LDP_SQUARE_PHOTO, squarePhoto);
    }

    /**
     * Each environmental map layer has separate LDP and SRP flags under distinct keys, all
     * defaulting to false. Turning a layer on for one screen leaves the other screen unchanged.
     */
    public static boolean isFloodLayerVisibleOnLDP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.FLOOD_LAYER_VISIBLE_LDP, false);
    }

    public static void setFloodLayerVisibleOnLDP(Context context, boolean visible) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLOOD_LAYER_VISIBLE_LDP, visible);
    }

    public static boolean isFloodLayerVisibleOnSRP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.FLOOD_LAYER_VISIBLE_SRP, false);
    }

    public static void setFloodLayerVisibleOnSRP(Context context, boolean visible) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLOOD_LAYER_VISIBLE_SRP, visible);
    }

    /**
     * Crime layer visibility is stored under keys named enable_crime_heatmap_ldp and
     * enable_crime_heatmap_srp. Both default to false, like the flood and noise layers.
     */
    public static boolean isCrimeLayerVisibleOnLDP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.ENABLE_CRIME_HEATMAP_LDP, false);
    }

    public static void setCrimeLayerVisibleOnLDP(Context context, boolean visible) {
        SettingsStore.writeBoolean(context, PrefsKeys.ENABLE_CRIME_HEATMAP_LDP, visible);
    }

    public static boolean isCrimeLayerVisibleOnSRP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.ENABLE_CRIME_HEATMAP_SRP, false);
    }

    public static void setCrimeLayerVisibleOnSRP(Context context, boolean visible) {
        SettingsStore.writeBoolean(context, PrefsKeys.ENABLE_CRIME_HEATMAP_SRP, visible);
    }

    /**
     * Noise layer keys follow the same LDP/SRP split, with a false default for each.
     */
    public static boolean isNoiseLayerVisibleOnLDP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.NOISE_VIS_LDP, false);
    }

    public static void setNoiseLayerVisibleOnLDP(Context context, boolean visible) {
        SettingsStore.writeBoolean(context, PrefsKeys.NOISE_VIS_LDP, visible);
    }

    public static boolean isNoiseLayerVisibleOnSRP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.NOISE_VIS_SRP, false);
    }

    public static void setNoiseLayerVisibleOnSRP(Context context, boolean visible) {
        SettingsStore.writeBoolean(context, PrefsKeys.NOISE_VIS_SRP, visible);
    }

    /**
     * Turns an empty stored token into null, the opposite of getDeepLinkCoBuyerInvitationToken, so
     * callers of this method test only for null. The token is stored under the gcm_token key.
     */
    public static String getFcmToken(Context context) {
        String token = SettingsStore.readString(context, PrefsKeys.GCM_TOKEN);
        return TextUtils.isEmpty(token) ? null : token;
    }

    public static void setFcmToken(Context context, String token) {
        SettingsStore.writeString(context, PrefsKeys.GCM_TOKEN, token);
    }

    /**
     * Paired with getGoogleAdvertisingId through the google_advertiser_id key. The value is
     * written unchanged.
     */
    public static void setGoogelAdvertisingId(Context context, String advId) {
        SettingsStore.writeString(context, PrefsKeys.GOOGLE_ADVERTISER_ID, advId);
    }

    public static String getGoogleAdvertisingId(Context context) {
        return SettingsStore.readString(context, PrefsKeys.GOOGLE_ADVERTISER_ID);
    }

    /**
     * Returns the tracking visitor id only when it is non-empty and differs from the device id;
     * otherwise it returns null. Example: device id "d1" with tracking id "d1" gives null, with
     * "t9" gives "t9", and with nothing stored gives null. Calling getDeviceId first can create
     * and save a device id as a side effect. It also ensures deviceId is non-null for the equals
     * call.
     */
    public static String getTrueTrackingVisitorId(Context context) {
        String deviceId = getDeviceId(context);
        String trackingVisitorId = getTrackingVisitorId(context);

        return TextUtils.isEmpty(trackingVisitorId) || deviceId.equals(trackingVisitorId) ? null : trackingVisitorId;
    }

    /**
     * Returns the value written by setDeepLinkedCommentPropertyId, which uses this same key.
     */
    public static String getDeepLinkedPropertyId(Context context) {
        return SettingsStore.readString(context, PrefsKeys.KEY_DEEPLINK_PROPERTY_ID);
    }

    /**
     * Writes the key that getDeepLinkedPropertyId reads, so both names refer to one stored value.
     */
    public static void setDeepLinkedCommentPropertyId(Context context, String propertyCommentPropertyId) {
        SettingsStore.writeString(context, PrefsKeys.KEY_DEEPLINK_PROPERTY_ID, propertyCommentPropertyId);
    }

    public static String getDeepLinkedCommentNoteId(Context context) {
        return SettingsStore.readString(context, PrefsKeys.KEY_DEEPLINK_COMMENT_ID);
    }

    public static void setDeepLinkedCommentNoteId(Context context, String commentNoteId) {
        SettingsStore.writeString(context, PrefsKeys.KEY_DEEPLINK_COMMENT_ID, commentNoteId);
    }

    public static void setDeepLinkedSavedHomesAction(Context context, String action) {
        SettingsStore.writeString(context, PrefsKeys.KEY_DEEPLINK_ACTION_FLOW, action);
    }

    public static String getDeepLinkedSavedHomesAction(Context context) {
        return SettingsStore.readString(context, PrefsKeys.KEY_DEEPLINK_ACTION_FLOW);
    }

    /**
     * Veteran benefits default to false until a choice is stored.
     */
    public static boolean getVeteranBenefits(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.VETERAN_BENEFITS, false);
    }

    public static void setVeteranBenefits(Context context, boolean vaLoanEligiblity) {
        SettingsStore.writeBoolean(context, PrefsKeys.VETERAN_BENEFITS, vaLoanEligiblity);
    }

    /**
     * The percentage is stored as a string rather than a float and parsed on each read. Any
     * failure falls back to 20.0. This includes a missing value, since parseDouble(null) throws
     * NullPointerException, and text such as "abc". Example: a stored "12.5" returns 12.5.
     */
    public static double getDownPaymentPercent(Context context) {
        String downPaymentPercentStr = SettingsStore.readString(context, PrefsKeys.DOWN_PAYMENT_PERCENT);

        try {
            return Double.parseDouble(downPaymentPercentStr);
        } catch (Exception e) {
            return 20.0d;
        }
    }

    public static void setDownPaymentPercent(Context context, double downPaymentPercent) {
        // Double.toString produces text that parseDouble reads back exactly. For example, 3.5
        // becomes "3.5".
        SettingsStore.writeString(context, PrefsKeys.DOWN_PAYMENT_PERCENT, Double.toString(downPaymentPercent));
    }

    /**
     * Returns -1 when nothing is stored. The term length and interest rate getters below use the
     * same -1 fallback in their own types.
     */
    public static long getDownPayment(Context context) {
        return SettingsStore.readLong(context, PrefsKeys.DOWN_PAYMENT, -1L);
    }

    public static void setDownPayment(Context context, long downPayment) {
        SettingsStore.writeLong(context, PrefsKeys.DOWN_PAYMENT, downPayment);
    }

    /**
     * Returns -1 as an int when no term length has been written.
     */
    public static int getTermLength(Context context) {
        return SettingsStore.readInt(context, PrefsKeys.TERM_LENGTH, -1);
    }

    public static void setTermLength(Context context, int termLength) {
        SettingsStore.writeInt(context, PrefsKeys.TERM_LENGTH, termLength);
    }

    public static String getTermString(Context context) {
        return SettingsStore.readString(context, PrefsKeys.TERM_STRING);
    }

    public static void setTermString(Context context, String term) {
        SettingsStore.writeString(context, PrefsKeys.TERM_STRING, term);
    }

    /**
     * Returns -1F when no rate has been written. The rate is stored as a float, not as text like
     * the down payment percentage.
     */
    public static float getInterestRate(Context context) {
        return SettingsStore.readFloat(context, PrefsKeys.INTEREST_RATE, -1F);
    }

    public static void setInterestRate(Context context, float interestRate) {
        SettingsStore.writeFloat(context, PrefsKeys.INTEREST_RATE, interestRate);
    }

    public static void setTcpaTextFromServerConfig(Context context, String tcpaText) {
        SettingsStore.writeString(context, PrefsKeys.KEY_SERVER_CONFIG_RCM_TCPA, tcpaText);
    }

    /**
     * Returns the stored text unchanged. No default is supplied, so an absent value follows
     * readString's behaviour.
     */
    public static String getTcpaTextFromServerConfig(Context context) {
        return SettingsStore.readString(context, PrefsKeys.KEY_SERVER_CONFIG_RCM_TCPA);
    }

    public static void setDisclosureTextFromServerConfig(Context context, String disclosureText) {
        SettingsStore.writeString(context, PrefsKeys.KEY_SERVER_CONFIG_RCM_DISCLAIMER, disclosureText);
    }

    public static String getDisclosureTextFromServerConfig(Context context) {
        return SettingsStore.readString(context, PrefsKeys.KEY_SERVER_CONFIG_RCM_DISCLAIMER);
    }

    /**
     * Shares the show_hybrid_view key with showHybridViewOnFirstTimeLaunch and stays false until
     * that method writes true.
     */
    public static boolean isFirstTimeHybridViewShown(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.SHOW_HYBRID_VIEW, false);
    }

    public static void showHybridViewOnFirstTimeLaunch(Context context, boolean showHybridView) {
        SettingsStore.writeBoolean(context, PrefsKeys.SHOW_HYBRID_VIEW, showHybridView);
    }

    /**
     * Opens the older store, whose file name is the package name followed by .current_user, for
     * example com.example.app.current_user. Only getInstallInformation and setInstallInformation
     * use it.
     */
    private static SharedPreferences getLegacyCurrentUserSharedPreference(Context context) {
        return context.getSharedPreferences(context.getPackageName() + Settings.PrefsKeys.PREFS_CURRENT_USER,
            Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored proxy address as a plain string. This class does not validate it.
     */
    public static String getProxyIpAddress(Context context) {
        return SettingsStore.readString(context, PrefsKeys.PROXY_IP_ADDRESS);
    }

    public static void setProxyIpAddress(Context context, String proxyIpAddress) {
        SettingsStore.writeString(context, PrefsKeys.PROXY_IP_ADDRESS, proxyIpAddress);
    }

    /**
     * Read-modify-write on one key: the stored count plus one is written back, so 2 becomes 3. The
     * starting value on the first call is whatever readInt returns for an absent key.
     */
    public static void incrementStreetPeekSnackBarRunCount(Context context) {
        int runCount = SettingsStore.readInt(context, PrefsKeys.STREET_PEEK_SNACKBAR_RUN_COUNT);
        SettingsStore.writeInt(context, PrefsKeys.STREET_PEEK_SNACKBAR_RUN_COUNT, runCount + 1);
    }

    public static int getStreetPeekSnackBarRunCount(Context context) {
        return SettingsStore.readInt(context, PrefsKeys.STREET_PEEK_SNACKBAR_RUN_COUNT);
    }

    /**
     * The argument is stored as given, under the key that isShowStreetPeekMapSnackBar reads with a
     * true default. The snack bar flag is therefore true until the first write.
     */
    public static void setShowStreetPeekMapSnackBar(Context context, boolean wasShown) {
        SettingsStore.writeBoolean(context, PrefsKeys.STREET_PEEK_MAP_SNACK_BAR, wasShown);
    }

    public static boolean isShowStreetPeekMapSnackBar(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.STREET_PEEK_MAP_SNACK_BAR, true);
    }

    /**
     * All four listing-type filters default to true, so every type counts as selected until one is
     * explicitly turned off.
     */
    public static boolean isStreetPeekForSaleListingTypeSelected(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.STREET_PEEK_FOR_SALE_SELECTED, true);
    }

    public static void setStreetPeekForSaleListingTypeSelected(Context context, boolean isSelected) {
        SettingsStore.writeBoolean(context, PrefsKeys.STREET_PEEK_FOR_SALE_SELECTED, isSelected);
    }

    public static boolean isStreetPeekRecentlySoldListingTypeSelected(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.STREET_PEEK_RECENTLY_SOLD_SELECTED, true);
    }

    public static void setStreetPeekRecentlySoldListingTypeSelected(Context context, boolean isSelected) {
        SettingsStore.writeBoolean(context, PrefsKeys.STREET_PEEK_RECENTLY_SOLD_SELECTED, isSelected);
    }

    public static boolean isStreetPeekRentalListingTypeSelected(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.STREET_PEEK_RENTAL_SELECTED, true);
    }

    public static void setStreetPeekRentalListingTypeSelected(Context context, boolean isSelected) {
        SettingsStore.writeBoolean(context, PrefsKeys.STREET_PEEK_RENTAL_SELECTED, isSelected);
    }

    public static boolean isStreetPeekNotForSaleListingTypeSelected(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.STREET_PEEK_NOT_FOR_SALE_SELECTED, true);
    }

    public static void setStreetPeekNotForSaleListingTypeSelected(Context context, boolean isSelected) {
        SettingsStore.writeBoolean(context, PrefsKeys.STREET_PEEK_NOT_FOR_SALE_SELECTED, isSelected);
    }

    /**
     * This developer toggle uses the readBoolean overload without a default.
     */
    public static boolean isStreetPeekDevFeatureEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.STREET_PEEK_DEV_ENABLE);
    }

    public static void setStreetPeekDevFeatureEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.STREET_PEEK_DEV_ENABLE, enabled);
    }

    /**
     * Reports true until setIsFirstLaunch writes false.
     */
    public static boolean isFirstLaunch(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.IS_FIRST_LAUNCH, true);
    }

    public static void setIsFirstLaunch(Context context, boolean isFirstLaunch) {
        SettingsStore.writeBoolean(context, PrefsKeys.IS_FIRST_LAUNCH, isFirstLaunch);
    }

    /**
     * The similar-homes flag defaults to false. Its key constant is the first one declared in
     * PrefsKeys.
     */
    public static boolean isSimilarHomesV2Enabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.SIMILAR_HOMES_V2, false);
    }

    public static void setSimilarHomesV2Enabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.SIMILAR_HOMES_V2, enabled);
    }

    /**
     * The dismissal is stored as given. The getter below reports false until true has been
     * written.
     */
    public static void setIsAddCoBuyerViewDismissed(Context context, boolean isAddCoBuyerViewDismissed) {
        SettingsStore.writeBoolean(context,
            PrefsKeys.IS_ADD_CO_BUYER_VIEW_DISMISSED, isAddCoBuyerViewDismissed);
    }

    public static boolean isAddCoBuyerViewDismissed(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.IS_ADD_CO_BUYER_VIEW_DISMISSED, false);
    }

    /**
     * Records whether the install event has gone out. The getter defaults to false, so an unset
     * store reads as not sent.
     */
    public static void setAppInstallEventSent(Context context, boolean isInstallEventSent) {
        SettingsStore.writeBoolean(context, PrefsKeys.APP_INSTALL_EVENT_SENT, isInstallEventSent);
    }

    public static boolean isAppInstallEventSent(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.APP_INSTALL_EVENT_SENT, false);
    }

    /**
     * Stored as a free-form string. This class does not check it against any fixed set of modes.
     */
    public static String getHoaFilterMode(Context context) {
        return SettingsStore.readString(context, PrefsKeys.HOA_FILTER_MODE);
    }

    public static void setHoaFilterMode(Context context, String mode) {
        SettingsStore.writeString(context, PrefsKeys.HOA_FILTER_MODE, mode);
    }

    /**
     * Parses the stored string back into a Double. Null or whitespace-only text gives null, which
     * is how an unset fee is told apart from 0.0. Non-numeric text throws NumberFormatException,
     * since nothing here catches it. Example: "150.0" returns 150.0, and "  " returns null.
     */
    public static Double getHoaFees(Context context) {
        String hoaFeeStr = SettingsStore.readString(context, PrefsKeys.HOA_FEE);
        return (hoaFeeStr != null && hoaFeeStr.trim().length() > 0) ? Double.parseDouble(hoaFeeStr) : null;
    }

    /**
     * A present fee is written through Double.toString, so 150.0 becomes "150.0", which the getter
     * parses back to the same number.
     */
    public static void setHoaFees(Context context, Double hoaFee) {
        if (hoaFee != null) {
            SettingsStore.writeString(context, PrefsKeys.HOA_FEE, Double.toString(hoaFee));
        } else {
            SettingsStore.writeString(context, PrefsKeys.HOA_FEE, null);
        }
    }

    /**
     * Same parsing and blank-to-null rule as getHoaFees, applied to its own hoa_fee_optional key.
     */
    public static Double getHoaFeeOptional(Context context) {
        String hoaFeeStr = SettingsStore.readString(context, PrefsKeys.HOA_FEE_OPTIONAL);
        return (hoaFeeStr != null && hoaFeeStr.trim().length() > 0) ? Double.parseDouble(hoaFeeStr) : null;
    }

    /**
     * Null is written through as a null string, just as in setHoaFees.
     */
    public static void setHoaFeeOptional(Context context, Double hoaFeeOptional) {
        if (hoaFeeOptional != null) {
            SettingsStore.writeString(context, PrefsKeys.HOA_FEE_OPTIONAL, Double.toString(hoaFeeOptional));
        } else {
            SettingsStore.writeString(context, PrefsKeys.HOA_FEE_OPTIONAL, null);
        }
    }

    /**
     * Both map search toggles, off-market and recently sold, default to true.
     */
    public static boolean isOffMarketSearchEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.OFF_MARKET_SEARCH_ENABLED, true);
    }

    public static void setOffMarketSearchEnabled(Context context, boolean isEnabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.OFF_MARKET_SEARCH_ENABLED, isEnabled);
    }

    public static boolean isRecentlySoldSearchEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.RECENTLY_SOLD_SEARCH_ENABLED, true);
    }

    public static void setRecentlySoldSearchEnabled(Context context, boolean isEnabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.RECENTLY_SOLD_SEARCH_ENABLED, isEnabled);
    }

    /**
     * Kept as one opaque string. This class neither builds it from coordinates nor parses it back.
     */
    public static void setSRPMapLastLatLngZoom(Context context, String value) {
        SettingsStore.writeString(context, PrefsKeys.SRP_MAP_LAST_LAT_LNG_ZOOM, value);
    }

    public static String getSRPMapLastLatLngZoom(Context context) {
        return SettingsStore.readString(context, PrefsKeys.SRP_MAP_LAST_LAT_LNG_ZOOM);
    }

    /**
     * The property history flag defaults to false.
     */
    public static boolean getPropertyHistoryV2Enabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PROPERTY_HISTORY_V2_ENABLED, false);
    }

    public static void setPropertyHistoryV2Enabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PROPERTY_HISTORY_V2_ENABLED, enabled);
    }

    /**
     * The floor plan name and the sign snap tab are stored as plain strings, with no default
     * applied here.
     */
    public static String getFloorPlanName(Context context) {
        return SettingsStore.readString(context, PrefsKeys.KEY_FLOOR_PLAN_NAME);
    }

    public static void setFloorPlanName(Context context, String tabName) {
        SettingsStore.writeString(context, PrefsKeys.KEY_FLOOR_PLAN_NAME, tabName);
    }

    /**
     * Holds whatever identifier the caller passed to setLastSelectedShareApp. No default is
     * applied.
     */
    public static String getLastSelectedShareApp(Context context) {
        return SettingsStore.readString(context, PrefsKeys.LAST_SELECTED_SHARE_APP);
    }

    public static void setLastSelectedShareApp(Context context, String appPkg) {
        SettingsStore.writeString(context, PrefsKeys.LAST_SELECTED_SHARE_APP, appPkg);
    }

    /**
     * Reports false until setMapListToggleOverlayViewed runs.
     */
    public static boolean isMapListToggleOverlayViewed(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MAP_LIST_TOGGLE_OVERLAY_VIEWED, false);
    }

    /**
     * Takes no flag and always writes true. No method in this class writes false to this key, so
     * once set it stays set.
     */
    public static void setMapListToggleOverlayViewed(Context context) {
        SettingsStore.writeBoolean(context, PrefsKeys.MAP_LIST_TOGGLE_OVERLAY_VIEWED, true);

    }

    public static String getLastSelectedSignSnapTab(Context context) {
        return SettingsStore.readString(context, PrefsKeys.SIGN_SNAP_LAST_SELECTED_TAB);
    }

    public static void setLastSelectedSignSnapTab(Context context, String tabName) {
        SettingsStore.writeString(context, PrefsKeys.SIGN_SNAP_LAST_SELECTED_TAB, tabName);
    }

    /**
     * Uses the readBoolean overload without a default, like the school layer toggles below.
     */
    public static boolean isSignSnapHelpOverDisplayed(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.SIGN_SNAP_OVERLAY);
    }

    public static void setSignSnapHelpOverDisplayed(Context context, boolean displayed) {
        SettingsStore.writeBoolean(context, PrefsKeys.SIGN_SNAP_OVERLAY, displayed);
    }

    public static boolean isAmazonAdsEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.IS_AMAZON_ADS_ENABLED, false);
    }

    public static void setAmazonAdsEnabled(Context context, boolean isAmazonAdsEnabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.IS_AMAZON_ADS_ENABLED, isAmazonAdsEnabled);
    }

    /**
     * Stored as given. The getter defaults to false when nothing is stored.
     */
    public static void setLaunchFromOnboarding(Context context, boolean onFinish) {
        SettingsStore.writeBoolean(context, PrefsKeys.LAUNCH_FROM_ONBOARDING, onFinish);
    }

    public static boolean getLaunchFromOnboarding(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.LAUNCH_FROM_ONBOARDING, false);
    }

    /**
     * The five school layer toggles use the readBoolean overload without a default. The minimum
     * rating below, by contrast, falls back to 1.
     */
    public static boolean isMapPublicElementarySchoolEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MAP_PUBLIC_ELEMENTARY_SCHOOL_ENABLED);
    }

    public static void setMapPublicElementarySchoolEnabled(Context context, boolean show) {
        SettingsStore.writeBoolean(context, PrefsKeys.MAP_PUBLIC_ELEMENTARY_SCHOOL_ENABLED, show);
    }

    public static boolean isMapPublicMiddleSchoolEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MAP_PUBLIC_MIDDLE_SCHOOL_ENABLED);
    }

    public static void setMapPublicMiddleSchoolEnabled(Context context, boolean show) {
        SettingsStore.writeBoolean(context, PrefsKeys.MAP_PUBLIC_MIDDLE_SCHOOL_ENABLED, show);
    }

    public static boolean isMapPublicHighSchoolEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MAP_PUBLIC_HIGH_SCHOOL_ENABLED);
    }

    public static void setMapPublicHighSchoolEnabled(Context context, boolean show) {
        SettingsStore.writeBoolean(context, PrefsKeys.MAP_PUBLIC_HIGH_SCHOOL_ENABLED, show);
    }

    public static boolean isMapPrivateSchoolEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MAP_PRIVATE_SCHOOL_ENABLED);
    }

    public static void setMapPrivateSchoolEnabled(Context context, boolean show) {
        SettingsStore.writeBoolean(context, PrefsKeys.MAP_PRIVATE_SCHOOL_ENABLED, show);
    }

    public static boolean isMapSchoolDistrictEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MAP_SCHOOL_DISTRICT_ENABLED);
    }

    public static void setMapSchoolDistrictEnabled(Context context, boolean show) {
        SettingsStore.writeBoolean(context, PrefsKeys.MAP_SCHOOL_DISTRICT_ENABLED, show);
    }

    public static void setMapMinimumSchoolRating(Context context, int rating) {
        SettingsStore.writeInt(context, PrefsKeys.MAP_SCHOOL_MINIMUM_SCHOOL_RATING, rating);
    }

    /**
     * Returns 1 when no minimum rating has been stored.
     */
    public static int getMapMinimumSchoolRating(Context context) {
        return SettingsStore.readInt(context, PrefsKeys.MAP_SCHOOL_MINIMUM_SCHOOL_RATING, 1);
    }

    // Key Facts
    public static boolean isNewKeyFactsEnabled(Context context) {
        // The new key facts flag defaults to false.
        return SettingsStore.readBoolean(context, PrefsKeys.KEY_NEW_KEY_FACTS_ENABLED, false);
    }

    public static void setNewKeyFactsEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.KEY_NEW_KEY_FACTS_ENABLED, enabled);
    }

    //updates feature methods
    public static boolean isUserUpdatesEnabled(Context context) {
        // Updates are on only when both flags are on. The server flag defaults to false and the
        // device flag defaults to true. Example: with neither flag written this is false && true,
        // which is false. After setUserUpdatesOnServerEnabled(true) it becomes true, until either
        // flag is turned off.
        return isUserUpdatesOnServerEnabled(context) && isUserUpdatesOnDeviceEnabled(context);
    }

    public static boolean isUserUpdatesOnServerEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_UPDATES_SERVER_ENABLED, false);
    }

    public static void setUserUpdatesOnServerEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_UPDATES_SERVER_ENABLED, enabled);
    }

    /**
     * The device-side switch defaults to true, so only the server flag has to be set for updates
     * to turn on.
     */
    public static boolean isUserUpdatesOnDeviceEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_UPDATES_USER_ENABLED, true);
    }

    /**
     * The phone number mask defaults to false and is stored under the phone_mask key.
     */
    public static boolean isPhoneNumberMaskEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PHONE_NUMBER_MASK_ENABLED, false);
    }

    public static void setPhoneNumberMaskEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PHONE_NUMBER_MASK_ENABLED, enabled);
    }

    public static void setUserUpdatesOnDeviceEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_UPDATES_USER_ENABLED, enabled);
    }

    /**
     * Caching defaults to true, unlike the server and show-all update flags.
     */
    public static boolean isUpdatesCachingEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_UPDATES_CACHING_ENABLED, true);
    }

    public static void setUserUpdatesCachingEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_UPDATES_CACHING_ENABLED, enabled);
    }

    /**
     * Shares its key with setShouldCheckUpdatesAWhileAgo, even though the two method names differ.
     * Defaults to false.
     */
    public static boolean shouldUpdatesLastCheckedAWhileAgo(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_UPDATES_LAST_CHECKED_AWHILE_AGO, false);
    }

    public static void setShouldCheckUpdatesAWhileAgo(Context context, boolean checkedAwhileAgo) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_UPDATES_LAST_CHECKED_AWHILE_AGO, checkedAwhileAgo);
    }

    /**
     * The show-all flag defaults to false.
     */
    public static boolean isShowAllUpdatesEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_UPDATES_SHOW_ALL_ENABLED, false);
    }

    public static void setShowAllUpdatesEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_UPDATES_SHOW_ALL_ENABLED, enabled);
    }

    /**
     * The assigned-agent help message has separate LDP and SRP flags. Each defaults to false until
     * it is marked shown.
     */
    public static boolean isAssignedAgentHelpMessageShownLdp(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.AGENT_ASSIGNED_HELP_MESSAGE_LDP, false);
    }

    public static void setAssignedAgentHelpMessageShownLdp(Context context, boolean helpMessageShown) {
        SettingsStore.writeBoolean(context, PrefsKeys.AGENT_ASSIGNED_HELP_MESSAGE_LDP, helpMessageShown);
    }

    public static boolean isAssignedAgentHelpMessageShownSrp(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.AGENT_ASSIGNED_HELP_MESSAGE_SRP, false);
    }

    public static void setAssignedAgentHelpMessageShownSrp(Context context, boolean helpMessageShown) {
        SettingsStore.writeBoolean(context, PrefsKeys.AGENT_ASSIGNED_HELP_MESSAGE_SRP, helpMessageShown);
    }

    /**
     * The feature switch defaults to false. isPostConnectionExperience and isFlutterLDPEnabled
     * both depend on it.
     */
    public static boolean isAssignedAgentFeatureEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.ASSIGNED_AGENT_FEATURE_SWITCH, false);
    }

    public static void setAssignedAgentFeatureSwitch(Context context, boolean enableAssignedAgent) {
        SettingsStore.writeBoolean(context, PrefsKeys.ASSIGNED_AGENT_FEATURE_SWITCH, enableAssignedAgent);
    }

    /**
     * True only when the feature switch is on and UserStore reports an assigned agent. The switch
     * is read first, and && skips the UserStore call when the switch is off.
     */
    public static boolean isPostConnectionExperience(Context context) {
        return isAssignedAgentFeatureEnabled(context) && UserStore.isAgentAssigned(context);
    }

    /**
     * Defaults to false. Its setter, setSearchByIdsEnabled, appears further down the class.
     */
    public static boolean isSearchByIdsEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.SEARCH_BY_IDS_ENABLED, false);
    }

    /**
     * The four LCM strings have getters but no setters in this class, and no default is applied to
     * any of them.
     */
    public static String getLCMTermsPrivacyLinks(Context context) {
        return SettingsStore.readString(context, PrefsKeys.LCM_TERMS_LINK);
    }

    public static String getLCMConsent(Context context) {
        return SettingsStore.readString(context, PrefsKeys.LCM_CONSENT);
    }

    public static String getLCMOthers(Context context) {
        return SettingsStore.readString(context, PrefsKeys.LCM_OTHERS);
    }

    public static String getLCMDisclosure(Context context) {
        return SettingsStore.readString(context, PrefsKeys.LCM_DISCLOSURE);
    }

    /**
     * The transparent lead form flag defaults to false.
     */
    public static boolean isTransparentLeadExperienceEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.TRANSPARENT_LEAD_FORM_ENABLED, false);
    }

    public static void setTransparentLeadExperienceEnabled(Context context, boolean enable) {
        SettingsStore.writeBoolean(context, PrefsKeys.TRANSPARENT_LEAD_FORM_ENABLED, enable);
    }

    /**
     * Defaults to false when no tap has been recorded.
     */
    public static boolean isBrazeNotificationTap(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.BRAZE_NOTIFICATION_TAP, false);
    }

    public static void setBrazeNotificationTap(Context context, boolean flag) {
        SettingsStore.writeBoolean(context, PrefsKeys.BRAZE_NOTIFICATION_TAP, flag);
    }

    /**
     * Stored as an int rather than a boolean. The value when unset comes from readInt's default,
     * since none is passed.
     */
    public static int getExpandableCardExperimentActivated(Context context) {
        return SettingsStore.readInt(context, PrefsKeys.EXPANDABLE_CARDS_V3_EXPERIMENT_ACTIVATED);
    }

    public static void setExpandableCardExperimentActivated(Context context, int flag) {
        SettingsStore.writeInt(context, PrefsKeys.EXPANDABLE_CARDS_V3_EXPERIMENT_ACTIVATED, flag);
    }

    /**
     * Card state keys are built at run time by appending a suffix to the card name. For example,
     * "schools" becomes "schools_firebase_pref" here and "schools_user_pref" in the user variants,
     * so the two sources are stored separately for each card. A null cardName throws
     * NullPointerException from concat. A card name shared by two cards makes them share state.
     */
    public static int getExpandedCardStateByFirebase(Context context, String cardName, int defaultValue) {
        return SettingsStore.readInt(context, cardName.concat("_firebase_pref"), defaultValue);
    }

    /**
     * Uses the same naming rule with the _user_pref suffix. The caller's defaultValue is returned
     * for a card that was never written.
     */
    public static int getExpandedCardStateByUser(Context context, String cardName, int defaultValue) {
        return SettingsStore.readInt(context, cardName.concat("_user_pref"), defaultValue);
    }

    /**
     * Must receive the same cardName string as the matching getter, because the key is rebuilt
     * from it on every call.
     */
    public static void setExpandedCardStateByFirebase(Context context, String cardName, int state) {
        SettingsStore.writeInt(context, cardName.concat("_firebase_pref"), state);
    }

    public static void setExpandedCardStateByUser(Context context, String cardName, int state) {
        SettingsStore.writeInt(context, cardName.concat("_user_pref"), state);
    }

    /**
     * The lead form header and large gallery flags both use the readBoolean overload without a
     * default.
     */
    public static boolean isLeadFormHeaderVariantFetched(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.VARIANT_LEAD_FORM_HEADER);
    }

    public static void setLeadFormHeaderVariantFetched(Context context, boolean isFetched) {
        SettingsStore.writeBoolean(context, PrefsKeys.VARIANT_LEAD_FORM_HEADER, isFetched);
    }

    public static boolean isLeadFormLargeGalleryEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.VARIANT_LEAD_FORM_LARGE_GALLERY);
    }

    public static void setLeadFormLargeGalleryEnabled(Context context, boolean isEnabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.VARIANT_LEAD_FORM_LARGE_GALLERY, isEnabled);
    }

    /**
     * Paired with setPhotoGalleryLeadButtonTextVariant through the gallery_lead_text key, even
     * though the two method names differ.
     */
    public static String getPhotoGalleryLeadButtonVariant(Context context) {
        return SettingsStore.readString(context, PrefsKeys.VARIANT_PHOTO_GALLERY_LEAD_BUTTON_TEXT);
    }

    public static void setPhotoGalleryLeadButtonTextVariant(Context context, String value) {
        SettingsStore.writeString(context, PrefsKeys.VARIANT_PHOTO_GALLERY_LEAD_BUTTON_TEXT, value);
    }

    /**
     * When remote config allows the Flutter LDP for post-connection users, only the stored flag
     * decides. Otherwise the flag is also overridden whenever isPostConnectionExperience is true.
     * Example: stored flag true, remote config false, feature switch on and an agent assigned
     * gives !true && true, which is false. The same case with remote config true gives true.
     */
    public static boolean isFlutterLDPEnabled(Context context) {
        if (RemoteConfig.isFlutterLdpPcxEnabled(context)) {
            return SettingsStore.readBoolean(context, PrefsKeys.FLUTTER_LDP_ENABLED, false);
        } else {
            return !Settings.isPostConnectionExperience(context)
                    && SettingsStore.readBoolean(context, PrefsKeys.FLUTTER_LDP_ENABLED, false);
        }
    }

    public static void setFlutterLDPEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLUTTER_LDP_ENABLED, enabled);
    }

    /**
     * The preconnected experience flag uses the readBoolean overload without a default.
     */
    public static boolean isPreConnectedExperienceEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PRECONNECTED_ENABLED);
    }

    public static void setPreconnectedExperienceEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PRECONNECTED_ENABLED, enabled);
    }

    /**
     * The native map flag defaults to false. The PDP flag below has no explicit default.
     */
    public static boolean isFlutterNativeMapEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.FLUTTER_NATIVE_MAP_ENABLED, false);
    }

    public static void setFlutterNativeMapEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLUTTER_NATIVE_MAP_ENABLED, enabled);
    }

    public static boolean isFlutterPDPEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.FLUTTER_PDP_ENABLED);
    }

    public static void setFlutterPDPEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLUTTER_PDP_ENABLED, enabled);
    }

    public static void setShowContactAgentCtaConfig(Context context, boolean isShowingContactAgentCta) {
        SettingsStore.writeBoolean(context, PrefsKeys.SHOW_CONTACT_AGENT_CTA_CONFIG, isShowingContactAgentCta);
    }

    /**
     * Stored as a string. No default is applied and no value is checked here.
     */
    public static String getVerticalPhotoGalleryDefault(Context context) {
        return SettingsStore.readString(context, PrefsKeys.PHOTO_GALLERY_DEFAULT);
    }

    public static void setVerticalPhotoGalleryDefault(Context context, String value) {
        SettingsStore.writeString(context, PrefsKeys.PHOTO_GALLERY_DEFAULT, value);
    }

    /**
     * Crabwalk scroll defaults to false.
     */
    public static boolean isCrabwalkScrollEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.CRABWALK_SCROLL_CONFIG, false);
    }

    public static void setCrabwalkScrollEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.CRABWALK_SCROLL_CONFIG, enabled);
    }

    /**
     * Reads the key written by setShowContactAgentCtaConfig, with no explicit default.
     */
    public static boolean getShowContactAgentCtaConfig(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.SHOW_CONTACT_AGENT_CTA_CONFIG);

    }

    public static boolean isLeadButtonIconsEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.IS_LEAD_BUTTON_ICONS_ENABLED, false);
    }

    /**
     * Takes a boxed Boolean and passes it straight to writeBoolean. The getter reads with a false
     * default.
     */
    public static void setLeadButtonIconsEnabled(Context context, Boolean isLeadButtonIconsEnabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.IS_LEAD_BUTTON_ICONS_ENABLED, isLeadButtonIconsEnabled);
    }

    /**
     * The LDP map card satellite and school layer flags both default to false.
     */
    public static boolean isMapCardSatelliteEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.LDP_MAP_CARD_SATELLITE, false);
    }

    public static void setMapCardSatelliteEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.LDP_MAP_CARD_SATELLITE, enabled);
    }

    public static boolean isMapCardSchoolLayerEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.LDP_MAP_CARD_SCHOOL_LAYER, false);
    }

    public static void setMapCardSchoolLayerEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.LDP_MAP_CARD_SCHOOL_LAYER, enabled);
    }

    /**
     * SRP satellite mode uses the readBoolean overload without a default, unlike the LDP map card
     * flags above.
     */
    public static boolean isMapSatelliteModeEnabledSrp(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.SRP_MAP_SATELLITE_MODE);
    }

    public static void setMapSatelliteModeEnabledSrp(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.SRP_MAP_SATELLITE_MODE, enabled);
    }

    /**
     * Tri-state read: returns null when the key has never been written, so callers can tell "no
     * choice yet" from an explicit false. The stored boolean comes back only after a write, which
     * also makes the false fallback on the next line apply only to existing keys.
     */
    public static Boolean isMapCardSchoolLayerEnabledSrp(Context context) {
        if (!SettingsStore.doesKeyExist(context, PrefsKeys.SRP_MAP_CARD_SCHOOL_LAYER)) {
            return null;
        }
        return SettingsStore.readBoolean(context, PrefsKeys.SRP_MAP_CARD_SCHOOL_LAYER, false);
    }

    public static void setMapCardSchoolLayerEnabledSrp(Context context, Boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.SRP_MAP_CARD_SCHOOL_LAYER, enabled);
    }

    /**
     * Each ad placement flag in this group defaults to false.
     */
    public static boolean isMortgageCardAdEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MORTGAGE_CARD_AD, false);
    }

    public static void setMortgageCardAdEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.MORTGAGE_CARD_AD, enabled);
    }

    public static boolean isDescriptionCardAdEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.DESCRIPTION_CARD_AD, false);
    }

    public static void setDescriptionCardAdEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.DESCRIPTION_CARD_AD, enabled);
    }

    public static boolean isPhotoGalleryAdEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PHOTO_GALLERY_AD, false);
    }

    public static void setPhotoGalleryAdEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.PHOTO_GALLERY_AD, enabled);
    }

    public static boolean isTopSectionAdEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.TOP_SECTION_AD, false);
    }

    public static void setTopSectionAdEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.TOP_SECTION_AD, enabled);
    }

    public static boolean isFluidAdEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.FLUID_AD, false);
    }

    public static void setFluidAdEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLUID_AD, enabled);
    }

    /**
     * Defaults to false, so the location field is kept unless true has been written.
     */
    public static boolean removeFilterEditorLocationField(Context context) {
        boolean defaultFilterOption = SettingsStore.readBoolean(context,
                PrefsKeys.REMOVE_FILTER_EDITOR_LOCATION_FIELD, false);

        return defaultFilterOption;
    }

    public static void setRemoveFilterEditorLocationField(Context context, boolean isRemove) {
        SettingsStore.writeBoolean(context, PrefsKeys.REMOVE_FILTER_EDITOR_LOCATION_FIELD, isRemove);
    }

    /**
     * The span count defaults to 1 when nothing is stored.
     */
    public static int getScrollableGallerySpan(Context context) {
        return SettingsStore.readInt(context, PrefsKeys.SCROLLABLE_GALLERY_SPAN, 1);
    }

    public static void setScrollableGallerySpan(Context context, int preferenceSpanCount) {
        SettingsStore.writeInt(context, PrefsKeys.SCROLLABLE_GALLERY_SPAN, preferenceSpanCount);
    }

    /**
     * Whether the span can be configured defaults to false.
     */
    public static boolean isScrollableGallerySpanConfigurable(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.IS_SCROLLABLE_GALLERY_SPAN_CONFIGURABLE, false);
    }

    public static void setScrollableGallerySpanConfigurable(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.IS_SCROLLABLE_GALLERY_SPAN_CONFIGURABLE, enabled);
    }

    /**
     * Passes an explicit null default, so an unset id comes back as null rather than any other
     * fallback.
     */
    public static String getScrollableGalleryInfoId(Context context) {
        return SettingsStore.readStringWithDefault(context, PrefsKeys.SCROLLABLE_GALLERY_INFO_ID, null);
    }

    public static void setScrollableGalleryInfoId(Context context, String scrollableGalleryInfoId) {
        SettingsStore.writeString(context, PrefsKeys.SCROLLABLE_GALLERY_INFO_ID, scrollableGalleryInfoId);
    }

    /**
     * LDP map animation defaults to false.
     */
    public static boolean isLdpMapAnimationEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.LDP_MAP_ANIMATION_ENABLED, false);
    }

    public static void setLdpMapAnimationEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.LDP_MAP_ANIMATION_ENABLED, enabled);
    }

    /**
     * Defaults to false, and setRentalOpc writes the value as given.
     */
    public static boolean isRentalOpc(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.IS_RENTAL_OPC, false);
    }

    public static void setRentalOpc(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.IS_RENTAL_OPC, enabled);
    }

    public static boolean isAffordabilityFilterEnabled(Context context) {
        return false;
    }

    public static void setAffordabilityFilterEnabled(Context context, boolean enabled) {
    }

    /**
     * The "new" tags for flood, noise and home value on the LDP default to true, while the flood
     * and noise heatmap tags default to false.
     */
    public static boolean isFloodNewOnLDP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.FLOOD_NEW_LDP_TAG, true);
    }

    public static void setFloodNewOnLDP(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLOOD_NEW_LDP_TAG, val);
    }

    public static void setFloodNewOnHeatmap(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.FLOOD_NEW_HEATMAP_TAG, val);
    }

    /**
     * Reads the key written by setFloodNewOnHeatmap.
     */
    public static boolean isFloodNewOnHeapmap(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.FLOOD_NEW_HEATMAP_TAG, false);
    }

    public static void setNoiseNewOnLDP(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.NOISE_NEW_LDP_TAG, val);
    }

    public static void setHomeValueCardNewOnLDP(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.HOME_VALUE_NEW_LDP_TAG, val);
    }

    public static void setNoiseNewOnHeatmap(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.NOISE_NEW_HEATMAP_TAG, val);
    }

    public static boolean isNoiseNewOnLDP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.NOISE_NEW_LDP_TAG, true);
    }

    public static boolean isHomeValueCardNewOnLDP(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.HOME_VALUE_NEW_LDP_TAG, true);
    }

    /**
     * Reads the key written by setNoiseNewOnHeatmap.
     */
    public static boolean isNoiseNewOnHeapmap(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.NOISE_NEW_HEATMAP_TAG, false);
    }

    public static void setCashbackEnabled(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.CASHBACK_FEATURE, val);
    }

    /**
     * The cashback flag defaults to false until setCashbackEnabled writes true.
     */
    public static boolean isCashbackEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.CASHBACK_FEATURE, false);
    }

    public static void setHttpCachingEnabled(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.HTTP_CACHING_ENABLED, val);
    }

    /**
     * HTTP caching stays on unless false has been written.
     */
    public static boolean isHttpCachingEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.HTTP_CACHING_ENABLED, true);
    }

    public static void setLeadButtonTextToSendMessage(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.IS_LEAD_BUTTON_TEXT_SET_TO_SEND_MESSAGE, val);
    }

    /**
     * Defaults to false and is stored under the leadButtonTextVar1 key.
     */
    public static boolean isLeadButtonTextSetToSendMessage(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.IS_LEAD_BUTTON_TEXT_SET_TO_SEND_MESSAGE, false);
    }

    public static void setDebugLogsEnabled(Context context, boolean val) {
        SettingsStore.writeBoolean(context, PrefsKeys.DEBUG_LOGS_ENABLED, val);
    }

    /**
     * Debug logging defaults to false.
     */
    public static boolean isDebugLogsEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.DEBUG_LOGS_ENABLED, false);
    }

    /**
     * Both resolution flags default to true, so high-resolution photos load on Wi-Fi and on
     * cellular until one is turned off.
     */
    public static boolean isHighResolutionPhotoOnWifiEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_LOAD_HIGH_RESOLUTION_PHOTO_ON_WIFI, true);
    }

    public static void setHighResolutionPhotoOnWifiEnabled(Context context, boolean enable) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_LOAD_HIGH_RESOLUTION_PHOTO_ON_WIFI, enable);
    }

    public static boolean isHighResolutionPhotoOnCellularEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.PREF_KEY_LOAD_HIGH_RESOLUTION_PHOTO_ON_CELLULAR, true);
    }

    public static void setHighResolutionPhotoOnCellularEnabled(Context context, boolean enable) {
        SettingsStore.writeBoolean(context, PrefsKeys.PREF_KEY_LOAD_HIGH_RESOLUTION_PHOTO_ON_CELLULAR, enable);
    }

    /**
     * Paired with isSearchByIdsEnabled, defined earlier, which defaults to false.
     */
    public static void setSearchByIdsEnabled(Context context, boolean enable) {
        SettingsStore.writeBoolean(context, Settings.PrefsKeys.SEARCH_BY_IDS_ENABLED, enable);
    }

    /**
     * Tappable school details default to false.
     */
    public static boolean isTappableSchoolDetailsEnabled(Context context) {
        return SettingsStore.readBoolean(context, Settings.PrefsKeys.TAPPABLE_SCHOOL_AFFORDANCE, false);
    }

    public static void setTappableSchoolDetailsEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, Settings.PrefsKeys.TAPPABLE_SCHOOL_AFFORDANCE, enabled);
    }

    /**
     * The request tour card defaults to false.
     */
    public static boolean isRequestTourCardEnabled(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.REQUEST_TOUR_CARD, false);
    }

    public static void setRequestTourCardEnabled(Context context, boolean enabled) {
        SettingsStore.writeBoolean(context, PrefsKeys.REQUEST_TOUR_CARD, enabled);
    }

    public static boolean isMyListingTooltipShown(Context context) {
        return SettingsStore.readBoolean(context, PrefsKeys.MY_LISTING_TOOLTIP_SHOWN, false);
    }

    /**
     * Like setMapListToggleOverlayViewed, this writes only true, and nothing in this class writes
     * false to this key.
     */
    public static void setMyListingTooltipShown(Context context) {
        SettingsStore.writeBoolean(context, PrefsKeys.MY_LISTING_TOOLTIP_SHOWN, true);
    }

    /**
     * Key strings shared by each getter and setter pair. A private inner class can still hold
     * these static final fields because they are compile-time constants, so the static methods
     * above can use them. Changing a value makes these methods stop seeing data already saved
     * under the old string. Every value must stay distinct, or two settings would read and
     * overwrite the same entry. The card state keys are built separately in the expanded card
     * methods and are not listed here.
     */
    private class PrefsKeys {
        public static final String SIMILAR_HOMES_V2 = "similar_homes_v2";
        /**
         * A suffix, not a full key: it is appended to the package name to name the legacy
         * preferences file. That file holds the JSON user record under the key user, which
         * getInstallInformation parses.
         */
        private static final String PREFS_CURRENT_USER = ".current_user";
        // user
        private static final String USER = "user";
        /**
         * Used both as a SettingsStore key and as an entry in the legacy file written by
         * setInstallInformation.
         */
        private static final String INSTALL_INFO = "installInfo";
        /**
         * Key whose entry setTrackingRemoteConfig removes when it receives blank input.
         */
        private static final String REMOTE_CONFIG = "remote_config";
        private static final String CO_BUYER_INVITATION_TOKEN = "co_buyer_invitation_token";
        private static final String DEEP_LINK_INVITATION_TOKEN = "deep_link_invitation_token";

        //Lead Form
        private static final String VARIANT_LEAD_FORM_HEADER = "lead_form_header";
        private static final String VARIANT_LEAD_FORM_LARGE_GALLERY = "lead_form_large_gallery";
        private static final String VARIANT_PHOTO_GALLERY_LEAD_BUTTON_TEXT = "gallery_lead_text";

        // app
        private static final String IS_FIRST_LAUNCH = "is_first_launch";
        private static final String IS_ADD_CO_BUYER_VIEW_DISMISSED = "is_add_co_buyer_view_dismissed";
        private static final String APP_INSTALL_EVENT_SENT = "app_install_event_sent";
        /**
         * Holds the generated UUID. A blank or removed entry here makes getDeviceId create a new
         * one.
         */
        private static final String DEVICE_ID = "device_id";
        private static final String VERSION_CODE = "versionCode";
        private static final String GCM_TOKEN = "gcm_token";
        private static final String GOOGLE_ADVERTISER_ID = "google_advertiser_id";
        private static final String LDP_SQUARE_PHOTO = "ldp_square_photo";
        private static final String FLUTTER_LDP_ENABLED = "flutter_ldp_enabled";
        private static final String FLUTTER_NATIVE_MAP_ENABLED = "flutter_native_map_enabled";
        private static final String FLUTTER_PDP_ENABLED = "flutter_pdp_enabled";
        private static final String PRECONNECTED_ENABLED = "preconnected_enabled";

        private static final String FLOOD_NEW_LDP_TAG = "tag_flood_new_on_ldp";
        private static final String NOISE_NEW_LDP_TAG = "tag_noise_new_on_ldp";
        private static final String HOME_VALUE_NEW_LDP_TAG = "tag_home_value_card_new_on_ldp";
        private static final String FLOOD_NEW_HEATMAP_TAG = "tag_flood_new_on_heatmap";
        /**
         * Noise heatmap tag key, written by setNoiseNewOnHeatmap and read by isNoiseNewOnHeapmap.
         */
        private static final String NOISE_NEW_HEATMAP_TAG = "tag_new_on_heatmap";
        private static final String REMOVE_FILTER_EDITOR_LOCATION_FIELD = "remove_filter_editor_location_field";
        private static final String HTTP_CACHING_ENABLED = "http_caching_enabled";
        private static final String IS_LEAD_BUTTON_TEXT_SET_TO_SEND_MESSAGE = "leadButtonTextVar1";

        // cobuyer
        private static final String CO_BUYER_CONNECTION = "co_buyer_connection";

        // adobe
        private static final String ADOBE_ECID = "adobe_ecid";

        // updates
        private static final String UPR_USER_EMAIL = "upr_user_email";

        // updates budget
        private static final String PREF_KEY_BUDGET_PAYMENT = "key_budget_payment";

        private static final String PREF_KEY_ALWAYS_SHOW_UPDATES_POPUP = "key_always_show_updates_popup";

        private static final String PREF_KEY_UPDATES_SERVER_ENABLED = "key_updates_server_enabled";
        private static final String PREF_KEY_UPDATES_USER_ENABLED = "key_updates_user_enabled";
        private static final String PREF_KEY_UPDATES_CACHING_ENABLED = "key_updates_caching_enabled";
        private static final String PREF_KEY_UPDATES_LAST_CHECKED_AWHILE_AGO = "key_updates_last_checked_a_while_ago";
        private static final String PREF_KEY_UPDATES_SHOW_ALL_ENABLED = "key_updates_show_all_enabled";
        private static final String PHONE_NUMBER_MASK_ENABLED = "phone_mask";
        private static final String DID_A_SRP_SEARCH = "did_a_srp_search";

        // user travel mode
        private static final String USER_LAST_TRAVEL_MODE = "user_last_travel_mode";
        private static final String USER_COMMUTE_TRAFFIC_ENABLED = "user_commute_traffic_enabled";
        private static final String USER_WORK_LOCATION = "user_work_location";

        private static final String FLOOD_LAYER_VISIBLE_LDP = "flood_layer_visible_ldp";
        private static final String FLOOD_LAYER_VISIBLE_SRP = "flood_layer_visible_srp";

        private static final String ENABLE_CRIME_HEATMAP_LDP = "enable_crime_heatmap_ldp";
        private static final String ENABLE_CRIME_HEATMAP_SRP = "enable_crime_heatmap_srp";

        private static final String NOISE_VIS_LDP = "noise_vis_ldp";
        private static final String NOISE_VIS_SRP = "noise_vis_srp";

        private static final String VETERAN_BENEFITS = "veteran_benefits";

        /**
         * Holds the down payment amount as a long, while the percentage on the next key is kept as
         * a string.
         */
        private static final String DOWN_PAYMENT = "downpayment";
        private static final String DOWN_PAYMENT_PERCENT = "down_payment_percent";

        private static final String INTEREST_RATE = "interest_rate";
        private static final String TERM_LENGTH = "term_length";
        private static final String TERM_STRING = "term_string";

        private static final String RENDER_MAP_PIN = "new_map_pin";

        private static final String KEY_SERVER_CONFIG_RCM_TCPA = "key_server_config_rcm_tcpa";
        private static final String KEY_SERVER_CONFIG_RCM_DISCLAIMER = "key_server_config_rcm_disclaimer";
        private static final String SHOW_HYBRID_VIEW = "show_hybrid_view";
        private static final String PROXY_IP_ADDRESS = "proxy_ip_address";

        // Tracking
        public static final String TRACKING_VISITOR_ID = "tracking_visitor_id";

        // deeplink keys
        public static final String KEY_DEEPLINK_PROPERTY_ID = "key_deep_link_property_id";
        public static final String KEY_DEEPLINK_COMMENT_ID = "key_deep_link_comment_id";
        public static final String KEY_DEEPLINK_ACTION_FLOW = "key_deep_link_ACTION_FLOW";

        private static final String STREET_PEEK_SNACKBAR_RUN_COUNT = "street_peek_snack_bar_show_count";
        private static final String STREET_PEEK_MAP_SNACK_BAR = "street_peek_map_snack_bar";

        private static final String STREET_PEEK_FOR_SALE_SELECTED = "street_peek_for_sale_listing_type_selected";
        private static final String STREET_PEEK_RECENTLY_SOLD_SELECTED =
            "street_peek_for_recently_sold_listing_type_selected";
        private static final String STREET_PEEK_RENTAL_SELECTED = "street_peek_rental_listing_type_selected";
        private static final String STREET_PEEK_NOT_FOR_SALE_SELECTED = "street_peek_not_for_sale_listing_type_selected";

        private static final String IS_AMAZON_ADS_ENABLED = "amazon_ad";

        private static final String STREET_PEEK_DEV_ENABLE = "street_peek_dev_feature_enabled";
        private static final String PROPERTY_HISTORY_V2_ENABLED = "property_history_v2";

        private static final String HOA_FILTER_MODE = "hoa_filter_mode";
        /**
         * Both fee keys hold text produced by Double.toString, or a null written for an unset fee.
         */
        private static final String HOA_FEE = "hoa_fee";
        private static final String HOA_FEE_OPTIONAL = "hoa_fee_optional";

        private static final String MAP_LIST_TOGGLE_OVERLAY_VIEWED = "srp_toggle_overlay";

        private static final String SRP_MAP_LAST_LAT_LNG_ZOOM = "srp_map_last_lat_lng_zoom";

        private static final String KEY_FLOOR_PLAN_NAME = "floor_plan_name";

        private static final String LAST_SELECTED_SHARE_APP = "last_share_app";

        private static final String OFF_MARKET_SEARCH_ENABLED = "map_off_market_search_enabled";
        private static final String RECENTLY_SOLD_SEARCH_ENABLED = "map_sold_search_enabled";

        private static final String SIGN_SNAP_LAST_SELECTED_TAB = "sign_snap_tab";
        private static final String SIGN_SNAP_OVERLAY = "sign_snap_overlay";

        private static final String MAP_PUBLIC_ELEMENTARY_SCHOOL_ENABLED = "map_public_elementary_school_enabled";
        private static final String MAP_PUBLIC_MIDDLE_SCHOOL_ENABLED = "map_public_middle_school_enabled";
        private static final String MAP_PUBLIC_HIGH_SCHOOL_ENABLED = "map_public_high_school_enabled";
        private static final String MAP_PRIVATE_SCHOOL_ENABLED = "map_private_school_enabled";
        private static final String MAP_SCHOOL_DISTRICT_ENABLED = "map_school_district_enabled";
        private static final String MAP_SCHOOL_MINIMUM_SCHOOL_RATING = "map_school_minimum_school_rating";

        // Key Facts
        private static final String KEY_NEW_KEY_FACTS_ENABLED = "new_key_facts";

        private static final String LAUNCH_FROM_ONBOARDING = "launch_from_onboarding";

        private static final String AGENT_ASSIGNED_HELP_MESSAGE_LDP = "agent_assigned_help_message_ldp";
        private static final String AGENT_ASSIGNED_HELP_MESSAGE_SRP = "agent_assigned_help_message_srp";

        private static final String SEARCH_BY_IDS_ENABLED = "search_by_ids_enabled";

        private static final String ASSIGNED_AGENT_FEATURE_SWITCH = "assigned_agent_feature_switch";

        private static final String LCM_TERMS_LINK = "lcm_more";
        private static final String LCM_DISCLOSURE = "lcm_disclosure";
        private static final String LCM_CONSENT = "lcm_consent";
        private static final String LCM_OTHERS = "lcm_others";
        private static final String TRANSPARENT_LEAD_FORM_ENABLED = "transparent_lead_experience";

        public static final String BRAZE_NOTIFICATION_TAP = "braze_notification_tap";

        public static final String EXPANDABLE_CARDS_V3_EXPERIMENT_ACTIVATED = "key_expandable_cards_v3_activation_status";

        public static  final String IS_LEAD_BUTTON_ICONS_ENABLED = "lead_button_icon";

        private static final String LDP_MAP_CARD_SATELLITE = "ldp_map_card_satellite";
        private static final String LDP_MAP_CARD_SCHOOL_LAYER = "ldp_map_card_schools";

        public static final String SRP_MAP_SATELLITE_MODE = "map_satellite_mode_enabled";
        /**
         * Key whose mere presence is checked by isMapCardSchoolLayerEnabledSrp to return null for
         * "no choice yet".
         */
        public static final String SRP_MAP_CARD_SCHOOL_LAYER = "srp_map_card_schools";
        private static final String PHOTO_GALLERY_DEFAULT = "photo_gallery_default";
        private static final String CRABWALK_SCROLL_CONFIG = "crabwalk_scroll";
        private static final String SHOW_CONTACT_AGENT_CTA_CONFIG = "cta_contact_agent_test";

        private static final String MORTGAGE_CARD_AD = "mortgage_card_ad";
        private static final String DESCRIPTION_CARD_AD = "description_card_ad";
        private static final String PHOTO_GALLERY_AD = "photo_gallery_ad";
        private static final String TOP_SECTION_AD = "top_section_ad";
        private static final String FLUID_AD = "fluid_ad";

        private static final String SCROLLABLE_GALLERY_SPAN = "scrollable_gallery_span";
        private static final String SCROLLABLE_GALLERY_INFO_ID = "scrollable_gallery_info_id";
        private static final String IS_SCROLLABLE_GALLERY_SPAN_CONFIGURABLE = "scrollable_gallery_span_configurable";

        private static final String LDP_MAP_ANIMATION_ENABLED = "ldp_map_animation_enabled";

        private static final String IS_RENTAL_OPC = "rental_opc";

        private static final String CASHBACK_FEATURE = "cashback";

        private static final String DEBUG_LOGS_ENABLED = "debug_logs_enabled";

        private static final String MY_LISTING_TOOLTIP_SHOWN = "my_listings_tooltip_shown";

        private static final String TAPPABLE_SCHOOL_AFFORDANCE = "tappable_school_details";

        private static final String PREF_KEY_LOAD_HIGH_RESOLUTION_PHOTO_ON_CELLULAR =
            "load_high_resolution_photo_on_cellular";
        private static final String PREF_KEY_LOAD_HIGH_RESOLUTION_PHOTO_ON_WIFI = "load_high_resolution_photo_on_wifi";

        private static final String REQUEST_TOUR_CARD = "request_tour_card";
    }
}
