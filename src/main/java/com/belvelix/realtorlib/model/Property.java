/*
 * Models a rental property as Gson deserializes it, then turns raw fields into typed ones. Gson
 * fills raw values such as prop_type, list_date, source, products and client_display_text.
 * normalize must run afterwards to set propertyType, listDate, rentalSourceType, productSet and
 * clientDisplayText, and to normalize the nested address and display flags. The getters for price,
 * beds, baths and square feet prefer the attached community's maximum values. Identity in equals
 * and hashCode rests on the listing, property and udb ids and the status.
 */
package com.belvelix.realtorlib.model;

import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.search.RentalPropertyType;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.UnknownDataException;

import java.io.Serializable;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

/**
 * Rentals property summary.
 * <ul>
 * <li>{@link #listingId} of property containing 1 or more listings</li>
 * <li>{@link #propertyStatus}</li>
 * <li>{@link #photoCount}</li>
 * <li>{@link #mls} special case memento for {@link Normalizable} normalization</li>
 * <li>{@link #price}, price</li>
 * 
 * </ul>
 */
public class Property implements Normalizable, Serializable {
    static final String LOG_TAG = Property.class.getSimpleName();

    /** Listing id */
    @SerializedName("listing_id")
    public long listingId;

    /** Property identifier, for feed agnostic grouping, linking listing records */
    @SerializedName("property_id")
    public long propertyId;

    /** Unique big db indentifier */
    @SerializedName("udb_id")
    public long udbId;

    /** Types of property */
    public EnumSet<AbstractListing.Product> productSet = EnumSet.noneOf(AbstractListing.Product.class);

    /** Property status */
    @SerializedName("prop_status")
    public PropertyStatus propertyStatus;

    /** Photo count */
    @SerializedName("photo_count")
    public int photoCount;

    /** primary photos. */
    public List<Photo> photos;

    /** pre-converted property type */
    public RentalPropertyType propertyType;

    /**
     * Raw property type string, matched by its own field name and turned into propertyType by
     * normalize.
     */
    public String prop_type;

    /** pre-converted listing date */
    public Date listDate;

    /**
     * Raw list date text; normalize parses it as GMT into listDate.
     */
    String list_date;

    /** pre-converted display text */
    public ClientDisplayText clientDisplayText;

    /**
     * Raw display text object; normalize exposes it as clientDisplayText.
     */
    ClientDetailDisplayText client_display_text;

    /** property address */
    public Address address;

    /** mls memento */
    public Mls mls;

    @SerializedName("client_display_flags")
    public ClientDisplayFlag clientDisplayFlag;

    /** pre-converted source type */
    public RentalSourceType rentalSourceType;

    /**
     * Raw source value; normalize matches it case-insensitively to a RentalSourceType.
     */
    String source;

    /** pre-converted products */
    @SerializedName("products")
    List<String> productsRaw;

    /** price */
    int price;

    /** bedrooms */
    int beds;

    /** bathrooms (may be fractional, i.e. 1.25) */
    float baths;

    /** square feet */
    int sqft;

    /** lot size in square feet */
    @SerializedName("lot_sqft")
    public float lotSqft;

    @SerializedName("client_provider_data")
    public ClientProviderItemEntry[] clientProviderData;

    /**
     * When set, its maxima replace this property's own values in getPrice, getBaths, getBeds and
     * getSqft.
     */
    public Community community;

    /**
     * @pre this property instance must be de-serialized from GSON
     */
    @Override
    public void normalize() {
        // Each step converts one raw field on its own, so a bad value in one field leaves the
        // others converted.
        propertyType = RentalPropertyType.fromRawValue(prop_type, null);
        listDate = Dates.parseInGmtSafe(list_date);
        clientDisplayText = client_display_text;
        if (address != null) {
            address.normalize();
        }
        // An unknown or missing source is logged, and rentalSourceType keeps its prior value.
        try {
            rentalSourceType = RentalSourceType.findByValue(source);
        } catch (UnknownDataException e) {
            RealtorLog.e(LOG_TAG, "fail to normalize.", e);
        }
        // Unrecognised product strings are logged and skipped. productSet is an EnumSet, so
        // running normalize again adds no duplicates.
        if (productsRaw != null) {
            for (String s : productsRaw) {
                try {
                    final AbstractListing.Product product = AbstractListing.Product.findByValue(s);
                    productSet.add(product);
                } catch (UnknownDataException e) {
                    RealtorLog.e(LOG_TAG, "fail to normalize.", e);
                }
            }
        }
        if (clientDisplayFlag != null) {
            clientDisplayFlag.normalize();
        }
    }

    /**
     * Example: community priceMax 2400 with own price 1800 returns 2400; without a community the
     * own price is returned. The next three getters follow the same rule.
     */
    public int getPrice() {
        if (community != null) {
            return community.priceMax;
        }
        return price;
    }

    public float getBaths() {
        if (community != null) {
            return community.bathsMax;
        }
        return baths;
    }

    public int getBeds() {
        if (community != null) {
            return community.bedsMax;
        }
        return beds;
    }

    public int getSqft() {
        if (community != null) {
            return community.sqftMax;
        }
        return sqft;
    }

    /**
     * Returns the live set, so changes made by callers alter this property.
     */
    public EnumSet<AbstractListing.Product> getProducts() {
        return productSet;
    }

    /**
     * Each long id is folded to an int by xoring its high and low halves, as Long.hashCode does;
     * for example 0x100000005 becomes 5 xor 1, which is 4.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int)(listingId ^ (listingId >>> 32));
        result = prime * result + (int)(propertyId ^ (propertyId >>> 32));
        result = prime * result + ((propertyStatus == null) ? 0 : propertyStatus.hashCode());
        result = prime * result + (int)(udbId ^ (udbId >>> 32));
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
        Property other = (Property)obj;
        if (listingId != other.listingId)
            return false;
        if (propertyId != other.propertyId)
            return false;
        // The status is an enum, so comparing references is enough.
        if (propertyStatus != other.propertyStatus)
            return false;
        if (udbId != other.udbId)
            return false;
        return true;
    }

}
