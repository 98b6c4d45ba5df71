/*
 * Describes one sort option as a key string, the value sent in the search request URI, a display
 * string resource, an optional client-side comparator, numeric sort and direction codes and a
 * for-sale-only flag. The static constants are the known options, and the arrays group which of
 * them each kind of search offers. isIn checks an option against such an array using the
 * field-by-field equals. A single static session style holds one current choice for the whole
 * process.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;

import java.io.Serializable;
import java.util.Comparator;

public class SortStyle implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor arguments in order: key, URI value, display string, comparator, sort code,
     * direction code, for-sale-only. PRICE_ASC and BEST_MATCH_DESC are the only constants here
     * with direction code 0.
     */
    public static final SortStyle PRICE_ASC = new SortStyle(
    		"price_low", 
    		"price,asc", 
    		R.string.price_low_to_high, 
    		new PriceComparator(true),
    		1,
    		0,
    		false);

    public static final SortStyle PRICE_DESC = new SortStyle(
    		"price_high", 
    		"price,desc", 
    		R.string.price_high_to_low, 
    		new PriceComparator(false),
    		1,
    		1,
    		false);
    
    public static final SortStyle NUM_PHOTOS_DESC = new SortStyle(
    		"photos", 
    		"numberofphotos,desc", 
    		R.string.number_of_photo, 
    		new PhotoComparator(false),
    		2,
    		1,
    		false);

    public static final SortStyle CREATE_DATE_DESC = new SortStyle(
    		"newest", 
    		"createdate,desc", 
    		R.string.days_on_site, 
    		new CreatedDateComparator(false),
    		3,
    		1,
    		false);
    
	/**
	 * One of three constants flagged for-sale-only; the other two are REQUEST_DATE_DESC and
	 * SUGGEST_DATE_DESC.
	 */
	public static final SortStyle OPEN_HOUSE_DESC = new SortStyle(
			"open_house_date", 
			"openhouse,desc", 
			R.string.next_open_house, 
			new OpenHouseDateComparator(true),
			6,
    		1, 
    		true);

    /**
     * Has no comparator, so getComparator returns null for this style.
     */
    public static final SortStyle CLOSE_TO_ORIGIN_ASC = new SortStyle(
    		"distance", 
    		"distance,asc", 
    		R.string.distance_from_origin, 
    		null,
    		4,
    		1,
			false);
    
    /**
     * Null key: the save, view, rating, request and suggest date styles have no key string.
     * Several of them share sort code 1 and direction 1 with PRICE_DESC, so only the remaining
     * fields tell them apart in equals.
     */
    public static final SortStyle SAVE_DATE_DESC = new SortStyle(
    		null, 
    		"save_date,desc", 
    		R.string.save_date, 
    		new SavedDateComparator(false),
    		1,
    		1,
    		false);		// Saved Listing
    
    public static final SortStyle VIEW_DATE_DESC = new SortStyle(
    		null, 
    		"view_date,desc",
    		R.string.view_date, 
    		new ViewedDateComparator(false),
    		1,
    		1,
    		false);		// Recently Viewed Listing
    
    public static final SortStyle RATING_DESC = new SortStyle(
    		null, 
    		"rating,desc", 		 
    		R.string.my_rating_hight_to_low, 
    		new RatingComparator(false),
    		1,
    		1,
    		false);		// Saved Listing


    /**
     * Built as IdItemDateMapSortStyle with a null comparator. Because equals compares getClass(),
     * such styles never equal a plain SortStyle with the same fields.
     */
    public static final SortStyle REQUEST_DATE_DESC = new IdItemDateMapSortStyle(
            null,
            "request_showing,desc",
            R.string.requested_showing_date,
            null,
            1,
            1,
            true);


    public static final SortStyle SUGGEST_DATE_DESC = new IdItemDateMapSortStyle(
            null,
            "agent_suggest,desc",
            R.string.agent_suggested_date,
            null,
            1,
            1,
            true);

    public static final SortStyle BEST_MATCH_DESC = new IdItemDateMapSortStyle(
            "completeness,photos,freshest",
            "completeness,desc",
            R.string.best_match,
            null,
            7,
            0,
            false);

    /* Sort Options */
    public static final SortStyle[] SAVED_LISTINGS_OPTIONS = new SortStyle[]{
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.NUM_PHOTOS_DESC,
		SortStyle.CREATE_DATE_DESC,
		SortStyle.OPEN_HOUSE_DESC,
  		SortStyle.SAVE_DATE_DESC, 
        SortStyle.RATING_DESC
    };
    
    public static final SortStyle[] MLS_ID_SEARCH_OPTIONS = new SortStyle[]{
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.NUM_PHOTOS_DESC,
		SortStyle.CREATE_DATE_DESC,
		SortStyle.OPEN_HOUSE_DESC
    };
    
    public static final SortStyle[] RECENT_LISTINGS_OPTIONS = new SortStyle[]{ 
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.NUM_PHOTOS_DESC,
		SortStyle.CREATE_DATE_DESC,
		SortStyle.OPEN_HOUSE_DESC,
  		SortStyle.VIEW_DATE_DESC
    };
    
    public static final SortStyle[] RADIUS_SEARCH_OPTIONS = new SortStyle[]{ 
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.NUM_PHOTOS_DESC,
		SortStyle.CREATE_DATE_DESC,
		SortStyle.OPEN_HOUSE_DESC,
		SortStyle.CLOSE_TO_ORIGIN_ASC
    };

    /**
     * Rental lists start with BEST_MATCH_DESC and leave out OPEN_HOUSE_DESC, which is flagged
     * for-sale-only.
     */
    public static final SortStyle[] RADIUS_RENTAL_SEARCH_OPTIONS = new SortStyle[]{
            SortStyle.BEST_MATCH_DESC,
            SortStyle.PRICE_DESC,
            SortStyle.PRICE_ASC,
            SortStyle.NUM_PHOTOS_DESC,
            SortStyle.CREATE_DATE_DESC,
            SortStyle.CLOSE_TO_ORIGIN_ASC
    };
    
    /**
     * Sold searches offer only the two price orders, plus distance when searching by radius.
     */
    public static final SortStyle[] RADIUS_SOLD_SEARCH_OPTIONS = new SortStyle[]{ 
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.CLOSE_TO_ORIGIN_ASC
    };
    
    public static final SortStyle[] SOLD_SEARCH_OPTIONS = new SortStyle[]{
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC
    };
    
    public static final SortStyle[] REQUESTED_SHOWING_OPTIONS = new SortStyle[]{ 
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.NUM_PHOTOS_DESC,
		SortStyle.CREATE_DATE_DESC,
		SortStyle.OPEN_HOUSE_DESC,
		SortStyle.REQUEST_DATE_DESC,
    };
    
    public static final SortStyle[] AGENT_SUGGESTED_OPTIONS = new SortStyle[]{ 
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.NUM_PHOTOS_DESC,
		SortStyle.CREATE_DATE_DESC,
		SortStyle.OPEN_HOUSE_DESC,
		SortStyle.SUGGEST_DATE_DESC,
    };
    /* Sort Default */
    public static final SortStyle[] DEFAULT_FOR_SEARCH_OPTIONS = new SortStyle[]{
    	SortStyle.PRICE_DESC,  		
    	SortStyle.PRICE_ASC,
		SortStyle.NUM_PHOTOS_DESC,
		SortStyle.CREATE_DATE_DESC,
		SortStyle.OPEN_HOUSE_DESC
    };

    public static final SortStyle[] DEFAULT_RENTAL_SEARCH_OPTIONS = new SortStyle[]{
            SortStyle.BEST_MATCH_DESC,
            SortStyle.PRICE_DESC,
            SortStyle.PRICE_ASC,
            SortStyle.CREATE_DATE_DESC,
            SortStyle.CLOSE_TO_ORIGIN_ASC
    };

    private String paramValue;
    private int displayStringId;    // Display string id
    private String uriParamValue;   // Value used in the search request uri
    private Comparator<ListingSummary> comparator; // The actual comparator for client side sorting
    private boolean forSaleOnly;
    /**
     * The -1 defaults never survive, since the single constructor assigns both codes.
     */
    private int sortCode = -1;
    private int sortDirectionCode = -1;
    


	/**
	 * Package-private, so new styles come only from this package, as with IdItemDateMapSortStyle.
	 */
	SortStyle(String paramValue, String uriParamValue, int displayStringId, Comparator<ListingSummary> comparator, int sortCode, int sortDirection, boolean forSaleOnly) {
        this.paramValue = paramValue;
        this.displayStringId = displayStringId;
        this.uriParamValue = uriParamValue;
        this.comparator = comparator;
        this.sortCode = sortCode;
        this.sortDirectionCode = sortDirection;
        this.forSaleOnly = forSaleOnly;
    }
    
    public String getParamValue() {
    	return paramValue;
    }
    
    public int getDisplayStringId() {
    	return displayStringId;
    }    

    public String getUriParamValue() {
        return uriParamValue;
    }

    public boolean isForSaleOnly() {
    	return forSaleOnly;
    }
    
    /**
     * Returns the stored comparator whatever searchResults holds; that comparator is null for
     * CLOSE_TO_ORIGIN_ASC and for the three IdItemDateMapSortStyle constants.
     */
    public Comparator<ListingSummary> getComparator(SearchResults searchResults) {
        return comparator;
    }

    /**
     * Static, so one choice is shared by every caller for the life of the process; it is null
     * until setSessionSortStyle is first called.
     */
    private static SortStyle gSessionSortStyle = null;
    public static void setSessionSortStyle(SortStyle sortStyle){

    	gSessionSortStyle = sortStyle;
    }
    public static SortStyle getSessionSortStyle(){

    	return gSessionSortStyle;
    }
    
    public int getSortCode() { return sortCode; }
    public int getSortDirectionCode() { return sortDirectionCode; }    
    
    /**
     * Linear scan with equals, and an empty array gives false. For example,
     * PRICE_ASC.isIn(SOLD_SEARCH_OPTIONS) is true, while
     * CLOSE_TO_ORIGIN_ASC.isIn(SOLD_SEARCH_OPTIONS) is false.
     */
    public boolean isIn(SortStyle[] sortStyleOptions) {
        for (SortStyle sortStyleOption : sortStyleOptions) {
            if (equals(sortStyleOption)) {
                return true;
            }
        }
        return false;
    }

	/**
	 * Combines exactly the fields that equals compares, so equal styles hash alike; 1231 and 1237
	 * are the Boolean.hashCode values for true and false.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((comparator == null) ? 0 : comparator.hashCode());
		result = prime * result + displayStringId;
		result = prime * result + (forSaleOnly ? 1231 : 1237);
		result = prime * result
				+ ((paramValue == null) ? 0 : paramValue.hashCode());
		result = prime * result + sortCode;
		result = prime * result + sortDirectionCode;
		result = prime * result
				+ ((uriParamValue == null) ? 0 : uriParamValue.hashCode());
		return result;
	}

	/**
	 * Requires the exact same class first, then compares every field, including the comparator
	 * through its own equals. Whether two styles holding separate comparator instances match
	 * therefore depends on that comparator class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SortStyle other = (SortStyle) obj;
		if (comparator == null) {
			if (other.comparator != null)
				return false;
		} else if (!comparator.equals(other.comparator))
			return false;
		if (displayStringId != other.displayStringId)
			return false;
		if (forSaleOnly != other.forSaleOnly)
			return false;
		if (paramValue == null) {
			if (other.paramValue != null)
				return false;
		} else if (!paramValue.equals(other.paramValue))
			return false;
		if (sortCode != other.sortCode)
			return false;
		if (sortDirectionCode != other.sortDirectionCode)
			return false;
		if (uriParamValue == null) {
			if (other.uriParamValue != null)
				return false;
		} else if (!uriParamValue.equals(other.uriParamValue))
			return false;
		return true;
	}

}
