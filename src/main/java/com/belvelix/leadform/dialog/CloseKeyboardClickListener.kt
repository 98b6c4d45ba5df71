/*
 * Hides the soft keyboard through the dialog fragment whenever the attached view is clicked.
 */
package com.belvelix.leadform.dialog

import android.view.View

internal class CloseKeyboardClickListener(private val uplift: TextLeadFormDialogFragmentUplift) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        uplift.closeSoftKeyboard()
    }
}
