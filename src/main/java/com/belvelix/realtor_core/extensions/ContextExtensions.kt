package com.belvelix.realtor_core.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.belvelix.androidlib.util.xIsTablet

/**
 * The screen size in pixels as "<width>x<height>", e.g. "1080x2400".
 */
fun resolution(context: Context): String =
    context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

/** The display resolution sent with every analytics event; the same text as [resolution]. */
fun getDisplayResolution(context: Context): String = resolution(context)

/**
 * The activity this context belongs to, unwrapping context wrappers; null when there is none.
 */
tailrec fun Context.getActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Where a popup message shows, in pixels from the top of the screen: lower on a tablet.
 */
fun Context.popupYLocation(): Int = resources.getDimensionPixelSize(
    if (xIsTablet()) R.dimen.popup_y_location_tablet else R.dimen.popup_y_location
)
