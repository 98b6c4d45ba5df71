/*
 * Wraps callback-based listing and lead APIs in suspend functions for a one-tap similar-homes
 * flow. getSimilarHomes fetches similar homes, drops ones already contacted, and maps the rest to
 * OneTapSimilarHomeModel with favorite status and two feature flags. submitLead builds a lead
 * payload from the listing's own submission model plus the caller's lead data state, hands it to
 * the LeadManager, awaits the outcome through submitHestiaLead, then records the property as
 * contacted. savedListingsManager is shared state here: favoriteListing writes saved state to it,
 * and filtering and favorite lookup read from it.
 */
package com.belvelix.leadform.onetap

import android.view.View
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.ldplib.IGetSimilarHomesCallback
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.ldplib.domain.model.SimilarHomesCardModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.xToOneTapSimilarHomeModel
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.model.Result
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.awaitFirstOrNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Repository that loads similar homes and submits one-tap leads for them.
 */
class SimilarHomesRepository @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val savedListingsManager: SavedListingsManager,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Suspends until onResult fires and resumes with the Result as given, so a fetch failure comes
     * back as a Failure value rather than a thrown exception.
     */
    private suspend fun getSimilarHomesCardModel(
        propertyIndex: String,
        homeStatus: HomeStatus?,
    ): Result<SimilarHomesCardModel> {
        return suspendCoroutine { continuation ->
            listingDetailRepository.getSimilarHomes(
                propertyIndex,
                homeStatus,
                source = null,
                callback = object : IGetSimilarHomesCallback<SimilarHomesCardModel> {
                    override fun onResult(result: Result<SimilarHomesCardModel>) {
                        continuation.resume(result)
                    }
                }
            )
        }
    }

    /**
     * isSaving defaults to the opposite of the model's current saved flag, so passing only a model
     * toggles it; the result is whatever the chosen manager call returns.
     */
    fun favoriteListing(
        model: OneTapSimilarHomeModel,
        isSaving: Boolean = !model.isSaved,
        actionListener: ISavedActionListener? = null,
    ) = if (isSaving) {
        savedListingsManager.saveFavoriteListing(
            model.propertyIndex,
            source = null,
            actionListener
        )
    } else {
        savedListingsManager.unSaveFavoriteListing(model.propertyIndex, actionListener)
    }

    /**
     * A Failure from the fetch is returned unchanged; a success with no data or no similar homes
     * yields Success of an empty list.
     */
    suspend fun getSimilarHomes(
        propertyIndex: String,
        homeStatus: HomeStatus?
    ): Result<List<OneTapSimilarHomeModel>> = withContext(ioDispatcher) {
        val result = getSimilarHomesCardModel(propertyIndex, homeStatus)
        if (result is Result.Failure) {
            return@withContext result
        }

        // A home is dropped only when the contacted set exists and contains its index, so a null
        // set keeps every home; with contacted {A} and homes A and B, only B remains.
        val similarHomeModels = result.getOrNull()?.getSimilarHomes()
            ?.filterNot { model ->
                savedListingsManager.contactedPropertyIndexes?.contains(model.getPropertyIndex())
                    ?: false
            }
            ?.map {
                // isFavorite is passed as a function reference, so favorite state is looked up
                // during mapping; both feature flags are read again for each home.
                it.xToOneTapSimilarHomeModel(
                    isFavorite = savedListingsManager::isFavorite,
                    getFeatureFlagEnabledUseCase(RentalsFeatureKeys.GRL2503_FF_RENTALS_JEPSEN),
                    getFeatureFlagEnabledUseCase(RentalsFeatureKeys.AND_RENTALS_FF_TOOL_TIP)
                )
            } ?: emptyList()

        Result.Success(similarHomeModels)
    }

    /**
     * Suspends until the LeadManager calls back; a null model on success and any failure both
     * surface as thrown exceptions.
     */
    internal suspend fun submitHestiaLead(
        leadManager: LeadManager,
        skipLegacyTracking: Boolean = false,
    ): LeadSubmissionModel {
        return suspendCoroutine { continuation ->
            leadManager.onSubmit(
                null,
                object : OneTapLeadSubmission() {
                    override fun onSuccess(leadSubmissionModel: LeadSubmissionModel?) {
                        if (leadSubmissionModel == null) {
                            continuation.resumeWithException(nullError("Null LeadSubmissionModel"))
                        } else {
                            // The caller is resumed before legacy tracking runs, and tracking is
                            // skipped entirely when skipLegacyTracking is true.
                            continuation.resume(leadSubmissionModel)
                            if (!skipLegacyTracking) {
                                LeadManager.trackLeadSubmission(leadSubmissionModel)
                            }
                        }
                    }

                    override fun onFailure(errorTitle: String, errorDescription: String) {
                        // Only errorDescription becomes the exception message; errorTitle is
                        // dropped.
                        continuation.resumeWithException(Exception(errorDescription))
                    }
                }
            )
        }
    }

    @Throws(NullPointerException::class)
    suspend fun submitLead(
        model: OneTapSimilarHomeModel,
        leadSubmissionModel: LeadSubmissionModel,
        leadManager: LeadManager,
        index: Int = 0,
        source: OneTapScreenSource = OneTapScreenSource.LeadForm,
        skipLegacyTracking: Boolean = false,
    ): LeadSubmissionModel {
        // Takes the first emission of the listing observable, and throws if the observable is null
        // or completes without emitting.
        val listing = listingDetailRepository.getListingDetailObservable(model.propertyIndex)?.awaitFirstOrNull() ?: throw nullError(
            "Null listing"
        )

        val jepsenPart1Enabled = leadSubmissionModel.isRentalsJepsenPart1Enabled

        // One consenting party built from the model's disclaimer is attached only when
        // isRentalsJepsenPart1Enabled is true on the incoming model.
        val consentingParties =
            if (jepsenPart1Enabled) {
                listOf(
                    ConsentingParty(
                        "",
                        model.disclaimerName,
                        model.disclaimerFullText,
                    )
                )
            } else {
                emptyList()
            }

        val listingModel = listing.leadSubmissionModel
        // This is the caller's own object, changed in place, so the rebuilt message, the reset
        // messageModified flag and the move-in date below persist on the caller's
        // leadSubmissionModel.
        val leadDataState = leadSubmissionModel.leadDataState
        leadDataState.messageBody =
            LeadFormCardModel.buildInterestMessage(listing.addressLine ?: "")
        leadDataState.messageModified = false

        // A null or empty move-in date leaves the existing value; the write goes to the same
        // object held in leadDataState, so the copy below carries it.
        model.moveInDate
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                leadSubmissionModel.leadDataState.moveInDate = it
            }

        // Starts from the listing's submission model, not the caller's, replacing only the lead
        // data state and consenting parties.
        val leadSubmissionModelCopy =
            listingModel.copy(
                leadDataState = leadDataState,
                consentingParties = consentingParties,
            ).apply {
                // Produces "for_rent:ldp:<position>:<event>", with position derived from source
                // and the event name from index.
                originId =
                    "for_rent:ldp:${
                        OneTapTracker.getTriggerPosition(source)
                    }:${
                        OneTapTracker.yamlEventName(index)
                    }"
            }

        // Must precede the input check and the submit, which both work from the manager's current
        // model.
        leadManager.setLeadSubmissionModel(leadSubmissionModelCopy)

        if (null == leadManager.getLeadSubmissionInput()) {
            throw nullError("Null LeadSubmissionInput")
        }

        val res = submitHestiaLead(leadManager, skipLegacyTracking)

        // Reached only after a successful submit, so a failed lead never marks the property
        // contacted; later getSimilarHomes calls filter this home out.
        savedListingsManager.saveContactedListing(model.propertyIndex)

        return res
    }

    private fun nullError(text: String) = NullPointerException(text)

    /**
     * Stubs the ILeadSubmission callbacks the one-tap flow ignores, leaving onSuccess and
     * onFailure for subclasses.
     */
    abstract class OneTapLeadSubmission : ILeadSubmission {
        override fun onRequest() {
            // no-op
        }

        override fun onSuccessWithYMAL(
            mightAlsoLikeResults: MutableList<MightAlsoLikeListingModel>,
            leadSubmissionModel: LeadSubmissionModel?
        ) {
            // no-op
        }

        override fun displayLeadSubmissionMessage(view: View) {
            // no-op
        }

        override fun onViewDetachedFromWindow() {
            // no-op
        }

    }
}
