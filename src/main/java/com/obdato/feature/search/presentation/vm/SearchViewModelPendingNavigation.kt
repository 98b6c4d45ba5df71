/*
 * Passes a pending navigation target straight to handleNavigationTarget and suspends until it
 * returns.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget

internal suspend fun SearchViewModel.handlePendingNavigation(
    target: SRPNavigationTarget
) {
    handleNavigationTarget(target)
}
