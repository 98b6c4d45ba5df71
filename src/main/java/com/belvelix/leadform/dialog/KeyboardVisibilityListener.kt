/*
 * Reacts to each layout pass of the dialog. On the first pass after a keyboard-open request it
 * focuses the phone field and posts a runnable that opens the keyboard. On other passes it
 * measures how much of the screen the keyboard covers and, when that share is large, posts a
 * scroll to the phone field.
 */
package com.belvelix.leadform.dialog

import android.graphics.Rect
import android.view.ViewTreeObserver

internal class KeyboardVisibilityListener(internal val uplift: TextLeadFormDialogFragmentUplift) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (uplift.mOpenSoftKeyboard) {
            // The flag is cleared first so later layout passes fall through to the measuring
            // branch instead of reopening the keyboard.
            uplift.mOpenSoftKeyboard = false
            uplift.mPhoneNumberEditText.requestFocus()
            uplift.mScrollView.post(OpenSoftKeyboardRunnable(this))
        } else {
            val r = Rect()
            uplift.mDialogRootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = uplift.mDialogRootView.rootView.height
            val keypadHeight = screenHeight - r.bottom

            // Covered height above 15% counts as a shown keyboard: a 2000 px root with the visible
            // bottom at 1400 gives 600 > 300, so the scroll is posted.
            if (keypadHeight > screenHeight * 0.15) {
                uplift.mScrollView.post(ScrollToPhoneRunnable(this))
            }
        }
    }
}
