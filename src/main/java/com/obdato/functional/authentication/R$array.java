/*
 * Holds two fixed integer constants that other code reads by name.
 */
package com.obdato.functional.authentication;

public abstract class R$array {
    public static final int firstArrayId = 2130903044;
    public static final int secondArrayId = 2130903045;
}
