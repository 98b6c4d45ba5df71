/*
 * Supplies a fixed, in-memory list of four resource entries and needs no network or storage
 * access. Each entry pairs a numeric id, a ResourceType, a title, a drawable reference and a web
 * address; three are articles and one is a tool. The repository passes this list to the domain
 * mapper with each network feed response, so every mapped feed gets the same entries.
 */
package com.belvelix.discover.data.local

import com.belvelix.discover.R
import com.belvelix.discover.domain.model.Resource

/**
 * Data source to feed resources.
 */
object ResourcesDataSource {
    /**
     * Builds a new list on every call; ids run 1 to 4 in list order, and every url ends in the
     * same from=mobile query parameter.
     */
    fun getResources(): List<Resource> =
        listOf(
            Resource(
                id = 1,
                type = ResourceType.ARTICLE,
                title = "The complete guide to selling your home",
                resourceId = R.drawable.h,
                url = "https://www.homes.example/guides/home-selling-guide/?from=mobile"
            ),
            Resource(
                id = 2,
                type = ResourceType.ARTICLE,
                title = "12 steps for the first time home buyer",
                resourceId = R.drawable.e,
                url = "https://www.homes.example/advice/guides/first-time-home-buyer/?from=mobile"
            ),
            Resource(
                id = 3,
                type = ResourceType.ARTICLE,
                title = "The stress-free guide to getting a mortgage",
                resourceId = R.drawable.g,
                url = "https://www.homes.example/advice/guides/mortgage/?from=mobile"
            ),
            Resource(
                id = 4,
                type = ResourceType.TOOL,
                title = "Calculate your monthly mortgage cost",
                resourceId = R.drawable.d,
                url = "https://www.homes.example/mortgage/tools/mortgage-calculator/?from=mobile"
            ),
        )
}
