/*
 * Holds response metadata read from the JSON keys named in each annotation. Only error is public;
 * the other fields serve only equals, hashCode, toString and Java serialization.
 */
package com.belvelix.network.rest.consumer_profile_service.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Meta(
    @SerializedName("build")
    private val build: String,
    @SerializedName("error")
    val error: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("time")
    private val time: Int,
    @SerializedName("timestamp")
    private val timestamp: String,
    @SerializedName("version")
    private val version: String
) : Serializable
