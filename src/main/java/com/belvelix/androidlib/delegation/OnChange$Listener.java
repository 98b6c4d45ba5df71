/*
 * Deprecated generic listener whose onChanged takes an untyped object and returns a Boolean.
 */
package com.belvelix.androidlib.delegation;

@Deprecated
public interface OnChange$Listener<T> {
    Boolean onChanged(Object proxy);
}
