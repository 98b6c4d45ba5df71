package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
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

/** Draws [root] as the screen shows it: Compose lays out what changed in it, the tabs' fragments too, as it draws. */
fun draw(root: View) = root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))

/** The test tags of the Compose elements under [root]. */
fun testTags(root: View): List<String> = composeRoots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
