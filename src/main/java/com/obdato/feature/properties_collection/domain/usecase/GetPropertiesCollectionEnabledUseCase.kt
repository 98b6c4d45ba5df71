/*
 * Contract answering synchronously whether the properties collection is enabled.
 */
package com.obdato.feature.properties_collection.domain.usecase

interface GetPropertiesCollectionEnabledUseCase {
    fun invoke(): Boolean
}
