/*
 * Holds one fixed integer layout identifier, assigned once when the class loads.
 */
package com.torsazo.sdk;

public abstract class R$layout {
    public static final int mainLayoutId;

    static {
        mainLayoutId = 2131558970;
    }
}
