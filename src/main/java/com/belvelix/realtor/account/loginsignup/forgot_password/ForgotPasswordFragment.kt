/*
 * The send button trims the typed address and passes it to ForgotPasswordViewModel. That view
 * model's single uiState LiveData then drives the progress bar, the button, the dialogs and the
 * inline field error. Each dialog or inline error the observer applies is reported back at once
 * through dialogShown or errorMessageShown, so it is acted on only once. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.belvelix.realtor.account.loginsignup.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.belvelix.realtor.account.loginsignup.uplift.forgot_password.ForgotPasswordUiState
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.library_projects.ftue.databinding.ForgotPasswordFragmentUpliftBinding
import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.UpliftAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the account's email and has the reset-password email sent; confirming the success
 * dialog goes back to the log-in screen.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    private val viewModel: ForgotPasswordViewModel by viewModels()

    private var _binding: ForgotPasswordFragmentUpliftBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the click listener and the
     * viewLifecycleOwner observer only run while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ForgotPasswordFragmentUpliftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy when the fragment outlives its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.setNavigationContentDescription(R.string.back)
        binding.sendEmailButton.setOnClickListener {
            val enteredEmail = binding.emailEditText.text.toString().trim()
            // A blank or malformed address is rejected here and never reaches the view model.
            if (Strings.isEmailAddress(enteredEmail)) {
                // Clears an earlier format or not-found message before the new request.
                binding.emailInputLayout.error = null
                viewModel.initiatePasswordReset(enteredEmail)
            } else {
                binding.emailInputLayout.error = getString(R.string.invalid_email_uplift)
            }
        }
        // Bound to the view's lifecycle, so a recreated view receives the latest state again and
        // the old observer goes away with the old view.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.progressBar.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
            // Disabled while loading, so a second reset request cannot start before the first one
            // answers.
            binding.sendEmailButton.isEnabled = !uiState.isLoading
            when (uiState.dialogEvent) {
                is ForgotPasswordUiState.DialogEvent.Success -> {
                    showAlert(R.string.password_reset_success_title_uplift, R.string.password_reset_success_body_uplift) {
                        // Both hosts go back from this screen to the log-in screen.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    // Clearing the event at once means the next state delivered here, including
                    // one replayed to a recreated view, carries no dialog.
                    viewModel.dialogShown()
                }

                is ForgotPasswordUiState.DialogEvent.Error -> {
                    showAlert(R.string.password_reset_error_title_uplift, R.string.password_reset_error_message_uplift, null)
                    viewModel.dialogShown()
                }

                null -> Unit
            }
            // Set by the view model only for the account-not-found error; it replaces any inline
            // message and is acknowledged the same way as a dialog.
            uiState.editTextErrorMessageResource?.let { resId ->
                binding.emailInputLayout.error = getString(resId)
                viewModel.errorMessageShown()
            }
        }
    }

    /**
     * With a null action, OK runs nothing beyond the dialog's own handling.
     */
    private fun showAlert(@StringRes titleId: Int, @StringRes messageId: Int, positiveAction: (() -> Unit)?) {
        UpliftAlertDialogBuilder(requireContext())
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { _, _ -> positiveAction?.invoke() }
            .show()
    }
}
