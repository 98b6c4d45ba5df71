/*
 * Implements CreateForYouSectionsUseCase with an @Inject constructor that keeps a ForYouUiMapper,
 * and declares no members of its own.
 */
package com.obdato.foryou.domain.internal

import com.obdato.foryou.domain.usecase.CreateForYouSectionsUseCase
import com.obdato.foryou.presentation.mapper.ForYouUiMapper
import javax.inject.Inject

internal class CreateForYouSectionsUseCaseImpl @Inject constructor(
    private val forYouUiMapper: ForYouUiMapper
) : CreateForYouSectionsUseCase {

}
