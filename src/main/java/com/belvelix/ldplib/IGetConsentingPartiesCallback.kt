/*
 * Callback receiving either mapped consenting parties or the throwable behind a failure.
 */
package com.belvelix.ldplib

import com.belvelix.ldplib.domain.model.ConsentingPartiesModel

interface IGetConsentingPartiesCallback {
    fun success(response: ConsentingPartiesModel)
    fun failure(throwable: Throwable)
}
