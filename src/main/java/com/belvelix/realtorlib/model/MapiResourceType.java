package com.belvelix.realtorlib.model;

import com.belvelix.realtorlib.search.SearchCriteria;

/**
 * This enum should parallel ResourceType enum in Mapi-Field.
 */
public enum MapiResourceType
{
    SALE("for_sale"),
    RENTAL("rental"),
    NEW_HOME_PLAN("new_home_plan");
    
    /**
     * Raw value corresponding to MAPI ResourceType enum.
     */
    private String rawValue;

    /**
     * Getter.
     * 
     * @return the rawValue
     */
    public String getRawValue() {
        return rawValue;
    }

    /**
     * Given the raw value, return the MapiResourceType.
     * 
     * @param rawValue String representing the ResourceType enum in mapi field. 
     * @return  MapiResourceType
     */
    static public MapiResourceType fromRawValue(String rawValue) {

        // Defaults to SALE when nothing matches, including null: "RENTAL" gives RENTAL, "foo"
        // gives SALE.
        MapiResourceType result = SALE;

        for (MapiResourceType type : MapiResourceType.values()) {
            if (type.rawValue.equalsIgnoreCase(rawValue)) {
                result = type;
                break;
            }
        }

        return result;
    }

    /**
     * Get the MapiResourceType based on criteria.
     * @param searchCriteria SearchCriteria to be evaluated
     * @return MapiResourceType
     */
    public static MapiResourceType fromSearchCriteria(SearchCriteria searchCriteria) {
        // Only RENTAL or SALE come from here; NEW_HOME_PLAN is never returned.
        return searchCriteria.isRentalSearch() ? RENTAL : SALE;
    }

    private static String gAllRawValues;

    /**
     * Built once and cached: "for_sale,rental,new_home_plan". Concurrent first calls may each
     * build it, producing the same string.
     */
    public static String getAllRawValues()
    {
        if (gAllRawValues == null) {
            StringBuilder builder = null;
            for (MapiResourceType type : values()) {
                // A comma goes only between values, never before the first.
                if (builder == null) {
                    builder = new StringBuilder();
                } else {
                    builder.append(',');
                }
                builder.append(type.getRawValue());
            }
            gAllRawValues = builder.toString();
        }
        return gAllRawValues;
    }

    private MapiResourceType(String rawValue) {
        this.rawValue = rawValue;
    }
}
