/*
 * Enumerates the ways a listing can be hidden; HIDDEN is its only value.
 */
package com.belvelix.androidlib.search.views

enum class HiddenSource {
    HIDDEN,
}
