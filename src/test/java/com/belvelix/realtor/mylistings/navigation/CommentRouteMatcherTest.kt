package com.belvelix.realtor.mylistings.navigation

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.R
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.mylistings.property_notes.PropertyNotesActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.searchresults.SearchResultsMapFragment
import com.belvelix.searchresults.SearchResultsMapViewModel
import com.belvelix.searchresults.ui.model.SearchResultMapContainerState
import com.google.gson.Gson
import com.obdato.feature.search.presentation.vm.SearchViewModel
import com.obdato.functional.agent.presentation.model.states.RmnCtaUiState
import com.obdato.functional.agent.presentation.vm.SrpCtaButtonViewModel
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import com.obdato.home.presentation.ui.HomeActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.agentModeHome
import testsupport.clickTag
import testsupport.idleFor
import testsupport.idleUntil
import testsupport.openTab
import testsupport.semanticsNodes
import testsupport.shownTexts
import testsupport.stubNetworking
import testsupport.windowRoots
import testsupport.within
import testsupport.searchPlace
import testsupport.showList

/**
 * On an agent-mode member's results list, a home's Chat button opens the chat sheet for that home once
 * the comment route that its use case sends finds its target, the notes screen of that home; a message sent from the
 * sheet reaches the server, which says it is sent. A note added on the notes screen reaches the server, and the screen
 * shows it when the button's route opens it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentRouteMatcherTest {

    @Test
    fun aHomesChatButtonOpensItsSheetAndItsRouteTheHomesNotes() {
        val home = agentModeHome("comment@test.example")
        openTab(home, "search")
        val id = search(home)
        val root = home.window.decorView
        showList(home)

        // Each card's buttons come once its own view model has them: the first home's, so that its Chat is the first shown.
        within({ idleFor(1) }) { ViewModelProvider(home)[id, SrpCtaButtonViewModel::class.java].uiState.value is RmnCtaUiState.ShowingButtons }
        clickTag(root, "srp_chat_bottom_cta")
        within({ idleFor(1) }) { sheet().any { "Send message" in texts(it) } }
        val chat = ViewModelProvider(home)[id, SrpCtaButtonViewModel::class.java].uiState.value as RmnCtaUiState.ShowingChat
        sheet().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Is the roof new?"))
        idleFor(1)
        click(sheet().first { "Send message" in texts(it) })
        assertTrue(within({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }) { windowRoots().any { "Message sent" in shownTexts(it) } })

        val notes = Robolectric.buildActivity(PropertyNotesActivity::class.java, chat.intent).setup().get()
        assertEquals(chat.propertyInfo!!.address, notes.findViewById<TextView>(R.id.address).text.toString())
        notes.findViewById<EditText>(R.id.comment_edit_text).setText("Ask about the roof")
        notes.findViewById<View>(R.id.comment_button).performClick()
        val server = PropertyNotesRepository(stubNetworking(home, UserStore(home, Gson()).accessToken))
        idleUntil { notesOf(server, id) == listOf("Ask about the roof") }
        assertEquals(listOf("Ask about the roof"), notesOf(server, id))

        // The button's route opens the screen again, the note in it. (The first screen's own list may be replaced by
        // its opening refresh, if that answers after the note is added: each refresh sets the whole list.)
        idleFor(2)
        clickTag(root, "srp_chat_bottom_cta")
        val again = ViewModelProvider(home)[id, SrpCtaButtonViewModel::class.java].uiState.value as RmnCtaUiState.ShowingChat
        assertEquals(listOf("Ask about the roof"), shownNotes(Robolectric.buildActivity(PropertyNotesActivity::class.java, again.intent).setup().get()))
    }

    /** Searches Austin from the search box and waits for its homes, on the map and as the list's cards: the first one's id. */
    private fun search(home: HomeActivity): String {
        searchPlace(home, "Austin", "Austin, TX")
        val map = home.supportFragmentManager.fragments.filterIsInstance<SearchResultsMapFragment>().single()
        val state = { ViewModelProvider(map)[SearchResultsMapViewModel::class.java].uiState.value.searchResultMapContainerState }
        val cards = { (ViewModelProvider(home)[SearchViewModel::class.java].uiState.value.propertyCardContainer as? PropertyCardUseCaseResult.Success)?.propertyCardModelList?.map { it.propertyId } }
        // The ids the wait saw are the ones used: a later state (a new search's Loading) may stand by the time it returns.
        var ids: List<String?>? = null
        val shown = { (state() as? SearchResultMapContainerState.Success)?.searchResult?.results?.map { it.propertyId }?.takeIf { it.isNotEmpty() && it == cards() } }
        if (!within({ idleFor(1) }) { shown().also { ids = it } != null }) throw AssertionError("the map and the list show Austin's homes: ${state()}")
        idleFor(2)
        return ids!!.first()!!
    }

    /** The Compose nodes of the topmost window that shows any: the chat sheet, over the home screen. */
    private fun sheet(): List<SemanticsNode> = windowRoots().map { semanticsNodes(it) }.last { it.isNotEmpty() }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) {
        var clickable = node
        while (SemanticsActions.OnClick !in clickable.config) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        idleFor(1)
    }

    private fun notesOf(server: PropertyNotesRepository, id: String): List<String?> {
        runBlocking { server.retrievePropertyNotes() }
        shadowOf(Looper.getMainLooper()).idle()
        return server.getPropertyNotesMap().value.orEmpty()[id].orEmpty().map { it.text }
    }

    private fun shownNotes(notes: PropertyNotesActivity): List<String> {
        val list = notes.findViewById<RecyclerView>(R.id.recycler_view)
        // The list lays its rows out on the next frame, which comes only as the clock runs on.
        if (!within({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) { list.childCount > 0 }) throw AssertionError("the notes show")
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.message).text.toString() }
    }
}
