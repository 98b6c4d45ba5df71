/*
 * Maps raw room labels to a category, then maps a category to a section heading. For example
 * "house_view" gives "Exterior", which gives "Exterior and Lot Features". Several raw labels share
 * one category, and several categories share one heading.
 */
package com.belvelix.ldplib

val roomCategories: Map<String, String> = mapOf(
    "exterior" to "Exterior",
    "garage" to "Garage",
    "house_view" to "Exterior",
    "street_view" to "Exterior",
    "yard" to "Exterior",
    "farm_land" to "Exterior",
    "water_front" to "Exterior",
    "porch" to "Exterior",
    "porch_yard" to "Exterior",
    "road_view" to "Exterior",
    "pool" to "Pool",
    "swimming_pool" to "Pool",
    "bathroom" to "Bathroom",
    "bedroom" to "Bedroom",
    "living_room" to "Living Room",
    "dining_room" to "Dining Room",
    "kitchen" to "Kitchen",
    "laundry_room" to "Other",
    "floor_plan" to "Floor Plan",
    "unknown" to "Other",
)

/**
 * Keyed by the category names that roomCategories produces. "Living Room" and "Other" both map to
 * "Other Rooms", and "Kitchen" and "Dining Room" both map to "Kitchen and Dining".
 */
val categoryDisplayNames: Map<String, String> = mapOf(
    "Exterior" to "Exterior and Lot Features",
    "Bathroom" to "Bathrooms",
    "Bedroom" to "Bedrooms",
    "Living Room" to "Other Rooms",
    "Kitchen" to "Kitchen and Dining",
    "Dining Room" to "Kitchen and Dining",
    "Pool" to "Pool and Spa",
    "Garage" to "Garage and Parking",
    "Other" to "Other Rooms",
)
