/*
 * Lists where a post-login push primer can start, each with the page name and site section strings
 * it carries.
 */
package com.obdato.component.push_primer

import androidx.annotation.Keep

@Keep
enum class PostLoginPushPrimerSource(
    val pageName: String,
    val siteSection: String
) {
    MY_LISTINGS_SAVED_HOMES("my_listings:saved_homes", "my_listings"),
    MY_LISTINGS_SAVED_SEARCHES("my_listings:saved_searches", "my_listings"),
    MORE_MENU("more_menu", "more_menu")
}
