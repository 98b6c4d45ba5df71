/*
 * Two lookup maps used in sequence to turn a raw room tag into a section heading: the first maps
 * the tag to a category, and the second maps that category to its heading. For example, "garage"
 * gives "Exterior", which gives "Exterior and Lot Features".
 */
package com.belvelix.ldplib.constants

/**
 * Many tags share one category; a tag with no key here returns null from a plain lookup.
 */
val roomCategories = mapOf(
    "exterior" to "Exterior",
    "garage" to "Exterior",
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
    "living_room" to "Living room",
    "dining_room" to "Dining room",
    "kitchen" to "Kitchen",
    "laundry_room" to "More",
    "floor_plan" to "Floor plan",
    "unknown" to "More"
)

/**
 * Two categories can share a heading, and "Floor plan" has no key here; for example,
 * "laundry_room" gives "More", which gives "Garage and Parking".
 */
val categoryTitles = mapOf(
    "Exterior" to "Exterior and Lot Features",
    "Bathroom" to "Bathrooms",
    "Bedroom" to "Bedrooms",
    "Living room" to "Other Rooms",
    "Kitchen" to "Kitchen and dining",
    "Dining room" to "Kitchen and dining",
    "Pool" to "Pool and Spa",
    "More" to "Garage and Parking"
)
