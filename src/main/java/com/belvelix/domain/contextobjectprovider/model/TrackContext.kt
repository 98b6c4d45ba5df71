/*
 * Gathers the app, network, device, OS and screen records, plus ip and timezone, into one object
 * that Gson writes as nested JSON, with each child under its annotated key.
 */
package com.belvelix.domain.contextobjectprovider.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives this class a no-argument constructor, and
 * callers may set any subset of the parts by name.
 */
data class TrackContext (
    
    @SerializedName( "ip" )
    
    private val ip : String? = null,
    
    @SerializedName( "app" )
    
    private val app : ContextApp? = null,
    
    @SerializedName( "network" )
    
    private val network : ContextNetwork? = null,
    
    @SerializedName( "device" )
    
    private val device : ContextDevice? = null,
    
    @SerializedName( "os" )
    
    private val os : ContextOS? = null,
    
    @SerializedName( "screen" )
    
    private val screen : ContextScreen? = null,
    
    @SerializedName( "timezone" )
    
    private val timezone : String? = null
)
