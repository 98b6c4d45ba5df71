/*
 * Search-result listing that fills its identifiers and status from API JSON, records when it was
 * saved and viewed, and fetches its nearby schools on demand. applyJson resolves the property and
 * listing ids from several optional keys and uses a bare id as a fallback for whichever is
 * missing. getSchoolCollection runs one point-of-interest search around the listing's location and
 * caches the result, so later calls answer from the cache. Both paths deliver through
 * returnSchoolCollection in the same callback order. Equality and hash add the two dates to the
 * superclass's own.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.model.Property;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.pointofinterest.PoiSearchResults;
import com.belvelix.realtorlib.pointofinterest.PoiService;
import com.belvelix.realtorlib.pointofinterest.SchoolSearchCriteria;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtorlib.view.Polygon;

import java.util.Date;

public class ListingSummary extends AbstractListing {

    private static final long serialVersionUID = 1L;

    private Date savedDate;
    private Date viewedDate;
    private String status;
    private boolean mIsRecentlySold;
    PoiSearchResults.SchoolCollection mSchoolCollection;

    public ListingSummary() { }

    public ListingSummary(ListingDetail listingDetail) {
        super(listingDetail);
    }

    @Override
    public void applyJson(StrictJsonObject source) throws JsonException {
        super.applyJson(source);
        // Any idItem set by the superclass parse is discarded.
        idItem = null;
        udbListingId = source.optLong("udb_id");
        masterPropertyRecordId = source.optLong("property_id");
        // The property id falls back to "property.id" when "property_id" is absent or zero.
        if (masterPropertyRecordId == 0) {
            StrictJsonObject property = source.optJsonObject("property");
            if (property != null)
                masterPropertyRecordId = property.optLong("id");
        }
        masterListingId = source.optLong("listing_id");
        StrictJsonArray listings = source.optJsonArray("listings");
        // The listing id falls back to the first entry of "listings".
        if (masterListingId == 0 && listings != null && listings.length() > 0)
            masterListingId = listings.getJsonObject(0).getLong("id");
        // A bare "id" fills the property id if that is still zero. Otherwise, if it differs from
        // the property id, it fills a missing listing id. Example: id 5 and property_id 7 with no
        // listing id give property 7 and listing 5, while id 7 with property_id 7 changes nothing.
        long id = source.optLong("id");
        if (id > 0) {
            if (masterPropertyRecordId == 0)
                masterPropertyRecordId = id;
            else if (masterPropertyRecordId != id) {
                if (masterListingId == 0)
                    masterListingId = id;
            }
        }
        status = source.optString("prop_status");
        mIsRecentlySold = source.optBoolean("recently_sold");
    }

    /**
     * Get the listing status
     * @return prop_status string value
     */
    public String getStatus() {
        return status;
    }

    public boolean isRecentlySold() {
        return mIsRecentlySold;
    }

    public void applyProperty(Property property) {
        applyProperty(property, null, true);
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

    protected void setViewedDate(Date viewedDate) {
        this.viewedDate = viewedDate;
    }

    public void updateViewedDate() {
        setViewedDate(new Date());
    }

    /**
     * True once any viewed date is set; the age of that date is not checked.
     */
    public boolean isRecentlyViewed() {
        return viewedDate != null;
    }


    /**
     * The callbacks get onRequestSend, then onSuccess or onFailure, then onComplete. With a cached
     * collection this happens synchronously; otherwise it happens after the search returns. A
     * failure is not cached, so the next call searches again.
     */
    public void getSchoolCollection(final Callbacks<PoiSearchResults.SchoolCollection, ApiResponse> callbacks) {
        if (mSchoolCollection != null) {
            returnSchoolCollection(callbacks);
        } else {
            SchoolSearchCriteria schoolSearchCriteria = new SchoolSearchCriteria();
            // The search area is a one-point polygon at the listing's location.
            Polygon polygon = new Polygon();
            polygon.add(getLatLong());
            schoolSearchCriteria.setSearchPolygon(polygon);
            PoiService.getInstance().searchNew(schoolSearchCriteria, new Callbacks<PoiSearchResults, ApiResponse>() {
                @Override
                public void onSuccess(PoiSearchResults poiSearchResults) throws Exception {
                    mSchoolCollection = poiSearchResults.getSchoolCollection();
                    returnSchoolCollection(callbacks);
                }

                @Override
                public void onFailure(ApiResponse apiResponse) {
                    callbacks.onRequestSend();
                    callbacks.onFailure(apiResponse);
                    callbacks.onComplete();
                }
            });
        }
    }

    /**
     * Exceptions thrown by the caller's onSuccess are swallowed, so onComplete still runs.
     */
    void returnSchoolCollection(Callbacks<PoiSearchResults.SchoolCollection, ApiResponse> callbacks) {
        callbacks.onRequestSend();
        try {
            callbacks.onSuccess(mSchoolCollection);
        } catch (Exception ex) {
            // errors thrown by the callback are ignored
        }
        callbacks.onComplete();
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only the dates are added here. Status, the sold flag and the cached schools do not
        // affect equality, and changing a date changes the hash.
        result = prime * result + ((savedDate == null) ? 0 : savedDate.hashCode());
        result = prime * result + ((viewedDate == null) ? 0 : viewedDate.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ListingSummary other = (ListingSummary) obj;
        if (savedDate == null) {
            if (other.savedDate != null)
                return false;
        } else if (!savedDate.equals(other.savedDate))
            return false;
        if (viewedDate == null) {
            if (other.viewedDate != null)
                return false;
        } else if (!viewedDate.equals(other.viewedDate))
            return false;
        return true;
    }

}
