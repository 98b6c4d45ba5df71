/*
 * Called with the PropertyIndex of a submitted lead; returns a boolean to its caller.
 */
package com.belvelix.androidlib.delegation;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

public interface ILeadSubmittedCallback {
    boolean onLeadSubmitted(PropertyIndex propertyIndex);
}
