/*
 * Holds display names for photo categories as Title Case string constants. Apart from OTHER, every
 * name here also appears in Values.Photos.Categories with a lowercase snake_case value, and that
 * class has UNKNOWN where this one has OTHER.
 */
package com.belvelix.realtor_core.javalib.model.constants

class Labels {
    class Photos {
        class Categories {
            /**
             * The enclosing classes hold no state and act only as namespaces, so a value is read
             * as Labels.Photos.Categories.KITCHEN without creating an instance.
             */
            companion object {
                const val EXTERIOR = "Exterior"
                const val PORCH = "Porch"
                const val LIVING_ROOM = "Living Room"
                const val DINING_ROOM = "Dining Room"
                const val KITCHEN = "Kitchen"
                const val BEDROOM = "Bedroom"
                const val BATHROOM = "Bathroom"
                const val LAUNDRY_ROOM = "Laundry Room"
                const val PORCH_YARD = "Porch Yard"
                const val GARAGE = "Garage"
                const val POOL = "Pool"
                const val WATER_FRONT = "Water Front"
                const val YARD = "Yard"
                const val ROAD_VIEW = "Road View"
                const val FARM_LAND = "Farm Land"
                const val HOUSE_VIEW = "House View"
                const val FLOOR_PLAN = "Floor Plan"
                const val OTHER = "Other"
                const val ALL = "All"
            }
        }
    }
}
