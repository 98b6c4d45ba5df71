/*
 * Turns a DeletedToastView into a DarkToastPopup with the fade animation style. Before that, it
 * sends a spoken announcement if the accessibility service is enabled. The announcement text is a
 * fixed removed-from-saved-homes string that does not depend on the title the toast shows. It is
 * sent when the popup is created, not when it is shown.
 */
@file:JvmName("DeletedToastViewKt")

package com.belvelix.androidlib.search.views

import android.content.Context
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.obdato.android.lib.R

fun DeletedToastView.createToastPopup(): DarkToastPopup {
    val accessibilityManager = context
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (accessibilityManager.isEnabled) {
        val accessibilityEvent = AccessibilityEvent.obtain()
        accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        accessibilityEvent.className = DeletedToastView::class.java.name
        accessibilityEvent.packageName = context.packageName
        accessibilityEvent.text.add(
            resources.getString(R.string.saved_listing_removed_from_saved_homes)
        )
        accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
    }
    // The view is passed with MATCH_PARENT, WRAP_CONTENT and false, the same arguments
    // SavedListingsPopup.create gives PopupWindow for width, height and focusability.
    val popup = DarkToastPopup(this,
                               ViewGroup.LayoutParams.MATCH_PARENT,
                               ViewGroup.LayoutParams.WRAP_CONTENT,
                               false)
    popup.animationStyle = R.style.dark_toast_fade
    return popup
}
