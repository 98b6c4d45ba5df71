package testsupport

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's clock [seconds] seconds, the app's own threads working between. */
fun idle(seconds: Int) = repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { Thread.sleep(200) } }

/** The next activity the app starts, waiting for it 30 s at most. */
fun nextStarted(): Intent {
    repeat(30) {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        idle(1)
    }
    throw AssertionError("an activity starts")
}

/** Taps the Compose element under [root] tagged [tag], once it shows (30 s at most). */
fun clickTag(root: View, tag: String) {
    val tagged = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.TestTag) == tag }
    repeat(30) {
        semantics(root).firstOrNull(tagged)?.let {
            var node: SemanticsNode = it
            while (SemanticsActions.OnClick !in node.config) node = node.parent!!
            node.config[SemanticsActions.OnClick].action!!()
            idle(1)
            return
        }
        idle(1)
    }
    throw AssertionError("$tag shows")
}

private fun semantics(view: View): List<SemanticsNode> =
    (if (view is RootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { semantics(view.getChildAt(it)) } else emptyList())

private fun semantics(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semantics(it) }
