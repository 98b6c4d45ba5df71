/*
 * Turns the outcome of saving a listing into a saved-listing analytics event that carries the
 * listing's search rank. Only a create success or a create error produces an event, and any other
 * snackbar result returns without dispatching.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.usecase.SendSaveItemToAnalyticsUseCase
import javax.inject.Inject

class SendSaveItemToAnalyticsUseCaseImpl @Inject constructor(
    private val searchAnalytics: SearchAnalytics,
) : SendSaveItemToAnalyticsUseCase {
    override fun trackSaveItem(searchRank: Int, property: SearchProperty, saveStatus: SavedListingSnackbarResult) {
        // The first value is the success flag and the second is the error message; a success
        // carries a null message.
        val resultCreate: Pair<Boolean, String?> =
            when (saveStatus) {
                is SavedListingSnackbarResult.OnCreateSuccess -> {
                    true to null
                }

                is SavedListingSnackbarResult.OnCreateError -> {
                    // A missing error message falls back to fixed text, so every failure is
                    // reported with a non-null message.
                    false to (saveStatus.messageError ?: "Create saved listing error")
                }

                else -> return
            }
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.SavedListingEvent(
                searchRank = searchRank,
                property = property,
                isSaveSuccess = resultCreate.first,
                messageError = resultCreate.second,
            ),
        )
    }
}
