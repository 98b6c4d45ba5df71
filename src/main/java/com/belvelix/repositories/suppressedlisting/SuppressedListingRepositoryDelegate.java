/*
 * Declares the repository's hidden-state lookup and its local hide and unhide steps, which change
 * the shown state without a network call.
 */
package com.belvelix.repositories.suppressedlisting;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.requests.HiddenListings.HiddenProperty;

public interface SuppressedListingRepositoryDelegate {
    Boolean isListingHidden(PropertyIndex propertyIndex);
    void localHideListing(HiddenProperty suppressedProperty);
    void localUnHideListing(HiddenProperty suppressedProperty);
}
