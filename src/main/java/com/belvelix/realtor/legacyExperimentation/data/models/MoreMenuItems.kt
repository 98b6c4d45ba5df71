/*
 * Wraps the menuItems array; the list is nullable, since JSON may omit it.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class MoreMenuItems(
    @SerializedName("menuItems")
    val menuItems: List<MoreMenuItem>?,
)
