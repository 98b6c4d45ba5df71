@file:JvmName("ErrorToastViewKt")

package com.belvelix.androidlib.search.views

import android.view.ViewGroup
import com.obdato.android.lib.R

fun ErrorToastView.createErrorToastPopup(): DarkToastPopup {
    // Not focusable, so the popup does not take input focus from the screen beneath, like the
    // deleted toast. It spans the full width and wraps its height.
    val popup = DarkToastPopup(this,
                               ViewGroup.LayoutParams.MATCH_PARENT,
                               ViewGroup.LayoutParams.WRAP_CONTENT,
                               false)
    popup.animationStyle = R.style.dark_toast_fade
    return popup
}
