/*
 * Lets a user request a password reset email. The send button checks the typed address locally and
 * only then hands it to ForgotPasswordViewModel, which is built from the injected repository. The
 * fragment observes the view model's ForgotPasswordUiState to toggle the progress bar, show
 * success or error dialogs, and display field errors. Each dialog event and field error is
 * acknowledged back to the view model right after it is shown.
 */
package com.belvelix.realtor.account.loginsignup.uplift.forgot_password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.belvelix.realtor.account.StubTextWatcher
import com.belvelix.realtor.account.loginsignup.uplift.BaseRegistrationFragment
import com.belvelix.realtor.usermanagement.R
import com.belvelix.realtor.usermanagement.databinding.ForgotPasswordFragmentUpliftBinding
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.repositories.account.IPasswordResetRepository
import com.belvelix.repositories.suppressedlisting.ViewModelProviderFactory
import com.obdato.designsystems.UpliftAlertDialogBuilder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ForgotPasswordFragment : BaseRegistrationFragment() {

    @Inject
    lateinit var passwordResetRepository: IPasswordResetRepository

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws because of the !! in its getter.
     */
    private var _binding: ForgotPasswordFragmentUpliftBinding? = null
    private val binding: ForgotPasswordFragmentUpliftBinding
        get() = _binding!!
    /**
     * The factory lambda runs lazily on first access, in initViews, so passwordResetRepository
     * must already be injected by then.
     */
    private val viewModel by viewModels<ForgotPasswordViewModel> {
        ViewModelProviderFactory(ForgotPasswordViewModel(passwordResetRepository))
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected repository exists before any view model
        // access.
        AndroidSupportInjection.b(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ForgotPasswordFragmentUpliftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive while the
        // fragment itself persists.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setNavigationContentDescription(R.string.back)
        binding.sendEmailButton.setOnClickListener {
            val enteredEmail: String = binding.emailEditText.text.toString()
            // An empty or badly formed address never reaches the view model; instead the button is
            // disabled and an inline error is shown.
            if (enteredEmail.isNotEmpty() && Strings.isEmailAddress(enteredEmail)) {
                viewModel.initiatePasswordReset(enteredEmail)
            } else {
                showResetPasswordWarning(R.string.invalid_email_uplift)
            }
        }
        binding.emailEditText.addTextChangedListener(object : StubTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Only clears the error and re-enables the button when the changed text is a
                // non-empty valid email and its hash code matches the field's current text; an
                // invalid edit leaves the button in whatever state it already had.
                if (binding.emailEditText.text.hashCode() == s.hashCode() &&
                    !TextUtils.isEmpty(s) &&
                    Strings.isEmailAddress(s.toString())
                ) {
                    binding.emailInputLayout.isErrorEnabled = false
                    binding.sendEmailButton.isEnabled = true
                }
            }
        })

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            showProgressBar(uiState.isLoading)
            when (uiState.dialogEvent) {
                is ForgotPasswordUiState.DialogEvent.Success -> {
                    showPasswordResetSuccessDialog()
                    // Acknowledging the event right after showing it lets the view model clear it.
                    viewModel.dialogShown()
                }
                is ForgotPasswordUiState.DialogEvent.Error -> {
                    showPasswordResetErrorDialog()
                    viewModel.dialogShown()
                }
                else -> {
                    // do nothing
                }
            }
            // Field errors set here do not disable the send button, unlike the local validation
            // warning.
            uiState.editTextErrorMessageResource?.let { resId ->
                binding.emailInputLayout.error = getString(resId)
                viewModel.errorMessageShown()
            }
        }
    }

    private fun showResetPasswordWarning(@StringRes message: Int) {
        // The button stays disabled until the text watcher sees a valid address.
        binding.sendEmailButton.isEnabled = false
        binding.emailInputLayout.isErrorEnabled = true
        binding.emailInputLayout.error = resources.getString(message)
    }

    /**
     * Shows a dialog whose OK button calls positiveAction when one is given; null adds no extra
     * action to the click.
     */
    private fun showAlert(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        positiveAction: (() -> Unit)?
    ) {
        val builder = UpliftAlertDialogBuilder(requireContext())
        builder.N_2(titleId)
        builder.h(messageId)
            .n(R.string.ok) { _, _ ->
                positiveAction?.invoke()
            }
            .u()
    }

    private fun showPasswordResetErrorDialog() {
        showAlert(
            R.string.password_reset_error_title_uplift,
            R.string.password_reset_error_message_uplift,
            null
        )
    }

    private fun showPasswordResetSuccessDialog() {
        showAlert(
            R.string.password_reset_success_title_uplift,
            R.string.password_reset_success_body_uplift
        ) {
            // Only the success dialog leads anywhere: confirming it goes to the login screen.
            navigateToLoginScreen()
        }
    }

    private fun showProgressBar(show: Boolean) {
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
            // The button label is cleared while loading so the progress bar is not drawn over
            // text; the label is restored when loading ends.
            binding.sendEmailButton.text = ""
        } else {
            binding.progressBar.visibility = View.GONE
            binding.sendEmailButton.setText(R.string.send_email_uplift)
        }
    }
}
