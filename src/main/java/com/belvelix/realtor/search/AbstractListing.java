/*
 * Serializable base class that holds the fields of a property listing and turns them into display
 * strings: addresses, bed and bath counts, sizes, type and price. Listing type ids index a fixed
 * label table, and the fulfillment bitmask decides showcase status through three named bits. The
 * copy constructor lets subclasses start from another listing's values, and equals and hashCode
 * both cover every field, so listings that are equal also hash alike.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.util.Strings;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

public abstract class AbstractListing implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * "#.##" prints at most two decimals and drops trailing zeros, so 2.5 baths prints "2.5" and
     * 2.0 prints "2".
     */
    private static final DecimalFormat BED_BATH_FORMATTER = new DecimalFormat("#.##");

    public static final String ADDRESS_NOT_PROVIDED = "Address not provided";

    public static final String LISTING_NOT_AVAILABLE = "This listing is no longer available";

    public static final int OFFICE_LIST_BIT = 1 << 11; //2048
    public static final int LISTING_AGENT_BIT = 1 << 7; //128
    public static final int LISTING_OFFICE_BIT = 1 << 8; //256
    /**
     * The complement of the three showcase bits; isShowcase inverts it again to recover the mask
     * 2048 | 128 | 256 = 2432.
     */
    public static final int NOT_SHOWCASE_BITS = ~(LISTING_AGENT_BIT | LISTING_OFFICE_BIT | OFFICE_LIST_BIT); //-2433

    public static final int FARM_LISTING_TYPE_ID = 5;
    public static final int LAND_LISTING_TYPE_ID = 6;

    private static final String LISTING_TYPE_STRINGS[];

    static {
        // Each index is a listing type id: 5 is "Farms" and 6 is "Land", matching the two type
        // constants above, and 0 is the "--" placeholder.
        LISTING_TYPE_STRINGS = new String[] {
                "--",
                "Single Family Home",
                "Condo / Townhome / Co-op",
                "Mfd / Mobile Home",
                "Multi-Family Home",
                "Farms",
                "Land", "Rentals"
        };
    }
    /**
     * Has no bounds check, so an id outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public static String decodeListingTypeId(int typeId) {
        return LISTING_TYPE_STRINGS[typeId];
    }

    protected Date createDate;
    protected long listingId;
    protected String address;
    protected String unformattedAddress;
    protected String city;
    protected String state;
    protected String postalCode;
    protected int price;
    protected float numBaths;
    protected int numBeds;
    protected int listingSquareFeet;
    protected int lotSquareFeet;
    protected int listingTypeId;
    protected String standardDescription;
    protected String customDescription;
    protected LatLong latLong;
    protected int fulfillmentGroupBitmask;
    protected String smallPhotoUrl;


    /**
     * The argument is trimmed directly, so it must not be null; text that is blank after trimming
     * gives the placeholder, and anything else is titleized.
     */
    public static String formatAddress(String address)
    {
        String formattedAddress = address.trim();
        return(formattedAddress.length() == 0) ? ADDRESS_NOT_PROVIDED : Strings.titleize(formattedAddress);
    }

    protected AbstractListing() {}

    /**
     * Copies each field by assignment, so a Date or LatLong object is shared by both listings
     * rather than duplicated.
     */
    protected AbstractListing(AbstractListing listing) {
        AbstractListing newListing = this;
        newListing.createDate = listing.createDate;
        newListing.listingId = listing.listingId;
        newListing.address = listing.address;
        newListing.unformattedAddress = listing.unformattedAddress;
        newListing.city = listing.city;
        newListing.state = listing.state;
        newListing.postalCode = listing.postalCode;
        newListing.price = listing.price;
        newListing.numBaths = listing.numBaths;
        newListing.numBeds = listing.numBeds;
        newListing.listingSquareFeet = listing.listingSquareFeet;
        newListing.lotSquareFeet = listing.lotSquareFeet;
        newListing.listingTypeId = listing.listingTypeId;
        newListing.standardDescription = listing.standardDescription;
        newListing.customDescription = listing.customDescription;
        newListing.latLong = listing.latLong;
        newListing.fulfillmentGroupBitmask = listing.fulfillmentGroupBitmask;
        newListing.smallPhotoUrl = listing.smallPhotoUrl;
    }

    public long getListingId() {
        return listingId;
    }

    /**
     * Takes an int that is widened into the long listingId field.
     */
    public void setListingId(int listingId) {
        this.listingId = listingId;
    }

    public String getAddress() {
        return address;
    }

    public String getUnformattedAddress() {
        return unformattedAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getPrice() {
        return price;
    }

    public float getNumBaths() {
        return numBaths;
    }

    public int getNumBeds() {
        return numBeds;
    }

    public int getListingSquareFeet() {
        return listingSquareFeet;
    }

    public int getLotSquareFeet() {
        return lotSquareFeet;
    }

    public int getListingTypeId() {
        return listingTypeId;
    }

    /**
     * Returns if the listing is not a residence (ie it's farm or land)
     */
    public boolean isNonDwelling() {
        // Type ids 5 and 6 are the "Farms" and "Land" entries of the label table.
        return listingTypeId == LAND_LISTING_TYPE_ID || listingTypeId == FARM_LISTING_TYPE_ID;
    }

    public int getFulfillmentGroupBitmask() {
        return fulfillmentGroupBitmask;
    }

    public LatLong getLatLong() {
        return latLong;
    }

    public void overrideLatLong(LatLong latLong) {
        this.latLong = latLong;
    }

    /**
     * Dereferences latLong, so callers check hasLatLong first; with no coordinates this throws a
     * NullPointerException.
     */
    public int getLatitudeE6() {
        return latLong.getLatitudeE6();
    }

    public int getLongitudeE6() {
        return latLong.getLongitudeE6();
    }

    public String getStandardDescription() {
        return standardDescription;
    }

    public String getCustomDescription() {
        return customDescription;
    }



    public String getListingType() {
        return decodeListingTypeId(listingTypeId);
    }
    
    public boolean hasLatLong() {
        return latLong != null;
    }
    
    /**
     * The comma goes in only when a city has content: "Austin", "TX" and "78701" give "Austin, TX
     * 78701", while an empty city gives "TX 78701", and trim removes a stray space when state or
     * zip is empty.
     */
    public String formatCityStateZip() {
        String commaIfCity = "";
        String cityString = "";
        if (Strings.hasContent(getCity())) {
            cityString = getCity();
            commaIfCity = ", ";
        }
        return (cityString + commaIfCity + getState() + " " + getPostalCode()).trim();
    }
    
    /**
     * Joins the street to formatCityStateZip, adding ", " only when both have content: "12 Oak St"
     * gives "12 Oak St, Austin, TX 78701", and an empty street gives just "Austin, TX 78701".
     */
    public String formatStreetCityStateZip() {
        String addressString = "";
        String commaIfAddress = "";
        if (Strings.hasContent(getAddress())) {
            addressString = getAddress();
            commaIfAddress = ", ";
        }
        
        String cityStateZipString = formatCityStateZip();
        if (Strings.hasContent(cityStateZipString)) {
            addressString += commaIfAddress + cityStateZipString;
        }
        return addressString.trim();
    }

    public boolean hasValidAddress() {
        // The placeholder that formatAddress puts in for blank input counts as no address.
        return Strings.hasContent(address) && !AbstractListing.ADDRESS_NOT_PROVIDED.equals(address);
    }
    
    public String formatBedBaths(boolean showBullet) {
        if (isNonDwelling()) {
            return "";
        }
        // Farm and land listings give an empty string; otherwise 3 beds and 2.5 baths with the
        // bullet give "| 3 Bed, 2.5 Bath".
        return (showBullet ? "| " : "") + getNumBeds() + " Bed, " + BED_BATH_FORMATTER.format(getNumBaths()) + " Bath";
    }
    
    public String formatSizesAndType() {
        // Farm and land listings give "lot | type"; other listings get their living-area size in
        // front, as "size | lot | type".
        String lotSizeAndListingType = getFormattedLotSize() + " | " + getListingType();
        return isNonDwelling() ? lotSizeAndListingType
                               : getFormattedListingSize() + " | " + lotSizeAndListingType;
    }

    private String getFormattedListingSize() {
        return Formatters.formatListingSize(getListingSquareFeet());
    }
    
    public String getFormattedLotSize() {
        return Formatters.formatLotSquareFeet(getLotSquareFeet());
    }

    public String formatPrice() {
        return Formatters.formatListingPrice(getPrice());
    }

    public boolean isShowcase() {
        // True when any showcase bit is set: mask 128 gives 128 & 2432 = 128, which is showcase,
        // and mask 1 gives 0, which is not.
        return (getFulfillmentGroupBitmask() & ~NOT_SHOWCASE_BITS) != 0;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public AbstractListing setCreateDate(Date createDate) {
        this.createDate = createDate;
        return this;
    }

    public boolean isNew(DateProvider dateProvider) {
        // Ages are counted by the given provider: 13 days since creation is new and 14 is not.
        final long daysThreshold = 14;
        return dateProvider.daysSince(getCreateDate()) < daysThreshold;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means a subclass instance never equals an instance of another
        // class, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        AbstractListing listing = (AbstractListing) o;

        if (fulfillmentGroupBitmask != listing.fulfillmentGroupBitmask) return false;
        if (listingId != listing.listingId) return false;
        if (listingSquareFeet != listing.listingSquareFeet) return false;
        if (listingTypeId != listing.listingTypeId) return false;
        if (lotSquareFeet != listing.lotSquareFeet) return false;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(listing.numBaths, numBaths) != 0) return false;
        if (numBeds != listing.numBeds) return false;
        if (price != listing.price) return false;
        if (address != null ? !address.equals(listing.address) : listing.address != null) return false;
        if (city != null ? !city.equals(listing.city) : listing.city != null) return false;
        if (createDate != null ? !createDate.equals(listing.createDate) : listing.createDate != null) return false;
        if (customDescription != null ? !customDescription.equals(listing.customDescription) : listing.customDescription != null)
            return false;
        if (latLong != null ? !latLong.equals(listing.latLong) : listing.latLong != null) return false;
        if (postalCode != null ? !postalCode.equals(listing.postalCode) : listing.postalCode != null) return false;
        if (smallPhotoUrl != null ? !smallPhotoUrl.equals(listing.smallPhotoUrl) : listing.smallPhotoUrl != null)
            return false;
        if (standardDescription != null ? !standardDescription.equals(listing.standardDescription) : listing.standardDescription != null)
            return false;
        if (state != null ? !state.equals(listing.state) : listing.state != null) return false;
        if (unformattedAddress != null ? !unformattedAddress.equals(listing.unformattedAddress) : listing.unformattedAddress != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = createDate != null ? createDate.hashCode() : 0;
        result = 31 * result + (int) (listingId ^ (listingId >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (unformattedAddress != null ? unformattedAddress.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + price;
        // Because -0.0f == +0.0f is true, both zeros hash to 0; listings that Float.compare finds
        // equal still hash the same, which is all the equals contract asks.
        result = 31 * result + (numBaths != +0.0f ? Float.floatToIntBits(numBaths) : 0);
        result = 31 * result + numBeds;
        result = 31 * result + listingSquareFeet;
        result = 31 * result + lotSquareFeet;
        result = 31 * result + listingTypeId;
        result = 31 * result + (standardDescription != null ? standardDescription.hashCode() : 0);
        result = 31 * result + (customDescription != null ? customDescription.hashCode() : 0);
        result = 31 * result + (latLong != null ? latLong.hashCode() : 0);
        result = 31 * result + fulfillmentGroupBitmask;
        result = 31 * result + (smallPhotoUrl != null ? smallPhotoUrl.hashCode() : 0);
        return result;
    }
}
