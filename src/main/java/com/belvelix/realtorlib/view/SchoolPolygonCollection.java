/*
 * Map polygon collection for school boundaries that tags each added polygon list with an id
 * string, so callers can ask whether that id's polygons are already shown. The one-argument add
 * and remove throw, which keeps the id list in step with the polygons; fill is on, and colors and
 * stroke width come from the overridden hooks.
 */
package com.belvelix.realtorlib.view;

import java.util.ArrayList;
import java.util.List;

public class SchoolPolygonCollection extends PolygonCollection {
    private static final int SOLID_ORANGE = 0xFFDD5800;
    private static final int TRANSPARENT_ORANGE = 0x40C9AA7E;
    private static final int SHADOW_COLOR = 0xFF808080;
    private static final int THIN_STROKE_WIDTH = 4;

    /**
     * A list, not a set: adding one id twice keeps two entries, and each removePolygonList drops
     * only one, so containUuid stays true until every copy is gone.
     */
    private List<String> uuidList = new ArrayList<String>();

    public SchoolPolygonCollection(GoogleMapHelper mapView) {
        super(mapView);
        setFillVisible(true);
    }

    @Override
    public void clearPolygonList() {
        // Ids are cleared together with the polygons so containUuid reports false for all of them
        // afterwards.
        uuidList.clear();
        super.clearPolygonList();
    }

    @Override
    public void addPolygonList(List<Polygon> polygonList) {
        // A call through the PolygonCollection type with a bare list fails here at run time
        // instead of adding polygons with no id.
        throw new IllegalAccessError("use addPolygonList(String uuId, List<Polygon> list) instead.");
    }

    public void addPolygonList(String uuId, List<Polygon> polygonList) {
        uuidList.add(uuId);
        super.addPolygonList(polygonList);
    }

    @Override
    public void removePolygonList(List<Polygon> polygonList) {
        throw new IllegalAccessError("use removePolygonList(String uuId, List<Polygon> list) instead.");
    }

    public void removePolygonList(String uuId, List<Polygon> polygonList) {
        uuidList.remove(uuId);
        super.removePolygonList(polygonList);
    }

    public boolean containUuid(String uuId) {
        return uuidList.contains(uuId);
    }

    @Override
    protected int getSolidColor() {
        return SchoolPolygonCollection.SOLID_ORANGE;
    }

    @Override
    protected int getTransparentColor() {
        return SchoolPolygonCollection.TRANSPARENT_ORANGE;
    }

    @Override
    protected int getShadowColor() {
        return SchoolPolygonCollection.SHADOW_COLOR;
    }

    @Override
    protected int getStrokeWidth() {
        return THIN_STROKE_WIDTH;
    }
}
