/*
 * Sorts listing photos into display categories from their machine-generated tags, and turns
 * category names into ad and tracking codes. getCategory picks each photo's highest-probability
 * tag and maps its label through Label to an English category name. getCategorizedPhotos groups
 * photos by that name and orders the groups, and getCategorizedPhotosWithAll and getCategoryCount
 * build on that grouping. The object keeps no state between calls.
 */
package com.belvelix.androidlib.util

import com.belvelix.realtor.fragment.PropertyCellDetailPhotos.Photo
import com.belvelix.realtor.fragment.PropertyCellDetailPhotos.Tag
import java.util.Locale

object PhotoCategoryUtil {

    @JvmStatic
    fun getAdTypeByCategoryName(category: String): String {
        val adType: String
        // The name is normalized before matching, so "Living Room" becomes "living_room" and
        // yields LIVING; names with no case here, such as "Pool" or "Floor Plan", yield OTHER.
        when (category.lowercase(Locale.US).replace(" ", "_")) {
            "exterior" -> {
                adType = "EXT"
            }
            "bathroom" -> {
                adType = "BATH"
            }
            "kitchen" -> {
                adType = "KITCH"
            }
            "bedroom" -> {
                adType = "BED"
            }
            "dining_room" -> {
                adType = "DINING"
            }
            "living_room" -> {
                adType = "LIVING"
            }
            else -> {
                adType = "OTHER"
            }
        }
        return adType
    }

    @JvmStatic
    fun getCategorizedPhotos(
        photos: List<Photo>
    ): List<Pair<String, List<Photo>>> {
        // HashMap iteration order is unspecified, so the order of the groups comes only from the
        // sort below; within a group, photos keep the order in which they were added.
        val categorizedPhotos = HashMap<String, MutableList<Photo>>()

        fun addPhoto(photo: Photo) {
            val category = getCategory(photo)
            if (categorizedPhotos.containsKey(category)) {
                categorizedPhotos[category]?.add(photo)
            } else {
                categorizedPhotos[category] = mutableListOf(photo)
            }
        }
        // The first photo is added after all the others
        if (photos.size > 1) {
            photos.subList(1, photos.size)
                .forEach { photo ->
                    addPhoto(photo)
                }
        }
        photos.firstOrNull()?.let { photo ->
            addPhoto(photo)
        }

        val kotlinPairs = categorizedPhotos
            .map { entry ->
                entry.key to entry.value
            }

        // Booleans sort false before true, so the Floor Plan group goes after every other group,
        // and among the rest the Other group goes after the named ones; sortedWith is stable, so
        // groups tied on count keep the map's order.
        val thenBy =
                compareBy<Pair<String, List<Photo>>> {
                    (it.first == "Floor Plan")
                }
        val thenByDescending =
                thenBy.thenBy {
                    (it.first == "Other")
                }

        // Floor plans and "Other" go last, the rest by photo count, largest first
        return kotlinPairs.sortedWith(
            thenByDescending
                .thenByDescending { it.second.size }
        )
    }

    @JvmStatic
    fun getCategorizedPhotosWithAll(photos: List<Photo>): List<Pair<String, List<Photo>>> {
        return getCategorizedPhotos(photos)
            .toMutableList()
            .also {
                // The All group holds every photo in input order and is placed before all the
                // categories.
                it.add(0, Pair("All", photos.toList())) // make a copy of photos list
            }
    }

    @JvmStatic
    fun getCategory(photo: Photo): String {
        // This placeholder's label is not a key of the map, so a photo with no tags, or with only
        // tags of probability 0, falls back to Other.
        var maxTag = Tag("", "Other", 0.0)
        photo.tags()?.forEach { tag ->
            if (tag.probability()!! > maxTag.probability()!!) {
                maxTag = tag
            }
        }
        // The lookup is case-sensitive on the exact lowercase keys below, and an unrecognized
        // label also yields Other.
        return Label.map[maxTag.label()]?.getEnglishName() ?: "Other"
    }

    @JvmStatic
    fun getCategoryCount(photos: List<Photo>): Int {
        return getCategorizedPhotos(photos).size
    }

    @JvmStatic
    fun getCategoryNameForTracking(category: String): String {
        // Spaces become underscores and the result is lowercased in the default locale, so "Dining
        // Room" gives "dining_room".
        return category.replace(" ", "_").lowercase(Locale.getDefault())
    }

    private sealed class Label {
        object Garage : Label()
        object HouseView : Label()
        object Yard : Label()
        object FarmLand : Label()
        object WaterFront : Label()
        object Porch : Label()
        object PorchYard : Label()
        object RoadView : Label()
        object Pool : Label()
        object Bathroom : Label()
        object Bedroom : Label()
        object LivingRoom : Label()
        object DiningRoom : Label()
        object Kitchen : Label()
        object LaundryRoom : Label()
        object FloorPlan : Label()
        object Unknown : Label()

        /**
         * Several outdoor labels collapse into one Exterior category, while LaundryRoom and
         * Unknown share Other with photos that have no usable tag.
         */
        fun getEnglishName() = when (this) {
            is Garage, is HouseView, is Yard, is FarmLand, is WaterFront, is Porch, is PorchYard, is RoadView -> "Exterior"
            is Pool -> "Pool"
            is Bathroom -> "Bathroom"
            is Bedroom -> "Bedroom"
            is LivingRoom -> "Living Room"
            is DiningRoom -> "Dining Room"
            is Kitchen -> "Kitchen"
            is LaundryRoom -> "Other"
            is FloorPlan -> "Floor Plan"
            is Unknown -> "Other"
        }

        companion object {
            val map = mapOf(
                "garage" to Garage,
                "house_view" to HouseView,
                "yard" to Yard,
                "farm_land" to FarmLand,
                "water_front" to WaterFront,
                "porch" to Porch,
                "porch_yard" to PorchYard,
                "road_view" to RoadView,
                "pool" to Pool,
                "bathroom" to Bathroom,
                "bedroom" to Bedroom,
                "living_room" to LivingRoom,
                "dining_room" to DiningRoom,
                "kitchen" to Kitchen,
                "laundry_room" to LaundryRoom,
                "floor_plan" to FloorPlan,
                "unknown" to Unknown
            )
        }
    }
}
