/*
 * Receives the result of a surroundings card fetch as either Success or Failure.
 */
package com.belvelix.ldplib.callbacks

import com.belvelix.ldplib.domain.model.SurroundingsCardModel
import com.belvelix.realtor_core.domain.model.Result

interface IGetSurroundingsCardDataCallback {
    fun onResult(result: Result<SurroundingsCardModel>)
}
