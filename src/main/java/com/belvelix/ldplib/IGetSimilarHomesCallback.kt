package com.belvelix.ldplib

import com.belvelix.realtor_core.domain.model.Result

/**
 * Reports a similar-homes lookup as the mapped card model or the failure that ended it.
 */
interface IGetSimilarHomesCallback<T : Any> {
    fun onResult(result: Result<T>)
}
