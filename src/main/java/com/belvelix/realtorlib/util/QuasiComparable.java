/*
 * Declares one boolean test, quasiEquals, that implementers apply to any object.
 */
package com.belvelix.realtorlib.util;

public interface QuasiComparable {
    public abstract boolean quasiEquals(Object object);
}
