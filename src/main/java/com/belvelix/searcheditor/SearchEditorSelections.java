/*
 * A serializable holder for one search editor tab's choices: id fields, three flags and the
 * selector options, each with a getter and a setter. Nothing is validated or defaulted: lists and
 * enum values start null, flags start false, and a minimum may be set above its maximum. The New
 * York flag has a saved copy, written by saveSearchFilterForComparison, so the hasMoved checks can
 * tell whether the flag changed since then. The search editor's reset saves that copy right after
 * it builds new selections.
 */
package com.belvelix.searcheditor;

import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.HeatingCoolingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.ParkingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.Radius;
import com.belvelix.realtor_core.javalib.model.domain.enums.RadiusRent;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Serializable;
import java.util.List;

/**
 * Holds what the user picks in the search editor tabs: the ids of the id tab, the tab's kind
 * (rent or sold) and each selector's options.
 */
public class SearchEditorSelections implements Serializable {
    /**
     * Fixed at 1, so Java serialization accepts stored instances only while the class stays
     * compatible; an incompatible field change needs this value changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Sale and rent ids are held side by side, and setting one leaves the other as it was.
     */
    private String mlsId;
    private String propertyIdSale;
    private String listingIdSale;
    private String propertyIdRent;
    private String listingIdRent;
    private String planId;
    private String specId;

    /**
     * rental and sold are separate booleans, and nothing here stops both from being true.
     */
    private boolean rental;
    private boolean sold;
    private boolean newYorkExperience;
    /**
     * The New York flag as it stood at the last saveSearchFilterForComparison.
     */
    private boolean comparisonNewYorkExperience;

    /**
     * Sale and rent options are kept apart, so changing rental leaves the other side's choices in
     * place.
     */
    private Radius radius;
    private RadiusRent radiusRent;
    /**
     * Lists stay null until they are set, and null is a different value from an empty list here.
     */
    private List<PropertyTypeSale> propertyTypeSaleList;
    private List<PropertyTypeNYSale> propertyTypeNYSaleList;
    private List<PropertyTypeRent> propertyTypeRentList;
    private List<PropertyTypeNYRent> propertyTypeNYRentList;
    private DaysSinceListingOnMarketFeature propertyDaysOnMarketFeature;
    private List<PetPolicy> petPolicyList;
    private List<ParkingTypeSale> parkingTypeSaleList;
    private List<HeatingCoolingTypeSale> heatingCoolingTypeSaleList;
    private List<PropertyFeatureSale> propertyFeatureSaleList;
    private List<PropertyFeatureRent> propertyFeatureRentList;
    private List<LotFeature> lotFeatureList;
    private List<CommunityFeature> communityFeatureList;
    private List<NewYorkAmenityFeatureSale> newYorkAmenityFeatureSaleList;
    private List<NewYorkAmenityFeatureRent> newYorkAmenityFeatureRentList;
    /**
     * The minimum and maximum of each pair are never checked against each other.
     */
    private HomeSize homeSizeMin;
    private HomeSize homeSizeMax;
    private LotSize lotSizeMin;
    private LotSize lotSizeMax;
    private HomeAge homeAgeMin;
    private HomeAge homeAgeMax;

    /**
     * Remembers the current state, so that a later change of the New York flag can be told.
     */
    public void saveSearchFilterForComparison() {
        // Only the New York flag is saved; the other fields have no saved copy.
        comparisonNewYorkExperience = newYorkExperience;
    }

    public boolean hasMovedIntoNewYorkExperience() {
        // Example: saved false and now true gives true; saved true and now true gives false.
        // Before any save the saved copy is false, so this returns newYorkExperience.
        return newYorkExperience && !comparisonNewYorkExperience;
    }

    public boolean hasMovedOutOfNewYorkExperience() {
        // True only when the flag was true at the save and is false now; before any save this is
        // always false.
        return !newYorkExperience && comparisonNewYorkExperience;
    }

    /**
     * An MLS id search is one with MLS id text.
     */
    public boolean isMlsId() {
        return Strings.isNonEmpty(mlsId);
    }

    public String getMlsId() { return mlsId; }
    /**
     * The setters store the given reference and the getters return it as it is, with no copy.
     */
    public void setMlsId(String mlsId) { this.mlsId = mlsId; }
    public String getPropertyIdSale() { return propertyIdSale; }
    public void setPropertyIdSale(String propertyIdSale) { this.propertyIdSale = propertyIdSale; }
    public String getListingIdSale() { return listingIdSale; }
    public void setListingIdSale(String listingIdSale) { this.listingIdSale = listingIdSale; }
    public String getPropertyIdRent() { return propertyIdRent; }
    public void setPropertyIdRent(String propertyIdRent) { this.propertyIdRent = propertyIdRent; }
    public String getListingIdRent() { return listingIdRent; }
    public void setListingIdRent(String listingIdRent) { this.listingIdRent = listingIdRent; }
    public String getPlanId() { return planId; }
    public void setPlanId(String planId) { this.planId = planId; }
    public String getSpecId() { return specId; }
    public void setSpecId(String specId) { this.specId = specId; }

    /**
     * isRental uses the is form, while getSold and getNewYorkExperience use get.
     */
    public boolean isRental() { return rental; }
    public void setRental(boolean rental) { this.rental = rental; }
    public boolean getSold() { return sold; }
    public void setSold(boolean sold) { this.sold = sold; }
    public boolean getNewYorkExperience() { return newYorkExperience; }
    /**
     * Setting the flag leaves the saved copy alone, so the hasMoved checks still compare against
     * the last save.
     */
    public void setNewYorkExperience(boolean newYorkExperience) { this.newYorkExperience = newYorkExperience; }

    public Radius getRadius() { return radius; }
    public void setRadius(Radius radius) { this.radius = radius; }
    public RadiusRent getRadiusRent() { return radiusRent; }
    public void setRadiusRent(RadiusRent radiusRent) { this.radiusRent = radiusRent; }
    public List<PropertyTypeSale> getPropertyTypeSaleList() { return propertyTypeSaleList; }
    /**
     * The list setters keep the caller's list itself and the getters hand that same list back, so
     * changes the caller makes to it show up here too.
     */
    public void setPropertyTypeSaleList(List<PropertyTypeSale> list) { this.propertyTypeSaleList = list; }
    public List<PropertyTypeNYSale> getPropertyTypeNYSaleList() { return propertyTypeNYSaleList; }
    public void setPropertyTypeNYSaleList(List<PropertyTypeNYSale> list) { this.propertyTypeNYSaleList = list; }
    public List<PropertyTypeRent> getPropertyTypeRentList() { return propertyTypeRentList; }
    public void setPropertyTypeRentList(List<PropertyTypeRent> list) { this.propertyTypeRentList = list; }
    public List<PropertyTypeNYRent> getPropertyTypeNYRentList() { return propertyTypeNYRentList; }
    public void setPropertyTypeNYRentList(List<PropertyTypeNYRent> list) { this.propertyTypeNYRentList = list; }
    /**
     * This is a single value, not a list like most of the feature fields.
     */
    public DaysSinceListingOnMarketFeature getPropertyDaysOnMarketFeature() { return propertyDaysOnMarketFeature; }
    public void setPropertyDaysOnMarketFeature(DaysSinceListingOnMarketFeature feature) { this.propertyDaysOnMarketFeature = feature; }
    public List<PetPolicy> getPetPolicyList() { return petPolicyList; }
    public void setPetPolicyList(List<PetPolicy> list) { this.petPolicyList = list; }
    public List<ParkingTypeSale> getParkingTypeSaleList() { return parkingTypeSaleList; }
    public void setParkingTypeSaleList(List<ParkingTypeSale> list) { this.parkingTypeSaleList = list; }
    public List<HeatingCoolingTypeSale> getHeatingCoolingTypeSaleList() { return heatingCoolingTypeSaleList; }
    public void setHeatingCoolingTypeSaleList(List<HeatingCoolingTypeSale> list) { this.heatingCoolingTypeSaleList = list; }
    public List<PropertyFeatureSale> getPropertyFeatureSaleList() { return propertyFeatureSaleList; }
    public void setPropertyFeatureSaleList(List<PropertyFeatureSale> list) { this.propertyFeatureSaleList = list; }
    public List<PropertyFeatureRent> getPropertyFeatureRentList() { return propertyFeatureRentList; }
    public void setPropertyFeatureRentList(List<PropertyFeatureRent> list) { this.propertyFeatureRentList = list; }
    public List<LotFeature> getLotFeatureList() { return lotFeatureList; }
    public void setLotFeatureList(List<LotFeature> list) { this.lotFeatureList = list; }
    public List<CommunityFeature> getCommunityFeatureList() { return communityFeatureList; }
    public void setCommunityFeatureList(List<CommunityFeature> list) { this.communityFeatureList = list; }
    public List<NewYorkAmenityFeatureSale> getNewYorkAmenityFeatureSaleList() { return newYorkAmenityFeatureSaleList; }
    public void setNewYorkAmenityFeatureSaleList(List<NewYorkAmenityFeatureSale> list) { this.newYorkAmenityFeatureSaleList = list; }
    public List<NewYorkAmenityFeatureRent> getNewYorkAmenityFeatureRentList() { return newYorkAmenityFeatureRentList; }
    public void setNewYorkAmenityFeatureRentList(List<NewYorkAmenityFeatureRent> list) { this.newYorkAmenityFeatureRentList = list; }
    public HomeSize getHomeSizeMin() { return homeSizeMin; }
    public void setHomeSizeMin(HomeSize homeSizeMin) { this.homeSizeMin = homeSizeMin; }
    public HomeSize getHomeSizeMax() { return homeSizeMax; }
    public void setHomeSizeMax(HomeSize homeSizeMax) { this.homeSizeMax = homeSizeMax; }
    public LotSize getLotSizeMin() { return lotSizeMin; }
    public void setLotSizeMin(LotSize lotSizeMin) { this.lotSizeMin = lotSizeMin; }
    public LotSize getLotSizeMax() { return lotSizeMax; }
    public void setLotSizeMax(LotSize lotSizeMax) { this.lotSizeMax = lotSizeMax; }
    public HomeAge getHomeAgeMin() { return homeAgeMin; }
    public void setHomeAgeMin(HomeAge homeAgeMin) { this.homeAgeMin = homeAgeMin; }
    public HomeAge getHomeAgeMax() { return homeAgeMax; }
    public void setHomeAgeMax(HomeAge homeAgeMax) { this.homeAgeMax = homeAgeMax; }
}
