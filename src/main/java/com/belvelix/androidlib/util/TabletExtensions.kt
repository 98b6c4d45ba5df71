package com.belvelix.androidlib.util

import android.content.Context

/**
 * True on a tablet: a screen whose smallest width is 600dp or more (see [Phone.isTablet]).
 */
fun Context.xIsTablet(): Boolean = Phone.isTablet(this)

/**
 * The same check for callers that pass the context as an argument.
 */
@JvmName("xIsTabletOf")
fun xIsTablet(context: Context): Boolean = context.xIsTablet()
