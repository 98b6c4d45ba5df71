/*
 * Wraps the menuItems array; nullable, so a missing key gives null, not an empty list.
 */
package com.belvelix.androidlib.config

import com.google.gson.annotations.SerializedName

data class MoreMenuItems(
    @SerializedName("menuItems") val menuItems: List<MoreMenuItem>?
)
