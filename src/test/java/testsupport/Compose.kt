package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Clicks the Compose element under [root] that shows [text], as a tap on it would. */
fun clickText(root: View, text: String) {
    idleFrames()
    var node = semanticsNodes(root)
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    while (SemanticsActions.OnClick !in node.config) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!()
    idleFrames()
}

/**
 * Draws [root] as the screen shows it: Compose lays out what changed in it, the tabs' fragments too, as it draws. The
 * picture's pixels are freed at once, as a test that waits draws often and the collector frees them late. A window not
 * laid out yet shows nothing, so nothing is drawn.
 */
fun draw(root: View) {
    if (root.width > 0 && root.height > 0) {
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).let { root.draw(Canvas(it)); it.recycle() }
    }
}

/** The colours [view] shows: its window laid out and drawn (under GraphicsMode NATIVE), its pixels within the view's bounds. */
fun drawnColours(view: View): Set<Int> {
    idleFrames()
    return drawnColours(view.rootView, Rect().also { view.getGlobalVisibleRect(it) })
}

/** The colours [root]'s window, drawn as it stands, shows within [bounds] (window coordinates). */
fun drawnColours(root: View, bounds: Rect): Set<Int> {
    val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    return (bounds.left until bounds.right).flatMap { x -> (bounds.top until bounds.bottom).map { shot.getPixel(x, it) } }.toSet().also { shot.recycle() }
}

/** The test tags of the Compose elements under [root]. */
fun testTags(root: View): List<String> = semanticsNodes(root)
    .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

/** The semantics nodes of the Compose content under [view], that of the fragments inside it too. */
fun semanticsNodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The Compose roots under [view], those of the fragments that Compose hosts too. */
private fun composeRoots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
    (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The texts the Compose content under [root] shows. */
fun composeTexts(root: View): List<String> {
    idleFrames()
    return semanticsNodes(root)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

/** The root views of the windows the app shows: activities, dialogs and popups. */
fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
    return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
}

/**
 * Types [text] into the Compose text field tagged [tag] in any window, as the keyboard would, and lets the next frame
 * show it (the form's buttons then act on what was typed).
 */
fun typeText(tag: String, text: String) {
    val node = taggedNodes(tag).flatMap { nodes(it) }.first { SemanticsActions.SetText in it.config }
    node.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
    idleFrames()
}

/** Taps the Compose element tagged [tag] in any window, and lets the next frame show what the tap changed. */
fun clickTag(tag: String) {
    var node = taggedNodes(tag).first()
    while (SemanticsActions.OnClick !in node.config) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!()
    idleFrames()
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
    idleClock("$tag shows") { tagged().isNotEmpty() }
    return tagged()
}

/**
 * Readies Compose for a test that starts its screens next. The run's tests share the main thread's Compose dispatcher,
 * and between tests Robolectric empties the looper's queue and the choreographer's callbacks: a dispatch or frame the
 * dispatcher had asked for when an earlier test ended is dropped so, and as it asks for none other while one is due,
 * nothing of Compose ran again. What it holds is run now, the earlier tests' compositions are ended (so that their
 * endless animations do not run on through this test's waits), and the next frame is asked for again.
 */
fun freshComposeFrames() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.CurrentThread[kotlin.coroutines.ContinuationInterceptor]
        as androidx.compose.ui.platform.AndroidUiDispatcher
    val callback = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (callback as Runnable).run()
    androidx.compose.runtime.Recomposer.runningRecomposers.value.forEach {
        (it.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(it) as androidx.compose.runtime.Recomposer).cancel()
    }
    callback.run()
    dispatcher.choreographer.postFrameCallback(callback as android.view.Choreographer.FrameCallback)
}

/**
 * Asks the main thread's choreographer for a frame, even if it holds that one is due: a frame it had asked for can be
 * dropped (by the looper's reset between tests), and it then waits on it for good.
 */
internal fun frameAgain() {
    android.view.Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
        .setBoolean(android.view.Choreographer.getInstance(), false)
    android.view.Choreographer.getInstance().postFrameCallback { }
}
