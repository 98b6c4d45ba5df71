/*
 * Holds a building's descriptive fields, keeping the construction year as text and parsing it on
 * demand.
 */
package com.belvelix.realtor_core.javalib.model.domain.building;

import java.io.Serializable;

public class BuildingDescription implements Serializable {
    public String name;
    public Integer stories;
    public Integer units;
    public String text;
    public String year_built;
    public String type;

    /**
     * Example: "1998" gives 1998, "-5" gives 0, and "n/a" or null gives null.
     */
    public Integer getYearBuilt() {
        if (year_built != null) {
            try {
                int year = Integer.valueOf(year_built);
                return (year < 0 ? 0 : year);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }
}
