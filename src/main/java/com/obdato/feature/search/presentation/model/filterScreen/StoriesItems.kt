/*
 * Two story-count choices, each linking a display label to a StoriesTags domain value, with
 * lookups in both directions.
 */
package com.obdato.feature.search.presentation.model.filterScreen

import com.obdato.functional.search_business.domain.model.StoriesTags

@SuppressWarnings("MaxLineLength")
internal enum class StoriesItems(
    val stringValue: String,
    val storiesModule: StoriesTags,
) {
    SINGLE("Single", StoriesTags.SINGLE),
    MULTI("Multi", StoriesTags.MULTI),
    ;

    companion object {
        /**
         * Both finders return null when no entry matches; findByStringValue("single") is null
         * because the comparison is case-sensitive.
         */
        fun findByStoriesTag(storiesModule: StoriesTags) = StoriesItems.entries.find { it.storiesModule == storiesModule }

        fun findByStringValue(stringValue: String) = StoriesItems.entries.find { it.stringValue == stringValue }

        fun getStringValues() = StoriesItems.entries.map { it.stringValue }
    }
}
