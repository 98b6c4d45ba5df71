/*
 * Maps a SearchPropertyStatus to a Boolean; a lambda can implement this single method.
 */
package com.obdato.functional.search_business.domain.usecase

import com.obdato.functional.search_business.domain.model.SearchPropertyStatus

fun interface GetDefaultListViewUseCase {
    fun getDefaultListView(searchPropertyStatus: SearchPropertyStatus): Boolean
}
