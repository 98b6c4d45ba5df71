/*
 * Converts pixel values to dp using the system display density, and maps zero floats to null.
 */
package com.belvelix.realtor.common.ui.components.helpers

import android.content.res.Resources

val Float.xOrNullIfZero: Float?
    get() = if (this == 0f) null else this

val Float.xToDp: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Int.xToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
