/*
 * Shows a Compose-drawn bottom sheet that asks the user to allow push notifications after login,
 * and passes user actions to the view model as events. Button clicks, cancellation, the sheet
 * being shown and permission outcomes go to the view model, which answers by changing its state
 * flow. The fragment watches that state and reacts to two cases only: it closes on Dismissed and
 * runs the notification permission flow on RequestPermission, whose outcome goes back as another
 * event.
 */
package com.obdato.component.push_primer.presentation.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.obdato.component.push_primer.PostLoginPushPrimerSource
import com.obdato.component.push_primer.presentation.model.events.PostLoginPushPrimerUiEvent
import com.obdato.component.push_primer.presentation.model.states.PostLoginPushPrimerUiState
import com.obdato.component.push_primer.presentation.viewmodel.PostLoginPushPrimerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class PostLoginPushPrimerBottomSheetFragment : Hilt_PostLoginPushPrimerBottomSheetFragment() {

    private val viewModel: PostLoginPushPrimerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        // Ties the composition to the fragment's view lifecycle rather than the fragment, so it is
        // dropped and rebuilt along with the view.
        it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        it.setContent {
            RenderContent()
        }
    }

    @Composable
    private fun RenderContent() {
        // The 24dp top rounding only shows because makeDialogTransparent clears the sheet
        // container's own background behind it.
        Surface(modifier = Modifier.clip(shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))) {
            RenderSheet()
        }
    }

    @Composable
    private fun RenderSheet() {
        PostLoginPushPrimerBottomSheet(
            ::onAllowClicked,
            ::onDismissClicked
        )
    }

    private fun onAllowClicked() {
        viewModel.onEvent(PostLoginPushPrimerUiEvent.OnAllow)
    }

    private fun onDismissClicked() {
        viewModel.onEvent(PostLoginPushPrimerUiEvent.OnDismiss)
    }

    override fun onStart() {
        super.onStart()
        // The view can be null here, in which case edge-to-edge styling is skipped for this start.
        view?.let { rootView ->
            EdgeToEdgeHelper.applyOnDialogFragment(
                this,
                rootView,
                android.R.color.white
            )
        }
    }

    /**
     * Runs when the dialog is cancelled, such as by back press or an outside tap, not when
     * dismiss() is called from code, so OnClose stays apart from the dismiss button's OnDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onEvent(PostLoginPushPrimerUiEvent.OnClose)
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnShowListener { makeDialogTransparent(it) }
        // Sent each time the view is created, so a recreated view reports the sheet as shown
        // again.
        viewModel.onEvent(PostLoginPushPrimerUiEvent.OnShown)
        observeState()
    }

    private fun makeDialogTransparent(di: DialogInterface) {
        val bottomSheetDialog = dialog
        bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
    }

    private fun observeState() {
        // Collection stops while the view lifecycle is below STARTED and restarts on the next
        // start.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is PostLoginPushPrimerUiState.Dismissed -> dismiss()
                    is PostLoginPushPrimerUiState.RequestPermission -> requestNotificationPermission()
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is only requested at runtime from API 33 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 there is nothing to ask for, so the flow is reported as granted at
            // once.
            viewModel.onEvent(PostLoginPushPrimerUiEvent.OnPermissionResult(true))
            return
        }

        val alreadyGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        if (alreadyGranted) {
            viewModel.onEvent(PostLoginPushPrimerUiEvent.OnPermissionResult(true))
            return
        }

        // Marked before launching, so the view model knows the system prompt was asked for before
        // any result arrives.
        viewModel.onEvent(PostLoginPushPrimerUiEvent.OnPermissionPromptDisplayed)
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Registered as a property initializer so it exists when the fragment is constructed, since
     * registration must happen before the fragment is created even though it is declared below its
     * use.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.onEvent(PostLoginPushPrimerUiEvent.OnPermissionResult(isGranted))
    }

    companion object {
        private const val KEY_SOURCE = "arg_source"

        fun newInstance(source: PostLoginPushPrimerSource): PostLoginPushPrimerBottomSheetFragment =
            PostLoginPushPrimerBottomSheetFragment().apply {
                // Stores the enum constant's name, so renaming a constant changes the stored
                // argument value.
                arguments = bundleOf(
                    KEY_SOURCE to source.name
                )
            }
    }
}
