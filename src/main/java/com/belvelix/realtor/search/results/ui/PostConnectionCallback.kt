/*
 * Shows the post-connection bottom sheet for a listing on the search results page. The host calls
 * setAbstractSearchCriteria to store the current search, and showPostConnectionBottomSheet later
 * reads that search's GUID. The method wraps the listing in an AssignedAgentViewModel with the SRP
 * prompt source and the injected repositories, then shows the sheet with it.
 */
package com.belvelix.realtor.search.results.ui

import androidx.fragment.app.FragmentActivity

import com.belvelix.androidlib.delegation.IPostConnectionCallback
import com.belvelix.androidlib.repository.IBottomSheetRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.realtor.assignedagent.fragment.PostConnectionBottomSheetDialogFragment
import com.belvelix.realtor.assignedagent.modalV2.ui.PcxPhotoDelegate
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource
import com.belvelix.realtor.assignedagent.viewmodel.AssignedAgentViewModel
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

class PostConnectionCallback(
    private val activity: FragmentActivity,
    private val authenticationSettings: AuthenticationSettings,
    private val postConnectionRepository: IPostConnectionRepository,
    private val bottomSheetRepository: IBottomSheetRepository,
) : IPostConnectionCallback {

    /**
     * Stays null until the setter is called, and the safe call below then yields a null search
     * identifier.
     */
    private var abstractSearchCriteria: AbstractSearchCriteria? = null

    fun setAbstractSearchCriteria(abstractSearchCriteria: AbstractSearchCriteria?) {
        this.abstractSearchCriteria = abstractSearchCriteria
    }

    override fun showPostConnectionBottomSheet(
        realtyEntity: RealtyEntity?,
        simpleAnalyticData: SimpleAnalyticData
    ) {
        val searchIdentifier = abstractSearchCriteria?.getSearchGuid()
        val memberIdentifier = authenticationSettings.memberId
        // A null listing gives a null view model, which skips the sheet entirely.
        val assignedAgentViewModel = realtyEntity?.let {
            AssignedAgentViewModel(
                realtyEntity = it,
                promptSource = AssignedAgentPromptSource.SRP,
                repository = postConnectionRepository,
                bottomSheetRepository = bottomSheetRepository,
                leadSubmittedCallback = { index ->
                    true
                },
                pcxPhotoDelegate = PcxPhotoDelegate(activity),
                authenticationSettings = authenticationSettings,
            )
        }

        // The bottom sheet is only shown when there is a listing to show it for
        if (assignedAgentViewModel != null) {
            // Despite the name, this is the activity's own fragment manager, so the sheet is
            // attached at the activity level.
            val childFragmentManager = activity.supportFragmentManager

            // The view model is set before show so the fragment has it when it is displayed, under
            // a fixed tag.
            PostConnectionBottomSheetDialogFragment()
                .apply { setViewModel(assignedAgentViewModel) }
                .show(
                    childFragmentManager,
                    "PostConnectionBottomSheetDialogFragment"
                )
        }
    }
}
