/*
 * Groups listing photos into named categories for a gallery. A photo's category comes from its
 * highest-probability tag: the tag's snake_case label is looked up in a fixed table to get a
 * display name, or the photo gets "Other" when nothing matches. getCategorizedPhotos puts photos
 * into buckets by that name and orders the buckets by size with "Other" last.
 * getCategorizedPhotosWithAll puts the full list first as "All", and countCategories counts the
 * buckets. normalizeCategory turns a display name back toward the snake_case form.
 */
package com.belvelix.ldplib.view

import com.belvelix.realtor_core.javalib.model.domain.Photo
import com.belvelix.realtor_core.javalib.model.domain.PhotoTag
import java.util.Locale

object PhotoGalleryUtil {
    private sealed class Label {
        object Unknown : Label()
        object Exterior : Label()
        object StreetView : Label()
        object LivingRoom : Label()
        object Bedroom : Label()
        object Bathroom : Label()
        object DiningRoom : Label()
        object Kitchen : Label()
        object SwimmingPool : Label()

        companion object {
            /**
             * Keys must match a tag's mLabel exactly, including case. Any other label falls back
             * to "Other".
             */
            private val labels: Map<String, Label> = mapOf(
                "unknown" to Unknown,
                "exterior" to Exterior,
                "street_view" to StreetView,
                "living_room" to LivingRoom,
                "bedroom" to Bedroom,
                "bathroom" to Bathroom,
                "dining_room" to DiningRoom,
                "kitchen" to Kitchen,
                "swimming_pool" to SwimmingPool
            )

            fun getLabels(): Map<String, Label> {
                return labels
            }
        }

        /**
         * Unknown shows as "Other", the same name as the fallback, so "unknown" tags and unmatched
         * tags land in one bucket.
         */
        fun getDisplayName(): String {
            return when (this) {
                Unknown -> "Other"
                Exterior -> "Exterior"
                StreetView -> "Street View"
                LivingRoom -> "Living Room"
                Bedroom -> "Bedroom"
                Bathroom -> "Bathroom"
                DiningRoom -> "Dining Room"
                Kitchen -> "Kitchen"
                SwimmingPool -> "Exterior"
            }
        }
    }

    @JvmStatic
    fun getCategoryLabel(photo: Photo): String {
        // Only a tag with a probability above zero replaces the default "Other" tag
        var tag = PhotoTag("Other", 0.0)
        // With null or empty tags, the default wins and the photo is labeled "Other".
        photo.tags?.forEach {
            // The strict comparison keeps the first of tied tags and never picks a tag at
            // probability zero or below. Example: kitchen 0.6 then bedroom 0.6 gives "Kitchen".
            if (it.mProbability > tag.mProbability) {
                tag = it
            }
        }
        return Label.getLabels()[tag.mLabel]?.getDisplayName()
            ?: "Other"
    }

    @JvmStatic
    fun getCategorizedPhotosWithAll(photos: List<Photo>): List<Pair<String, List<Photo>>> {
        // "All" holds a copy of the input in its original order and sits at index 0, ahead of the
        // sorted categories.
        return getCategorizedPhotos(photos).toMutableList()
            .also {
                it.add(0, "All" to photos.toList())
            }
    }

    @JvmStatic
    fun countCategories(photos: List<Photo>): Int {
        // Counts distinct category names without "All". An empty list gives 0.
        return getCategorizedPhotos(photos).count()
    }

    @JvmStatic
    fun getCategorizedPhotos(photos: List<Photo>): List<Pair<String, List<Photo>>> {
        // HashMap iteration order is unspecified, so categories of equal size may come out in any
        // relative order.
        val map = HashMap<String, MutableList<Photo>>()
        photos.forEach { photo ->
            val category = getCategoryLabel(photo)
            if (map.containsKey(category)) {
                map[category]!!.add(photo)
            } else {
                map[category] = mutableListOf(photo)
            }
        }
        // "Other" goes last, larger categories come first
        return map.entries.map { (key, value) -> key to value }
            .sortedWith { a, b ->
                when {
                    (a.first == "Other") -> 1
                    (b.first == "Other") -> -1
                    // Example: Other 7, Kitchen 5, Bedroom 2 are ordered Kitchen, Bedroom, Other.
                    // Size decides everything except "Other", which always goes last.
                    a.second.count() > b.second.count() -> -1
                    a.second.count() < b.second.count() -> 1
                    else -> 0
                }
            }
    }

    /**
     * This is not an exact inverse of the display names: "Other" becomes "other", not the
     * "unknown" key.
     */
    @JvmStatic
    fun normalizeCategory(category: String): String {
        // E.g. "Street View" -> "street_view"; lowercased in the default locale.
        return category.replace(" ", "_").lowercase(Locale.getDefault())
    }
}
