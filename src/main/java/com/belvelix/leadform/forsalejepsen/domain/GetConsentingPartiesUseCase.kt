/*
 * Contract for asynchronously fetching a property's consenting parties, with the outcome delivered
 * through the given callback rather than a return value.
 */
package com.belvelix.leadform.forsalejepsen.domain

import com.belvelix.ldplib.IGetConsentingPartiesCallback
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface GetConsentingPartiesUseCase {

    operator fun invoke(
        propertyIndex: PropertyIndex?,
        callback: IGetConsentingPartiesCallback
    )
}
