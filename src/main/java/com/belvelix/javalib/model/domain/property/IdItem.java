/*
 * Identifies a property, listing, rental or new-home plan by a type plus up to four numeric ids,
 * where 0 means unset. The static factories pick the type from which ids are present. The chaining
 * setters ignore null and 0, so they can set a value but never clear one. equals matches two items
 * on the most specific id both carry, and hashCode is constant so that this loose matching stays
 * consistent with hashing.
 */
package com.belvelix.javalib.model.domain.property;

import com.belvelix.javalib.model.domain.MapiResourceType;

import java.io.Serializable;

public class IdItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {

        /**
         * PROPERTY has no resource type, so getMapiResourceType returns null for it.
         */
        PROPERTY(null),

        PROPERTY_AND_LISTING_ID(MapiResourceType.for_sale),

        MASTER_LISTING(MapiResourceType.for_sale),

        RENTAL(MapiResourceType.for_rent),

        NEW_HOME_PLAN(MapiResourceType.new_home_plan);


        private MapiResourceType mMapiResourceType;

        public MapiResourceType getMapiResourceType() {
            return mMapiResourceType;
        }

        private Type(MapiResourceType mapiResourceType) {
            mMapiResourceType = mapiResourceType;
        }
    }

    private long id;

    private Type type;

    private long masterPropertyId;

    private long masterListingId;

    private long planId;


    public IdItem() {
    }

    public IdItem(long id, Type type, long masterPropertyId, long masterListingId) {
        super();
        this.id = id;
        this.type = type;
        this.masterPropertyId = masterPropertyId;
        this.masterListingId = masterListingId;
    }


    public static IdItem createRental(Long rentalId, Long masterListingId) {
        // The rental id is stored as both id and master property id, which lets equals compare
        // rentals by id; a null rentalId leaves both at 0, but the type is still RENTAL.
        return new IdItem().setId(rentalId).setType(Type.RENTAL).setMasterPropertyId(rentalId).setMasterListingId(masterListingId);
    }

    public static IdItem createForListingOrProperty(Long propertyId, Long masterListingId) {
        IdItem idItem = null;
        idItem = new IdItem().setMasterPropertyId(propertyId).setMasterListingId(masterListingId);
        // masterListingId 5 with propertyId null gives MASTER_LISTING with id 0, and with
        // propertyId 7 gives PROPERTY_AND_LISTING_ID with id 7; without a listing id, propertyId 7
        // gives PROPERTY, and with neither id the result is null.
        if (masterListingId != null && masterListingId != 0L) {
            idItem.setId(propertyId);
            if (propertyId == null || propertyId == 0L) {
                idItem.setType(Type.MASTER_LISTING);
            } else {
                idItem.setType(Type.PROPERTY_AND_LISTING_ID);
            }
        } else if (propertyId != null && propertyId != 0L) {
            idItem.setId(propertyId).setType(Type.PROPERTY);
        } else idItem = null;
        return idItem;
    }

    public static IdItem createNewHomePlan(long planId) {
        // Passing 0 leaves id and planId at 0 but still sets the type to NEW_HOME_PLAN.
        return new IdItem().setId(planId).setType(Type.NEW_HOME_PLAN).setPlanId(planId);
    }


    public long getId() {
        return id;
    }

    public IdItem setId(Long id) {
        // Null and 0 are skipped, so an unset value never overwrites a stored one; each setter
        // returns this for chaining.
        if (id != null && id != 0) this.id = id;
        return this;
    }

    public Type getType() {
        return type;
    }

    public IdItem setType(Type type) {
        this.type = type;
        return this;
    }

    public long getMasterListingId() {
        return masterListingId;
    }

    public IdItem setMasterListingId(Long masterListingId) {
        if (masterListingId != null && masterListingId != 0) this.masterListingId = masterListingId;
        return this;
    }

    public long getMasterPropertyId() {
        return masterPropertyId;
    }

    public IdItem setMasterPropertyId(Long masterPropertyId) {
        if (masterPropertyId != null && masterPropertyId != 0) this.masterPropertyId = masterPropertyId;
        return this;
    }

    public long getPlanId() {
        return planId;
    }

    public IdItem setPlanId(Long planId) {
        if (planId != null && planId != 0L) this.planId = planId;
        return this;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Every IdItem gets the same hash, because equals can match items on different fields and
        // no field-based hash would agree with it.
        result = prime * result + "IdItem".hashCode();
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        IdItem other = (IdItem) obj;

        // The checks run in order, and the first whose ids are present on both sides decides. A
        // rental with id 4 and a property from createForListingOrProperty(4L, null) both have id
        // equal to masterPropertyId, so they are equal despite their different types.
        if (masterListingId != 0 && other.masterListingId != 0) {
            if (masterListingId != other.masterListingId)
                return false;
        } else if (id != 0 && other.id != 0 && (other.id == other.masterPropertyId && id == masterPropertyId || other.id == other.planId && id == planId)) {
            if (id != other.id)
                return false;
        } else if (masterPropertyId > 0 && other.masterPropertyId > 0) {
            if (masterPropertyId != other.masterPropertyId)
                return false;
        } else {
            // no usable ids to compare, so fall back to plan id and type
            return planId == other.planId && type == other.type;
        }

        return true;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        if (type != null) {
            if (sb.length() > 0) sb.append(",");
            sb.append("type").append(":").append(type);
        }

        if (id != 0) {
            if (sb.length() > 0) sb.append(",");
            sb.append("id").append(":").append(id);
        }

        if (masterListingId != 0) {
            if (sb.length() > 0) sb.append(",");
            sb.append("masterListingId").append(":").append(masterListingId);
        }

        if (masterPropertyId != 0) {
            if (sb.length() > 0) sb.append(",");
            sb.append("masterPropertyId").append(":").append(masterPropertyId);
        }

        if (planId != 0) {
            if (sb.length() > 0) sb.append(",");
            sb.append("planId").append(":").append(planId);
        }

        // Brackets are added after the fields, so an item with nothing set prints [], and a rental
        // with id 4 prints [type:RENTAL,id:4,masterPropertyId:4].
        sb.insert(0, "[");
        sb.append("]");

        return sb.toString();
    }
}
