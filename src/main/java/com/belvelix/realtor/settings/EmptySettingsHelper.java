/*
 * Abstract holder for a static no-op method; the class cannot be instantiated.
 */
package com.belvelix.realtor.settings;

public abstract class EmptySettingsHelper {
    public static void doNothing() {
    }
}
