package com.belvelix.leadform.requesttour

import android.text.Editable
import com.google.android.material.textfield.TextInputLayout
import com.belvelix.realtor.account.StubTextWatcher

/**
 * Clears the error view when a user begins typing.
 */
class TextChangeListener(val layout: TextInputLayout):
    StubTextWatcher() {

    /**
     * Any edit, even clearing the field, removes the shown error.
     */
    override fun afterTextChanged(s: Editable) {
        layout.error = null
    }

}
