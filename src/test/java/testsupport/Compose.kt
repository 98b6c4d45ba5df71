package testsupport

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Clicks the Compose element under [root] that shows [text], as a tap on it would. */
fun clickText(root: View, text: String) {
    shadowOf(Looper.getMainLooper()).idle()
    var node = composeRoots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    while (SemanticsActions.OnClick !in node.config) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The texts the Compose content under [root] shows. */
fun composeTexts(root: View): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    return composeRoots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
