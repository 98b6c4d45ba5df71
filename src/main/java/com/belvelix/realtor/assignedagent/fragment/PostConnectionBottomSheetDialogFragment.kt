/*
 * Shows an assigned agent's details in a bottom sheet that opens fully expanded and never rests
 * collapsed. The caller passes a shared view model through setViewModel before showing the sheet.
 * onCreateView finds the views, wires the toolbar, change-agent and text buttons, subscribes to
 * the view model's agent data and records an impression. onViewCreated then clears the container
 * background and configures the sheet behavior, and onStart applies edge-to-edge insets to the
 * dialog.
 */
package com.belvelix.realtor.assignedagent.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.util.circleCropBitmap
import com.belvelix.realtor.assignedagent.PostConnectionConstants
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor.assignedagent.modalV2.ModalBehavior
import com.belvelix.realtor.assignedagent.view.PostConnectionAgentInfoView
import com.belvelix.realtor.assignedagent.viewmodel.AssignedAgentViewModel
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.extensions.toInitials
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Bottom Sheet dialog for displaying Agent Details
 */
@AndroidEntryPoint
class PostConnectionBottomSheetDialogFragment : Hilt_PostConnectionBottomSheetDialogFragment() {

    /**
     * Supplies the URL the image loader fetches; the view model's photoUrl only chooses between
     * showing the image and showing initials.
     */
    @Inject
    lateinit var postConnectionRepository: IPostConnectionRepository

    companion object {
        const val TAG = "PostConnectionBottomSheetDialogFragment"
    }

    /**
     * Assigned in setBehavior from onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Never created here; only setViewModel assigns it, and every handler and observer reads it.
     */
    private lateinit var assignedAgentViewModel: AssignedAgentViewModel

    lateinit var agentInfoCustomView: PostConnectionAgentInfoView
    lateinit var toolbar: Toolbar

    private fun convertCSVStringToList(csv: String): Array<String> {
        // Split the CSV string
        val csvList = csv.split(",")
            // Trim any spaces before and after each value
            .map { it.trim().lowercase(Locale.ROOT) }
        // Return the trimmed, lowercased values as an array
        return csvList.toTypedArray()
    }

    private fun observeData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // new view registers fresh ones.
        assignedAgentViewModel.assignedAgentFullName.observe(viewLifecycleOwner) { name ->
            agentInfoCustomView.agentNameTextView.text = name
        }

        // A null or empty brokerage hides the line, but the text is still assigned so it is
        // correct if the view is shown again.
        assignedAgentViewModel.brokerageName.observe(viewLifecycleOwner) { brokerage ->
            agentInfoCustomView.agentBrokerageTextView.isGone =
                brokerage.isNullOrEmpty()
            agentInfoCustomView.agentBrokerageTextView.text = brokerage
        }

        assignedAgentViewModel.photoUrl.observe(viewLifecycleOwner) { url ->
            if (url.isNullOrEmpty()) {
                // Initials come from whatever name text the view holds at this moment; if no name
                // has been delivered yet they are built from empty text.
                val initials =
                    agentInfoCustomView.agentNameTextView.text.toString()
                        .toInitials()
                agentInfoCustomView.agentProfilePhotoImageView.hide()
                agentInfoCustomView.agentProfilePhotoTextView.show()
                agentInfoCustomView.agentProfilePhotoTextView.text =
                    initials
            } else {
                agentInfoCustomView.agentProfilePhotoImageView.show()
                agentInfoCustomView.agentProfilePhotoTextView.hide()
                RxImageLoader.load(postConnectionRepository.photoUrl.value)
                    .with(requireContext())
                    .transform { bitmap ->
                        val maxWidth =
                            max(PostConnectionConstants.AGENT_PROFILE_PICTURE_DIAMETER, bitmap.width)
                        val maxHeight =
                            max(PostConnectionConstants.AGENT_PROFILE_PICTURE_DIAMETER, bitmap.height)
                        val bitmapDiameter =
                            min(maxWidth, maxHeight)
                        val b = Bitmap.createBitmap(
                            bitmapDiameter,
                            bitmapDiameter,
                            Bitmap.Config.ARGB_8888
                        )
                        // Drawing goes into b, the new square bitmap, which the transform returns
                        // in place of the source.
                        val canvas = Canvas(b)
                        canvas.circleCropBitmap(bitmap, maxWidth, maxHeight)
                        b
                    }
                    .onError {
                        // On a failed load the image view keeps showing but with the placeholder
                        // drawable, not the initials.
                        agentInfoCustomView
                            .agentProfilePhotoImageView.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.assigned_agent_placeholder_image,
                                    null
                                )
                            )
                    }.into(
                        agentInfoCustomView.agentProfilePhotoImageView,
                        false,
                        true
                    )
            }
        }

        // The emitted value is ignored; each emission reattaches the same listener, which consults
        // the view model only when tapped.
        assignedAgentViewModel.chatReady().observe(viewLifecycleOwner) {
            // Rebind the text button once the chat state is available
            setupTextButton()
        }

        // Each new number replaces the click listener so a tap uses the latest value; a null
        // number is passed as an empty string.
        assignedAgentViewModel.phoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            agentInfoCustomView.callButton.setOnClickListener {
                assignedAgentViewModel.onCallClick(requireContext(), phoneNumber ?: "")
            }
        }
    }

    private fun setupChangeAgentButton() {
        agentInfoCustomView.changeAgentButton.setOnClickListener {
            // previousScreen is read at click time, so it already holds the value onCreateView
            // assigned after initUI.
            val changeAgentFragment =
                ChangeAgentFragment.newInstance(assignedAgentViewModel.previousScreen)
            assignedAgentViewModel.trackLinkNameEvent(
                Action.PCX_CHANGE_AGENT_FROM_BOTTOM_SHEET_BUTTON_CLICK,
                "for_sale:ldp:connect_agent_full_profile:connect_agent_cta_change_agent"
            )
            // Shown on the activity's fragment manager rather than this sheet's child manager, so
            // it does not depend on this sheet staying open.
            changeAgentFragment.show(
                requireActivity().supportFragmentManager,
                "ChangeAgentFragment"
            )
        }
    }

    private fun setupTextButton() {
        agentInfoCustomView.textOrMessageButton.setOnClickListener {
            assignedAgentViewModel.onTextClick(requireContext())
        }
    }

    private fun setupToolbar() {
        // The view model is notified before dismiss so its close handling runs while the fragment
        // is still attached.
        toolbar.setNavigationOnClickListener {
            assignedAgentViewModel.onCloseClicked()
            dismiss()
        }
    }

    /**
     * Requires agentInfoCustomView and toolbar to be assigned first; onCreateView finds both
     * before calling this.
     */
    fun initUI() {
        setupToolbar()
        setupChangeAgentButton()
        setupTextButton()
        observeData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Hilt fragment cannot be retained, so a sheet the system recreates after a
        // configuration change has no view model from setViewModel and closes instead.
        if (!::assignedAgentViewModel.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_post_connection_bottom_sheet,
            container,
            false
        )
        // Views must be found before initUI, which sets listeners on them.
        agentInfoCustomView =
            view.findViewById(R.id.post_connection_agent_info_view)
        toolbar = view.findViewById(R.id.post_connection_toolbar)
        initUI()
        // Assigned after the listeners are set; that is safe because they read it only when
        // clicked.
        assignedAgentViewModel.previousScreen = "from_ldp_bottom_sheet_fragment"
        assignedAgentViewModel.trackModalImpression(
            Action.PCX_ASK_MY_AGENT_MODAL_IMPRESSION,
            "for_sale:connect_agent_full_profile",
            "for_sale:ldp:connect_agent:ask_my_agent"
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        view?.let {
            // The white background resource is handed to the helper for the edge-to-edge dialog
            // window.
            val backgroundResId = android.R.color.white
            EdgeToEdgeHelper.applyOnDialogFragment(this, it, backgroundResId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Remove background color
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // The parent is the sheet container; BottomSheetBehavior.from throws if that view does not
        // carry a BottomSheetBehavior in its CoordinatorLayout params.
        setBehavior((view.parent as View))
    }

    fun setBehavior(view: View) {
        assignedAgentViewModel.setModalBehavior(ModalBehavior.FULL)
        bottomSheetBehavior = BottomSheetBehavior.from(view)
        // Expanded plus skipCollapsed means dragging down hides the sheet instead of stopping at a
        // peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
    }

    /**
     * This must be called before the sheet is shown. A sheet created without it closes in
     * onCreate.
     */
    fun setViewModel(viewModel: AssignedAgentViewModel) {
        this.assignedAgentViewModel = viewModel
    }


}
