/*
 * Holds two fixed integer view identifiers, assigned once when the class loads.
 */
package com.torsazo.sdk;

public abstract class R$id {
    public static final int primaryViewId;
    public static final int secondaryViewId;

    static {
        primaryViewId = 2131362810;
        secondaryViewId = 2131364539;
    }
}
