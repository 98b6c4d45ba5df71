/*
 * Declares a two-constant enum, V1 and V2, with no fields or behavior.
 */
package com.belvelix.pinrenderer;

public enum Version {
    V1,
    V2
}
