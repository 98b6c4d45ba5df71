/*
 * Describes the device that sends tracking data as a Gson-mapped record whose JSON keys come from
 * the annotations.
 */
package com.belvelix.domain.contextobjectprovider.model

import com.google.gson.annotations.SerializedName

/**
 * Only adTrackingEnabled and type are non-null, so an empty ContextDevice() still writes true and
 * "android" while Gson leaves out its unset nullable fields.
 */
data class ContextDevice (
    
    @SerializedName( "adTrackingEnabled" )
    
    private val adTrackingEnabled : Boolean = true,
    
    @SerializedName( "advertisingId" )
    
    private val advertisingId : String? = null,
    
    @SerializedName( "id" )
    
    private val id : String? = null,
    
    @SerializedName( "manufacturer" )
    
    private val manufacturer : String? = null,
    
    @SerializedName( "model" )
    
    private val model : String? = null,
    
    @SerializedName( "name" )
    
    private val name : String? = null,
    
    @SerializedName( "type" )
    
    private val type : String = "android"
)
