/*
 * Shows the self-guided tour web screen in a full-screen dialog. newInstance stores the tour URL
 * in the arguments, onCreateView reads it back to build the Compose content, and onStart applies
 * edge-to-edge styling to the root view. On close, a fragment result is set before the dialog is
 * dismissed.
 */
package com.dorroro.self_guided_tour.presentation.ui.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dorroro.new_homes.R
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog fragment that shows the self-guided tour in a web view.
 * Closing it sets a fragment result and dismisses the dialog.
 */
@AndroidEntryPoint
class SelfGuidedTourWebViewDialogFragment : Hilt_SelfGuidedTourWebViewDialogFragment() {

    private fun onWebViewClosed() {
        // The result key and the flag name are string literals, so a listener must use the same
        // key and read the boolean under the same name.
        setFragmentResult(
            "self_guided_tour_webview_closed",
            bundleOf("webview_dismissed" to true)
        )
        dismiss()
    }

    companion object {
        fun newInstance(tourUrl: String): SelfGuidedTourWebViewDialogFragment {
            return SelfGuidedTourWebViewDialogFragment().apply {
                // The URL is stored as a Serializable, which is why onCreateView reads it back
                // with getSerializable rather than getString.
                arguments = Bundle().apply { putSerializable("TOUR_URL", tourUrl) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // From API 33, the typed getSerializable overload is used. Older versions use the
        // deprecated untyped call with a safe cast. A missing or non-String value becomes an empty
        // string.
        val tourUrl: String = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("TOUR_URL", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("TOUR_URL") as? String
        } ?: ""

        // With no URL, the dialog is dismissed, but an empty ComposeView is still returned because
        // onCreateView must return a non-null View.
        if (tourUrl.isEmpty()) {
            dismiss()
            return ComposeView(requireContext())
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Surface(
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    color = white
                ) {
                    SelfGuidedTourWebViewScreen(
                        url = tourUrl,
                        onClose = { onWebViewClosed() }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        view?.let { rootView ->
            EdgeToEdgeHelper.applyOnDialogFragment(
                dialogFragment = this,
                targetView = rootView,
                navigationBarColorRes = R.color.navigation_bar_color
            )
        }
    }
}
