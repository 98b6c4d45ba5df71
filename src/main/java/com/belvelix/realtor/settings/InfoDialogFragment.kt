/*
 * Shows a title and body text in a plain dialog drawn with Compose. Callers build it through
 * newInstance, which stores both strings in the fragment arguments. onCreateDialog reads them
 * back, hosts InfoDialogContent in a ComposeView, and passes it a dismiss callback that closes the
 * dialog.
 */
package com.belvelix.realtor.settings

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.belvelix.realtor.common.ui.components.InfoDialogContent

class InfoDialogFragment : DialogFragment() {
    companion object {
        const val ARG_TITLE = "title_key"
        const val ARG_BODY = "body_key"

        /**
         * Use this rather than the bare constructor, because onCreateDialog calls
         * requireArguments, which throws when no arguments were set.
         */
        fun newInstance(title: String, body: String): InfoDialogFragment {
            val dialog = InfoDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_BODY, body)

            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing key shows an empty string instead of failing.
        val title = requireArguments().getString(ARG_TITLE) ?: ""
        val body = requireArguments().getString(ARG_BODY) ?: ""

        val statusDialog = Dialog(requireContext())
        val composeView = ComposeView(statusDialog.context)

        composeView.setContent {
            InfoDialogContent(
                title = title,
                description = body,
                onDismiss = { statusDialog.dismiss() }
            )
        }

        statusDialog.setContentView(composeView)
        // The transparent window background lets only the composed content's own shape and colours
        // show.
        statusDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return statusDialog
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
