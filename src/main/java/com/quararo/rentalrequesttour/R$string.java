/*
 * Holds one resource identifier constant, assigned once in a static initializer.
 */
package com.quararo.rentalrequesttour;

public abstract class R$string {
    public static final int STRING_ID;

    static {
        STRING_ID = 2131953367;
    }
}
