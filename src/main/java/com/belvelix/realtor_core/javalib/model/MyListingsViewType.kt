package com.belvelix.realtor_core.javalib.model

/**
 * How My Listings shows its homes: as a list or on the map.
 */
enum class MyListingsViewType {
    LIST, MAP
}
