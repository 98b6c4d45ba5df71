/*
 * Collects the fields of one legacy analytics event through chained setters. Each setter returns
 * this and writes one value into a map keyed by Action.Extras, and many of them skip null, empty
 * or non-positive input. The builder also holds an action, an experiment flag and a list of mapi
 * tracking strings. build() turns this state into an AnalyticEvent straight away. send() does the
 * final assembly later on an RxJava IO thread: it adds the tracking list, fills in a default
 * environment, reads the current LegacyAnalytics globals and passes the event to
 * LegacyAnalytics.sendEvent. A builder is filled and then sent, so all setter calls belong before
 * send().
 */
package com.belvelix.legacyAnalytics;

import androidx.annotation.NonNull;
import com.belvelix.hammerlytics.IAnalyticEventBuilder;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.TrackingGlobals;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.Element;
import com.belvelix.realtor_core.network.tracking.enums.Env;
import com.belvelix.realtor_core.network.tracking.enums.GeoType;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.LeadType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.tracking.enums.Section;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor_core.utils.Strings;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Builds an AnalyticEvent.
 *
 */
public class AnalyticEventBuilder implements IAnalyticEventBuilder {

    /**
     * Action for the event, set only by setAction. It stays null if setAction is never called, and
     * build() and send() pass it to AnalyticEvent as it is.
     */
    private Action mAction;
    /**
     * One value per Action.Extras key, so a later setter for the same key overwrites the earlier
     * value. Unguarded setters can store null, and HashMap keeps that as a present key, which
     * matters for the ENV check in send().
     */
    private Map<Action.Extras, Object> mExtras = new HashMap<>();
    /**
     * Filled by addMapiTrackingListItem and setTrackingGlobals, and replaced wholesale by
     * setMapiTrackingList. It reaches the extras under MAPI_TRACKING only inside send(); build()
     * ignores it.
     */
    private List<String> mMapiTrackingList = new ArrayList<>();
    /**
     * Passed unchanged to the AnalyticEvent constructor by both build() and send(); false unless
     * setTrackForExperiment says otherwise.
     */
    private boolean mTrackForExperiment = false;
    /**
     * Becomes true only in send(), after the background work has been scheduled; build() never
     * changes it.
     */
    private boolean mQueued = false;

    /** Unscoped: each injection gets its own empty builder. */
    @Inject
    public AnalyticEventBuilder() {
    }

    @Override
    @NonNull
    public AnalyticEventBuilder newBuilder() {
        // Returns a separate, empty builder, so nothing set on this instance carries over to the
        // new one.
        return new AnalyticEventBuilder();
    }

    public AnalyticEventBuilder setAction(Action action) {
        // Overwrites any earlier action; a null argument is stored and later passed on as null.
        mAction = action;
        return this;
    }

    public AnalyticEventBuilder setAdType(AdType adType) {
        // Enum-valued extras such as this one are stored as the enum object itself, not as a
        // string, and null is stored too.
        mExtras.put(Action.Extras.AD_TYPE, adType);
        return this;
    }

    public AnalyticEventBuilder setAddress(String address) {
        mExtras.put(Action.Extras.ADDRESS, address);
        return this;
    }

    public AnalyticEventBuilder setAdvertiserId(String advertiserId) {
        mExtras.put(Action.Extras.ADVERTISER_ID, advertiserId);
        return this;
    }

    public AnalyticEventBuilder setAgentAssignmentFulfillmentId(String id) {
        // Guarded setters like this one store the value only when Strings.isNonEmpty accepts it.
        // When it does not, whatever was stored earlier for the key stays in place.
        if (Strings.isNonEmpty(id))
            mExtras.put(Action.Extras.AGENT_ASSIGNMENT_FULFILLMENT_ID, id);
        return this;
    }

    public AnalyticEventBuilder setAgentAssignmentId(String id) {
        if (Strings.isNonEmpty(id))
            mExtras.put(Action.Extras.ASSIGNMENT_ID, id);
        return this;
    }

    public AnalyticEventBuilder setAgentId(long agentId) {
        // The primitive is boxed to a Long, so 0 is stored like any other id.
        mExtras.put(Action.Extras.AGENT_ID, agentId);
        return this;
    }

    public AnalyticEventBuilder setAppLaunchUrl(String appLaunchUrl) {
        mExtras.put(Action.Extras.APP_LAUNCH_URL, appLaunchUrl);
        return this;
    }

    public AnalyticEventBuilder setAssetId(String assetId) {
        mExtras.put(Action.Extras.ASSET_ID, assetId);
        return this;
    }

    public AnalyticEventBuilder setBookingDateCurrentDate(String bookingDateCurrentDate) {
        if (Strings.isNonEmpty(bookingDateCurrentDate))
            mExtras.put(Action.Extras.PCX_BOOKING_DATE_CURRENT_DATE, bookingDateCurrentDate);
        return this;
    }

    public AnalyticEventBuilder setAgentProfileDetails(boolean hasName, boolean hasImage,
                                                       boolean hasRealEstateStars, boolean hasBio,
                                                       boolean hasAreas_served) {
        // Builds five name_yes/name_no flags joined by colons. For example, (true, false, true,
        // true, false) gives
        // "agent_name_yes:agent_photo_no:broker_info_yes:bio_yes:areas_served_no".
        StringBuilder sb = new StringBuilder();
        sb.append("agent_name_");
        sb.append(hasName ? "yes" : "no");
        sb.append(":");
        sb.append("agent_photo_");
        sb.append(hasImage ? "yes" : "no");
        sb.append(":");
        sb.append("broker_info_");
        sb.append(hasRealEstateStars ? "yes" : "no");
        sb.append(":");
        sb.append("bio_");
        sb.append(hasBio ? "yes" : "no");
        sb.append(":");
        sb.append("areas_served_");
        sb.append(hasAreas_served ? "yes" : "no");
        String fullString = sb.toString();
        // The flags always produce a full five-part string, so this key is overwritten on every
        // call and never skipped.
        mExtras.put(Action.Extras.AGENT_PROFILE_DETAILS, fullString);
        return this;
    }

    public AnalyticEventBuilder setBrandExperience(String brandExperience) {
        if (Strings.isNonEmpty(brandExperience))
            mExtras.put(Action.Extras.BRAND_EXPERIENCE, brandExperience);
        return this;
    }

    public AnalyticEventBuilder setBounds(String bounds) {
        mExtras.put(Action.Extras.BOUNDS, bounds);
        return this;
    }

    public AnalyticEventBuilder setCardName(String cardName) {
        if (Strings.isNonEmpty(cardName))
            mExtras.put(Action.Extras.CARD_NAME, cardName);
        return this;
    }

    public AnalyticEventBuilder setCityState(String cityState) {
        if (Strings.isNonEmpty(cityState))
            mExtras.put(Action.Extras.CITY_STATE, cityState);
        return this;
    }

    public AnalyticEventBuilder setClick(String click) {
        // Unlike setClickAction below, this stores null and empty strings as given.
        mExtras.put(Action.Extras.CLICK, click);
        return this;
    }

    public AnalyticEventBuilder setClickAction(String clickAction) {
        if (Strings.isNonEmpty(clickAction)){
            mExtras.put(Action.Extras.CLICK_ACTION, clickAction);
        }
        return this;
    }

    public AnalyticEventBuilder setCommuteSearchTrafficSwitch(boolean value) {
        // Stored as text rather than as a Boolean: true becomes "true" and false becomes "false".
        mExtras.put(Action.Extras.COMMUTE_SEARCH_TRAFFIC_SWITCH_VALUE, String.valueOf(value));
        return this;
    }

    public AnalyticEventBuilder setCommuteSearchTravelTime(int minutes) {
        // Stored as the decimal string of the minutes, so 45 becomes "45". Zero and negative
        // values are kept.
        mExtras.put(Action.Extras.COMMUTE_SEARCH_TRAVEL_TIME_VALUE, String.valueOf(minutes));
        return this;
    }

    public AnalyticEventBuilder setComponentLoad(String componentLoad) {
        if (Strings.isNonEmpty(componentLoad))
            mExtras.put(Action.Extras.COMPONENT_LOAD, componentLoad);
        return this;
    }

    public AnalyticEventBuilder setComponentName(String componentName) {
        if (Strings.isNonEmpty(componentName))
            mExtras.put(Action.Extras.COMPONENT_NAME, componentName);
        return this;
    }

    public AnalyticEventBuilder setConnectedAgentFlag(String connectedAgentFlag) {
        if (Strings.isNonEmpty(connectedAgentFlag))
            mExtras.put(Action.Extras.CONNECTED_AGENT_FLAG, connectedAgentFlag);
        return this;
    }

    public AnalyticEventBuilder setContext(String context) {
        // Stored unchecked; null replaces any earlier context.
        mExtras.put(Action.Extras.CONTEXT, context);
        return this;
    }

    public AnalyticEventBuilder setConversionType(String conversionType) {
        if (Strings.isNonEmpty(conversionType))
            mExtras.put(Action.Extras.CONVERSION_TYPE, conversionType);
        return this;
    }

    public AnalyticEventBuilder setCount(int count) {
        // Boxed Integer with no range check, so 0 is stored, unlike setPageNumber and setRank.
        mExtras.put(Action.Extras.COUNT, count);
        return this;
    }

    public AnalyticEventBuilder setCounty(String county) {
        if (Strings.isNonEmpty(county))
            mExtras.put(Action.Extras.COUNTY, county);
        return this;
    }

    public AnalyticEventBuilder setCurrentView(CurrentView currentView) {
        mExtras.put(Action.Extras.CURRENT_VIEW, currentView);
        return this;
    }

    public AnalyticEventBuilder setDynamicElements(String dynamicElements) {
        if (Strings.isNonEmpty(dynamicElements))
            mExtras.put(Action.Extras.DYNAMIC_ELEMENTS, dynamicElements);
        return this;
    }

    public AnalyticEventBuilder setDynamicModules(String dynamicModules) {
        if (Strings.isNonEmpty(dynamicModules))
            mExtras.put(Action.Extras.DYNAMIC_MODULES, dynamicModules);
        return this;
    }

    public AnalyticEventBuilder setElement(Element element) {
        mExtras.put(Action.Extras.ELEMENT, element);
        return this;
    }

    public AnalyticEventBuilder setEmailPreference(String emailPreference) {
        if (Strings.isNonEmpty(emailPreference))
            mExtras.put(Action.Extras.EMAIL_PREFERENCE, emailPreference);
        return this;
    }

    public AnalyticEventBuilder setEndOfListReached(boolean endOfListReached) {
        // Encodes the flag as "1" or "0" strings rather than a Boolean.
        mExtras.put(Action.Extras.END_OF_LIST_REACHED, endOfListReached ? "1" : "0");
        return this;
    }

    public AnalyticEventBuilder setEnv(Env env) {
        // send() fills ENV only when this key is absent, so a value set here wins over the
        // default. That includes null, because the key is then present.
        mExtras.put(Action.Extras.ENV, env);
        return this;
    }

    public AnalyticEventBuilder setException(Exception exception) {
        // Only the message is stored, not the exception. Throwable.getMessage() can return null,
        // in which case null is stored under EXCEPTION.
        if(exception != null)
            mExtras.put(Action.Extras.EXCEPTION, exception.getMessage());
        return this;
    }

    public AnalyticEventBuilder setExpandSearchResultCount(int count) {
        mExtras.put(Action.Extras.EXPAND_SEARCH_RESULT_COUNT, count);
        return this;
    }

    public AnalyticEventBuilder setFilters(String filters) {
        if (Strings.isNonEmpty(filters))
            mExtras.put(Action.Extras.FILTERS, filters);
        return this;
    }

    public AnalyticEventBuilder setForSale(String forSale) {
        if (Strings.isNonEmpty(forSale))
            mExtras.put(Action.Extras.FOR_SALE, forSale);
        return this;
    }

    public AnalyticEventBuilder setGclId(String gclId) {
        mExtras.put(Action.Extras.GCL_ID, gclId);
        return this;
    }

    public AnalyticEventBuilder setGeoType(GeoType type) {
        // Unlike most enum setters here, a null type is skipped and any earlier GEO_TYPE is kept.
        if(type != null)
        mExtras.put(Action.Extras.GEO_TYPE, type);
        return this;
    }

    public AnalyticEventBuilder setGranularPromotionType(String granularPromotionType) {
        if (Strings.isNonEmpty(granularPromotionType))
            mExtras.put(Action.Extras.GRANULAR_PROMOTION_TYPE, granularPromotionType);
        return this;
    }

    public AnalyticEventBuilder setHoaFilter(String filter) {
        if (Strings.isNonEmpty(filter))
            mExtras.put(Action.Extras.hoa_filter, filter);
        return this;
    }

    public AnalyticEventBuilder setHoaNotKnown(String notKnown) {
        if (Strings.isNonEmpty(notKnown))
            mExtras.put(Action.Extras.hoa_not_known, notKnown);
        return this;
    }

    public AnalyticEventBuilder setImage(String url) {
        mExtras.put(Action.Extras.IMAGE_URL, url);
        return this;
    }

    public AnalyticEventBuilder setInTestMode(String inTestMode) {
        mExtras.put(Action.Extras.IN_TEXT_MODE, inTestMode);
        return this;
    }

    public AnalyticEventBuilder setIsBuilderPromotion(Boolean isBuilderPromotion) {
        // Boxed Boolean parameters like this one are stored without a check, so null is kept as a
        // present null value.
        mExtras.put(Action.Extras.IS_BUILDER_PROMOTION, isBuilderPromotion);
        return this;
    }

    public AnalyticEventBuilder setIsNHMlsLink(Boolean isNhMlsLink) {
        mExtras.put(Action.Extras.IS_NH_MLS_LINK, isNhMlsLink);
        return this;
    }

    public AnalyticEventBuilder setIsSaved(String isSaved) {
        mExtras.put(Action.Extras.IS_SAVED, isSaved);
        return this;
    }

    public AnalyticEventBuilder setIsSelfGuidedTourAvailable(Boolean isSelfGuidedTourAvailable) {
        mExtras.put(Action.Extras.IS_SELF_GUIDED_TOUR_AVAILABLE, isSelfGuidedTourAvailable);
        return this;
    }

    public AnalyticEventBuilder setIsUnity(Boolean isUnity) {
        mExtras.put(Action.Extras.IS_UNITY, isUnity);
        return this;
    }

    public AnalyticEventBuilder setLabel(String label) {
        mExtras.put(Action.Extras.LABEL, label);
        return this;
    }

    public AnalyticEventBuilder setLdpLaunchSource(LdpLaunchSource launchSource) {
        mExtras.put(Action.Extras.LDP_LAUNCH_SOURCE, launchSource);
        return this;
    }

    public AnalyticEventBuilder setLdpPropertyStatus(String ldpPropertyStatus) {
        if (Strings.isNonEmpty(ldpPropertyStatus))
            mExtras.put(Action.Extras.LDP_PROPERTY_STATUS, ldpPropertyStatus);
        return this;
    }

    public AnalyticEventBuilder setLeadContactType(String leadContactType) {
        mExtras.put(Action.Extras.CONTACT_TYPE, leadContactType);
        return this;
    }

    public AnalyticEventBuilder setLeadDelivery(String leadDelivery) {
        if (Strings.isNonEmpty(leadDelivery))
            mExtras.put(Action.Extras.LEAD_DELIVERY, leadDelivery);
        return this;
    }

    public AnalyticEventBuilder setLeadEvent(String leadEvent) {
        if (Strings.isNonEmpty(leadEvent))
            mExtras.put(Action.Extras.LEAD_EVENT, leadEvent);
        return this;
    }

    public AnalyticEventBuilder setLeadFlow(String leadFlow) {
        if (Strings.isNonEmpty(leadFlow))
            mExtras.put(Action.Extras.LEAD_FLOW, leadFlow);
        return this;
    }

    public AnalyticEventBuilder setLeadFormName(String formName) {
        // Stored as given, so an empty form name replaces an earlier one.
        mExtras.put(Action.Extras.LEAD_FORM_NAME, formName);
        return this;
    }

    public AnalyticEventBuilder setLeadGuid(String leadGuid) {
        if (Strings.isNonEmpty(leadGuid))
            mExtras.put(Action.Extras.LEAD_GUID, leadGuid);
        return this;
    }

    public AnalyticEventBuilder setLeadListingType(String listingType) {
        mExtras.put(Action.Extras.LEAD_LISTING_TYPE, listingType);
        return this;
    }

    public AnalyticEventBuilder setLeadPlacement(String leadPlacement) {
        if (Strings.isNonEmpty(leadPlacement))
            mExtras.put(Action.Extras.LEAD_PLACEMENT, leadPlacement);
        return this;
    }

    public AnalyticEventBuilder setLeadType(LeadType leadType) {
        mExtras.put(Action.Extras.LEAD_TYPE, leadType);
        return this;
    }

    public AnalyticEventBuilder setLinkName(String linkName) {
        if (Strings.isNonEmpty(linkName)){
            mExtras.put(Action.Extras.LINK_NAME, linkName);
        }
        return this;
    }

    public AnalyticEventBuilder setLinkPlacement(String linkPlacement) {
        if (Strings.isNonEmpty(linkPlacement))
            mExtras.put(Action.Extras.LINK_PLACEMENT, linkPlacement);
        return this;
    }

    public AnalyticEventBuilder setLinkType(String linkType) {
        mExtras.put(Action.Extras.LINK_TYPE, linkType);
        return this;
    }

    public AnalyticEventBuilder setListingActivity(String listingActivity) {
        mExtras.put(Action.Extras.LISTING_ACTIVITY, listingActivity);
        return this;
    }

    public AnalyticEventBuilder setListingId(String listingId) {
        if (Strings.isNonEmpty(listingId))
            mExtras.put(Action.Extras.LISTING_ID, listingId);
        return this;
    }

    public AnalyticEventBuilder setMalPosition(String position) {
        if(Strings.isNonEmpty(position)){
            mExtras.put(Action.Extras.MAL_POSITION, position);
        }
        return this;
    }

    public AnalyticEventBuilder setMapiTrackingList(List<String> mapiTrackingList) {
        // Clearing first makes this a replace, not an append: items added earlier by
        // addMapiTrackingListItem or setTrackingGlobals are dropped. The elements are copied into
        // the builder's own list, and ArrayList.addAll throws NullPointerException on a null list.
        this.mMapiTrackingList.clear();
        this.mMapiTrackingList.addAll(mapiTrackingList);
        return this;
    }

    public AnalyticEventBuilder setMenuItem(String menuItem) {
        if (Strings.isNonEmpty(menuItem))
            mExtras.put(Action.Extras.MENU_ITEM, menuItem);
        return this;
    }

    public AnalyticEventBuilder setMessage(String message) {
        mExtras.put(Action.Extras.MESSAGE, message);
        return this;
    }

    public AnalyticEventBuilder setModalName(String modalName) {
        mExtras.put(Action.Extras.MODAL_NAME, modalName);
        return this;
    }

    public AnalyticEventBuilder setModalTrigger(String modalTrigger) {
        mExtras.put(Action.Extras.MODAL_TRIGGER, modalTrigger);
        return this;
    }

    public AnalyticEventBuilder setCreditScore(String creditScore) {
        if (Strings.isNonEmpty(creditScore))
            mExtras.put(Action.Extras.CREDIT_SCORE, creditScore);
        return this;
    }

    public AnalyticEventBuilder setMoveInDate(String moveInDate) {
        if (Strings.isNonEmpty(moveInDate))
            mExtras.put(Action.Extras.MOVE_IN_DATE, moveInDate);
        return this;
    }

    public AnalyticEventBuilder setMprId(String mprId) {
        if (Strings.isNonEmpty(mprId))
            mExtras.put(Action.Extras.MPR_ID, mprId);
        return this;
    }

    public AnalyticEventBuilder setNotForSaleLeads(String notForSaleLeads) {
        if (Strings.isNonEmpty(notForSaleLeads))
            mExtras.put(Action.Extras.NOT_FOR_SALE_LEADS, notForSaleLeads);
        return this;
    }

    public AnalyticEventBuilder setNotificationOptInDetail(String notificationOptInDetail) {
        if (Strings.isNonEmpty(notificationOptInDetail))
            mExtras.put(Action.Extras.NOTIFICATION_OPT_IN_DETAIL, notificationOptInDetail);
        return this;
    }

    public AnalyticEventBuilder setNotificationOptInFrequency(String optInFrequency) {
        if (Strings.isNonEmpty(optInFrequency))
            mExtras.put(Action.Extras.NOTIFICATION_OPT_IN_FREQUENCY, optInFrequency);
        return this;
    }

    public AnalyticEventBuilder setNotificationOptInStatus(String status) {
        if (Strings.isNonEmpty(status))
            mExtras.put(Action.Extras.NOTIFICATION_OPT_IN_STATUS, status);
        return this;
    }

    public AnalyticEventBuilder setOSNotificationStatus(boolean status) {
        // Written as the strings "on" or "off".
        mExtras.put(Action.Extras.NOTIFICATION_OS_LEVEL_STATUS, status ? "on" : "off");
        return this;
    }

    public AnalyticEventBuilder setOmittedTerms(List<String> omittedTerms) {
        // The caller's list object itself is stored. Changes the caller makes to it before the
        // event is assembled are therefore seen.
        mExtras.put(Action.Extras.OMITTED_TERMS, omittedTerms);
        return this;
    }

    public AnalyticEventBuilder setOpenCards(String openCards) {
        // This setter writes to the TEMP_LDP_OPEN_SECTIONS key, not a key matching its own name.
        mExtras.put(Action.Extras.TEMP_LDP_OPEN_SECTIONS, openCards);
        return this;
    }

    public AnalyticEventBuilder setOpenTextKeywords(List<String> openTextKeywords) {
        mExtras.put(Action.Extras.OPEN_TEXT_KEYWORDS, openTextKeywords);
        return this;
    }

    public AnalyticEventBuilder setOrientation(String orientation) {
        if (Strings.isNonEmpty(orientation))
            mExtras.put(Action.Extras.ORIENTATION, orientation);
        return this;
    }

    public AnalyticEventBuilder setOriginalReferrer(String originalReferrer) {
        mExtras.put(Action.Extras.ORIGINAL_REFERRER, originalReferrer);
        return this;
    }

    public AnalyticEventBuilder setPageId(String pageId) {
        if (Strings.isNonEmpty(pageId))
            mExtras.put(Action.Extras.PAGE_ID, pageId);
        return this;
    }

    public AnalyticEventBuilder setPageName(PageName pageName) {
        // Both setPageName overloads write the same PAGE_NAME key, so whichever call comes last
        // decides the value and its type, either enum or String.
        mExtras.put(Action.Extras.PAGE_NAME, pageName);
        return this;
    }

    public AnalyticEventBuilder setPageName(String pageName){
        // Only null is filtered here; an empty string is stored, unlike the isNonEmpty-guarded
        // setters.
        if (pageName != null)
            mExtras.put(Action.Extras.PAGE_NAME, pageName);
        return this;
    }

    public AnalyticEventBuilder setPageNumber(Integer pageNumber) {
        // Only positive numbers are kept. For example, 3 is stored, while 0 or -1 leaves any
        // earlier PAGE_NUMBER unchanged. The null check comes first, so unboxing never sees null.
        if(pageNumber != null && pageNumber > 0){
            mExtras.put(Action.Extras.PAGE_NUMBER, pageNumber);
        }
        return this;
    }

    public AnalyticEventBuilder setPageState(String pageState) {
        if (Strings.isNonEmpty(pageState))
            mExtras.put(Action.Extras.PAGE_STATE, pageState);
        return this;
    }

    public AnalyticEventBuilder setPageType(String pageType) {
        if (Strings.isNonEmpty(pageType))
            mExtras.put(Action.Extras.PAGE_TYPE, pageType);
        return this;
    }

    public AnalyticEventBuilder setPageUrl(String url) {
        // The value goes under the URL key. Null is skipped but an empty string is stored.
        if(url != null)
            mExtras.put(Action.Extras.URL, url);
        return this;
    }

    public AnalyticEventBuilder setParityId(String id) {
        mExtras.put(Action.Extras.PARITY_ID, id);
        return this;
    }

    public AnalyticEventBuilder setPosition(String position) {
        if (Strings.isNonEmpty(position))
            mExtras.put(Action.Extras.POSITION, position);
        return this;
    }

    public AnalyticEventBuilder setPropertyCardBadges(List<String> types) {
        if((types != null) && (!types.isEmpty())){
            // Joins the badge types with commas, so ["new", "open_house"] becomes
            // "new,open_house". A null or empty list leaves the key untouched.
            mExtras.put(Action.Extras.PROPERTY_BADGE_TYPES, String.join(",", types));
        }
        return this;
    }

    public AnalyticEventBuilder setPropertyId(String propertyId) {
        if (Strings.isNonEmpty(propertyId))
            mExtras.put(Action.Extras.PROPERTY_ID, propertyId);
        return this;
    }

    public AnalyticEventBuilder setPropertyIndex(PropertyIndex propertyIndex) {
        // Stored under the ID_ITEM key as the PropertyIndex object.
        mExtras.put(Action.Extras.ID_ITEM, propertyIndex);
        return this;
    }

    public AnalyticEventBuilder setPropertyStatusSub(String propertyStatusSub) {
        if (Strings.isNonEmpty(propertyStatusSub))
            mExtras.put(Action.Extras.PROPERTY_STATUS_SUB, propertyStatusSub);
        return this;
    }

    public AnalyticEventBuilder setPropertyType(String propertyType) {
        mExtras.put(Action.Extras.PROPERTY_TYPE, propertyType);
        return this;
    }

    public AnalyticEventBuilder setRank(Integer rank) {
        // Same rule as setPageNumber: only values above zero are stored, so 0, negatives and null
        // are ignored.
        if(rank != null && rank > 0){
            mExtras.put(Action.Extras.RANK, rank);
        }
        return this;
    }

    public AnalyticEventBuilder setRealityEntityList(List<RealtyEntity> realtyEntityList) {
        if((realtyEntityList != null) && (!realtyEntityList.isEmpty())){
            // Null or empty lists are skipped here, whereas setSearchResults stores any list, null
            // included.
            mExtras.put(Action.Extras.REALTY_ENTITY_LIST, realtyEntityList);
        }
        return this;
    }

    public AnalyticEventBuilder setRealtyEntity(RealtyEntity realtyEntity) {
        mExtras.put(Action.Extras.REALTY_ENTITY, realtyEntity);
        return this;
    }

    public AnalyticEventBuilder setReferralMarket(String referralMarket) {
        if (Strings.isNonEmpty(referralMarket))
            mExtras.put(Action.Extras.REFERRAL_MARKET, referralMarket);
        return this;
    }

    public AnalyticEventBuilder setReferrerId(String referrerId) {
        mExtras.put(Action.Extras.REFERRER_ID, referrerId);
        return this;
    }

    public AnalyticEventBuilder setRegisteredUserActivity(String registeredUserActivity) {
        mExtras.put(Action.Extras.REGISTERED_USER_ACTIVITY, registeredUserActivity);
        return this;
    }

    public AnalyticEventBuilder setResultCount(int count) {
        mExtras.put(Action.Extras.RESULT_COUNT, count);
        return this;
    }

    public AnalyticEventBuilder setSaveItem(String saveItem) {
        if (Strings.isNonEmpty(saveItem))
            mExtras.put(Action.Extras.SAVE_ITEM, saveItem);
        return this;
    }

    public AnalyticEventBuilder setSearchBaths(String searchBaths) {
        if (Strings.isNonEmpty(searchBaths))
            mExtras.put(Action.Extras.SEARCH_BATHS, searchBaths);
        return this;
    }

    public AnalyticEventBuilder setSearchBeds(String beds) {
        if (Strings.isNonEmpty(beds))
            mExtras.put(Action.Extras.SEARCH_BEDS, beds);
        return this;
    }

    public AnalyticEventBuilder setSearchBox(String searchBox) {
        mExtras.put(Action.Extras.SEARCH_BOX, searchBox);
        return this;
    }

    public AnalyticEventBuilder setSearchCategory(String searchCategory) {
        mExtras.put(Action.Extras.SEARCH_CATEGORY, searchCategory);
        return this;
    }

    public AnalyticEventBuilder setSearchCity(String searchCity) {
        if (Strings.isNonEmpty(searchCity))
            mExtras.put(Action.Extras.SEARCH_CITY, searchCity);
        return this;
    }

    public AnalyticEventBuilder setSearchFilter(String searchFilter) {
        if (Strings.isNonEmpty(searchFilter))
            mExtras.put(Action.Extras.SEARCH_FILTER, searchFilter);
        return this;
    }

    public AnalyticEventBuilder setSearchFilterOne(String filterOne) {
        mExtras.put(Action.Extras.SEARCH_FILTER_ONE, filterOne);
        return this;
    }

    public AnalyticEventBuilder setSearchId(String searchId) {
        if(searchId != null)
            mExtras.put(Action.Extras.SEARCH_ID, searchId);
        return this;
    }

    public AnalyticEventBuilder setSearchInitiator(String searchInitiator) {
        if (Strings.isNonEmpty(searchInitiator))
            mExtras.put(Action.Extras.SEARCH_INITIATOR, searchInitiator);
        return this;
    }

    public AnalyticEventBuilder setSearchMethod(String searchMethod) {
        if (Strings.isNonEmpty(searchMethod))
            mExtras.put(Action.Extras.SEARCH_METHOD, searchMethod);
        return this;
    }

    public AnalyticEventBuilder setSearchName(String searchName) {
        mExtras.put(Action.Extras.SEARCH_NAME, searchName);
        return this;
    }

    public AnalyticEventBuilder setSearchPropertyStatus(PropertyStatus propertyStatus) {
        mExtras.put(Action.Extras.SEARCH_PROPERTY_STATUS, propertyStatus);
        return this;
    }

    public AnalyticEventBuilder setSearchQuery(String query) {
        mExtras.put(Action.Extras.SEARCH_QUERY, query);
        return this;
    }

    public AnalyticEventBuilder setSearchResults(List<RealtyEntity> results) {
        // Stores the list reference without checks, so null or an empty list replaces an earlier
        // value.
        mExtras.put(Action.Extras.SEARCH_RESULTS, results);
        return this;
    }

    public AnalyticEventBuilder setSearchState(String searchState) {
        if (Strings.isNonEmpty(searchState))
            mExtras.put(Action.Extras.SEARCH_STATE, searchState);
        return this;
    }

    public AnalyticEventBuilder setSearchString(String searchString) {
        if (Strings.isNonEmpty(searchString))
            mExtras.put(Action.Extras.SEARCH_STRING, searchString);
        return this;
    }

    public AnalyticEventBuilder setSearchSuggestionRank(String rank) {
        mExtras.put(Action.Extras.SEARCH_SUGGESTION_RANK, rank);
        return this;
    }

    public AnalyticEventBuilder setSearchType(String searchType) {
        mExtras.put(Action.Extras.SEARCH_TYPE, searchType);
        return this;
    }

    public AnalyticEventBuilder setSearchUserEnteredText(String text) {
        mExtras.put(Action.Extras.SEARCH_USER_ENTERED_TEXT, text);
        return this;
    }

    public AnalyticEventBuilder setSearchZipCode(String searchZipCode) {
        if (Strings.isNonEmpty(searchZipCode))
            mExtras.put(Action.Extras.SEARCH_ZIP_CODE, searchZipCode);
        return this;
    }

    public AnalyticEventBuilder setSection(Section section) {
        // A null section is skipped, keeping any earlier SECTION value.
        if(section != null)
            mExtras.put(Action.Extras.SECTION, section);
        return this;
    }

    public AnalyticEventBuilder setSelectionList(String selectionList) {
        mExtras.put(Action.Extras.SELECTION_LIST, selectionList);
        return this;
    }

    public AnalyticEventBuilder setSellersMarketPlacePartners(String sellersMarketPlacePartners) {
        if (Strings.isNonEmpty(sellersMarketPlacePartners))
            mExtras.put(Action.Extras.SELLER_MARKET_PLACE_PARTNERS, sellersMarketPlacePartners);
        return this;
    }

    public AnalyticEventBuilder setShareMethod(String shareMethod) {
        mExtras.put(Action.Extras.SHARE_METHOD, shareMethod);
        return this;
    }

    public AnalyticEventBuilder setShareTarget(String shareTarget) {
        mExtras.put(Action.Extras.SHARE_TARGET, shareTarget);
        return this;
    }

    public AnalyticEventBuilder setShareType(String shareType) {
        if (Strings.isNonEmpty(shareType))
            mExtras.put(Action.Extras.SHARE_TYPE, shareType);
        return this;
    }

    public AnalyticEventBuilder setSignOutMethod(String signOutMethod) {
        mExtras.put(Action.Extras.SIGN_OUT_METHOD, signOutMethod);
        return this;
    }

    public AnalyticEventBuilder setSimilarHomesModuleSize(Integer similarHomesModuleSize) {
        // A null Integer is stored as is, with no positivity check.
        mExtras.put(Action.Extras.LDP_SIMILAR_HOMES_MODULE_SIZE, similarHomesModuleSize);
        return this;
    }

    public AnalyticEventBuilder setSiteSection(String siteSection) {
        if (Strings.isNonEmpty(siteSection)) // SiteSection could be an empty str
            mExtras.put(Action.Extras.SITE_SECTION, siteSection);
        return this;
    }

    public AnalyticEventBuilder setSortBy(String sortField) {
        // Null is skipped but an empty string is stored, unlike the isNonEmpty-guarded setters.
        if(sortField != null)
            mExtras.put(Action.Extras.SORT_BY, sortField);
        return this;
    }

    public AnalyticEventBuilder setSortOrder(String sortOrder) {
        mExtras.put(Action.Extras.SORT_ORDER, sortOrder);
        return this;
    }

    public AnalyticEventBuilder setSource(Source source) {
        mExtras.put(Action.Extras.SOURCE, source);
        return this;
    }

    public AnalyticEventBuilder setSourceId(String sourceId) {
        mExtras.put(Action.Extras.SOURCE_ID, sourceId);
        return this;
    }

    public AnalyticEventBuilder setSourceLocation(String sourceLocation) {
        mExtras.put(Action.Extras.SOURCE_LOCATION, sourceLocation);
        return this;
    }

    public AnalyticEventBuilder setSourceType(String sourceType) {
        mExtras.put(Action.Extras.SOURCE_TYPE, sourceType);
        return this;
    }

    public AnalyticEventBuilder setSubSourceType(String subSourceType) {
        mExtras.put(Action.Extras.SUB_SOURCE_TYPE, subSourceType);
        return this;
    }

    public AnalyticEventBuilder setTimeSeconds(float timeSeconds) {
        // The float is boxed to a Float, so consumers see a Float rather than a Double.
        mExtras.put(Action.Extras.TIME_SECONDS, timeSeconds);
        return this;
    }

    public AnalyticEventBuilder setTrackForExperiment(boolean trackForExperiment) {
        // Changes only the flag handed to AnalyticEvent; it does not touch the extras map.
        mTrackForExperiment = trackForExperiment;
        return this;
    }

    public AnalyticEventBuilder setTrackingGlobals(TrackingGlobals trackingGlobals) {
        // Appends metaTracking and then tracking after any items already in the list, each only
        // when non-null. A null trackingGlobals throws NullPointerException here. A later
        // setMapiTrackingList call discards these items.
        addMapiTrackingListItem(trackingGlobals.metaTracking);
        addMapiTrackingListItem(trackingGlobals.tracking);
        // page and rank go through the guarded setters, so null or non-positive values leave
        // PAGE_NUMBER and RANK as they were.
        setPageNumber(trackingGlobals.page);
        setRank(trackingGlobals.rank);
        return this;
    }

    public AnalyticEventBuilder setTrackingParams(Map<String, String> trackingParams) {
        // The map reference itself is stored, and null is accepted here;
        // setTrackingParamsIfNotNull is the variant that skips null.
        mExtras.put(Action.Extras.TRACKING_PARAMS, trackingParams);
        return this;
    }

    public AnalyticEventBuilder setTrackingParamsIfNotNull(Map<String, String> trackingParams){
        if(trackingParams != null){
            // Delegating keeps one place that writes TRACKING_PARAMS; a null map leaves any
            // earlier value in place.
            setTrackingParams(trackingParams);
        }
        return this;
    }

    public AnalyticEventBuilder setValue(String value) {
        mExtras.put(Action.Extras.VALUE, value);
        return this;
    }

    public AnalyticEventBuilder setVeteransLead(String veteransLead) {
        if (Strings.isNonEmpty(veteransLead))
            mExtras.put(Action.Extras.VETERANS_LEAD, veteransLead);
        return this;
    }

    public AnalyticEventBuilder setAFDeepLinkStatus(String status) {
        mExtras.put(Action.Extras.AF_DEEP_LINK_STATUS, status);
        return this;
    }

    public AnalyticEventBuilder setAFOriginalDeepLink(String originalDeepLink) {
        mExtras.put(Action.Extras.AF_ORIGINAL_DEEP_LINK, originalDeepLink);
        return this;
    }

    public AnalyticEventBuilder setAFResolvedDeepLink(String resolvedDeepLink) {
        mExtras.put(Action.Extras.AF_RESOLVED_DEEP_LINK, resolvedDeepLink);
        return this;
    }

    /**
     * Adds the additional data map to the values to be sent with this AnalyticEvent.
     */
    public AnalyticEventBuilder addAdditionalDataMap(Map<String, String> additionalData) {
        // Replaces any earlier ADDITIONAL_DATA map rather than merging with it; the reference and
        // null are stored as given.
        mExtras.put(Action.Extras.ADDITIONAL_DATA, additionalData);
        return this;
    }

    /**
     * Adds item to the mapi tracking list.
     */
    public AnalyticEventBuilder addMapiTrackingListItem(String mapiItem) {
        if(mapiItem != null) {
            // Duplicates are kept and insertion order is preserved; only null is dropped.
            mMapiTrackingList.add(mapiItem);
        }
        return this;
    }

    /**
     * Adds string value to extras.
     */
    public AnalyticEventBuilder addStringValueToExtras(Action.Extras extra, String value) {
        // Writes any key without a guard, so it can overwrite values placed by the typed setters,
        // including with null or an empty string.
        mExtras.put(extra, value);
        return this;
    }

    /**
     * Creates a configured AnalyticEvent.
     */
    public AnalyticEvent build() {
        // Unlike send(), this path does not add MAPI_TRACKING, does not fill in a default ENV and
        // does not set mQueued. It also runs on the calling thread, reading globals at the moment
        // build() is called.
        Map<Action.Globals, Object> globals = LegacyAnalytics.get().getGlobals();
        return new AnalyticEvent(mAction, globals, mExtras, mTrackForExperiment);
    }

    /**
     * Get the Action
     */
    public Action getAction() {
        // Returns null when setAction was never called.
        return mAction;
    }

    /**
     * Get the value of the Extras.CLICK_ACTION
     */
    public Object getClickAction() {
        // Returns null when CLICK_ACTION is absent, for example when setClickAction was only given
        // a value Strings.isNonEmpty rejected.
        return mExtras.get(Action.Extras.CLICK_ACTION);
    }

    /**
     * Gets the value of the Extras.LINK_NAME
     * @return Object
     */
    public Object getLinkName() {
        // Returns null when LINK_NAME is absent; the value is whatever setLinkName or put stored.
        return mExtras.get(Action.Extras.LINK_NAME);
    }

    /**
     * Gets the value of the Extras.PAGE_TYPE
     */
    public Object getPageType() {
        // Returns null when PAGE_TYPE is absent.
        return mExtras.get(Action.Extras.PAGE_TYPE);
    }


    /**
     * Gets the value of the Extras.POSITION
     */
    public Object getPosition() {
        // Returns null when POSITION is absent. setMalPosition writes a different key and does not
        // affect this.
        return mExtras.get(Action.Extras.POSITION);
    }

    /**
     * Gets the value of the Extras.SITE_SECTION
     */
    public Object getSiteSection() {
        // Returns null when SITE_SECTION is absent, including when setSiteSection received a value
        // Strings.isNonEmpty rejected.
        return mExtras.get(Action.Extras.SITE_SECTION);
    }

    /**
     * Get the queued status of the analytic event
     *
     * @return true if the send method has been called, meaning the analytic event may be on a concurrent background thread
     * and is waiting to reach the analytics client. False otherwise.
     */
    public boolean isQueued() {
        // Reflects only that send() was called; it does not confirm that the event was built or
        // delivered.
        return mQueued;
    }

    /**
     * Adds key-value pair to the {@link Action.Extras} values to be sent with this AnalyticEvent.
     */
    public AnalyticEventBuilder put(Action.Extras key, Object value) {
        // Same as addStringValueToExtras but takes any Object, and likewise overwrites without
        // checks.
        mExtras.put(key, value);
        return this;
    }

    /**
     * Builds the {@link AnalyticEvent} on a background scheduler and sends it through LegacyAnalytics.
     */
    public void send() {
        // The single emitted value is unused; it only triggers the lambda on an IO scheduler
        // thread. subscribe returns at once, so send() does not block. The lambda reads the
        // builder's fields when it runs, so every setter call has to be made before send().
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(e -> {
                    if (!mMapiTrackingList.isEmpty()) {
                        // The builder's own list is placed into the extras only when it is
                        // non-empty, so an unused list never creates a MAPI_TRACKING key.
                        mExtras.put(Action.Extras.MAPI_TRACKING, mMapiTrackingList);
                    }

                    // This uses containsKey rather than a null check, so an explicit setEnv(null)
                    // keeps ENV null instead of taking the default.
                    if (!mExtras.containsKey(Action.Extras.ENV)) {
                        setEnv(LegacyAnalytics.get().getDefaultEnv());
                    }

                    // Globals are read at send time rather than at build time
                    Map<Action.Globals, Object> globals = LegacyAnalytics.get().getGlobals();
                    // Built from the same fields as build(), but after the tracking list and the
                    // default env have been added above.
                    AnalyticEvent event = new AnalyticEvent(mAction, globals, mExtras, mTrackForExperiment);

                    // Runs on the IO thread, so sendEvent is called off the caller's thread.
                    LegacyAnalytics.get().sendEvent(event);
                });

        // Set on the calling thread right after scheduling, so isQueued() can return true before
        // the lambda above has built or sent the event.
        mQueued = true;
    }
}
