/*
 * Holds one style resource identifier, set when the class initializes.
 */
package com.quararo.rentalmovinglead;

public abstract class R$style {
    public static final int styleResId;

    static {
        styleResId = 2132017755;
    }
}
