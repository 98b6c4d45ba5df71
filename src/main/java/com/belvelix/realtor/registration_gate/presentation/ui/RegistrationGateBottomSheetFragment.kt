/*
 * Shows the registration gate as a Compose bottom sheet that shares its state with the host
 * activity. The view model comes from the activity, so the sheet and RegistrationGateActivity work
 * on the same instance. Screen events go from RegistrationGateScreen through onAction to activity
 * methods that start sign-on or navigation, and onComplete dismisses the sheet.
 */
package com.belvelix.realtor.registration_gate.presentation.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateAction
import com.belvelix.realtor.registration_gate.presentation.viewmodel.RegistrationGateViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The registration gate's bottom sheet: RegistrationGateScreen on the activity's gate view model.
 * Each sign-on choice is handed to RegistrationGateActivity and closes the sheet; swiping the
 * sheet away dismisses the gate.
 */
@AndroidEntryPoint
class RegistrationGateBottomSheetFragment : Hilt_RegistrationGateBottomSheetFragment() {

    private val registrationGateViewModel: RegistrationGateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not merely
        // when the view detaches from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            RegistrationGateScreen(
                model = registrationGateViewModel,
                onAction = ::onAction,
                onComplete = { dismiss() },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first showing counts as an impression; a recreated sheet is not counted again.
        if (savedInstanceState == null) {
            registrationGateViewModel.sendModalImpressionEvent()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // This runs only when the user cancels the dialog, by swipe, back or an outside tap. A
        // dismiss() from code does not call onCancel, so completing the flow is not reported as a
        // swipe dismissal.
        registrationGateViewModel.onSwipeDismissed()
    }

    private fun onAction(action: RegistrationGateAction) {
        // If the sheet is hosted by another activity or has been detached, every action is dropped
        // silently.
        val activity = activity as? RegistrationGateActivity ?: return
        // Any other action is ignored here.
        when (action) {
            RegistrationGateAction.GoogleLoginClick -> activity.startGoogleSignOn()
            RegistrationGateAction.FacebookLoginClick -> activity.startFacebookSignOn()
            RegistrationGateAction.EmailLoginClick -> activity.navigateToLoginScreen()
            RegistrationGateAction.SignUpClick -> activity.navigateToSignUpScreen()
            else -> Unit
        }
    }
}
