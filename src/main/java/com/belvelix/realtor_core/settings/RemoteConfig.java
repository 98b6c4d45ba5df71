/*
 * Gives the app typed access to feature flags kept in the settings preferences. Static is/get
 * methods each read one key through SettingsStore, where an unset boolean reads as false and an
 * unset string as an empty string, so a variant check such as comparing to "v1" stays false until
 * a value is stored. An instance works as a batch writer: the constructor opens one
 * SharedPreferences.Editor, each set method stages a value on it and returns this for chaining,
 * and nothing is stored until apply() is called. The instance also answers the delegate
 * interface's listing flags from the context it was built with.
 */
package com.belvelix.realtor_core.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.belvelix.realtor_core.settings.variants.IFirebaseRemoteConfigDelegate;
import com.belvelix.settings.Settings;

import java.util.Objects;

public class RemoteConfig implements IFirebaseRemoteConfigDelegate {
    private static final String TAG = "RemoteConfig";
    private final Context appContext;
    /**
     * VARIANT_1 and VARIANT_2 are the values that string flags are compared against; any other
     * stored value, including the empty default, selects neither.
     */
    private static final String VARIANT_1 = "v1";
    private static final String VARIANT_2 = "v2";
    /**
     * Public keys can be used outside this class to read or write these flags directly, so each
     * must stay equal to the key its setter writes, or reader and writer will use different
     * entries.
     */
    public static final String KEY_SRP_GRAPHQL = "srp_graphql";
    /**
     * This key holds a string variant, not a boolean: "v1" turns on the new design and "v2" the
     * three-second view, so at most one of them is on at a time. setFlutterLdpDesign writes it
     * through the literal "flu_ldp_design", so the constant and that literal must stay equal.
     */
    public static final String KEY_FLUTTER_LDP_DESIGN = "flu_ldp_design";
    public static final String KEY_FLUTTER_LDP_DEEPLINKS = "flu_ldp_deeplinks";
    public static final String KEY_FLUTTER_LDP_COMMUTE = "flu_ldp_commute";
    public static final String KEY_FLUTTER_LDP_FOR_RENT = "flu_ldp_for_rent";
    public static final String KEY_FLUTTER_LDP_AVM = "flu_ldp_avm";
    public static final String KEY_FLUTTER_LDP_MORTGAGE_AD = "flu_ldp_mortgage_ad";
    public static final String KEY_FLUTTER_LDP_TIER_AD = "flu_ldp_tier_ad";
    public static final String KEY_FLUTTER_LDP_TOP_SECTION_CAROUSEL_AD = "flu_ldp_top_car_ad";
    public static final String KEY_FLUTTER_LDP_FULL_SCREEN_CAROUSEL_AD = "flu_ldp_full_car_ad";
    public static final String KEY_FLUTTER_LDP_VERTICAL_PHOTO_GALLERY_AD = "flu_ldp_list_ad";
    /**
     * Read as a string and only "v1" counts as enabled; stored with setFlutterLdpPcx.
     */
    public static final String KEY_FLUTTER_LDP_PCX = "flu_ldp_pcx";
    public static final String KEY_CO_BUYER_INVITE = "bx_cobuyer_invite";
    /**
     * When true this forces isCoBuyerInviteEnabled, isCobuyerSavesEnabled and
     * isSrpCobuyerSearchEnabled to false, whatever their own keys hold.
     */
    public static final String KEY_CO_BUYER_KILL_SWITCH = "bx_cobuyer_kill_switch";
    /**
     * Read as a string and only "v1" counts as enabled.
     */
    public static final String KEY_FLUTTER_LDP_FRAGMENT_ACTIVITY = "flu_ldp_fragment_activity";
    public static final String KEY_COLLAB_SHARE_ENABLED = "bx_collab_send_feedback_link";
    public static final String KEY_APPSFLYER_SHARE_ENABLED = "appsflyer_share_enabled";
    public static final String KEY_STATE_SEARCH = "state_search";
    public static final String KEY_SELLER_LEAD = "seller_lead";

    /**
     * Private keys are read and written only inside this class.
     */
    private static final String KEY_SWIPE_UP_MINI_CARD = "swipe_up_mini_card";
    private static final String KEY_PURE_MARKET_TOUR_TYPE = "tour_type_pure";
    private static final String KEY_FLOOD = "flood";
    private static final String KEY_FLOOD_LAYER = "flood_layer";
    private static final String KEY_NOISE_LAYER = "rc_noise";
    private static final String KEY_DISABLE_LDP_COMMUTE = "disable_ldp_commute";
    private static final String KEY_COBUYER_SAVES = "bx_cobuyer_saves";
    private static final String KEY_OPEN_HOUSE_COVID_19 = "oh_c19";
    /**
     * Not a preference key: it is matched against the package name so that the rentals build keeps
     * the flood and noise layers on.
     */
    private static final String RENTALS = "rentals";
    private static final String KEY_VIDEO_TOUR_CHOICE_MARKET = "video_tour_cm";
    private static final String KEY_MAP_LAYER_ENABLED_ON_LDP = "map_layer_enabled";
    private static final String KEY_LDP_GRAPHQL = "ldp_graphql";
    private static final String KEY_SAVED_SEARCH_GRAPHQL = "saved_search_graphql";
    private static final String KEY_SRP_COBUYER_SEARCH = "bx_srp_cobuyer_search";
    private static final String KEY_GATE_SAVED_HOMES = "gate_saved_homes";
    private static final String KEY_N1_DESIGN_UPLIFT = "n1_design_uplift";


    public static boolean isMapLayerVisibleOnFlutterLDP(final Context context) {
        return SettingsStore.readBoolean(context, KEY_MAP_LAYER_ENABLED_ON_LDP);
    }

    /**
     * Example: a stored design of "v2" returns true here and false from
     * isFlutterLdpNewDesignEnabled; an unset key reads as "" and both return false.
     */
    public static boolean isFlutterLdpThreeSecondViewEnabled(final Context context) {
        return Objects.equals(getFlutterLdpDesign(context), VARIANT_2);
    }

    public static boolean isFlutterLdpTopSectionCarouselAdEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_TOP_SECTION_CAROUSEL_AD);
    }

    public static boolean isFlutterLdpFullScreenCarouselAdEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_FULL_SCREEN_CAROUSEL_AD);
    }

    public static boolean isFlutterLdpMortgageAdEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_MORTGAGE_AD);
    }

    public static boolean isFlutterLdpVerticalPhotoGalleryAdEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_VERTICAL_PHOTO_GALLERY_AD);
    }

    public static boolean isFlutterLdpTierAdEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_TIER_AD);
    }

    public static boolean isFlutterLdpNewDesignEnabled(final Context context) {
        return Objects.equals(getFlutterLdpDesign(context), VARIANT_1);
    }

    /**
     * The literal "nh_go_direct" also appears in setNewHomeGoDirectEnabled; the two must match to
     * name the same entry.
     */
    public static boolean isNewHomeGoDirectEnabled(final Context context) {
        return SettingsStore.readBoolean(context, "nh_go_direct");
    }

    /**
     * Returns "" rather than null when the key was never written, because SettingsStore.readString
     * passes an empty default.
     */
    public static String getFlutterLdpDesign(final Context context) {
        return SettingsStore.readString(context, KEY_FLUTTER_LDP_DESIGN);
    }

    public static boolean isFlutterSalesforceFeedbackEnabled(final Context context) {
        return SettingsStore.readBoolean(context, "flu_sf_feedback");
    }

    public static boolean isFlutterLdpCommuteEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_COMMUTE);
    }

    public static boolean isFlutterLdpForRentEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_FOR_RENT);
    }

    public static boolean isFlutterLdpAVMEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_AVM);
    }

    public static boolean isFlutterLdpPcxEnabled(final Context context) {
        // Any stored string other than "v1", including the empty default, returns false.
        return Objects.equals(SettingsStore.readString(context, KEY_FLUTTER_LDP_PCX), VARIANT_1);
    }

    public static boolean isPcxChatInAppNudgeEnabled(final Context context) {
        // Unlike most flags here this one defaults to true, so it stays on until a false is
        // stored.
        return SettingsStore.readBoolean(context, "pcx_chat_nudge", true);
    }

    public static boolean isLeadFormRentalsMovingQuoteHardcoded(final Context context) {
        // Matched by the literal in setLeadFormRentalsMovingQuoteHardcoded.
        return SettingsStore.readBoolean(context, "bx_mlead");
    }


    public static boolean isSwipeUpMiniCardEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_SWIPE_UP_MINI_CARD);
    }

    public static boolean isPureMarketTourTypeEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_PURE_MARKET_TOUR_TYPE);
    }

    public static boolean isSrpGraphqlEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_SRP_GRAPHQL);
    }

    public static boolean isFloodEnabled(final Context context) {
        // The explicit false default gives the same result as the two-argument read.
        return SettingsStore.readBoolean(context, KEY_FLOOD, false);
    }

    public static boolean isFloodLayerEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_FLOOD_LAYER, false);
    }

    public static boolean isNoiseLayerEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_NOISE_LAYER);
    }

    /**
     * True means the commute is turned off; this key is separate from KEY_FLUTTER_LDP_COMMUTE and
     * the two are not checked against each other here.
     */
    public static boolean getLdpCommuteDisabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_DISABLE_LDP_COMMUTE, false);
    }

    public static boolean isCobuyerSavesEnabled(Context context) {
        // Example: saves true with the kill switch true gives false; saves true with the kill
        // switch unset gives true. When the saves flag is false the && skips reading the kill
        // switch.
        return SettingsStore.readBoolean(context, KEY_COBUYER_SAVES, false) && !isCoBuyerKillSwitchEnabled(context);
    }

    public static boolean isSellerLeadEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_SELLER_LEAD);
    }

    public static boolean isCoBuyerInviteEnabled(Context context) {
        // The invite key alone is not enough: a set kill switch turns this off.
        return SettingsStore.readBoolean(context, KEY_CO_BUYER_INVITE) && !isCoBuyerKillSwitchEnabled(context);
    }

    public static boolean isCoBuyerKillSwitchEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_CO_BUYER_KILL_SWITCH);
    }

    public static boolean isOpenHouseCovid19Enabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_OPEN_HOUSE_COVID_19, false);
    }

    public static boolean isVideoTourCmLeadEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_VIDEO_TOUR_CHOICE_MARKET, false);
    }

    public static boolean isLdpGraphqlEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_LDP_GRAPHQL);
    }

    public static boolean isSavedSearchGraphqlEnabled(final Context context) {
        return SettingsStore.readBoolean(context, KEY_SAVED_SEARCH_GRAPHQL);
    }

    public static boolean isSrpCobuyerSearchEnabled(Context context) {
        // Same kill-switch rule as the other co-buyer flags.
        return SettingsStore.readBoolean(context, KEY_SRP_COBUYER_SEARCH) && !isCoBuyerKillSwitchEnabled(context);
    }

    public static boolean isGateSavedHomes(Context context) {
        return SettingsStore.readBoolean(context, KEY_GATE_SAVED_HOMES);
    }

    public static boolean isN1DesignUpliftEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_N1_DESIGN_UPLIFT);
    }

    /**
     * The lead form texts come from the server config, stored by Settings.
     */
    public static String getRcmTcpa(Context context) {
        return Settings.getTcpaTextFromServerConfig(context);
    }

    /**
     * Comes from Settings like getRcmTcpa, not from SettingsStore keys.
     */
    public static String getRcmDisclosure(Context context) {
        return Settings.getDisclosureTextFromServerConfig(context);
    }

    public static boolean isFlutterLdpDeeplinksEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_FLUTTER_LDP_DEEPLINKS);
    }

    public static boolean isFlutterLdpFragmentActivityEnabled(Context context) {
        return Objects.equals(SettingsStore.readString(context, KEY_FLUTTER_LDP_FRAGMENT_ACTIVITY), VARIANT_1);
    }

    public static boolean isCollabShareEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_COLLAB_SHARE_ENABLED);
    }

    public static boolean isAppsFlyerShareEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_APPSFLYER_SHARE_ENABLED);
    }

    public static boolean isStateSearchEnabled(Context context) {
        return SettingsStore.readBoolean(context, KEY_STATE_SEARCH);
    }

    public static boolean isFlutterRedesignFloorPlansEnabled(Context context) {
        // Matched by the literal in setFlutterRedesignFloorPlansEnabled.
        return SettingsStore.readBoolean(context, "flu_ldp_rent_floorplan");
    }

    /**
     * Stores every value staged by the set methods in one step; SharedPreferences.Editor.apply
     * updates the in-memory preferences at once and saves to disk in the background without
     * reporting failure. The static readers see staged values only after this call.
     */
    public void apply() {
        this.mEditor.apply();

    }

    /**
     * The lint warning is suppressed because the editor is opened here but applied later, in
     * apply(), not in the same method.
     */
    @SuppressLint("CommitPrefEdits")
    public RemoteConfig(Context context) {
        // Kept for the delegate reads and for the layer setters' package-name check and Settings
        // calls.
        appContext = context;
        this.mEditor = SettingsStore.getSharedPreferences(context).edit();
    }

    /**
     * One editor per instance: values staged on two different instances are applied separately,
     * each by its own apply().
     */
    private SharedPreferences.Editor mEditor;

    public RemoteConfig setLeadFormRentalsMovingQuoteHardcoded(boolean value) {
        // Matched by the literal read in isLeadFormRentalsMovingQuoteHardcoded.
        this.mEditor.putBoolean("bx_mlead", value);
        return this;
    }

    public RemoteConfig setSwipeUpMiniCardEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_SWIPE_UP_MINI_CARD, value);
        return this;
    }

    public RemoteConfig setNewHomeGoDirectEnabled(boolean value) {
        this.mEditor.putBoolean("nh_go_direct", value);
        return this;
    }


    public RemoteConfig setFlutterNativeMapEnabled(boolean value) {
        this.mEditor.putBoolean("flutter_native_map_enabled", value);
        return this;
    }

    public RemoteConfig setFlutterLdpDesign(String value) {
        // Pass "v1" or "v2" to pick a design; any other string leaves both design checks false.
        this.mEditor.putString("flu_ldp_design", value);
        return this;
    }

    public RemoteConfig setFlutterSalesforceFeedbackEnabled(boolean value) {
        this.mEditor.putBoolean("flu_sf_feedback", value);
        return this;
    }

    public RemoteConfig setFlutterLdpCommute(boolean value) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_COMMUTE, value);
        return this;
    }

    public RemoteConfig setFlutterLdpForRentEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_FOR_RENT, value);
        return this;
    }

    public RemoteConfig setFlutterLdpAVM(boolean value) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_AVM, value);
        return this;
    }

    public RemoteConfig setMapLayerEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_MAP_LAYER_ENABLED_ON_LDP, value);
        return this;
    }

    public RemoteConfig setFlutterLdpFullScreenCarouselAdEnabled(boolean flag) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_FULL_SCREEN_CAROUSEL_AD, flag);
        return this;
    }

    public RemoteConfig setFlutterLdpTopSectionCarouselAdEnabled(boolean flag) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_TOP_SECTION_CAROUSEL_AD, flag);
        return this;
    }

    public RemoteConfig setFlutterLdpMortgageAdEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_MORTGAGE_AD, value);
        return this;
    }

    public RemoteConfig setFlutterLdpTierAdEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_TIER_AD, value);
        return this;
    }

    public RemoteConfig setFlutterLdpVerticalPhotoGalleryAdEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_VERTICAL_PHOTO_GALLERY_AD, value);
        return this;
    }

    public RemoteConfig setFlutterLdpPcx(String value) {
        // Only "v1" turns the feature on in isFlutterLdpPcxEnabled.
        this.mEditor.putString(KEY_FLUTTER_LDP_PCX, value);
        return this;
    }

    public RemoteConfig setPcxChatInAppNudgeEnabled(boolean value) {
        // Storing false overrides the true default that isPcxChatInAppNudgeEnabled uses for an
        // unset key.
        this.mEditor.putBoolean("pcx_chat_nudge", value);
        return this;
    }

    public RemoteConfig setIsCobuyerEnabled(boolean value) {
        // Read by isCobuyerSavesEnabled, which still returns false while the kill switch is set.
        this.mEditor.putBoolean(KEY_COBUYER_SAVES, value);
        return this;
    }

    public RemoteConfig setSrpGraphqlEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_SRP_GRAPHQL, value);
        return this;
    }

    @Override
    public boolean isBxSavedListingsUsingHestia() {
        // Delegate reads use the stored appContext and default to false when the key is unset.
        return SettingsStore.readBoolean(appContext, "bx_hestia", false);
    }

    @Override
    public boolean isBxContactedListingsUsingHestia() {
        return SettingsStore.readBoolean(appContext, "bx_hestia_c", false);
    }

    @Override
    public boolean isBxPropertyNotes() {
        return SettingsStore.readBoolean(appContext, "bx_note", false);
    }

    @Override
    public boolean isMyListingsUsingMergedEndpoints() {
        // Needs all three flags: example, merged true, saved true, contacted false gives false.
        // The && stops reading at the first false.
        return SettingsStore.readBoolean(appContext, "bx_hestia_m", false) && isBxSavedListingsUsingHestia()
                && isBxContactedListingsUsingHestia();
    }

    @Override
    public boolean isBxMyListingsHamburgerMenu() {
        return SettingsStore.readBoolean(appContext, "bx_my_listings_side", false);
    }

    public RemoteConfig setBxSavedListingsUsingHestia(boolean value) {
        this.mEditor.putBoolean("bx_hestia", value);
        return this;
    }

    public RemoteConfig setBxContactedListingsUsingHestia(boolean value) {
        this.mEditor.putBoolean("bx_hestia_c", value);
        return this;
    }

    public RemoteConfig setPropertyNotes(boolean value) {
        this.mEditor.putBoolean("bx_note", value);
        return this;
    }

    public RemoteConfig setBxMyListingsMergedEndpoints(boolean value) {
        this.mEditor.putBoolean("bx_hestia_m", value);
        return this;
    }

    public RemoteConfig setBxMyListingsHamburgerMenu(boolean value) {
        this.mEditor.putBoolean("bx_my_listings_side", value);
        return this;
    }

    public RemoteConfig setCoBuyerInviteEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_CO_BUYER_INVITE, value);
        return this;
    }

    public RemoteConfig setCoBuyerKillSwitchEnabled(boolean value) {
        // Setting true turns off three co-buyer features when they are read, without changing
        // their own keys.
        this.mEditor.putBoolean(KEY_CO_BUYER_KILL_SWITCH, value);
        return this;
    }

    public RemoteConfig setFloodEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_FLOOD, value);
        return this;
    }

    public RemoteConfig setNoiseLayerEnabled(boolean value) {
        // Any package name containing "rentals" counts as the rentals app, and there the layer is
        // stored as on whatever value is passed. Example: rentals package with false stores true
        // and leaves the visibilities alone; another package with false stores false and clears
        // both visibilities.
        boolean isRentalsApp = appContext.getPackageName().contains(RENTALS);
        this.mEditor.putBoolean(KEY_NOISE_LAYER, isRentalsApp || value);

        // make sure that visibilities will turn off together with layer
        if (!isRentalsApp && !value) {
            // These visibility writes go through Settings, not the staged editor, so they are not
            // part of this instance's apply().
            Settings.setNoiseLayerVisibleOnSRP(appContext, false);
            Settings.setNoiseLayerVisibleOnLDP(appContext, false);
        }
        return this;
    }

    public RemoteConfig setFloodLayerEnabled(boolean value) {

        boolean isRentalsApp = appContext.getPackageName().contains(RENTALS);
        // Same rule as setNoiseLayerEnabled: the rentals build always stores true, other builds
        // store the value passed.
        this.mEditor.putBoolean(KEY_FLOOD_LAYER, isRentalsApp || value);

        // make sure that visibilities will turn off together with layer
        if (!isRentalsApp && !value) {
            // As with the noise layer, these go through Settings rather than mEditor.
            Settings.setFloodLayerVisibleOnSRP(appContext, false);
            Settings.setFloodLayerVisibleOnLDP(appContext, false);
        }

        return this;
    }

    public RemoteConfig setLdpCommuteDisabled(boolean value) {
        // True means the commute is off, the inverse of the other flags.
        this.mEditor.putBoolean(KEY_DISABLE_LDP_COMMUTE, value);
        return this;
    }

    public RemoteConfig setSellerLeadEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_SELLER_LEAD, value);
        return this;
    }

    public RemoteConfig setStateSearchEnabled(boolean value) {
        this.mEditor.putBoolean(KEY_STATE_SEARCH, value);
        return this;
    }

    public RemoteConfig setOpenHouseCovid19Enabled(boolean flag) {
        this.mEditor.putBoolean(KEY_OPEN_HOUSE_COVID_19, flag);
        return this;
    }

    public RemoteConfig setVideoTourChoiceMarketEnabled(boolean flag) {
        this.mEditor.putBoolean(KEY_VIDEO_TOUR_CHOICE_MARKET, flag);
        return this;
    }

    public RemoteConfig setFlutterLdpDeeplinksEnabled(boolean flag) {
        this.mEditor.putBoolean(KEY_FLUTTER_LDP_DEEPLINKS, flag);
        return this;
    }

    public RemoteConfig setFlutterLdpFragmentActivity(String value) {
        // Only "v1" turns the feature on in isFlutterLdpFragmentActivityEnabled.
        this.mEditor.putString(KEY_FLUTTER_LDP_FRAGMENT_ACTIVITY, value);
        return this;
    }

    public RemoteConfig setPureMarketTourTypeEnabled(boolean flag) {
        this.mEditor.putBoolean(KEY_PURE_MARKET_TOUR_TYPE, flag);
        return this;
    }

    public RemoteConfig setFlutterRedesignFloorPlansEnabled(boolean enabled) {
        // Literal must match the one read in isFlutterRedesignFloorPlansEnabled.
        this.mEditor.putBoolean("flu_ldp_rent_floorplan", enabled);
        return this;
    }

    public RemoteConfig setCollabShareEnabled(boolean flag) {
        this.mEditor.putBoolean(KEY_COLLAB_SHARE_ENABLED, flag);
        return this;
    }

    public RemoteConfig setAppsFlyerShareEnabled(boolean flag) {
        this.mEditor.putBoolean(KEY_APPSFLYER_SHARE_ENABLED, flag);
        return this;
    }


}
