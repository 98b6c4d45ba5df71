package com.belvelix.realtorlib.search;

import android.content.res.Resources;

import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.model.ClientDisplayFlag;
import com.belvelix.realtorlib.model.ClientDisplayText;
import com.belvelix.realtorlib.model.Property;
import com.belvelix.realtorlib.util.Formatters;

import java.io.Serializable;

/**
 * Differentiates between a listing queried using the search api
 * and one queried by collection id
 * <p/>
 * Display helper methods that provide a consistent interface for display information by delegating to the backing
 * object, if any.
 */
public class AbstractListingDisplay implements Serializable {

    /**
     * The listing is always kept; its getters are the fallback whenever no backing Property is
     * present.
     */
    private AbstractListing mListing;

    /**
     * Backing {@code Property} object, if given
     */
    private Property mProperty;

    /**
     * Creates a display helper for the given listing
     */
    public AbstractListingDisplay(AbstractListing listing) {
        mListing = listing;
        // The Property is read from the listing once, here, so hasProperty() reflects the
        // listing's state at construction time.
        mProperty = listing.getProperty();
    }

    /**
     * Returns a long representation of location in the format typically used to present a fully detailed address:
     * 123 New London Bridge Rd London, AZ 95245
     */
    public String getAddressLineLong() {
        String addressLine;
        if (hasProperty()) {
            // The property path returns addressLong as is, with no NOT_AVAILABLE fallback, unlike
            // getAddressLineShort().
            addressLine = mProperty.clientDisplayText.addressLong;
        } else {
            addressLine = Formatters.formatListingDisplayAddressLine(mListing);
        }
        return addressLine;
    }

    /**
     * Returns a data item representing a short display string for a location, the street name, or NA
     */
    public String getAddressLineShort() {
        String addressShort;

        if (hasProperty()) {
            addressShort = mProperty.address.street;
        } else {
            addressShort = mListing.getAddress();
        }

        // An empty street or listing address becomes Formatters.NOT_AVAILABLE, so callers always
        // get displayable text.
        return Strings.isEmpty(addressShort) ? Formatters.NOT_AVAILABLE : addressShort;
    }

    /**
     * Returns a long representation of the listing price: $54,323 or $160/Month
     */
    public String getPriceLong() {
        String priceLong;

        if (hasProperty()) {
            priceLong = mProperty.clientDisplayText.priceLong;
        } else {
            ClientDisplayText text = mListing.getClientDisplayText();
            // Server-provided display text wins; the raw price is formatted only when the text or
            // its priceLong is missing.
            if (text == null || text.priceLong == null) {
                priceLong = Formatters.formatListingPrice(mListing.getPrice());
            } else {
                priceLong = text.priceLong;
            }
        }
        return priceLong;
    }

    /**
     * Returns a short representation of the listing price in thousands: $54K
     */
    public String getPriceShort() {
        String priceShort;

        if (hasProperty()) {
            priceShort = mProperty.clientDisplayText.priceShort;
        } else {
            priceShort = Formatters.formatPinListingPrice(mListing.getPrice());
        }

        return priceShort;
    }

    /**
     * Returns a string representing the number of baths
     */
    public String getBaths() {
        String baths;

        if (hasProperty()) {
            baths = Formatters.formatAbbrBath(mProperty.clientDisplayText.baths);
        } else {
            // Non-dwelling listings pass 0, so any stored bath count is ignored for them.
            baths = Formatters.formatAbbrBath(mListing.isNonDwelling() ? 0 : mListing.getNumBaths());
        }

        return baths;
    }

    /**
     * Returns a string representing the number of beds
     */
    public String getBedShort() {
        String beds;

        if (hasProperty()) {
            beds = Formatters.formatAbbrBed(mProperty.clientDisplayText.bedShort);
        } else {
            // Non-dwelling listings pass 0, so any stored bed count is ignored for them.
            beds = Formatters.formatAbbrBed(mListing.isNonDwelling() ? 0 : mListing.getNumBeds());
        }

        return beds;
    }

    /**
     * Returns a string representing the number of living square-feet
     */
    public String getSqftLong(boolean emptyIfZero) {
        String sqft;

        if (hasProperty()) {
            sqft = mProperty.clientDisplayText.sqftLong;
        } else {
            // emptyIfZero only affects the listing path; the property path returns sqftLong
            // unchanged.
            sqft = Formatters.formatSquareFeet(mListing.getListingSquareFeet(), emptyIfZero);
        }

        return sqft;
    }

    /**
     * Returns a string representing the number of lot square-feet, if any, or an empty string
     */
    public String getLotSize() {
        String lotSize;
        if (hasProperty()) {
            lotSize = mProperty.clientDisplayText.lotSize;
        } else {
            int sqFt = mListing.getLotSquareFeet();
            // This always passes true, so a zero lot size is formatted as the formatter's empty
            // value.
            lotSize = Formatters.formatLotSquareFeet(sqFt, true);
        }
        return lotSize;
    }

    /**
     * Returns the property type
     */
    public String getPropertyType() {
        String type = null;
        if (hasProperty()) {
            // A missing propertyType passes null on to the formatter rather than failing here.
            type = (mProperty.propertyType != null) ? mProperty.propertyType.getDisplayString() : null;
        } else {
            type = mListing.getSalePropertyType().getDisplayString();
        }
        return Formatters.formatListingPropertyType(type);
    }

    /**
     * Returns the community name or null
     */
    public String getCommunityName() {
        // Without a backing Property this is always null, because the listing offers no community
        // name here.
        String name = null;
        if (hasProperty()) {
            name = mProperty.clientDisplayText.communityName;
        }
        return name;
    }

    /**
     * Returns the community name as specified, or, optionally, if the community name is redundant with the address
     * line, null
     */
    public String getCommunityName(boolean checkAddressLineRedundancy) {
        return (checkAddressLineRedundancy && addressLineContainsCommunityName()) ? null : getCommunityName();
    }

    /**
     * Returns true if the address line contains the community name, and, thus, we don't want to show the community
     * name separately
     */
    public boolean addressLineContainsCommunityName() {
        String address = getAddressLineLong();
        String community = getCommunityName();
        // This is a case-sensitive prefix test. For example, community "Oak Park" and address "Oak
        // Park Apts 12 Main St" give true, while "12 Oak Park Rd" gives false.
        return Strings.isNonEmpty(address) && Strings.isNonEmpty(community) && address.startsWith(community);
    }

    /**
     * Returns the pet policy information, if this is a rental, otherwise null
     */
    public String getPetPolicyLong() {
        String petPolicy = null;
        ClientDisplayFlag clientDisplayFlags = hasProperty() ? mProperty.clientDisplayFlag : null;
        // Both conditions are needed: display flags from a Property and a community or unit
        // rental. Otherwise the result is null.
        if (clientDisplayFlags != null && (mListing.isCommunityRental() || mListing.isUnitRental())) {
            Resources res = RealtorBaseApplication.getInstance().getResources();
            switch (clientDisplayFlags.petPolicy) {
                case NOT_DEFINED:
                    petPolicy = res.getString(R.string.no_policy);
                    break;
                case CAT_ALLOWED:
                    petPolicy = res.getString(R.string.pets_cats_ok);
                    break;
                case ALL_ALLOWED:
                    petPolicy = res.getString(R.string.pets_ok);
                    break;
                case DOG_ALLOWED:
                    petPolicy = res.getString(R.string.pets_dogs_ok);
                    break;
                // Any pet policy value not listed above falls through to the "no pets" text.
                default:
                    petPolicy = res.getString(R.string.pets_no);
                    break;
            }
        }
        return petPolicy;
    }

    private boolean hasProperty() {
        return mProperty != null;
    }

}
