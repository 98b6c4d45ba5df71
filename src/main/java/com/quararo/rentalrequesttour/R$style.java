/*
 * Holds one resource identifier constant, assigned once in a static initializer.
 */
package com.quararo.rentalrequesttour;

public abstract class R$style {
    public static final int STYLE_ID;

    static {
        STYLE_ID = 2132017755;
    }
}
