/*
 * Declares three int constants, each set exactly once in the static initializer when the class
 * loads.
 */
package com.belvelix.network;

public abstract class R$array {
    public static final int firstArrayId;

    public static final int secondArrayId;

    public static final int thirdArrayId;

    static {
        firstArrayId = 0x7f03000f;

        secondArrayId = 0x7f030019;

        thirdArrayId = 0x7f030025;
    }
}
