/*
 * Pairs one listing detail with its metadata and prints both through their own toString methods.
 */
package com.belvelix.javalib.model.responses;

import com.belvelix.javalib.model.domain.Metadata;
import com.belvelix.javalib.model.domain.property.MapiListingDetail;

@SuppressWarnings("unused")
public class ListingResponse  {

    /**
     * Both fields are private with no accessors; toString is the only code that reads them.
     */
    private MapiListingDetail listing;
    private Metadata meta;

    @Override
    public String toString() {
        return "ListingResponse{" +
                "listing=" + listing +
                ", meta=" + meta +
                '}';
    }
}
