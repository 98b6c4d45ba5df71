/*
 * Hosts the listings root pane inside a ComposeView and hands it a destination that passes through
 * the fragment arguments. newInstance encodes a MyListingsDestination as string keys in a Bundle.
 * composeContent decodes those keys back when the view is composed. A missing or unknown type,
 * Feed, or a saved search without an id all decode to a null destination.
 */
package com.obdato.rmn_mylistings.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belvelix.realtor.functional.navigation.model.MyListingsDestination
import com.obdato.rmn_mylistings.presentation.ui.screen.RmnMyListingsRootPane
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class RmnMyListingsFragment : Hilt_RmnMyListingsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so the content
        // is torn down with the view rather than when the ComposeView is detached.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            composeContent()
        }
    }

    @Composable
    private fun composeContent() {
        // arguments is null when the fragment is created without newInstance, and the destination
        // then falls through to null.
        val destinationType = arguments?.getString(ARG_DESTINATION_TYPE)
        val searchId = arguments?.getString(ARG_SEARCH_ID)
        
        RmnMyListingsRootPane(
            destination = when (destinationType) {
                "saved_homes" -> MyListingsDestination.SavedHomes
                "agent_saved_search" -> if (searchId != null) MyListingsDestination.AgentSavedSearch(searchId) else null
                else -> null
            }
        )
    }

    companion object {
        private const val ARG_DESTINATION_TYPE = "arg_destination_type"
        private const val ARG_SEARCH_ID = "arg_search_id"

        fun newInstance(destination: MyListingsDestination): RmnMyListingsFragment {
            return RmnMyListingsFragment().apply {
                arguments = Bundle().apply {
                    // Feed stores no keys, so composeContent later reads a null type and passes a
                    // null destination.
                    when (destination) {
                        is MyListingsDestination.SavedHomes -> {
                            putString(ARG_DESTINATION_TYPE, "saved_homes")
                        }
                        is MyListingsDestination.AgentSavedSearch -> {
                            putString(ARG_DESTINATION_TYPE, "agent_saved_search")
                            putString(ARG_SEARCH_ID, destination.searchId)
                        }
                        is MyListingsDestination.Feed -> {
                        }
                    }
                }
            }
        }
    }
}
