/*
 * Shows the post-connection assigned-agent sheet for one listing inside a Material bottom-sheet
 * dialog. Callers set the public properties, and Dagger fills the lateinit dependencies in
 * onAttach. onCreateView then builds the sheet view and its AssignedAgentViewModel, and the
 * dialog's show listener configures the sheet behavior afterwards. The field v is shared between
 * these two steps, so the listener relies on onCreateView having run first, which the fragment
 * lifecycle does before the dialog is shown.
 */
package com.belvelix.realtor.pcx

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.RemoteConfig
import com.belvelix.repositories.pcx.BottomSheetRepository

import dagger.android.support.AndroidSupportInjection

class PostConnectionBottomSheetDialogFragmentV2 : BottomSheetDialogFragment(),
    BottomSheetController {
    /**
     * Must be non-null whenever leadSubmittedCallback is set, because onCreateView dereferences it
     * with !! when building the view model. Its photoUrl is also passed on as the listing photo.
     */
    var realtyEntity: RealtyEntity? = null
    /**
     * A null value reaches the view model as an empty string.
     */
    var searchGuid: String? = null
    var leadSubmittedCallback: ILeadSubmittedCallback? = null

    lateinit var postConnectionRepository: IPostConnectionRepository
    lateinit var bottomSheetRepository: BottomSheetRepository
    lateinit var authenticationSettings: AuthenticationSettings

    lateinit var v: PostConnectionBottomSheetV2
    lateinit var settings: ISettings
    /**
     * Defaults to SRP. It is read only in onCreateView, so callers must change it before the view
     * is created.
     */
    var promptSource: AssignedAgentPromptSource = AssignedAgentPromptSource.SRP

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Injection runs before super.onAttach, so the lateinit repositories and settings are filled
     * ahead of onCreateView.
     */
    override fun onAttach(context: Context) = AndroidSupportInjection.inject(this).run {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container exists only once the dialog is shown, so the behavior is
        // looked up here. If the design_bottom_sheet view is missing, the whole configuration is
        // skipped.
        dialog.setOnShowListener { _: DialogInterface ->
            val bottomSheet = dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // Registers this fragment as the sheet's BottomSheetController, using the v
                // assigned in onCreateView.
                v.setBottomSheetFullScreenController(this)

                behavior.c0(true)
                behavior.d0(0.99f)
                behavior.i0(true)
                behavior.e0(true)
                behavior.j0(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val memberId: String? = authenticationSettings.getMemberId()

        v = PostConnectionBottomSheetV2(context)

        // Without a leadSubmittedCallback, no view model is built and null is handed to the sheet.
        // With one, the model always gets the FULL modal behavior.
        val viewModel = leadSubmittedCallback?.let {
            AssignedAgentViewModel(
                this.realtyEntity!!,
                promptSource,
                postConnectionRepository,
                bottomSheetRepository,
                it,
                PcxPhotoDelegate(context),
                authenticationSettings,
                settings,
                searchGuid ?: "",
                memberId,
                RemoteConfig.isPcxChatInAppNudgeEnabled(context)
            ).also { vm ->
                vm.setListingPhotoUrl(realtyEntity?.photoUrl)
                vm.setModalBehavior(ModalBehavior.FULL)
            }
        }

        v.setAssignedAgentViewModel(viewModel)
        v.observeData(authenticationSettings)

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
