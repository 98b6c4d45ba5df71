/*
 * Names the operating system and its version for a tracking context, both nullable and mapped by
 * Gson.
 */
package com.belvelix.domain.contextobjectprovider.model

import com.google.gson.annotations.SerializedName

data class ContextOS (
    
    @SerializedName( "name" )
    
    private val name : String? = null,
    
    @SerializedName( "version" )
    
    private val version : String? = null
)
