/*
 * Ten constants, one per search method, with ordinals following declaration order.
 */
package com.belvelix.realtor_core.javalib.model.domain;

public enum SearchMethodTestEnum {
    CITY,
    ZIPCODE,
    RADIUS,
    MLSID,
    POLYGON,
    LATLONG_ZOOM_LEVEL,
    COMMUNITY,
    TOWNSHIP,
    FULL_ADDRESS,
    ID_LIST
}
