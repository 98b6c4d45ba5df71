/*
 * Shows a tooltip in its own full-screen panel window above the anchor view's window and draws
 * RdcTooltip into it with Compose. The constructor gives this view the anchor's lifecycle,
 * ViewModel store and saved-state owners, so the composition can run outside the anchor's view
 * tree. show adds the window only when the anchor has a window token. A tap anywhere, or the close
 * action, calls onDismiss and then dismissSilently, which disposes the composition and removes the
 * window.
 */
package com.belvelix.realtor.common.ui.components.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.belvelix.realtor.rdc.ui.R
import java.util.UUID
import androidx.compose.ui.R as ComposeUiR

@SuppressLint("ViewConstructor")
class TooltipView @JvmOverloads constructor(
    private val anchorView: View,
    private val tooltipIcon: Int,
    private val tooltipTitle: String,
    private val tooltipText: String,
    private val uniqueId: UUID = UUID.randomUUID(),
    private val onDismiss: () -> Unit = {},
) : AbstractComposeView(anchorView.context) {
    override val shouldCreateCompositionOnAttachedToWindow = false

    private val windowManager =
        anchorView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = createLayoutParams()

    init {
        id = R.id.tooltip_compose_view
        setViewTreeLifecycleOwner(anchorView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(anchorView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(
            anchorView.findViewTreeSavedStateRegistryOwner()
        )
        // Keys saveable state by uniqueId so separate tooltip instances do not share
        // rememberSaveable entries; the default random id gives each instance fresh state.
        setTag(ComposeUiR.id.compose_view_saveable_id_tag, "TooltipView:$uniqueId")
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            // A panel window tied to the anchor's application token, full-screen and translucent,
            // so only the tooltip itself is visible over the app.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            token = anchorView.applicationWindowToken
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
    }

    private fun dismissNormally() {
        onDismiss()
        dismissSilently()
    }

    // Turns the anchor's local size into screen bounds. For example, a 100x40 anchor at screen
    // (20, 300) gives (20,300)-(120,340), so a tap at (50, 320) hits it. Rect.contains excludes
    // the right and bottom edges.
    private fun isOffsetWithinViewHitRect(offset: Offset, view: View): Boolean {
        val bounds = Rect(0, 0, view.width, view.height)
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        bounds.offset(loc[0], loc[1])
        return bounds.contains(offset.x.toInt(), offset.y.toInt())
    }

    @Composable
    override fun Content() {
        Box(
            Modifier
                .pointerInput(Unit) {
                    // The overlay takes every touch, so a tap over the anchor is passed on as a
                    // click before the tooltip is dismissed.
                    detectTapGestures(
                        onTap = { offset ->
                            if (isOffsetWithinViewHitRect(offset, anchorView)) {
                                anchorView.performClick()
                            }
                            dismissNormally()
                        }
                    )
                }
                .semantics(mergeDescendants = false) {
                    // Exposes Compose test tags as resource ids for UI automation.
                    testTagsAsResourceId = true
                }
        ) {
            RdcTooltip(
                anchorView,
                iconRes = tooltipIcon,
                tooltipTitle = tooltipTitle,
                tooltipText = tooltipText,
                onCloseClicked = { dismissNormally() }
            )
        }
    }

    // Skips onDismiss; it is used directly by callers and as the last step of a normal dismissal.
    fun dismissSilently() {
        disposeComposition()
        setViewTreeLifecycleOwner(null)
        windowManager.removeViewImmediate(this)
    }

    fun show() {
        // Without a token the anchor is not attached to a window, so nothing is shown and
        // onDismiss never fires.
        if (params.token != null) {
            windowManager.addView(this, params)
        }
    }
}
