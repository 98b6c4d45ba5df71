package com.belvelix.realtorlib.search;

/**
 * Implemented by values that contribute their encoded key-value data to a saved search.
 */
public interface SavedSearchArrayMember {

    /**
     * @return the encoded key-value data of this object for a saved search
     */
    String getSavedSearchEncoding();
}
