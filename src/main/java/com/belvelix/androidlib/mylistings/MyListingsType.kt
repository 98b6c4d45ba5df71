package com.belvelix.androidlib.mylistings

/**
 * The kinds of the user's listing lists.
 */
enum class MyListingsType {
    SavedHomes,
    Contacted,
    Hidden
}
