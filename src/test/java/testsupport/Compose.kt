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

/**
 * Draws [root] as the screen shows it: Compose lays out what changed in it, the tabs' fragments too, as it draws. The
 * picture's pixels are freed at once, as a test that waits draws often and the collector frees them late.
 */
fun draw(root: View) = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).let { root.draw(Canvas(it)); it.recycle() }

/** The test tags of the Compose elements under [root]. */
fun testTags(root: View): List<String> = composeRoots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

/** The Compose roots under [view], those of the fragments that Compose hosts too. */
private fun composeRoots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
    (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The texts the Compose content under [root] shows. */
fun composeTexts(root: View): List<String> {
    shadowOf(Looper.getMainLooper()).idle()
    return composeRoots(root).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

/** The root views of the windows the app shows: activities, dialogs and popups. */
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
    return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
}

/** Types [text] into the Compose text field tagged [tag] in any window, as the keyboard would. */
fun typeText(tag: String, text: String) {
    val node = taggedNodes(tag).flatMap { nodes(it) }.first { SemanticsActions.SetText in it.config }
    node.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the Compose element tagged [tag] in any window. */
fun clickTag(tag: String) {
    var node = taggedNodes(tag).first()
    while (SemanticsActions.OnClick !in node.config) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The nodes tagged [tag] in the topmost window with Compose content, as a tap reaches a dialog over the page, once it
 * shows them (a minute at most, the clock running on as frames need).
 */
private fun taggedNodes(tag: String): List<SemanticsNode> {
    val tagged = {
        windowRoots().map { composeRoots(it) }.lastOrNull { it.isNotEmpty() }.orEmpty()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }
    within({ shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)).also { Thread.sleep(50) } }) {
        tagged().isNotEmpty()
    }
    return tagged()
}

/**
 * Lets Compose's dispatcher on this thread run again: the run's tests share it, and between tests Robolectric empties
 * the looper's queue and the choreographer's callbacks. A dispatch or frame it had asked for when an earlier test ended
 * is dropped so, and as it asks for none other while one is due, none of its coroutines or frames ran again. Its
 * callback is handed to the looper and to the next frame once more.
 */
fun freshComposeFrames() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.CurrentThread[kotlin.coroutines.ContinuationInterceptor]
        as androidx.compose.ui.platform.AndroidUiDispatcher
    val field = { name: String -> dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher) }
    val callback = field("dispatchCallback")
    (field("handler") as android.os.Handler).post(callback as Runnable)
    dispatcher.choreographer.postFrameCallback(callback as android.view.Choreographer.FrameCallback)
}
