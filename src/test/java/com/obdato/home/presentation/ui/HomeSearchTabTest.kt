package com.obdato.home.presentation.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.belvelix.discover.presentation.ui.DiscoverFragment
import com.belvelix.discover.presentation.ui.state.DiscoverSection
import com.belvelix.discover.presentation.viewmodel.DiscoverViewModel
import com.belvelix.functional.rdc_map.presentation.ui.LayerMapFragment
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.functional.rdc_map.presentation.ui.adapters.SearchRadiusMapLayerAdapter.RadiusData
import com.belvelix.functional.rdc_map.presentation.ui.layer.RadiusMapLayer
import com.belvelix.realtor.R
import com.belvelix.realtor.collaborator.InviteCollaboratorActivityUplift
import com.belvelix.realtor.common.ui.components.uimodels.LatestUpdateUiModel
import com.belvelix.realtor.mylistings.savedsearches.SavedSearchesFragment
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.listingdetailnextgen.NativeLdpActivity
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.searchresults.SearchResultsMapFragment
import com.belvelix.searchresults.SearchResultsMapViewModel
import com.belvelix.searchresults.ui.model.SearchResultMapContainerState
import com.belvelix.searchresults.R as SearchR
import com.google.android.material.tabs.TabLayout
import com.belvelix.functional.rdc_map.presentation.ui.MapOptionsBottomSheetFragment
import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel
import com.obdato.feature.search.presentation.model.events.SearchDialogEvent
import com.obdato.feature.search.presentation.model.states.SearchDialogState
import com.obdato.feature.search.presentation.vm.SearchViewModel
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.Gson
import com.joanzapata.iconify.IconDrawable
import com.obdato.designsystems.R as DesignR
import com.obdato.functional.search_business.presentation.ui.activity.FlyAroundWebViewActivity
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import testsupport.shownTexts
import testsupport.clickTag
import testsupport.clickText
import testsupport.composeTexts
import testsupport.draw
import testsupport.freshComposeFrames
import testsupport.idleFor
import testsupport.semanticsNodes
import testsupport.tab
import testsupport.homeWithFlagOn
import testsupport.within
import testsupport.testTags
import testsupport.searchPlace
import testsupport.typeSearch
import testsupport.showList
import testsupport.nextStarted
import testsupport.signUp
import testsupport.savedListingsRepository
import testsupport.tapUnsavedHeart
import testsupport.stubNetworking

/** The home screen's bottom bar holds the Search tab, as its feature module hands it in, first and selected, and it draws the search screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class HomeSearchTabTest {

    @Before
    fun freshCompose() = freshComposeFrames()

    @Test
    fun theSelectedSearchTabDrawsTheSearchScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The tabs wait on the feature flags and settle 0.5 s later.
        idleFor(8)
        val root = home.window.decorView
        // The search screen opens on the results map; its toolbar's view mode button says so.
        assertEquals(true, searchTab(root).config.getOrNull(SemanticsProperties.Selected))
        within({ idleFor(1) }) { semanticsNodes(root).any { "Map" in texts(it) } }
        assertEquals(1, semanticsNodes(root).count { "Map" in texts(it) })
    }

    /**
     * The Search tab's results map shows the homes a search finds, the map's view model counting them, over
     * the layer map it holds as its child (no GoogleMap arrives here, so it draws nothing), which holds them as the
     * pins of its property layer. A layer the map is given it holds until it is removed, which empties the layer.
     */
    @Test
    fun theResultsMapCountsTheHomesSearched() {
        val home = guestHome()
        val map = home.supportFragmentManager.fragments.filterIsInstance<SearchResultsMapFragment>().single()
        val viewModel = ViewModelProvider(map)[SearchResultsMapViewModel::class.java]
        searchPlace(home, "78704", "Austin, 78704, TX")
        // The search, and its second round for a short result (by the homes' ids), each wait on the feature flags.
        val count = { semanticsNodes(map.requireView()).flatMap { texts(it) }.firstOrNull() }
        within({ idleFor(1) }) { count() == "5 homes" }
        assertEquals("5 homes", count())
        val layerMap = map.childFragmentManager.findFragmentByTag("SearchResultsMapFragment") as LayerMapFragment
        assertTrue(layerMap.isResumed && !layerMap.isMapLoaded())
        assertEquals(SearchR.id.map_fragment_view_container, (layerMap.requireView().parent as View).id)
        // The homes found are the pins of its property layer.
        val found = (viewModel.uiState.value.searchResultMapContainerState as SearchResultMapContainerState.Success).searchResult!!.results
        assertTrue(layerMap.hasLayer(map.mPropertyMapLayer))
        assertEquals(found.map { it.propertyId }.toSet(), map.mPropertyMapLayer.allEntities.map { it.property_id }.toSet())
        val radius = RadiusMapLayer("radius", 0f, 21f, 14f).apply { updateData(null, hashSetOf(RadiusData(LatLong(30.25, -97.76), 800f))) }
        layerMap.addLayer(radius)
        assertTrue(layerMap.hasLayer(radius))
        layerMap.removeLayer(radius)
        assertFalse(layerMap.hasLayer(radius))
        assertTrue(radius.allPolygonProperties.isEmpty())
    }

    /**
     * A city, then a zip, picked in the search box's autocomplete (which draws its voice button) each
     * search their place: the map counts and pins the place's homes once, the list has a card for each, the
     * autocomplete closes and no listing opens.
     */
    @Test
    fun pickingACityThenAZipShowsEachPlacesHomesOnce() {
        val home = guestHome()
        val map = home.supportFragmentManager.fragments.filterIsInstance<SearchResultsMapFragment>().single()
        val search = ViewModelProvider(home)[SearchViewModel::class.java]
        // What the home screen itself started on opening (the questionnaire of a first start) is left aside.
        while (shadowOf(home).nextStartedActivity != null) continue
        for ((place, count) in listOf(listOf("Austin", "Austin, TX") to 6, listOf("78704", "Austin, 78704, TX") to 5)) {
            val found = pick(home, place[0], place[1], count)
            assertEquals(count, found.size)
            assertEquals(found.toSet(), map.mPropertyMapLayer.allEntities.map { it.property_id }.toSet())
            val cards = (search.uiState.value.propertyCardContainer as PropertyCardUseCaseResult.Success).propertyCardModelList
            assertEquals(found, cards.map { it.propertyId })
            assertEquals(SearchDialogState.None, search.uiState.value.dialogState)
        }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /**
     * The Filters pill opens the Filters dialog, and the results map's map options button the map
     * options sheet, which lists the map's layers: the two a user turns on are the layer map's, and Apply closes it and keeps
     * them, closing without Apply does not.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFiltersDialogAndTheMapOptionsSheetOpen() {
        val home = guestHome()
        val search = ViewModelProvider(home)[SearchViewModel::class.java]
        tapDrawn(home.window.decorView, "search_listSrp_header_filters")
        assertEquals(SearchDialogState.SearchFilterDialog, search.uiState.value.dialogState)
        search.onUiEvent(SearchDialogEvent.OnFilterDismissed)
        val map = home.supportFragmentManager.fragments.filterIsInstance<SearchResultsMapFragment>().single()
        val layers = ViewModelProvider(map)[LayerMapViewModel::class.java]
        var sheet: MapOptionsBottomSheetFragment? = null
        val open = {
            // The sheet's loading shimmer animates without end: while it shows, frames wait on the clock.
            ShadowChoreographer.setPaused(true)
            map.requireView().findViewById<View>(SearchR.id.search_mapView_mapOptionsFab_button).performClick()
            idleFor(2)
            sheet = home.supportFragmentManager.fragments.filterIsInstance<MapOptionsBottomSheetFragment>().single()
            assertTrue(sheet!!.isResumed)
            within({ idleFor(1) }) { "Traffic" in composeTexts(sheet!!.requireView()) }
        }
        val close = { tag: String ->
            clickTag(tag)
            ShadowChoreographer.setPaused(false)
            idleFor(1)
            assertFalse(sheet!!.isAdded)
        }
        open()
        clickText(sheet!!.requireView(), "Satellite")
        clickText(sheet!!.requireView(), "Traffic")
        idleFor(1)
        assertEquals(MapUiState.OnSatelliteLayerChanged(true), layers.satelliteLayersFlow.value)
        assertEquals(MapUiState.OnTrafficLayerChanged(true), layers.trafficLayersFlow.value)
        close("search_mapOptionsView_applyButton")
        // Satellite turned over and closed without Apply goes back; turned over and applied, it is kept, each time.
        for (satellite in listOf(false, true, false, true)) {
            for (apply in listOf(false, true)) {
                open()
                clickText(sheet!!.requireView(), "Satellite")
                close(if (apply) "search_mapOptionsView_applyButton" else "search_mapOptionsView_closeButton_button")
                assertEquals(MapUiState.OnSatelliteLayerChanged(if (apply) satellite else !satellite), layers.satelliteLayersFlow.value)
            }
        }
    }

    /** A rental found through the filters (Rent, then a place) opens its page when its card is tapped. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRentalFoundThroughTheFiltersOpensItsPage() {
        val home = guestHome()
        tapDrawn(home.window.decorView, "search_listSrp_header_filters")
        clickTag("search_filters_tab_rent_text")
        clickTag("search_filters_footer_seeHomes_button")
        pick(home, "Austin", "Austin, TX", 2)
        showList(home)
        while (shadowOf(home).nextStartedActivity != null) continue
        clickText(home.window.decorView, "570 Cedar Ln Unit 7")
        val page = nextStarted()
        assertEquals(NativeLdpActivity::class.java.name, page.component?.className)
        assertEquals(listOf("4100023757"), (page.getSerializableExtra("ITEMS") as List<*>).map { (it as PropertyIndex).propertyId })
    }

    /**
     * On a phone's screen, the results list asks the app's ad manager for its first banner once the user has
     * scrolled its second card into full view, and the banner's ad view asks the ads SDK for an ad for its slot; the
     * SDK's stand-in has no fill, so the banner's load fails. (On Robolectric's default screen, 470dp high, the list is
     * shorter than a card, which never shows whole.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun theResultsListAsksTheAdsSdkForItsFirstBanner() {
        val home = guestHome()
        val search = ViewModelProvider(home)[SearchViewModel::class.java]
        pick(home, "97202", "Portland, 97202, OR", 5)
        showList(home)
        val root = home.window.decorView
        assertTrue(search.adBanners.isEmpty())
        semanticsNodes(root).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 300f)
        within({ idleFor(1); draw(root) }) { search.adBanners.isNotEmpty() }
        idleFor(1)
        val ad = search.uiState.value.adBannerProvider!!.invoke(2)!!.adComposableParams!!
        assertTrue((ad.adView.value as AdManagerAdView).adUnitId.startsWith("/YOUR_AD_MANAGER_NETWORK_ID/TILE1/APP3/SRPLIST/"))
        assertEquals(true, ad.adLoadingFailed.value)
    }

    /**
     * Tapping the My Listings tab shows its tabs of saved homes and searches; its next page, the saved
     * searches, draws its toolbar's icons from the icon font of a library's assets, and its list says when none is saved.
     */
    @Test
    fun theMyListingsTabOpens() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(8)
        tab(home.window.decorView, "my_listings").config[SemanticsActions.OnClick].action!!.invoke()
        idleFor(3)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.my_listings_tab_layout).visibility)
        draw(home.window.decorView)
        home.findViewById<TabLayout>(R.id.my_listings_tab_layout).getTabAt(1)!!.select()
        idleFor(2)
        draw(home.window.decorView)
        val searches = fragments(home.supportFragmentManager).filterIsInstance<SavedSearchesFragment>().single()
        assertTrue(searches.requireView().findViewById<Toolbar>(R.id.back_navigation_top_toolbar).navigationIcon is IconDrawable)
        // With none saved, its list's one row says so.
        assertEquals(listOf("Sign in save searches"), shownTexts(searches.requireView().findViewById(R.id.my_real_estate_list)).map { it.trim() }.filter { it.isNotEmpty() })
    }

    /**
     * Tapping Discover, My Home and More shows each tab's own screen, Discover's feed from the stub
     * server, whose cards open their listings.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDiscoverMyHomeAndMoreTabsOpen() {
        val home = guestHome()
        // Discover's loading shimmer animates without end: while it shows, frames wait on the clock, so idling returns.
        ShadowChoreographer.setPaused(true)
        tab(home.window.decorView, "discover_feed").config[SemanticsActions.OnClick].action!!.invoke()
        val feed = ViewModelProvider(home)[DiscoverViewModel::class.java]
        // The feed may answer more than once (what it holds, then the server's): its latest updates come with the server's.
        within({ idleFor(1) }) { feed.uiState.value.discoverSections.any { it is DiscoverSection.LatestUpdatesSection } }
        assertTrue(home.supportFragmentManager.fragments.any { it is DiscoverFragment && it.isResumed })
        // The feed's latest updates: the homes for sale the server lists newest and cut in price (no recent search: any place), latest update first.
        val latest = feed.uiState.value.discoverSections.filterIsInstance<DiscoverSection.LatestUpdatesSection>().single().latestUpdates
        val newest = (latest.first() as LatestUpdateUiModel.PropertyItem).property
        assertEquals("290 Willow Way, Austin, TX 78704", newest.address)
        // A tap on its card opens its listing page, by the listing link the server gives it.
        tapDrawn(home.window.decorView, "discover_latest_updates_card_0")
        assertEquals("4100047514", ListingDetailRepository.parsePropertyId(shadowOf(home).nextStartedActivity.data.toString()))
        tab(home.window.decorView, "my_home").config[SemanticsActions.OnClick].action!!.invoke()
        ShadowChoreographer.setPaused(false)
        within({ idleFor(1) }) { semanticsNodes(home.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == "myHome_preClaim_title_text" } }
        assertEquals(1, semanticsNodes(home.window.decorView).count { it.config.getOrNull(SemanticsProperties.TestTag) == "myHome_preClaim_title_text" })
        tab(home.window.decorView, "more_menu").config[SemanticsActions.OnClick].action!!.invoke()
        within({ idleFor(1) }) { home.findViewById<View>(R.id.account_sign_in) != null }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.account_sign_in).visibility)
    }

    /** With the discover media flag on, Discover's feed holds its ad once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDiscoverFeedHoldsItsAdOnce() {
        val home = homeWithFlagOn("gxx2504_ffand_discover_media").get()
        ShadowChoreographer.setPaused(true)
        tab(home.window.decorView, "discover_feed").config[SemanticsActions.OnClick].action!!.invoke()
        val feed = ViewModelProvider(home)[DiscoverViewModel::class.java]
        within({ idleFor(1) }) { feed.uiState.value.discoverSections.any { it is DiscoverSection.LatestUpdatesSection } }
        assertEquals(1, feed.uiState.value.discoverSections.count { it is DiscoverSection.AdContentSection })
        ShadowChoreographer.setPaused(false)
    }

    /** The collaborators link opens a member's More tab, which opens the co-buyer invite once, as its add co-buyer button does. */
    @Test
    fun theCollaboratorsLinkOpensTheCoBuyerInvite() {
        UserStore(RuntimeEnvironment.getApplication(), Gson()).setUserStatus(UserStatus.ACTIVE_USER)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes.example/myaccount/profile/collaborators"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        idleFor(8)
        val invite = InviteCollaboratorActivityUplift::class.java.name
        assertEquals(invite, nextStarted().component?.className)
        assertNull(shadowOf(home).nextStartedActivity)
        home.findViewById<View>(R.id.co_buyer_header_add_button).performClick()
        assertEquals(invite, shadowOf(home).nextStartedActivity?.component?.className)
    }

    /**
     * A signed-in member whose agent is the listing agent of a home they contacted, with agent mode's
     * flag on by the override link the app was opened with, sees the bar in agent mode and draws its tabs' icons,
     * the selected Chat tab's too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aConnectedMemberSeesTheAgentModeBar() {
        val app = RuntimeEnvironment.getApplication()
        val token = signUp(app, "agent-bar@test.example")
        runBlocking { stubNetworking(app, token).createContactedProperty(ContactedPropertyCreateInput("4100015838")) }
        UserStore(app, Gson()).apply {
            setAccessToken(token)
            setAccessTokenExpirationDate(Long.MAX_VALUE)
            setUserStatus(UserStatus.ACTIVE_USER)
        }
        val overrides = """[{"featureKey":"gaa2503_rmn_ff","variationKey":"on","isEnabled":true}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
        idleFor(5)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(8)
        tab(home.window.decorView, "chat").config[SemanticsActions.OnClick].action!!.invoke()
        idleFor(2)
        val root = home.window.decorView
        draw(root)
        assertEquals(true, tab(root, "chat").config.getOrNull(SemanticsProperties.Selected))
        val tabs = semanticsNodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.filter { it.startsWith("home_navigation_") && it.endsWith("_button") }
        assertEquals(listOf("search", "collections", "chat", "hub", "more_menu").map { "home_navigation_${it}_button" }, tabs)
        // The Chat tab's icon and its label each say what the tab is.
        assertEquals(2, semanticsNodes(root).count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(app.getString(DesignR.string.chat_title)) })
    }

    /**
     * With the fly-around flags on (by the override link the app was opened with), the fly-around button of the
     * first home on the results list opens that home's fly-around page.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHomesFlyAroundButtonOpensItsFlyAroundPage() {
        val app = RuntimeEnvironment.getApplication()
        val home = flaggedHome("gbl2510_torsazo_fly_around", "gbs2511_fftophap_fly_around")
        val found = pick(home, "Austin", "Austin, TX", 6)
        while (shadowOf(app).nextStartedActivity != null) continue
        showList(home)
        clickTag(home.window.decorView, "_fly_around_icon")
        val page = nextStarted()
        assertEquals(FlyAroundWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(found.first(), Uri.parse(page.getStringExtra("url")).getQueryParameter("property_id"))
    }

    /**
     * With AI search on (by the override link the app was opened with), a sentence typed into the search box
     * goes to the AI search's parser on the server, which reads its place, suggested, and its filters from it; the
     * keyboard's search then searches that place with those filters. A place alone hides no pending home: Austin's 6.
     */
    @Test
    fun anAiSearchsSentenceSearchesItsPlaceWithItsFilters() {
        val home = flaggedHome("gis2510_ffai_powered_search")
        val search = ViewModelProvider(home)[SearchViewModel::class.java]
        val cards = { (search.uiState.value.propertyCardContainer as? PropertyCardUseCaseResult.Success)?.propertyCardModelList?.map { it.propertyId } }
        // The place alone, then the sentence, whose filters show once the parser has read it.
        for ((typed, shown, count) in listOf(Triple("Austin", "Austin, TX", 6), Triple("3 bedroom house in Austin under 600k", "AI search filters", 1))) {
            val place = typeSearch(home, typed)
            assertTrue(within({ idleFor(1) }) { place().any { shown in texts(it) } })
            place().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!()
            assertTrue(typed, within({ idleFor(1) }) { cards()?.size == count })
        }
        // Of Austin's homes for sale, the one house with 3 bedrooms or more under $600k: 190 Maple Ave.
        assertEquals(listOf("4100015838"), cards())
    }

    /**
     * A signed-in member's tap on the heart of the first home on the results list saves it in the member's
     * saved homes on the server, and the heart then shows it saved.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMembersHeartOnAResultSavesTheHomeOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val token = signUp(app, "heart@test.example")
        UserStore(app, Gson()).apply {
            setAccessToken(token)
            setAccessTokenExpirationDate(Long.MAX_VALUE)
            setUserStatus(UserStatus.ACTIVE_USER)
        }
        val home = guestHome()
        val found = pick(home, "78704", "Austin, 78704, TX", 5)
        showList(home)
        tapUnsavedHeart(home)
        val root = home.window.decorView
        within({ idleFor(1); draw(root) }) { semanticsNodes(root).any { it.config.getOrNull(SemanticsProperties.StateDescription) == "saveHomeActive" } }
        assertEquals(listOf(found.first()), runBlocking { savedListingsRepository(app, token).observeSavedListings().first() }?.map { it.propertyId })
        assertEquals(1, semanticsNodes(root).count { it.config.getOrNull(SemanticsProperties.StateDescription) == "saveHomeActive" })
    }

    /** The home screen, its Search tab shown, of an app the launcher opened with the override link that turns [flags] on. */
    private fun flaggedHome(vararg flags: String): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val overrides = flags.joinToString(",", "[", "]") { """{"featureKey":"$it","variationKey":"on","isEnabled":true}""" }
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
        idleFor(5)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { searchTab(it.window.decorView) }
    }

    /** The home screen after the launcher has opened the guest's session, with which the app searches and fetches the feed. */
    private fun guestHome(): HomeActivity = testsupport.guestHome().get()

    /** Draws [root] as the screen shows it: Compose lays out what it holds, the tabs' fragments too, as it draws. */

    /**
     * Taps the search box, types [typed] and taps the suggestion [row], and waits for the results map to show the given
     * count of homes: the ids of the homes found.
     */
    private fun pick(home: HomeActivity, typed: String, row: String, count: Int): List<String?> {
        searchPlace(home, typed, row)
        val map = home.supportFragmentManager.fragments.filterIsInstance<SearchResultsMapFragment>().single()
        val state = { ViewModelProvider(map)[SearchResultsMapViewModel::class.java].uiState.value.searchResultMapContainerState }
        // The list's cards are made from the same answer on another thread, after the map's count.
        val cards = { (ViewModelProvider(home)[SearchViewModel::class.java].uiState.value.propertyCardContainer as? PropertyCardUseCaseResult.Success)?.propertyCardModelList?.map { it.propertyId } }
        within({ idleFor(1) }) { (state() as? SearchResultMapContainerState.Success)?.searchResult?.takeIf { it.total == count }?.let { it.results.map { result -> result.propertyId } == cards() } == true }
        idleFor(2)
        return (state() as SearchResultMapContainerState.Success).searchResult!!.results.map { it.propertyId }
    }


    private fun searchTab(root: View) = tab(root, "search")

    /** Taps the element whose tag starts with [tag] once the screen, drawn as it lays its lists out, shows it. */
    private fun tapDrawn(root: View, tag: String) {
        within({ idleFor(1); draw(root) }) { testTags(root).any { it.startsWith(tag) } }
        clickTag(root, testTags(root).first { it.startsWith(tag) })
    }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
