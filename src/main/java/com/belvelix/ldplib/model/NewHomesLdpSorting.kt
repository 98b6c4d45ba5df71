/*
 * Carries one flag that Gson maps to the JSON key "sorted".
 */
package com.belvelix.ldplib.model

import com.google.gson.annotations.SerializedName

data class NewHomesLdpSorting(@SerializedName("sorted") val isSorted: Boolean)
