/*
 * Declares a non-suspending invoke operator that takes no arguments and returns nothing.
 */
package com.obdato.functional.search_business.domain.usecase

interface SetSrpPhotoCarouselExposureUseCase {
    operator fun invoke()
}
