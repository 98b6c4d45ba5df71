package com.belvelix.leadform.dialog

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
  Custom Editor Action Listener so that when user presses "Send" in keyboard
  we call submit method.
 */
internal class SubmitOnEditorActionListener(private val uplift: TextLeadFormDialogFragmentUplift) :
        TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Send action submits and consumes the event; returning false for any other
        // action leaves the editor's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            uplift.submitTextLead()
            return true
        }
        return false
    }
}
