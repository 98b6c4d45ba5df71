/*
 * Defines how surroundings card data is fetched for a property id, with the result delivered
 * through a callback.
 */
package com.belvelix.ldplib.data.repository

import com.belvelix.ldplib.callbacks.IGetSurroundingsCardDataCallback

interface ISurroundingsCardRepository {
    fun fetchSurroundingsCardData(propertyId: String, callback: IGetSurroundingsCardDataCallback)
}
