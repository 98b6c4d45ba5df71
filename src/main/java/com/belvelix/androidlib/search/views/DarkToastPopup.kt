package com.belvelix.androidlib.search.views

import android.view.View
import android.widget.PopupWindow

/**
 * Popup window that shows one of the dark toast views (saved, deleted, error) as its content.
 */
class DarkToastPopup(
    contentView: View,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(contentView, width, height, focusable)
