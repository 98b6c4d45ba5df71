/*
 * Point-of-interest search criteria for schools, reporting the fixed type string "schools" and
 * otherwise behaving as PoiSearchCriteria.
 */
package com.belvelix.realtorlib.pointofinterest;

public class SchoolSearchCriteria extends PoiSearchCriteria {

    @Override
    public String getType() {
        return "schools";
    }

    @Override
    public String toString() {
        return "SchoolSearchCriteria []"
                + " -> " + super.toString()
                ;
    }
}
