/*
 * Carries one property listing as a flat record of address, price, listing and agent details,
 * feature flags, dates, location and counters. Many fields are public and are read or written
 * directly; the rest are private and reached only through their getters and setters. Every
 * optional value is boxed or a reference type, so it stays null when unknown instead of defaulting
 * to zero or false. The one exception is listingCount, a primitive int. The only getter with logic
 * is isFavorite, which combines two fields.
 */
package com.belvelix.database.room.table;

import java.util.Date;

public class PropertyRoomModel {

    /**
     * Public row key that also has a getRowId accessor; it is null until assigned.
     */
    public Long rowId;

    public String address;

    public String fullAddress;
    public String streetName;
    public String city;
    /**
     * zip (private, behind getZip/setZip) and the public postalCode are separate fields; nothing
     * here copies one into the other.
     */
    private String zip;
    public String postalCode;
    /**
     * Boxed Long, so an unknown price stays null instead of 0.
     */
    private Long priceValue;
    /**
     * photoUrl, thumbnailUrl and the public imageUrl are three independent fields with no fallback
     * between them.
     */
    private String photoUrl;
    private String thumbnailUrl;
    private String officeId;

    public Long listingId;
    public String listingAgentUrl;
    public String listingAgentEmail;
    /**
     * mlsNumber is private with accessors while mlsListingId is public; the two are set
     * independently.
     */
    private String mlsNumber;
    public String mlsListingId;
    public String imageUrl;
    public String tourUrl;
    public String virtualTourUrl;
    public String videoUrl;
    public String propertyUrl;
    public String listingStatus;
    private String listingType;
    public String propertyTypeName;

    /**
     * Room counts and sizes are boxed Integer, so each may be null when unknown.
     */
    public Integer bathCount;
    public Integer halfBathCount;
    public Integer floorCount;
    private Integer garageSpaces;
    private Integer yearBuilt;
    public Integer sqft;
    private String lotSize;
    private String lotDescription;
    private Integer hoaFee;
    private Integer stories;
    public Integer beds;

    public Boolean hasView;
    /**
     * Public flags such as isSold and isActive are not derived from listingStatus here; each holds
     * whatever was assigned.
     */
    public Boolean isSold;
    public Boolean hasPool;
    public Boolean hasGarage;
    public Boolean hasFireplace;
    public Boolean hasBasement;
    public Boolean hasAirConditioning;
    public Boolean hasPatio;
    public Boolean hasWaterfront;
    public Boolean isActive;
    public String subdivision;
    /**
     * createdDate and updatedDate are public, whereas listDate and saleDate below are private and
     * go through their accessors.
     */
    public Date createdDate;
    public Date updatedDate;
    private Date listDate;
    private Date saleDate;
    public Long listingTimestamp;

    private String ownerName;
    private String neighborhoodName;
    private String agentPhone;
    private Integer agentId;
    public String brokerage;
    public String brokerPhone;

    private String agentName;

    private String parcelId;

    private String county;
    private String countyCode;
    private String state;
    private String country;
    public String mapUrl;
    private String zoning;
    /**
     * Coordinates are boxed Double, so a missing position is null rather than 0.0.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Kept exactly as passed to setFavorite, null included; only isFavorite() turns it into a
     * definite value.
     */
    private Boolean isFavorite;
    /**
     * The one primitive field, so it reads 0 when never set rather than null.
     */
    private int listingCount;

    /**
     * Public counters are boxed Long and stay null until assigned, unlike listingCount.
     */
    public Long viewCount;
    public Long favoriteCount;
    public Long shareCount;
    public Long daysOnMarket;
    public String schoolDistrict;
    public String legalDescription;
    public String mlsName;

    public Boolean isForRent;

    /**
     * Open house bounds are two separate public dates; nothing here checks that the start precedes
     * the end.
     */
    public Date openHouseStart;
    public Date openHouseEnd;

    public String getLotSize() {
        return lotSize;
    }

    public String getParcelId() {
        return parcelId;
    }

    public int getListingCount() {
        return listingCount;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setMlsNumber(String value) {
        mlsNumber = value;
    }

    public void setListingType(final String listingType) {
        this.listingType = listingType;
    }

    public void setLotDescription(final String lotDescription) {
        this.lotDescription = lotDescription;
    }

    public void setHoaFee(final Integer hoaFee) {
        this.hoaFee = hoaFee;
    }

    public void setFavorite(final Boolean favorite) {
        isFavorite = favorite;
    }

    public void setPhotoUrl(final String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPriceValue(final Long priceValue) {
        this.priceValue = priceValue;
    }

    public void setListDate(final Date listDate) {
        this.listDate = listDate;
    }

    public void setSaleDate(final Date saleDate) {
        this.saleDate = saleDate;
    }

    public void setOwnerName(final String ownerName) {
        this.ownerName = ownerName;
    }

    public void setNeighborhoodName(final String neighborhoodName) {
        this.neighborhoodName = neighborhoodName;
    }

    public void setGarageSpaces(final Integer garageSpaces) {
        this.garageSpaces = garageSpaces;
    }

    public void setYearBuilt(final Integer yearBuilt) {
        this.yearBuilt = yearBuilt;
    }

    public void setStories(final Integer stories) {
        this.stories = stories;
    }

    public void setAgentName(final String agentName) {
        this.agentName = agentName;
    }

    public void setAgentId(final Integer agentId) {
        this.agentId = agentId;
    }

    public void setAgentPhone(final String agentPhone) {
        this.agentPhone = agentPhone;
    }

    /**
     * Writes officeName, which is declared after this method; Java lets methods use a field before
     * its textual declaration.
     */
    public void setOfficeName(final String officeName) {
        this.officeName = officeName;
    }

    public void setOfficeId(final String officeId) {
        this.officeId = officeId;
    }

    private String officeName;

    public void setZoning(final String zoning) {
        this.zoning = zoning;
    }

    public void setZip(final String zip) {
        this.zip = zip;
    }

    public void setCounty(final String county) {
        this.county = county;
    }

    public String getMlsNumber() {
        return mlsNumber;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public void setListingCount(int listingCount) {
        this.listingCount = listingCount;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getListingType() {
        return listingType;
    }

    public String getLotDescription() {
        return lotDescription;
    }

    public Integer getHoaFee() {
        return hoaFee;
    }

    // Only reported as favorite when an owner name is present.
    public Boolean isFavorite() {
        // The ternary binds looser than &&, so both null checks run before isFavorite is unboxed.
        // Examples: ownerName set and isFavorite true gives true; ownerName null with isFavorite
        // true gives false; ownerName set with isFavorite null gives false.
        return ownerName != null && isFavorite != null ? isFavorite : false;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Long getRowId() {
        return rowId;
    }

    public Long getPriceValue() {
        return priceValue;
    }

    public Date getListDate() {
        return listDate;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getNeighborhoodName() {
        return neighborhoodName;
    }

    public Integer getGarageSpaces() {
        return garageSpaces;
    }

    public Integer getYearBuilt() {
        return yearBuilt;
    }

    public Integer getStories() {
        return stories;
    }

    public String getAgentName() {
        return agentName;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getZoning() {
        return zoning;
    }

    public String getZip() {
        return zip;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}
