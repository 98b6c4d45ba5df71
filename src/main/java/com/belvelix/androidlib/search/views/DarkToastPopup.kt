package com.belvelix.androidlib.search.views

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.obdato.android.lib.R

/**
 * Popup window that shows one of the dark toast views (saved, deleted, error) as its content.
 */
class DarkToastPopup(
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable)

/**
 * The popup for a dark toast view: a deleted toast gets its own popup (with its announcement), an
 * error toast its error popup, and any other view a full-width, unfocusable popup of the same
 * style.
 */
fun createToastPopup(toastView: View): DarkToastPopup = when (toastView) {
    is DeletedToastView -> toastView.createToastPopup()
    is ErrorToastView -> toastView.createErrorToastPopup()
    else -> DarkToastPopup(
        toastView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        false
    ).apply { animationStyle = R.style.dark_toast_fade }
}

/**
 * Shows a dark toast popup at the bottom of the window that anchor belongs to, centred.
 */
fun PopupWindow.showDarkToast(anchor: View) {
    showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
}
