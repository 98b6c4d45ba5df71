/*
 * Holds the app fields of a tracking context, which Gson maps to JSON under the keys named in each
 * annotation.
 */
package com.belvelix.domain.contextobjectprovider.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is private and defaults to null, so Gson leaves out any field that is unset.
 */
data class ContextApp (
    
    @SerializedName( "build" )
    
    private val build : String? = null,
    
    @SerializedName( "name" )
    
    private val name : String? = null,
    
    @SerializedName( "namespace" )
    
    private val namespace : String? = null,
    
    @SerializedName( "version" )
    
    private val version : String? = null
)
