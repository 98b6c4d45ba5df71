/*
 * Immutable value holding four integer padding sides in top, right, bottom, left order, with
 * field-by-field equality, a hash built from the same four fields and a readable string form.
 */
package com.torsazo.sdk.internal;

public final class ConfigLabelPadding {
    public final int top;
    public final int right;
    public final int bottom;
    public final int left;

    public ConfigLabelPadding() {
        // With no arguments the sides default to top 1, right 5, bottom 2, left 5.
        this(1, 5, 2, 5);
    }

    public ConfigLabelPadding(int top, int right, int bottom, int left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConfigLabelPadding)) {
            return false;
        }
        ConfigLabelPadding other = (ConfigLabelPadding) o;
        if (this.top != other.top) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        if (this.bottom != other.bottom) {
            return false;
        }
        return this.left == other.left;
    }

    @Override
    public final int hashCode() {
        // The hash folds the sides in declaration order with multiplier 31; for the default
        // padding (1,5,2,5) it is ((1*31+5)*31+2)*31+5 = 34663.
        int i = Integer.hashCode(this.top) * 31;
        int i1 = (Integer.hashCode(this.right) + i) * 31;
        int i2 = (Integer.hashCode(this.bottom) + i1) * 31;
        return Integer.hashCode(this.left) + i2;
    }

    @Override
    public final String toString() {
        return "ConfigLabelPadding(top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", left=" + this.left + ")";
    }
}
