/*
 * Returns the filled icon resource when selected and the default icon otherwise.
 */
package com.obdato.functional.agent.utils

import androidx.annotation.DrawableRes

@DrawableRes
fun selectIcon(
    @DrawableRes defaultIcon: Int,
    isSelected: Boolean,
    @DrawableRes filledIcon: Int
): Int {
    return if (isSelected) {
        filledIcon
    } else {
        defaultIcon
    }
}
