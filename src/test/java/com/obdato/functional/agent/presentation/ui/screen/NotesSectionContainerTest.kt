package com.obdato.functional.agent.presentation.ui.screen

import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belvelix.ldplib.R
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.agentModeHome
import testsupport.closeListingPage
import testsupport.draw
import testsupport.idleClock
import testsupport.openListingPage
import testsupport.semanticsNodes
import testsupport.stubNetworking
import testsupport.windowRoots
import com.obdato.functional.rdc_agent.R as AgentR

/**
 * On the listing page: an agent-mode member with the page's notes on opens a home as a results card opens it,
 * and the page shows its notes section. Its add button opens the notes pane, where a note typed and sent reaches the
 * server and shows, as does the same note edited from its menu; the section shows it once the pane is closed. Deleted
 * from its menu in the pane opened again, the note leaves the pane and the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotesSectionContainerTest {

    @After
    fun closePage() = closeListingPage()

    @Test
    fun aNoteAddedEditedAndDeletedFromTheListingPagesNotesSectionReachesTheServerAndShowsInTheSection() {
        agentModeHome("ldpnotes@test.example")
        val flags = URLEncoder.encode("""[{"featureKey":"gaa2503_rmn_ff","variationKey":"on","isEnabled":true},""" +
            """{"featureKey":"gbl2601_ffrmn_ldp_notes","variationKey":"on","isEnabled":true}]""", "UTF-8")
        val ldp = openListingPage("4100015838", PropertyStatus.for_sale, "190 Maple Ave", Uri.parse("move-rdc://remoteConfigOverride?overrides=$flags"))
        val section = { ldp.findViewById<View?>(R.id.o6)?.let { draw(it); semanticsNodes(it) }.orEmpty() }
        // The pane is a sheet in a window of its own over the page (its menu one more), drawn on each of its frames.
        val pane = { windowRoots().dropWhile { it !== ldp.window.decorView }.drop(1).filter { it.width > 0 && it.height > 0 }
            .flatMap { drawnOnEachFrame(it); draw(it); semanticsNodes(it) } }
        val server = stubNetworking(ldp, UserStore(ldp, Gson()).accessToken)
        val onServer = { runBlocking { server.fetchListingNotes("4100015838", 10, null) }.data?.consumer?.rmn_listing_notes?.edges?.map { it.node.note } }
        val sendLabel = ldp.getString(AgentR.string.input_action_content_description)

        openPane(section)
        send(pane, sendLabel, "", "Ask about the roof")
        idleClock { onServer() == listOf("Ask about the roof") && "Ask about the roof" in texts(pane()) }
        assertEquals(listOf("Ask about the roof"), onServer())
        assertEquals(listOf("Ask about the roof"), texts(pane()).filter { it.startsWith("Ask about") })

        // The note's menu edits it: the field takes its text, and the text sent from there replaces it.
        click(pane, "Options")
        click(pane, "Edit note")
        send(pane, sendLabel, "Ask about the roof", "Ask about the roof and the gutters")
        idleClock { onServer() == listOf("Ask about the roof and the gutters") && "Ask about the roof and the gutters" in texts(pane()) }
        assertEquals(listOf("Ask about the roof and the gutters"), onServer())
        assertEquals(listOf("Ask about the roof and the gutters"), texts(pane()).filter { it.startsWith("Ask about") })

        // Closed, the pane hands back to the section, which reads the notes again and shows the note.
        click(pane, "Close Button")
        idleClock { "Ask about the roof and the gutters" in texts(section()) }
        assertEquals(listOf("Ask about the roof and the gutters"), texts(section()).filter { it.startsWith("Ask about") })

        // Deleted from the menu, the note leaves the pane at once, and the server once the undo snackbar's time is up.
        // Reopened, the pane shows the notes it held before (its view model stays with the page) until it has loaded them
        // again, and a tap on their menu before then does nothing: the menu is tapped until it opens.
        openPane(section)
        idleClock { "Delete note" in texts(pane()) || run { click(pane, "Options"); false } }
        click(pane, "Delete note")
        idleClock { onServer() == emptyList<String>() && texts(pane()).none { it.startsWith("Ask about") } }
        assertEquals(emptyList<String>(), onServer())
        assertEquals(emptyList<String>(), texts(pane()).filter { it.startsWith("Ask about") })
    }

    /**
     * Draws [root] on each frame that it would draw on a device. Robolectric's windows have no surface, so their frames
     * draw nothing, and Compose lays out what a frame changed only when a test draws it, late: after the effects that
     * frame started, which a device runs laid out.
     */
    private fun drawnOnEachFrame(root: View) {
        if (drawnOnFrames.add(root)) root.viewTreeObserver.addOnPreDrawListener { if (root.width > 0 && root.height > 0) draw(root); true }
    }

    private val drawnOnFrames = mutableSetOf<View>()

    /** Taps the section's add button, which it offers while it shows all the listing's notes. */
    private fun openPane(section: () -> List<SemanticsNode>) {
        idleClock { section().any { it.config.getOrNull(SemanticsProperties.TestTag) == "_add_date" } }
        click(section().first { it.config.getOrNull(SemanticsProperties.TestTag) == "_add_date" })
    }

    /** Types [note] into the pane's field once it shows [shown], and taps its send button, labelled [send], once the field shows the note. */
    private fun send(pane: () -> List<SemanticsNode>, send: String, shown: String, note: String) {
        val field = { pane().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown && SemanticsActions.SetText in it.config } }
        idleClock { field() != null }
        (field() ?: throw AssertionError("the field shows '$shown': ${texts(pane())}")).config[SemanticsActions.SetText].action!!(AnnotatedString(note))
        val button = { pane().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(send) && SemanticsProperties.Disabled !in it.config } }
        idleClock { button() != null && pane().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == note } }
        click(button() ?: throw AssertionError("$send is enabled"))
    }

    /** Taps what shows [label] (a text or an icon's description) in [nodes], once it shows. */
    private fun click(nodes: () -> List<SemanticsNode>, label: String) {
        val labelled = { nodes().firstOrNull { label in texts(listOf(it)) || it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) } }
        idleClock { labelled() != null }
        click(labelled() ?: throw AssertionError("$label shows: ${texts(nodes())}"))
    }

    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(node: SemanticsNode) {
        var clickable = node
        while (SemanticsActions.OnClick !in clickable.config) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!()
    }
}
