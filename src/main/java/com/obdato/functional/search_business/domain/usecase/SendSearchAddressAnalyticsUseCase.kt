/*
 * Declares a non-suspending send taking a property id and an isMap flag.
 */
package com.obdato.functional.search_business.domain.usecase

interface SendSearchAddressAnalyticsUseCase {
    fun send(propertyId:String,isMap:Boolean)
}
