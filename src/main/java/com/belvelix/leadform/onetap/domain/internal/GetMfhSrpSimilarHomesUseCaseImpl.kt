/*
 * Finds rental homes in the lead form's city to offer as similar homes. It builds a for-rent city
 * search with a 20 radius, passes the model's price and bathrooms as filters, and runs it on the
 * IO dispatcher. It then drops listings whose MLS id starts with ZILL and properties the user
 * already contacted, and maps the rest. A missing city or state short-circuits to an empty
 * success.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.domain.model.Result
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.MultiFamilySearchRepository
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentFilters
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetMfhSrpSimilarHomesUseCaseImpl(
    private val multiFamilySearchRepository: MultiFamilySearchRepository,
    private val savedListingsManager: SavedListingsManager,
    private val mapper: SearchResultDataMapper,
    private val ioDispatcher: CoroutineDispatcher
) : GetMfhSrpSimilarHomesUseCase {

    override suspend fun invoke(
        model: OneTapLeadFormModel
    ): Result<List<OneTapSimilarHomeModel>> {
        // A search needs both city and state, so a missing value returns an empty Success rather
        // than a Failure, and the repository is never called.
        val city = model.city ?: return Result.Success(emptyList())
        val stateCode = model.stateCode ?: return Result.Success(emptyList())

        return withContext(ioDispatcher) {
            try {
                val searchInput = buildSearchInput(city, stateCode, model)
                val response = multiFamilySearchRepository.searchMultiFamily(searchInput)

                // The list and its entries may be null. Null entries are skipped, and a null list
                // means nothing is excluded.
                val contactedIds = savedListingsManager.contactedPropertyIndexes
                    ?.mapNotNull { it?.propertyId }
                    ?.toSet()
                    ?: emptySet()

                // Skip ZILL-sourced listings and properties already contacted
                val models = response.results
                    .filter { result -> result.mlsSource?.mlsId?.startsWith(ZILL_MLS_ID, true) != true }
                    .filterNot { result -> result.propertyId in contactedIds }
                    .map { result -> mapper.map(result) }

                Result.Success(models)
            } catch (cancellation: CancellationException) {
                // Cancellation must propagate so the coroutine actually stops. Without this
                // branch, the Throwable catch below would turn it into a Failure.
                throw cancellation
            } catch (throwable: Throwable) {
                // Any other Throwable from building the input, searching or mapping is logged here
                // and returned as Failure, never rethrown.
                RealtorLog.logException(
                    throwable,
                    Action.GET_SIMILAR_HOMES_ERROR,
                    DevAnalyticGroup.SEARCH
                )
                Result.Failure(throwable)
            }
        }
    }

    /**
     * displayName joins city and state with a comma, so Boston and MA give "Boston, MA".
     * listPriceNumeric goes through toInt() into listPriceMin, and a null price stays null.
     */
    private fun buildSearchInput(
        city: String,
        stateCode: String,
        leadFormModel: OneTapLeadFormModel
    ) = SearchInput(
        locationInput = SearchLocationInput(
            locationType = LocationSuggestionAreaType.CITY,
            locationInfo = SearchLocationInfo(
                city = city,
                stateOrProvinceCode = stateCode
            ),
            displayName = "$city, $stateCode"
        ),
        searchFilters = SearchFilters(
            propertyStatus = SearchPropertyStatus.FOR_RENT,
            rentFilters = SearchRentFilters(
                radius = EXPANDED_RADIUS_MILES
            ),
            common = SearchFiltersCommon(
                listPriceMin = leadFormModel.listPriceNumeric?.toInt(),
                bathrooms = leadFormModel.bathroomsNumeric
            )
        ),
        sortOptionsInput = SearchInputSortOptions()
    )

    private companion object {
        // Matched case-insensitively against mlsSource.mlsId in the filter above.
        private const val ZILL_MLS_ID = "ZILL"
        // Sent as rentFilters.radius on every search this class builds.
        private const val EXPANDED_RADIUS_MILES = 20
    }
}
