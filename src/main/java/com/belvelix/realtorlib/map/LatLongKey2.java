package com.belvelix.realtorlib.map;

import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.ListingSummary;

/**
 * This class will serve as a lookup key into a map of LatLongs
 * if 2 LatLongs are the same but their listing ids are different,
 * we want this class to return the 2 keys .Hence long listing id is
 * added to the key
 */
class LatLongKey2 {
    /**
     * Key made of position and listing id, so two listings at the same LatLong give two distinct
     * keys.
     */
    LatLong latLong;
    long listingId;

    LatLongKey2(ListingSummary mapMarker){
        latLong = mapMarker.getLatLong();
        
        // With no property listingId stays 0, so property-less markers at one spot collapse into
        // one key.
        if(mapMarker.hasProperty()){
            listingId = mapMarker.getProperty().listingId;
        }
    }
    
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((latLong == null) ? 0 : latLong.hashCode());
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
        LatLongKey2 other = (LatLongKey2) obj;
        if (latLong == null) {
            if (other.latLong != null)
                return false;
        } else if (!latLong.equals(other.latLong))
            return false;
        // hashCode uses the same two fields, so equal keys always hash alike.
        if (listingId != other.listingId)
            return false;
        return true;
    
    }
}
