/*
 * Runs the onboarding questionnaire by observing QuestionnaireViewModel's navigation state and,
 * for each state, placing the matching fragment into container R.id.l and updating the toolbar.
 * When the flow ends, it starts a search or my-home activity in a fresh task. State flows from
 * ShareViewModel and NotificationPrimerViewModel feed events back that pop the back stack, move
 * the questionnaire on or hide the toolbar. System back and the toolbar arrow both go through one
 * dispatcher callback, which honours a blocked flag taken from the latest navigation state.
 * onCreate registers all three observers before it calls initializeFtueScreens.
 */
package com.obdato.feature.ftue.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.androidlib.util.xLockPortraitOrientation
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.presentation.model.states.NavigationState
import com.obdato.feature.ftue.presentation.model.states.NotificationPrimerPositionState
import com.obdato.feature.ftue.presentation.model.states.NotificationPrimerViewState
import com.obdato.feature.ftue.presentation.ui.fragment.FtueComposeBridgeFragment
import com.obdato.feature.ftue.presentation.ui.fragment.FtueMultiSelectQuestionFragment
import com.obdato.feature.ftue.presentation.ui.fragment.NotificationPrimerFragment
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchFragmentV2
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment
import com.obdato.feature.ftue.presentation.vm.NotificationPrimerViewModel
import com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel
import com.obdato.functional.ftue.ClaimYourHomeConfirmation
import com.obdato.functional.ftue.ShareViewModel
import com.obdato.functional.ftue.sealed.ShowSearchActionsScreenState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QuestionnaireActivity : Hilt_QuestionnaireActivity() {

    companion object {
        /**
         * The component is named by the caller's package name plus this class's fully qualified
         * name rather than by a class reference, so it resolves only when the activity is declared
         * in that package's app.
         */
        fun createIntent(context: Context): Intent = Intent().apply {
            setClassName(context.packageName, QuestionnaireActivity::class.java.name)
        }
    }

    // Dependencies
    @Inject
    lateinit var searchIntents: IFtueSearchIntent

    /**
     * Used here only to record, just before leaving, whether the launch came from the failed-load
     * fallback.
     */
    @Inject
    lateinit var settings: ISettings

    /**
     * Supplies the fragment for the DoYouOwnThisHouse state; showDoYouOwnThisHouse sets fresh
     * arguments on each fragment it gets from here.
     */
    @Inject
    lateinit var claimYourHomeConfirmation: ClaimYourHomeConfirmation

    // ViewModels
    private val questionnaireViewModel: QuestionnaireViewModel by viewModels()
    /**
     * Read here only through its state flow in observeNotificationPrimerState.
     */
    private val notificationPrimerViewModelDelegate: NotificationPrimerViewModel by viewModels()
    /**
     * Read here only through its state flow in observeShowSearchActionsState.
     */
    private val shareViewModelDelegate: ShareViewModel by viewModels()

    // UI Components
    private lateinit var toolbar: Toolbar
    /**
     * Written only by updateToolbar. While it is true, handleBackPressed ignores both system back
     * and the toolbar arrow. States that return before updateToolbar leave the previous value in
     * place.
     */
    private var backNavigationBlocked = false

    /**
     * A null isBackDisabled counts as not blocked, and the up arrow is shown exactly when back is
     * allowed. A non-null title makes the toolbar visible with that text in R.id.p; a null title
     * hides the whole toolbar.
     */
    private fun updateToolbar(navigationState: NavigationState) {
        backNavigationBlocked = navigationState.isBackDisabled == true
        supportActionBar?.setDisplayHomeAsUpEnabled(!backNavigationBlocked)
        val toolbarTitle = navigationState.toolbarTitle
        if (toolbarTitle != null) {
            toolbar.visibility = View.VISIBLE
            findViewById<TextView>(R.id.p).text = toolbarTitle
        } else {
            toolbar.visibility = View.GONE
        }
    }

    /**
     * The callback stays enabled, so the platform's default back never runs here. Each popped
     * fragment is paired with goBack so the view model's step follows the fragment stack. With
     * nothing to pop, the activity finishes.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        if (backNavigationBlocked) return

        // popBackStackImmediate pops synchronously and returns true only if an entry was removed,
        // so goBack runs only after a real pop.
        if (supportFragmentManager.popBackStackImmediate()) {
            // Let QuestionnaireViewModel handle the back navigation
            questionnaireViewModel.goBack()
        } else {
            // Close the activity if no back stack
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Phones are locked to portrait before super.onCreate; tablets keep free rotation.
        if (!xIsTablet(this)) {
            xLockPortraitOrientation(this)
        }

        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, window.decorView, R.color.a)
        setContentView(R.layout.a)

        // Registered with the activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }

        toolbar = findViewById(R.id.t)
        setSupportActionBar(toolbar)

        // These are starting values: updateToolbar later sets the up arrow per state. The built-in
        // title is off because titles are written into R.id.p instead.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Routing the arrow through the dispatcher gives it the same blocked check and back-stack
        // pairing as system back.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Initialize components
        questionnaireViewModel.fetchClaimedHomeStatus()

        // Start observing navigation state
        observeNavigationState()

        observeNotificationPrimerState()

        observeShowSearchActionsState()

        // Initialize FTUE screens
        questionnaireViewModel.initializeFtueScreens()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The three result arrays are passed through unchanged, wrapped in PermissionGrantData.
        questionnaireViewModel.onPermissionGrantResult(
            QuestionnaireViewModel.PermissionGrantData(requestCode, permissions, grantResults)
        )
    }

    private fun navigateToSearchResults(
        navigationState: NavigationState
    ) {
        // The onboarding is marked as seen on both the success path and the failed-load path.
        questionnaireViewModel.markFtueSeen()

        // On the failed-load path the default search intent is used with both flags false, because
        // no answers exist.
        val isFailedToLoadFtueScreens = navigationState is NavigationState.FailedToLoadFtueScreens

        val intent = if (isFailedToLoadFtueScreens) {
            // Fallback: FTUE configuration failed to load, navigate to default search results.
            searchIntents.intentForSearch(false, false)
        } else {
            // The cast holds because handleNavigationState routes only SearchResultsScreen or
            // FailedToLoadFtueScreens here.
            navigationState as NavigationState.SearchResultsScreen

            // A sell configuration always opens my-home and ignores the search answers. Otherwise
            // the answers go into the search intent; minBaths becomes a Float, so 2 becomes 2.0f
            // and null stays null.
            if (questionnaireViewModel.isSellFtueConfig()) {
                // Sell FTUE configuration
                searchIntents.intentForMyHome()
            } else {
                // All other FTUE configurations
                searchIntents.intentForSearch(
                    navigationState.isRenting,
                    navigationState.isBuying,
                    navigationState.suggestedLocation,
                    navigationState.minBaths?.toFloat(),
                    navigationState.minBeds,
                    navigationState.minPrice,
                    navigationState.maxPrice,
                    navigationState.propertyTypes,
                )
            }
        }

        // The flag is true only on the failed-load path.
        settings.setLaunchFromOnboarding(isFailedToLoadFtueScreens)
        // CLEAR_TASK together with NEW_TASK starts the target as the root of a cleared task, so
        // the back key cannot return to the questionnaire; finish below ends this instance as
        // well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_FLOW, true)

        startActivity(intent)
        finish()
    }

    /**
     * Sets the question type on the view model as a side effect, even when the fragment is reused
     * or null is returned. Fragments are tagged with the enum name, so one already in the manager
     * is returned instead of a new one. Any type not listed returns null, and the show helpers
     * then do nothing.
     */
    private fun getQuestionFragment(questionType: FtueQuestionType): Fragment? {
        questionnaireViewModel.setQuestionType(questionType)

        // Reuse the fragment if it is already added
        val existingFragment = supportFragmentManager.findFragmentByTag(questionType.name)
        if (existingFragment != null) return existingFragment

        return when (questionType) {
            FtueQuestionType.BUY_RENT_SELL -> FtueComposeBridgeFragment.newInstance(questionType)

            FtueQuestionType.LOCATION -> QuestionnaireSearchFragmentV2.newInstance(
                FtueQuestionType.LOCATION
            )

            FtueQuestionType.CLAIM_HOME -> QuestionnaireSearchFragmentV2.newInstance(
                FtueQuestionType.CLAIM_HOME
            )

            FtueQuestionType.PROPERTY_TYPE -> FtueMultiSelectQuestionFragment.newInstance(
                questionType,
                true
            )

            FtueQuestionType.PRICE_RANGE -> FtueComposeBridgeFragment.newInstance(questionType)
            FtueQuestionType.BED_BATH -> FtueComposeBridgeFragment.newInstance(questionType)
            else -> null
        }
    }

    /**
     * Every show helper below uses this pattern: get or build the fragment for one type, then stop
     * silently if that type has no fragment.
     */
    private fun showBuyRentSellQuestion() {
        val fragment = getQuestionFragment(FtueQuestionType.BUY_RENT_SELL) ?: return
        showQuestionFragment(fragment, FtueQuestionType.BUY_RENT_SELL)
    }

    private fun showLocationQuestion() {
        val fragment = getQuestionFragment(FtueQuestionType.LOCATION) ?: return
        showQuestionFragment(fragment, FtueQuestionType.LOCATION)
    }

    private fun showClaimHomeQuestion() {
        val fragment = getQuestionFragment(FtueQuestionType.CLAIM_HOME) ?: return
        showQuestionFragment(fragment, FtueQuestionType.CLAIM_HOME)
    }

    private fun showPropertyTypeQuestion() {
        val fragment = getQuestionFragment(FtueQuestionType.PROPERTY_TYPE) ?: return
        showQuestionFragment(fragment, FtueQuestionType.PROPERTY_TYPE)
    }

    private fun showPriceRangeQuestion() {
        val fragment = getQuestionFragment(FtueQuestionType.PRICE_RANGE) ?: return
        showQuestionFragment(fragment, FtueQuestionType.PRICE_RANGE)
    }

    private fun showBedBathQuestion() {
        val fragment = getQuestionFragment(FtueQuestionType.BED_BATH) ?: return
        showQuestionFragment(fragment, FtueQuestionType.BED_BATH)
    }

    /**
     * The search-input and claim-home states share QuestionnaireSearchLocationInputFragment but
     * use different tags, so each keeps its own reusable instance. isClaimingHome is passed as a
     * constructor argument only when a new instance is built.
     */
    private fun showSearchLocationInput(navigateState: NavigationState) {
        val isClaimingHome = navigateState is NavigationState.ClaimHomeInputScreen
        val tag = if (isClaimingHome) "ClaimSearchFragment"
        else "QuestionnaireSearchLocationInputFragment"

        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: QuestionnaireSearchLocationInputFragment.newInstance(
                isClaimingHome,
                isFromFTue = true
            )

        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.l)
        // Skipping the transaction when the container already shows this tag prevents a duplicate
        // back-stack entry when the same state is delivered again, for example after re-creation.
        if (currentFragment?.tag != tag) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.l, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * locationSuggestion may be null and is stored as null. A new fragment with fresh arguments is
     * built on every call, but if one with the same tag already exists, that instance is used and
     * the new arguments are dropped.
     */
    private fun showDoYouOwnThisHouse(locationSuggestion: LocationSuggestion?) {
        val arguments = Bundle().apply {
            putBoolean("isFromFtue", true)
            putBoolean("isSellSelectedFromFtue", questionnaireViewModel.isSellSelected())
            putSerializable("locationSuggestion", locationSuggestion)
        }
        val fragment = claimYourHomeConfirmation.getFragment().apply {
            this.arguments = arguments
        }

        // The tag is the runtime class name of whatever getFragment returned.
        val tag = fragment.javaClass.name
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)

        val frameLayout = supportFragmentManager.findFragmentById(R.id.l)
        if (frameLayout?.tag != tag) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.l, existingFragment ?: fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * Whenever the container is not already showing the tag, its content is replaced.
     */
    private fun showQuestionFragment(fragment: Fragment, questionType: FtueQuestionType) {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.l)
        if (currentFragment?.tag != questionType.name) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.l, fragment, questionType.name)
            // The very first question gets no back-stack entry because the manager holds no
            // fragments yet, so back on that screen finds nothing to pop and finishes. For
            // example: BUY_RENT_SELL first (no entry), then LOCATION (entry added); back then
            // returns to BUY_RENT_SELL and calls goBack.
            if (supportFragmentManager.fragments.isNotEmpty()) {
                transaction.addToBackStack(questionType.name)
            }

            transaction.commit()
        }
    }

    /**
     * LiveData delivers only while the activity is started and redelivers the latest value to a
     * new observer after re-creation. The tag checks in the show helpers absorb that repeat.
     */
    private fun observeNavigationState() {
        questionnaireViewModel.navigationState.observe(this) { navigationState ->
            handleNavigationState(navigationState)
        }
    }

    private fun observeShowSearchActionsState() {
        lifecycleScope.launch {
            // flowWithLifecycle collects only while started. distinctUntilChanged sits on the
            // single outer collection, so a value equal to the last one handled is dropped,
            // including one re-emitted after a stop and restart.
            shareViewModelDelegate.state.flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is ShowSearchActionsScreenState.CancelSearchScreen -> {
                            // The back stack cannot be popped once the state is saved
                            if (supportFragmentManager.isStateSaved) {
                                // This event is skipped, and distinctUntilChanged means the same
                                // value is not handled again unless a different state arrives in
                                // between.
                                return@collect
                            }

                            // This uses the same pop-then-goBack pairing as handleBackPressed, but
                            // without the blocked check.
                            if (supportFragmentManager.popBackStackImmediate()) {
                                questionnaireViewModel.goBack()
                            } else {
                                finish()
                            }
                        }

                        is ShowSearchActionsScreenState.CloseSearchScreen -> questionnaireViewModel.navigateNext() // Close the search screen
                        is ShowSearchActionsScreenState.UpdateToolbar -> {
                            // The toolbar stays hidden until a later updateToolbar call receives a
                            // non-null title.
                            toolbar.visibility = View.GONE
                        }

                        is ShowSearchActionsScreenState.Default -> {
                            // No action needed
                        }
                    }
                }
        }
    }

    private fun observeNotificationPrimerState() {
        lifecycleScope.launch {
            notificationPrimerViewModelDelegate.state.flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect { state ->
                    when (state) {
                        is NotificationPrimerViewState.SelectionCompleted -> {
                            // The position is read from the flow's current value at the moment the
                            // selection completes.
                            when (questionnaireViewModel.notificationPrimerPositionFlow.value) {
                                NotificationPrimerPositionState.AtBeginning -> {

                                    // showNotificationPrimer uses the class name as both the
                                    // fragment tag and the back-stack name. Popping inclusively by
                                    // that name removes the primer's entry and any entries above
                                    // it. If no primer fragment is found, only the navigation
                                    // below happens.
                                    supportFragmentManager.findFragmentByTag(NotificationPrimerFragment::class.java.name)
                                        ?.let {
                                            // remove Notification Primer Fragment from BackStack
                                            supportFragmentManager.popBackStackImmediate(
                                                it.tag,
                                                FragmentManager.POP_BACK_STACK_INCLUSIVE
                                            )
                                        }
                                    // Open the first screen of the onboarding
                                    questionnaireViewModel.navigateToFirstQuestion()
                                }

                                // Here the primer is the last step, so completion leads straight
                                // to the search-results request.
                                NotificationPrimerPositionState.AtEnd -> {
                                    // Open the search result screen
                                    questionnaireViewModel.onSearchResultsRequested()
                                }
                            }
                        }

                        is NotificationPrimerViewState.ToolbarDisabled -> {
                            toolbar.visibility = View.GONE
                        }

                        else -> {
                            // No action needed
                        }
                    }
                }
        }
    }

    private fun handleNavigationState(navigationState: NavigationState) {
        // Most branches finish with updateToolbar. NotificationPrimerScreen and DoYouOwnThisHouse
        // return early, so the toolbar title and the back-block flag keep their values from the
        // previous state; DoYouOwnThisHouse also hides the toolbar.
        when (navigationState) {
            is NavigationState.BuyRentSellQuestionScreen -> showBuyRentSellQuestion()
            is NavigationState.LocationQuestionScreen -> showLocationQuestion()
            is NavigationState.SearchLocationInputScreen, is NavigationState.ClaimHomeInputScreen -> showSearchLocationInput(
                navigationState
            )

            is NavigationState.PropertyTypeQuestionScreen -> showPropertyTypeQuestion()
            is NavigationState.PriceRangeQuestionScreen -> showPriceRangeQuestion()
            is NavigationState.BedBathQuestionScreen -> showBedBathQuestion()
            is NavigationState.SellMyHomeScreen -> handleSellMyHome(navigationState)
            is NavigationState.NotificationPrimerScreen -> {
                showNotificationPrimer(navigationState)
                return
            }
            // If the FTUE configuration fails to load, the user is navigated to the search results screen.
            // This provides a fallback in such cases.
            is NavigationState.SearchResultsScreen, is NavigationState.FailedToLoadFtueScreens -> {
                navigateToSearchResults(navigationState)
            }

            is NavigationState.ClaimHomeScreen -> handleClaimHomeNavigation()
            is NavigationState.DoYouOwnThisHouse -> {
                toolbar.visibility = View.GONE
                showDoYouOwnThisHouse(navigationState.locationSuggestion)
                return
            }
        }
        updateToolbar(navigationState)
    }

    private fun handleSellMyHome(
        sellScreenNavigationState: NavigationState.SellMyHomeScreen,
    ) {
        // A null activeUser is treated as false. The claim question is skipped once a
        // home is already claimed.
        if (sellScreenNavigationState.activeUser == true &&
            !questionnaireViewModel.hasClaimedHome()
        ) {
            // An active user with no claimed home is asked the claim question; every other case
            // leaves the next step to the view model.
            showClaimHomeQuestion()
        } else {
            questionnaireViewModel.navigateNext()
        }
    }

    private fun showNotificationPrimer(navigateState: NavigationState.NotificationPrimerScreen?) {
        // This is the system-level app notification setting from NotificationManagerCompat, not a
        // runtime permission request.
        val hasNotificationPermission =
            NotificationManagerCompat.from(this@QuestionnaireActivity).areNotificationsEnabled()

        // When the view model does not treat notifications as disabled, the primer is skipped and
        // the flow continues without showing any fragment.
        if (!questionnaireViewModel.isNotificationsDisabled(hasNotificationPermission)) {
            questionnaireViewModel.onNotificationPrimerContinue()
            return
        }

        val tag = NotificationPrimerFragment::class.java.name
        // A null state passes a null launch source; an existing primer found by tag is reused and
        // ignores the new launch source.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: NotificationPrimerFragment.newInstance(navigateState?.launchSource)

        val currentFragment = supportFragmentManager.findFragmentById(R.id.l)
        if (currentFragment?.tag != tag) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.l, fragment, tag).addToBackStack(tag)
                .commit()
        }
    }

    private fun handleClaimHomeNavigation() {
        // Example: buy selected with no claimed home sets the tooltip flag and then shows the
        // claim question; buy selected with a claimed home, or any non-buy choice, goes straight
        // to navigateNext. All three log lines use the FtueClaimHome tag.
        val isBuySelected = questionnaireViewModel.isBuyOrBrowse()
        val hasClaimedHome = questionnaireViewModel.hasClaimedHome()

        RealtorLog.d(
            "FtueClaimHome",
            "claimHomeNavigationSelection: isBuySelected=$isBuySelected, hasClaimedHome=$hasClaimedHome"
        )

        if (isBuySelected && !hasClaimedHome) {
            RealtorLog.d(
                "FtueClaimHome",
                "Setting shouldShowClaimHomeTooltip=true, launching claim home"
            )
            // The tooltip flag is set before the claim fragment is shown, so the fragment can read
            // it as soon as it is created.
            questionnaireViewModel.setShouldShowClaimHomeTooltip(true)
            showClaimHomeQuestion()
            return
        }

        RealtorLog.d("FtueClaimHome", "Skipping claim home, completing FTUE")
        questionnaireViewModel.navigateNext()
    }
}
