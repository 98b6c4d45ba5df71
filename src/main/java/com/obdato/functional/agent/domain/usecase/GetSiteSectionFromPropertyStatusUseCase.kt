package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

/**
 * Use case for determining the SiteSection from a PropertyStatus.
 */
interface GetSiteSectionFromPropertyStatusUseCase {
    /**
     * It emits a site section for every status.
     */
    fun getSiteSection(propertyStatus: PropertyStatus): Flow<String>
}
