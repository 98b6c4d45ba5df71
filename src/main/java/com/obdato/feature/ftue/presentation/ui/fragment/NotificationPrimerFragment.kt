/*
 * Shows a notification-permission primer inside a Compose view and passes each user choice to view
 * models shared with the host activity. When the view is created, the fragment restores the
 * optional launch source from its arguments. It then asks the view model to load the primer, using
 * the current OS notification setting and the purpose chosen in the questionnaire view model. The
 * composable follows the view model's state: a spinner while loading, then either a configured
 * variant or the default screen. The primary action requests the runtime permission on newer
 * Android versions or opens the system notification settings otherwise, and the permission result
 * goes back to the view model.
 */
package com.obdato.feature.ftue.presentation.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor_core.extensions.putEnum
import com.obdato.feature.ftue.presentation.model.NotificationPrimerLaunchSource
import com.obdato.feature.ftue.presentation.model.states.NotificationPrimerViewState
import com.obdato.feature.ftue.presentation.ui.screen.NotificationPrimerScreen
import com.obdato.feature.ftue.presentation.ui.screen.NotificationPrimerVariantScreen
import com.obdato.feature.ftue.presentation.vm.NotificationPrimerViewModel
import com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel

class NotificationPrimerFragment : Fragment() {
    companion object {
        private const val LAUNCH_SOURCE_ARG = "launch_source"

        /**
         * Arguments are set only when a source is given; with null the fragment has no arguments,
         * and onViewCreated leaves the view model's launch source as it is.
         */
        fun newInstance(launchSource: NotificationPrimerLaunchSource?): NotificationPrimerFragment {
            return NotificationPrimerFragment().apply {
                launchSource?.let { source ->
                    arguments = Bundle().apply {
                        putEnum(LAUNCH_SOURCE_ARG, source)
                    }
                }
            }
        }
    }

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment; the
     * questionnaire one supplies the selected purpose.
     */
    private val notificationViewModel: NotificationPrimerViewModel by activityViewModels()
    private val questionnaireViewModel: QuestionnaireViewModel by activityViewModels()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * Silences lint's API-level check for the calls in this method; the runtime check below picks
     * the branch.
     */
    @Suppress("NewApi")
    private fun onNotifyMeClicked() {
        notificationViewModel.onNotifyMeClicked()

        when {
            // From API 33, notifications need the POST_NOTIFICATIONS runtime permission, so the
            // request goes through the launcher and ends in onPermissionResult.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> permissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
            else -> {
                // Below API 33 there is no runtime prompt, so this opens the app's notification
                // settings screen instead. No result is delivered back, so onPermissionResult is
                // not called on this path.
                val intent =
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        requireContext().packageName
                    )
                startActivity(intent)
            }
        }
    }

    private fun onSkipNotifyClicked() {
        notificationViewModel.onSkipClicked()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            if (it.containsKey(LAUNCH_SOURCE_ARG)) {
                // The launch source is stored as its ordinal
                val index = it.getInt(LAUNCH_SOURCE_ARG)
                // An index beyond the enum's size yields null; for example, index 4 with three
                // values gives null rather than an exception.
                val sources = NotificationPrimerLaunchSource.values()
                notificationViewModel.launchSource =
                    if (index < sources.size) sources[index] else null
            }
        }

        // Runs on each view creation, using the OS notification setting as read at that moment.
        notificationViewModel.loadNotificationPrimer(
            areOSNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled(),
            ftueUserIntent = questionnaireViewModel.getSelectedPurpose()
        )
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // The impression is recorded before the allow or deny outcome, on every permission result.
        notificationViewModel.onPrimerImpression()
        if (isGranted) {
            notificationViewModel.onNotificationsAllowed()
        } else {
            notificationViewModel.onNotificationsDenied()
        }
    }

    @Composable
    private fun renderContent() {
        val stateWrapper = notificationViewModel.state.collectAsStateWithLifecycle()
        when (val viewState = stateWrapper.value) {
            is NotificationPrimerViewState.NotificationPrimerLoaded -> {
                // Runs once when the loaded state enters composition, not on each
                // recomposition.
                LaunchedEffect(Unit) {
                    notificationViewModel.onPrimerShown()
                }
                // A null uiModel falls back to the default primer screen; both screens get the
                // same two click handlers.
                viewState.uiModel?.let { uiModel ->
                    NotificationPrimerVariantScreen(
                        configModel = uiModel,
                        primaryClick = ::onNotifyMeClicked,
                        secondaryClick = ::onSkipNotifyClicked,
                    )
                } ?: NotificationPrimerScreen(
                    onFirstAction = ::onNotifyMeClicked,
                    onSecondAction = ::onSkipNotifyClicked,
                )
            }

            is NotificationPrimerViewState.NotificationPrimerLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = red600)
                }
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered disabled, so it does not intercept back presses
        requireActivity().onBackPressedDispatcher.addCallback(this, enabled = false) {
        }

        // Called each time the view is created, before the Compose content is built.
        notificationViewModel.emitToolbarDisabled()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent()
            }
        }
    }
}
