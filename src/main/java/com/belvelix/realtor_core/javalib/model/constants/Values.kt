/*
 * Groups constants, plus one function, in nested namespace classes whose members sit in companion
 * objects, for example Values.Photos.Categories.KITCHEN. Photo categories appear in two forms:
 * Categories holds lowercase snake_case values, and AdType holds uppercase short codes for only
 * some of them. Features and SubDivision.Features each declare their own Categories class, so
 * which one a bare Categories reference means depends on the import.
 */
package com.belvelix.realtor_core.javalib.model.constants

class Values {
    class Photos {
        class Categories {
            companion object {
                const val EXTERIOR = "exterior"
                const val POOL = "pool"
                const val LIVING_ROOM = "living_room"
                const val KITCHEN = "kitchen"
                const val BEDROOM = "bedroom"
                const val BATHROOM = "bathroom"
                const val DINING_ROOM = "dining_room"
                /**
                 * Labels.Photos.Categories has no UNKNOWN and has OTHER in its place; every other
                 * name here matches one there.
                 */
                const val UNKNOWN = "unknown"
                const val WATER_FRONT = "water_front"
                const val FARM_LAND = "farm_land"
                const val PORCH = "porch"
                const val LAUNDRY_ROOM = "laundry_room"
                const val PORCH_YARD = "porch_yard"
                const val GARAGE = "garage"
                const val YARD = "yard"
                const val FLOOR_PLAN = "floor_plan"
                const val ROAD_VIEW = "road_view"
                const val HOUSE_VIEW = "house_view"
                const val ALL = "all"
            }
        }
        /**
         * Holds eleven codes, some differing from the category names, such as EXTERIOR as "EXT"
         * and STREET_VIEW as "STREET". Categories such as PORCH, GARAGE and FLOOR_PLAN have no
         * code here.
         */
        class AdType {
            companion object {
                const val MORE = "MORE"
                const val ALL = "ALL"
                const val OTHER = "OTHER"
                const val EXTERIOR = "EXT"
                const val LIVING_ROOM = "LIVING"
                const val KITCHEN = "KITCHEN"
                const val DINING_ROOM = "DINING"
                const val STREET_VIEW = "STREET"
                const val POOL = "POOL"
                const val BATHROOM = "BATH"
                const val BEDROOM = "BED"
            }
        }
    }
    class Property {
        class PropertyHistory {
            companion object {
                const val SOLD = "Sold"
                const val LISTED = "Listed"
            }
        }
    }
    class VeteranUnited {
        companion object {
            /**
             * This is a function rather than a const because const val can hold only primitives
             * and String; it returns six two-letter codes.
             */
            fun getExceptionStateCodes() = listOf("NY", "AS", "GU", "PR", "VI", "MP")
            const val LOWER_PRICE_THRESHOLD = 75000.0
            const val UPPER_PRICE_THRESHOLD = 600000.0
        }
    }


    class MLS {
        companion object {
            /**
             * "BDX" is a prefix of "BDXF", so startsWith(BDX) also matches BDXF. BDXF has the same
             * text as SOURCE_ID_BDXF, and NEW_HOME the same as RESOURCE_TYPE_NEW_HOME.
             */
            const val BDX = "BDX"
            const val BDXF = "BDXF"
            const val NEW_HOME = "new_home"
        }
    }

    class Features {
        class Categories {
            companion object {
                const val EXTERIOR_AND_LOT_FEATURES = "Exterior and Lot Features"
                const val BEDROOMS = "Bedrooms"
                const val BATHROOMS = "Bathrooms"
                const val HEATING_AND_COOLING = "Heating and Cooling"
                const val BUILDING_AND_CONSTRUCTION = "Building and Construction"
                const val KITCHEN_AND_DINING = "Kitchen and Dining"
                const val COMMUNITY_FEATURES = "Community Features"
                const val GARAGE_AND_PARKING = "Garage and Parking"
                /**
                 * Unlike the other category headings, this one is all lowercase.
                 */
                const val UNIT_FEATURES = "unit features"
            }

            class CategoryFeatures {
                companion object{
                    /**
                     * All feature names here are lowercase with spaces; POOL repeats the text of
                     * Values.Photos.Categories.POOL.
                     */
                    const val PARKING_FEATURES = "parking features"
                    const val AIR_CONDITION = "air condition"
                    const val COOLING_FEATURES = "cooling features"
                    const val HEATING_FEATURES = "heating features"
                    const val HEATING = "heating"
                    const val LEVELS_OR_STORIES = "levels or stories"
                    const val NUMBER_OF_GARAGE_SPACES = "number of garage spaces"
                    const val HOUSE_STYLE = "house style"
                    const val POOL = "pool"
                }
            }
        }
    }
    /**
     * Its Features.Categories is a different class from Values.Features.Categories and shares none
     * of its values.
     */
    class SubDivision {
        class Features {
            class Categories {
                companion object {
                    const val AMENITIES = "Amenities"
                    const val SERVICES = "Community Services"
                    const val UTILITIES = "Utilities"
                }
            }
        }
    }
}
