/*
 * Reports search rewriting as enabled through a constant true, with no inputs or state.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.usecase.GetSearchRewriteEnabledUseCase

internal class GetSearchRewriteEnabledUseCaseImpl : GetSearchRewriteEnabledUseCase {
    override fun invoke(): Boolean {
        return true
    }
}
