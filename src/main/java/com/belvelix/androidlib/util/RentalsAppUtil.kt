package com.belvelix.androidlib.util

import android.content.Context

/**
 * The rentals app is this code built under a package name that holds "rentals", the same test
 * RemoteConfig makes for its noise and flood layers.
 */
object RentalsAppUtil {

    private const val RENTALS = "rentals"

    @JvmStatic
    fun isRentalsApp(context: Context): Boolean = context.packageName.contains(RENTALS)
}
