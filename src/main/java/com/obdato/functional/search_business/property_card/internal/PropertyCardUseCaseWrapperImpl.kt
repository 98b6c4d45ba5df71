/*
 * Turns search results into property card UI models and handles saving, unsaving and opening a
 * card's detail page. observeEvents combines the saved, viewed and contacted streams into one
 * PropertyCardEventResultState, which callers pass back into createPropertyCardModel so the mapper
 * can mark each card. updateSavedState emits a loading state, then the outcome of a create or
 * delete as a snackbar result. Each snackbar action launches its follow-up work (navigate, save
 * again, open my listings) in a new CoroutineScope on the injected IO dispatcher. Saving falls
 * back to fetching listing details when the property is not among the given search results.
 */
package com.obdato.functional.search_business.property_card.internal

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.obdato.functional.property_business.contacted_properties.domain.usecase.GetContactedPropertiesUseCase
import com.obdato.functional.property_business.detail_listings.domain.usecase.GetDetailListingUseCase
import com.obdato.functional.property_business.saved_listings.common.SavedListingLimitExceededException
import com.obdato.functional.property_business.saved_listings.domain.model.CreateSavedListingInput
import com.obdato.functional.property_business.saved_listings.domain.usecase.CreateSavedListingUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.DeleteSavedListingUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.property_business.viewed_properties.domain.usecase.GetViewedPropertiesUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.usecase.MyListingsHomeNavigationUseCase
import com.obdato.functional.search_business.domain.usecase.PropertyCardLDPNavigationUseCase
import com.obdato.functional.search_business.extensions.findByPropertyId
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * The dispatcher qualified with IoDispatcher is the one used for every withContext, flowOn and
 * launch in this class.
 */
internal class PropertyCardUseCaseWrapperImpl @Inject constructor(
    private val propertyCardModelMapper: PropertyCardModelMapper,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val createSavedListingUseCase: CreateSavedListingUseCase,
    private val deleteSavedListingUseCase: DeleteSavedListingUseCase,
    private val getViewedPropertiesUseCase: GetViewedPropertiesUseCase,
    private val getContactedPropertiesUseCase: GetContactedPropertiesUseCase,
    private val ldpNavigationUseCase: PropertyCardLDPNavigationUseCase,
    private val myListingsHomeNavigationUseCase: MyListingsHomeNavigationUseCase,
    private val getDetailListingUseCase: GetDetailListingUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : PropertyCardUseCaseWrapper {

    override suspend fun createPropertyCardModel(
        searchProperties: List<SearchProperty>,
        propertyCardStyle: PropertyCardStyle,
        eventResultState: PropertyCardEventResultState,
        isUserConnectedToRmnAgent: Boolean
    ): PropertyCardUseCaseResult {
        // The mapping runs on the IO dispatcher and this method has no failure branch: it returns
        // Success whenever the mapper returns, and anything the mapper throws propagates to the
        // caller.
        return withContext(dispatcher) {
            val propertyCardModels = propertyCardModelMapper.mapToPropertyCardModels(
                searchProperties = searchProperties,
                propertyCardStyle = propertyCardStyle,
                savedListings = eventResultState.savedListings,
                viewedProperties = eventResultState.viewedProperties,
                contactedProperties = eventResultState.contactedProperties,
                isUserConnectedToRmnAgent = isUserConnectedToRmnAgent,
            )
            PropertyCardUseCaseResult.Success(propertyCardModels)
        }
    }

    override fun updateSavedState(
        searchResults: List<SearchProperty>,
        selectedPropertyCard: PropertyCardModel,
        isSaved: Boolean
    ): Flow<SavedListingSnackbarResult> {
        // The flow is cold, so nothing is saved or deleted until it is collected, and each new
        // collection repeats the operation.
        return flow {
            try {
                emit(SavedListingSnackbarResult.OnLoading)
                // isSaved is the card's current state, so false creates a saved listing and true
                // deletes it.
                emit(if (!isSaved) {
                    createSavedListing(
                        searchResults = searchResults,
                        selectedPropertyCard = selectedPropertyCard
                    )
                } else {
                    deleteSavedListing(
                        searchResults = searchResults,
                        selectedPropertyCard = selectedPropertyCard
                    )
                })

            } catch (e: Exception) {
                // An exception thrown after OnLoading becomes an OnError carrying its message, or
                // an empty string when the exception has no message.
                emit(SavedListingSnackbarResult.OnError(e.message ?: ""))
            }
        }.flowOn(dispatcher)
    }

    override suspend fun updateSearchResults(
        selectedPropertyCard: PropertyCardModel,
        searchResults: List<SearchProperty>
    ) {
        // If the card's propertyId is not found in the search results, the lookup yields null and
        // no navigation happens.
        val event = searchResults.findByPropertyId(selectedPropertyCard.propertyId)

        event?.let {
            ldpNavigationUseCase.navigateToPropertyLdp(searchProperty = it)
        }
    }

    /**
     * combine emits only after all three sources have emitted at least once, then again whenever
     * any one of them emits.
     */
    override fun observeEvents(): Flow<PropertyCardEventResultState> {
        return combine(
            getSavedListingsUseCase.invoke(),
            getViewedPropertiesUseCase.invoke(),
            getContactedPropertiesUseCase.invoke()
        ) { savedListings, viewedProperties, contactedListings ->
            PropertyCardEventResultState(
                savedListings = savedListings,
                viewedProperties = viewedProperties,
                contactedProperties = contactedListings.mapNotNull { it.propertyId },
            )
        }.flowOn(dispatcher)
    }

    private suspend fun createSavedListing(
        searchResults: List<SearchProperty>,
        selectedPropertyCard: PropertyCardModel
    ): SavedListingSnackbarResult {
        // A card without a propertyId cannot be saved, so it yields OnCreateError with no message.
        val propertyId = selectedPropertyCard.propertyId
            ?: return SavedListingSnackbarResult.OnCreateError()

        // The card as passed in is paired with the matching search result. If no result matches,
        // the fetched details provide both halves. For example, a card opened from another screen
        // whose id is absent from searchResults is saved only if the detail fetch succeeds, and
        // otherwise yields OnCreateError.
        val (propertyCard, searchProperty) =
            searchResults.findByPropertyId(propertyId)?.let { selectedPropertyCard to it }
                ?: fetchPropertyDetailsForSave(propertyId)
                ?: return SavedListingSnackbarResult.OnCreateError()

        val result = createSavedListingUseCase.create(
            CreateSavedListingInput(
                propertyId = propertyId,
                listingId = propertyCard.listingId,
                planId = propertyCard.planId,
                status = propertyCardModelMapper.getPropertyStatus(searchProperty),
            )
        )
        return if (result.isSuccess) {
            SavedListingSnackbarResult.OnCreateSuccess(
                propertyCardModel = propertyCard,
                onPropertyCardClick = {
                    CoroutineScope(dispatcher).launch {
                        ldpNavigationUseCase.navigateToPropertyLdp(searchProperty = searchProperty)
                    }
                }
            )
        } else {
            // A failed Result is translated here so the saved-listing limit gets its own snackbar.
            toSaveListingError(result)
        }
    }

    private suspend fun deleteSavedListing(
        searchResults: List<SearchProperty>,
        selectedPropertyCard: PropertyCardModel
    ): SavedListingSnackbarResult {
        val propertyId = selectedPropertyCard.propertyId
            ?: return SavedListingSnackbarResult.OnDeleteError

        // Deletion needs only the propertyId and does not consult searchResults.
        val result = deleteSavedListingUseCase.delete(propertyId = propertyId)

        return if (result.isSuccess) {
            // The OnDeleteSuccess action is an undo. It saves the same card again with the same
            // search results.
            SavedListingSnackbarResult.OnDeleteSuccess(
                propertyCardModel = selectedPropertyCard,
                onSaveClick = {
                    CoroutineScope(dispatcher).launch {
                        // The undo's SavedListingSnackbarResult is discarded, so no snackbar
                        // reports whether the re-save worked.
                        createSavedListing(
                            searchResults = searchResults,
                            selectedPropertyCard = selectedPropertyCard
                        )
                    }
                }
            )
        } else {
            SavedListingSnackbarResult.OnDeleteError
        }
    }

    /**
     * Fallback when the property isn't present in the search results: fetches its details via
     * [GetDetailListingUseCase] and maps them to a card and a [SearchProperty], using
     * [PropertyCardModelMapper.toSearchPropertyStatus] for the status. Returns null when the fetch fails.
     */
    private suspend fun fetchPropertyDetailsForSave(propertyId: String): Pair<PropertyCardModel, SearchProperty>? {
        return withContext(dispatcher) {
            // Any failure from the detail use case becomes null here, which the caller turns into
            // OnCreateError.
            val details = getDetailListingUseCase(propertyId).getOrNull() ?: return@withContext null
            PropertyCardModel(
                propertyId = details.propertyId,
                listingId = details.listingId,
                planId = details.planId,
                photos = details.photos.filterIsInstance<String>(),
            ) to SearchProperty(
                propertyId = details.propertyId,
                listingId = details.listingId,
                propertyStatus = propertyCardModelMapper.toSearchPropertyStatus(details.propertyStatus),
                photos = details.photos.filterIsInstance<String>(),
            )
        }
    }

    private fun toSaveListingError(result: Result<*>): SavedListingSnackbarResult {
        // Only SavedListingLimitExceededException gets the limit result, whose action opens the my
        // listings home screen. Every other failure falls through to the generic create error.
        return if (result.exceptionOrNull() is SavedListingLimitExceededException) {
            SavedListingSnackbarResult.OnSaveListingsLimitError {
                CoroutineScope(dispatcher).launch {
                    myListingsHomeNavigationUseCase.invoke()
                }
            }
        } else {
            // messageError is the exception's message, or null when the Result carries no
            // exception message.
            SavedListingSnackbarResult.OnCreateError(messageError = result.exceptionOrNull()?.message)
        }
    }
}
