package com.obdato.functional.search_business.domain.internal

import android.content.Context
import com.belvelix.realtor_core.extensions.toDisplayAddress
import com.obdato.functional.search_business.R
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.SearchTitleInfo
import com.obdato.functional.search_business.domain.usecase.GetSearchTitleFromMapBoundsUseCase
import com.obdato.functional.search_business.utils.GeoLocationUtils
import kotlinx.coroutines.flow.first

class GetSearchTitleFromMapBoundsUseCaseImpl(
    private val geoLocationUtils: GeoLocationUtils,
    private val context: Context,
): GetSearchTitleFromMapBoundsUseCase {

    override suspend fun getSearchTitleFromMapBounds(coordinate: Coordinate): Result<SearchTitleInfo> {
        return try {
            val response = geoLocationUtils.getReverseGeocodeLocation(coordinate).first()
            val address = response?.address

            // A null response, an error flag or a missing address all fail the Result. Every check
            // is null-safe, so a null response lands here instead of throwing.
            if (response?.isError == true || address == null) {
                Result.failure(Exception("No address found for the given coordinates"))
            } else {
                val unknown = context.getString(R.string.address_unknown)
                val missing = context.getString(R.string.address_missing)
                // The unknown and missing strings are passed to toDisplayAddress for address parts
                // it can't fill. The resulting name is used for both the title and the slug.
                val displayName = address.toDisplayAddress(unknown, missing)

                val searchSlug = geoLocationUtils.buildSearchSlug(
                    address.locality,
                    address.adminArea,
                    displayName
                )

                Result.success(
                    SearchTitleInfo(
                        displayName,
                        searchSlug
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
