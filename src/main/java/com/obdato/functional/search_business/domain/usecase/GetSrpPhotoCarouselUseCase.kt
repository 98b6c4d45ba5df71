/*
 * Invoked with no arguments, returning a non-null SrpPhotoCarouselModel; lambda-implementable.
 */
package com.obdato.functional.search_business.domain.usecase

import com.belvelix.realtor.common.ui.components.uimodels.SrpPhotoCarouselModel

fun interface GetSrpPhotoCarouselUseCase {
    operator fun invoke(): SrpPhotoCarouselModel
}
