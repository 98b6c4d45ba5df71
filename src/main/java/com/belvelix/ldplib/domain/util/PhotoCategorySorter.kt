/*
 * Sorts photo categories, given as name and Int pairs, using only the name: a "Floor plan" prefix
 * comes first, then the fixed list's order, matched without regard to case.
 */
package com.belvelix.ldplib.domain.util

import java.util.Locale

object PhotoCategorySorter {
    private val categories =
        listOf(
            "Exterior",
            "Kitchen",
            "Living room",
            "Dining room",
            "Bathroom",
            "Bedroom",
            "Pool",
            "More",
        )

    private val categoryOrder: Map<String, Int> =
        categories
            .mapIndexed { index, type ->
                type.lowercase(Locale.getDefault()) to index
            }.toMap()

    // Floor plans come first, then the known categories in order, unknown ones last.
    val categoryComparator: Comparator<Pair<String, Int>> =
        compareBy<Pair<String, Int>> {
            // Negated because false sorts before true.
            !it.first.startsWith(
                "Floor plan",
                ignoreCase = true,
            )
        }.thenBy {
            // Names not in the list all get Int.MAX_VALUE, so "Pool" (6) sorts before "Attic".
            categoryOrder[it.first.lowercase(Locale.getDefault())] ?: Int.MAX_VALUE
        }
}
