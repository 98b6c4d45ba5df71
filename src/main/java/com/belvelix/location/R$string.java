/*
 * Holds four int resource identifiers as public constants for code in this package.
 */
package com.belvelix.location;

public abstract class R$string {
    public static final int stringIdOne = 2131953586;
    public static final int stringIdTwo = 2131953587;
    public static final int stringIdThree = 2131954124;
    public static final int stringIdFour = 2131954264;
}
