/*
 * Posted runnable that pages the dialog's scroll view to the bottom and then focuses the phone
 * field.
 */
package com.belvelix.leadform.dialog

import android.view.View

internal class ScrollToPhoneRunnable(private val listener: KeyboardVisibilityListener) : Runnable {
    override fun run() {
        listener.uplift.mScrollView.pageScroll(View.FOCUS_DOWN)
        listener.uplift.mPhoneNumberEditText.requestFocus()
    }
}
