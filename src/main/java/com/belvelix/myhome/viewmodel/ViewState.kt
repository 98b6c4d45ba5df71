/*
 * Either the MyHome layout with its two sections, or a request to open search.
 */
package com.belvelix.myhome.viewmodel

sealed class ViewState {
    data class ShowSearchScreen(
        val compareAgents: Boolean
    ) : ViewState()

    data class MyHomeViewState(
        val topSectionUIData: MyHomeUIData,
        val bottomBannerUIData: MyHomeUIData
    ) : ViewState()
}
