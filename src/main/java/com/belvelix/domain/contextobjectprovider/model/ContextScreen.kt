/*
 * Carries the screen size and density of a tracking context as Gson-mapped JSON.
 */
package com.belvelix.domain.contextobjectprovider.model

import com.google.gson.annotations.SerializedName

/**
 * density is a Double, while height and width are whole Ints, and each may be null.
 */
data class ContextScreen (
    
    @SerializedName( "density" )
    
    private val density : Double? = null,
    
    @SerializedName( "height" )
    
    private val height : Int? = null,
    
    @SerializedName( "width" )
    
    private val width : Int? = null
)
