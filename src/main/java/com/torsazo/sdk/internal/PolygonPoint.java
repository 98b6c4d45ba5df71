/*
 * Immutable pair of float coordinates with value equality and a hash built from both coordinates.
 */
package com.torsazo.sdk.internal;

public final class PolygonPoint {
    public final float x;
    public final float y;

    public PolygonPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolygonPoint)) {
            return false;
        }
        PolygonPoint other = (PolygonPoint) o;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.x) * 31;
        return Float.hashCode(this.y) + i;
    }

    @Override
    public final String toString() {
        return "PolygonPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
