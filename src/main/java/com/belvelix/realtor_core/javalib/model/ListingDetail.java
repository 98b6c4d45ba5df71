/*
 * Declares getters and yes-or-no queries only, so screens read a listing through it without
 * knowing the concrete class; IBuilding extends it to add units, stories and unit lists by status.
 * Counts and prices mostly come back as primitives (int, float), which can never be null. Lead
 * data is reachable two ways: per-form entries picked by LeadFormsData.LeadFormType, and
 * listing-level getters such as getLeadType, getDisclaimerText and the cashback and
 * flip-the-market flags.
 */
package com.belvelix.realtor_core.javalib.model;

import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.ClientProviderItemEntry;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.ListingProvider;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.belvelix.realtor_core.javalib.model.domain.RentalFloorPlan;
import com.belvelix.realtor_core.javalib.model.domain.agent.Advertiser;
import com.belvelix.realtor_core.javalib.model.domain.agent.AgentBrokerBranding;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyResourceType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.SourceTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.mls.Mls;
import com.belvelix.realtor_core.javalib.model.domain.property.CategorizedFeatures;
import com.belvelix.realtor_core.javalib.model.domain.property.CategoryEntry;
import com.belvelix.realtor_core.javalib.model.domain.property.ClientDisplayFlags;
import com.belvelix.realtor_core.javalib.model.domain.property.ClientDisplayText;
import com.belvelix.realtor_core.javalib.model.domain.property.ClientEvents;
import com.belvelix.realtor_core.javalib.model.domain.property.Community;
import com.belvelix.realtor_core.javalib.model.domain.property.DataProvider;
import com.belvelix.realtor_core.javalib.model.domain.property.Mortgage;
import com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse;
import com.belvelix.realtor_core.javalib.model.domain.property.PriceHistory;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyHistory;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.SoldHistory;
import com.belvelix.realtor_core.javalib.model.domain.property.SubDivision;
import com.belvelix.realtor_core.javalib.model.domain.property.TaxHistory;
import com.belvelix.realtorlib.model.ItemEntry;

import java.util.Date;
import java.util.List;

/**
 * A listing with its full detail, as the listing detail screens read it. MapiListingDetail is the
 * one the listing service answers with.
 */
public interface ListingDetail {

    String get3dTourUrl();

    Address getAddress();

    String getAddressLine();

    List<Advertiser> getAdvertisers();

    Advertiser getAgent();

    AgentBrokerBranding getAgentBrokerBranding();

    String getApplicationHref();

    /**
     * A float, so a fractional count such as 2.5 can be returned; getNumFullBaths and
     * getNumHalfBaths return whole ints.
     */
    float getBaths();

    int getBeds();

    Advertiser getBroker();

    String getBuildingHref();

    String getBuildingName();

    List<Advertiser> getBusinessCardAdvertisers();

    Advertiser getBuyerAgent();

    Advertiser getBuyerOffice();

    String getCanonicalWebUrl();

    String getCashbackPhoneNumber();

    String getCity();

    ClientDisplayFlags getClientDisplayFlags();

    ClientDisplayText getClientDisplayText();

    ClientEvents getClientEventData();

    List<ItemEntry> getClientOverviewData();

    List<ClientProviderItemEntry> getClientProviderData();

    Community getCommunity();

    String getCounty();

    DataProvider getDataProvider();

    String getDataSourceName();

    String getDescription();

    String getDetailTracking();

    String getDisclaimerText();

    List<Advertiser> getEmailAdvertisers();

    List<CategorizedFeatures> getFeatures();

    String getFlipTheMarketLocalNumber();

    List<RentalFloorPlan> getFloorPlans();

    String getHomeValueWebUrl();

    Date getLastUpdate();

    LatLong getLatLong();

    PriceHistory getLatestPriceReduced();

    /**
     * Both pick one entry of the listing's lead forms by type (CLASSIC, SHOWCASE_SELECT, CHOICE or
     * MOVING); this one gives only the nested LeadForm, whose single flag says whether the form
     * must be shown, while getLeadFormData gives the whole entry.
     */
    LeadFormsData.LeadForm getLeadForm(LeadFormsData.LeadFormType leadFormType);

    LeadFormsData getLeadFormData(LeadFormsData.LeadFormType leadFormType);

    @Deprecated
    String getLeadGuid();

    String getLeadType();

    Date getListDate();

    String getListingId();

    /**
     * Each ListingImageInfo works out its thumb, medium and large urls on every read from the
     * process-wide high-res flag, so the same list yields different urls after
     * ListingImageInfo.setUseHighRes changes that flag.
     */
    List<ListingImageInfo> getListingImageInfos();

    ListingProvider getListingProviderUrl();

    int getListingSquareFeet();

    int getLotSquareFeet();

    String getMetaTracking();

    Mls getMls();

    String getMlsId();

    Mortgage getMortgage();

    String getNeighborhood();

    String getNewPlanSpecId();

    float getNumBaths();

    int getNumBeds();

    int getNumFullBaths();

    int getNumHalfBaths();

    List<OpenHouse> getOpenHouses();

    List<Advertiser> getPhoneAdvertisers();

    Photo getPhoto();

    int getPhotoCount();

    String getPhotoUrl();

    List<Photo> getPhotos();

    String getPlanId();

    String getPostalCode();

    /**
     * An int, so the price cannot be null and cannot exceed 2,147,483,647; a missing price has to
     * be returned as some number.
     */
    int getPrice();

    List<PriceHistory> getPriceHistory();

    String getPriceLong();

    Advertiser getPrimaryAdvertiser();

    List<String> getProducts();

    List<PropertyHistory> getPropertyHistory();

    String getPropertyId();

    /**
     * RecentView's constructor reads the property id and listing id from this index, and the
     * contacted and surroundings messages carry it, so a null index makes that RecentView
     * constructor throw NullPointerException.
     */
    PropertyIndex getPropertyIndex();

    PropertyResourceType getPropertyResourceType();

    PropertyStatus getPropertyStatus();

    String getPropertyType();

    String getRawPropertyType();

    String getRentalFlipTheMarketLocalNumber();

    Advertiser getSecondaryAdvertiser();

    String getSimilarHomeQueryUrl();

    Date getSoldDate();

    List<SoldHistory> getSoldHistory();

    SourceTypeRent getSource();

    String getStateCode();

    String getStatus();

    SubDivision getSubdivision();

    List<TaxHistory> getTaxHistory();

    List<CategoryEntry> getTerms();

    @Deprecated
    String getUdbListingId();

    String getVirtualTourUrl();

    /**
     * Boxed, unlike the other numeric getters here, so it may return null; assigning the result to
     * an int without a check throws NullPointerException.
     */
    Integer getYearBuilt();

    boolean hasFloorPlanData();

    boolean hasSpecials();

    boolean isAdvantagePro();

    boolean isBasicMlsRental();

    boolean isBuilderPurchasedProduct();

    /**
     * A true result does not make this object an IBuilding; the two are tied only by IBuilding
     * extending this interface, so test with instanceof before casting.
     */
    boolean isBuilding();

    /**
     * Takes no form type, unlike isCashbackEnabled on each LeadFormsData entry; nothing in this
     * interface says how the listing-level value relates to those entries, and the same holds for
     * the flip-the-market flags.
     */
    boolean isCashbackEnabled();

    boolean isCobrokered();

    boolean isComingSoon();

    boolean isCommunityRental();

    boolean isContingent();

    boolean isCozy();

    boolean isDisplayingOpcityTollFreeNumber();

    boolean isEmailLeadButtonVisible();

    boolean isFlipTheMarketEnabled();

    boolean isForSale();

    boolean isForeclosure();

    boolean isFromApartmentList();

    boolean isGeneralMlsListing();

    boolean isJustTakenOffMarket();

    boolean isLCMEnabled();

    boolean isLatLongValid();

    boolean isLeadFormVisible();

    boolean isMapPinSuppressed();

    boolean isMlsRental();

    boolean isNewListing();

    boolean isNewPlan();

    boolean isNewPlanBDX();

    boolean isNewPlanNonBDX();

    boolean isNewPlanOrSpecHome();

    boolean isNewPlanOrSpecHomeNonBDX();

    boolean isNewPlanSpecHome();

    boolean isNewPlanSpecHomeBDX();

    boolean isNewPlanSpecHomeNonBDX();

    boolean isNonDwelling();

    boolean isNotBuilderPurchasedProduct();

    boolean isNotForSale();

    boolean isPending();

    boolean isPhoneLeadButtonVisible();

    /**
     * The one yes-or-no query returned as Boolean rather than boolean, so null is possible, and a
     * plain if on the result throws NullPointerException when it is null.
     */
    Boolean isPhoneRequired4LeadForm();

    boolean isPostConnectionExperienceEligible();

    boolean isPreconnectedEligible();

    boolean isPriceReduced();

    boolean isReadyToBuild();

    boolean isRental();

    boolean isRentalFlipTheMarketEnabled();

    boolean isSavable();

    boolean isShowcase();

    boolean isSold();

    boolean isTextLeadFormVisible();

    boolean isUnitRental();

    boolean isValid();

    boolean needContactALender();

    boolean showChoiceMarketVeteranCheckbox();

    boolean showNewVeteranCheckbox();

    boolean showPureMarketVeteranCheckbox();

    boolean supportHiding();

    boolean supportRecentlyViewed();

    boolean withinVeteranLeadPriceRange();
}
