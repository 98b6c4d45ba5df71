/*
 * Holds two drawable resource identifiers, each set once when the class initializes.
 */
package com.example.rdc_marketing;

public abstract class R$drawable {
    public static final int firstDrawableResId;
    public static final int secondDrawableResId;

    static {
        firstDrawableResId = 2131231950;
        secondDrawableResId = 2131232356;
    }
}
