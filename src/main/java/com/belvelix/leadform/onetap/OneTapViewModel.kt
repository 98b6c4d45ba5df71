/*
 * Drives the one-tap screen shown after a lead is sent. It loads similar homes, turns them into a
 * screen model, and then keeps per-home favorite and lead-sending states and bulk lead results in
 * one state flow. fetchSimilarHomes must run first, because it sets the source that submitLead and
 * submitMassLeads read. Per-home changes go through updateSimilarHomeModel, which only edits a
 * Success state. submitMassLeads moves the flow to MassLeadResult, and from there retryFailedLeads
 * resends only the failed homes. Feature flags are read again on each call rather than cached.
 */
package com.belvelix.leadform.onetap

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.formatCountString
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.onetap.data.LeadSendingState
import com.belvelix.leadform.onetap.data.OneTapScreenModel
import com.belvelix.leadform.onetap.data.OneTapScreenType
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.domain.internal.BuildMassLeadStatusModelUseCase
import com.belvelix.leadform.onetap.domain.internal.GetMassLeadCountUseCase
import com.belvelix.leadform.onetap.domain.internal.GetSimilarHomeAttributionUseCase
import com.belvelix.leadform.onetap.domain.internal.SubmitMassLeadsUseCase
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor_core.di.MainDispatcher
import com.belvelix.realtor_core.extensions.launch
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.OneTapLeadFormModel
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class OneTapViewModel @Inject constructor(
    private val similarHomesRepository: SimilarHomesRepository,
    private val getSimilarHomeAttributionUseCase: GetSimilarHomeAttributionUseCase,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val submitMassLeadsUseCase: SubmitMassLeadsUseCase,
    private val buildMassLeadStatusModelUseCase: BuildMassLeadStatusModelUseCase,
    private val getMassLeadCountUseCase: GetMassLeadCountUseCase,
    private val massLeadTracker: MassLeadTracker,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Input for fetchSimilarHomes; when source is omitted it is LeadForm, which picks the
     * moving-quote title and body in convertToScreenModel.
     */
    data class QueryData(
        val propertyIndex: String,
        val homeStatus: HomeStatus? = null,
        val leadFormModel: OneTapLeadFormModel? = null,
        val source: OneTapScreenSource = OneTapScreenSource.LeadForm
    )

    /**
     * Starts as Loading with both flags read at construction, so the first collector sees the flag
     * values before any fetch runs.
     */
    private val _uiState: MutableStateFlow<OneTapViewState> =
        MutableStateFlow(loadingState())

    val uiState: StateFlow<OneTapViewState> = _uiState
    val tracker: MassLeadTracker = massLeadTracker

    private fun isMfhEnabled() =
        getFeatureFlagEnabledUseCase.invoke(
            RentalsFeatureKeys.AND_RENTALS_FF_MFH,
        )

    /**
     * Set only by fetchSimilarHomes. Reading it before that call, as submitLead and
     * submitMassLeads do, throws UninitializedPropertyAccessException.
     */
    lateinit var source: OneTapScreenSource
        private set

    private fun isRentalJepsenEnabled() =
        getFeatureFlagEnabledUseCase.invoke(RentalsFeatureKeys.GRL2503_FF_RENTALS_JEPSEN)

    fun fetchSimilarHomes(
        queryData: QueryData,
        context: Context,
        forceFetch: Boolean = false,
    ) {
        // Assigned before the early return, so a skipped refetch still switches the source used by
        // later submissions.
        source = queryData.source
        // A second call while already showing Success keeps the loaded list unless forceFetch is
        // true; Loading, Error and MassLeadResult states always refetch.
        if (!forceFetch && uiState.value is OneTapViewState.Success) return
        launch {
            val response =
                similarHomesRepository.getSimilarHomes(
                    queryData.propertyIndex,
                    queryData.homeStatus,
                )
            val homes =
                response.getOrNull()?.let {
                    // Keeps at most MAX_ITEMS_TO_DISPLAY homes in response order: 14 results
                    // become the first 10, and 3 stay 3. A failed response gives null here, while
                    // an empty list stays empty.
                    if (it.isNotEmpty()) it.take(
                        MAX_ITEMS_TO_DISPLAY,
                    ) else it
                }

            // The screen model is built even on failure; in that case it has an empty list and is
            // simply not published.
            val screenModel =
                convertToScreenModel(
                    homes = homes,
                    model = queryData.leadFormModel,
                    context = context,
                    isRentalJepsenEnabled = isRentalJepsenEnabled(),
                    source = source,
                    isMfhEnabled = isMfhEnabled(),
                ).let { model ->
                    if (isRentalJepsenEnabled()) {
                        // Attribution is applied after filtering, so it only sees the homes that
                        // survive convertToScreenModel.
                        model.copy(
                            similarHomes = getSimilarHomeAttributionUseCase(model.similarHomes),
                        )
                    } else {
                        model
                    }
                }

            // An empty but successful list still yields Success with no similar homes; only a
            // failure or a null payload gives Error.
            if (response.isSuccess && homes != null) {
                _uiState.value =
                    OneTapViewState.Success(
                        model = screenModel,
                        massLeadCount = getMassLeadCountUseCase(),
                    )
            } else {
                // The message may be null, for example when the result succeeded but carried a
                // null list.
                val errorMessage = response.exceptionOrNull()?.message
                _uiState.value = OneTapViewState.Error(errorMessage)
            }
        }
    }

    /**
     * The repository reports back through the wrapper object. The caller's listener is optional
     * and is told after local state has changed.
     */
    fun favoriteListing(
        model: OneTapSimilarHomeModel,
        isSaving: Boolean,
        listener: ISavedActionListener? = null,
    ) {
        similarHomesRepository.favoriteListing(
            model,
            isSaving,
            object : ISavedActionListener {
                override fun onSuccess() {
                    // Marks the home saved or unsaved to match the request. This is a no-op if the
                    // screen has left Success or the home is no longer listed.
                    updateSimilarHomeModel(model) { it.copy(isSaved = isSaving) }
                    listener?.onSuccess()
                }

                // Failure leaves isSaved untouched, so the UI keeps the state it had before the
                // tap.
                override fun onFailure(errorType: FavoriteListingErrorType?) {
                    listener?.onFailure(errorType)
                }
            },
        )
    }

    /**
     * Marks the home Loading at once, then records Success or Error from the repository call. Any
     * exception is caught and shown on that home rather than on the whole screen.
     */
    fun submitLead(
        model: OneTapSimilarHomeModel,
        leadSubmissionModel: LeadSubmissionModel,
        leadManager: LeadManager,
        index: Int = 0,
        onSuccess: (LeadSubmissionModel) -> Unit = {},
    ) {
        updateSimilarHomeModel(model) { it.copy(leadSendingState = LeadSendingState.Loading) }
        launch {
            try {
                val response =
                    similarHomesRepository
                        .submitLead(model, leadSubmissionModel, leadManager, index, source)

                updateSimilarHomeModel(model) {
                    // onSuccess runs inside the copy lambda, so it is called only when the state
                    // is Success and the home is still in the list at that moment.
                    onSuccess(response)
                    it.copy(leadSendingState = LeadSendingState.Success(response))
                }
            } catch (e: Exception) {
                // The exception's message, possibly null, is kept on this one home so the others
                // keep their own sending states.
                updateSimilarHomeModel(model) {
                    it.copy(leadSendingState = LeadSendingState.Error(message = e.message))
                }
            }
        }
    }

    /**
     * Replaces whatever is shown, including a loaded list, so the next fetchSimilarHomes without
     * forceFetch will load again.
     */
    fun setUiStateToLoading() {
        _uiState.value = loadingState()
    }

    private fun loadingState() =
        OneTapViewState.Loading(
            isRentalJepsenEnabled = isRentalJepsenEnabled(),
            isMfhEnabled = isMfhEnabled(),
        )

    /**
     * If no list entry has the same propertyId, nothing happens. Nothing happens unless the state
     * is Success with a non-null list.
     */
    private fun updateSimilarHomeModel(
        model: OneTapSimilarHomeModel,
        onCopyModel: (OneTapSimilarHomeModel) -> OneTapSimilarHomeModel,
    ) {
        // The entry is looked up in the state seen now, but the replacement runs later on
        // mainDispatcher against the state current at that time.
        val value = _uiState.value
        if (value is OneTapViewState.Success) {
            value.model.similarHomes?.let { homes ->
                val entry = homes.firstOrNull { it.propertyId == model.propertyId } ?: return@let
                // The copy is built from the list entry, not from the caller's model, so fields
                // changed in the list since the caller took its model are kept.
                val updatedModel = onCopyModel(entry)
                // Updates run on mainDispatcher. If the state is no longer Success by then, it is
                // left unchanged.
                launch(mainDispatcher) {
                    _uiState.update { current ->
                        if (current is OneTapViewState.Success) {
                            // data is passed too, since copy keeps the old list otherwise.
                            val similarHomes =
                                current.model.similarHomes.map {
                                    // Matching is by propertyId. If two entries share an id, both
                                    // become the single copy built from the first match.
                                    if (it.propertyId == model.propertyId) updatedModel else it
                                }
                            current.copy(
                                model = current.model.copy(similarHomes = similarHomes),
                                data = similarHomes,
                            )
                        } else {
                            current
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a Success state carries the sheet flag; in other states the call is ignored.
     */
    fun onBottomSheetVisibilityChanged(showBottomSheet: Boolean) {
        _uiState.update { value ->
            if (value is OneTapViewState.Success) {
                value.copy(model = value.model.copy(showBottomSheet = showBottomSheet))
            } else {
                value
            }
        }
    }

    /**
     * Each of these flag getters queries the use case on every read, so a flag change is seen on
     * the next access.
     */
    val isMassLeadSubmissionEnabled: Boolean
        get() = getFeatureFlagEnabledUseCase.invoke(RentalsFeatureKeys.AND_RENTALS_FF_MASS_LEAD_SUBMISSION)

    val isMoveLeadMigrationEnabled: Boolean
        get() = getFeatureFlagEnabledUseCase.invoke(RentalsFeatureKeys.AND_RENTALS_FF_MOVING_LEAD_MIGRATION)

    val isMoveInDateFixEnabled: Boolean
        get() = getFeatureFlagEnabledUseCase.invoke(RentalsFeatureKeys.AND_RENTALS_FF_MOVE_IN_DATE_FIX)

    val isMovingLeadHideInputEnabled: Boolean
        get() = getFeatureFlagEnabledUseCase.invoke(RentalsFeatureKeys.AND_RENTALS_FF_MOVING_LEAD_HIDE_INPUTS)

    /**
     * Sends leads for all models in one call and replaces the screen with a MassLeadResult that
     * lists the outcome and the failures.
     */
    fun submitMassLeads(
        models: List<OneTapSimilarHomeModel>,
        leadSubmissionModel: LeadSubmissionModel,
        leadManager: LeadManager,
    ) {
        // Show loading state
        val currentValue = _uiState.value
        // Success keeps its content and is marked submitting. MassLeadResult is left as is,
        // since retryFailedLeads has already marked it retrying. Any other state becomes
        // Loading.
        if (currentValue is OneTapViewState.Success) {
            // Keeps the loaded list on screen while marking that a submission is in progress.
            _uiState.value = currentValue.copy(isSubmitting = true)
        } else if (currentValue !is OneTapViewState.MassLeadResult) {
            _uiState.value = OneTapViewState.Loading()
        }

        launch {
            val resultMap = submitMassLeadsUseCase(models, leadSubmissionModel, leadManager, source)

            // Placement is taken from source, so this needs fetchSimilarHomes to have run first.
            val leadPlacement = OneTapTracker.getOriginalLeadPlacement(source)
            models.forEachIndexed { index, model ->
                if (resultMap[model.propertyId] is LeadSendingState.Success) {
                    // Positions are 1-based within models: for [X, Y, Z] where only Y succeeds,
                    // one event is tracked with position 2.
                    MassLeadTracker.trackRentalLead(index + 1, leadPlacement)
                }
            }

            val statusModel = buildMassLeadStatusModelUseCase(models, resultMap)
            // Only homes whose result is Error are kept for retry. A home with no entry in
            // resultMap is neither tracked as a success nor retried.
            val failedList =
                models.filter {
                    resultMap[it.propertyId] is LeadSendingState.Error
                }

            // Replaces the state outright, so a Success list or a retrying flag from before is
            // dropped.
            _uiState.value =
                OneTapViewState.MassLeadResult(
                    statusModel,
                    failedList,
                    models,
                )
        }
    }

    /**
     * Does nothing unless the screen shows a MassLeadResult that has at least one failed home.
     */
    fun retryFailedLeads(
        leadSubmissionModel: LeadSubmissionModel,
        leadManager: LeadManager,
    ) {
        val currentValue = _uiState.value
        if (currentValue is OneTapViewState.MassLeadResult) {
            val failedModels = currentValue.failedModels
            if (failedModels.isNotEmpty()) {
                _uiState.value = currentValue.copy(isRetrying = true)
                // Resubmits only the failed homes, so the next MassLeadResult describes just those
                // homes and not the original full batch.
                submitMassLeads(failedModels, leadSubmissionModel, leadManager)
            }
        }
    }

    companion object {
        /**
         * Cap applied in fetchSimilarHomes before conversion. Filtering in convertToScreenModel
         * can then leave fewer than 10.
         */
        const val MAX_ITEMS_TO_DISPLAY = 10
        private const val PROPERTY_TYPE_APARTMENT = "apartment"
        /**
         * Lead property types for which, with the MFH flag on, similar homes are narrowed to
         * apartments. Compared after lowercasing.
         */
        private val MFH_ELIGIBLE_PROPERTY_TYPES =
            setOf("single_family", "townhome", "townhomes", "condo", "condos")

        private const val PROPERTY_TYPE_SINGLE_FAMILY = "single_family"
        private const val PROPERTY_TYPE_TOWNHOME = "townhome"
        private const val PROPERTY_TYPE_TOWNHOMES = "townhomes"
        private const val PROPERTY_TYPE_CONDO = "condo"
        private const val PROPERTY_TYPE_CONDOS = "condos"

        /**
         * Pure mapping from fetched homes and the lead's form model to what the screen shows. It
         * is internal and static, so it can be called without a ViewModel.
         */
        internal fun convertToScreenModel(
            homes: List<OneTapSimilarHomeModel>?,
            model: OneTapLeadFormModel?,
            context: Context,
            isRentalJepsenEnabled: Boolean = false,
            source: OneTapScreenSource = OneTapScreenSource.LeadForm,
            isMfhEnabled: Boolean = false,
        ): OneTapScreenModel {
            // A null model or type gives an empty string, which is never eligible; "Condo" becomes
            // "condo" and is eligible.
            val propertyType = model?.propertyType.orEmpty().lowercase()
            val isPropertyTypeEligible = propertyType in MFH_ELIGIBLE_PROPERTY_TYPES
            val isFlexibleMoveDates = isMfhEnabled && isPropertyTypeEligible

            // Homes with an empty price are always dropped. For an MFH-eligible lead, only homes
            // whose type lowercases to "apartment" stay, so a "House" listing is removed.
            var results = homes?.filter { it.price.isNotEmpty() }
            if (isFlexibleMoveDates) {
                results = results?.filter { it.propertyType?.lowercase() == PROPERTY_TYPE_APARTMENT }
            }

            // Counts are derived from the filtered list. When no count text comes back, the lead's
            // own bedroom text is used, or "" if the model is null.
            val bedroomCount =
                getBedroomCountText(results)?.let {
                    formatCountString(
                        context,
                        com.obdato.android.lib.R.string.single_bed,
                        com.obdato.android.lib.R.string.multiple_bed,
                        it,
                    )
                }
                    ?: model?.bedroomCount.orEmpty()

            val bathroomCount =
                getBathroomCountText(results)?.let {
                    formatCountString(
                        context,
                        com.obdato.android.lib.R.string.single_bath,
                        com.obdato.android.lib.R.string.multiple_bath,
                        it,
                    )
                }
                    ?: model?.bathroomCount.orEmpty()
            // The lead's own price and the filtered homes are both passed, and the result replaces
            // the model's price below.
            val priceRange = getPriceCountText(model?.price, results)

            // Every source other than LeadForm is treated as a tour request for the screen type,
            // title and body.
            val screenType =
                when (source) {
                    OneTapScreenSource.LeadForm -> OneTapScreenType.LeadForm
                    else -> OneTapScreenType.RequestATour
                }

            val titleText =
                context.getString(
                    if (source == OneTapScreenSource.LeadForm) {
                        com.belvelix.leadform.R.string.moving_quote_requested
                    } else {
                        com.belvelix.leadform.R.string.tour_requested
                    },
                )
            // Only the LeadForm body includes the lead's address line; an absent address is filled
            // in as an empty string.
            val bodyTest: String =
                if (source == OneTapScreenSource.LeadForm) {
                    context.getString(
                        com.belvelix.leadform.R.string.message_sent_body,
                        model?.addressLine.orEmpty(),
                    )
                } else {
                    context.getString(com.belvelix.leadform.R.string.tour_requested_sent_body)
                }
            // leadFormModel is null when no model was passed. isMfhEnabled carries the combined
            // flag-and-type result, not the raw flag.
            return OneTapScreenModel(
                similarHomes = results ?: emptyList(),
                leadFormModel =
                    model?.copy(
                        price = priceRange,
                        bedroomCount = bedroomCount,
                        bathroomCount = bathroomCount,
                    ),
                isRentalJepsenEnabled = isRentalJepsenEnabled,
                title = titleText,
                messageSentText = bodyTest,
                showMovingQuote = source == OneTapScreenSource.LeadForm,
                screenType = screenType,
                isMfhEnabled = isFlexibleMoveDates,
            )
        }
    }
}
