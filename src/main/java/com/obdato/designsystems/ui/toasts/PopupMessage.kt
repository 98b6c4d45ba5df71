/*
 * Shows a timed message bar along the bottom of an activity window, with an optional header and an
 * optional underlined link. The chainable setters only store resource ids and options. show or
 * showAt then binds those texts to the inflated views, posts the display to a handler, moves
 * accessibility focus to the content once it is up and schedules an automatic dismiss after
 * displayDuration. One handler carries both the pending display and the auto-dismiss: dismiss
 * clears it to cancel both, and each display clears it before queuing its own dismiss.
 */
package com.obdato.designsystems.ui.toasts

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import com.belvelix.realtor_core.extensions.getActivity
import com.obdato.designsystems.R

class PopupMessage internal constructor(context: Context) {
    private val rootView: View = LayoutInflater.from(context).inflate(
        R.layout.h,
        null
    )
    private val headerView: TextView = rootView.findViewById(R.id.s)
    private val messageView: TextView = rootView.findViewById(R.id.u)
    private val linkView: TextView = rootView.findViewById(R.id.t)
    private val popupWindow: PopupWindow = PopupWindow(
        rootView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true
    )

    /**
     * The window is built focusable, but here focus is turned off so the window behind keeps input
     * focus, while the popup stays touchable and is told of touches outside it.
     */
    init {
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = false
        popupWindow.isTouchable = true
    }

    private var yLocation = 0
    private var displayDuration: Long = 1000 * 4
    /**
     * Bound to the looper of the thread that constructs the popup; both the display and the
     * auto-dismiss run there.
     */
    private val handler: Handler = Handler()
    val tag: Any?
        get() = rootView.tag

    @StringRes
    private var headerTextRes: Int? = null

    @StringRes
    private var linkTextRes: Int? = null

    @StringRes
    private var messageTextRes = 0
    /**
     * Removes a queued display or auto-dismiss, then hides the window if it is up; an
     * IllegalStateException from dismissing is ignored, so repeated calls do nothing more.
     */
    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        try {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    fun close() {
        dismiss()
    }

    fun setOnClickListener(clickListener: View.OnClickListener?): PopupMessage {
        linkView.setOnClickListener(clickListener)
        return this
    }

    fun setHeaderTextRes(@StringRes headerTextRes: Int?): PopupMessage {
        this.headerTextRes = headerTextRes
        return this
    }

    fun setDisplayDuration(duration: Long): PopupMessage {
        displayDuration = duration
        return this
    }

    fun setOutsideTouchable(outsideTouchable: Boolean): PopupMessage {
        popupWindow.isOutsideTouchable = outsideTouchable
        return this
    }

    fun setLinkTextRes(@StringRes linkTextRes: Int?): PopupMessage {
        this.linkTextRes = linkTextRes
        return this
    }

    fun setMessageTextRes(@StringRes messageTextRes: Int): PopupMessage {
        this.messageTextRes = messageTextRes
        return this
    }

    fun setTag(tag: Any?): PopupMessage {
        rootView.tag = tag
        return this
    }

    fun setYLocation(yLocation: Int): PopupMessage {
        this.yLocation = yLocation
        return this
    }

    fun show() {
        showAt()
    }

    /**
     * With no anchor given, the popup shows over the window of the activity behind its context,
     * found through any wrappers (such as a Hilt fragment's context).
     */
    fun showAt(view: View = rootView.context.getActivity()?.window?.decorView ?: rootView) {
        // A message must be set before showing, because messageTextRes starts at 0, which is not a
        // string resource id.
        messageView.setText(messageTextRes)
        if (headerTextRes != null) {
            headerView.visibility = View.VISIBLE
            headerTextRes?.let(headerView::setText)
        }
        if (linkTextRes == null) {
            linkView.visibility = View.GONE
        } else {
            linkView.visibility = View.VISIBLE
            // Adds the underline while keeping every other paint flag on the link.
            linkView.paintFlags = linkView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            linkTextRes?.let(linkView::setText)
        }
        popupWindow.animationStyle = R.style.e
        // The display waits for a handler message, so it happens after this call returns, and a
        // dismiss in between cancels it.
        handler.post(
            Runnable {
                popupWindow.showAtLocation(
                    view,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    0,
                    yLocation
                )
                // Announces header and message together when the content takes accessibility
                // focus; the link text is left out.
                popupWindow.contentView.contentDescription = buildAccessibilityText()
                popupWindow.contentView.isFocusable = true
                popupWindow.contentView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                popupWindow.contentView.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                popupWindow.contentView.requestFocus()
                // Drops an auto-dismiss left by an earlier display, so the timer restarts: with
                // 4000 ms, showing again 3 s in keeps it up until 4 s after the second display.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(
                    {
                        // Skips the dismiss if the window was already closed, and ignores an
                        // IllegalStateException as dismiss does.
                        if (popupWindow.isShowing) {
                            try {
                                popupWindow.dismiss()
                            } catch (ignored: IllegalStateException) {
                            }
                        }
                    },
                    displayDuration
                )
            }
        )
    }

    /**
     * Header and message are resolved to strings, empties are dropped, and the rest are joined by
     * a comma: header Saved and message Done give Saved, Done, while no header gives Done.
     */
    private fun buildAccessibilityText(): String {
        val texts = listOf(
            resolveString(headerTextRes),
            resolveString(messageTextRes)
        )
        return texts.filter { it.isNotEmpty() }.joinToString(", ")
    }

    private fun resolveString(@StringRes id: Int?) =
        id?.let(messageView.context::getString) ?: ""
}
