/*
 * Describes each result sort option by a URI parameter value, a display string resource, an
 * optional local comparator and two integer codes. Fixed instances are grouped into option arrays,
 * one per kind of search, and isIn checks membership by value. equals and hashCode compare all
 * five fields, so copies (for example after serialization) still match the constants. A static
 * field holds one process-wide SortStyle that is set and read through static accessors.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.R;

import java.io.Serializable;
import java.util.Comparator;

public class SortStyle implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only the save-date and view-date styles carry a comparator; every other style passes null.
     */
    public static final SortStyle PRICE_DESC = new SortStyle("price,desc", R.string.price_high_to_low,
            null, 1, 1);

    public static final SortStyle PRICE_ASC = new SortStyle("price,asc", R.string.price_low_to_high, null, 1, 0);

    public static final SortStyle NUM_PHOTOS_DESC = new SortStyle("numberofphotos,desc",
            R.string.number_of_photo, null, 2, 1);

    public static final SortStyle CREATE_DATE_DESC = new SortStyle("createdate,desc",
            R.string.days_on_site, null, 1, 1);

    public static final SortStyle OPEN_HOUSE_ASC = new SortStyle("openhouse,asc", R.string.next_open_house,
            null, 6, 0);

    public static final SortStyle CLOSE_TO_ORIGIN_ASC = new SortStyle("distance,asc",
            R.string.distance_from_origin, null, 1, 1);

    /**
     * Shares its URI value and both codes with PRICE_DESC; equals still tells them apart by
     * display string id and comparator.
     */
    public static final SortStyle SAVE_DATE_DESC = new SortStyle("price,desc",
            R.string.save_date, new ListingSummarySaveDateComparator(), 1, 1);

    public static final SortStyle VIEW_DATE_DESC = new SortStyle("price,desc",
            R.string.view_date, new ListingSummaryViewDateComparator(), 1, 1);

    /**
     * The four arrays share the first five entries and differ only in the last: saved listings add
     * save date, recent listings add view date, radius searches add distance, and the default list
     * stops at five.
     */
    public static final SortStyle[] SAVED_LISTINGS_OPTIONS = { PRICE_DESC, PRICE_ASC,
            NUM_PHOTOS_DESC, CREATE_DATE_DESC, OPEN_HOUSE_ASC, SAVE_DATE_DESC };

    public static final SortStyle[] RECENT_LISTINGS_OPTIONS = { PRICE_DESC, PRICE_ASC,
            NUM_PHOTOS_DESC, CREATE_DATE_DESC, OPEN_HOUSE_ASC, VIEW_DATE_DESC };

    public static final SortStyle[] RADIUS_SEARCH_OPTIONS = { PRICE_DESC, PRICE_ASC, NUM_PHOTOS_DESC,
            CREATE_DATE_DESC, OPEN_HOUSE_ASC, CLOSE_TO_ORIGIN_ASC };

    public static final SortStyle[] DEFAULT_FOR_SEARCH_OPTIONS = { PRICE_DESC, PRICE_ASC, NUM_PHOTOS_DESC,
            CREATE_DATE_DESC, OPEN_HOUSE_ASC };

    /**
     * Static, so one value is shared by all callers in the process; it is null until set.
     */
    private static SortStyle gSessionSortStyle = null;

    public static void setSessionSortStyle(SortStyle sessionSortStyle) {
        gSessionSortStyle = sessionSortStyle;
    }

    public static SortStyle getSessionSortStyle() {
        return gSessionSortStyle;
    }

    private int displayStringId;

    private String uriParamValue;

    private Comparator<ListingSummary> comparator;

    /**
     * The -1 defaults are always overwritten, since the only constructor assigns both codes.
     */
    private int sortCode = -1;

    private int sortDirectionCode = -1;

    /**
     * The constructor is private, so new styles can only be declared inside this class.
     */
    private SortStyle(String uriParamValue, int displayStringId, Comparator<ListingSummary> comparator,
            int aSortCode, int aSortDirectionCode) {
        super();
        this.displayStringId = displayStringId;
        this.uriParamValue = uriParamValue;
        this.comparator = comparator;
        sortCode = aSortCode;
        sortDirectionCode = aSortDirectionCode;
    }

    public int getDisplayStringId() {
        return displayStringId;
    }

    public String getUriParamValue() {
        return uriParamValue;
    }

    public Comparator<ListingSummary> getComparator() {
        return comparator;
    }

    public int getSortCode() {
        return sortCode;
    }

    public int getSortDirectionCode() {
        return sortDirectionCode;
    }

    /**
     * Linear scan using equals; an empty array gives false, and a null array throws
     * NullPointerException in the for-each.
     */
    public boolean isIn(SortStyle[] options) {
        for (SortStyle option : options) {
            if (this.equals(option)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SortStyle other = (SortStyle) obj;
        // Comparators are compared with their own equals, so the result depends on how the
        // comparator classes define equality.
        if (comparator == null) {
            if (other.comparator != null) {
                return false;
            }
        } else if (!comparator.equals(other.comparator)) {
            return false;
        }
        if (displayStringId != other.displayStringId) {
            return false;
        }
        if (sortCode != other.sortCode) {
            return false;
        }
        if (sortDirectionCode != other.sortDirectionCode) {
            return false;
        }
        if (uriParamValue == null) {
            if (other.uriParamValue != null) {
                return false;
            }
        } else if (!uriParamValue.equals(other.uriParamValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the same five fields that equals compares, so equal styles always have equal
        // hash codes.
        result = prime * result + ((comparator == null) ? 0 : comparator.hashCode());
        result = prime * result + displayStringId;
        result = prime * result + sortCode;
        result = prime * result + sortDirectionCode;
        result = prime * result + ((uriParamValue == null) ? 0 : uriParamValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints sortCode and sortDirectionCode under the labels serverCode and serverDirection.
        return "SortStyle [uriParamValue=" + uriParamValue + ", displayStringId=" + displayStringId
                + ", serverCode=" + sortCode + ", serverDirection=" + sortDirectionCode + ", comparator="
                + comparator + "]";
    }

}
