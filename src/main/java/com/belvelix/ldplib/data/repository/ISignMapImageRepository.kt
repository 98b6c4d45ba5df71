/*
 * Contract for fetching a sign map image URL, with the outcome delivered through a callback rather
 * than returned.
 */
package com.belvelix.ldplib.data.repository

import com.belvelix.ldplib.callbacks.ISignMapImageUrlCallback

interface ISignMapImageRepository {
    fun loadSignMapImageUrl(
        url: String,
        callback: ISignMapImageUrlCallback
    )
}
