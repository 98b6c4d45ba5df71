package com.obdato.functional.search_business.domain.usecase

/**
 * Public entry point for checking search filter rewrite state.
 */
@Deprecated("to be deleted")
interface GetSearchRewriteEnabledUseCase {
    /**
     * Returns whether the search filter rewrite is enabled; deprecated for new callers.
     */
    operator fun invoke(): Boolean
}
