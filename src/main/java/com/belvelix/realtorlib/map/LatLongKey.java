/*
 * Hash key built from a listing summary's position and listing id, so two listings sharing one
 * LatLong stay separate entries while repeated summaries of one listing land on one key.
 */
package com.belvelix.realtorlib.map;

import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.ListingSummary;

class LatLongKey {
    LatLong latLong;
    long listingId;

    LatLongKey(ListingSummary mapMarker) {
        latLong = mapMarker.getLatLong();

        // A summary without a property leaves the id at 0, so all such markers at one position
        // collapse to one key.
        if (mapMarker.hasProperty()) {
            listingId = mapMarker.getProperty().listingId;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((latLong == null) ? 0 : latLong.hashCode());
        // Folds the 64-bit id into an int by XOR of its two halves, keeping hashCode consistent
        // with equals.
        result = prime * result + (int) (listingId ^ (listingId >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        LatLongKey other = (LatLongKey) obj;
        if (latLong == null) {
            if (other.latLong != null)
                return false;
        } else if (!latLong.equals(other.latLong))
            return false;
        if (listingId != other.listingId)
            return false;
        return true;
    }
}
