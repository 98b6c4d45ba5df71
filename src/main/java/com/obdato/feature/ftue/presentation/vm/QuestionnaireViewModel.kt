/*
 * Runs a first-time questionnaire on Android. It loads the configured question screens, walks the
 * user through them with a notification primer placed before or after them, and at the end saves
 * the answers as consumer preferences and opens search results. Answers are kept as mutable
 * isSelected flags on the cached screen objects, so selection, skipping, validation, analytics and
 * the final CPS payload all read the same objects. Navigation is published through
 * _navigationState, and an observer copies each new state onto _navigationStack, which goBack
 * pops. initializeFtueScreens must run first, because it registers that observer, fills the screen
 * cache and starts the flow. Location answers come either from a reverse-geocoded current location
 * or from an autocomplete suggestion, and the Claim Home question keeps its own record of them.
 */
package com.obdato.feature.ftue.presentation.vm

import android.location.Address
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.location.domain.model.SearchAreaParams
import com.belvelix.location.domain.usecase.GetMedianPriceUseCase
import com.belvelix.location.domain.usecase.ReverseGeocodeUseCase
import com.belvelix.realtor.common.ui.components.uimodels.PropertyFilterItemUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SectionName
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.extensions.safeLaunch
import com.belvelix.realtor_core.extensions.toDisplayAddress
import com.belvelix.realtor_core.javalib.location.NYCLocationChecker
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyResourceType
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.ftue.data.model.BedBathQuestionOption
import com.obdato.feature.ftue.data.model.BedBathQuestionScreen
import com.obdato.feature.ftue.data.model.BuyRentSellQuestionScreen
import com.obdato.feature.ftue.data.model.ClaimHomeQuestionScreen
import com.obdato.feature.ftue.data.model.FtueConfig
import com.obdato.feature.ftue.data.model.FtueQuestionScreen
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionOption
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionScreen
import com.obdato.feature.ftue.data.model.IQuestionnaireOption
import com.obdato.feature.ftue.data.model.LocationQuestionScreen
import com.obdato.feature.ftue.data.model.NoOptionSelected
import com.obdato.feature.ftue.data.model.NotificationPrimerScreen
import com.obdato.feature.ftue.data.model.PriceRangeQuestionScreen
import com.obdato.feature.ftue.data.model.PropertyTypeQuestionScreen
import com.obdato.feature.ftue.data.repository.FirstTimeUserRepository
import com.obdato.feature.ftue.domain.model.QuestionnaireAnalyticsClickActions
import com.obdato.feature.ftue.domain.model.QuestionnaireAnalyticsSelections
import com.obdato.feature.ftue.domain.model.QuestionnairePageLoadAnalytics
import com.obdato.feature.ftue.domain.usecase.ClaimedHomeUseCase
import com.obdato.feature.ftue.domain.usecase.FtueHomePropertyExperimentUseCase
import com.obdato.feature.ftue.domain.usecase.GetFtueConfigUseCase
import com.obdato.feature.ftue.domain.usecase.GetNotificationPrimerExperimentUseCase
import com.obdato.feature.ftue.domain.util.QuestionnaireAnalyticsHandler
import com.obdato.feature.ftue.presentation.model.NotificationPrimerLaunchSource
import com.obdato.feature.ftue.presentation.model.states.FtueScreenState
import com.obdato.feature.ftue.presentation.model.states.NavigationState
import com.obdato.feature.ftue.presentation.model.states.NotificationPrimerPositionState
import com.obdato.feature.ftue.presentation.model.states.QuestionState
import com.obdato.feature.ftue.presentation.model.states.SearchLocationState
import com.obdato.feature.ftue.presentation.model.states.SearchState
import com.obdato.feature.ftue.presentation.util.FtueMedianPriceFormatter
import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain
import com.obdato.functional.cps.domain.model.UserSelectedLocation
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hilt injects all twelve dependencies, and construction calls none of them. The only work started
 * at construction is the eager stateIn collection behind ftueFlowState. Every use case is invoked
 * later, from viewModelScope or through safeLaunch.
 */
@HiltViewModel
class QuestionnaireViewModel @Inject constructor(
    private val firstTimeUserRepository: FirstTimeUserRepository,
    private val getMedianPriceUseCase: GetMedianPriceUseCase,
    private val reverseGeocodeUseCase: ReverseGeocodeUseCase,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val analyticsHelper: QuestionnaireAnalyticsHandler,
    private val saveConsumerPreferencesUseCase: SaveConsumerPreferencesUseCase,
    private val trackerManager: RDCTrackerManager,
    private val claimedHomeUseCaseImpl: ClaimedHomeUseCase,
    private val getNotificationPrimerExperiment: GetNotificationPrimerExperimentUseCase,
    private val getFtueConfigUseCase: GetFtueConfigUseCase,
    private val ftueHomePropertyExperimentUseCase: FtueHomePropertyExperimentUseCase
) : ViewModel() {

    companion object

    /**
     * Carries a permission request result to collectors of events. Its two arrays need
     * content-based comparison, so equals, hashCode and toString are written by hand; otherwise
     * two results holding equal but separate arrays would differ by identity.
     */
    class PermissionGrantData(
        private val requestCode: Int,
        val permissions: Array<String>,
        val grantResults: IntArray
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The javaClass check makes an instance never equal to an object of any other class,
            // including a subclass.
            if (javaClass != other?.javaClass) return false

            other as PermissionGrantData

            // Compares the request code first, then the arrays element by element. For example,
            // two instances built from separate arrays ["x"] and [0] with the same code are equal.
            if (requestCode != other.requestCode) return false
            if (!permissions.contentEquals(other.permissions)) return false
            if (!grantResults.contentEquals(other.grantResults)) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields with the multiplier 31 and content hashes. Instances that equals
            // treats as equal therefore get equal hashes, which keeps them consistent in
            // hash-based collections.
            var result = requestCode
            result = 31 * result + permissions.contentHashCode()
            result = 31 * result + grantResults.contentHashCode()
            return result
        }

        override fun toString(): String =
            "PermissionGrantData(requestCode=$requestCode, permissions=${Arrays.toString(permissions)}, grantResults=${Arrays.toString(grantResults)})"
    }

    // ============================================================================
    // Permission / Location State
    // ============================================================================
    private var googleAddress: Address? = null
    private var currentLocation: Location? = null

    /**
     * Public and mutable so the UI can observe whether the current-location action is active.
     * onCurrentLocationClicked writes it after any tracking is done.
     */
    val currentLocationClickedFlow = MutableStateFlow(false)

    /**
     * With replay 0, a collector receives only results emitted after it subscribes. The extra
     * buffer of one with DROP_OLDEST means tryEmit never fails: a result not yet taken by a slow
     * collector is replaced by the newer one.
     */
    private val eventFlow = MutableSharedFlow<PermissionGrantData>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view of eventFlow, so only onPermissionGrantResult can emit.
     */
    val events: SharedFlow<PermissionGrantData> = eventFlow.asSharedFlow()

    // ============================================================================
    // FTUE Configuration State
    // ============================================================================

    private lateinit var _questionnaireType: FtueQuestionType

    /**
     * Cached result of the claimed-home use case. It stays false until fetchClaimedHomeStatus
     * succeeds, and handlePriceRangeSkip branches on it for active users.
     */
    private var claimedHomeStatus: Boolean = false
    /**
     * Makes selectOptionAt auto-progress only once per loaded question. loadQuestionScreen resets
     * it to false for each new question.
     */
    private var autoAdvanced: Boolean = false

    /**
     * Location answer for every question except Claim Home: a current-location address, a
     * current-location failure or an autocomplete suggestion. buildSearchAreaParams and
     * buildUserSelectedLocation cast it when AUTO_COMPLETE_LOCATION is the recorded source.
     */
    private val _searchLocationState: MutableLiveData<SearchLocationState> = MutableLiveData()
    val searchLocationState: LiveData<SearchLocationState> = _searchLocationState
    /**
     * Holds the same kinds of states, but is written only while the Claim Home question is loaded.
     * showDoYouOwnThisHouseScreen reads its suggestion for the confirmation screen.
     */
    private val _autoCompleteLocation: MutableLiveData<SearchLocationState> = MutableLiveData()
    val autoCompleteLocation: LiveData<SearchLocationState> = _autoCompleteLocation

    /** Location source last chosen while on the Claim Home question. */
    private var claimHomeLastSelection: LastSelection = LastSelection.NO_SELECTION

    /** Location source last chosen on the other questions; this one is saved to CPS. */
    private var lastSelection: LastSelection = LastSelection.NO_SELECTION

    /**
     * Visible screens in config order, with Claim Home removed for users who are not active. Index
     * 0 is the first question, and the last element ends the question sequence. navigateToQuestion
     * looks up the next screen by sortOrder.
     */
    private val _ftueScreens: ArrayList<FtueQuestionScreen> = arrayListOf()

    /**
     * History of navigation states, appended by navigationObserver and popped by goBack. A state
     * equal to one already in the stack is not pushed again.
     */
    private val _navigationStack: ArrayDeque<NavigationState> = ArrayDeque()

    /**
     * Single channel for screen changes. postNavigation also tracks a page load. Direct writes
     * skip that tracking: primer, search results, back navigation and the Do You Own This House
     * screen.
     */
    private val _navigationState = MutableLiveData<NavigationState>()
    val navigationState: LiveData<NavigationState> = _navigationState

    /**
     * Question-level UI events: questions loaded, one or all options updated, errors raised or
     * cleared.
     */
    private val _questionState = MutableLiveData<QuestionState>()
    val questionState: LiveData<QuestionState> = _questionState

    private val _searchState = MutableLiveData<SearchState>()
    val searchState: LiveData<SearchState> = _searchState

    /**
     * Starts as LoadingFtueConfig. loadQuestionScreen moves it to FtueConfigLoaded or
     * ErrorLoadingFtueConfig.
     */
    private val _ftueScreenState = MutableStateFlow<FtueScreenState>(
        FtueScreenState.LoadingFtueConfig
    )

    /**
     * Eager stateIn starts collecting in viewModelScope at construction and mirrors the private
     * flow, seeded with its current value. Collectors therefore see the loading state at once.
     */
    val ftueFlowState: StateFlow<FtueScreenState> = _ftueScreenState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = _ftueScreenState.value
    )

    /**
     * Defaults to AtBeginning until startQuestionnaireFlow overwrites it from the experiment.
     * navigateNext and onNotificationPrimerContinue branch on its value to place the primer.
     */
    private val _notificationPrimerPosition =
        MutableStateFlow<NotificationPrimerPositionState>(
            NotificationPrimerPositionState.AtBeginning
        )
    val notificationPrimerPositionFlow: StateFlow<NotificationPrimerPositionState> =
        _notificationPrimerPosition.asStateFlow()

    /**
     * Set from the coroutine in fetchHomePropertyExperiment and read by isRentFtueConfig. When
     * true, the rent configuration applies whatever was answered on buy/rent/sell.
     */
    private val _homeTypeExperimentEnabled = AtomicBoolean(false)

    /**
     * The lateinit screen fields are filled by initializeFtueScreens only for types present in the
     * config. Readers that can run earlier check isInitialized, but getScreenForType returns the
     * fields directly.
     */
    lateinit var buyRentSellQuestionScreen: BuyRentSellQuestionScreen
    private lateinit var locationQuestionScreen: LocationQuestionScreen
    lateinit var propertyTypeQuestionScreen: PropertyTypeQuestionScreen
    private lateinit var priceRangeQuestionScreen: PriceRangeQuestionScreen
    lateinit var bedBathQuestionScreen: BedBathQuestionScreen
    /**
     * Nullable because only active users keep the Claim Home screen, so it may never be assigned.
     */
    private var claimHomeQuestionScreen: ClaimHomeQuestionScreen? = null
    private lateinit var notificationPrimerScreen: NotificationPrimerScreen

    /**
     * Null means no bound on that side. The values are parsed from text input, cleared when price
     * range is skipped, and passed unchanged to CPS and to the search results state.
     */
    private var minPrice: Int? = null
    private var maxPrice: Int? = null

    /** Set while a price range or buy/rent/sell validation error is shown. */
    private var _priceError: Boolean = false

    // ============================================================================
    // Selections and State Management
    // ============================================================================

    private val selectedOptions = ArrayList<IQuestionnaireOption>()

    /**
     * Inverts the OS flag: returns true when notifications are turned off at the OS level.
     */
    fun isNotificationsDisabled(
        areOSNotificationsEnabled: Boolean
    ): Boolean = !areOSNotificationsEnabled

    /**
     * Loads the FTUE questionnaire screens from the FTUE config.
     * Caches screen references for quick access during flow control.
     */
    fun initializeFtueScreens() {
        // Observe navigation state to track navigation stack
        navigationState.observeForever(navigationObserver)

        safeLaunch {
            // Only the first emitted config is used; later emissions from the use case are
            // ignored.
            val config = getFtueConfigUseCase().first()

            val screens = config.screens.filter {
                it.config.isShown
            }
            // With no visible screens, the cache is left untouched and the flow still starts.
            // navigateToFirstQuestion then posts FailedToLoadFtueScreens if the cache is empty.
            if (screens.isNotEmpty()) {
                // Only active users get the CLAIM_HOME screen.
                val claimHomeInScreens = screens.any { it.config.questionType == FtueQuestionType.CLAIM_HOME }
                RealtorLog.d("FtueClaimHome", "initializeFtueScreens: isActiveUser=${userStore.isActiveUser}, claimHomeInScreens=$claimHomeInScreens")
                // Clearing first means a repeated call replaces the cached screens rather than
                // appending duplicates.
                _ftueScreens.clear()
                _ftueScreens.addAll(
                    if (userStore.isActiveUser) {
                        screens
                    } else {
                        screens.filter { it.config.questionType != FtueQuestionType.CLAIM_HOME }
                    }
                )
                RealtorLog.d("FtueClaimHome", "ftueScreens types: ${_ftueScreens.map { it.config.questionType }}")
                (_ftueScreens.firstOrNull {
                    it.config.questionType == FtueQuestionType.BUY_RENT_SELL
                } as BuyRentSellQuestionScreen?)?.let { buyRentScreen ->
                    buyRentSellQuestionScreen = buyRentScreen
                }
                (_ftueScreens.firstOrNull {
                    it.config.questionType == FtueQuestionType.LOCATION
                } as LocationQuestionScreen?)?.let {
                    locationQuestionScreen = it
                }
                // Property type and bed/bath screens are taken from the unfiltered config
                (config.screens.firstOrNull {
                    it.config.questionType == FtueQuestionType.PROPERTY_TYPE
                } as PropertyTypeQuestionScreen?)?.let {
                    propertyTypeQuestionScreen = it
                }
                (config.screens.firstOrNull {
                    it.config.questionType == FtueQuestionType.BED_BATH
                } as BedBathQuestionScreen?)?.let {
                    bedBathQuestionScreen = it
                }
                (_ftueScreens.firstOrNull {
                    it.config.questionType == FtueQuestionType.PRICE_RANGE
                } as PriceRangeQuestionScreen?)?.let {
                    priceRangeQuestionScreen = it
                }
                (_ftueScreens.firstOrNull {
                    it.config.questionType == FtueQuestionType.CLAIM_HOME
                } as ClaimHomeQuestionScreen?)?.let {
                    claimHomeQuestionScreen = it
                }
            }
            // Start questionnaire flow
            startQuestionnaireFlow()
            fetchHomePropertyExperiment()
        }
    }

    /**
     * Starts the questionnaire flow: reads the notification primer experiment to decide
     * whether the primer is shown before or after the questions, then navigates accordingly.
     */
    suspend fun startQuestionnaireFlow() {
        // collect returns only once the flow completes, and each emission overwrites the position,
        // so the last value wins. An atEnd of null or false gives AtBeginning.
        getNotificationPrimerExperiment().collect {
            _notificationPrimerPosition.value =
                if (it.atEnd == true) NotificationPrimerPositionState.AtEnd else NotificationPrimerPositionState.AtBeginning
        }
        // Primer first: show the primer now, and onNotificationPrimerContinue opens the first
        // question. Primer last: start the questions now, and navigateNext shows the primer after
        // the last one.
        when (notificationPrimerPositionFlow.value) {
            NotificationPrimerPositionState.AtBeginning -> {
                navigateToNotificationPrimerScreen()
            }

            NotificationPrimerPositionState.AtEnd -> {
                navigateToFirstQuestion()
            }
        }
    }

    /**
     * Navigates to the first questionnaire question, or to the failure screen when no
     * screens are loaded.
     */
    fun navigateToFirstQuestion() {
        // Index 0 is the first visible screen after filtering. Its navigation state carries
        // progress text from its sortOrder; for example, BUY_RENT_SELL with sortOrder 1 out of
        // five screens gives "1/5".
        if (_ftueScreens.isNotEmpty()) {
            val firstScreen = _ftueScreens[0]
            postNavigation(createNavigationState(firstScreen.config.questionType))
        } else {
            postNavigation(NavigationState.FailedToLoadFtueScreens())
        }
    }

    fun navigateToNotificationPrimerScreen() {
        // The primer screen object is built before navigating so
        // getScreenForType(NOTIFICATION_PRIMER) finds an initialized field. The state is set
        // directly, so no page load is tracked.
        loadNotificationPrimerScreen()
        _navigationState.value = NavigationState.NotificationPrimerScreen(
            launchSource = NotificationPrimerLaunchSource.ONBOARDING
        )
    }

    /**
     * Builds a progress string like "2/7": the sort order of the screen for [questionType]
     * out of the number of screens, not counting a CLAIM_HOME screen when one is present.
     */
    private fun getProgressTextForType(questionType: FtueQuestionType): String {
        val claimHomeScreen = _ftueScreens.firstOrNull { it.config.questionType == FtueQuestionType.CLAIM_HOME }
        val currentScreen = getScreenForType(questionType)
        // Claim Home is left out of the denominator. For example, six cached screens including
        // Claim Home, with the current sortOrder 3, give "3/5". Claim Home's own navigation state
        // uses an empty title (see createNavigationState).
        val screenCount = if (claimHomeScreen == null) _ftueScreens.size else _ftueScreens.size - 1
        val currentIndex = currentScreen?.config?.sortOrder
        return "$currentIndex/$screenCount"
    }

    /**
     * Updates an option's selection state.
     * - Sets the option at [position] to [isSelected].
     * - For single-select with a new selection: deselects all others and, if
     *   [shouldPostQuestionState] is true, posts the whole list via [QuestionState.OptionsUpdated].
     * - Otherwise, if [shouldPostQuestionState] is true, posts the position via
     *   [QuestionState.OptionAtIndexUpdated].
     */
    private fun updateOptionSelection(
        isMultiSelect: Boolean,
        options: List<FtueSelectionQuestionOption>,
        position: Int,
        isSelected: Boolean,
        shouldPostQuestionState: Boolean = true
    ) {
        // Out-of-range positions are ignored. This matters when the mirrored property-type list is
        // shorter than the list the user tapped.
        if (position >= options.size) return

        // Apply the selection state change
        options[position].isSelected = isSelected
        // Handle selection logic for multi-select vs single-select
        if (!isMultiSelect && isSelected) {
            // Single-select mode: deselect all other options
            for (other in options.withIndex()) {
                // Only a new selection in single-select mode clears the others. Deselecting falls
                // to the else branch and posts only that index. Example: index 1 selected, then a
                // tap on index 2 sets index 2 true and index 1 false, and posts OptionsUpdated
                // with the whole list.
                if (other.index != position && other.value.isSelected) {
                    other.value.isSelected = false
                }
            }
            // Post entire list to update UI and reset continue button state
            if (shouldPostQuestionState) {
                _questionState.value = QuestionState.OptionsUpdated(options)
            }
        } else {
            // Multi-select mode: just notify the specific item update
            if (shouldPostQuestionState) {
                _questionState.value = QuestionState.OptionAtIndexUpdated(position)
            }
        }
    }

    /**
     * Applies a property type selection to the option list for the current New York status
     * and mirrors it onto the list for the opposite status without posting state.
     */
    private fun updatePropertyTypeSelection(
        isMultiSelect: Boolean,
        isBuy: Boolean,
        isRent: Boolean,
        isNewYork: Boolean,
        position: Int,
        isSelected: Boolean
    ) {
        val options = getPropertyTypeOptions(isBuy, isRent, isNewYork)
        // The list for the opposite New York status gets the same change without posting state.
        // Example: buying in New York at position 2 updates and posts optionsBuyNy[2], and
        // silently updates options[2]. Switching between New York and other locations then keeps
        // the same positions selected.
        val otherOptions = getPropertyTypeOptions(isBuy, isRent, !isNewYork)
        updateOptionSelection(isMultiSelect, options, position, isSelected)
        updateOptionSelection(isMultiSelect, otherOptions, position, isSelected, false)
    }

    /**
     * Returns the result of [onClaimHome] on the Claim Home question, otherwise of [onOther].
     */
    private fun <T> selectByClaimHome(onClaimHome: () -> T, onOther: () -> T): T =
        if (isClaimHomeQuestion()) onClaimHome() else onOther()

    /**
     * Skips the current question if it is skippable, clearing its selections;
     * otherwise shows the selection-required state.
     */
    fun onContinueClick() {
        // Returns silently if no question has been loaded yet.
        val questionnaireType = getQuestionnaireType() ?: return
        val currentScreen = getScreenForType(questionnaireType)
        // On a skippable question, Continue acts as a skip: it clears the error and the selections
        // and tracks the skip. Price range is then routed by handlePriceRangeSkip; every other
        // question goes to navigateNext, which leaves the question sequence rather than moving to
        // the next question.
        if (currentScreen?.config?.isSkippable == true) {
            _questionState.value = QuestionState.ErrorCleared
            clearScreenSelections(currentScreen)
            trackSkipClick(questionnaireType)
            if (!handlePriceRangeSkip()) {
                navigateNext()
            }
            return
        }
        // A non-skippable question posts SelectionRequired and does not navigate.
        _questionState.value = QuestionState.SelectionRequired
    }

    /**
     * Handles skipping the price range question. Returns false when the current question
     * is not the price range question.
     */
    private fun handlePriceRangeSkip(): Boolean {
        if (getQuestionnaireType() != FtueQuestionType.PRICE_RANGE) {
            return false
        }
        // Active users without a claimed home go through proceedFromQuestion. The prices were just
        // cleared, which is a valid range, so it tracks a continue click and moves to the next
        // configured question. Everyone else goes to navigateNext; the else-if condition covers
        // every remaining case.
        if (userStore.isActiveUser && !hasClaimedHome()) {
            proceedFromQuestion(getQuestionnaireType())
        } else if (userStore.isActiveUser && hasClaimedHome() || !userStore.isActiveUser) {
            navigateNext()
        }
        return true
    }

    /**
     * Clears all selected options on a screen (used when skipping questions).
     */
    private fun clearScreenSelections(screen: FtueQuestionScreen) {
        when (screen) {
            is FtueSelectionQuestionScreen -> {
                // For property type screens, only the list for the current buy/rent and New York
                // state is cleared; the other lists keep their flags.
                getScreenOptions(screen).forEach { it.isSelected = false }
            }

            is PriceRangeQuestionScreen -> {
                minPrice = null
                maxPrice = null

                // Skipping price range also resets dependent answers: bed/bath defaults under the
                // rent configuration, otherwise all four property type lists.
                if (isRentFtueConfig()) {
                    resetBedBathSelections()
                } else {
                    resetPropertyTypeSelections()
                }
            }

            is BedBathQuestionScreen -> {
                // The bed/bath reset leaves the first option of each list selected, not an empty
                // selection.
                resetBedBathSelections()
            }

            else -> Unit

        }
    }

    /**
     * Determines if a price range answer is valid.
     * Returns true if:
     * - min and max are equal (including both null)
     * - only min or only max is set
     * - or max is greater than min
     */
    private fun isPriceRangeValid(): Boolean {
        val min = minPrice
        val max = maxPrice
        return when {
            // Examples: min 200000 and max 200000 is valid; min 300000 and max 200000 is invalid;
            // min null and max 100 is valid. getPriceRangeError also flags only min > max, so the
            // two agree that equal bounds are allowed.
            min == max -> true
            // Only one side set -> valid
            min == null || max == null -> true
            // Both set -> max must be > min
            else -> min < max
        }
    }

    /**
     * Checks whether a question's screen is completed (answered).
     */
    private fun isQuestionAnswered(questionFrom: FtueQuestionType): Boolean {
        val screen = getScreenForType(questionFrom)
        val config = screen?.config

        return when (screen) {
            is LocationQuestionScreen -> {
                // Location counts as answered once any source has been recorded through
                // setLastSelection, with Claim Home checking its own record, or whenever the
                // screen is skippable.
                config?.isSkippable == true || getLastSelection() != LastSelection.NO_SELECTION
            }

            is FtueSelectionQuestionScreen -> {
                // For property type screens, the options come from the list for the current
                // buy/rent and New York state. That list is empty when neither buy nor rent is
                // selected, and the screen then counts as answered.
                val selections = getScreenOptions(screen)
                if (selections.isEmpty()) {
                    // A screen without options counts as answered.
                    true
                } else {
                    selections.any { it.isSelected }
                }
            }

            is PriceRangeQuestionScreen -> {
                // Price range is answered whenever the range is valid, including when both prices
                // are empty.
                isPriceRangeValid()
            }

            else -> {
                // Fallback: respect isSkippable
                config?.isSkippable == true
            }
        }
    }

    /**
     * Tracks analytics for clicking the Continue button on a question.
     */
    private fun trackContinueClick(questionType: FtueQuestionType) {
        when (questionType) {
            FtueQuestionType.BUY_RENT_SELL -> {
                // The selections event is sent before the click event. This requires
                // buyRentSellQuestionScreen to be initialized.
                trackBuyRentSellSelections()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.BuyRentSellQuestionContinueClick("on_boarding:personalize:bottom:continue")
                )
            }

            FtueQuestionType.LOCATION -> {
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.LocationQuestionContinueClick(
                        "${prefix}search_location:bottom:continue"
                    )
                )
            }

            FtueQuestionType.PROPERTY_TYPE -> {
                trackPropertyTypeSelections()
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.PropertyTypeQuestionContinueClick(
                        "${prefix}type_of_home:bottom:continue"
                    )
                )
            }

            FtueQuestionType.PRICE_RANGE -> {
                // Price range reports bed/bath selections when rent is selected, and property type
                // selections otherwise, matching the screens that clearScreenSelections resets on
                // skip.
                if (isRentSelected()) {
                    trackBedBathSelections()
                } else {
                    trackPropertyTypeSelections()
                }
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.PriceRangeQuestionContinueClick(
                        "${prefix}home_properties:bottom:continue"
                    )
                )
            }

            FtueQuestionType.BED_BATH -> {
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.BedBathsQuestionContinueClick(
                        "${prefix}beds_and_baths:bottom:continue"
                    )
                )
                // Bed/bath sends the click before its selections, the reverse of the buy/rent/sell
                // order.
                trackBedBathSelections()
            }

            FtueQuestionType.CLAIM_HOME -> {
                // Claim Home uses the claim prefix and reuses the LocationQuestionContinueClick
                // action with a claim_home label.
                val prefix = getClaimPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.LocationQuestionContinueClick(
                        "${prefix}claim_home:bottom:next"
                    )
                )
            }

            else -> {
                // No analytics tracking for other types
                return
            }
        }
    }

    private fun isRentSelected(): Boolean {
        // Each is...Selected check finds the option by key. It returns false if the screen is not
        // loaded, no option has that key, or the option is not selected.
        if (::buyRentSellQuestionScreen.isInitialized) {
            val rentSelected = buyRentSellQuestionScreen.options.find {
                it.key == "rent"
            }?.isSelected == true
            return rentSelected
        }
        return false
    }

    fun isSellSelected(): Boolean {
        if (::buyRentSellQuestionScreen.isInitialized) {
            val sellSelected = buyRentSellQuestionScreen.options.find {
                it.key == "sell"
            }?.isSelected == true
            return sellSelected
        }
        return false
    }

    private fun isBrowseSelected(): Boolean {
        if (::buyRentSellQuestionScreen.isInitialized) {
            val browseSelected = buyRentSellQuestionScreen.options.find {
                it.key == "browse"
            }?.isSelected == true
            return browseSelected
        }
        return false
    }

    fun isBuySelected(): Boolean {
        if (::buyRentSellQuestionScreen.isInitialized) {
            val buySelected = buyRentSellQuestionScreen.options.find {
                it.key == "buy"
            }?.isSelected == true
            return buySelected
        }
        return false
    }

    /**
     * True only when sell is the sole selection among buy, rent, browse and sell. For example,
     * sell plus browse gives false, so navigateToQuestion does not open SellMyHomeScreen.
     */
    private fun isSellMyHomeEligible(): Boolean = isBuySelected().not() && isRentSelected().not() &&
        isBrowseSelected().not() && isSellSelected()

    /**
     * Computes the analytics prefix: "for_rent:" when only renting, "for_sale:" otherwise,
     * or an empty string when the buy/rent/sell screen is not loaded.
     */
    private fun getAnalyticsPrefix(): String {
        if (!::buyRentSellQuestionScreen.isInitialized) return ""

        return when {
            // isForRent needs rent without buy. Rent alone gives "for_rent:"; rent with buy gives
            // "for_sale:"; nothing selected or browse alone also gives "for_sale:".
            isForRent() -> "for_rent:"
            else -> "for_sale:"
        }
    }

    /**
     * Also chooses the rent or sale variant for most page-load events in trackPageLoad.
     */
    private fun isForRent() = isRentSelected() && isBuySelected().not()

    private fun trackBuyRentSellSelections() {
        // Selected options are joined with "|" using their analyticsKeyName, so options a and b
        // give "a|b". With no selection the text is "personalize:no_selections", which carries no
        // buy/rent prefix.
        val selectionsText = buildString {
            val selectedOptions = buyRentSellQuestionScreen.options.filter { it.isSelected }
            if (selectedOptions.isEmpty()) {
                append("personalize:no_selections")
            } else {
                append(selectedOptions.joinToString("|") { getOptionId(it) })
            }
        }
        analyticsHelper.handleAnalyticAction(
            QuestionnaireAnalyticsSelections.QuestionnaireBuyRentSellSelections(selectionsText)
        )
    }

    private fun getOptionId(option: FtueSelectionQuestionOption) = option.analyticsKeyName

    /**
     * Tracks the current location click and publishes the clicked state.
     */
    fun onCurrentLocationClicked(
        isCurrentLocationClicked: Boolean,
        isFromMainLocationScreen: Boolean
    ) {
        if (isCurrentLocationClicked) {
            // The label depends on the screen. The main location question uses "search_location:"
            // and the search input screen uses "search_global:", giving for example
            // "for_rent:search_location:top:current_location".
            val clickReference = if (isFromMainLocationScreen) "search_location:" else "search_global:"
            val prefix = getAnalyticsPrefix()
            val actionText = "${prefix}${clickReference}top:current_location"
            analyticsHelper.handleAnalyticAction(QuestionnaireAnalyticsClickActions.CurrentLocationClick(actionText))
        }
        // Updated whether or not tracking ran, so passing false clears the clicked state.
        currentLocationClickedFlow.value = isCurrentLocationClicked
    }

    /**
     * Stores the current location and reverse geocodes it into the search location state.
     */
    fun onCurrentLocationUpdated(currentLocation: Location?) {
        if (currentLocation != null) {
            // Geocoding runs in a coroutine. currentLocation is stored at once, but googleAddress
            // is set only when the lookup returns, so GOOGLE_LOCATION params are null until then.
            viewModelScope.launch {
                val address = reverseGeocodeAddress(currentLocation)
                if (address != null) {
                    _searchLocationState.value = SearchLocationState.CurrentLocationAddress(
                        address.toDisplayAddress()
                    )
                } else {
                    _searchLocationState.value = SearchLocationState.CurrentLocationFailure
                }
                // Overwritten even with null, so a failed lookup clears an address from an earlier
                // lookup.
                googleAddress = address
            }
        } else {
            // A null location posts failure immediately, without launching a lookup.
            _searchLocationState.value = SearchLocationState.CurrentLocationFailure
        }
        this.currentLocation = currentLocation
    }

    /**
     * Returns false when the current location could not be resolved.
     */
    fun hasCurrentLocation(): Boolean = _searchLocationState.value != SearchLocationState.CurrentLocationFailure

    /**
     * Records the location source chosen by the user, separately for the Claim Home question.
     */
    fun setLastSelection(lastSelection: LastSelection) {
        // Which record is written depends on the currently loaded question type, so this must be
        // called after loadQuestionScreen for that question.
        if (isClaimHomeQuestion()) {
            claimHomeLastSelection = lastSelection
        } else {
            this.lastSelection = lastSelection
        }
    }

    fun getLastSelection(forCps: Boolean = false): LastSelection {
        // forCps always returns the main record, the one buildUserSelectedLocation saves, even
        // while Claim Home is loaded.
        if (forCps) {
            return lastSelection
        }
        return selectByClaimHome({ claimHomeLastSelection }, { lastSelection })
    }

    /**
     * Reverse geocodes the given [Location] to an [Address], or null if that fails.
     */
    private suspend fun reverseGeocodeAddress(location: Location): Address? =
        reverseGeocodeUseCase.reverseGeocode(location.latitude, location.longitude)

    private fun isNewYorkLocation(): Boolean {
        // With no usable location this returns false, so property types fall back to the non-New
        // York lists.
        val params = buildSearchAreaParams() ?: return false
        return NYCLocationChecker.isNewYorkExperience(
            params.city,
            params.county,
            params.stateCode.ifEmpty { params.state },
            params.postalCode
        )
    }

    /**
     * Updates the price range question screen with the median price for the selected
     * location, then navigates to it.
     */
    private fun loadPriceRangeScreen() {
        // Read from _ftueScreens, whose entry keeps the configured subtitle. The base text
        // therefore stays the configured one even after priceRangeQuestionScreen was replaced by a
        // formatted copy on an earlier visit.
        val priceRangeScreen = _ftueScreens.find { screen ->
            screen.config.questionType == FtueQuestionType.PRICE_RANGE
        }
        val address = buildSearchAreaParams()
        // Without a location there is no price lookup; the screen opens with an empty title and
        // keeps whatever subtitle the cached screen had.
        if (address != null) {
            viewModelScope.launch {
                val medianPrice = getMedianPriceUseCase.getMedianPrice(
                    address.stateCode,
                    address.state,
                    address.city,
                    address.county,
                    address.neighborhood,
                    address.postalCode
                )
                // Buy takes precedence over rent. With only sell or browse selected, propertyType
                // is null and the subtitle becomes empty.
                val propertyType = when {
                    isBuySelected() -> PropertyResourceType.for_sale
                    isRentSelected() -> PropertyResourceType.for_rent
                    else -> null
                }
                val displayText = if (propertyType != null && medianPrice != null) {
                    // Use subtitle from config as fallback, or empty string if not available
                    val subtitleFromConfig = priceRangeScreen?.config?.subtitle ?: ""
                    FtueMedianPriceFormatter.formatMedianPrice(
                        searchAreaParams = address,
                        propertyResourceType = propertyType,
                        medianPriceModel = medianPrice,
                        baseText = subtitleFromConfig
                    )
                } else {
                    ""
                }

                // Replaces the cached lateinit screen. getScreenForType(PRICE_RANGE) then returns
                // the copy, and loadQuestionScreen publishes its new subtitle.
                priceRangeQuestionScreen = priceRangeQuestionScreen.copy(
                    config = priceRangeQuestionScreen.config.copy(subtitle = displayText)
                )

                // Navigation is posted only after the median price call returns, so the screen
                // change waits on that lookup.
                postNavigation(
                    NavigationState.PriceRangeQuestionScreen(
                        toolbarTitle = priceRangeScreen?.config?.questionType?.let { getProgressTextForType(it) }
                    )
                )
            }
        } else {
            postNavigation(NavigationState.PriceRangeQuestionScreen(toolbarTitle = ""))
        }
    }

    fun updateQuestionState() {
        // Picks the error type for the loaded question. The buy/rent/sell and price range getters
        // also set _priceError, which makes setMinPrice and setMaxPrice re-run this while an error
        // is shown.
        val currentState = when (getQuestionnaireType()) {
            FtueQuestionType.BUY_RENT_SELL -> {
                QuestionState.BuyRentSellError(getBuyRentSellError())
            }

            FtueQuestionType.PRICE_RANGE -> {
                QuestionState.PriceRangeError(getPriceRangeError())
            }

            else -> {
                QuestionState.SelectionRequired
            }
        }
        _questionState.value = currentState
    }

    fun getBuyRentSellError(): String {
        // Any selection clears the flag and returns an empty message; no selection sets it. This
        // requires buyRentSellQuestionScreen to be initialized.
        if (buyRentSellQuestionScreen.options.any { it.isSelected }) {
            _priceError = false
            return ""
        }
        _priceError = true
        return "Please make a selection to continue"
    }

    /**
     * Tracks the search bar click and opens the matching input screen.
     */
    fun onSearchBarClick() {
        trackSearchBarClick()
        // Claim Home opens its own address input; every other question opens the location search.
        // Both go through postNavigation, so the page load is tracked.
        selectByClaimHome(
            { postNavigation(NavigationState.ClaimHomeInputScreen(toolbarTitle = null)) },
            { postNavigation(NavigationState.SearchLocationInputScreen(toolbarTitle = null)) }
        )
    }

    private fun trackSearchBarClick() {
        val prefix = getAnalyticsPrefix()
        analyticsHelper.handleAnalyticAction(
            QuestionnaireAnalyticsClickActions.SearchBarClick(
                "${prefix}search_location:top:click_search"
            )
        )
    }

    /**
     * Tracks analytics when a search suggestion is clicked.
     */
    private fun trackSearchSuggestionClick(isKeyboardSearch: Boolean) {
        val suffix = if (isKeyboardSearch) "keyboard:click_search" else "click_search"
        val prefix = getClaimPrefix()
        // Examples: on Claim Home with buy selected,
        // "for_sale:search_global:keyboard:click_search"; elsewhere with rent only,
        // "for_rent:search_global:click_search".
        val finalPrefix = if (isClaimHomeQuestion()) prefix else getAnalyticsPrefix()

        val actionText = "${finalPrefix}search_global:$suffix"
        analyticsHelper.handleAnalyticAction(
            QuestionnaireAnalyticsClickActions.SearchSuggestionClick(actionText)
        )
    }

    fun onLocationSuggestionSelected(
        locationSuggestion: LocationSuggestion,
        isFromKeyBoardSearch: Boolean,
        trackingNeeded: Boolean
    ) {
        // The suggestion goes into the state for the loaded question, the same state
        // buildSearchAreaParams later reads. The source is not recorded here; callers use
        // setLastSelection.
        selectByClaimHome(
            { _autoCompleteLocation.value = SearchLocationState.AutoCompleteLocation(locationSuggestion) },
            { _searchLocationState.value = SearchLocationState.AutoCompleteLocation(locationSuggestion) }
        )
        if (trackingNeeded) {
            trackSearchSuggestionClick(isFromKeyBoardSearch)
        }
    }

    /**
     * Remembers whether an autocomplete location was chosen and resets the suggestion.
     */
    fun removeSearchLocationSuggestionAndData() {
        // Reads the state before it is reset below, so it records what was chosen. It always
        // writes the main record, even while Claim Home is loaded.
        lastSelection = if (_searchLocationState.value is SearchLocationState.AutoCompleteLocation) {
            LastSelection.AUTO_COMPLETE_LOCATION
        } else {
            LastSelection.NO_SELECTION
        }
        // Resets to an AutoCompleteLocation holding an empty LocationSuggestion, not to null, so
        // the casts in buildSearchAreaParams still succeed afterwards.
        selectByClaimHome(
            { _autoCompleteLocation.value = SearchLocationState.AutoCompleteLocation(LocationSuggestion()) },
            { _searchLocationState.value = SearchLocationState.AutoCompleteLocation(LocationSuggestion()) }
        )
    }

    /**
     * Tracks analytics when the keyboard's search/done action is pressed.
     */
    fun trackKeyboardSearch() {
        // Always uses the claim prefix, whatever question is loaded.
        val prefix = getClaimPrefix()
        analyticsHelper.handleAnalyticAction(
            QuestionnaireAnalyticsClickActions.SearchSuggestionClick(
                "${prefix}keyboard:click_search"
            )
        )
    }

    fun trackSearchLocationInputBackClick() {
        val prefix = getAnalyticsPrefix()
        analyticsHelper.handleAnalyticAction(
            QuestionnaireAnalyticsClickActions.SearchLocationInputBackClick(
                "${prefix}search_global:top:back"
            )
        )
    }

    fun trackClaimHomeSearchCancel() {
        // Sends nothing unless the Claim Home question is loaded.
        if (isClaimHomeQuestion()) {
            val prefix = getClaimPrefix()
            analyticsHelper.handleAnalyticAction(
                QuestionnaireAnalyticsClickActions.SearchLocationInputBackClick(
                    "${prefix}claim_home_address_search:top:cancel"
                )
            )
        }
    }

    /**
     * Publishes the navigation state change and tracks its page load.
     * @param state is the updated NavigationState value
     */
    fun postNavigation(state: NavigationState) {
        // LiveData.setValue must run on the main thread. It notifies navigationObserver
        // synchronously, so the state is pushed onto the stack before trackPageLoad runs.
        _navigationState.value = state
        trackPageLoad(state)
    }

    fun selectBedBathOption(sectionName: SectionName, position: Int) {
        // Both sections share the same single-select logic over their own lists; no QuestionState
        // is posted.
        val selectedOptions = when (sectionName) {
            SectionName.Bedrooms -> bedBathQuestionScreen.listOfBedsOption
            SectionName.Bathrooms -> bedBathQuestionScreen.listOfBathsOption
        }
        // Tapping the option that is already selected changes nothing. Tapping another clears the
        // section and selects it, so exactly one option stays selected.
        if (selectedOptions[position].option.isSelected.not()) {
            for (option in selectedOptions) {
                option.option.isSelected = false
            }
        }
        selectedOptions[position].option.isSelected = true
    }

    fun selectOptionAt(
        index: Int,
        options: List<FtueSelectionQuestionOption>
    ) {
        // Reset all options
        options.forEach { it.isSelected = false }

        // Then select only the chosen one
        options[index].isSelected = true
        // After a selection exists, this posts an empty BuyRentSellError while buy/rent/sell is
        // loaded, which clears the message.
        updateQuestionState()
        // Auto-advance once for Buy/Rent/Sell when auto progress is enabled
        if (buyRentSellQuestionScreen.isAutoProgressEnabled && !autoAdvanced) {
            // proceedFromQuestion tracks the continue and navigates. autoAdvanced then blocks
            // repeats until the next loadQuestionScreen. The auto-progress check reads
            // buyRentSellQuestionScreen whichever options list was passed in.
            proceedFromQuestion(FtueQuestionType.BUY_RENT_SELL)
            autoAdvanced = true
        }
    }

    /**
     * Null until loadQuestionScreen first succeeds with a non-null type.
     */
    fun getQuestionnaireType(): FtueQuestionType? =
        if (::_questionnaireType.isInitialized) _questionnaireType else null

    /**
     * Loads the screen for the given question type and publishes its options.
     */
    fun loadQuestionScreen(questionType: FtueQuestionType?) {
        // A null type and a missing screen lead to the same two error states and the same tracked
        // event.
        if (questionType == null) {
            _ftueScreenState.value = FtueScreenState.ErrorLoadingFtueConfig
            _questionState.value = QuestionState.ErrorLoadingQuestions

            trackErrorEvent(Action.FTUE_QUESTIONNAIRE_ERROR_LOADING_FTUE_CONFIG)
            return
        }
        val screen = getScreenForType(questionType)
        if (screen == null) {
            _ftueScreenState.value = FtueScreenState.ErrorLoadingFtueConfig
            _questionState.value = QuestionState.ErrorLoadingQuestions

            trackErrorEvent(Action.FTUE_QUESTIONNAIRE_ERROR_LOADING_FTUE_CONFIG)
            return
        }
        // Non-selection screens, such as price range and location, publish an empty options list.
        val selections =
            (screen as? FtueSelectionQuestionScreen)?.let { getScreenOptions(it) }
                ?: emptyList()
        // The type is set before anything is published. Observers reacting to QuestionsLoaded, and
        // later setLastSelection calls, then see the new question.
        setQuestionType(questionType = questionType)
        autoAdvanced = false

        _ftueScreenState.value = FtueScreenState.FtueConfigLoaded(screen.config)
        _questionState.value =
            QuestionState.QuestionsLoaded(questionScreen = screen, options = selections)
    }

    fun trackErrorEvent(
        action: Action,
        message: String = ""
    ) {
        // The message defaults to empty and is sent as the "error" attribute, only to the
        // NEW_RELIC destination under the FTUE group.
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action,
                mapOf("error" to message),
                DevAnalyticGroup.FTUE
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Moves from the given question to the next screen:
     * - the failure screen if the question is not in the loaded screens,
     * - the sell-my-home screen or the claim-home confirmation where they apply,
     * - the next configured question,
     * - or [navigateNext] after the last question (or Location with browse selected).
     *
     * @param questionType The type of the current question
     */
    fun navigateToQuestion(questionType: FtueQuestionType) {
        // The current question must be among the visible screens; a hidden or filtered-out type
        // leads to the failure screen.
        val screen = _ftueScreens.firstOrNull { it.config.questionType == questionType }
        if (screen == null) {
            postNavigation(NavigationState.FailedToLoadFtueScreens())
            return
        }
        // Sell-only users leave the questionnaire for SellMyHomeScreen with an empty title and
        // their active-user flag.
        if (questionType == FtueQuestionType.BUY_RENT_SELL && isSellMyHomeEligible()) {
            postNavigation(NavigationState.SellMyHomeScreen("", activeUser = userStore.isActiveUser))
            return
        }
        // Continuing from Claim Home opens the ownership confirmation for the chosen autocomplete
        // address instead of another question.
        if (questionType == FtueQuestionType.CLAIM_HOME) {
            showDoYouOwnThisHouseScreen()
            return
        }
        // Browse users end after the location question. Finishing the last visible screen,
        // compared by question type, also goes to navigateNext.
        if ((questionType == FtueQuestionType.LOCATION && isBrowseSelected()) ||
            screen.config.questionType == _ftueScreens.last().config.questionType
        ) {
            navigateNext()
        } else {
            // The next screen sits at the current screen's sort order
            if (_ftueScreens[screen.config.sortOrder].config.questionType == FtueQuestionType.PRICE_RANGE) {
                // Requires sortOrder values to be one-based positions in the filtered list.
                // Example: with BUY_RENT_SELL 1, LOCATION 2 and PRICE_RANGE 3, leaving LOCATION
                // reads index 2, PRICE_RANGE, which fetches the median price before navigating.
                loadPriceRangeScreen()
            } else {
                postNavigation(
                    createNavigationState(_ftueScreens[screen.config.sortOrder].config.questionType)
                )
            }
        }
    }

    /**
     * Moves on from the given question when it is answered, otherwise shows its error state.
     */
    fun proceedFromQuestion(questionFrom: FtueQuestionType?) {
        if (questionFrom == null) {
            return
        }
        // On success the order is: track the continue, clear any error, then navigate.
        if (isQuestionAnswered(questionFrom)) {
            trackContinueClick(questionFrom)
            _questionState.value = QuestionState.ErrorCleared
            navigateToQuestion(questionFrom)
            return
        }
        // An unanswered question gets the error for the loaded question type, not necessarily for
        // questionFrom.
        updateQuestionState()
    }

    fun setQuestionType(questionType: FtueQuestionType) {
        _questionnaireType = questionType
    }

    fun goBack() {
        // Tracking reads the top of the stack before it is popped, so the event names the screen
        // being left.
        trackBackClick()
        if (_navigationStack.isNotEmpty()) {
            _navigationStack.removeLast()
        }
        // The previous state is set directly, so no page load is tracked, and the observer does
        // not push it again because it is already in the stack. With one entry, popping empties
        // the stack and nothing is posted.
        _navigationStack.lastOrNull()?.let { previousState ->
            _navigationState.value = previousState
        }
    }

    /**
     * Tracks back navigation click based on the current navigation stack state.
     */
    private fun trackBackClick() {
        if (_navigationStack.isEmpty()) return
        val userFlowType = _navigationStack.last()
        // Only these four screens produce back events. The Claim Home ones reuse the
        // PriceRangeBackClick action with claim labels.
        when (userFlowType) {
            is NavigationState.BedBathQuestionScreen -> {
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.BedBathsBackClick(
                        "${prefix}beds_and_baths:top:back"
                    )
                )
            }

            is NavigationState.PriceRangeQuestionScreen -> {
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.PriceRangeBackClick(
                        "${prefix}home_properties:top:back"
                    )
                )
            }

            is NavigationState.ClaimHomeScreen -> {
                val prefix = getClaimPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.PriceRangeBackClick(
                        "${prefix}claim_home:top:back"
                    )
                )
            }

            is NavigationState.DoYouOwnThisHouse -> {
                val prefix = getClaimPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.PriceRangeBackClick(
                        "${prefix}claim_home_confirmation:top:back"
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Builds SearchAreaParams for the median price API from the last selected location.
     * Returns null if no location was selected or the Google address is not set.
     */
    private fun buildSearchAreaParams(): SearchAreaParams? = when (getLastSelection()) {
        LastSelection.NO_SELECTION -> null
        LastSelection.AUTO_COMPLETE_LOCATION -> {
            // The cast requires the chosen state to be an AutoCompleteLocation whenever
            // AUTO_COMPLETE_LOCATION is the recorded source. Missing fields become empty strings.
            val suggestedLocation = selectByClaimHome(
                { _autoCompleteLocation.value as SearchLocationState.AutoCompleteLocation },
                { _searchLocationState.value as SearchLocationState.AutoCompleteLocation }
            ).suggestedLocation
            SearchAreaParams(
                stateCode = suggestedLocation.stateCode ?: "",
                state = suggestedLocation.state ?: "",
                city = suggestedLocation.city ?: "",
                county = suggestedLocation.county ?: "",
                neighborhood = suggestedLocation.neighborhood ?: "",
                postalCode = suggestedLocation.postalCode ?: ""
            )
        }

        // Null until reverse geocoding has returned an address. City falls back from locality to
        // subLocality, and no neighborhood or stateCode is passed.
        LastSelection.GOOGLE_LOCATION -> googleAddress?.let {
            SearchAreaParams(
                state = it.adminArea ?: "",
                city = it.locality ?: it.subLocality ?: "",
                county = it.subAdminArea ?: "",
                postalCode = it.postalCode ?: ""
            )
        }
    }

    /**
     * Tracks analytics for skip button click on optional questions.
     */
    private fun trackSkipClick(questionnaireType: FtueQuestionType?) {
        // Buy/rent/sell and location skips send nothing. The Claim Home skip reuses the
        // LocationQuestionContinueClick action.
        when (questionnaireType) {
            FtueQuestionType.PROPERTY_TYPE -> {
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.PropertyTypeSkipClick(
                        "${prefix}type_of_home:bottom:skip_and_see_homes"
                    )
                )
            }

            FtueQuestionType.PRICE_RANGE -> {
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.PriceRangeSkipClick(
                        "${prefix}price_range:bottom:skip_and_see_homes"
                    )
                )
            }

            FtueQuestionType.BED_BATH -> {
                val prefix = getAnalyticsPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.BedBathsSkipClick(
                        "${prefix}beds_and_baths:bottom:skip_and_see_homes"
                    )
                )
            }

            FtueQuestionType.CLAIM_HOME -> {
                val prefix = getClaimPrefix()
                analyticsHelper.handleAnalyticAction(
                    QuestionnaireAnalyticsClickActions.LocationQuestionContinueClick(
                        "${prefix}claim_home:bottom:skip"
                    )
                )
            }

            else -> {
                // No analytics tracking for other skip actions
            }
        }
    }

    fun markFtueSeen() {
        // Persists through ISettings that the first-time experience has been seen.
        settings.setHasSeenFtue(true)
    }

    fun setShouldShowClaimHomeTooltip(shouldShow: Boolean) {
        settings.setShouldShowClaimHomeTooltip(shouldShow)
    }

    fun hasClaimedHome(): Boolean = claimedHomeStatus

    private fun getPropertyTypeOptions(
        isBuy: Boolean,
        isRent: Boolean,
        isNewYorkLocation: Boolean
    ): List<FtueSelectionQuestionOption> {
        if (!::propertyTypeQuestionScreen.isInitialized) return emptyList()
        // Buy is checked before rent, so buy plus rent in New York returns optionsBuyNy. Neither
        // returns an empty list. The lists are the screen's own objects, so flag changes made
        // through them persist.
        return when {
            isBuy && isNewYorkLocation -> propertyTypeQuestionScreen.optionsBuyNy
            isBuy -> propertyTypeQuestionScreen.options
            isRent && isNewYorkLocation -> propertyTypeQuestionScreen.optionsRentNy
            isRent -> propertyTypeQuestionScreen.optionsRent
            else -> emptyList()
        }
    }

    /**
     * Returns the option list for the given selection screen. For property type screens,
     * the options change based on buy/rent and New York location status — delegates to
     * [getPropertyTypeOptions]. For all other screens, returns the static options directly.
     */
    private fun getScreenOptions(selectionScreen: FtueSelectionQuestionScreen): List<FtueSelectionQuestionOption> {
        return when (selectionScreen) {
            is PropertyTypeQuestionScreen -> this.getPropertyTypeOptions(
                this.isBuySelected(),
                this.isRentSelected(),
                this.isNewYorkLocation()
            )

            else -> selectionScreen.options
        }
    }

    /**
     * Reads only the main search state, so a Claim Home suggestion never reaches search results.
     * After a reset it returns the empty LocationSuggestion.
     */
    private fun getSearchLocationSuggestion(): LocationSuggestion? = when (val searchLocation = searchLocationState.value) {
        is SearchLocationState.AutoCompleteLocation -> searchLocation.suggestedLocation
        else -> null
    }

    /**
     * The when is exhaustive over FtueQuestionType. Claim Home may return null; the lateinit
     * fields must already have been assigned.
     */
    private fun getScreenForType(type: FtueQuestionType): FtueQuestionScreen? = when (type) {
        FtueQuestionType.BUY_RENT_SELL -> buyRentSellQuestionScreen
        FtueQuestionType.LOCATION -> locationQuestionScreen
        FtueQuestionType.PROPERTY_TYPE -> propertyTypeQuestionScreen
        FtueQuestionType.PRICE_RANGE -> priceRangeQuestionScreen
        FtueQuestionType.BED_BATH -> bedBathQuestionScreen
        FtueQuestionType.CLAIM_HOME -> claimHomeQuestionScreen
        FtueQuestionType.NOTIFICATION_PRIMER -> notificationPrimerScreen
    }

    /** Returns the lower limit of the selected bedrooms option, or null for the first option. */
    private fun getSelectedBedrooms(): Int? {
        if (!::bedBathQuestionScreen.isInitialized) return null
        // Example: a selected option with sortOrder 3 and lowerLimit 2 gives 2. The option with
        // sortOrder 1, or no selection at all, gives null, meaning no minimum.
        return bedBathQuestionScreen.listOfBedsOption.firstOrNull { it.option.isSelected }
            ?.let { if (it.option.sortOrder == 1) null else it.lowerLimit }
    }

    /** Returns the lower limit of the selected bathrooms option, or null for the first option. */
    private fun getSelectedBathrooms(): Int? {
        if (!::bedBathQuestionScreen.isInitialized) return null
        return bedBathQuestionScreen.listOfBathsOption.firstOrNull { it.option.isSelected }
            ?.let { if (it.option.sortOrder == 1) null else it.lowerLimit }
    }

    private fun getClaimPrefix(): String {
        // Buy selected gives "for_sale:"; every other case, including rent, sell, browse or
        // nothing, gives "not_for_sale:".
        val claimPrefix = if (isBuySelected()) "for_sale:" else null
        return claimPrefix ?: "not_for_sale:"
    }

    private fun trackPropertyTypeSelections() {
        // Example: "for_rent:type_of_home:" followed by the selected option keys joined with "|",
        // or "no_selections" when none is selected in the current list.
        val selectionsText = buildString {
            append(getAnalyticsPrefix())
            append("type_of_home:")
            val selectedOptions = getPropertyTypeOptions(isBuySelected(), isRentSelected(), isNewYorkLocation()).filter { it.isSelected }
            if (selectedOptions.isEmpty()) {
                append("no_selections")
            } else {
                append(selectedOptions.joinToString("|") { getOptionName(it) })
            }
        }
        analyticsHelper.handleAnalyticAction(
            QuestionnaireAnalyticsSelections.QuestionnairePropertyTypesSelections(selectionsText)
        )
    }

    private fun getOptionName(option: FtueSelectionQuestionOption) = option.key

    /**
     * Determines if the current screen is the Claim Home question screen,
     * which uses a different input flow (search bar + confirmation popup).
     */
    fun isClaimHomeQuestion(): Boolean = getQuestionnaireType() == FtueQuestionType.CLAIM_HOME

    private fun trackBedBathSelections() {
        val selectionsText = buildString {
            val bedSelectedOptions = bedBathQuestionScreen.listOfBedsOption.filter { it.option.isSelected }
            val bathSelectedOptions = bedBathQuestionScreen.listOfBathsOption.filter { it.option.isSelected }
            append(getAnalyticsPrefix())
            append("beds_min:")
            // Beds are joined with "," and baths with the default ", ", and plus signs are
            // removed, so "3+" becomes "3". The sections have no separator, giving for example
            // "for_sale:beds_min:3baths_min:2".
            append(bedSelectedOptions.joinToString(",") { getBedLabel(it) }.replace("+", ""))
            append("baths_min:")
            append(bathSelectedOptions.joinToString { getBathLabel(it) }.replace("+", ""))
        }
        analyticsHelper.handleAnalyticAction(
            QuestionnaireAnalyticsSelections.QuestionnaireBedAndBathsSelections(selectionsText)
        )
    }

    private fun getBedLabel(option: BedBathQuestionOption) = option.option.text

    private fun getBathLabel(option: BedBathQuestionOption) = option.option.text

    /** Deselects all bed and bath options, then selects the first of each. */
    private fun resetBedBathSelections() {
        bedBathQuestionScreen.listOfBathsOption.forEach {
            it.option.isSelected = false
        }
        // Index 0 must exist in each list. Afterwards exactly the first bath and the first bed
        // option are selected, which getSelectedBedrooms and getSelectedBathrooms map to null.
        bedBathQuestionScreen.listOfBathsOption[0].option.isSelected = true
        bedBathQuestionScreen.listOfBedsOption.forEach {
            it.option.isSelected = false
        }
        bedBathQuestionScreen.listOfBedsOption[0].option.isSelected = true
    }

    private fun resetPropertyTypeSelections() {
        // Clears all four lists whatever the current buy/rent or New York state, unlike
        // clearScreenSelections for the property type screen.
        propertyTypeQuestionScreen.options.forEach { it.isSelected = false }
        propertyTypeQuestionScreen.optionsRent.forEach { it.isSelected = false }
        propertyTypeQuestionScreen.optionsBuyNy.forEach { it.isSelected = false }
        propertyTypeQuestionScreen.optionsRentNy.forEach { it.isSelected = false }
    }

    fun isRentFtueConfig(): Boolean {
        val isRentOnlyFtueConfig = ::buyRentSellQuestionScreen.isInitialized &&
            isOnlyOptionSelected(
                ftueConfig = "rent",
                buyRentSellQuestionScreen = buyRentSellQuestionScreen
            )
        // True when rent is the only buy/rent/sell selection, or when the home-property experiment
        // is on, even if the screen was never loaded.
        return isRentOnlyFtueConfig || _homeTypeExperimentEnabled.get()
    }

    fun isBuyFtueConfig(): Boolean = ::buyRentSellQuestionScreen.isInitialized &&
        isOnlyOptionSelected(
            ftueConfig = "buy",
            buyRentSellQuestionScreen = buyRentSellQuestionScreen
        )

    fun isSellFtueConfig(): Boolean = ::buyRentSellQuestionScreen.isInitialized &&
        isOnlyOptionSelected(
            ftueConfig = "sell",
            buyRentSellQuestionScreen = buyRentSellQuestionScreen
        )

    fun isOnlyOptionSelected(
        ftueConfig: String,
        buyRentSellQuestionScreen: BuyRentSellQuestionScreen
    ): Boolean {
        // Requires exactly one selection with the given key. Rent plus buy gives false for both
        // "rent" and "buy".
        val selectedOptions = buyRentSellQuestionScreen.options.filter { it.isSelected }
        return selectedOptions.size == 1 && selectedOptions[0].key == ftueConfig
    }

    fun getSelectedPurpose(): String = when {
        // Priority is sell, then rent, then buy, then browse. Buy plus rent returns "rent";
        // nothing selected returns "browse".
        isSellSelected() -> "sell"
        isRentSelected() -> "rent"
        isBuySelected() -> "buy"
        else -> "browse"
    }

    /**
     * True when another question is loaded or auto progress is off. Short-circuiting means the
     * screen is read only while buy/rent/sell is loaded.
     */
    fun shouldSkipBuyRentSell(): Boolean =
        getQuestionnaireType() != FtueQuestionType.BUY_RENT_SELL || !buyRentSellQuestionScreen.isAutoProgressEnabled

    /**
     * Builds the location saved to CPS from the last location selection.
     */
    private fun buildUserSelectedLocation(): UserSelectedLocation {
        // Always the main record, never the Claim Home one, so CPS gets the search location.
        val lastSelection = getLastSelection(true)

        return when (lastSelection) {
            LastSelection.NO_SELECTION -> UserSelectedLocation(
                category = lastSelection.trackingName
            )

            LastSelection.AUTO_COMPLETE_LOCATION -> {
                // Casts the main search state directly. The AUTO_COMPLETE_LOCATION record must
                // therefore come with an AutoCompleteLocation state.
                val suggestedLocation = (
                    _searchLocationState.value
                        as SearchLocationState.AutoCompleteLocation
                    ).suggestedLocation

                UserSelectedLocation(
                    address = suggestedLocation.formattedAddress.orEmpty(),
                    areaType = suggestedLocation.areaType.orEmpty(),
                    category = lastSelection.trackingName,
                    city = suggestedLocation.city.orEmpty(),
                    county = suggestedLocation.county.orEmpty(),
                    latitude = suggestedLocation.centroid?.latitude?.toFloat(),
                    longitude = suggestedLocation.centroid?.longitude?.toFloat(),
                    searchText = suggestedLocation.suggestedText.orEmpty(),
                    state = suggestedLocation.state.orEmpty(),
                    stateCode = suggestedLocation.stateCode.orEmpty(),
                    street = suggestedLocation.street.orEmpty(),
                    zip = suggestedLocation.postalCode.orEmpty()
                )
            }

            LastSelection.GOOGLE_LOCATION -> {
                val address = googleAddress

                // If the lookup has not produced an address, the location is saved with the
                // no_selection category and no coordinates.
                if (address != null) {
                    UserSelectedLocation(
                        category = lastSelection.trackingName,
                        latitude = address.latitude.toFloat(),
                        longitude = address.longitude.toFloat()
                    )
                } else {
                    UserSelectedLocation(category = LastSelection.NO_SELECTION.trackingName)
                }
            }
        }
    }

    private fun getPriceRangeError(): String {
        val min = minPrice
        val max = maxPrice
        // Only min > max is an error. Equal values, or either side empty, clear the flag and
        // return an empty message.
        return if (min != null && max != null && min > max) {
            _priceError = true
            "Min price should be smaller or equal to Max price"
        } else {
            _priceError = false
            ""
        }
    }

    fun getMinPrice() = minPrice

    fun setMinPrice(minPrice: String) {
        // An empty string gives null. Non-numeric text like "12a", or a value beyond Int range
        // like "3000000000", throws NumberFormatException and also gives null.
        this.minPrice = try {
            if (minPrice.isNotEmpty()) {
                minPrice.toInt()
            } else {
                null
            }
        } catch (e: NumberFormatException) {
            null
        }
        // While an error is shown, the question state is re-evaluated on each edit so the message
        // updates or clears as the user types.
        if (_priceError) {
            updateQuestionState()
        }
    }

    fun getMaxPrice() = maxPrice

    fun setMaxPrice(maxPrice: String) {
        // Same parsing rules as setMinPrice: empty, non-numeric or out-of-range text leaves no
        // maximum.
        this.maxPrice = try {
            if (maxPrice.isNotEmpty()) {
                maxPrice.toInt()
            } else {
                null
            }
        } catch (e: NumberFormatException) {
            null
        }
        if (_priceError) {
            updateQuestionState()
        }
    }

    /**
     * Reflects the last buy/rent/sell or price range check, whichever ran most recently.
     */
    fun isPriceError() = _priceError

    /**
     * Submits the list of [selectedOptions] questionnaire options to the repository
     */
    fun submitSelections() {
        // An empty list is replaced by the NO_Q1_OPTION_SELECTED marker and reported through
        // setNoOptionSelected instead of setSelectedOptions.
        if (selectedOptions.isEmpty()) {
            resetSelections(NoOptionSelected.NO_Q1_OPTION_SELECTED)
            return
        }

        firstTimeUserRepository.setSelectedOptions(selectedOptions)
    }

    /** Fetches claim-home status; keeps the current value when the call fails. */
    fun fetchClaimedHomeStatus() {
        safeLaunch {
            // Only a successful result updates claimedHomeStatus; until then hasClaimedHome
            // returns the previous value, false at first.
            claimedHomeUseCaseImpl().onSuccess { claimedHomeStatus = it }
        }
    }

    /**
     * Adds an [option] to the questionnaire options if not already present
     */
    fun addSelectedOption(option: IQuestionnaireOption) {
        // Duplicates are detected with equals, so adding the same option twice keeps one entry.
        if (this.selectedOptions.contains(option).not()) {
            this.selectedOptions.add(option)
        }
    }

    /**
     * Replaces the questionnaire options with [noOptionKey].
     *
     * This object is used when the user opts to not submit any questionnaire options.
     */
    fun resetSelections(noOptionKey: IQuestionnaireOption) {
        // After clearing, the repository receives a list holding only noOptionKey.
        if (this.selectedOptions.isNotEmpty()) {
            this.selectedOptions.clear()
        }

        addSelectedOption(noOptionKey)
        firstTimeUserRepository.setNoOptionSelected(this.selectedOptions)
    }

    // ═══════════════════════════════════════════════════════════
    // Claim Home
    // ═══════════════════════════════════════════════════════════

    fun getClaimHomeText(): String? {
        val contactTitle = claimHomeQuestionScreen?.sellersFlowTitle
        // Returns the seller title only on Claim Home for sell-only users with a non-empty title;
        // otherwise null.
        if (isClaimHomeQuestion() && isSellMyHomeEligible() && !contactTitle.isNullOrEmpty()) {
            return contactTitle
        }
        return null
    }

    private fun showDoYouOwnThisHouseScreen() {
        // Requires the Claim Home suggestion to be an AutoCompleteLocation. The state is set
        // directly, so no page load is tracked.
        val location = autoCompleteLocation.value as SearchLocationState.AutoCompleteLocation

        _navigationState.value =
            NavigationState.DoYouOwnThisHouse(locationSuggestion = location.suggestedLocation)
    }

    fun loadNotificationPrimerScreen() {
        // Builds a fresh primer screen on every call, replacing any earlier one.
        this.notificationPrimerScreen = FtueConfig.createNotificationPrimerScreen()
    }

    /**
     * Multi-select checks only whether buy is among the selections; single-select requires buy to
     * be the only one.
     */
    fun isBuyOrBrowse(): Boolean = if (buyRentSellQuestionScreen.isMultiSelectEnabled) {
        isBuySelected()
    } else {
        isBuyFtueConfig()
    }

    fun getLocationTextForCps(addressLocation: SearchLocationState): String? {
        val location = when (addressLocation) {
            is SearchLocationState.CurrentLocationFailure -> ""
            is SearchLocationState.CurrentLocationAddress -> addressLocation.address
            is SearchLocationState.AutoCompleteLocation -> addressLocation.suggestedLocation.suggestedText
        }
        // A failure maps to "" and then to null; any empty or null text also yields null.
        return location?.takeIf { it.isNotEmpty() }
    }

    /**
     * Unlike getLocationTextForCps, a failure returns an empty string rather than null.
     */
    fun getSearchLocationText(searchLocation: SearchLocationState): String? = when (searchLocation) {
        is SearchLocationState.CurrentLocationFailure -> ""
        is SearchLocationState.CurrentLocationAddress -> searchLocation.address
        is SearchLocationState.AutoCompleteLocation -> searchLocation.suggestedLocation.suggestedText
    }

    private fun createNavigationState(questionType: FtueQuestionType): NavigationState {
        val progress = getProgressTextForType(questionType)
        return when (questionType) {
            FtueQuestionType.BUY_RENT_SELL -> NavigationState.BuyRentSellQuestionScreen(progress)

            FtueQuestionType.LOCATION -> NavigationState.LocationQuestionScreen(progress)

            FtueQuestionType.PROPERTY_TYPE -> NavigationState.PropertyTypeQuestionScreen(progress)

            FtueQuestionType.PRICE_RANGE -> NavigationState.PriceRangeQuestionScreen(progress)

            FtueQuestionType.BED_BATH -> NavigationState.BedBathQuestionScreen(progress)

            // Claim Home gets an empty title, matching its exclusion from progress counts. Any
            // other unhandled type leads to the failure state.
            FtueQuestionType.CLAIM_HOME -> NavigationState.ClaimHomeScreen("")

            else -> NavigationState.FailedToLoadFtueScreens(progress)
        }
    }

    /**
     * Initialized in declaration order during construction, so it exists before
     * initializeFtueScreens registers it.
     */
    private val navigationObserver = Observer<NavigationState> {
        // contains uses equals, so returning to an equal state, as goBack does, does not push a
        // duplicate.
        if (_navigationStack.contains(it).not()) {
            _navigationStack.addLast(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the forever observer so it does not outlive the ViewModel.
        navigationState.removeObserver(navigationObserver)
    }

    private fun getPropertyFilterItemsList(): List<PropertyType> {
        // Maps selected option keys in the current list to PropertyType values for CPS and search
        // results.
        return getPropertyTypeOptions(isBuySelected(), isRentSelected(), isNewYorkLocation())
            .filter { it.isSelected }
            .map { PropertyType.getPropertyTypeFromValue(it.key) }
    }

    fun getPropertyFilterItems(): List<PropertyFilterItemUiModel> {
        // Includes every option in the current list with its selected flag, not only the selected
        // ones.
        val listOfUiModels = getPropertyTypeOptions(isBuySelected(), isRentSelected(), isNewYorkLocation())
        return listOfUiModels.map {
            PropertyFilterItemUiModel(
                name = it.text,
                sortOrder = it.sortOrder,
                iconName = it.iconName,
                isSelected = it.isSelected,
            )
        }
    }

    private fun getSelectedOptionValues(): List<String> {
        // Returns the raw keys of the selected buy/rent/sell options, or an empty list if the
        // screen is not loaded.
        if (!::buyRentSellQuestionScreen.isInitialized) return emptyList()

        return buyRentSellQuestionScreen.options
            .filter { it.isSelected }
            .map { it.key }
    }

    /**
     * Gathers all user selections from FTUE screens and saves them to CPS.
     */
    private fun saveUserDataToCps() {
        // The payload is built synchronously before the launch, so later changes to selections do
        // not alter what is saved.
        val consumerPreferences = ConsumerPreferencesDomain(
            minBaths = getSelectedBathrooms()?.toFloat(),
            minBeds = getSelectedBedrooms(),
            intents = getSelectedOptionValues(),
            location = buildUserSelectedLocation(),
            minPrice = minPrice,
            maxPrice = maxPrice,
            propertyTypes = getPropertyFilterItemsList().map { it.name },
            source = "ftue event"
        )
        safeLaunch {
            // Saving runs in the background; the caller navigates without waiting for it to
            // finish.
            saveConsumerPreferencesUseCase(consumerPreferences)
        }
    }

    /**
     * Saves the selections to CPS and navigates to the search results.
     */
    private fun navigateToSearchResults() {
        saveUserDataToCps()
        // Posted directly, so no page load is tracked. It carries the current buy/rent flags,
        // bed/bath minimums, main suggestion, property types and prices.
        _navigationState.value = NavigationState.SearchResultsScreen(
            toolbarTitle = null,
            isBuying = isBuySelected(),
            isRenting = isRentSelected(),
            minBeds = getSelectedBedrooms(),
            minBaths = getSelectedBathrooms(),
            suggestedLocation = getSearchLocationSuggestion(),
            propertyTypes = getPropertyFilterItemsList(),
            minPrice = minPrice,
            maxPrice = maxPrice
        )
    }

    /**
     * Navigation after the last question:
     * - AtBeginning: the primer was already shown → go to search results
     * - AtEnd: show the notification primer
     */
    fun navigateNext() {
        // AtBeginning means the primer was already shown, so the flow ends in search results.
        // AtEnd shows the primer now, and its continue leads to search results.
        when (notificationPrimerPositionFlow.value) {
            NotificationPrimerPositionState.AtBeginning -> {
                navigateToSearchResults()
            }

            NotificationPrimerPositionState.AtEnd -> {
                navigateToNotificationPrimerScreen()
            }
        }
    }

    /**
     * Called when the user continues from the Notification Primer screen: goes to the first
     * question when the primer comes first, otherwise to the search results.
     */
    fun onNotificationPrimerContinue() {
        when (notificationPrimerPositionFlow.value) {
            NotificationPrimerPositionState.AtBeginning -> {
                navigateToFirstQuestion()
            }

            NotificationPrimerPositionState.AtEnd -> {
                navigateToSearchResults()
            }
        }
    }

    /**
     * Saves all user selections to CPS and navigates to search results.
     */
    fun onSearchResultsRequested() {
        navigateToSearchResults()
    }

    fun onOptionSelectionChanged(questionType: FtueQuestionType?, position: Int, isChecked: Boolean) {
        // Only buy/rent/sell and property type are handled; other question types are ignored.
        when (questionType) {
            FtueQuestionType.BUY_RENT_SELL -> {
                updateOptionSelection(
                    buyRentSellQuestionScreen.isMultiSelectEnabled,
                    buyRentSellQuestionScreen.options,
                    position,
                    isChecked
                )
            }

            FtueQuestionType.PROPERTY_TYPE -> {
                // The current buy/rent and New York state decides which property type list is
                // updated and which one is mirrored.
                updatePropertyTypeSelection(
                    propertyTypeQuestionScreen.isMultiSelectEnabled,
                    isBuySelected(),
                    isRentSelected(),
                    isNewYorkLocation(),
                    position,
                    isChecked
                )
            }

            else -> {}
        }
    }

    fun onPermissionGrantResult(permissionGrantData: PermissionGrantData) {
        // tryEmit never suspends. With DROP_OLDEST it always succeeds, and the result is lost if
        // no collector is subscribed.
        eventFlow.tryEmit(permissionGrantData)
    }

    /**
     * trackingName is saved as the CPS location category.
     */
    enum class LastSelection(val trackingName: String) {
        NO_SELECTION("no_selection"),
        GOOGLE_LOCATION("current_location"),
        AUTO_COMPLETE_LOCATION("auto_complete")
    }

    private fun trackPageLoad(state: NavigationState) {
        // Track analytics for page view events based on navigation state
        when (state) {
            is NavigationState.BuyRentSellQuestionScreen -> {
                analyticsHelper.handleAnalyticAction(QuestionnairePageLoadAnalytics.BuyRentSellPageLoad)
            }

            is NavigationState.SellMyHomeScreen -> {
                analyticsHelper.handleAnalyticAction(QuestionnairePageLoadAnalytics.SellMyHomePageLoad)
            }

            is NavigationState.ClaimHomeInputScreen -> {
                // Claim Home, its input screen and price range choose by isBuySelected; location,
                // search input, property type and bed/bath use isForRent. For example, with only
                // browse selected, location reports for-sale while price range reports for-rent.
                if (isBuySelected()) {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.SearchInputForSaleClaimHomePageLoad
                    )
                } else {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.SearchInputNotForSaleClaimHomePageLoad
                    )
                }
            }

            is NavigationState.ClaimHomeScreen -> {
                if (isBuySelected()) {
                    analyticsHelper.handleAnalyticAction(QuestionnairePageLoadAnalytics.ClaimHomeForSalePageLoad)
                } else {
                    analyticsHelper.handleAnalyticAction(QuestionnairePageLoadAnalytics.ClaimHomeNotForSalePageLoad)
                }
            }

            is NavigationState.LocationQuestionScreen -> {
                if (isForRent()) {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.LocationForRentPageLoad
                    )
                } else {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.LocationForSalePageLoad
                    )
                }
            }

            is NavigationState.SearchLocationInputScreen -> {
                if (isForRent()) {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.LocationInputForRentPageLoad
                    )
                } else {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.LocationInputForSalePageLoad
                    )
                }
            }

            is NavigationState.PropertyTypeQuestionScreen -> {
                if (isForRent()) {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.PropertyTypeForRentPageLoad
                    )
                } else {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.PropertyTypeForSalePageLoad
                    )
                }
            }

            is NavigationState.PriceRangeQuestionScreen -> {
                if (isBuySelected()) {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.QuestionnaireComboHomePropertiesForSalePageLoad
                    )
                } else {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.QuestionnaireComboHomePropertiesForRentPageLoad
                    )
                }
            }

            is NavigationState.BedBathQuestionScreen -> {
                if (isForRent()) {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.BedBathsForRentPageLoad
                    )
                } else {
                    analyticsHelper.handleAnalyticAction(
                        QuestionnairePageLoadAnalytics.BedBathsForSalePageLoad
                    )
                }
            }

            else -> {}
        }
    }

    private suspend fun fetchHomePropertyExperiment() {
        // A null or missing emission leaves the flag unchanged, false by default; only the first
        // emission is read.
        ftueHomePropertyExperimentUseCase().firstOrNull()?.let {
            _homeTypeExperimentEnabled.set(it.enabled)
        }
    }
}
