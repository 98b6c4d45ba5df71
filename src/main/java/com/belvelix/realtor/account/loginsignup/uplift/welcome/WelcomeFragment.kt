/*
 * Shows the registration welcome screen. Its buttons go to the sign-up, login, Google and Facebook
 * flows that BaseRegistrationFragment provides. The title and message come from the ui state of a
 * RegistrationViewModel shared at activity scope. The view binding is created in onCreateView,
 * used while the view exists and cleared in onDestroyView, so the binding must not be read outside
 * that window.
 */
package com.belvelix.realtor.account.loginsignup.uplift.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.belvelix.realtor.account.loginsignup.uplift.BaseRegistrationFragment
import com.belvelix.realtor.account.loginsignup.uplift.RegistrationViewModel
import com.belvelix.realtor.usermanagement.R
import com.belvelix.realtor.usermanagement.databinding.WelcomeFragmentUpliftBinding

class WelcomeFragment : BaseRegistrationFragment() {

    private var _binding: WelcomeFragmentUpliftBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; the !! throws if read outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so every registration fragment in that activity sees the same
     * ViewModel instance and ui state.
     */
    private val registrationViewModel by activityViewModels<RegistrationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WelcomeFragmentUpliftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setNavigationContentDescription(R.string.back)

        binding.tvContinueWithEmail.setOnClickListener {
            navigateToSignUpScreen()
        }

        binding.alreadyHaveAccount.setOnClickListener {
            navigateToLoginScreen()
        }

        binding.tvGoogleSignOn.setOnClickListener { startGoogleSignOn() }
        binding.tvFacebookSignOn.setOnClickListener { startFacebookSignOn() }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before
        // _binding is set to null.
        registrationViewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            uiState.welcomeTitle?.let { binding.title.setText(it) }
            uiState.welcomeMessage?.let { binding.message.setText(it) }
        }

        setupTermsAndPrivacyLinks(binding.termsAndPrivacy)

        setUpBottomShadow(binding.scrollView, binding.rlContainer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding the old
        // view hierarchy.
        _binding = null
    }
}
