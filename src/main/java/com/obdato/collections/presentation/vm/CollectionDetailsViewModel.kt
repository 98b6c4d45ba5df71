/*
 * Runs the collection details screen. Each incoming event becomes an update to one state flow, and
 * navigation or search requests are sent out as Intents on a separate shared flow. Initialization
 * loads either the hidden listings or the favorite listings for the collection's saved ids. It
 * then waits for the RMN flag flow before building a full DisplayingContent state. Later events
 * copy and change that state. Filtering runs in its own job and replaces only the shown listings,
 * leaving originalListings untouched. The listingJob, rmnJob and filterJob fields let each new
 * load or filter cancel the collection it supersedes.
 */
package com.obdato.collections.presentation.vm

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.deeplinks.LdpDeeplinks
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.javalib.timer.TimerManager
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.collections.R
import com.obdato.collections.domain.model.CollectionFilterType
import com.obdato.collections.domain.usecase.GetFavoriteListingUseCase
import com.obdato.collections.domain.usecase.GetFilteredListingsUseCase
import com.obdato.collections.domain.usecase.GetHiddenListingsUseCase
import com.obdato.collections.presentation.mapper.FilterCriteriaUiMapper
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.CollectionViewType
import com.obdato.collections.presentation.model.FilterCriteriaUiModel
import com.obdato.collections.presentation.model.RealEstateListingViewDependencies
import com.obdato.collections.presentation.model.events.CollectionDetailsEvent
import com.obdato.collections.presentation.model.states.CollectionDetailsState
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import dagger.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most constructor dependencies are not used directly here but are bundled into
 * RealEstateListingViewDependencies, which is rebuilt on each content state.
 */
internal class CollectionDetailsViewModel(
	private val context: Context,
	private val userStore: IUserStore,
	private val settings: ISettings,
	private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
	private val recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter,
	private val savedListingAdapter: RealEstateListingView.SavedListingAdapter,
	private val estimateMortgageAdapter: RealEstateListingView.EstimateMortgageAdapter,
	private val postConnectionRepository: IPostConnectionRepository,
	private val eventRepository: IEventRepository,
	private val propertyNotesRepository: IPropertyNotesRepository,
	private val srpLeadButtonAdapter: RealEstateListingView.SrpLeadButtonAdapter,
	private val srpShareButtonAdapter: RealEstateListingView.SrpShareButtonAdapter,
	private val appRouter: Router,
	private val searchIntent: IFtueSearchIntent,
	private val getFavoriteListingUseCase: GetFavoriteListingUseCase,
	private val networkManager: RDCNetworking,
	private val iconFactory: Lazy<Pair<FloatingLabelIcon, ButtonIcon>>,
	private val timerManager: TimerManager,
	private val getHiddenListingsUseCase: GetHiddenListingsUseCase,
	private val ldpDeeplinks: LdpDeeplinks,
	private val getFilteredListingsUseCase: GetFilteredListingsUseCase,
	private val filterCriteriaUiMapper: FilterCriteriaUiMapper,
	private val rmnExperienceUseCase: RMNExperienceUseCase
) : ViewModel() {

	/**
	 * This is the only writable state and starts as Idle. Every handler below either replaces it
	 * outright or copies the current DisplayingContent or Loading value.
	 */
	private val uiStateFlow =
		MutableStateFlow<CollectionDetailsState>(CollectionDetailsState.Idle)
	val uiState: StateFlow<CollectionDetailsState> = uiStateFlow.asStateFlow()

	/**
	 * A MutableSharedFlow with no replay drops an emitted value when nothing is collecting, so
	 * Intents sent while the UI is not subscribed are lost.
	 */
	private val eventFlow = MutableSharedFlow<Intent>()
	val sharedEventFlow: SharedFlow<Intent> = eventFlow.asSharedFlow()

	/**
	 * Each job is kept so that a repeated Initialize or ApplyFilters can cancel the earlier
	 * collection before it writes stale results into the state.
	 */
	private var listingJob: Job? = null
	private var rmnJob: Job? = null
	private var filterJob: Job? = null

	companion object

	/**
	 * Maps each event to one private handler. Paired show/hide events share a setter that takes
	 * the open flag.
	 */
	fun onEvent(event: CollectionDetailsEvent) =
		when (event) {
			is CollectionDetailsEvent.Initialize -> initializeState(
				collection = event.collectionData,
				isDefaultCollection = event.isDefaultCollection,
				isNotInterestedCollection = event.isNotInterestedCollection,
				forceRefresh = event.isForceRefresh
			)

			is CollectionDetailsEvent.NavigateToLdp -> navigateToLdp(event.propertyId)
			is CollectionDetailsEvent.ShowCollectionSettingBottomSheet -> setCollectionSettingSheetOpen(
				true
			)

			is CollectionDetailsEvent.HideCollectionSettingBottomSheet -> setCollectionSettingSheetOpen(
				false
			)

			is CollectionDetailsEvent.SearchHomes -> searchHomes()
			is CollectionDetailsEvent.ToggleMapView -> toggleMapView()
			is CollectionDetailsEvent.RenameCollection -> renameCollection(event.collection)
			is CollectionDetailsEvent.ShowDefaultCollectionInfoBottomSheet -> setDefaultCollectionInfoSheetOpen(
				true
			)

			is CollectionDetailsEvent.DismissDefaultCollectionInfoBottomSheet -> setDefaultCollectionInfoSheetOpen(
				false
			)

			is CollectionDetailsEvent.ShowSortFilterBottomSheet -> setSortFilterSheetOpen(true)
			is CollectionDetailsEvent.HideSortFilterBottomSheet -> setSortFilterSheetOpen(false)
			is CollectionDetailsEvent.ApplyFilters -> applyFilters(event.checkedFilters)
			is CollectionDetailsEvent.Reset -> resetState()
		}

	/**
	 * Loads the listings for a collection and turns each result into a fresh DisplayingContent. It
	 * also keeps a sort/filter sheet request that arrived during loading.
	 */
	private fun initializeState(
		collection: CollectionUiModel,
		isDefaultCollection: Boolean,
		isNotInterestedCollection: Boolean,
		forceRefresh: Boolean
	) {
		// The state is reset to a fresh Loading, so a pending sheet flag starts cleared and only
		// requests made from here on are carried into the content state.
		uiStateFlow.update {
			CollectionDetailsState.Loading()
		}

		// Hidden listings are used only when both flags are true, and only that path honours
		// forceRefresh. For example, isNotInterestedCollection true with isDefaultCollection false
		// still loads favorites by savedPropertyIds.
		val listingFlow = if (isDefaultCollection && isNotInterestedCollection) {
			getHiddenListingsUseCase(forceRefresh)
		} else {
			getFavoriteListingUseCase.getFavoriteListing(collection.savedPropertyIds)
		}

		// Both jobs are cancelled so that flows from a previous collection cannot overwrite the
		// new one's state.
		listingJob?.cancel()
		rmnJob?.cancel()
		// Every listing emission reads the current sheet flag, cancels the running RMN collection
		// and starts a new one. Each RMN emission then rebuilds the whole state, so applied
		// filters return to all types, the settings sheet closes, and fields not passed take their
		// defaults.
		listingJob = listingFlow
			.onEach { result ->
				result.fold(
					onSuccess = { listings ->
						// Capture state before uiStateFlow.update
						val allFilterTypes = CollectionFilterType.allFilterTypes
						val previewBottomSheetOpen = when (val currentState = uiStateFlow.value) {
							is CollectionDetailsState.Loading -> currentState.isPendingSortFilterBottomSheetOpen
							is CollectionDetailsState.DisplayingContent -> currentState.isSortFilterBottomSheetOpen
							else -> false
						}

						// For "Not interested" collection, update savedPropertyIds from API response
						val finalCollection = if (isNotInterestedCollection) {
							// The ids come from the response. Listings with property_id "a" and
							// "b" give savedPropertyIds ["a","b"], which applyFilters later sends
							// as the ids to filter.
							collection.copy(savedPropertyIds = listings.map { it.property_id })
						} else {
							collection
						}
						
						// Check RMN eligibility before updating state
						rmnJob?.cancel()
						rmnJob = isRmnMode()
							.onEach { isRmnMode ->
								uiStateFlow.update {
									// listings and originalListings start as the same list.
									// Filtering replaces only listings, so originalListings keeps
									// the full unfiltered result.
									CollectionDetailsState.DisplayingContent(
										collectionData = finalCollection,
										listings = listings,
										originalListings = listings,
										listingViewDependencies = RealEstateListingViewDependencies(
											userStore = userStore,
											settings = settings,
											featureFlagUseCase = getFeatureFlagEnabledUseCase,
											recentlyViewedListingAdapter = recentlyViewedListingAdapter,
											savedListingAdapter = savedListingAdapter,
											srpLeadButtonAdapter = srpLeadButtonAdapter,
											srpShareButtonAdapter = srpShareButtonAdapter,
											estimateMortgageAdapter = estimateMortgageAdapter,
											postConnectionRepository = postConnectionRepository,
											eventRepository = eventRepository,
											propertyNotesRepository = propertyNotesRepository,
											networkManager = networkManager,
											iconFactory = iconFactory,
											timerManager = timerManager,
											rmnMode = isRmnMode
										),
										isSettingsBottomSheetOpen = false,
										isNoListing = listings.isEmpty(),
										isSortFilterBottomSheetOpen = previewBottomSheetOpen,
										appliedFilters = allFilterTypes,
										filterButtonText = formatFilterLabel(allFilterTypes)
									)
								}
							}
							.launchIn(viewModelScope)
					},
					onFailure = {
						uiStateFlow.update {
							// A failed Result becomes an Error state carrying the throwable's
							// message, which may be null.
							CollectionDetailsState.Error(it.message)
						}
					}
				)
			}
			.catch {
				// Exceptions thrown upstream or in onEach end up here. After catch the flow
				// completes, so no further listing updates arrive until Initialize runs again.
				uiStateFlow.update { CollectionDetailsState.Error(it.message) }
			}
			.launchIn(viewModelScope)
	}

	/**
	 * Builds the listing-details URI and asks the router to resolve it. When no target matches,
	 * nothing is emitted and the tap has no effect.
	 */
	private fun navigateToLdp(propertyId: String) {
		val uri = ldpDeeplinks.buildLdpUri(propertyId)
		viewModelScope.launch {
			val target = appRouter.findIntentTarget(NavigationRequest(uri))
			if (target != null) {
				eventFlow.emit(target.intent)
			}
		}
	}

	/**
	 * Returns the screen to Idle without touching the running jobs.
	 */
	private fun resetState() {
		uiStateFlow.update {
			CollectionDetailsState.Idle
		}
	}

	/**
	 * The cast requires the state to be DisplayingContent, so this event is only expected after
	 * content has loaded. Only collectionData is replaced, and the listings stay as they are.
	 */
	private fun renameCollection(collection: CollectionUiModel) {
		uiStateFlow.update {
			val currentState = it as CollectionDetailsState.DisplayingContent
			currentState.copy(collectionData = collection)
		}
	}

	/**
	 * Launching in viewModelScope is needed because emit on the shared flow is a suspend call.
	 */
	private fun searchHomes() {
		viewModelScope.launch {
			eventFlow.emit(
				searchIntent.intentForSearch(true, true)
			)
		}
	}

	/**
	 * Outside DisplayingContent the request is ignored and the state is returned unchanged.
	 */
	private fun setCollectionSettingSheetOpen(isOpen: Boolean) {
		uiStateFlow.update { currentState ->
			if (currentState is CollectionDetailsState.DisplayingContent) {
				currentState.copy(isSettingsBottomSheetOpen = isOpen)
			} else {
				currentState
			}
		}
	}

	/**
	 * Like the settings sheet, this flag exists only on DisplayingContent, so the event does
	 * nothing while loading, idle or in error.
	 */
	private fun setDefaultCollectionInfoSheetOpen(isOpen: Boolean) {
		uiStateFlow.update { currentState ->
			if (currentState is CollectionDetailsState.DisplayingContent) {
				currentState.copy(isDefaultCollectionInfoBottomSheetOpen = isOpen)
			} else {
				currentState
			}
		}
	}

	private fun toggleMapView() {
		uiStateFlow.update { currentState ->
			if (currentState is CollectionDetailsState.DisplayingContent) {
				// The two view types simply swap, LIST to MAP and MAP to LIST.
				val toggledViewType = when (currentState.collectionViewType) {
					CollectionViewType.LIST -> CollectionViewType.MAP
					CollectionViewType.MAP -> CollectionViewType.LIST
				}
				currentState.copy(collectionViewType = toggledViewType)
			} else {
				currentState
			}
		}
	}

	private fun setSortFilterSheetOpen(isOpen: Boolean) {
		uiStateFlow.update { currentState ->
			when (currentState) {
				is CollectionDetailsState.DisplayingContent -> {
					currentState.copy(isSortFilterBottomSheetOpen = isOpen)
				}
				is CollectionDetailsState.Loading -> {
					// While loading, the request is stored as pending, and initializeState copies
					// it into isSortFilterBottomSheetOpen once content arrives.
					currentState.copy(isPendingSortFilterBottomSheetOpen = isOpen)
				}
				else -> {
					// For other states, just pass through
					currentState
				}
			}
		}
	}

	/**
	 * Does nothing unless content is showing. The filter criteria are built from the whole
	 * collection, not from the currently filtered listings.
	 */
	private fun applyFilters(checkedFilters: List<CollectionFilterType>) {
		val currentState = uiStateFlow.value
		if (currentState !is CollectionDetailsState.DisplayingContent) return

		// Set filtering in progress loading indicator
		uiStateFlow.update {
			// The copy is made from the snapshot read above, and it only switches on the progress
			// indicator.
			currentState.copy(
				isFilteringInProgress = true
			)
		}

		// Using savedPropertyIds means each filter run starts from every listing in the
		// collection. For example, applying A and then A plus B never narrows an already filtered
		// list.
		val uiModel = FilterCriteriaUiModel(
			listingIds = currentState.collectionData.savedPropertyIds,
			activeFilters = checkedFilters.map { it.id }
		)
		
		// The previous filter job is cancelled, and flatMapLatest drops any in-flight request when
		// the mapper emits new criteria.
		filterJob?.cancel()
		filterJob = filterCriteriaUiMapper.mapFilterCriteria(uiModel)
			.flatMapLatest { criteria ->
				getFilteredListingsUseCase.getFilteredListings(criteria)
			}
			.onEach { result ->
				result.fold(
					onSuccess = { filtered ->
						uiStateFlow.update { state ->
							if (state is CollectionDetailsState.DisplayingContent) {
								// Only the shown listings and filter fields change. If the state
								// has left DisplayingContent before the result arrives, the result
								// is discarded.
								state.copy(
									listings = filtered,
									isNoListing = filtered.isEmpty(),
									appliedFilters = checkedFilters,
									isFilteringInProgress = false,
									filterButtonText = formatFilterLabel(checkedFilters)
								)
							} else {
								state
							}
						}
					},
					onFailure = {
						// On error, clear filtering loading indicator
						uiStateFlow.update { state ->
							if (state is CollectionDetailsState.DisplayingContent) {
								// On failure the previous listings and appliedFilters stay as they
								// were; only the indicator is cleared.
								state.copy(isFilteringInProgress = false)
							} else {
								state
							}
						}
					}
				)
			}
			.catch {
				// On error, clear filtering loading indicator
				uiStateFlow.update { state ->
					if (state is CollectionDetailsState.DisplayingContent) {
						// Thrown exceptions are handled the same way as a failed Result, and the
						// flow then completes.
						state.copy(isFilteringInProgress = false)
					} else {
						state
					}
				}
			}
			.launchIn(viewModelScope)
	}

	/**
	 * Checks if the applied filters contain all filter types.
	 * Used to determine if the default label should be shown instead of individual filter names.
	 */
	private fun containsAllFilterTypes(appliedFilters: List<CollectionFilterType>): Boolean {
		// containsAll ignores order and duplicates, so any list holding every type counts as
		// "all".
		return appliedFilters.containsAll(CollectionFilterType.all)
	}

	/**
	 * Formats the filter button text based on applied filters.
	 * - 0 filters OR all filter types: default label
	 * - 1 filter: "$filterName"
	 * - 2 filters: "$filter1, $filter2"
	 * - 3 filters: "$filter1, $filter2, $filter3"
	 * - More than 3 filters: count label
	 */
	private fun formatFilterLabel(appliedFilters: List<CollectionFilterType>): String {
		// Worked cases: with filters [A] the label is A's name. With [A, B] it reads "A, B". With
		// four filters that are not all types, it is the count label formatted with 4.
		return if (appliedFilters.isEmpty() || containsAllFilterTypes(appliedFilters)) {
			context.getString(R.string.collection_filter_default_label)
		} else {
			val filterNames = appliedFilters.map { context.getString(it.displayNameRes) }
			val displayText = when {
				filterNames.isEmpty() -> context.getString(R.string.collection_filter_default_label)
				filterNames.size == 1 -> filterNames.first()
				filterNames.size == 2 -> "${filterNames[0]}, ${filterNames[1]}"
				filterNames.size == 3 -> "${filterNames[0]}, ${filterNames[1]}, ${filterNames[2]}"
				else -> context.getString(R.string.collection_filter_count_label, appliedFilters.size)
			}
			displayText
		}
	}

	/**
	 * Emits whether RMN mode applies, based on the RMN experience.
	 * If the feature flag is disabled, returns a flow that emits false.
	 */
	private fun isRmnMode(): Flow<Boolean> {
		// The flag is read each time this is called, which happens once per successful listing
		// emission, and it defaults to false.
		val isRmnFeatureFlagEnabled = getFeatureFlagEnabledUseCase(RmnFeatureKeys.AND_RMN, false)
		return if (isRmnFeatureFlagEnabled) {
			// RMN mode is on when the experience is either enabled or eligible, and it is
			// re-emitted whenever the experience flow emits.
			rmnExperienceUseCase.getRmnExperience().map { experience ->
				experience.isRmnEnabled || experience.isRmnEligible
			}
		} else {
			// flowOf emits false once and completes, so the RMN job writes a single content state
			// and ends.
			flowOf(false)
		}
	}
}
