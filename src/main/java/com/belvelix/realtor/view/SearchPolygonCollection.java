/*
 * Styles PolygonCollection with constant stroke and fill colors and turns sketching on when built.
 * The stroke width is read once in the constructor from the map view's resources. The stroke color
 * and dimension id are the same literals SketchView paints with.
 */
package com.belvelix.realtor.view;

public class SearchPolygonCollection extends PolygonCollection {

    private final float strokeWidth;

    public SearchPolygonCollection(final GoogleMapHelper helper) {
        super(helper);
        setSketching(true);
        // map line width dimension resource
        this.strokeWidth = helper.getMapView().getResources().getDimension(2131296601);
    }

    @Override
    protected int getStrokeColor() {
        return 0xff333333;
    }

    @Override
    protected int getFillColor() {
        return 0x11333333;
    }

    @Override
    protected int getStrokeWidth() {
        // The float width is truncated on each call, so 3.7 becomes 3.
        return (int) strokeWidth;
    }
}
