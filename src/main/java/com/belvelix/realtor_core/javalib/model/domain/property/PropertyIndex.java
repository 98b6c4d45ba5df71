/*
 * Identifies a property by up to four ids (property, plan, spec, listing), plus a status, an asset
 * id and a few display fields. Setting the status through a constructor or setPropertyStatus also
 * derives the coarser MapiResourceType. Equality chooses which id pair to compare from the ids
 * both sides hold. Instances are written and read field by field through Externalizable, so
 * writeExternal and readExternal must keep the same order, and sorting uses sortKey.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.utils.Strings;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Identifies a listing or property (or a property with no listing).
 */
public class PropertyIndex implements Externalizable, Comparable<PropertyIndex> {
    private static final long serialVersionUID = 1L;

    private String mBaths;
    private String mBeds;
    private CobuyerProperty mCobuyerProperty;
    @SerializedName("listing_id")
    private String mListingId;
    @Expose(serialize = false, deserialize = false)
    private MapiResourceType mMapiResourceType;
    private String mPhotoUrl;
    private String mPrice;

    @SerializedName("property_id")
    private String mPropertyId;

    @SerializedName("plan_id")
    private String mPlanId;

    @SerializedName("spec_id")
    private String mSpecId;
    @Expose(serialize = false, deserialize = false)
    private PropertyStatus mPropertyStatus;
    private String assetId;

    // used to sort lists, highest key first
    public long sortKey;

    /**
     * Externalizable needs this public no-argument constructor, because deserialization creates
     * the instance with it before calling readExternal.
     */
    public PropertyIndex() {
    }

    /**
     * The first id kind that is non-empty on both sides decides the result, checked in this order:
     * property, plan, spec. For example, property ids "1" and "2" give false even if the plan ids
     * match. If one side lacks a property id, plan ids are tried next. When no id kind is shared,
     * distinct objects are unequal, even when every id is empty on both.
     */
    private static boolean propertyEquals(PropertyIndex fromProp, PropertyIndex toProp) {
        if (fromProp == toProp)
            return true;
        if (fromProp == null || toProp == null)
            return false;

        if (Strings.isNonEmpty(fromProp.mPropertyId) && Strings.isNonEmpty(toProp.mPropertyId)) {
            return fromProp.mPropertyId.equals(toProp.mPropertyId);
        }

        if (Strings.isNonEmpty(fromProp.mPlanId) && Strings.isNonEmpty(toProp.mPlanId)) {
            return fromProp.mPlanId.equals(toProp.mPlanId);
        }

        if (Strings.isNonEmpty(fromProp.mSpecId) && Strings.isNonEmpty(toProp.mSpecId)) {
            return fromProp.mSpecId.equals(toProp.mSpecId);
        }

        return false;
    }

    /**
     * A null status leaves the previous resource type unchanged. The four off-market-like statuses
     * map to not_for_sale, for_rent maps to itself, and every other status maps to for_sale.
     */
    private void setMapiResourceType(PropertyStatus propertyStatus) {
        if (propertyStatus == null) {
            return;
        }

        switch (propertyStatus) {
            case for_rent:
                mMapiResourceType = MapiResourceType.for_rent;
                break;
            case off_market:
            case recently_sold:
            case just_taken_off_market:
            case not_for_sale:
                mMapiResourceType = MapiResourceType.not_for_sale;
                break;
            default:
                mMapiResourceType = MapiResourceType.for_sale;
                break;
        }
    }

    /**
     * Writes the ordinal, or -1 for null, which readExternal treats as "leave the field unset".
     */
    private void writeEnum(ObjectOutput out, Enum e) throws IOException {
        if (e != null) {
            out.writeInt(e.ordinal());
        } else {
            out.writeInt(-1);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PropertyIndex)) {
            return false;
        }

        PropertyIndex other = (PropertyIndex) o;

        // Listing ids decide the path only when both are non-empty. Then the property ids must
        // also match and be non-empty, and the statuses must match, with two nulls counting as
        // equal. If either listing id is missing, the comparison falls back to propertyEquals.
        if(Strings.isNonEmpty(mListingId) && Strings.isNonEmpty(other.mListingId)) {
            if (mListingId.equals(other.mListingId)
                    && Strings.isNonEmpty(mPropertyId) && mPropertyId.equals(other.mPropertyId)
                    && (mPropertyStatus != null ? mPropertyStatus.equals(other.getPropertyStatus()) : other.getPropertyStatus() == null)) {

                return true;
            }
            return false;
        }

        return propertyEquals(this, other);

    }

    public String getAssetId() {
        return assetId;
    }

    /**
     * Precedence is property id, then plan id (only when there is no spec id), then spec id, then
     * listing id. For example, plan "p" with spec "s" returns "s". The result can be null when
     * every id is empty.
     */
    public String getAvailableId() {
        if (mPropertyId != null && !mPropertyId.isEmpty()) {
            return mPropertyId;
        } else if (Strings.isNonEmpty(mPlanId) && Strings.isNullOrEmpty(mSpecId)) {
            return mPlanId;
        } else if (!(mSpecId == null || mSpecId.isEmpty())) {
            return mSpecId;
        }

        return mListingId;

    }

    public String getBaths() {
        return mBaths;
    }

    public String getBeds() {
        return mBeds;
    }

    public CobuyerProperty getCobuyerProperty() {
        return mCobuyerProperty;
    }

    public void setCobuyerProperty(CobuyerProperty mCobuyerProperty) {
        this.mCobuyerProperty = mCobuyerProperty;
    }

    public String getListingId() {
        return mListingId;
    }

    public MapiResourceType getMapiResourceType() {
        return mMapiResourceType;
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getPropertyId() {
        return mPropertyId;
    }

    public PropertyStatus getPropertyStatus() {
        return mPropertyStatus;
    }

    public void setPropertyStatus(PropertyStatus mPropertyStatus) {
        this.mPropertyStatus = mPropertyStatus;
        setMapiResourceType(mPropertyStatus);
    }

    public String getSpecId() {
        return mSpecId;
    }

    /**
     * Only mPropertyId feeds the hash, so every instance with a null property id hashes to 31 * 7
     * = 217.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (mPropertyId == null ? 0 : mPropertyId.hashCode());
        return result;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Reads must follow writeExternal's order exactly: four ids, two enum ordinals, then
        // photo, price, beds, baths and asset id.
        mPropertyId = (String) in.readObject();
        mListingId = (String) in.readObject();
        mPlanId = (String) in.readObject();
        mSpecId = (String) in.readObject();
        // An ordinal of -1 comes from writeEnum for a null enum, and the field is left null on the
        // fresh instance. The resource type is restored as written rather than derived again from
        // the status.
        int ordinal = in.readInt();
        if (ordinal != -1) {
            mMapiResourceType = MapiResourceType.values()[ordinal];
        }
        ordinal = in.readInt();
        if (ordinal != -1) {
            mPropertyStatus = PropertyStatus.propertyStatusValues[ordinal];
        }
        mPhotoUrl = (String) in.readObject();
        mPrice = (String) in.readObject();
        mBeds = (String) in.readObject();
        mBaths = (String) in.readObject();
        assetId = (String) in.readObject();
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    /**
     * Create a new one based on given RealtyEntities.
     */
    public static List<PropertyIndex> fromRealtyEntityList(List<RealtyEntity> realtyEntities) {

        List<PropertyIndex> results = new ArrayList<>();
        PropertyIndex tempPropertyIndex;

        for (RealtyEntity realtyEntity : realtyEntities) {
            tempPropertyIndex = realtyEntity.getPropertyIndex();

            // Status and ids come from each entity's own PropertyIndex, which must be non-null.
            // Photo, price, beds, baths, cobuyer property and asset id come from the entity
            // itself.
            results.add(new PropertyIndex(tempPropertyIndex.getPropertyStatus(), tempPropertyIndex.getPropertyId(), tempPropertyIndex.getListingId(), tempPropertyIndex.getPlanId(), tempPropertyIndex.getSpecId(), realtyEntity.getPhotoUrl(), realtyEntity.getPrice(), realtyEntity.getBeds(), realtyEntity.getBaths(), realtyEntity.cobuyerProperty, realtyEntity.assetId));

        }

        return results;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PropertyIndex{");
        sb.append("mPropertyStatus=").append(mPropertyStatus);
        sb.append(", mMapiResourceType=").append(mMapiResourceType);
        sb.append(", mPropertyId=").append(mPropertyId);
        sb.append(", mListingId=").append(mListingId);
        sb.append(", mPlanId=").append(mPlanId);
        sb.append(", mSpecId=").append(mSpecId);
        sb.append('}');
        return sb.toString();
    }

    /**
     * mCobuyerProperty and sortKey are not written, so after a round trip they come back as null
     * and 0.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(mPropertyId);
        out.writeObject(mListingId);
        out.writeObject(mPlanId);
        out.writeObject(mSpecId);
        writeEnum(out, mMapiResourceType);
        writeEnum(out, mPropertyStatus);
        out.writeObject(mPhotoUrl);
        out.writeObject(mPrice);
        out.writeObject(mBeds);
        out.writeObject(mBaths);
        out.writeObject(assetId);
    }

    /**
     * No status is given, so mPropertyStatus and mMapiResourceType both stay null.
     */
    public PropertyIndex(String propertyId, String listingId) {
        mPropertyId = propertyId;
        mListingId = listingId;

    }

    /**
     * Orders by descending sortKey: an instance with key 5 compared to one with key 3 returns -1,
     * so it sorts first. Equal keys return 0 whatever the ids.
     */
    @Override
    public int compareTo(@NotNull PropertyIndex propertyIndex) {
        if(propertyIndex.sortKey > this.sortKey)
            return 1;
        else if(propertyIndex.sortKey < this.sortKey)
            return -1;
        else
            return 0;
    }

    public PropertyIndex(PropertyStatus propertyStatus, String propertyId, String listingId, String planId, String specId) {
        mPropertyStatus = propertyStatus;
        mPropertyId = propertyId;
        mListingId = listingId;
        mPlanId = planId;
        mSpecId = specId;
        setMapiResourceType(propertyStatus);

    }


    public PropertyIndex(PropertyStatus propertyStatus, String propertyId, String listingId, String planId, String specId, String assetId) {
        mPropertyStatus = propertyStatus;
        mPropertyId = propertyId;
        mListingId = listingId;
        mPlanId = planId;
        mSpecId = specId;
        this.assetId = assetId;
        setMapiResourceType(propertyStatus);

    }

    /**
     * asset id stays null here; the overload below also takes one.
     */
    public PropertyIndex(PropertyStatus propertyStatus, String propertyId, String listingId, String planId, String specId, String photoUrl, String price, String beds, String baths, CobuyerProperty cobuyerProperty) {
        this(propertyStatus, propertyId, listingId, planId, specId);

        mPhotoUrl = photoUrl;
        mPrice = price;
        mBeds = beds;
        mBaths = baths;
        mCobuyerProperty = cobuyerProperty;
    }
    /**
     * Delegates to the six-argument constructor, which already stores assetId and derives the
     * resource type.
     */
    public PropertyIndex(PropertyStatus propertyStatus, String propertyId, String listingId, String planId, String specId, String photoUrl, String price, String beds, String baths, CobuyerProperty cobuyerProperty, String assetId) {
        this(propertyStatus, propertyId, listingId, planId, specId, assetId);

        mPhotoUrl = photoUrl;
        mPrice = price;
        mBeds = beds;
        mBaths = baths;
        mCobuyerProperty = cobuyerProperty;
        this.assetId = assetId;
    }
}
