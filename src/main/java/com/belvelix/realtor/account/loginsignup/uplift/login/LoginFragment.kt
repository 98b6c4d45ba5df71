/*
 * Runs the email and password login screen. Taps and typed text go to a LoginViewModel, which is
 * built from the activity-scoped RegistrationViewModel's entry point and launch source plus the
 * injected repositories. Each emission of the view model's uiState toggles the spinner and the
 * login button, may finish the host activity, and shows one-shot field errors or a connection
 * dialog, consuming each after it is shown. Text watchers clear a field's error once its text
 * passes a local check. The binding exists only between onCreateView and onDestroyView.
 */
package com.belvelix.realtor.account.loginsignup.uplift.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor.account.StubTextWatcher
import com.belvelix.realtor.account.loginsignup.uplift.BaseRegistrationFragment
import com.belvelix.realtor.account.loginsignup.uplift.RegistrationViewModel
import com.belvelix.realtor.usermanagement.databinding.LoginFragmentUpliftBinding
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.suppressedlisting.ViewModelProviderFactory
import com.obdato.designsystems.UpliftAlertDialogBuilder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LoginFragment : BaseRegistrationFragment() {
    /**
     * Shared with the host activity, so values set on earlier registration screens are read here.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels()

    @Inject
    lateinit var settings: ISettings
    @Inject
    lateinit var userAccountRepository: IUserAccountRepository
    @Inject
    lateinit var userManagement: IUserManagement
    private var _binding: LoginFragmentUpliftBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Built lazily on first access in onViewCreated, after onAttach. The lateinit fields must be
     * set by then, or construction throws UninitializedPropertyAccessException.
     */
    private val loginViewModel: LoginViewModel by viewModels {
        ViewModelProviderFactory(
            LoginViewModel(
                registrationViewModel.signUpPointOfEntry,
                registrationViewModel.authLaunchSource,
                userAccountRepository,
                userManagement,
                AccountTrackingUtil(),
            )
        )
    }

    private fun addWatchers() {
        binding.emailEditText.addTextChangedListener(object : StubTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Acts only when the edited text's hash matches the field's current text, so only
                // changes to this field are handled.
                if (binding.emailEditText.text.hashCode() == editable.hashCode()) {
                    // This only clears the error, once the text is non-empty and looks like an
                    // email address. Errors are set only from uiState.
                    if (!TextUtils.isEmpty(editable.toString())
                        && Strings.isEmailAddress(editable.toString())
                    ) {
                        binding.emailInputLayout.isErrorEnabled = false
                    }
                }
            }
        })
        binding.passwordEditText.addTextChangedListener(object : StubTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                if (binding.passwordEditText.text.hashCode() == editable.hashCode()) {
                    // Same rule with a six-character minimum: "abc123" clears the error, but
                    // "abc12" leaves it.
                    if (!TextUtils.isEmpty(editable.toString())
                        && editable.toString().length >= 6
                    ) {
                        binding.passwordInputLayout.isErrorEnabled = false
                    }
                }
            }
        })
    }

    private fun handleActivityFinish(state: LoginUiState) {
        // The event is not consumed here, so every emission that carries it finishes the activity
        // again.
        state.finishActivityEvent?.let {
            finishActivity(it.result, it.status)
        }
    }

    private fun handleConnectionError(uiState: LoginUiState) {
        if (uiState.connectionError) {
            val builder = UpliftAlertDialogBuilder(requireContext())
            builder.N_2(com.belvelix.realtor.usermanagement.R.string.no_internet_connection)
            builder.h(com.belvelix.realtor.usermanagement.R.string.check_connection)
                .n(com.belvelix.realtor.usermanagement.R.string.ok){ dialog, which -> { } }
                .a()
                .show()
            // Resets the flag so the dialog is not shown again on a later emission, such as a
            // loading toggle.
            loginViewModel.consumeConnectionError()
        }
    }

    private fun handleEmailInputErrors(uiState: LoginUiState) {
        if (uiState.emailInputError != null) {
            binding.emailInputLayout.isErrorEnabled = true
            binding.emailInputLayout.error = getString(uiState.emailInputError)
            // Consumed at once so later emissions don't reapply it. The message stays on the
            // layout until the text watcher clears it.
            loginViewModel.consumeEmailInputError()
        }
    }

    private fun handlePasswordInputErrors(uiState: LoginUiState) {
        if (uiState.passwordInputError != null) {
            binding.passwordInputLayout.isErrorEnabled = true
            binding.passwordInputLayout.error = getString(uiState.passwordInputError)
            loginViewModel.consumePasswordInputError()
        }
    }

    private fun initViews() {
        binding.apply {
            // Back arrow behaves like the system back button.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            toolbar.setNavigationContentDescription(com.belvelix.realtor.usermanagement.R.string.back)

            loginButton.setOnClickListener { onLoginClick() }
            signUpLink.setOnClickListener { navigateToSignUpScreen() }
            forgotPasswordLink.setOnClickListener { navigateToForgotPasswordScreen() }
            socialLogin.googleSignOnButton.setOnClickListener { startGoogleSignOn() }
            socialLogin.facebookSignOnButton.setOnClickListener { startFacebookSignOn() }

            addWatchers()
            setupTermsAndPrivacyLinks(termsAndPrivacy)
            setUpBottomShadow(scrollView, rlContainer)
        }
    }

    /**
     * Sends the raw field text. Validation results come back only through uiState errors.
     */
    private fun onLoginClick() {
        val email = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        loginViewModel.logInWithEmail(email, password)
    }

    /**
     * Runs before the view is created, so the fields are set before the view model is first built.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.b(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = LoginFragmentUpliftBinding.inflate(inflater, container, false)

        // Resize the layout when the soft keyboard is shown
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy. The observer is tied to viewLifecycleOwner, so it
        // stops delivering before this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel
            .uiState
            .observe(viewLifecycleOwner, Observer { uiState: LoginUiState ->
                if (uiState.isLoginLoading) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loginButton.isClickable = false
                    binding.loginButton.text = ""
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.loginButton.isClickable = true
                    binding.loginButton.setText(com.belvelix.realtor.usermanagement.R.string.log_in_uplift)
                }
                // All four handlers run on every emission. Each one acts only when its field is
                // set.
                handleActivityFinish(uiState)
                handleEmailInputErrors(uiState)
                handlePasswordInputErrors(uiState)
                handleConnectionError(uiState)
            })

        // Listeners are wired after the observer is registered, so any state already held is
        // rendered first.
        initViews()
    }
}
