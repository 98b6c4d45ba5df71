package com.belvelix.realtor_core.settings;

/**
 * How the search results page shows its results: as a list or on the map.
 */
public enum DisplayType {
    LIST,
    MAP
}
