package com.belvelix.realtorlib.pointofinterest;

import com.belvelix.realtorlib.view.Polygon;

/**
 * What a point-of-interest search asks for: the area (one point, or a polygon), the page, and the
 * kind of point that getType names. Pages count from 1, as PoiSearchByCriteriaRequestBuilder
 * reads them; the page size starts at FormSearchCriteria's 15.
 */
public abstract class PoiSearchCriteria {
    private int pageNumber = 1;
    private int pageSize = 15;
    private double radius;
    private Polygon searchPolygon;

    public abstract String getType();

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

    /**
     * Around a single search point; 0 leaves the radius to the server.
     */
    public double getRadius() {
        return radius;
    }

    public Polygon getSearchPolygon() {
        return searchPolygon;
    }

    public void setSearchPolygon(Polygon searchPolygon) {
        this.searchPolygon = searchPolygon;
    }

    @Override
    public String toString() {
        return "PoiSearchCriteria [pageNumber=" + pageNumber + ", pageSize=" + pageSize + ", radius=" + radius
                + ", searchPolygon=" + searchPolygon + "]";
    }
}
