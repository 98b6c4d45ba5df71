/*
 * Defines a callback-based request for a community's homes-available card model, where the
 * callback may receive null instead of a model.
 */
package com.obdato.functional.cdp.domain

import com.obdato.functional.cdp.data.model.CommunityHomesAvailableSectionCardModel

interface GetCommunityHomesAvailableCardModelUseCase {

    fun fetchHomesAvailableCardModel(propertyId: String, communityName: String, communityId: String, callback: (sectionCardModel: CommunityHomesAvailableSectionCardModel?) -> Unit)
}
