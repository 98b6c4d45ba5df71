/*
 * Declares the contract for reading and writing the app's persisted user settings, mostly as
 * getter/setter pairs for flags, timestamps, ids and filter values. It holds no state or default
 * bodies, so callers code against it while the values live in whatever class implements it. Most
 * pairs are independent of one another. Some setters take no argument and can only mark a state,
 * some reads have no matching writer here, and two checks need an IUserStore from the caller.
 * Boxed Float, Double and Boolean types let null cross the interface, so callers must check before
 * unboxing.
 */
package com.belvelix.realtor_core.settings;

import com.belvelix.realtor_core.javalib.model.domain.enums.TravelMode;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;

import java.util.Map;

/**
 * Has no fields or default methods, so every stored value and every side effect, including what
 * clear() removes, is defined by the implementing class.
 */
public interface ISettings  {


    /**
     * Whatever writes this String and whatever reads it back must agree on its layout, since the
     * interface fixes none.
     */
    void setSRPMapLastLatLngZoom(String value);
    String getSRPMapLastLatLngZoom();

    /**
     * Get/Set SDK Visitor Id from Tracking Lib
     */
    void setTrackingVisitorId(String value);
    String getTrackingVisitorId();

    /**
     * Get TRUE SDK Visitor Id from Tracking Lib
     */
    String getTrueTrackingVisitorId();

    void setIsFirstLaunch(boolean isfirstLaunch);
    boolean isFirstLaunch();

    void setInstallInformation(String installInformation);
    String getInstallInformation();

    void setLaunchFromOnboarding(boolean launchFromOnboarding);
    boolean getLaunchFromOnboarding();

    void setGoogleAdvertisingId(String googleAdvertisingId);
    String getGoogleAdvertisingId();

    void setVersionCode(int code);
    int getVersionCode();

    /**
     * Takes the server config as one raw String, so any parsing of it is left to callers outside
     * this interface.
     */
    void setServerConfigData(String configJson);
    String getServerConfigData();
    /**
     * Get/Set the device id
     * @return device id in string format
     */
    String getDeviceId();
    void setDeviceId(String deviceId);

    void setUserLastTravelMode(TravelMode travelMode);
    TravelMode getUserLastTravelMode();

    String getCommuteDestination();
    void setCommuteDestination(String commuteDestination);

    void resetDeviceId();

    String makeNewUuid();

    void setDeepLinkedCommentNoteId(String source);
    String getDeepLinkedCommentNoteId();

    void setDeepLinkedCommentPropertyId(String source);
    String getDeepLinkedCommentPropertyId();

    void setIsAddCoBuyerViewDismissed(boolean value);
    boolean isAddCoBuyerViewDismissed();

    void setUprUserEmail(String uprEmail);
    String getUprUserEmail();

    void setIsNewToDiscover(boolean value);
    boolean isNewToDiscover();

    /**
     * This is a boxed Float, so a null can come back here, and auto-unboxing it into a float would
     * throw NullPointerException; the same holds for the rent radius below.
     */
    Float getExpandSearchAreaRadius();
    void setExpandSearchAreaRadius(Float expandSearchAreaRadius);

    Float getExpandSearchAreaRadiusRent();
    void setExpandSearchAreaRadiusRent(Float expandSearchAreaRadiusRent);

    String getProxyIpAddress();
    void setProxyIpAddress(String proxyIpAddress);

    void setLdpMapAnimationEnabled(boolean value);
    boolean isLdpMapAnimationEnabled();

    String getCreditScore();
    void setCreditScore(String score);

    /**
     * These are Double rather than double, so, as with the radius getters, the HOA values can be
     * null and need a check before unboxing.
     */
    Double getHoaFees();
    void setHoaFees(Double hoaFees);

    Double getHoaFeeOptional();
    void setHoaFeeOptional(Double hoaFeeOptional);

    String getHoaFilterMode();
    void setHoaFilterMode(String hoaFilterMode);

    boolean isFirstTimeHybridViewShown();
    void showHybridViewOnFirstTimeLaunch(boolean firstTimeLaunch);

    /**
     * This is a third visitor-id read beside getTrackingVisitorId and getTrueTrackingVisitorId,
     * and this interface declares no setter for it.
     */
    String getSDKVisitorId();

    /**
     * It is read-only here, because no setter for this value is declared.
     */
    boolean getUserCommuteWithTraffic();

    void setLastCpsSaveTimestamp(long ts);
    long getLastCpsSaveTimestamp();

    /**
     * Timestamps are plain longs and the interface fixes no unit, so every writer and reader of
     * this value must use the same one.
     */
    public void setPreferencesCheckInDismissTimestamp(long ts);
    public long getPreferencesCheckInDismissTimestamp();

    String getDeepLinkedSavedHomesAction();
    void setDeepLinkedSavedHomesAction(String savedHomeAction);

    String getFloorPlanName();
    void setFloorPlanName(String floorPlanName);

    boolean isMapCardSchoolLayerEnabled();
    void setMapCardSchoolLayerEnabled(boolean isMapCardSchoolLayerEnabled);

    boolean isMapCardSatelliteEnabled();
    void setMapCardSatelliteEnabled(boolean isMapCardSatelliteEnabled);

    boolean isMovingLeadTestingEnabled();
    /**
     * Takes a boxed Boolean while the getter above returns a primitive boolean, so what a null
     * argument means is left to the implementation.
     */
    void setMovingLeadTestingEnabled(Boolean isMovingLeadTestingEnabled);

    void setIsNewUser(boolean value);
    boolean isNewUser();

    void setIsVeteran(boolean value);
    boolean isVeteran();

    /**
     * Takes no argument, so through this interface the flag can only be marked, not set back; the
     * no-argument tooltip setters further down behave the same way.
     */
    void setHasReachedToTorsaZoPromo();
    boolean hasReachedToTorsaZoPromo();

    void setHasSeenTorsaZoPromotionNewTag(boolean value);
    boolean hasSeenTorsaZoPromotionNewTag();

    void setHasSeenTorsaZoPromotionBottomSheet(boolean value);
    boolean hasSeenTorsaZoPromotionBottomSheet();

    boolean getDeepLinkCoBuyer();
    void setDeepLinkCoBuyer(boolean deepLinkCoBuyer);

    String getCoBuyerInvitationToken();

    void setCoBuyerInvitationToken(String coBuyerInvitationToken);

    String getDeepLinkCoBuyerInvitationToken();
    void setDeepLinkCoBuyerInvitationToken(String deepLinkCoBuyerInvitationToken);

    /**
     * It is read-only, because the interface lets callers read the current view but declares no
     * way to set it.
     */
    CurrentView getCurrentView();

    void setFloodNewOnHeatmap(boolean isFloodNewOnHeatmap);
    boolean isFloodNewOnHeapmap();

    void setNoiseNewOnHeatmap(boolean isNoiseNewOnHeatmap);
    boolean isNoiseNewOnHeapmap();

    void setWildfireNewOnHeatmap(boolean isWildfireNewOnHeatmap);
    boolean isFloodNewOnLDP();

    void setFloodNewOnLDP(boolean isNewOnLDP);
    boolean isNoiseNewOnLDP();

    void setNoiseNewOnLDP(boolean isNewOnLDP);
    boolean isHomeValueCardNewOnLDP();

    void setHomeValueCardNewOnLDP(boolean isHomeValueCardNewLDP);
    void setPopupFreeMode(boolean isPopupFreeMode);

    boolean isPopupDisabled();
    boolean isFloodLayerVisibleOnLDP();

    void setFloodLayerVisibleOnLDP(boolean isFloodLayerVisibleOnLDP);
    boolean isNoiseLayerVisibleOnLDP();

    void setNoiseLayerVisibleOnLDP(boolean isNoiseLayerVisibleOnLDP);
    boolean isDebugLogsEnabled();

    void setDebugLogsEnabled(boolean isDebugLogsEnabled);


    void setMapPublicHighSchoolEnabled(boolean isMapPublicHighSchoolEnabled);
    boolean isMapPublicHighSchoolEnabled();

    void setMapPublicMiddleSchoolEnabled(boolean isMapPublicMiddleSchoolEnabled);
    boolean isMapPublicMiddleSchoolEnabled();

    void setMapPublicElementarySchoolEnabled(boolean isMapPublicElementarySchoolsEnabled);
    boolean isMapPublicElementarySchoolEnabled();

    void setMapPrivateSchoolEnabled(boolean isMapPrivateSchoolEnabled);
    boolean isMapPrivateSchoolEnabled();

    void setMapSchoolDistrictEnabled(boolean isMapSchoolDistrictEnabled);
    boolean isMapSchoolDistrictEnabled();

    boolean hasSeenFtue();
    void setHasSeenFtue(boolean hasSeenFtue);

    boolean hasSeenSrpFtueTooltip();
    void setHasSeenSrpFtueTooltip();

    boolean hasSeenLdpFtueTooltip();
    void setHasSeenLdpFtueTooltip(boolean hasSeenLdpFtueTooltip);

    /**
     * It has no setter of its own, and the interface does not tie it to hasSeenLdpFtueTooltip, so
     * the rule behind it sits in the implementation.
     */
    boolean shouldShowLdpTooltip();


    boolean hasSeenMyListingsNotificationToolTip();
    void setHasSeenMyListingsNotificationToolTip();

    boolean hasSeenDiscoverNotificationToolTip();
    void setHasSeenDiscoverNotificationToolTip();

    boolean getDeepLinkHiddenSettings();
    void setDeepLinkHiddenSettings(boolean deepLinkHiddenSettings);

    void setSearchByIdsEnabled(boolean isSearchByIdsEnabled);
    boolean isSearchByIdsEnabled();

    boolean getDidASrpSearch();
    void setDidASrpSearch(boolean didASrpSearch);


    void setMapMinimumSchoolRating(int mapMinimumSchoolRating);
    int getMapMinimumSchoolRating();

    /**
     * Pairs are added one at a time through addWebExperimentVariantPair at the end of this
     * interface, while this call returns them all as one map keyed by String.
     */
    Map<String, String> getWebExperimentVariantPairs();

    void setMyListingTooltipShown();
    boolean isMyListingTooltipShown();

    void setRecentlySoldSearchEnabled(boolean isRecentlySoldSearchEnabled);
    boolean isRecentlySoldSearchEnabled();

    void setRemoveFilterEditorLocationField(boolean removeFilterEditorLocationField);
    boolean removeFilterEditorLocationField();

    void setHttpCachingEnabled(boolean isHttpCachingEnabled);
    boolean isHttpCachingEnabled();

    void setLastSelectedShareApp(String lastUsedShareApp);
    String getLastSelectedShareApp();

    void setContactALenderChecked(boolean isContactALenderChecked);
    boolean getContactALenderChecked();

    void setAppInstallEventSent(boolean isEventSent);
    boolean isAppInstallEventSent();

    void setBrazeNotificationTap(boolean isNotificationTapped);
    boolean isBrazeNotificationTap();

    void setLastUpdateDialogTime(long ts);
    long getLastUpdateDialogTime();

    /**
     * It is declared with no scope, so which stored settings it removes is up to the implementing
     * class.
     */
    void clear();

    boolean shouldShowClaimHomeTooltip();
    void setShouldShowClaimHomeTooltip(boolean showClaimHomeTooltip);

    void setAssignedAgentHelpMessageShownSrp(boolean show);
    boolean isAssignedAgentHelpMessageShownSrp();

    void setAssignedAgentHelpMessageShownLdp(boolean show);
    boolean isAssignedAgentHelpMessageShownLdp();

    /**
     * Unlike the other checks, this one and isFlutterLDPEnabled take an IUserStore from the
     * caller, so their answer can depend on user state kept outside these settings.
     */
    boolean isPostConnectionExperience(IUserStore userStore);

    boolean isFlutterLDPEnabled(IUserStore userStore);
    boolean isFlutterPDPEnabled();
    boolean isFlutterNativeMapEnabled();

    boolean isTappableSchoolDetailsEnabled();

    boolean isFloodLayerVisibleOnSRP();
    void setFloodLayerVisibleOnSRP(boolean isFloodLayerVisibleOnSRP);
    boolean isNoiseLayerVisibleOnSRP();
    void setNoiseLayerVisibleOnSRP(boolean isNoiseLayerVisibleOnSRP);
    boolean isWildfireLayerVisibleOnSRP();
    void setWildfireLayerVisibleOnSRP(boolean isWildfireLayerVisibleOnSRP);

    boolean isMapSatelliteModeEnabledSrp();
    void setMapSatelliteModeEnabledSrp(boolean isMapSatelliteModeEnabledSrp);

    /**
     * Null until the school layer has been switched on or off on the results map.
     */
    Boolean isMapCardSchoolLayerEnabledSrp();
    void setMapCardSchoolLayerEnabledSrp(Boolean isMapCardSchoolLayerEnabledSrp);

    void setOffMarketSearchEnabled(boolean offMarketSearchEnabled);
    boolean isOffMarketSearchEnabled();

    void setSrpDisplayType(DisplayType type);
    DisplayType getSrpDisplayType();

    public void setHasCobuyerConnection(boolean hasCobuyerConnection);
    public boolean getHasCobuyerConnection();

    void setMyListingsTab(int newTab);
    int getMyListingsTab();

    public void setHiddenSettingsWildfire(boolean hasSeenWildfire);
    public boolean getHiddenSettingsWildfire();

    void setLastViewDisplayedOnSrp(String lastView);
    String lastViewDisplayedOnSrp();

    void addWebExperimentVariantPair(String key, String value);

    public String getTrackingRemoteConfig();
}
