/*
 * Main activity of the search results screen, hosting the bottom navigation tabs, the toolbar's
 * search box, the search panel and the commute panel. A bottom nav selection reaches showTab,
 * which finds the tab's frame and fragment in tabs and hands them to setRMNScreen, which swaps the
 * fragment in and shows only that frame. The panels and toolbar reach this activity by casting and
 * call openSearchFilter, closeSearchFilter, onCurrentLocationClick and searchStateManager.
 * onCreate also starts the screen's flow collectors, which run only while the activity is started,
 * and consumeEvent handles navigation events from the event repository.
 */
package com.belvelix.realtor.search.results.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.EventConsumer
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.repository.LaunchPropertyNotes
import com.belvelix.androidlib.repository.NavigateToContactedListings
import com.belvelix.androidlib.repository.NavigateToDiscoverFeedTab
import com.belvelix.androidlib.repository.NavigateToMyHomeTab
import com.belvelix.androidlib.repository.NavigateToMyListings
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.androidlib.mylistings.MyListingsType
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.discover.presentation.ui.DiscoverFragment
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.myhome.bridge.MyHomeFragment
import com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel
import com.belvelix.network.RDCNetworking
import com.belvelix.pinrenderer.IconFactory
import com.belvelix.realtor.R
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.databinding.ActivitySearchResultsBinding
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.menu.ui.fragment.ListMenuFragment
import com.belvelix.realtor.mylistings.MyListingsFragment
import com.belvelix.realtor.mylistings.property_notes.PropertyNotesActivity
import com.belvelix.realtor.mylistings.property_notes.PropertyNotesViewModel
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.manager.ISearchStateManager
import com.belvelix.realtor.search.panel.SrpCommutePanelFragment
import com.belvelix.realtor.search.panel.SrpSearchPanelFragment
import com.belvelix.realtor.search.results.SrpToolbarFragment
import com.belvelix.realtor.search.results.di.SearchResultActivityModule
import com.belvelix.realtor.search.results.viewmodel.SearchResultsViewModel
import com.belvelix.realtor.search.viewmodel.SearchViewModel
import com.belvelix.realtor.util.AsyncGeocoder
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.domain.usecase.TrackBuilderPromotionOnNewRelicUseCase
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.belvelix.repositories.pcx.BottomSheetRepository
import com.belvelix.searchresults.SearchResultsListFragment
import com.obdato.component.preferences_checkin.presentation.vm.PreferencesCheckInViewModel
import com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel
import com.obdato.functional.agent.domain.usecase.GetChatBadgeStateUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.domain.usecase.UpdateChatLastViewedUseCase
import com.obdato.functional.agent.presentation.model.events.RmnConnectionEvent
import com.obdato.functional.agent.presentation.vm.RmnConnectionViewModel
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager
import com.obdato.hub.presentation.ui.HubFragment
import com.obdato.rmn_mylistings.presentation.ui.RmnMyListingsFragment
import com.obdato.sharedviewmodels.SearchResultsFlowViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The main screen: the search results with the bottom navigation whose tabs (discover, search,
 * saved homes, my home, hub, account, chat) each keep their content in their own frame.
 */
@AndroidEntryPoint
class SearchResultsActivity : Hilt_SearchResultsActivity(), EventConsumer {

    /**
     * Lazy, so the icon factory is built on the first get().
     */
    @Inject
    lateinit var iconFactory: Lazy<IconFactory>

    @Inject
    lateinit var hiddenListingAdapter: RealEstateListingView.HiddenListingAdapter

    @Inject
    lateinit var asyncGeoCoder: AsyncGeocoder

    @Inject
    lateinit var recentlyViewedListingAdapter: RealEstateListingView.RecentlyViewedListingAdapter

    @Inject
    lateinit var savedListingAdapter: RealEstateListingView.SavedListingAdapter

    /**
     * Lazy, so the listing detail repository is built on the first get().
     */
    @Inject
    lateinit var listingManager: Lazy<ListingDetailRepository>

    @Inject
    lateinit var postConnectionRepository: IPostConnectionRepository

    @Inject
    lateinit var bottomSheetRepository: BottomSheetRepository

    @Inject
    lateinit var networkManager: RDCNetworking

    @Inject
    lateinit var eventRepository: IEventRepository

    @Inject
    lateinit var authenticationSettings: AuthenticationSettings

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase

    /**
     * Shared with the search panel, which writes current criteria, results and search states here
     * and subscribes to those states.
     */
    @Inject
    lateinit var searchStateManager: ISearchStateManager

    @Inject
    lateinit var homeDataMapper: IHomeDataMapper

    @Inject
    lateinit var trackerManager: RDCTrackerManager

    @Inject
    lateinit var iHideListingRepository: IHideListingRepository

    @Inject
    lateinit var getRMNFlagUseCase: GetRMNFlagUseCase

    @Inject
    lateinit var getRMNExperienceUseCase: RMNExperienceUseCase

    @Inject
    lateinit var getChatBadgeStateUseCase: GetChatBadgeStateUseCase

    @Inject
    lateinit var updateChatLastViewedUseCase: UpdateChatLastViewedUseCase

    @Inject
    lateinit var trackBuilderPromotionOnNewRelicUseCase: TrackBuilderPromotionOnNewRelicUseCase

    @Inject
    @field:Named(SearchResultActivityModule.SUPPRESSED_LISTING_COUNT)
    lateinit var suppressedListingCountViewModelFactory: ViewModelProvider.Factory

    /**
     * Same qualifier rule as above, for the hidden-listing view model factory.
     */
    @Inject
    @field:Named(SearchResultActivityModule.SUPPRESSED_LISTING)
    lateinit var suppressedListingViewModelFactory: ViewModelProvider.Factory

    @Inject
    @field:IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var viewedPropertiesManager: ViewedPropertiesManager

    /**
     * Each view model is created on first read, from the store, factory and creation extras its
     * three producers supply.
     */
    val searchResultsViewModel: SearchResultsViewModel by ViewModelLazy(
        SearchResultsViewModel::class,
        SearchResultsActivityViewModelStoreProducer2(this),
        ViewModelFactoryProvider1(this),
        SearchResultsActivityCreationExtrasProducer3(null, this),
    )
    val searchResultsFlowViewModel: SearchResultsFlowViewModel by ViewModelLazy(
        SearchResultsFlowViewModel::class,
        SearchResultsActivityViewModelStoreProducer5(this),
        SearchResultsActivityViewModelFactoryProducer4(this),
        SearchResultsActivityCreationExtrasProducer6(null, this),
    )
    val questionnaireViewModel: QuestionnaireViewModel by ViewModelLazy(
        QuestionnaireViewModel::class,
        ViewModelStoreProvider11(this),
        ViewModelFactoryProvider10(this),
        ViewModelExtrasProvider12(null, this),
    )
    val preferencesCheckInViewModel: PreferencesCheckInViewModel by ViewModelLazy(
        PreferencesCheckInViewModel::class,
        ViewModelStoreProvider14(this),
        ViewModelFactoryProvider13(this),
        ViewModelExtrasProvider15(null, this),
    )
    val searchActivityMyHomeViewModel: SearchActivityMyHomeViewModel by ViewModelLazy(
        SearchActivityMyHomeViewModel::class,
        SearchResultsActivityViewModelStoreProducer17(this),
        ViewModelFactoryProvider16(this),
        SearchResultsActivityCreationExtrasProducer18(null, this),
    )
    val searchViewModel: SearchViewModel by ViewModelLazy(
        SearchViewModel::class,
        SearchResultsActivityViewModelStoreProducer23(this),
        SearchResultsActivityViewModelFactoryProducer22(this),
        SearchResultsActivityCreationExtrasProducer24(null, this),
    )
    /**
     * Private: only this activity sends it events and reads its state.
     */
    private val rmnConnectionViewModel: RmnConnectionViewModel by ViewModelLazy(
        RmnConnectionViewModel::class,
        SearchResultsActivityViewModelStoreProducer20(this),
        SearchResultsActivityViewModelFactoryProducer19(this),
        SearchResultsActivityCreationExtrasProducer21(null, this),
    )

    /**
     * Set in onCreate; the getters below that read it throw if used before that.
     */
    private lateinit var binding: ActivitySearchResultsBinding

    val bottomNavigationView: BottomNavigationView
        get() = binding.bottomNav

    val myListingsFrameLayout: FrameLayout
        get() = binding.myListingsFramelayout

    /** The criteria of the search on screen, as the search state manager holds it. */
    val searchCriteria: AbstractSearchCriteria?
        get() = searchStateManager.currentSearchCriteria

    /** Which results view the user is on; lead clicks are routed by it. */
    var currentView: CurrentView = CurrentView.LISTVIEW

    var postConnectionCallback: PostConnectionCallback? = null

    var listLeadAdapter: RealEstateListingView.SrpLeadButtonAdapter? = null

    var searchLeadAdapter: RealEstateListingView.SrpLeadButtonAdapter? = null

    /** Where on the screen the save-search click came from, as its tracking reports it. */
    var saveSearchPosition: String = ClickPosition.BOTTOM.value

    /** Set once ads may be shown in the results list. */
    var isAdCallbackSet: Boolean = false
        private set

    /**
     * Found by the tag setRMNScreen gives the search tab; null until that tab has been shown.
     */
    val searchResultsListFragment: SearchResultsListFragment?
        get() = supportFragmentManager.findFragmentByTag(tabTag(R.id.search)) as? SearchResultsListFragment

    /**
     * Found by the tag it was added with in onCreate.
     */
    val srpCommutePanelFragment: SrpCommutePanelFragment?
        get() = supportFragmentManager.findFragmentByTag(TAG_COMMUTE_PANEL) as? SrpCommutePanelFragment

    /**
     * Found by the panel's container id rather than a tag.
     */
    val srpSearchPanelFragment: SrpSearchPanelFragment?
        get() = supportFragmentManager.findFragmentById(binding.srpSearchWrapper.id) as? SrpSearchPanelFragment

    /** The frame of each tab and the fragment it shows; a tab's fragment is made on first show. */
    private val tabs: Map<Int, Pair<() -> FrameLayout, () -> Fragment>> by lazy {
        // Both parts are lambdas, so the binding is read only when called and a fragment is built
        // only when needed. The saved and rmn_mylistings tabs share the listings frame; chat has
        // no entry, so selecting it leaves the frames as they are.
        mapOf(
            R.id.discover to Pair({ binding.discoverFramelayout }, { DiscoverFragment() }),
            R.id.search to Pair({ binding.searchResultsFramelayout }, { SearchResultsListFragment() }),
            R.id.saved to Pair({ binding.myListingsFramelayout }, { MyListingsFragment() }),
            R.id.rmn_mylistings to Pair({ binding.myListingsFramelayout }, { getFragmentForMyListingsRMN(MyListingsDestination.Feed) }),
            R.id.my_home to Pair({ binding.myHomeFramelayout }, { MyHomeFragment() }),
            R.id.hub to Pair({ binding.hubFramelayout }, { HubFragment() }),
            R.id.account to Pair({ binding.accountFramelayout }, { ListMenuFragment() }),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The commute panel takes its stub's place, slid down until a commute search is asked for.
        val commutePanelFrame = binding.srpCommutePanelStub.inflate()
        // After recreation the fragment manager restores the panel under its tag, so a second one
        // is not added.
        if (srpCommutePanelFragment == null) {
            // commit runs later, so srpCommutePanelFragment may still be null right after this
            // line.
            supportFragmentManager.beginTransaction().add(commutePanelFrame.id, SrpCommutePanelFragment(), TAG_COMMUTE_PANEL).commit()
        }
        // The search box sits in the toolbar; the search panel, which runs the searches handed to
        // the search state, waits closed until the search box is used.
        if (supportFragmentManager.findFragmentById(binding.searchResultsMapToolbarFragment.id) == null) {
            // Toolbar and search panel go in one transaction; since the toolbar's presence guards
            // it, a restored activity keeps both without adding copies.
            supportFragmentManager.beginTransaction()
                .add(binding.searchResultsMapToolbarFragment.id, SrpToolbarFragment())
                .add(binding.srpSearchWrapper.id, SrpSearchPanelFragment())
                .commit()
        }
        // Hidden on every creation, restored ones included, until openSearchFilter shows it.
        binding.srpSearchWrapper.visibility = View.GONE

        // Kept in a field so other components can reach the callback through the activity.
        postConnectionCallback = PostConnectionCallback(this, authenticationSettings, postConnectionRepository, bottomSheetRepository)
        eventRepository.observeLocation(this, ObservationLocation.SRP)
        searchViewModel.observeNavigation(lifecycle)
        rmnConnectionViewModel.onEvent(RmnConnectionEvent.Initialize)

        // The menu is inflated before the listener is set and the search tab selected, so those
        // items exist.
        bottomNavigationView.inflateMenu(R.menu.menu_bottom_nav_discover)
        // While this listener runs, selectedItemId still holds the previous item. Example: on
        // chat, tapping search makes leftChat true, so the chat's last-viewed update runs after
        // the tab switch.
        bottomNavigationView.setOnItemSelectedListener { item ->
            val leftChat = bottomNavigationView.selectedItemId == R.id.chat && item.itemId != R.id.chat
            showTab(item.itemId)
            if (leftChat) {
                lifecycleScope.launch { ChatLastViewedFlow(updateChatLastViewedUseCase()).collect {} }
            }
            // Returning true lets the tapped item become the selected one.
            true
        }
        // Selecting the tab runs the listener above, which shows the search results.
        bottomNavigationView.selectedItemId = R.id.search

        // All collectors are cancelled when the activity stops and restarted when it starts again;
        // each runs in its own child coroutine so one long collection does not hold up the others.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { rmnConnectionViewModel.uiState.collect(BottomNavRmnStateCollector(this@SearchResultsActivity)) }
                launch { getRMNExperienceUseCase().collect(AdCallbackRmnCollector(this@SearchResultsActivity)) }
                launch {
                    searchActivityMyHomeViewModel.claimHomeNavigationEvents
                        .collect(ClaimHomeNavigationEventCollector(this@SearchResultsActivity))
                }
                launch { ClaimHomeParityResultObserver(this@SearchResultsActivity)() }
                launch {
                    preferencesCheckInViewModel.searchingLocation
                        .collect(PreferencesCheckInSearchingLocationStateCollector(this@SearchResultsActivity))
                }
                launch { collectCurrentLocationRequests() }
                launch { searchViewModel.saveSearchState.collect(SaveSearchStateCollector(this@SearchResultsActivity)) }
                launch { searchViewModel.commuteSearchState.collect(CommuteSearchStateCollector(this@SearchResultsActivity)) }
                launch { searchViewModel.feedbackState.collect(FeedbackStateCollector(this@SearchResultsActivity)) }
                launch {
                    // Null values are skipped; only real collection events reach the collector.
                    searchViewModel.collectionsEvent.filterNotNull()
                        .collect(CollectionsNavigationEventCollector(this@SearchResultsActivity))
                }
                launch {
                    // Null values are skipped, so the collector sees only real lead form requests.
                    searchViewModel.showLeadFormState.filterNotNull()
                        .collect(ShowLeadFormStateCollector(this@SearchResultsActivity))
                }
                launch { searchViewModel.rmnHubEvent.collect(RmnHubEventCollector(this@SearchResultsActivity)) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A saved-homes deep link leaves its action in the settings; it is handled once.
        val savedHomesAction = settings.deepLinkedSavedHomesAction
        if (!savedHomesAction.isNullOrEmpty()) {
            // Cleared before handling, so a later resume does not handle the same action again;
            // isNullOrEmpty treats the empty string as no action.
            settings.deepLinkedSavedHomesAction = ""
            lifecycleScope.launch { MyListingsDeepLinkCollector(this@SearchResultsActivity).emit(savedHomesAction) }
        }
    }

    /**
     * Returns true for the events handled here and false for any other, leaving those unhandled.
     */
    override fun consumeEvent(event: Event): Boolean {
        when (val action = event.action) {
            NavigateToSavedListings, NavigateToMyListings ->
                lifecycleScope.launch {
                    // take(1) reads one RMN experience value, then the collection ends.
                    getRMNExperienceUseCase().take(1).collect(SavedHomesRmnExperienceCollector(this@SearchResultsActivity))
                }
            // With rmn false, navigateToMyListings only selects the saved tab.
            NavigateToContactedListings -> navigateToMyListings(myListingsType = MyListingsType.Contacted, rmn = false)
            NavigateToDiscoverFeedTab -> setBottomNavSelectedItemId(R.id.discover)
            NavigateToMyHomeTab -> setBottomNavSelectedItemId(R.id.my_home)
            is LaunchPropertyNotes -> launchComments(action.propertyId)
            else -> return false
        }
        return true
    }

    /** Shows the frame of the given tab, with its fragment, and hides the other frames. */
    private fun showTab(itemId: Int) {
        // An id without an entry, such as chat, returns without changing any frame.
        val (frame, create) = tabs[itemId] ?: return
        // Two tabs share the listings frame, so the frame's fragment is reused only when it is this
        // tab's own.
        val shown = supportFragmentManager.findFragmentById(frame().id)
        // The frame's fragment is reused only when its tag is this tab's. Example: with saved
        // shown, selecting rmn_mylistings finds a fragment tagged for saved, so a new RMN listings
        // fragment is built.
        setRMNScreen(shown?.takeIf { it.tag == tabTag(itemId) } ?: create(), frame(), tabTag(itemId))
        // The search tab always opens on the list view.
        if (itemId == R.id.search) currentView = CurrentView.LISTVIEW
    }

    /**
     * The tag format searchResultsListFragment relies on to find the search tab's fragment.
     */
    private fun tabTag(itemId: Int) = "tab:$itemId"

    fun setBottomNavSelectedItemId(itemId: Int) {
        // Setting the selection goes through the bottom nav listener, which shows the tab.
        bottomNavigationView.selectedItemId = itemId
    }

    /** Puts the fragment in the given frame, under the given tag, and shows only that frame. */
    fun setRMNScreen(fragment: Fragment, frameLayout: FrameLayout, tag: String? = null) {
        // Identity check, so a fragment already in the frame is not replaced by itself; commit
        // runs later.
        if (supportFragmentManager.findFragmentById(frameLayout.id) !== fragment) {
            supportFragmentManager.beginTransaction().replace(frameLayout.id, fragment, tag).commit()
        }
        // distinct, because the shared listings frame appears twice in tabs; a frame not in tabs
        // leaves every tab frame hidden.
        for (frame in tabs.values.map { it.first() }.distinct()) {
            frame.visibility = if (frame === frameLayout) View.VISIBLE else View.GONE
        }
    }

    fun getFragmentForMyListingsRMN(destination: MyListingsDestination): Fragment =
        RmnMyListingsFragment.newInstance(destination)

    /**
     * The rmn branch first selects the rmn tab, which shows a feed fragment through the listener,
     * then replaces it with one for the asked destination. That replacement has no tag, so a later
     * showTab for the rmn tab builds a new feed fragment instead of reusing it.
     */
    fun navigateToMyListings(myListingsType: MyListingsType, rmn: Boolean) {
        if (rmn) {
            bottomNavigationView.selectedItemId = R.id.rmn_mylistings
            val destination =
                if (myListingsType == MyListingsType.SavedHomes) MyListingsDestination.SavedHomes else MyListingsDestination.Feed
            setRMNScreen(getFragmentForMyListingsRMN(destination), myListingsFrameLayout)
        } else {
            bottomNavigationView.selectedItemId = R.id.saved
        }
    }

    /** Opens the notes of the given property. */
    fun launchComments(propertyId: String?) {
        // A null or empty id opens nothing.
        if (propertyId.isNullOrEmpty()) return
        startActivity(
            Intent(this, PropertyNotesActivity::class.java).putExtra(
                PropertyNotesActivity.EXTRA_PROPERTY_NOTES_LAUNCHER,
                PropertyNotesViewModel.PropertyNotesLauncher(propertyId, null, "", "", "", "", null, TAG),
            )
        )
    }

    /** Shows or hides the chat tab's badge from the chat's unread state. */
    fun applyChatBadge() {
        // Each call starts another collection in the activity's scope, lasting until the activity
        // is destroyed; an error goes to ChatBadgeFlowErrorHandler and ends that collection.
        lifecycleScope.launch {
            ChatBadgeStateFlow(getChatBadgeStateUseCase())
                .catch { ChatBadgeFlowErrorHandler.handle(it) }
                .collect { showBadge -> bottomNavigationView.getOrCreateBadge(R.id.chat).isVisible = showBadge }
        }
    }

    fun setAdCallback() {
        // One-way: nothing in this class clears the flag again.
        isAdCallbackSet = true
    }

    /** Searches around the user's current location on the search tab. */
    fun onCurrentLocationClick() {
        // The search tab is selected first so the list is on screen when the location search
        // starts.
        setBottomNavSelectedItemId(R.id.search)
        searchResultsFlowViewModel.onCurrentLocationClick()
    }

    fun showLocationSearchForDiscover() {
        // The search tab is selected first, then the search panel opens over its results.
        setBottomNavSelectedItemId(R.id.search)
        openSearchFilter()
    }

    /** Opens the search panel over the results. */
    fun openSearchFilter() {
        // The panel is added only when the wrapper has none; commit runs later, so
        // srpSearchPanelFragment may still be null right after.
        if (supportFragmentManager.findFragmentById(binding.srpSearchWrapper.id) == null) {
            supportFragmentManager.beginTransaction().replace(binding.srpSearchWrapper.id, SrpSearchPanelFragment()).commit()
        }
        // Only the wrapper's visibility changes; the panel fragment stays attached.
        binding.srpSearchWrapper.visibility = View.VISIBLE
    }

    /** Closes the search panel over the results. */
    fun closeSearchFilter() {
        // Only hides the wrapper, so the panel keeps its state subscription and still runs
        // searches.
        binding.srpSearchWrapper.visibility = View.GONE
    }

    /** Saves the listing at the given position of the search results. */
    fun performSaveListing(position: Int) {
        // A missing result list or an out-of-range position saves nothing.
        val listing = searchStateManager.searchResults?.getOrNull(position) ?: return
        // A saved listing is tracked as a save click; a failure is only logged with its error
        // type.
        savedListingAdapter.saveFavorite(listing, object : ISavedActionListener {
            override fun onSuccess() = savedListingAdapter.trackSaveListingClick()

            override fun onFailure(error: FavoriteListingErrorType) {
                RealtorLog.e("$TAG: saving the listing failed: $error")
            }
        })
    }

    companion object {
        /**
         * Also passed to the property notes launcher and used in this activity's log messages.
         */
        const val TAG = "SearchResultsActivity"
        /**
         * The tag the commute panel is added with and found by.
         */
        private const val TAG_COMMUTE_PANEL = "SrpCommutePanelFragment"
    }
}
