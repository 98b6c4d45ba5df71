/*
 * Callback for a tap on any pager page, carrying no position.
 */
package com.belvelix.androidlib.gallery

interface ViewPagerItemClickListner {
    fun onPagerItemClick()
}
