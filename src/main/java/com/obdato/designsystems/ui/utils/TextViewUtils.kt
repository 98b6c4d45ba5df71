/*
 * Replaces a TextView's text only when Strings.isNullOrEmpty rejects the value; otherwise the
 * existing text stays.
 */
package com.obdato.designsystems.ui.utils

import android.widget.TextView
import com.belvelix.realtor_core.utils.Strings

fun TextView.setTextIfNotEmpty(text: String?) {
    if (Strings.isNullOrEmpty(text).not()) {
        this.text = text
    }
}
