/*
 * Runs a step-by-step preferences questionnaire. A list of questions and the index of the current
 * one live in a single UI state flow, and each answer handler rewrites only the entry at that
 * index. Input arrives through handleAction as view actions, and location results arrive through
 * the public update and select methods. One-off effects such as registration navigation, opening
 * location search, fetching the device location and snackbars go out on a separate event flow.
 * Moving forward can persist the answers, and picking land as the first home type skips one
 * question.
 */
package com.obdato.component.preferences_checkin.presentation.vm

import android.location.Location
import androidx.lifecycle.ViewModel
import com.belvelix.location.domain.usecase.ReverseGeocodeUseCase
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.deeplinks.RegistrationDeeplinks
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.belvelix.realtor_core.extensions.launch
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.component.preferences_checkin.domain.usecase.GetPreferenceCheckInUseCase
import com.obdato.component.preferences_checkin.domain.usecase.MapAndSaveToCPSUseCase
import com.obdato.component.preferences_checkin.domain.usecase.PreferenceCheckInCreateSavedSearchUseCase
import com.obdato.component.preferences_checkin.domain.usecase.TrackExposurePreferenceCheckInExperimentUseCase
import com.obdato.component.preferences_checkin.extension.selectedHomeTypes
import com.obdato.component.preferences_checkin.presentation.model.BathroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.BedroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.HomeTypeOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceHomeType
import com.obdato.component.preferences_checkin.presentation.model.PreferenceLocationUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInSearchingLocationState
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInUiState
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInViewEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hilt builds this view model. Question data comes from the use cases, navigation targets come
 * from the router, the dismiss time goes to settings, and the active-user flag is read from the
 * user store.
 */
@HiltViewModel
class PreferencesCheckInViewModel @Inject constructor(
    private val appRouter: Router,
    private val settings: ISettings,
    private val reverseGeocodeUseCase: ReverseGeocodeUseCase,
    private val getPreferenceCheckInUseCase: GetPreferenceCheckInUseCase,
    private val mapAndSaveToCPSUseCase: MapAndSaveToCPSUseCase,
    private val preferenceCheckInCreateSavedSearchUseCase: PreferenceCheckInCreateSavedSearchUseCase,
    private val trackExposurePreferenceCheckInExperimentUseCase: TrackExposurePreferenceCheckInExperimentUseCase,
    private val userStore: IUserStore,
) : ViewModel() {

    /**
     * Has no replay and no extra buffer, so an event emitted while nothing is collecting is lost,
     * and emit suspends until every current collector has taken the event.
     */
    private val mutableUiEvent = MutableSharedFlow<PreferencesCheckInViewEvent>()
    val uiEvent: SharedFlow<PreferencesCheckInViewEvent> = mutableUiEvent.asSharedFlow()

    /**
     * Holds the default empty state until loadPreferencesCheckInSection replaces it with the
     * loaded questions.
     */
    private val mutableUiState = MutableStateFlow(PreferencesCheckInUiState())
    val uiState: StateFlow<PreferencesCheckInUiState> = mutableUiState.asStateFlow()

    /**
     * Keeps the latest search state so isSearchingLocation can compare against it synchronously
     * without collecting a flow.
     */
    private val mutableSearchingLocationState =
        MutableStateFlow<PreferencesCheckInSearchingLocationState>(PreferencesCheckInSearchingLocationState.None)
    /**
     * Pushes the same states to observers; with no replay, a collector that subscribes late misses
     * earlier states.
     */
    private val mutableSearchingLocation =
        MutableSharedFlow<PreferencesCheckInSearchingLocationState>()
    val searchingLocation: SharedFlow<PreferencesCheckInSearchingLocationState> = mutableSearchingLocation.asSharedFlow()

    /**
     * Land selected as Home Type means the next question is skipped when moving forward.
     */
    private fun isLandSelected(): Boolean = mutableUiState.value.preferenceQuestions.selectedHomeTypes().firstOrNull() == PreferenceHomeType.LAND.key

    /**
     * Resets the current location answer; if the current question is not a location question, the
     * state is returned unchanged.
     */
    private fun clearLocation() {
        // update retries the lambda if another writer changed the state in between, so each
        // handler builds its new state only from the state passed in.
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            when (val question = state.currentQuestion) {
                is PreferenceQuestion.LocationSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        // Copying the list and replacing one slot gives the state a new list
                        // instance, so the StateFlow sees a changed value and emits.
                        it[index] = question.copy(data = PreferenceLocationUiModel())
                    }
                )
                else -> state
            }
        }
    }

    /**
     * The view reacts by opening its search UI; the picked result returns through
     * selectLocationSuggestion or updateLocationAddress.
     */
    private fun showLocationSearch() {
        emitViewEvent(PreferencesCheckInViewEvent.ShowLocationSearch)
    }

    /**
     * Reads the land flag before updating the index. With questions [home type, A, B] at index 0
     * and land selected, the increment is 2 and the index becomes 2. With only two questions,
     * nextIndex 2 is not below the size 2, so the index stays 0.
     */
    private fun moveToNextQuestion(shouldSavePreferences: Boolean) {
        val isLand = isLandSelected()
        // Saving is forced whenever land is the first selected home type, even if the caller
        // passed false. The save runs in a launched coroutine.
        if (shouldSavePreferences || isLand) saveConsumerPreferences()
        mutableUiState.update { state ->
            // Only the home type question skips ahead; every later question moves by one.
            val increment = if (isLand && state.currentQuestion is PreferenceQuestion.HomeTypeSection) 2 else 1
            // An index past the last question leaves the index where it is.
            val nextIndex = state.currentQuestionIndex + increment
            // Guards against stepping past the end of the list.
            val newState = if (nextIndex < state.preferenceQuestions.size) {
                state.copy(currentQuestionIndex = nextIndex)
            } else state

            newState
        }
    }

    /**
     * Setting the index to -1 points at no question, so the getOrNull lookups in updatePriceRange
     * and selectGoal find nothing and fall into their else branches.
     */
    private fun dismissPreferences() {
        mutableUiState.update { state ->
            recordDismissTimestamp(state.currentQuestionIndex)
            state.copy(currentQuestionIndex = -1)
        }
    }

    private fun recordDismissTimestamp(currentQuestionIndex: Int) {
        // Stores wall-clock milliseconds since the epoch.
        if (currentQuestionIndex == 0) settings.setPreferencesCheckInDismissTimestamp(System.currentTimeMillis())
    }

    /**
     * Passes the whole question list, read when the coroutine runs, so answers from every section
     * reach the use case.
     */
    private fun createSavedSearch() {
        launch {
            val params = mutableUiState.value.preferenceQuestions
            preferenceCheckInCreateSavedSearchUseCase(params)
        }
    }

    /**
     * Same snapshot pattern as createSavedSearch. This call is reached only from
     * moveToNextQuestion.
     */
    private fun saveConsumerPreferences() {
        launch {
            val params = mutableUiState.value.preferenceQuestions
            mapAndSaveToCPSUseCase(params)
        }
    }

    /**
     * Single choice: the option whose value equals the tapped one becomes selected and every other
     * bathroom option is cleared. It applies only while the current question is the beds-and-baths
     * section.
     */
    private fun selectBathrooms(newBathrooms: BathroomOptionUiModel) {
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            when (val question = state.currentQuestion) {
                is PreferenceQuestion.BedsBathSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        // Copies only bathroomOptions, so the bedroom choices in the same section
                        // are kept.
                        val available = question.data.copy(
                            bathroomOptions = question.data.bathroomOptions.map { model ->
                                model.copy(
                                    isSelected = model.option == newBathrooms.option
                                )
                            }
                        )
                        it[index] = question.copy(data = available)
                    }
                )
                else -> state
            }
        }
    }

    /**
     * Mirror of selectBathrooms for bedrooms; only bedroomOptions changes, so bathroom choices are
     * kept.
     */
    private fun selectBedrooms(newBedrooms: BedroomOptionUiModel) {
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            when (val question = state.currentQuestion) {
                is PreferenceQuestion.BedsBathSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        val available = question.data.copy(
                            bedroomOptions = question.data.bedroomOptions.map { model ->
                                model.copy(
                                    isSelected = model.option == newBedrooms.option
                                )
                            }
                        )
                        it[index] = question.copy(data = available)
                    }
                )
                else -> state
            }
        }
    }

    /**
     * Multi-choice with an exclusive ANY option. With types A and B and only A selected, tapping B
     * selects both. Tapping A again leaves only B. Tapping ANY leaves only ANY.
     */
    private fun selectHomeType(homeType: HomeTypeOptionUiModel) {
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            when (val question = state.currentQuestion) {
                is PreferenceQuestion.HomeTypeSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        // ANY excludes every other type; any other type toggles and clears ANY
                        val available = question.data.copy(
                            options = question.data.options.map { model ->
                                when {
                                    // Checked first, so tapping ANY selects ANY and clears
                                    // everything else. Tapping ANY while it is already selected
                                    // keeps it selected rather than toggling it off.
                                    homeType.option == PreferenceHomeType.ANY -> model.copy(isSelected = model.option == PreferenceHomeType.ANY)
                                    // When a specific type is tapped, ANY is always cleared, even
                                    // if nothing ends up selected.
                                    model.option == PreferenceHomeType.ANY -> model.copy(isSelected = false)
                                    // Only the tapped type flips; all other specific types keep
                                    // their state.
                                    model.option == homeType.option -> model.copy(isSelected = !model.isSelected)
                                    else -> model
                                }
                            }
                        )

                        it[index] = question.copy(data = available)
                    }
                )
                else -> state
            }
        }
    }

    /**
     * Stores the two strings exactly as given, with no parsing or ordering check. Any edit resets
     * isError to false.
     */
    private fun updatePriceRange(minPrice: String, maxPrice: String) {
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            // Uses getOrNull on the index, so an index of -1 or one past the end leaves the state
            // unchanged.
            when (val question = state.preferenceQuestions.getOrNull(index)) {
                is PreferenceQuestion.PriceRangeSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        val available = question.data.copy(minPrice = minPrice, maxPrice = maxPrice, isError = false)

                        it[index] = question.copy(data = available)
                    }
                )
                else -> state
            }
        }
    }

    /**
     * Single choice: only the goal matching the tapped option stays selected.
     */
    private fun selectGoal(preferenceGoalOption: PreferenceGoalOptionUiModel) {
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            when (val question = state.preferenceQuestions.getOrNull(index)) {
                is PreferenceQuestion.GoalSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        val available =
                            question.data.copy(
                                options = question.data.options.map { model ->
                                    model.copy(
                                        isSelected =
                                        model.option == preferenceGoalOption.option
                                    )
                                }
                            )

                        it[index] = question.copy(data = available)
                    }
                )
                else -> state
            }
        }
    }

    /**
     * Wraps the parameters in a request for the registration main route and asks the router to
     * resolve it to an intent.
     */
    private fun navigateToRegistration(params: RegistrationNavigationParameters) {
        val request = NavigationRequest(RegistrationDeeplinks.MAIN_ROUTE, params)
        // A null result means no target was found, and the Elvis branch shows a snackbar instead.
        val target = appRouter.findIntentTarget(request)
        target?.let {
            // Hands the resolved intent to the view, which is responsible for starting it.
            emitViewEvent(PreferencesCheckInViewEvent.DirectToRegistration(target.intent))
        } ?: showSnackbarError()
    }

    /**
     * Emits a snackbar event built with the default constructor arguments.
     */
    private fun showSnackbarError() {
        launch {
            mutableUiEvent.emit(PreferencesCheckInViewEvent.ShowSnackbar())
        }
    }

    /**
     * Launches the emit so that non-suspending callers can raise events. Delivery still depends on
     * a collector being active.
     */
    private fun emitViewEvent(event: PreferencesCheckInViewEvent) {
        launch {
            mutableUiEvent.emit(event)
        }
    }

    /**
     * Compares the given state with the last stored one using equality.
     */
    fun isSearchingLocation(state: PreferencesCheckInSearchingLocationState): Boolean = mutableSearchingLocationState.value == state

    /**
     * Collects the loaded questions for as long as the launched coroutine lives.
     */
    fun loadPreferencesCheckInSection() {
        launch {
            val preferenceCheckInSection = getPreferenceCheckInUseCase.invoke()
            preferenceCheckInSection.collect { list ->
                mutableUiState.update {
                    // Each emission builds a fresh state instead of copying the old one, so the
                    // index and any answers made so far return to their defaults.
                    PreferencesCheckInUiState(preferenceQuestions = list)
                }
            }
        }
    }

    /**
     * Single entry point for view actions; each branch delegates to one handler.
     */
    fun handleAction(action: PreferenceCheckInViewAction) {
        when (action) {
            is PreferenceCheckInViewAction.TrackExposureEvent -> trackExposurePreferenceCheckInExperimentUseCase()
            is PreferenceCheckInViewAction.OnLoginButtonClick -> navigateToRegistration(action.registrationNavigationParameters)
            is PreferenceCheckInViewAction.OnLocationSearchClick -> showLocationSearch()
            is PreferenceCheckInViewAction.OnCurrentLocationClick -> retrieveCurrentLocation()
            is PreferenceCheckInViewAction.OnClearLocationClick -> clearLocation()
            is PreferenceCheckInViewAction.OnCloseClick -> dismissPreferences()
            is PreferenceCheckInViewAction.OnToNextQuestion -> moveToNextQuestion(action.shouldSavePreferences)
            is PreferenceCheckInViewAction.OnUserGoalUpdate -> selectGoal(action.userGoalUiModel)
            is PreferenceCheckInViewAction.OnPriceRangeUpdate -> updatePriceRange(minPrice = action.minPrice, maxPrice = action.maxPrice)
            is PreferenceCheckInViewAction.OnBedroomsSelection -> selectBedrooms(action.bedroomsUiModel)
            is PreferenceCheckInViewAction.OnBathroomsSelection -> selectBathrooms(action.bathroomsUiModel)
            is PreferenceCheckInViewAction.OnHomeTypeUpdate -> selectHomeType(action.homeTypeUiModel)
            is PreferenceCheckInViewAction.OnPreferenceSavedSearch -> createSavedSearch()
        }
    }

    /**
     * Sets the stored value before emitting, so isSearchingLocation already reports the new state
     * when observers receive it.
     */
    fun setSearchingLocationState(state: PreferencesCheckInSearchingLocationState) {
        launch {
            mutableSearchingLocationState.value = state
            mutableSearchingLocation.emit(state)
        }
    }

    /**
     * Clears the searching state first, then reverse geocodes the coordinates. A null result
     * leaves the location answer untouched.
     */
    fun updateCurrentLocation(location: Location) {
        setSearchingLocationState(PreferencesCheckInSearchingLocationState.None)
        launch {
            // The state is read when the geocode result arrives, not when the request starts. If
            // the user has left the location question by then, the result is discarded.
            reverseGeocodeUseCase.reverseGeocode(location.latitude, location.longitude)
                ?.let { address ->
                    mutableUiState.update { state ->
                        val index = state.currentQuestionIndex
                        when (val question = state.currentQuestion) {
                            is PreferenceQuestion.LocationSection -> state.copy(
                                preferenceQuestions = state.preferenceQuestions.toMutableList()
                                    .also {
                                        // Nullable address parts become empty strings. Latitude
                                        // and longitude are taken from the returned address rather
                                        // than the input Location and narrowed to Float. The
                                        // street comes from the first address line.
                                        val available = PreferenceLocationUiModel(
                                            address = address.thoroughfare.orEmpty(),
                                            city = address.locality.orEmpty(),
                                            county = address.subAdminArea.orEmpty(),
                                            latitude = address.latitude.toFloat(),
                                            longitude = address.longitude.toFloat(),
                                            state = address.adminArea.orEmpty(),
                                            street = address.getAddressLine(0).orEmpty(),
                                            zip = address.postalCode.orEmpty(),
                                        )
                                        it[index] = question.copy(data = available)
                                    }
                            )
                            else -> state
                        }
                    }
                }
        }
    }

    /**
     * Stores typed text as the address only. The other fields, including the coordinates, fall
     * back to the model's defaults and any earlier values are dropped.
     */
    fun updateLocationAddress(address: String) {
        setSearchingLocationState(PreferencesCheckInSearchingLocationState.None)
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            when (val question = state.currentQuestion) {
                is PreferenceQuestion.LocationSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        val available = PreferenceLocationUiModel(address = address)
                        it[index] = question.copy(data = available)
                    }
                )
                else -> state
            }
        }
    }

    /**
     * Walks the whole question list, not just the current one, and refreshes isActiveUser on every
     * save-search section from the user store.
     */
    fun updateSaveSearchActiveState() {
        mutableUiState.update { state ->
            state.copy(
                preferenceQuestions = state.preferenceQuestions.map {
                    when (it) {
                        is PreferenceQuestion.SaveSearchSection -> it.copy(data = it.data.copy(isActiveUser = userStore.isActiveUser()))
                        else -> it
                    }
                }
            )
        }
    }

    /**
     * Copies the suggestion into a new location model. Missing text fields become empty strings,
     * and a missing centroid leaves both coordinates null.
     */
    fun selectLocationSuggestion(locationSuggestion: LocationSuggestion) {
        setSearchingLocationState(PreferencesCheckInSearchingLocationState.None)
        mutableUiState.update { state ->
            val index = state.currentQuestionIndex
            when (val question = state.currentQuestion) {
                is PreferenceQuestion.LocationSection -> state.copy(
                    preferenceQuestions = state.preferenceQuestions.toMutableList().also {
                        val available = PreferenceLocationUiModel(
                            address = locationSuggestion.formattedAddress.orEmpty(),
                            areaType = locationSuggestion.areaType.orEmpty(),
                            city = locationSuggestion.city.orEmpty(),
                            county = locationSuggestion.county.orEmpty(),
                            latitude = locationSuggestion.centroid?.latitude?.toFloat(),
                            longitude = locationSuggestion.centroid?.longitude?.toFloat(),
                            searchText = locationSuggestion.suggestedText.orEmpty(),
                            state = locationSuggestion.state.orEmpty(),
                            stateCode = locationSuggestion.stateCode.orEmpty(),
                            street = locationSuggestion.street.orEmpty(),
                            zip = locationSuggestion.postalCode.orEmpty(),
                        )
                        it[index] = question.copy(data = available)
                    }
                )
                else -> state
            }
        }
    }

    /**
     * Asks the view to obtain the device location; the result comes back through
     * updateCurrentLocation.
     */
    private fun retrieveCurrentLocation() {
        emitViewEvent(PreferencesCheckInViewEvent.RetrieveCurrentLocation)
    }
}
