/*
 * Shared search settings for school queries: a search polygon that starts empty, a radius, and
 * paging that starts at page 0 with 15 results per page. The values can be changed and read back
 * through getters, and toString writes all four out as text.
 */
package com.belvelix.realtor.school;

import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.view.Polygon;

public abstract class AbstractSchoolSearchCriteria {
    /**
     * Starts as an empty polygon rather than null, so getSearchPolygon returns an object before
     * any setter is called.
     */
    private Polygon searchPolygon = new Polygon();

    /**
     * Only a getter is declared here; the value starts at 0.0.
     */
    private double radius;

    private int pageNumber = 0;

    private int pageSize = 15;

    public Polygon getSearchPolygon() {
        return searchPolygon;
    }
    
    public void setSearchPolygon(Polygon searchPolygon) {
        this.searchPolygon = searchPolygon;
    }

    public double getRadius() {
        return radius;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AbstractSchoolSearchCriteria [searchPolygon=")
               .append(Strings.listToString(searchPolygon))
               .append(", radius=")
    
    .append(radius)
    .append(", pageNumber=")
    .append(pageNumber)
    .append(", pageSize=")
    .append(pageSize)
    .append("]\n");
        return builder.toString();
    }
}
