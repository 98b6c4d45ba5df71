/*
 * An empty final class with no members, annotations or behavior.
 */
package com.obdato.functional.property_business;

public final class HiltWrapper_RdcPropertyBusinessModule {
}
