/*
 * Shows a bottom sheet with Compose content that offers a partner link built for one lead. The
 * lead id travels in the fragment arguments: newInstance sets it, and onCreateView reads it to
 * build the link. onCreate applies the sheet style before the dialog exists, and onCreateDialog
 * opens the sheet fully once it is shown. Both buttons call the optional dismiss listener and then
 * close the sheet, and the positive button opens the link in a web view activity first.
 */
package com.belvelix.leadform.view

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
import com.belvelix.leadform.R_2
import com.belvelix.realtor.common.ui.components.VeteransUnitedDialog

class LeadFormVeteransDialog : BottomSheetDialogFragment() {

    /**
     * Held only in this instance and not in the arguments, so a fragment the system recreates has
     * no listener until one is set again.
     */
    private var dismissListener: (() -> Unit)? = null

    private fun Context.launchVeteransLink(url: String) {
        startActivity(WebViewActivity.u1(this, url, ""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BottomSheetDialogFragment>.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R_2.style.veterans_bottom_sheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super<BottomSheetDialogFragment>.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so expansion waits for the show
        // callback. skipCollapsed makes a downward drag hide the sheet instead of stopping at a
        // collapsed height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as Dialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.f)

            bottomSheet?.let { bs ->
                BottomSheetBehavior.from(bs).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A missing argument falls back to an empty id rather than failing.
        val leadId = arguments?.getString(GET_LEAD_ID) ?: ""
        val veteransUnitedRealtyUrl =
            "https://www.partner-homes.example/direct/?lfuid=$leadId&source=rdc"
        return ComposeView(requireContext()).apply {
            setContent {
                VeteransUnitedDialog(
                    onPositiveButtonClicked = {
                        context.launchVeteransLink(veteransUnitedRealtyUrl)
                        dismissListener?.invoke()
                        dismiss()
                    },
                    onNegativeButtonClicked = {
                        dismissListener?.invoke()
                        dismiss()
                    }
                )
            }
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Does nothing when the context is not a FragmentActivity.
     */
    fun show(context: Context) {
        val activity = context as? FragmentActivity
        activity?.supportFragmentManager?.let {
            show(it, "")
        }
    }

    companion object {
        fun newInstance(leadId: String): LeadFormVeteransDialog {
            val fragment = LeadFormVeteransDialog()
            val bundle = Bundle()
            bundle.putString(GET_LEAD_ID, leadId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
