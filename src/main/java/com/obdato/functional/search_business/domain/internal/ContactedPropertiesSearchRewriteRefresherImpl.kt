/*
 * Fires off the contacted-properties refresh use case in the background, so callers of refresh
 * neither wait for it nor see its result.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.androidlib.delegation.ContactedPropertiesSearchRewriteRefresher
import com.obdato.functional.property_business.contacted_properties.domain.usecase.RefreshContactedPropertiesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementation nhỏ, wrap usecase refresh contacted property search.
 */
class ContactedPropertiesSearchRewriteRefresherImpl(
    private val refreshContactedPropertiesUseCase: RefreshContactedPropertiesUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ContactedPropertiesSearchRewriteRefresher {
    override fun refresh() {
        // A new scope on ioDispatcher is created on each call, so refresh returns at once and
        // failures never reach the caller.
        CoroutineScope(ioDispatcher).launch {
            refreshContactedPropertiesUseCase.invoke()
        }
    }
}
