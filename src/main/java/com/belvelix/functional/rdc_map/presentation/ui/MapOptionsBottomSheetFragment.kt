/*
 * Hosts the map options Compose screen inside a bottom sheet dialog fragment. On attach it picks a
 * dismiss listener, preferring the parent fragment over the hosting context, and it clears that
 * listener on detach. The screen's apply and close actions both dismiss the dialog, but only while
 * it is added and showing. Option links open through WebLink. Each dismissal that reaches
 * onDismiss informs the view model first and then the listener.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belvelix.functional.rdc_map.presentation.viewmodel.MapOptionsViewModel
import com.belvelix.ldplib.utils.WebLink
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

@Instrumented
@AndroidEntryPoint
class MapOptionsBottomSheetFragment : Hilt_MapOptionsBottomSheetFragment() {

    private val viewModel by viewModels<MapOptionsViewModel>()

    /**
     * This stays null when neither the parent fragment nor the context implements the interface,
     * and again after detach; the safe call in onDismiss then skips the callback.
     */
    private var dismissListener: MapOptionsDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is MapOptionsDismissListener) {
            dismissListener = parent
        } else if (context is MapOptionsDismissListener) {
            dismissListener = context
        } else {
            Log.w(
                MapOptionsBottomSheetFragment::class.java.simpleName,
                "Hosting Activity or parent Fragment does not implement OnMapOptionsDismissListener. Dismiss callback will not be triggered."
            )
        }
    }
    private fun dismissIfShowing() {
        // Checking isAdded and a showing dialog keeps dismiss from running on a detached or
        // already closed fragment, for example when apply and close fire one after the other.
        if (isAdded && dialog?.isShowing == true) { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs once the dialog is shown, when the sheet container view exists; STATE_EXPANDED
        // together with skipCollapsed opens the sheet fully instead of at peek height.
        dialog?.setOnShowListener { _ ->
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    isDraggable = true
                    skipCollapsed = true
                    isHideable = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it follows the
            // fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                Surface(
                    modifier = Modifier
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .semantics { testTagsAsResourceId = true }
                ) {
                    MapOptionsScreen(
                        onApplyClicked = { dismissIfShowing() },
                        onCloseClicked = { dismissIfShowing() },
                        onOptionLinkClicked = { url, optionId ->
                            WebLink.openWebLink(requireContext(), url, optionId)
                        }
                    )
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        dismissListener = null
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model learns of the close before the host listener does.
        viewModel.onCloseClicked()
        dismissListener?.onDismiss()
    }

    companion object
}
