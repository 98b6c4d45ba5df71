package com.belvelix.androidlib

import com.belvelix.androidlib.ZalbetiaManagerImpl.Companion.CurrentPage
import com.belvelix.androidlib.ZalbetiaManagerImpl.Companion.HomeSaleStatus
import com.belvelix.androidlib.ZalbetiaManagerImpl.Companion.MapOrList
import com.belvelix.androidlib.ZalbetiaManagerImpl.Companion.SelectedBottomNavItem

/**
 * Tells the in-app feedback SDK where the user is, so that its surveys can target a screen or a
 * search mode.
 */
interface ZalbetiaManager {
    fun setup()
    fun start()
    fun setCurrentPage(page: CurrentPage)
    fun setMapOrList(mapOrList: MapOrList)
    fun setHomeSaleStatus(status: HomeSaleStatus)
    fun setSelectedBottomNavItem(item: SelectedBottomNavItem)
}
