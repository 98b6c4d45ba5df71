/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package com.belvelix.realtor.settings;

public abstract class EmptySettingsBase {
}
