/*
 * Immutable z, x, y integer triple with field-by-field equality, a hash built from the same fields
 * in z, x, y order, and a slash-separated path form produced by withPrefix.
 */
package com.torsazo.sdk.internal;

public final class ShapeKey {
    public final int z;
    public final int x;
    public final int y;

    public ShapeKey(int z, int x, int y) {
        this.z = z;
        this.x = x;
        this.y = y;
    }

    // Returns "z/x/y", prefixed with "prefix/" when a prefix is given.
    public final String withPrefix(String prefix) {
        int z = this.z;
        int x = this.x;
        int y = this.y;
        // A null prefix yields the bare path. For z=3, x=5, y=2 with prefix "tiles" the result is
        // "tiles/3/5/2", and without a prefix it is "3/5/2".
        if (prefix != null) {
            String tile = z + "/" + x + "/" + y;
            return prefix + "/" + tile;
        }
        return z + "/" + x + "/" + y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShapeKey)) {
            return false;
        }
        ShapeKey other = (ShapeKey) o;
        if (this.z != other.z) {
            return false;
        }
        if (this.x != other.x) {
            return false;
        }
        return this.y == other.y;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.z) * 31;
        int i1 = (Integer.hashCode(this.x) + i) * 31;
        return Integer.hashCode(this.y) + i1;
    }

    @Override
    public final String toString() {
        // The string form labels the triple TileZXY rather than ShapeKey, so log output shows that
        // name.
        return "TileZXY(z=" + this.z + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
