/*
 * Holds the form-driven filters for a listing search (location, price, beds, baths, square feet,
 * new-listing flag, paging and sort) and converts them to and from the saved-search service model
 * and the recent-search JSON. Location state lives in a LocationCriteria object that is replaced
 * wholesale when a saved or recent search is applied, so whether the current location is needed is
 * decided only at construction. Save state is held in saveDate and searchId, which afterSave sets
 * and clearIdAndSaveDate resets. Subclasses supply the default sort styles that both restore paths
 * match against.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;
import android.util.Log;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.map.MapBoundaries;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.service.SavedSearchesService;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Parsers;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@SuppressLint("FieldGetter")
public abstract class FormSearchCriteria extends SearchCriteria implements
		SearchCriteria.Paginatable, SearchCriteria.RequestBuilderProvider {
	private static final long serialVersionUID = 1L;
	/**
	 * These prefixes are resolved from string resources once, when the class is initialized;
	 * getFormattedDescription adds them and getSearchableDescription strips them, so both must use
	 * the same constants.
	 */
	private static final String NEAR = ctxt.getString(R.string.near_prefix)
			+ " ";
	private static final String AREA_IN = ctxt.getString(R.string.area_in_prefix) + " ";
	private static final String AREA_FOR = ctxt.getString(R.string.area_for_prefix) + " ";
	private static final String MLS_ID_NUM = ctxt.getString(R.string.mlsid_prefix) + " ";

	/** {@link #maxPrice} value that indicates no limit on the maximum price for a listing. */
	private static final int NO_LIMIT_MAX_PRICE = 10000000;
	/**
	 * Public constant not read anywhere in this class.
	 */
	public static final int OPEN_HOUSE = 2;
	/**
	 * Same text that toRecentSearchJson writes under "NewHomesActivity" and applyRecentSearchJson
	 * compares against, although both use the literal rather than this constant.
	 */
	public static final String SEARCH_NEW_HOME_MARKER = "last14days";

	/** Identifies the specific saved search associated with this object, if any. */
	private String searchId;
	/**
	 * Set only through setGeoSearch or from recent-search JSON; it makes isMapSearch true even
	 * when the location is not a drawn area.
	 */
	private boolean isGeoSearch = false;
	/**
	 * Paging state starts at page 0 with 15 results per page; equals and hashCode include both
	 * values, but quasiEquals does not.
	 */
	private int pageNumber = 0;
	private int pageSize = 15;
	private SearchDialogLocationSuggestion mSelectedSuggestion = null;
	
	protected boolean picketedupFromSuggestion = false;

	/**
	 * Its concrete class records whether the current location is needed; see
	 * isCurrentLocationNeeded.
	 */
	private LocationCriteria locationCriteria;  
	
	private int minPrice;
	private int maxPrice;
	private int minBeds;
	private int maxBeds;
	private float minBaths;
	private float maxBaths;
	private int listingSquareFeet;
	private boolean newListing;

	/** Identifies the date (in PDT) when this search was last saved. If <code>null</code>, this
	 * object has not been saved. */
	private Date saveDate;
    
	/**
	 * When currentLocationNeeded is true, the marker subclass is installed;
	 * isCurrentLocationNeeded later tests for it with instanceof, so the flag is not stored
	 * anywhere else.
	 */
	public FormSearchCriteria(SortStyle[] sortStyleOptions,
			SortStyle selectedSortStyle, int headerPrefixId,
			int loadDescriptionId, boolean currentLocationNeeded) {
		super(sortStyleOptions, selectedSortStyle, headerPrefixId,
				loadDescriptionId);
		if (currentLocationNeeded) {
			locationCriteria = new NeedGpsServiceLocationCriteria();
		} else {
			locationCriteria = new LocationCriteria();
		}
	}
    
    public void setSelectedSuggestion(SearchDialogLocationSuggestion selected){
    	mSelectedSuggestion = selected;
    }
    
    public SearchDialogLocationSuggestion getSelectedSuggestion(){
    	return mSelectedSuggestion;
    }

    public void setSearchId(String id) {
        searchId = id;
    }
	
	public void setGeoSearch(boolean isGeoSearch) {
		this.isGeoSearch = isGeoSearch;
	}

	public String getSearchId() {
		return searchId;
	}
    
	/**
	 * Location accessors delegate to locationCriteria, so calling setLocationCriteria or applying
	 * a search discards values set here earlier.
	 */
	public void setLatLong(LatLong latLong) {
		locationCriteria.setLatLong(latLong);
	}

	public LatLong getLatLong() {
		return locationCriteria.getLatLong();
	}
    
	public void setPostalCode(String postalCode) {
		locationCriteria.setPostalCode(postalCode);
	}

	public String getPostalCode() {
		return locationCriteria.getPostalCode();
	}
    
	public void setRadius(double radius) {
		getLocationCriteria().setRadius(radius);
	}

	public double getRadius() {
		return getLocationCriteria().getRadius();
	}

	@Override
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}

	@Override
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	@Override
	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public boolean isSavable() {
	    return true;
	}
    
    @Override
    public boolean isSaved() {
        return saveDate != null;
    }
    
    @Override
    public boolean isIdSearch() {
    	return false;
    }
    
    public SearchMethod getSearchMethod() {
    	return locationCriteria.getSearchMethod();
    }

	/**
	 * Returns a more detailed description than {@link #getDescription()}, adding location details
	 * and the search method.
	 */
	@Override
	public String getDetailedDescription() {
		// A null description becomes an empty string first, so the appended suffix never follows
		// the text "null".
		String description = Strings.emptyIfNull(getDescription());
        SearchMethod method = getSearchMethod();
		if (method != null) {
            // Example: a RADIUS search described "Downtown" with a coordinate gives "Downtown
            // (<latlong>) (radius)"; an MLSID search drops the description, uses the MLS id, and
            // adds " (mlsid)".
            switch (method) {
            case RADIUS:
                if (getLatLong() != null) {
                    description += " (" + getLatLong() + ")";
                }
              break;
            case MLSID:
                description = getMlsId();
                break;
            default:
            }
			// The suffix is lowercased with Locale.US so that the enum name is stable under any
			// device locale.
			description = (description + " (" + method.name().toLowerCase(Locale.US) + ")").trim();
		}
		return description;
	}
	
	/** Indicates if the search is defined by map boundaries. */
	@Override
	public boolean isMapSearch() {
	    return locationCriteria.isDrawnSearch() || isGeoSearch();
	}
	
	/** Indicates if the search is a geographic search. */
	@Override
	public boolean isGeoSearch() {
        return isGeoSearch;
    }
	
	@Override
	public boolean isCurrentLocationNeeded() {
		// True only for the marker subclass chosen in the constructor; a criteria installed by
		// setLocationCriteria or by applying a saved or recent search is a plain LocationCriteria,
		// so this becomes false.
		return locationCriteria instanceof NeedGpsServiceLocationCriteria;
	}

    @Override
    public LatLong getSearchCenter() {
        return getLatLong();
    }
    
    @Override
    public String getSearchFormattedAddress() {
        return locationCriteria.getFormattedAddress();
    }
    
    /** Sets the location criteria. */
    public void setLocationCriteria(LocationCriteria locationCriteria) {
        this.locationCriteria = locationCriteria;
    }
    
    public LocationCriteria getLocationCriteria() {
        return locationCriteria;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public boolean isInfiniteMaxPrice() {
        // Both 0, which is the parse default when no maximum was given, and the sentinel
        // 10,000,000 mean no upper price bound.
        return maxPrice == 0 || maxPrice == NO_LIMIT_MAX_PRICE;
    }
    
    public void setMinBeds(int minBeds) {
        this.minBeds = minBeds;
    }

    public int getMinBeds() {
        return minBeds;
    }

    public void setMaxBeds(int maxBeds) {
        this.maxBeds = maxBeds;
    }

    public int getMaxBeds() {
        return maxBeds;
    }

    public void setListingSquareFeet(int listingSquareFeet) {
        this.listingSquareFeet = listingSquareFeet;
    }

    public int getListingSquareFeet() {
        return listingSquareFeet;
    }

    public void setMinBaths(float minBaths) {
        this.minBaths = minBaths;
    }

    public float getMinBaths() {
        return minBaths;
    }
    
    public void setMaxBaths(float maxBaths) {
        this.maxBaths = maxBaths;
    }

    public float getMaxBaths() {
        return maxBaths;
    }

    public String getMlsId() {
        return locationCriteria.getMlsid();
    }
    
    public void setMlsId(String mlsId) {
        locationCriteria.setMlsid(mlsId);
    }
    
    @Override
    public String getFormattedDescription() {
        String desc;
        // MLS searches show the id with its prefix. Other searches show the placeholder when the
        // description is blank. Unsaved searches get the header prefix, or the area prefix for a
        // polygon search with map view criteria. Saved searches keep their stored title as is.
        if (SearchMethod.MLSID.equals(getSearchMethod())) {
            desc = MLS_ID_NUM + getMlsId();
        } else {
            desc = getDescription();
            if (Strings.isEmptyOrWhiteSpace(desc)) {
                desc = SEARCHING_TEXT;
            } else if (!isSaved()) {
                if (! Strings.isEmptyOrWhiteSpace(getHeaderPrefix())) {
                    desc = getHeaderPrefix() + " " + desc;
                } else if (locationCriteria.isPolygonSearch() && locationCriteria.getMapViewCriteria() != null) {
                    desc = AREA_IN + desc;
                }
            }
        }
        return desc;
    }
    
    @Override
    public String getSearchableDescription() {
        // Strips at most one known leading prefix, then a trailing parenthesised suffix. For
        // example, the NEAR prefix followed by "Elm St (radius)" becomes "Elm St ", and the space
        // before "(" is kept.
        String desc = getDescription();
        if (! Strings.isEmptyOrWhiteSpace(desc)) {
            if (desc.startsWith(NEAR)) {
                desc = desc.substring(NEAR.length());
            } else if (desc.startsWith(AREA_IN)) {
                desc = desc.substring(AREA_IN.length());
            } else if (desc.startsWith(AREA_FOR)) {
                desc = desc.substring(AREA_FOR.length());
            } else if (desc.startsWith(MLS_ID_NUM)) {
                desc = desc.substring(MLS_ID_NUM.length());
            }
            // The suffix is cut only when the text ends with ")" and contains "("; the cut happens
            // at the last "(" so earlier parentheses stay.
            if (desc.endsWith(")")) {
                int inx = desc.lastIndexOf("(");
                if (inx != -1) {
                    desc = desc.substring(0, inx);
                }
            }
        }
        return desc;
    }
    
    String generateSavedDescription(int saveAttemptCounter) {
        // Counter 0 gives the formatted description unchanged; counter 2 gives "<formatted> (2)",
        // which separates repeated save attempts under the same title.
        return saveAttemptCounter > 0 ? getFormattedDescription() + " (" + saveAttemptCounter + ")"
                : getFormattedDescription();
    }
    
    /** Sets description and save date of a search that has been saved. */
    static void afterSave(FormSearchCriteria criteria, Date saveDate, String savedDescription) {
        // Static counterpart of the instance afterSave below; both set the description before the
        // save date.
        criteria.setDescription(savedDescription);
        criteria.setSaveDate(saveDate);
    }

    public boolean isNewListing() {
        return newListing;
    }

    public void setNewListing(boolean flag) {
        this.newListing = flag;
    }

    public void applySavedSearch(SavedSearchesService.SavedSearch savedSearch) {
        searchId = savedSearch.id;
        setDescription(savedSearch.search_title);
        
        // A fresh plain LocationCriteria replaces the current one, which also clears any
        // current-location requirement.
        locationCriteria = new LocationCriteria();
        locationCriteria.applySavedSearch(savedSearch);
        SavedSearchesService.Query query = savedSearch.query;
        // newListing depends only on whether listed_date_min is present; its value is not read.
        if (Strings.isNonEmpty(query.listed_date_min)) {
        	newListing = true;
        } else {
        	newListing = false;
        }
    	
        // Fields are assigned in order. If one parse throws IllegalArgumentException, the fields
        // after it keep their previous values and the rest of the method still runs.
        try {
            minPrice = Parsers.toInt(query.price_min, 0);
            maxPrice = Parsers.toInt(query.price_max, 0);
            minBeds = Parsers.toInt(query.beds_min, 0);
            maxBeds = Parsers.toInt(query.beds_max, 0);
            minBaths = Parsers.toFloat(query.baths_min, 0.0f);
            maxBaths = Parsers.toFloat(query.baths_max, 0.0f);
            listingSquareFeet = Parsers.toInt(query.sqft_min, 0);
        } catch (IllegalArgumentException e) {
            // Parse errors are only logged; the search can still be applied.
            onRecoverableException(e);
        }

        // A missing or empty created_date leaves the search unsaved (saveDate null).
        saveDate = Strings.isNonEmpty(savedSearch.created_date) ? Dates.parseInPdt(savedSearch.created_date) : null;

        SortStyle[] defaultSortStyles = getDefaultSortStyles();
        // The sort is matched case-insensitively against each default style's parameter value. On
        // the first match the default options and that style are installed and the method returns;
        // with no match, the current sort options and selection are kept.
        if (Strings.isNonEmpty(query.sort)) {
            for (SortStyle ss : defaultSortStyles) {
			    if (query.sort.equalsIgnoreCase(ss.getParamValue())) {
			    	setSortStyleOptions(defaultSortStyles);
			        setSortStyle(ss);
			        return;
			    }
			}
        }
        
    }

	/**
	 * Supplies the sort styles that saved and recent searches are matched against and that replace
	 * radius options outside radius searches.
	 */
	protected abstract SortStyle[] getDefaultSortStyles(); 
    
	/**
	 * Logs at error level with the saved search id, so a failed parse can be traced to a saved
	 * search without stopping the apply.
	 */
	private void onRecoverableException(Exception e) {
		String msg = "14" + ":saved search ID:" + this.searchId;
		Log.e(LOG_TAG, msg, e);
	}

    /** Identifies the date that this object was last saved. If <code>null</code>, this object 
     * has not been saved. */
	public void setSaveDate(Date saveDate) {
		this.saveDate = saveDate;
	}

	/** Gets the date that this object was last saved. If <code>null</code>, this object has not been saved. */
	public Date getSaveDate() {
		return saveDate;
	}

	/**
	 * Clears the saved search ID and the save date.
	 */
    public void clearIdAndSaveDate() {
		// Clearing both makes isSaved false and removes the link to the server-side saved search,
		// while keeping the filters.
		setSearchId(null);
		setSaveDate(null);
	}

    @Override
    public boolean isMlsIdSearch() {
    	return SearchMethod.MLSID.equals(getSearchMethod());
    }

	@Override
    public SortStyle[] getSortStyleOptions() {
	   // This getter can change state: outside a radius search, a radius option set is swapped for
	   // the defaults before it is returned.
	   if (getSearchMethod() != SearchMethod.RADIUS) {
	       removeRadiusSortOptions();
	   }
	    return super.getSortStyleOptions();
	}
	
	private void removeRadiusSortOptions() {
        // Only an exact match with the radius option array triggers the swap. A selected
        // CLOSE_TO_ORIGIN_ASC sort is then changed to PRICE_DESC, so the selection stays valid
        // outside a radius search.
        if (Arrays.equals(mSortStyleOptions, SortStyle.RADIUS_SEARCH_OPTIONS)) {
            setSortStyleOptions(getDefaultSortStyles());
            if (getSelectedSortStyle().equals(SortStyle.CLOSE_TO_ORIGIN_ASC)) {
                setSortStyle(SortStyle.PRICE_DESC);
            }
        }
	}
	
    @Override
    /** Computes boundaries for a drawn search. */
    MapBoundaries computeMapBoundaries(SearchResults searchResults, double paddingRatio) {
        // A drawn search frames the map on its own shape with the given padding and ignores the
        // results; any other search uses the superclass computation from the results.
        return locationCriteria.isDrawnSearch()
                    ? locationCriteria.computeMapBoundaries(paddingRatio)
                    : super.computeMapBoundaries(searchResults, paddingRatio);
    }

    @Override
    public StrictJsonObject toRecentSearchJson() throws JsonException {
        StrictJsonObject json = new StrictJsonObject();

        // Keys written here are the ones applyRecentSearchJson reads back, so renaming one on
        // either side breaks restoring recent searches.
        json.put("locationcriteria", locationCriteria.toRecentSearchJson());
        json.put("headerprefix", getHeaderPrefix());
        json.put("isgeosearch", isGeoSearch);
        json.put("searchid", searchId);
        json.put("description", getDescription());
        json.putOpt("minprice", minPrice);
        json.putOpt("maxprice", maxPrice);
        json.putOpt("minbeds", minBeds);
        json.putOpt("maxbeds", maxBeds);
        json.putOpt("minbaths", minBaths);
        json.putOpt("maxbaths", maxBaths);
        json.putOpt("sqft", listingSquareFeet);
        // The save date is written only when the search has been saved; on restore, a missing key
        // leaves saveDate unchanged.
        if (saveDate != null) {
            json.put("savedate", Dates.asLocalString(saveDate));
        }

        // Requires a selected sort style. It is stored as a numeric code and direction, which the
        // restore path matches against the default styles.
        json.put("sortby", getSelectedSortStyle().getSortCode());
        json.put("sortdirection", getSelectedSortStyle().getSortDirectionCode());
        
        if (isNewListing()) {
        	json.put("NewHomesActivity", "last14days");
        }
        
        RecentSearches.SearchStatistics statistics = getSearchStatistics();
        if (statistics != null) {
            json.put("statistics", statistics.toStrictJsonObject());
        }
    
        return json;
    }

    @Override
    public void applyRecentSearchJson(StrictJsonObject jsonObject) throws JsonException {
        // A new plain LocationCriteria is built from the required "locationcriteria" object before
        // anything else is applied.
        LocationCriteria _locationCriteria = new LocationCriteria();
    	_locationCriteria.applyRecentSearchJson(jsonObject.getJsonObject("locationcriteria"));
        setLocationCriteria(_locationCriteria);
    	setHeaderPrefix(jsonObject.optString("headerprefix", null));
    	setGeoSearch(jsonObject.optBoolean("isgeosearch"));
    	setNewListing("last14days".equals(jsonObject.optString("NewHomesActivity")));
    	
    	// A non-zero numeric "savedsearchid" takes priority and is turned into a string; for
    	// example, 42 becomes "42". Otherwise the string "searchid" is used.
    	int id = jsonObject.optInt("savedsearchid");
    	if (id == 0) {
        	setSearchId(jsonObject.optString("searchid"));
    	} else {
        	setSearchId("" + id);
    	}
    	setDescription(jsonObject.optString("description", null));

        setMinPrice(jsonObject.optInt("minprice"));
        setMaxPrice(jsonObject.optInt("maxprice"));
        // When a single "beds" key is present, only the minimum is set from it and maxBeds is left
        // as it was; the same holds for "baths". Otherwise both the min and max keys are read.
        if (jsonObject.has("beds")) {
            setMinBeds(jsonObject.optInt("beds"));
        } else {
            setMinBeds(jsonObject.optInt("minbeds"));
            setMaxBeds(jsonObject.optInt("maxbeds"));
        }
        if (jsonObject.has("baths")) {
            setMinBaths((float) jsonObject.optDouble("baths", 0d));
        } else {
            setMinBaths((float) jsonObject.optDouble("minbaths", 0d));
            setMaxBaths((float) jsonObject.optDouble("maxbaths", 0d));
        }
        setListingSquareFeet(jsonObject.optInt("sqft"));
        String saveDateStr = jsonObject.optString("savedate");
        if (! Strings.isEmptyOrWhiteSpace(saveDateStr)) {
            setSaveDate(Dates.parseInPdt(saveDateStr));
        }

        // Both code and direction must be present, with -1 marking absence. The first default
        // style matching both replaces the options and selection; with no match, the current sort
        // is kept.
        int sortCode = jsonObject.optInt("sortby", -1);
        int sortDir = jsonObject.optInt("sortdirection", -1);
        SortStyle[] defaultSortStyles = getDefaultSortStyles();
        if (sortCode != -1 && sortDir != -1) {
            for (SortStyle ss : defaultSortStyles) {
                if (ss.getSortCode() == sortCode && ss.getSortDirectionCode() == sortDir) {
                	setSortStyleOptions(defaultSortStyles);
                    setSortStyle(ss);
                    break;
                }
            }
        }

        StrictJsonObject statJson = jsonObject.optJsonObject("statistics");
        // Without stored statistics, new statistics are created from the current time, so a
        // restored search always has statistics.
        if (statJson == null) {
            Date timeNow = new Date();
            setSearchStatistics(new RecentSearches.SearchStatistics(timeNow, timeNow, 1, 0));
        } else {
            setSearchStatistics(RecentSearches.SearchStatistics.valueOf(statJson.toString()));
        }
    }

    /**
	 * Compares form search criteria based on their content.
	 * Does not consider subclass members.
	 * 
	 * @param o
	 *            The object to compare.
	 * @return True if equals.
	 */
    @Override
	public boolean quasiEquals(Object o) {
		if (this == o)
			return true;
		// Requires the same runtime class, so two different subclasses never compare equal, even
		// with identical filters.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.quasiEquals(o))
			return false;

		FormSearchCriteria that = (FormSearchCriteria) o;

		// Compares only the filter content: price, square feet, baths, beds, the new-listing flag
		// and location. The search id, save date, paging and geo flag are ignored, unlike in
		// equals.
		if (listingSquareFeet != that.listingSquareFeet)
			return false;
		if (maxPrice != that.maxPrice)
			return false;
		if (minPrice != that.minPrice)
			return false;

		// Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
		// matches floatToIntBits in equals.
		if (Float.compare(that.minBaths, minBaths) != 0)
			return false;
		if (Float.compare(that.maxBaths, maxBaths) != 0)
			return false;

		if (minBeds != that.minBeds)
			return false;
		if (maxBeds != that.maxBeds)
			return false;

		if(newListing != that.newListing)
			return false;
		
		if (locationCriteria != null ? !locationCriteria.quasiEquals(that.locationCriteria)
				: that.locationCriteria != null)
			return false;
		
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The superclass check runs before the class check, so a null obj is handled by
		// super.equals.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		FormSearchCriteria other = (FormSearchCriteria) obj;
		if (searchId == null) {
			if (other.searchId != null)
				return false;
		} else if (!searchId.equals(other.searchId))
			return false;
		if (isGeoSearch != other.isGeoSearch)
			return false;
		if (newListing != other.newListing)
			return false;
		if (listingSquareFeet != other.listingSquareFeet)
			return false;
		if (locationCriteria == null) {
			if (other.locationCriteria != null)
				return false;
		} else if (!locationCriteria.equals(other.locationCriteria))
			return false;
		if (maxPrice != other.maxPrice)
			return false;
		if (minPrice != other.minPrice)
			return false;
		if (Float.floatToIntBits(minBaths) != Float
				.floatToIntBits(other.minBaths))
			return false;
		if (Float.floatToIntBits(maxBaths) != Float
				.floatToIntBits(other.maxBaths))
			return false;
		if (minBeds != other.minBeds)
			return false;
		if (maxBeds != other.maxBeds)
			return false;
		// Paging and save state are part of equality here, so the same filters on different pages
		// are not equal.
		if (pageNumber != other.pageNumber)
			return false;
		if (pageSize != other.pageSize)
			return false;
		if (saveDate == null) {
			if (other.saveDate != null)
				return false;
		} else if (!saveDate.equals(other.saveDate))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Hashes exactly the fields equals compares, which keeps the two consistent; 1231 and 1237
		// are the values Boolean.hashCode uses for true and false.
		int result = super.hashCode();
		result = prime * result + ((searchId == null) ? 0 : searchId.hashCode());
		result = prime * result + (isGeoSearch ? 1231 : 1237);
		result = prime * result + (newListing ? 1231 : 1237);
		result = prime * result + listingSquareFeet;
		result = prime * result 
				+ ((locationCriteria == null) ? 0 : locationCriteria.hashCode());
		result = prime * result + maxPrice;
		result = prime * result + minPrice;
		result = prime * result + Float.floatToIntBits(minBaths);
		result = prime * result + Float.floatToIntBits(maxBaths);
		result = prime * result + minBeds;
		result = prime * result + maxBeds;
		result = prime * result + pageNumber;
		result = prime * result + pageSize;
		result = prime * result + ((saveDate == null) ? 0 : saveDate.hashCode());
		return result;
	}
    
    /**
     * Updates the search criteria to have the description and date for the saved search.
     */
    public void afterSave(Date saveDate, String description) {
        // Same effect as the static afterSave, called on the instance.
        setDescription(description);
        setSaveDate(saveDate);
    }
    
	/**
	 * Subclass for differentiating when GPS service is required and when it isn't.
	 */
    private static class NeedGpsServiceLocationCriteria extends LocationCriteria {
        private static final long serialVersionUID = 1L;

        public NeedGpsServiceLocationCriteria() {
        }
    }
}
