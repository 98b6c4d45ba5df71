package com.obdato.designsystems.ui.utils

import android.widget.EditText

/**
 * Get the string form of the input text in edit text
 */
fun EditText.getTextString() = this.text.toString()
