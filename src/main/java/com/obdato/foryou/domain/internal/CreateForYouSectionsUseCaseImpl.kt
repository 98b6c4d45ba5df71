package com.obdato.foryou.domain.internal

import com.obdato.foryou.domain.usecase.CreateForYouSectionsUseCase
import com.obdato.foryou.presentation.mapper.ForYouUiMapper

/**
 * Implements CreateForYouSectionsUseCase over ForYouUiMapper, a presentation-layer mapper.
 */
internal class CreateForYouSectionsUseCaseImpl(
    private val forYouUiMapper: ForYouUiMapper
) : CreateForYouSectionsUseCase {

}
