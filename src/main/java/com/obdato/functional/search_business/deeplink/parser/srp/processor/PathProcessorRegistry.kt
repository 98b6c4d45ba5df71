/*
 * Dispatches each path segment to every registered processor whose matchesSegment accepts it,
 * applying them in list order to one shared SearchInputBuilder. When none match, it falls back to
 * the street processor's own check. Several processors can claim one segment, and some read
 * builder state set by earlier segments, such as the segment type or the city. Both the list order
 * and the order in which segments are fed in affect the result.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class PathProcessorRegistry(
    zipPathProcessor: ZipPathProcessor,
    private val streetPathProcessor: StreetPathProcessor,
) {
    /**
     * Matching processors apply in this sequence, so when two of them set the same builder field
     * for one segment, the one later in the list wins.
     */
    private val processors: List<SrpPathProcessor> = listOf(
        ForSaleRootPathProcessor(),
        RentalsRootPathProcessor(),
        JustSoldRootPathProcessor(),
        NearMePathProcessor(),
        CityPathProcessor(),
        StatePathProcessor(),
        zipPathProcessor,
        NeighborhoodPathProcessor(),
        CountyPathProcessor(),
        PathSegmentTypeProcessor(),
        ParkPathProcessor(),
        UniversityPathProcessor(),
        PropertyTypePathProcessor(),
        SchoolPathProcessor(),
        SchoolDistrictPathProcessor(),
        PriceFilterPathProcessor(),
        BedsFilterPathProcessor(),
        BathsFilterPathProcessor(),
        DaysOnRealtorProcessor(),
        SortPathProcessor(),
        PendingContingentFilterPathProcessor(),
        ForeclosurePathProcessor(),
        PetsPathProcessor(),
        NewConstructionPathProcessor(),
        PriceReducedPathProcessor(),
        OpenHousesOnlyPathProcessor(),

        streetPathProcessor,
    )

    fun process(
        pathIndex: Int,
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        // All matches are decided before any processor touches the builder, so changes made while
        // applying one processor cannot alter which processors claim this segment.
        val matchingProcessors = processors.filter { it.matchesSegment(pathIndex, pathSegment) }

        if (matchingProcessors.isEmpty()) {
            // No processor claimed the segment; let the street processor try its fallback check
            if (streetPathProcessor.isUpperOrDigitAtIndex(pathIndex, pathSegment)) {
                streetPathProcessor.applyToBuilder(pathSegment, builder)
            }
        } else {
            // Every matching processor runs, not just the first, so one segment can set several
            // fields at once.
            matchingProcessors.forEach { it.applyToBuilder(pathSegment, builder) }
        }
    }
}
