package com.belvelix.realtor_core.extensions

import android.content.Context

/**
 * The screen size in pixels as "<width>x<height>", e.g. "1080x2400".
 */
fun resolution(context: Context): String =
    context.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
