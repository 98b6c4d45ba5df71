package testsupport

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs [step] until [done] holds, for a minute of the machine's own time at most (a slow machine's threads answer late,
 * however far the looper's clock runs); whether it came to hold. The next frame is asked for before each step.
 */
fun within(step: () -> Unit, done: () -> Boolean): Boolean {
    val end = System.nanoTime() + Duration.ofMinutes(1).toNanos()
    while (!done()) {
        if (System.nanoTime() > end) return false
        frameAgain()
        step()
    }
    return true
}

/** The next activity the app starts, waiting for it a minute at most. */
fun nextStarted(): Intent {
    var started: Intent? = null
    within({ idleFor(1) }) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
    return started ?: throw AssertionError("an activity starts")
}

/** Taps the Compose element under [root] tagged [tag], once it shows (a minute at most). */
fun clickTag(root: View, tag: String) {
    val tagged = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.TestTag) == tag }
    if (!within({ idleFor(1) }) { semanticsNodes(root).any(tagged) }) throw AssertionError("$tag shows")
    var node: SemanticsNode = semanticsNodes(root).first(tagged)
    while (SemanticsActions.OnClick !in node.config) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!()
    idleFor(1)
}
