package com.obdato.feature.search.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel

interface GetCommuteOptionsUseCase {
    /**
     * Not declared operator, so callers must call invoke() explicitly.
     */
    fun invoke(): List<CommuteModel>
}
