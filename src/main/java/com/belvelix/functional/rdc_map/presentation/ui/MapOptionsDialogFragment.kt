/*
 * Shows a dialog whose content is a Compose card holding MapOptionsScreen, and tells a host that
 * implements MapOptionsDismissListener when it closes. The host listener is picked in onAttach and
 * cleared in onDetach, so it is only called while the fragment is attached. The screen's close
 * button and every dialog dismissal both go through dismissDialog, which notifies the listener and
 * then dismisses if the dialog is still up. Option link clicks go to WebLink with the fragment's
 * context.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.belvelix.functional.rdc_map.presentation.viewmodel.MapOptionsViewModel
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.realtor.common.ui.components.theme.transparent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapOptionsDialogFragment : Hilt_MapOptionsDialogFragment() {

    companion object

    private var dismissListener: MapOptionsDismissListener? = null

    private val viewModel: MapOptionsViewModel by viewModels()

    /**
     * Calls the listener first. The dismiss() call is skipped when the fragment is detached or the
     * dialog is no longer showing, so a repeat call does not dismiss twice.
     */
    private fun dismissDialog() {
        dismissListener?.onDismiss()
        if (isAdded && dialog?.isShowing == true) {
            dismiss()
        }
    }

    private fun openWebLink(url: String, optionId: String) {
        WebLink.openWebLink(requireContext(), url, optionId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so it wins over a listener activity.
        when {
            parentFragment is MapOptionsDismissListener -> {
                dismissListener = parentFragment as MapOptionsDismissListener
            }

            context is MapOptionsDismissListener -> {
                dismissListener = context
            }

            else -> {
                Log.w(
                    MapOptionsDialogFragment::class.java.simpleName,
                    "Hosting Activity or parent Fragment does not implement OnMapOptionsDismissListener. " +
                        "Dismiss callback will not be triggered."
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Clears the window background so only the rounded card shows. If dialog is null, nothing
        // is set.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Return the Compose content
        return ComposeView(requireContext()).apply {
            // Frees the composition when the fragment's view lifecycle is destroyed, rather than
            // when the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                Card(
                    modifier = Modifier
                        .padding(top = 100.dp, bottom = 100.dp)
                        .width(400.dp)
                        .heightIn(max = 720.dp)
                        .background(
                            color = transparent,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .semantics {
                            // Exposes the Compose test tags as resource ids to UI automation
                            // tools.
                            testTagsAsResourceId = true
                        }
                ) {
                    MapOptionsScreen(
                        onCloseClicked = { dismissDialog() },
                        onOptionLinkClicked = { url, optionId -> openWebLink(url, optionId) }
                    )
                }
            }
        }
    }

    /**
     * Runs on each dismissal, including back press and outside touch. The view model hears of the
     * close before the listener does.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onCloseClicked()
        dismissDialog()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that the detached fragment keeps no reference to its host.
        dismissListener = null
    }
}
