/*
 * Shows the same assigned-agent sheet as a full-screen menu fragment instead of a dialog, driven
 * by a property status rather than a listing. All inputs except the Dagger-injected dependencies
 * come through the constructor, and dismissal is handed to the caller's onRequestDismiss lambda.
 * onCreateView inflates the full-screen layout, sets up the toolbar, and wires an
 * AssignedAgentViewModel into the embedded PostConnectionBottomSheetV2.
 */
package com.belvelix.realtor.pcx

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.belvelix.androidlib.delegation.ILeadSubmittedCallback
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource
import com.belvelix.realtor.R
import com.belvelix.realtor.assignedagent.modalV2.BottomSheetController
import com.belvelix.realtor.assignedagent.modalV2.ModalBehavior
import com.belvelix.realtor.assignedagent.modalV2.ui.PcxPhotoDelegate
import com.belvelix.realtor.assignedagent.modalV2.PostConnectionBottomSheetV2
import com.belvelix.realtor.assignedagent.viewmodel.AssignedAgentViewModel
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.menu.fragment.AbstractMenuFragment
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.repositories.pcx.BottomSheetRepository

import dagger.android.support.AndroidSupportInjection

class PostConnectionBottomSheetFragmentV2(
    private val propertyStatus: PropertyStatus,
    private val searchGuid: String,
    private val leadSubmittedCallback: ILeadSubmittedCallback,
    private val onRequestDismiss: () -> Unit
) :
    AbstractMenuFragment(),
    BottomSheetController {
    lateinit var repository: IPostConnectionRepository
    lateinit var bottomSheetRepository: BottomSheetRepository
    lateinit var authenticationSettings: AuthenticationSettings
    lateinit var settings: ISettings

    /**
     * Defaults to MENU and is read only when the view is created.
     */
    var promptSource: AssignedAgentPromptSource = AssignedAgentPromptSource.MENU

    /**
     * Routes the controller's dismiss to the caller-supplied lambda instead of closing anything
     * itself.
     */
    override fun dismiss() {
        onRequestDismiss()
    }

    /**
     * Injection comes before super.onAttach, so the lateinit fields are set before onCreateView
     * reads them.
     */
    override fun onAttach(context: Context) = AndroidSupportInjection.inject(this).run {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout must contain both post_connection_agent_info_view and top_toolbar, because
        // the findViewById results are used without null checks.
        val view = inflater.inflate(R.layout.post_connection_bottom_sheet_v2_full_screen, container, false)

        val sheet = view.findViewById<PostConnectionBottomSheetV2>(R.id.post_connection_agent_info_view)
        val toolbar = view.findViewById<Toolbar>(R.id.top_toolbar)

        val memberId: String? = authenticationSettings.getMemberId()

        // Everything below is skipped when the fragment has no context, which leaves the inflated
        // layout without toolbar setup or a view model.
        context?.let {
            toolbar.apply {
                // Clears the toolbar title so only the navigation icon and its content description
                // remain.
                title = null
                navigationIcon = ContextCompat.f(it, R.drawable.ic_arrow_back_black)
                navigationContentDescription = getString(R.string.back_to_app_title)
                setNavigationOnClickListener(object : NavigationClickListener() {})
            }

            // Unlike the dialog version, no listing is passed here. The view model receives the
            // property status instead, and searchGuid is already non-null, so no empty-string
            // fallback is needed.
            val viewModel = AssignedAgentViewModel(
                promptSource,
                repository,
                bottomSheetRepository,
                leadSubmittedCallback,
                PcxPhotoDelegate(it),
                authenticationSettings,
                settings,
                searchGuid,
                memberId,
                RemoteConfig.isPcxChatInAppNudgeEnabled(it),
            ).also { vm ->
                vm.setPropertyStatus(propertyStatus)
                vm.setModalBehavior(ModalBehavior.FULL)
            }
            sheet.setAssignedAgentViewModel(viewModel)
            sheet.setBottomSheetFullScreenController(this)
            sheet.observeData(authenticationSettings)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
