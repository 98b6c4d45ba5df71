/*
 * Supplies the commute time choices as UI models, callable as useCase().
 */
package com.obdato.feature.search.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel

interface GetCommuteOptionsUseCase {
    operator fun invoke(): List<CommuteModel>
}
