/*
 * Gives PolygonCollection a fixed style, with constant stroke and fill colors and a stroke width
 * of 4, and turns sketching on when built. The clearAll and setPolygons overrides only call the
 * base methods.
 */
package com.belvelix.realtor.view;

import java.util.List;

public class SchoolPolygonCollection extends PolygonCollection {

    public SchoolPolygonCollection(final GoogleMapHelper helper) {
        super(helper);
        setSketching(true);
    }

    @Override
    public void clearAll() {
        super.clearAll();
    }

    @Override
    public void setPolygons(List<Polygon> polygons) {
        super.setPolygons(polygons);
    }

    @Override
    protected int getStrokeColor() {
        return 0xFFDD5800;
    }

    @Override
    protected int getStrokeWidth() {
        return 4;
    }

    @Override
    protected int getFillColor() {
        return 0x40C9AA7E;
    }
}
