/*
 * Defines the source of bottom navigation entries as a flow.
 */
package com.obdato.home.data

import com.obdato.home.data.model.BottomNavItemData
import kotlinx.coroutines.flow.Flow

interface HomeBottomNavRepository {
    fun observeItems(): Flow<List<BottomNavItemData>>
}
