/*
 * Axis-aligned box between two corner points, with a point-inside test and a join. contains sorts
 * the corner coordinates itself, so it works whichever way the corners are placed.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import java.io.Serializable;

public class LatLngBounds implements Serializable {
    public final LatLong topLeft;
    public final LatLong bottomRight;

    public LatLngBounds(LatLong topLeft, LatLong bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * The result spans from a's top-left to b's bottom-right; a's bottom-right and b's top-left
     * are dropped. Neither argument may be null.
     */
    public static LatLngBounds join(final LatLngBounds a, final LatLngBounds b) {
        return new LatLngBounds(a.topLeft, b.bottomRight);
    }

    public boolean contains(LatLong pos) {

        double top = Math.max(topLeft.getLatitude(), bottomRight.getLatitude());
        double bottom = Math.min(topLeft.getLatitude(), bottomRight.getLatitude());
        double right = Math.max(topLeft.getLongitude(), bottomRight.getLongitude());
        double left = Math.min(topLeft.getLongitude(), bottomRight.getLongitude());

        // Edges are exclusive: a point whose latitude equals top, or whose longitude equals left,
        // counts as outside.
        return pos.getLatitude() > bottom && pos.getLatitude() < top && (pos.getLongitude() > left && pos.getLongitude() < right);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LatLngBounds that = (LatLngBounds) o;

        if (topLeft != null ? !topLeft.equals(that.topLeft) : that.topLeft != null) return false;
        return bottomRight != null ? bottomRight.equals(that.bottomRight) : that.bottomRight == null;

    }

    public LatLong getBottomRight() {
        return bottomRight;
    }

    public LatLong getTopLeft() {
        return topLeft;
    }

    @Override
    public int hashCode() {
        int result = topLeft != null ? topLeft.hashCode() : 0;
        result = 31 * result + (bottomRight != null ? bottomRight.hashCode() : 0);
        return result;
    }
}
