/*
 * Hosts the home screen and turns what HomeViewModel emits into Android actions: starting login,
 * web, mortgage and feedback screens, switching tabs after storing a destination, and showing
 * dialogs. It also bridges the My Home claim flow. SearchActivityMyHomeViewModel's flows pass into
 * HomeViewModel, and HomeViewModel's launcher events open or close the My Home search panel or
 * start the agents screen. The address picked in that panel goes back to the My Home view model.
 * Every intent, from onCreate or onNewIntent, goes to HomeViewModel.handleIntent; results from the
 * registration and agents screens return through their launchers.
 */
package com.obdato.home.presentation.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import com.belvelix.myhome.presentation.model.states.RealChoiceNavigationState
import com.belvelix.myhome.presentation.ui.activity.RCSAgentsActivity
import com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel
import com.belvelix.realtor.myhome.MyHomeFragmentController
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment
import com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel
import com.obdato.home.presentation.model.MyHomeLauncherEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.feedback.FeedbackIntents
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.deeplinks.getDeepLink
import com.belvelix.realtor.functional.navigation.model.HubDestination
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.belvelix.realtor.functional.navigation.model.SharedHubDestinationHolder
import com.belvelix.realtor.functional.navigation.model.SharedRmnMyListingsDestinationHolder
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase
import com.belvelix.realtor.settings.BuyRentHiddenSettingsDialog
import com.belvelix.realtor.settings.NotificationSettingsDialogFragment
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.home.presentation.model.HomeViewNavigationEvent
import com.obdato.home.presentation.ui.screen.HomeScreen
import com.obdato.home.presentation.ui.theme.AndroidTheme
import com.obdato.home.presentation.vm.HomeViewModel
import com.obdato.home.util.AppReviewHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The home shell: the bottom tabs of HomeScreen, fed by HomeViewModel, which also reads the
 * intents the app and its links send here.
 */
@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var eventRepository: IEventRepository

    @Inject
    lateinit var ldpWebViewUseCase: GetLdpWebViewUseCase

    /**
     * Builds the intent started on a DirectToMortgageCalculator event.
     */
    @Inject
    lateinit var mortgageCalculatorLauncher: MortgageCalculatorLauncher

    /**
     * Read for the hidden-settings flag and for the visitor id sent with a My Home location
     * choice.
     */
    @Inject
    lateinit var settings: ISettings

    /**
     * Receives a tour-detail destination before the HUB tab is switched to, on a DirectToRmnTours
     * event.
     */
    @Inject
    lateinit var sharedHubDestinationHolder: SharedHubDestinationHolder

    /**
     * Receives an agent saved-search destination before the MY_LISTINGS tab is switched to.
     */
    @Inject
    lateinit var sharedRmnMyListingsDestinationHolder: SharedRmnMyListingsDestinationHolder

    /**
     * Activity-scoped through viewModels(), so the same instance survives recreation on a
     * configuration change.
     */
    private val viewModel: HomeViewModel by viewModels()

    /** My Home's claim flow: the tab and its search panel ask through these, activity-scoped. */
    private val myHomeViewModel: SearchActivityMyHomeViewModel by viewModels()
    /**
     * Activity-scoped; onCreate observes its searchLocationState for addresses picked in the My
     * Home search panel.
     */
    private val questionnaireViewModel: QuestionnaireViewModel by viewModels()
    /**
     * Set only by LaunchShowSearchPanel and cleared by LaunchCloseSearchPanel; while it is null,
     * location choices are ignored. As a plain field, it is null again after the activity is
     * recreated.
     */
    private var searchPanelForMyHome: QuestionnaireSearchLocationInputFragment? = null
    /**
     * Location of the last agents screen launched, kept so the result callback can pass it along
     * with the result; it is null after recreation.
     */
    private var rcsAgentsLocation: LocationSuggestion? = null
    /**
     * Registered at construction, because activity result launchers must be registered before the
     * activity starts.
     */
    private val rcsAgentsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.handleRcsAgentResult(it, rcsAgentsLocation)
    }
    /** Sign-in hands its launching intent back: the link that asked for it (an agent's invite) goes on from there. */
    private val registrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // When the result has no data, the view model receives a null deep link.
        viewModel.handleDeepLinkIntent(it.data?.getDeepLink())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AndroidTheme {
                HomeScreen(viewModel)
            }
        }
        // The callback stays enabled, so every back press goes to handleBackPressed instead of
        // finishing the activity; this class calls finish only on a FinishActivity event.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.handleBackPressed()
        })
        lifecycleScope.launch {
            // Read while other screens cover this one too: a link tapped there (a push) opens its screen over them.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.homeViewEventFlow.collect { onNavigationEvent(it) }
            }
        }
        // These collectors are not bound to any lifecycle state, so they keep running while the
        // activity is stopped and end only when it is destroyed.
        lifecycleScope.launch {
            launch { myHomeViewModel.searchScreenEventsFlow.collect { viewModel.handleShowSearchScreenState(it, myHomeViewModel.isFromFtue()) } }
            launch { myHomeViewModel.realChoiceNavigationFlow.collect { viewModel.handleRealChoiceNavigationState(it) } }
            launch {
                myHomeViewModel.claimedHomesFlow.collect {
                    viewModel.handleClaimedHomesViewState(it, myHomeViewModel.getCurrentAddressSlug(), myHomeViewModel.isClaimHomeEnabled())
                }
            }
            // Each navigation target triggers a fresh claimed-homes check; the target's value is
            // not used.
            launch { viewModel.navigationTargets.collect { myHomeViewModel.checkForClaimedHomes() } }
            // Collected in the parent coroutine after the four child launches start, so it runs
            // alongside them rather than after them.
            viewModel.myHomeLauncherEventFlow.collect { onMyHomeLauncherEvent(it) }
        }
        // The address a seller picks in My Home's search panel goes on to the claim (or the agents to compare).
        questionnaireViewModel.searchLocationState.observe(this) { state ->
            val suggestion = viewModel.getSelectedLocationSuggestion(state, false) ?: return@observe
            // The suggestion is worked out first, but it reaches My Home only while its search
            // panel is open.
            if (searchPanelForMyHome == null) return@observe
            myHomeViewModel.onLocationSuggestionSelected(suggestion)
            // A null visitor id is sent as an empty string.
            myHomeViewModel.validateRealChoiceSellingFlow(suggestion, viewModel.getSessionId(this), settings.trackingVisitorId.orEmpty())
        }
        // The view model outlives recreation, so after a rotation initialize and handleIntent run
        // again on the existing instance.
        viewModel.initialize()
        viewModel.handleIntent(intent)
        // The hidden-settings link (through the Braze link handler) sets the flag before this screen starts.
        if (settings.deepLinkHiddenSettings) {
            // The flag is cleared before the dialog is shown, so each time the flag is set the
            // dialog appears once.
            settings.deepLinkHiddenSettings = false
            BuyRentHiddenSettingsDialog().show(supportFragmentManager, null)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns the newest intent from now on.
        setIntent(intent)
        viewModel.handleIntent(intent)
    }

    /**
     * Carries out My Home launcher events; any event kind not listed here is ignored.
     */
    private fun onMyHomeLauncherEvent(event: MyHomeLauncherEvent) {
        when (event) {
            is MyHomeLauncherEvent.LaunchShowSearchPanel -> searchPanelForMyHome =
                MyHomeFragmentController.showSearchPanelForMyHome(supportFragmentManager, android.R.id.content, event.compareAgents)
            is MyHomeLauncherEvent.LaunchCloseSearchPanel -> searchPanelForMyHome?.let {
                // Closing happens only when a panel was opened here; clearing the field stops
                // later location choices from reaching My Home.
                MyHomeFragmentController.closeSearchPanelUsedForMyHome(supportFragmentManager)
                searchPanelForMyHome = null
            }
            is MyHomeLauncherEvent.LaunchClaimHomeConfirmation ->
                MyHomeFragmentController.launchClaimHomeConfirmationScreen(event.locationSuggestion, supportFragmentManager)
            is MyHomeLauncherEvent.LaunchRCSAgentsScreen -> (event.state as? RealChoiceNavigationState.NavigateRCSAgentsScreen)?.let {
                // Kept before launch for the result callback; if the event's state is not
                // NavigateRCSAgentsScreen, nothing is launched.
                rcsAgentsLocation = it.suggestedLocation
                rcsAgentsLauncher.launch(RCSAgentsActivity.createIntent(this, it))
            }
            else -> Unit
        }
    }

    /**
     * Maps each navigation event to a single action; tab switches go back through the view model.
     */
    private fun onNavigationEvent(event: HomeViewNavigationEvent) {
        when (event) {
            is HomeViewNavigationEvent.FinishActivity -> finish()
            is HomeViewNavigationEvent.DirectToRegistrationGate -> registrationLauncher.launch(event.intent)
            is HomeViewNavigationEvent.DirectToLdp -> event.intent?.let { startActivity(it) }
            is HomeViewNavigationEvent.DirectToRmnTours -> {
                // The destination is stored before the tab switch, so it is already in place when
                // the hub tab is selected.
                sharedHubDestinationHolder.store(HubDestination.TourDetail(event.tourId))
                viewModel.switchToTab(HomeBottomNavFeatureType.HUB)
            }
            is HomeViewNavigationEvent.DirectToRmnAgentSavedSearch -> {
                sharedRmnMyListingsDestinationHolder.store(MyListingsDestination.AgentSavedSearch(event.searchId))
                viewModel.switchToTab(HomeBottomNavFeatureType.MY_LISTINGS)
            }
            is HomeViewNavigationEvent.DirectToLogin -> startActivity(RegistrationActivity.createIntent(
                this, pointOfEntry = event.pointOfEntry, showLoginScreen = true, propertySummaryModel = event.propertySummaryModel,
            ))
            is HomeViewNavigationEvent.DirectToLoginAgain -> startActivity(
                RegistrationActivity.createIntent(this, showLoginScreen = true)
                    .putExtra(ActivityExtraKeys.SUBTITLE_TEXT, getString(event.subtitleText))
            )
            is HomeViewNavigationEvent.DirectToSignUp -> startActivity(RegistrationActivity.createIntent(
                this, pointOfEntry = event.pointOfEntry, showSignUpScreen = true, propertySummaryModel = event.propertySummaryModel,
            ))
            is HomeViewNavigationEvent.DirectToWebView ->
                startActivity(WebViewActivity.createInAppIntent(this, event.uri, event.title))
            is HomeViewNavigationEvent.DirectToMyListings -> viewModel.switchToTab(HomeBottomNavFeatureType.MY_LISTINGS)
            is HomeViewNavigationEvent.DirectToMortgageCalculator -> startActivity(mortgageCalculatorLauncher.createIntent(this))
            // A dialog of this screen waits for it to show again: once stopped, it can take no fragment.
            is HomeViewNavigationEvent.DirectToNotificationSettings -> lifecycleScope.launch {
                // Events are collected from CREATED, so this event can arrive while the activity
                // is stopped; withStarted suspends until STARTED and shows nothing if the activity
                // is destroyed first.
                withStarted { NotificationSettingsDialogFragment().show(supportFragmentManager, null) }
            }
            is HomeViewNavigationEvent.DirectToRatingApp -> AppReviewHelper.requestReview(this)
            is HomeViewNavigationEvent.DirectToFeedback -> startActivity(FeedbackIntents(application).createFeedbackIntent())
        }
    }
}
