/*
 * Holds a listing record for search results. It is filled either from a ListingDetail or from a
 * JSON object through applyJson. It also carries local state the JSON never sets: the saved and
 * viewed dates and a deletion mark. equals and hashCode cover the same fields, including that
 * local state, on top of the superclass comparison.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.listing.ListingDetail;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.Date;

public class ListingSummary extends AbstractListing implements Serializable {
    private static final long serialVersionUID = 1L;
    boolean expired;
    /**
     * Comes from the JSON PhotoCount or, in the ListingDetail constructor, from the number of
     * image infos.
     */
    private int photoCount;
    private Date savedDate;
    /**
     * Is set only through updateViewedDate or the protected setter; isRecentlyViewed checks only
     * whether it is non-null.
     */
    private Date viewedDate;
    private Date openHouseStartDate;
    private Date openHouseEndDate;
    private boolean markedForDeletion;

    public ListingSummary() {
    }

    /**
     * Copies the shared fields through the superclass constructor, then counts the detail's image
     * infos; this constructor sets nothing else itself.
     */
    public ListingSummary(ListingDetail listingDetail) {
        super(listingDetail);
        this.photoCount = listingDetail.getListingImageInfos().size();
    }

    /**
     * Overwrites fields in place and returns this, so it can follow the no-argument constructor,
     * as in new ListingSummary().applyJson(json). Address, city, state and postal code are read
     * with optString, and the rest with StrictJsonObject's get accessors. The saved date, viewed
     * date and deletion mark are not touched and keep their current values.
     */
    public ListingSummary applyJson(StrictJsonObject json) throws JsonException {
        unformattedAddress = json.optString("Address");
        // The raw address is kept in unformattedAddress before formatAddress derives the display
        // form from it.
        address = formatAddress(unformattedAddress);
        listingId = json.getLong("ListingID");
        // City is trimmed and then title-cased; state and postal code are only trimmed.
        city = Strings.titleize(json.optString("City").trim());
        state = json.optString("State").trim();
        postalCode = json.optString("PostalCode").trim();
        numBaths = (float) json.getDouble("Baths");
        numBeds = json.getInt("Beds");
        // The creation date goes through Dates.parseInPdt, while the open-house times use
        // Dates.parseRaw; a blank string gives null in all three cases.
        createDate = dateSafe(json.getString("CreateDate"));
        openHouseStartDate = dateRawSafe(json.getString("OpenHouseStart"));
        openHouseEndDate = dateRawSafe(json.getString("OpenHouseEnd"));
        fulfillmentGroupBitmask = json.getInt("FulfillmentGroupBitmask");
        expired = json.getBoolean("IsExpired");
        // Reads the coordinates from this same object and yields null when they are blank or "0".
        latLong = LatLong.fromJson(json);
        standardDescription = json.getString("ListingDescriptionStandard");
        customDescription = json.getString("ListingDescriptionCustom");
        listingSquareFeet = json.getInt("ListingSqft");
        lotSquareFeet = json.getInt("LotSqft");
        photoCount = json.getInt("PhotoCount");
        price = json.getInt("Price");
        smallPhotoUrl = Strings.trimSafely(json.getString("SmallPhotoUrl"));
        listingTypeId = json.getInt("ListingTypeID");
        return this;
    }

    public boolean isExpired() {
        return expired;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public boolean hasThumbnail() {
        return !Strings.isEmptyOrWhiteSpace(smallPhotoUrl);
    }

    private Date dateSafe(String str) {
        return Strings.isEmptyOrWhiteSpace(str) ? null : Dates.parseInPdt(str);
    }

    private Date dateRawSafe(String str) {
        return Strings.isEmptyOrWhiteSpace(str) ? null : Dates.parseRaw(str);
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public Date getViewedDate() {
        return viewedDate;
    }

    public Date getOpenHouseStartDate() {
        return openHouseStartDate;
    }

    public Date getOpenHouseEndDate() {
        return openHouseEndDate;
    }

    protected void setViewedDate(Date viewedDate) {
        this.viewedDate = viewedDate;
    }

    /**
     * Stamps the current time; from then on isRecentlyViewed returns true, since it applies no
     * time window.
     */
    public void updateViewedDate() {
        setViewedDate(new Date());
    }

    public boolean isRecentlyViewed() {
        return getViewedDate() != null;
    }

    public boolean isMarkedForDeletion() {
        return markedForDeletion;
    }

    public void setMarkedForDeletion(boolean markedForDeletion) {
        this.markedForDeletion = markedForDeletion;
    }

    /**
     * Narrows the return type so chained setters keep ListingSummary; the cast succeeds only if
     * the superclass setter returns this object.
     */
    @Override
    public ListingSummary setCreateDate(Date createDate) {
        return (ListingSummary) super.setCreateDate(createDate);
    }

    /**
     * After super.equals, compares each field that hashCode mixes in; unformattedAddress and
     * createDate are not compared here. Float.compare makes -0.0f and 0.0f differ and NaN equal
     * itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ListingSummary that = (ListingSummary) o;

        return expired == that.expired &&
                fulfillmentGroupBitmask == that.fulfillmentGroupBitmask &&
                listingId == that.listingId &&
                listingSquareFeet == that.listingSquareFeet &&
                listingTypeId == that.listingTypeId &&
                lotSquareFeet == that.lotSquareFeet &&
                markedForDeletion == that.markedForDeletion &&
                Float.compare(that.numBaths, numBaths) == 0 &&
                numBeds == that.numBeds &&
                photoCount == that.photoCount &&
                price == that.price &&
                !(address != null ? !address.equals(that.address) : that.address != null) &&
                !(city != null ? !city.equals(that.city) : that.city != null) &&
                !(customDescription != null ? !customDescription.equals(that.customDescription) : that.customDescription != null) &&
                !(latLong != null ? !latLong.equals(that.latLong) : that.latLong != null) &&
                !(postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null) &&
                !(savedDate != null ? !savedDate.equals(that.savedDate) : that.savedDate != null) &&
                !(smallPhotoUrl != null ? !smallPhotoUrl.equals(that.smallPhotoUrl) : that.smallPhotoUrl != null) &&
                !(standardDescription != null ? !standardDescription.equals(that.standardDescription) : that.standardDescription != null) &&
                !(state != null ? !state.equals(that.state) : that.state != null) &&
                !(viewedDate != null ? !viewedDate.equals(that.viewedDate) : that.viewedDate != null) &&
                !(openHouseStartDate != null ? !openHouseStartDate.equals(that.openHouseStartDate) : that.openHouseStartDate != null) &&
                !(openHouseEndDate != null ? !openHouseEndDate.equals(that.openHouseEndDate) : that.openHouseEndDate != null);

    }

    /**
     * Mixes the superclass hash with the same fields that equals compares, multiplying by 31 at
     * each step. Null references and a zero baths value of either sign contribute 0. listingId is
     * folded from 64 to 32 bits by xoring its halves.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (numBaths != +0.0f ? Float.floatToIntBits(numBaths) : 0);
        result = 31 * result + numBeds;
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + fulfillmentGroupBitmask;
        result = 31 * result + (expired ? 1 : 0);
        result = 31 * result + (latLong != null ? latLong.hashCode() : 0);
        result = 31 * result + (customDescription != null ? customDescription.hashCode() : 0);
        result = 31 * result + (standardDescription != null ? standardDescription.hashCode() : 0);
        result = 31 * result + (int) (listingId ^ (listingId >>> 32));
        result = 31 * result + listingSquareFeet;
        result = 31 * result + listingTypeId;
        result = 31 * result + lotSquareFeet;
        result = 31 * result + photoCount;
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + price;
        result = 31 * result + (smallPhotoUrl != null ? smallPhotoUrl.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (savedDate != null ? savedDate.hashCode() : 0);
        result = 31 * result + (viewedDate != null ? viewedDate.hashCode() : 0);
        result = 31 * result + (markedForDeletion ? 1 : 0);
        result = 31 * result + (openHouseStartDate != null ? openHouseStartDate.hashCode() : 0);
        result = 31 * result + (openHouseEndDate != null ? openHouseEndDate.hashCode() : 0);
        return result;
    }
}
