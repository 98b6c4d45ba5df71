/*
 * Delivers the result of a lookup: the community homes-available counts model on success, or an
 * exception.
 */
package com.belvelix.ldplib.domain.callback

import com.belvelix.ldplib.models.cdp.CommunityHomesAvailableCountsModel

interface IGetCommunityHomesAvailableCountCallback {
    fun onSuccess(data: CommunityHomesAvailableCountsModel)
    fun onError(exception: Exception)
}
