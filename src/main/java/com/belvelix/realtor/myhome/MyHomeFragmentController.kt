/*
 * Opens the screens used to claim a home: a confirmation dialog for a chosen location suggestion,
 * and a location search panel added into a caller-given container. The panel is configured for
 * this screen before its transaction. It is added under one fixed tag and back stack name, so
 * closing pops back to that name rather than to an instance.
 */
package com.belvelix.realtor.myhome

import androidx.fragment.app.FragmentManager
import com.belvelix.myhome.bridge.ClaimYourHomeConfirmationFragment
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.obdato.feature.ftue.presentation.ui.fragment.QuestionnaireSearchLocationInputFragment

object MyHomeFragmentController {

    private const val SEARCH_PANEL_TAG = "QuestionnaireSearchLocationInputFragment"

    fun launchClaimHomeConfirmationScreen(
        suggestion: LocationSuggestion,
        supportFragmentManager: FragmentManager
    ) {
        val claimConfirmationFragment = ClaimYourHomeConfirmationFragment()
        claimConfirmationFragment.locationSuggestion = suggestion
        claimConfirmationFragment.show(supportFragmentManager)
    }

    /**
     * closeSearchPanelUsedForMyHome removes the panel by its back stack name, not by the returned
     * instance.
     */
    fun showSearchPanelForMyHome(
        supportFragmentManager: FragmentManager,
        id: Int,
        compareAgents: Boolean
    ): QuestionnaireSearchLocationInputFragment {
        val searchPanelForMyHome = QuestionnaireSearchLocationInputFragment()
        searchPanelForMyHome.setFromMyHomeScreen(true)
        searchPanelForMyHome.setCompareAgents(compareAgents)
        // commit() is asynchronous, so the returned fragment may not be attached yet when the
        // caller receives it.
        supportFragmentManager.beginTransaction()
            .add(
                id,
                searchPanelForMyHome,
                SEARCH_PANEL_TAG
            )
            .addToBackStack(SEARCH_PANEL_TAG)
            .commit()

        return searchPanelForMyHome
    }

    fun closeSearchPanelUsedForMyHome(
        supportFragmentManager: FragmentManager
    ) {
        // The inclusive flag pops the named entry itself along with everything added after it;
        // with no such entry on the back stack nothing is popped.
        supportFragmentManager.popBackStack(
            SEARCH_PANEL_TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
}
