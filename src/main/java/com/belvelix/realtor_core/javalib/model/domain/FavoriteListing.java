/*
 * Holds one saved-listing record as snake_case public fields: ids, ISO-8601 UTC date strings and a
 * resource type name. It converts to and from a PropertyIndex. toPropertyIndex and
 * applyPropertyIndex agree on the plan case, where a plan id is kept by writing it into both
 * property_id and listing_id. applyData needs mapi_resource_type set before it calls
 * toPropertyIndex, because getMapiResourceType parses that string.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class FavoriteListing implements Serializable {
    public String id;
    public String created_date;
    public String updated_date;

    public String property_id;
    public String listing_id;
    public String mapi_resource_type;
    public boolean saved;
    public boolean contacted;
    public CobuyerProperty cobuyerProperty;

    public FavoriteListing() {
    }

    /**
     * Marks the record saved and passes its ids through a PropertyIndex round trip, which also
     * rewrites mapi_resource_type from the index. The given type must already name a
     * MapiResourceType constant, or valueOf throws. Both dates are stored as strings.
     */
    public FavoriteListing applyData(String mapiResourceType, String id, Date createdDate, Date updatedDate) {
        this.mapi_resource_type = mapiResourceType;
        this.saved = true;
        applyPropertyIndex(toPropertyIndex());
        this.id = id;
        this.created_date = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(createdDate);
        this.updated_date = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(updatedDate);
        return this;
    }

    public void applyPropertyIndex(PropertyIndex propertyIndex) {
        String planId = propertyIndex.getPlanId();
        // A plan is stored by putting its id in both fields, and toPropertyIndex reads that
        // equality back as a plan.
        if (planId != null) {
            this.property_id = planId;
            this.listing_id = planId;
        } else {
            this.property_id = propertyIndex.getPropertyId();
            this.listing_id = propertyIndex.getListingId();
        }

        this.mapi_resource_type = propertyIndex.getMapiResourceType().toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FavoriteListing that = (FavoriteListing) o;
        // cobuyerProperty is left out here and in hashCode, so two records that differ only there
        // are equal.
        return saved == that.saved && contacted == that.contacted && Objects.equals(getId(), that.getId()) && Objects.equals(created_date, that.created_date) && Objects.equals(updated_date, that.updated_date) && Objects.equals(property_id, that.property_id) && Objects.equals(listing_id, that.listing_id) && Objects.equals(mapi_resource_type, that.mapi_resource_type);
    }

    public Date getCreatedDate() {
        return DateUtils.StringToDate.parseUtcTimeZoneDateStr(created_date);
    }

    public String getId() {
        return id;
    }

    public String getListingId() {
        return listing_id;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException unless the string is an exact constant name,
     * and NullPointerException when the field is null.
     */
    public MapiResourceType getMapiResourceType() {
        return MapiResourceType.valueOf(mapi_resource_type);
    }

    public String getPropertyId() {
        return property_id;
    }

    public Date getUpdatedDate() {
        return DateUtils.StringToDate.parseUtcTimeZoneDateStr(updated_date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), created_date, updated_date, property_id, listing_id, mapi_resource_type, saved, contacted);
    }

    public Boolean isContacted() {
        return contacted;
    }

    public Boolean isSaved() {
        return saved;
    }

    /**
     * Convert the data contained in this object to its corresponding PropertyIndex
     */
    public PropertyIndex toPropertyIndex() {
        String propertyId = getPropertyId();
        String planId = null;
        String listingId = getListingId();


        //parse out plan case
        if (listingId != null && listingId.equals(propertyId)) {
            planId = listingId;
            listingId = null;
            propertyId = null;
        }

        PropertyStatus status;

        // Every resource type other than for_sale and for_rent maps to not_for_sale.
        if (getMapiResourceType() == MapiResourceType.for_sale) {
            status = PropertyStatus.for_sale;
        } else if (getMapiResourceType() == MapiResourceType.for_rent) {
            status = PropertyStatus.for_rent;
        } else {
            status = PropertyStatus.not_for_sale;
        }

        return new PropertyIndex(
                status,
                propertyId,
                listingId,
                planId,
                null,
                null
        );
    }

    @Override
    public String toString() {
        // saved, contacted and cobuyerProperty are not printed.
        return "FavoriteListing{" +
                "id='" + id + '\'' +
                ", created_date='" + created_date + '\'' +
                ", updated_date='" + updated_date + '\'' +
                ", property_id='" + property_id + '\'' +
                ", listing_id='" + listing_id + '\'' +
                ", mapi_resource_type='" + mapi_resource_type + '\'' +
                '}';
    }
}
