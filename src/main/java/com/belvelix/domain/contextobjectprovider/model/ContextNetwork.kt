/*
 * Records the network state of a tracking context as Gson-mapped JSON fields.
 */
package com.belvelix.domain.contextobjectprovider.model

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so an unknown flag differs from false and Gson leaves it out of
 * the JSON.
 */
data class ContextNetwork (
    
    @SerializedName( "bluetooth" )
    
    private val bluetooth : Boolean? = null,
    
    @SerializedName( "carrier" )
    
    private val carrier : String? = null,
    
    @SerializedName( "cellular" )
    
    private val cellular : Boolean? = null,
    
    @SerializedName( "wifi" )
    
    private val wifi : Boolean? = null
)
