/*
 * Shows a bottom sheet that hosts a Compose dialog for one lead. The lead id goes from newInstance
 * into the fragment arguments and is read back in onCreateView to build a web URL. onCreateDialog
 * makes the sheet open fully expanded. Continue opens that URL in an in-app web view. Both
 * Continue and Close call the optional listener and then dismiss the sheet.
 */
package com.belvelix.leadform.presentation.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.VeteransUnitedDialog

/**
 * Dialog Used for Veterans Flow
 */
class LeadFormVeteransDialog : BottomSheetDialogFragment() {
    /**
     * Set through setOnDismissListener and called only from the Continue and Close handlers, so
     * other ways of dismissing the sheet skip it.
     */
    private var dismissListener: (() -> Unit)? = null

    companion object {
        fun newInstance(leadId: String): LeadFormVeteransDialog {
            val fragment = LeadFormVeteransDialog()
            val args = Bundle()
            // The lead id is kept in the arguments bundle under GET_LEAD_ID, where onCreateView
            // reads it back.
            args.putString(GET_LEAD_ID, leadId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun launchVeteransLink(context: Context, url: String) {
        startActivity(WebViewActivity.createInAppIntent(context, url, ""))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom-sheet theme must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.veterans_bottom_sheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Open the bottom sheet fully expanded and skip the collapsed state
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as Dialog
            val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // If the sheet container is not found, the sheet keeps its default opening behaviour.
            bottomSheet?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, dragging down hides the sheet instead of stopping it
                    // half open.
                    skipCollapsed = true
                }
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Missing arguments or a missing id give an empty string, so the URL is still built, with
        // an empty lead parameter.
        val getLeadId: String = this.arguments?.getString(GET_LEAD_ID) ?: ""
        val url = "https://www.veteransunitedrealty.com/direct/?lfuid=$getLeadId&source=rdc"

        return ComposeView(requireContext()).apply {
            setContent {
                // Each handler calls the listener before dismiss(). Continue first starts the web
                // activity from the ComposeView's context.
                VeteransUnitedDialog(
                    onContinue = {
                        launchVeteransLink(context, url)
                        dismissListener?.invoke()
                        dismiss()
                    },
                    onClose = {
                        dismissListener?.invoke()
                        dismiss()
                    }
                )
            }
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    fun show(context: Context) {
        (context as? FragmentActivity)?.supportFragmentManager?.let {
            show(it, "")
        }
    }
}
