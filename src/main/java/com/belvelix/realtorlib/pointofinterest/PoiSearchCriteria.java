package com.belvelix.realtorlib.pointofinterest;

import com.belvelix.realtorlib.view.Polygon;

/**
 * What a point-of-interest search asks for: an area (one point, or a polygon), a radius around a
 * point, and the page of results.
 */
public abstract class PoiSearchCriteria {

    static final int DEFAULT_PAGE_SIZE = 50;

    private Polygon searchPolygon = new Polygon();
    private double radius;
    private int pageNumber = 1;
    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * The kind of point of interest searched for.
     */
    public abstract String getType();

    public Polygon getSearchPolygon() {
        return searchPolygon;
    }

    public void setSearchPolygon(Polygon searchPolygon) {
        this.searchPolygon = searchPolygon;
    }

    /**
     * Used only with a one-point polygon; 0 or less sends none.
     */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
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
        return "PoiSearchCriteria [type=" + getType() + ", searchPolygon=" + searchPolygon + ", radius=" + radius
                + ", pageNumber=" + pageNumber + ", pageSize=" + pageSize + "]";
    }
}
