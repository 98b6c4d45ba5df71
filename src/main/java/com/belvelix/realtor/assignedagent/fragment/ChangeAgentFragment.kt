/*
 * Shows a full-screen dialog that offers a call to a coordinator phone line or a way to close, and
 * sends an analytics event on page load and on each tap. newInstance stores the previous screen in
 * the arguments, and every handler rereads it to choose between two link-name prefixes and between
 * two page-load actions. onCreateView binds the toolbar and buttons before wiring their listeners,
 * and onStart applies edge-to-edge styling once the view exists.
 */
package com.belvelix.realtor.assignedagent.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.belvelix.androidlib.util.Phone
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.Strings
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [DialogFragment] subclass.
 * Use the [ChangeAgentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class ChangeAgentFragment : Hilt_ChangeAgentFragment() {

    /**
     * These are assigned in onCreateView, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var callButton: Button
    private lateinit var cancelButton: Button

    /**
     * Missing arguments or any other previous-screen value give false, so such launches are
     * tracked with the for_sale link names and the LDP page-load action.
     */
    private fun isFromAskMyAgentFullscreenActivity() = arguments?.getString(ARG_PARAM1) == "from_settings_my_agent_activity"

    private fun setupCallButton() {
        callButton.setOnClickListener {
            // The settings branch leaves the section before the first colon empty, while the other
            // branch puts for_sale there.
            val linkName = when (isFromAskMyAgentFullscreenActivity()) {
                true -> ":change_agent:call_rdc_coordinator"
                false -> "for_sale:change_agent:call_rdc_coordinator"
            }

            // The event is sent before dialing, so the tap is recorded even if no dialer opens.
            trackLinkNameEvent(Action.PCX_CHANGE_AGENT_CALL_RDC_COORDINATOR_BUTTON_CLICK, linkName)

            // The stored number goes through the formatting helper before it is handed to the
            // dialer.
            Phone.dial(context, Strings.getFormattedPhoneBeforeDialing(RDC_COORDINATOR_NUMBER))

        }
    }

    private fun setupCancelButton() {
        cancelButton.setOnClickListener {
            val linkName = when (isFromAskMyAgentFullscreenActivity()) {
                true -> ":change_agent:cancel"
                false -> "for_sale:change_agent:cancel"
            }

            trackLinkNameEvent(Action.PCX_CHANGE_AGENT_CANCEL_CLICK, linkName)

            // Cancel and the close icon each record their own action and then dismiss in the same
            // way.
            dismiss()
        }
    }

    private fun setupToolBar() {
        // If the fragment is detached, context is null and a null icon is passed to the toolbar.
        toolbar.setNavigationIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_close_black_24dp_uplift) })
        toolbar.setNavigationContentDescription(getString(R.string.back_to_agent_info))

        toolbar.setNavigationOnClickListener{
            val linkName = when (isFromAskMyAgentFullscreenActivity()) {
                true -> ":change_agent:exit"
                false -> "for_sale:change_agent:exit"
            }

            trackLinkNameEvent(Action.PCX_CHANGE_AGENT_CLOSE_BUTTON_CLICK, linkName)
            dismiss()
        }
    }

    /**
     * DialogFragment builds its dialog with this style, which makes the dialog full screen.
     */
    override fun getTheme(): Int {
        return R.style.RealtorCustomThemeLight_FullScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_change_agent, container, false)

        // The views are bound before the setup calls below, because those calls attach listeners
        // to them.
        toolbar = view.findViewById(R.id.toolbar)
        callButton = view.findViewById(R.id.b_call_realtor_coordinator)
        cancelButton = view.findViewById(R.id.b_cancel)

        setupToolBar()
        setupCallButton()
        setupCancelButton()

        val action =  when (isFromAskMyAgentFullscreenActivity()) {
            true -> Action.PCX_CHANGE_AGENT_FROM_SETTINGS_PAGE_LOAD
            false -> Action.PCX_CHANGE_AGENT_FROM_LDP_PAGE_LOAD
        }

        // This runs on every onCreateView, so a recreated view logs another page load.
        trackPageEvent(action)

        return view
    }

    /**
     * Applies the edge-to-edge setup to this dialog's view.
     */
    override fun onStart() {
        super.onStart()
        // If onCreateView returned no view, view is null here and the styling is skipped.
        view?.let {
            EdgeToEdgeHelper.applyOnDialogFragment(this, it, R.color.white) }
    }

    /**
     * Each call builds a new builder, so no fields carry over from one event to the next.
     */
    fun trackLinkNameEvent(action: Action, linkName: String) {
        AnalyticEventBuilder()
            .setAction(action)
            .setLinkName(linkName)
            .send()
    }

    fun trackPageEvent(action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .send()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        const val RDC_COORDINATOR_NUMBER = "8559483993"
        const val TAG = "ChangeAgentFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param previousScreen String telling where the user came from
         * @return A new instance of fragment ChangeAgentFragment.
         */
        fun newInstance(previousScreen: String) = ChangeAgentFragment().apply {
            // Arguments survive fragment recreation, unlike constructor parameters, so the
            // previous screen is still known after a restore.
            arguments = Bundle().apply {
                putString(ARG_PARAM1, previousScreen)
            }
        }
    }
}
