package com.belvelix.realtor_core.javalib.model;

/**
 * The sort choices of a search or a listings list. paramValue is the sort a search request and a
 * saved search carry (e.g. "price,desc").
 */
public enum SortStyle implements FilterStyle {
    RELEVANCE("relevance"),
    BEST_MATCH_DESC("bestmatch"),
    PRICE_DESC("price,desc"),
    PRICE_ASC("price,asc"),
    CREATE_DATE_DESC("createdate,desc"),
    NUM_PHOTOS_DESC("numberofphotos,desc"),
    OPEN_HOUSE_DESC("openhouse,asc"),
    PRICE_REDUCED_DATE("pricereduced,desc"),
    LARGEST_SQFT("sqft,desc"),
    CLOSE_TO_ORIGIN_ASC("distance,asc"),
    SAVE_DATE_DESC("save_date,desc"),
    VIEW_DATE_DESC("view_date,desc"),
    CONTACTED_DATE_DESC("contacted_date,desc");

    private final String paramValue;

    SortStyle(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamValue() {
        return paramValue;
    }

    /** True when this style is one of the options; a null array holds none. */
    public boolean isIn(SortStyle[] options) {
        if (options != null) {
            for (SortStyle option : options) {
                if (option == this) {
                    return true;
                }
            }
        }
        return false;
    }
}
