/*
 * Holds one resource identifier constant, assigned once in a static initializer.
 */
package com.quararo.rentalrequesttour;

public abstract class R$color {
    public static final int COLOR_ID;

    static {
        COLOR_ID = 2131101259;
    }
}
