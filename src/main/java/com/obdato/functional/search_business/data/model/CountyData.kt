/*
 * Gson-mapped county record whose fips, name and state_code values may each be null.
 */
package com.obdato.functional.search_business.data.model

import com.google.gson.annotations.SerializedName

data class CountyData(
    @SerializedName("fips")
    val fips: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("state_code")
    val stateCode: String?,
)
