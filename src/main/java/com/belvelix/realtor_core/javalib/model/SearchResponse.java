package com.belvelix.realtor_core.javalib.model;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry;

import java.util.List;
import java.util.Map;

/**
 * One page of search results: the listings returned, the count returned on this page and the
 * count matching the search, the promoted property ids (id to from-other-page flag) and the
 * search area's boundary. Fields stay unset (null or 0) when the response carries none.
 */
public class SearchResponse {

    public int returned_rows;
    public int matching_rows;
    public List<RealtyEntity> listings;
    public Map<String, Object> promoteProperties;
    public LatLongGeometry boundary;

    public List<RealtyEntity> getListings() {
        return listings;
    }

    public int getMatchingRows() {
        return matching_rows;
    }
}
