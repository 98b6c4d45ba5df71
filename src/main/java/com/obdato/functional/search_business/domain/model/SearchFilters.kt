/*
 * Groups the filter sets for each search mode with AI filters, a pending AI-reset flag and the
 * property status mode, which defaults to FOR_SALE.
 */
package com.obdato.functional.search_business.domain.model

data class SearchFilters(
    val buyFilters: SearchBuyFilters? = null,
    val rentFilters: SearchRentFilters? =null,
    val buyAndJustSoldFilters: SearchBuyAndJustSoldFilters? = null,
    val buyAndRentFilters: SearchBuyAndRentFilters? = null,
    val commonFilters: SearchFiltersCommon? = null,
    val aiFilters: AiSearchFilters? = null,
    val temporaryAiFilterResetRequested: Boolean = false,
    val searchPropertyStatusMode: SearchPropertyStatus? = SearchPropertyStatus.FOR_SALE
)
{
    companion object {
        /**
         * Unlike the constructor defaults, which leave every filter group null, this fills each
         * non-AI group with an empty instance.
         */
        fun createDefault(statusMode: SearchPropertyStatus?): SearchFilters {
            return SearchFilters(
                buyFilters = SearchBuyFilters(),
                rentFilters = SearchRentFilters(),
                buyAndJustSoldFilters = SearchBuyAndJustSoldFilters(),
                buyAndRentFilters = SearchBuyAndRentFilters(),
                commonFilters = SearchFiltersCommon(),
                aiFilters = null,
                temporaryAiFilterResetRequested = false,
                searchPropertyStatusMode = statusMode ?: SearchPropertyStatus.FOR_SALE,
                )
        }
    }

}
