/*
 * Holds one color resource identifier, set when the class initializes.
 */
package com.quararo.rentalmovinglead;

public abstract class R$color {
    public static final int colorResId;

    static {
        colorResId = 2131101259;
    }
}
