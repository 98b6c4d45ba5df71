package com.belvelix.ldplib.callbacks

import com.belvelix.realtor_core.domain.model.Result

/**
 * Receives the url of a listing's sign map image, or the failure.
 */
interface ISignMapImageUrlCallback {
    fun onResult(result: Result<String>)
}
