/*
 * Presents a building record through the IBuilding listing interface, so a building can pass
 * through code written for single listings. Members with a building counterpart read the public
 * fields: address and coordinates under location, name, stories, units and year from description,
 * the first neighborhood, photos, lead forms, product codes and the href. Most other getters
 * return fixed null, zero or false values, while isBuilding and isPostConnectionExperienceEligible
 * return true. getBuildUnitsByStatus pairs a per-status total from unit_counts with the properties
 * in that status, and getBuildingUnitsSrpUri builds the matching search deep link. Tracking
 * parameters come from paging metadata supplied through setMetaData; without it, an empty map is
 * returned.
 */
package com.belvelix.realtor_core.javalib.model.domain.building;

import com.belvelix.realtor_core.javalib.model.IBuilding;
import com.belvelix.realtor_core.javalib.model.LeadFormsData;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.ClientProviderItemEntry;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.ListingProvider;
import com.belvelix.realtor_core.javalib.model.domain.MapiPagingMetadata;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.belvelix.realtor_core.javalib.model.domain.RentalFloorPlan;
import com.belvelix.realtor_core.javalib.model.domain.agent.Advertiser;
import com.belvelix.realtor_core.javalib.model.domain.agent.AgentBrokerBranding;
import com.belvelix.realtor_core.javalib.model.domain.browsemodule.BrowseModuleRealtyEntity;
import com.belvelix.realtor_core.javalib.model.domain.browsemodule.BrowseModulesResponse;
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
import com.belvelix.realtorlib.model.ItemEntry;
import com.belvelix.realtor_core.javalib.model.domain.property.Mortgage;
import com.belvelix.realtor_core.javalib.model.domain.property.Neighborhood;
import com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse;
import com.belvelix.realtor_core.javalib.model.domain.property.PriceHistory;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyHistory;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.domain.property.SoldHistory;
import com.belvelix.realtor_core.javalib.model.domain.property.SubDivision;
import com.belvelix.realtor_core.javalib.model.domain.property.TaxHistory;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Building implements IBuilding, Serializable {
    /**
     * Its building_id decides isValid and is the only value placed into getPropertyIndex.
     */
    public BuildingSource source;
    /**
     * Raw product codes; only isCobrokered reads them, checking for an exact "co_broke" entry, and
     * getProducts does not expose this array.
     */
    public String[] products;
    /**
     * Appended unchanged to the canonical web URL and also returned as is by getBuildingHref.
     */
    public String building_href;
    public BuildingDescription description;
    /**
     * Only the first entry's name is ever read, by getNeighborhood.
     */
    public Neighborhood[] neighborhoods;
    public BuildingLocation location;
    public List<String> details;
    /**
     * Feeds getPhotoUrl, getPhotos, getPhoto and getPhotoCount; getPhotoUrl skips null entries and
     * empty hrefs, while getPhotos converts each entry as it stands.
     */
    public List<BuildingPhoto> photos;
    /**
     * Units of the building across all statuses; getBuildUnitsByStatus picks out one status at a
     * time.
     */
    public List<BrowseModuleRealtyEntity> properties;
    public Address building_slug_address;
    /**
     * Per-status totals that are reported as the total of a unit listing and can be larger than
     * the number of loaded properties.
     */
    public UnitCounts unit_counts;
    /**
     * Stays null until setMetaData is called; getTrackingParams then falls back to an empty map.
     */
    private MapiPagingMetadata mMetaData;
    /**
     * The first element supplies listing id and property id and decides isLeadFormVisible, while
     * isBasicMlsRental scans every element.
     */
    public LeadFormsData[] lead_forms;

    public void setMetaData(MapiPagingMetadata metaData) {
        this.mMetaData = metaData;
    }

    /**
     * Returns a new list in the original order holding the properties whose status matches by enum
     * identity; a null properties field gives an empty list.
     */
    private List<BrowseModuleRealtyEntity> filterPropertiesByStatus(PropertyStatus status) {
        List<BrowseModuleRealtyEntity> mBrowseModuleRealtyEntities = new ArrayList<>();
        if (properties != null) {
            for (BrowseModuleRealtyEntity property : properties) {
                if (property.getPropertyStatus() == status) {
                    mBrowseModuleRealtyEntities.add(property);
                }
            }
        }
        return mBrowseModuleRealtyEntities;
    }

    /**
     * Fills the caller's container in place: total gets the raw count (possibly null), the
     * filtered properties are appended to the container's existing properties list, and count is
     * that list's size afterwards. Example: unit_counts.for_sale is 12 and 3 of 5 loaded
     * properties are for sale, giving total 12 and count 3.
     */
    private void prepareRealtyEntities(Integer unitCounts,
                                       PropertyStatus status,
                                       BrowseModulesResponse.BrowseModuleRealtyEntities mBrowseModuleRealtyEntities) {
        mBrowseModuleRealtyEntities.total = unitCounts;
        mBrowseModuleRealtyEntities.properties.addAll(filterPropertiesByStatus(status));
        mBrowseModuleRealtyEntities.count = mBrowseModuleRealtyEntities.properties.size();
    }

    /**
     * Each handled status reads its own count field, with recently_sold mapped to the sold count;
     * a null unit_counts still filters properties but leaves total null.
     */
    @Override
    public BrowseModulesResponse.BrowseModuleRealtyEntities getBuildUnitsByStatus(PropertyStatus status) {
        BrowseModulesResponse.BrowseModuleRealtyEntities mBrowseModuleRealtyEntities = new BrowseModulesResponse.BrowseModuleRealtyEntities();
        Integer unitCounts = null;
        switch (status) {
            case for_sale:
                unitCounts = unit_counts != null ? unit_counts.for_sale : null;
                prepareRealtyEntities(unitCounts, status, mBrowseModuleRealtyEntities);
                break;
            case for_rent:
                unitCounts = unit_counts != null ? unit_counts.for_rent : null;
                prepareRealtyEntities(unitCounts, status, mBrowseModuleRealtyEntities);
                break;
            case recently_sold:
                unitCounts = unit_counts != null ? unit_counts.sold : null;
                prepareRealtyEntities(unitCounts, status, mBrowseModuleRealtyEntities);
                break;
            case off_market:
                unitCounts = unit_counts != null ? unit_counts.off_market : null;
                prepareRealtyEntities(unitCounts, status, mBrowseModuleRealtyEntities);
                break;
            // Any other status returns the new container without total, count or properties being
            // filled in.
            default:
        }
        return mBrowseModuleRealtyEntities;
    }

    @Override
    public String getCanonicalWebUrl() {
        // Concatenates the site's fixed detail-page prefix with building_href exactly as stored.
        return "https://www.homelistings.example/realestateandhomes-detail/" + building_href;
    }

    @Override
    public Map<String, String> getTrackingParams() {
        // Catching every exception covers the case where setMetaData was never called and the null
        // metadata is dereferenced, so callers get an immutable empty map instead of an error.
        try {
            return mMetaData.getTrackingParams();
        } catch (Exception e) {
            return Collections.emptyMap();
        }
    }

    @Override
    public boolean isValid() {
        // Only the presence of an id is checked; every other field may still be null on a valid
        // building.
        return source != null && source.building_id != null;
    }

    @Override
    public Address getAddress() {
        return location != null ? location.address : null;
    }

    /**
     * Listing-level attributes such as products, rental state, beds, baths and price have no
     * building value here and return fixed null or zero defaults.
     */
    @Override
    public List<String> getProducts() {
        return null;
    }

    @Override
    public boolean isRental() {
        return false;
    }

    @Override
    public int getBeds() {
        return 0;
    }

    @Override
    public float getBaths() {
        return 0;
    }

    @Override
    public int getNumFullBaths() {
        return 0;
    }

    @Override
    public int getNumHalfBaths() {
        return 0;
    }

    @Override
    public float getNumBaths() {
        return 0;
    }

    @Override
    public int getPrice() {
        return 0;
    }

    @Override
    public String getNeighborhood() {
        // A null array and an empty array both give null; only the first neighborhood's name is
        // used.
        if (neighborhoods != null && neighborhoods.length > 0) {
            return neighborhoods[0].name;
        }

        return null;
    }

    @Override
    public Integer getYearBuilt() {
        // With a description, the result comes from parsing its year text and may be null; without
        // a description, the result is 0. Callers can therefore see 0, null or a year.
        if (description != null) {
            return description.getYearBuilt();
        }
        return 0;
    }

    @Override
    public int getLotSquareFeet() {
        return 0;
    }

    @Override
    public String getDisclaimerText() {
        return null;
    }

    @Override
    public List<CategorizedFeatures> getFeatures() {
        return null;
    }

    @Override
    public LatLong getLatLong() {
        LatLong latLong = null;

        // isMapPinSuppressed returns false in this class, so here only missing location, address
        // or coordinates lead to null.
        boolean isSuppressed = isMapPinSuppressed();
        if (!isSuppressed && (location != null && location.address != null)) {
            Double lat = location.address.getLat();
            Double lng = location.address.getLon();

            // Both coordinates must be present; one missing value means no LatLong at all.
            if (lat != null && lng != null) {
                latLong = new LatLong(lat, lng);
            }
        }
        return latLong;
    }

    @Override
    public String getAddressLine() {
        // The address accessors share one guard: a missing location or address yields null instead
        // of an exception.
        return (location == null || location.address == null) ? null : location.address.line;
    }

    @Override
    public String getPostalCode() {
        return (location == null || location.address == null) ? null : location.address.postal_code;
    }

    /**
     * A building has no listing dates, so the date getters return null.
     */
    @Override
    public Date getLastUpdate() {
        return null;
    }

    @Override
    public Date getSoldDate() {
        return null;
    }

    @Override
    public Date getListDate() {
        return null;
    }

    @Override
    public String getCity() {
        return (location == null || location.address == null) ? null : location.address.city;
    }

    @Override
    public String getStateCode() {
        return (location == null || location.address == null) ? null : location.address.state_code;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getPropertyType() {
        return null;
    }

    @Override
    public String getRawPropertyType() {
        return null;
    }

    @Override
    public boolean isLatLongValid() {
        // Performs the same coordinate check as getLatLong but without the map-pin suppression
        // test.
        boolean isValid = false;

        if (location != null && location.address != null) {
            Double lat = location.address.getLat();
            Double lng = location.address.getLon();

            if (lat != null && lng != null) {
                isValid = true;
            }
        }

        return isValid;
    }

    @Override
    public String getDataSourceName() {
        return null;
    }

    @Override
    public String getListingId() {
        // Reads only the first lead form, guarding against a null array, an empty array and a null
        // first element.
        return (lead_forms != null && lead_forms.length > 0 && lead_forms[0] != null) ? lead_forms[0].getListingId() : null;
    }

    @Override
    public String getMlsId() {
        return null;
    }

    @Override
    public Integer getStories() {
        return description != null ? description.stories : null;
    }

    @Override
    public String getLeadGuid() {
        return null;
    }

    @Override
    public Mls getMls() {
        return null;
    }

    @Override
    public String getLeadType() {
        return null;
    }

    @Override
    public String getSimilarHomeQueryUrl() {
        return null;
    }

    @Override
    public ClientDisplayFlags getClientDisplayFlags() {
        return null;
    }

    @Override
    public String getPriceLong() {
        return null;
    }

    @Override
    public String getCounty() {
        return (location == null || location.address == null) ? null : location.address.county;
    }

    @Override
    public int getListingSquareFeet() {
        return 0;
    }

    @Override
    public String getPlanId() {
        return null;
    }

    @Override
    public LeadFormsData[] getLeadFormData() {
        // Returns the stored array itself, so changes the caller makes to it are seen by this
        // object.
        return lead_forms;
    }

    @Override
    public LeadFormsData getLeadFormData(LeadFormsData.LeadFormType leadFormType) {
        // Per-type lookup is not backed by building data and returns null for every type.
        return null;
    }

    @Override
    public String getPropertyId() {
        // Uses the same first-lead-form guards as getListingId.
        return null != lead_forms && lead_forms.length > 0 && lead_forms[0] != null ? lead_forms[0].getPropertyId() : null;
    }

    @Override
    public PropertyIndex getPropertyIndex() {
        // source is read without a null check, so this call depends on isValid() being true; only
        // the building id slot of the index is filled.
        return new PropertyIndex(null, null,null, null, null, source.building_id);
    }

    @Override
    public LeadFormsData.LeadForm getLeadForm(LeadFormsData.LeadFormType leadFormType) {
        return null;
    }

    @Override
    public List<ListingImageInfo> getListingImageInfos() {
        return null;
    }

    @Override
    public String getNewPlanSpecId() {
        return null;
    }

    @Override
    public String getFlipTheMarketLocalNumber() {
        return null;
    }

    @Override
    public String getVirtualTourUrl() { return null; }

    @Override
    public String get3dTourUrl() {
        return null;
    }

    @Override
    public String getHomeValueWebUrl() {
        return null;
    }

    @Override
    public List<TaxHistory> getTaxHistory() {
        return null;
    }

    @Override
    public ListingProvider getListingProviderUrl() {
        return null;
    }

    @Override
    public Mortgage getMortgage() {
        return null;
    }

    @Override
    public List<SoldHistory> getSoldHistory() {
        return null;
    }

    @Override
    public List<Advertiser> getBusinessCardAdvertisers() {
        return null;
    }

    @Override
    public List<ClientProviderItemEntry> getClientProviderData() {
        return null;
    }

    @Override
    public List<RentalFloorPlan> getFloorPlans() {
        return null;
    }

    @Override
    public List<PriceHistory> getPriceHistory() {
        return null;
    }

    @Override
    public Community getCommunity() {
        return null;
    }

    @Override
    public Integer getUnits() {
        return description != null ? description.units : null;
    }

    @Override
    @Deprecated
    public String getUdbListingId() {
        return null;
    }

    @Override
    public List<Advertiser> getEmailAdvertisers() {
        return null;
    }

    @Override
    public List<PropertyHistory> getPropertyHistory() {
        return null;
    }

    @Override
    public List<Advertiser> getAdvertisers() {
        return null;
    }

    @Override
    public ClientDisplayText getClientDisplayText() {
        return null;
    }

    @Override
    public ClientEvents getClientEventData() {
        return null;
    }

    @Override
    public List<Advertiser> getPhoneAdvertisers() {
        return null;
    }

    @Override
    public DataProvider getDataProvider() {
        return null;
    }

    @Override
    public int getNumBeds() {
        return 0;
    }

    @Override
    public boolean isGeneralMlsListing() {
        return false;
    }

    @Override
    public boolean isFlipTheMarketEnabled() {
        return false;
    }

    @Override
    public int getPhotoCount() {
        // Counts every entry in the list, null entries included, and gives 0 when there is no
        // list.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public SubDivision getSubdivision() {
        return null;
    }

    @Override
    public List<ItemEntry> getClientOverviewData() {
        return null;
    }

    @Override
    public boolean isShowcase() {
        return false;
    }

    @Override
    public Advertiser getPrimaryAdvertiser() {
        return null;
    }

    @Override
    public Advertiser getSecondaryAdvertiser() {
        return null;
    }

    @Override
    public List<OpenHouse> getOpenHouses() {
        return null;
    }

    @Override
    public boolean isMlsRental() {
        return false;
    }

    @Override
    public boolean isContingent() {
        return false;
    }

    @Override
    public boolean isForSale() {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public boolean isNotForSale() {
        return false;
    }

    @Override
    public boolean isComingSoon() {
        return false;
    }

    @Override
    public boolean isCozy() {
        return false;
    }

    @Override
    public boolean isJustTakenOffMarket() {
        return false;
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public boolean isPriceReduced() {
        return false;
    }

    @Override
    public boolean isCoStarListing() {
        return false;
    }

    @Override
    public boolean isFromApartmentList() {
        return false;
    }

    @Override
    public PriceHistory getLatestPriceReduced() {
        return null;
    }

    @Override
    public boolean isNewListing() {
        return false;
    }

    @Override
    public boolean isForeclosure() {
        return false;
    }

    @Override
    public boolean isNonDwelling() {
        return false;
    }

    @Override
    public boolean supportHiding() {
        return false;
    }

    @Override
    public boolean isBasicMlsRental() {
        // A case-insensitive match on "rental_basic_mls" in any lead form returns true at once;
        // forms with no lead type are passed over.
        if (lead_forms != null && lead_forms.length > 0) {
            for (LeadFormsData leadFormsData : lead_forms) {
                if (leadFormsData.getLeadType() != null
                        && leadFormsData.getLeadType().equalsIgnoreCase("rental_basic_mls")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean supportRecentlyViewed() {
        return false;
    }

    @Override
    public boolean isSold() {
        return false;
    }

    @Override
    public boolean showChoiceMarketVeteranCheckbox() {
        return false;
    }

    @Override
    public String getMetaTracking() {
        return null;
    }

    @Override
    public boolean needContactALender() {
        return false;
    }

    @Override
    public boolean isMapPinSuppressed() {
        // Fixed to false, which keeps getLatLong dependent only on the stored coordinates.
        return false;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean hasSpecials() {
        return false;
    }

    @Override
    public boolean hasFloorPlanData() {
        return false;
    }

    @Override
    public List<CategoryEntry> getTerms() {
        return null;
    }

    @Override
    public String getApplicationHref() {
        return null;
    }

    @Override
    public String getDetailTracking() {
        return null;
    }

    @Override
    public boolean showNewVeteranCheckbox() {
        return false;
    }

    @Override
    public boolean showPureMarketVeteranCheckbox() {
        return false;
    }

    @Override
    public boolean withinVeteranLeadPriceRange() {
        return false;
    }

    @Override
    public Address getSlugAddress() {
        // A separate address from location.address, stored in its own field and returned
        // unchanged.
        return building_slug_address;
    }

    @Override
    public String getBuildingName() {
        // Also used by getBuildingUnitsSrpUri to add the building_name query parameter.
        return description != null ? description.name : null;
    }

    @Override
    public String getBuildingHref() {
        return building_href;
    }

    @Override
    public boolean isReadyToBuild() {
        return false;
    }

    @Override
    public boolean isLCMEnabled() {
        return false;
    }

    @Override
    public boolean isCashbackEnabled() {
        return false;
    }

    /**
     * Builds an in-app search deep link for the building's units in one status. Example: for_rent,
     * propertyId 42 and name "Park Tower" give page homesforrent with query
     * is_building=true&property_id=42&building_name=Park+Tower.
     */
    public String getBuildingUnitsSrpUri(Long propertyId, PropertyStatus status) {
        String srpPageName = null;

        // Each of the four unit statuses selects its own search page name.
        if (status == PropertyStatus.for_sale) {
            srpPageName = "realestateandhomes-search";
        } else if (status == PropertyStatus.for_rent) {
            srpPageName = "homesforrent";
        } else if (status == PropertyStatus.recently_sold) {
            srpPageName = "soldhomeprices";
        } else if (status == PropertyStatus.off_market) {
            srpPageName = "propertyrecord-search";
        }
        String newSearchQueryParamStr = "is_building=true&" + "property_id=" + propertyId;
        String buildingName = getBuildingName();

        if (buildingName != null) {
            // The one-argument encode uses the platform default charset and turns spaces into '+'.
            newSearchQueryParamStr = newSearchQueryParamStr + "&building_name=" + URLEncoder.encode(buildingName);
        }

        String srpUri = null;
        // The URI constructor checks the assembled string's syntax; on a URISyntaxException the
        // stack trace is printed and null is returned.
        try {
            srpUri = new URI("move-rdc://www.homelistings.example/" + srpPageName + "?" + newSearchQueryParamStr).toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return srpUri;
    }

    @Override
    public String getPhotoUrl() {
        // Returns the first photo with a non-null, non-empty href, skipping null entries; gives
        // null when none qualifies.
        if (photos != null) {
            for (BuildingPhoto photo : photos) {
                if (photo != null && photo.href != null && !photo.href.isEmpty()) {
                    return photo.href;
                }
            }
        }
        return null;
    }

    @Override
    public Photo getPhoto() {
        // Takes the first converted photo, so the building needs at least one photo: get(0) on the
        // empty list returned for no photos throws IndexOutOfBoundsException.
        return getPhotos().get(0);
    }

    @Override
    public List<Photo> getPhotos() {
        // Each call builds a new list. Every entry is converted with its href as is, including
        // empty ones, and a null tag becomes an empty string; the other Photo fields stay null.
        List<Photo> photoList = new ArrayList<>();

        if (photos == null) {
            return photoList;
        }

        for (BuildingPhoto photo : photos) {
            Photo newPhoto = new Photo(photo.href, photo.tag == null ? "" : photo.tag, null, null, null, null);
            photoList.add(newPhoto);
        }

        return photoList;
    }

    @Override
    public String getRentalFlipTheMarketLocalNumber() {
        return null;
    }

    @Override
    public boolean isNewPlan() {
        return false;
    }

    @Override
    public boolean isNewPlanBDX() {
        return false;
    }

    @Override
    public boolean isNewPlanNonBDX() {
        return false;
    }

    @Override
    public boolean isNewPlanOrSpecHome() {
        return false;
    }

    @Override
    public boolean isNewPlanOrSpecHomeNonBDX() {
        return false;
    }

    @Override
    public boolean isNewPlanSpecHome() {
        return false;
    }

    @Override
    public boolean isNewPlanSpecHomeBDX() {
        return false;
    }

    @Override
    public boolean isNewPlanSpecHomeNonBDX() {
        return false;
    }

    @Override
    public boolean isBuilderPurchasedProduct() {
        return false;
    }

    @Override
    public boolean isNotBuilderPurchasedProduct() {
        return false;
    }

    @Override
    public boolean isUnitRental() {
        return false;
    }

    @Override
    public boolean isCommunityRental() {
        return false;
    }

    @Override
    public PropertyResourceType getPropertyResourceType() {
        return null;
    }

    @Override
    public SourceTypeRent getSource() {
        return null;
    }

    @Override
    public boolean isEmailLeadButtonVisible() {
        return false;
    }

    @Override
    public boolean isTextLeadFormVisible() {
        return false;
    }

    @Override
    public boolean isRentalFlipTheMarketEnabled() {
        return false;
    }

    @Override
    public boolean isPhoneLeadButtonVisible() {
        return false;
    }

    @Override
    public boolean isLeadFormVisible() {
        // Only the first lead form is examined; it must have a lead type equal to "co_broke",
        // ignoring case.
        return null != lead_forms && lead_forms.length > 0 && lead_forms[0].getLeadType() != null && lead_forms[0].getLeadType().equalsIgnoreCase("co_broke");
    }

    @Override
    public Boolean isPhoneRequired4LeadForm() {
        return null;
    }

    @Override
    public boolean isCobrokered() {
        // Unlike the lead-form check, this match is exact and case-sensitive on the product codes.
        return null != products && Arrays.asList(products).contains("co_broke");
    }

    @Override
    public String getCashbackPhoneNumber() {
        return null;
    }

    @Override
    public PropertyStatus getPropertyStatus() {
        return null;
    }

    @Override
    public Advertiser getAgent() {
        return null;
    }

    @Override
    public Advertiser getBroker() {
        return null;
    }

    @Override
    public boolean isPostConnectionExperienceEligible() {
        // One of the few flags fixed to true for every building.
        return true;
    }

    @Override
    public AgentBrokerBranding getAgentBrokerBranding() {
        return null;
    }

    @Override
    public Advertiser getBuyerAgent() {
        return null;
    }

    @Override
    public Advertiser getBuyerOffice() {
        return null;
    }

    @Override
    public boolean isBuilding() {
        // Always true for this class, which lets callers tell a building apart from an ordinary
        // listing.
        return true;
    }

    @Override
    public boolean isPreconnectedEligible() {
        return false;
    }

    @Override
    public boolean isAdvantagePro() {
        return false;
    }

    @Override
    public boolean isDisplayingOpcityTollFreeNumber() {
        return false;
    }
}
